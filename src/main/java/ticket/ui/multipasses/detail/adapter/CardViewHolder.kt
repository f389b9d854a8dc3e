/*
 * Binds one multipass trip card in a RecyclerView: it fills route, times, coach and seat views
 * from a FormalizacionBean, renders a QR code, and fills a nested list of detail buttons. bind
 * reads values back from the views it has just filled to build a spoken summary for accessibility,
 * so text must be set before the description is assembled. Tapping the QR opens showFullscreenQr,
 * which builds a full-screen dialog that hideFullscreenQr dismisses. Both taps go through
 * DebounceOnClickListener, so a repeated tap can be ignored.
 */
package ticket.ui.multipasses.detail.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.garsanor.ticket.R
import ticket.components.textView.TextView
import ticket.datamanager.model.FormalizacionBean
import ticket.ui.multipasses.detail.MultipassesDetailActivity
import ticket.ui.ticketdetail.data.TicketDetailModel
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.Listed
import ticket.utilidades.UtilsQR
import ticket.utilidades.accesibility.Accesibility
import ticket.utilidades.cellGenerator.GetFromJSON
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.EnumMap
import java.util.Locale

class CardViewHolder (
    itemView: View,
    activity: MultipassesDetailActivity,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Activity that supplies strings, owns the fullscreen dialog and is handed to the nested
     * adapter; bind also receives an activity as context and uses both.
     */
    var multipassesDetailActivity: MultipassesDetailActivity = activity

    @SuppressLint("DefaultLocale")
    fun bind(
        item: FormalizacionBean?,
        context: MultipassesDetailActivity,
        arraySize: Int,
        itemPosition: Int
    ) {
        itemView.findViewById<Button>(R.id.button_coffe_reservation).visibility = View.GONE
        itemView.findViewById<Button>(R.id.button_coffe_not_available).visibility = View.GONE
        itemView.findViewById<Button>(R.id.button_coffe_reserved).visibility = View.GONE
        // The style depends on where the card sits. With three cards, positions 0 and 2 get
        // Default and position 1 gets MiddleCard. A list of one gets SingleCard.
        if (arraySize > 1) {
            if(itemPosition == 0 || itemPosition == arraySize - 1){
                cardStyle(Listed.TicketCard.Default.style, context)
            }else{
                cardStyle(Listed.TicketCard.MiddleCard.style, context)
            }
        } else {
            cardStyle(Listed.TicketCard.SingleCard.style, context)
        }
        var contentDescription = ""
        // item must be non-null; the !! throws otherwise. Null text fields fall back to an empty
        // string.
        itemView.findViewById<TextView>(R.id.ticketNumber).textToPut(item!!.ticketCode?: "")
        itemView.findViewById<TextView>(R.id.trainNumber).textToPut(item.trainCode?: "")
        itemView.findViewById<TextView>(R.id.trainType).textToPut(item.trainDesc?: "")
        val dateConnector = context.resources.getString(com.garsanor.wsm.R.string.accesDe)
        // travelDate must be non-null and parse with FORMATOFECHA7, because the !! throws on null.
        val fechaViajeDate = FechasUtilidad.string2Date(item.travelDate!!, FechasUtilidad.FORMATOFECHA7)
        // Builds a localized long date with the accessibility connector string quoted as literal
        // text between day, month and year. The result is then capitalized so the weekday starts
        // upper case.
        val dateFormat = SimpleDateFormat("EEEE, dd '$dateConnector' MMMM \'$dateConnector\' yyyy", Locale.getDefault())
        itemView.findViewById<TextView>(R.id.ticketDate)
            .textToPut(
                dateFormat.format(fechaViajeDate.time).capitalize()
            )
        val originStationText = itemView.findViewById<TextView>(R.id.originStation)
            .findViewById<android.widget.TextView>(R.id.textViewComp)
        // Caps the station label at 28% of screen width, for example 302 px on a 1080 px screen,
        // so origin and arrival fit side by side.
        originStationText.maxWidth = (context.resources.displayMetrics.widthPixels * 0.28).toInt()
        // After normalizing case, a line break is added after each dash, so "NORTE-SUR" is shown
        // as "Norte-" over "Sur".
        itemView.findViewById<TextView>(R.id.originStation)
            .textToPut(capitalizeEachWord(item.origTrainStationDesc?: "").replace("-", "-\n"))
        itemView.findViewById<TextView>(R.id.originStation).findViewById<android.widget.TextView>(R.id.textViewComp)
            .textAlignment = View.TEXT_ALIGNMENT_CENTER
        val arrivalStationText = itemView.findViewById<TextView>(R.id.arrivalStation)
            .findViewById<android.widget.TextView>(R.id.textViewComp)
        arrivalStationText.maxWidth = (context.resources.displayMetrics.widthPixels * 0.28).toInt()
        itemView.findViewById<TextView>(R.id.arrivalStation)
            .textToPut(capitalizeEachWord(item.arrivTrainStationDesc?: "").replace("-", "-\n"))
        itemView.findViewById<TextView>(R.id.arrivalStation).findViewById<android.widget.TextView>(R.id.textViewComp)
            .textAlignment = View.TEXT_ALIGNMENT_CENTER
        // Departure and arrival times are re-parsed from FORMATOFECHA7 and written with the
        // FORMATOFECHA4 pattern.
        itemView.findViewById<TextView>(R.id.startHour)
            .textToPut(
                FechasUtilidad.date2String(
                    FechasUtilidad.string2Date(
                        item.travelDate.toString(),
                        FechasUtilidad.FORMATOFECHA7
                    ), FechasUtilidad.FORMATOFECHA4
                )
            )
        itemView.findViewById<TextView>(R.id.arrivalHour)
            .textToPut(
                FechasUtilidad.date2String(
                    FechasUtilidad.string2Date(
                        item.arrivalDate.toString(),
                        FechasUtilidad.FORMATOFECHA7
                    ), FechasUtilidad.FORMATOFECHA4
                )
            )
        itemView.findViewById<AppCompatTextView>(R.id.ticketSeatType).text = item.classDesc?: ""

        val txtNumBillete = multipassesDetailActivity.getString(com.garsanor.wsm.R.string.numeroDeBillete)
        // Values are read back from the views rather than the bean, so the description matches
        // what is shown, including inserted line breaks.
        val txtNumBilleteValue = itemView.findViewById<TextView>(R.id.ticketNumber).getTextView().text
        val txtNumTren = multipassesDetailActivity.getString(com.garsanor.wsm.R.string.accessNumberTrain)
        val txtNumTrenValue = itemView.findViewById<TextView>(R.id.trainNumber).getTextView().text
        val txtTipoTren = multipassesDetailActivity.getString(com.garsanor.wsm.R.string.accessTypeTrain)
        val txtTipoTrenValue = itemView.findViewById<TextView>(R.id.trainType).getTextView().text
        val txtOrigen = multipassesDetailActivity.getString(com.garsanor.wsm.R.string.txtOrigen)
        val txtOrigenValue = itemView.findViewById<TextView>(R.id.originStation).getTextView().text
        val txtDestino = multipassesDetailActivity.getString(com.garsanor.wsm.R.string.txtDestino)
        val txtDestinoValue = itemView.findViewById<TextView>(R.id.arrivalStation).getTextView().text
        val txtSalida = multipassesDetailActivity.getString(com.garsanor.wsm.R.string.formalizaSalida)
        val txtSalidaValue = itemView.findViewById<TextView>(R.id.startHour).getTextView().text
        val txtLlegada = multipassesDetailActivity.getString(com.garsanor.wsm.R.string.formalizaLlegada)
        val txtLlegadaValue = itemView.findViewById<TextView>(R.id.arrivalHour).getTextView().text
        // Each label and value pair ends with a space, so the optional coach and seat parts below
        // can be appended directly.
        contentDescription = "$txtNumBillete $txtNumBilleteValue $txtNumTren $txtNumTrenValue $txtTipoTren $txtTipoTrenValue " +
                "$txtOrigen $txtOrigenValue $txtDestino $txtDestinoValue $txtSalida $txtSalidaValue $txtLlegada $txtLlegadaValue "

        // The button is hidden but still gets an accessibility description at the end of bind.
        itemView.findViewById<ticket.components.button.Button>(R.id.btnDetain).visibility = View.GONE

        // Coach and seat rows are shown and added to the description only when their codes are
        // non-empty. Otherwise the whole row is hidden, which also resets a recycled holder.
        if (!item.coachNumber.isNullOrEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.ticketCarLayout).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.trainCarNumber).textToPut(item.coachNumber!!)
            val conjuntoCoche = multipassesDetailActivity.getString(com.garsanor.wsm.R.string.accessNumberTrain)
            val numeroCoche = itemView.findViewById<TextView>(R.id.trainCarNumber).getTextView().text
            contentDescription = "$contentDescription$conjuntoCoche $numeroCoche "
        }else{
            itemView.findViewById<LinearLayout>(R.id.ticketCarLayout).visibility = View.GONE
        }
        if (!item.seatCode.isNullOrEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.ticketSeatLayout).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.ticketSeatCode).textToPut(item.seatCode!!)
            val asientoCoche = multipassesDetailActivity.getString(com.garsanor.wsm.R.string.accessSeatCodeTrain)
            val numeroAsiento = itemView.findViewById<TextView>(R.id.ticketSeatCode).getTextView().text
            contentDescription = "$contentDescription$asientoCoche $numeroAsiento "
        }else{
            itemView.findViewById<LinearLayout>(R.id.ticketSeatLayout).visibility = View.GONE
        }

        // Generate QR
        val hintsMap: MutableMap<EncodeHintType?, Any?> =
            EnumMap(
                EncodeHintType::class.java
            )
        // One-module quiet zone around the code.
        hintsMap[EncodeHintType.MARGIN] = 1
        val multiFormatter = MultiFormatWriter()
        val bitMatrix: BitMatrix
        try {
            // Encodes the string built by UtilsQR.generarStringQR as a 177 by 177 pixel QR matrix.
            bitMatrix = multiFormatter.encode(
                UtilsQR.generarStringQR(item),
                BarcodeFormat.QR_CODE,
                177,
                177,
                hintsMap
            )
            val qrBitmap = UtilsQR.createBitmap(bitMatrix, true)
            itemView.findViewById<ImageView>(R.id.ticketQR).setImageBitmap(qrBitmap)
            // The same bitmap is reused full screen, so no second encode is needed.
            itemView.findViewById<ImageView>(R.id.ticketQR)
                .setOnClickListener {
                    showFullscreenQr(
                        this,
                        qrBitmap,
                        item,
                        it
                    )
                }
        } catch (e: WriterException) {
            // On WriterException only the stack trace is printed; this bind then sets neither the
            // image nor the click listener.
            e.printStackTrace()
        }
        // Prepare RecyclerView layout
        itemView.findViewById<RecyclerView>(R.id.ticketDetailsList).layoutManager = LinearLayoutManager(context)

        // get array and pass to the recyclerview
        val dataModel =
            GetFromJSON.getTicketDetail(multipassesDetailActivity.applicationContext, TicketDetailModel::class.java)
        // Copies the button cells loaded from JSON. With an empty list the loop is skipped and the
        // nested list stays empty.
        val dataList = ArrayList<ticket.utilidades.cellGenerator.CellButton>()
        val size = dataModel.buttons.size
        if (size > 0) {
            for (i in 0 until size) {
                dataList.add(dataModel.buttons[i])
            }
        }
        // The adapter receives the current ticket. Scrolling to position 0 resets the nested list
        // for recycled holders.
        itemView.findViewById<RecyclerView>(R.id.ticketDetailsList).adapter =
            MultipassesDetailAdapter(dataList, item, multipassesDetailActivity)
        (itemView.findViewById<RecyclerView>(R.id.ticketDetailsList).layoutManager as LinearLayoutManager).smoothScrollToPosition(
            itemView.findViewById<RecyclerView>(R.id.ticketDetailsList),
            null,
            0
        )
        // The full summary goes on the card root, so the card can be read as a single description.
        itemView.contentDescription = contentDescription
        Accesibility.setContentDescription(
            itemView.findViewById(R.id.btnDetain),
            itemView.findViewById<ticket.components.button.Button>(R.id.btnDetain).getText(),
            multipassesDetailActivity.getString(com.garsanor.wsm.R.string.lblBoton)
        )


    }


    @SuppressLint("DefaultLocale")
    fun capitalizeEachWord(text: String): String {
        // Lowercases with the default locale and capitalizes each space-separated word. It then
        // capitalizes each dash-separated part, so "NORTE-SUR CENTRO" becomes "Norte-Sur Centro".
        // Empty input returns an empty string.
        val initialArray = text.lowercase(Locale.getDefault()).split(" ")
        var capitalizedText = ""

        initialArray.forEachIndexed { index, word ->
            var addChar = " "
            if (index == initialArray.lastIndex) addChar = ""
            capitalizedText += word.capitalize() + addChar
        }

        val arrivalAndDepartureStationNamesWithDashArray = capitalizedText.split("-")
        var capitalizedParts = ""
        arrivalAndDepartureStationNamesWithDashArray.forEachIndexed { index, part ->
            var addDash = "-"
            if(index == arrivalAndDepartureStationNamesWithDashArray.lastIndex) addDash = ""
            capitalizedParts += part.capitalize()+addDash
        }
        
        return capitalizedParts
    }
    


    fun cardStyle(style: Int, context: Context) {
        // No card styling is applied.
    }

    fun showFullscreenQr(
        holder: CardViewHolder,
        qrBitmap: Bitmap,
        formalizacionBean: FormalizacionBean,
        view: View,
    ) {
        // Does nothing when the debouncer rejects the click.
        if (DebounceOnClickListener.performClick(view)) {
            val dialog = Dialog(
                holder.multipassesDetailActivity,
                com.garsanor.wsm.R.style.FullscreenQR
            )
            dialog.setContentView(com.garsanor.wsm.R.layout.layout_fullscreen_qr)
            dialog.findViewById<ImageView>(R.id.fullscreenQR)
                .setImageBitmap(qrBitmap)
            // ticketCode and purchaseTicketCode must be non-null here; the !! throws otherwise.
            dialog.findViewById<TextView>(R.id.ticketCode)
                .textToPut(formalizacionBean.ticketCode!!)
            dialog.findViewById<TextView>(R.id.ticketLocator)
                .textToPut(formalizacionBean.purchaseTicketCode!!)
            val layoutParams = dialog.window?.attributes
            // 1.0f is full brightness. It is set on the window attributes before show(),
            // presumably to help the QR scan.
            layoutParams?.screenBrightness = 1.0f
            // Tapping anywhere on the dialog's root layout closes it, also debounced.
            dialog.findViewById<ConstraintLayout>(R.id.constraintFullscreenQR)
                .setOnClickListener {
                    hideFullscreenQr(
                        dialog,
                        it
                    )
                }
            dialog.show()
        }
    }

    private fun hideFullscreenQr(dialog: Dialog, view: View) {
        if (DebounceOnClickListener.performClick(view)) {
            dialog.dismiss()
        }
    }


}
