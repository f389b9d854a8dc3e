/*
 * Binds one ticket card in a RecyclerView: it fills the card's text views from a TicketInfo, draws
 * a QR bitmap with ZXing, sets up a nested detail list and, depending on the screen type, asks for
 * coffee schedules or lets the user select the ticket for cancellation. bind is the entry point
 * and records the ticket in boundTicket, which the asynchronous coffee callbacks compare against
 * so that a late response for a reused holder is dropped. Cancellation selection lives in the
 * shared CancelManager.travelsToCancel list. verificatorTravelCancelled moves a ticket into or out
 * of that list based on the card button's current text, then activatorCancelButton restyles the
 * activity's main cancel button from the list size. Accessibility labels are gathered into the
 * shared arrContentDescription list during bind and applied to the whole card.
 */
package ticket.ui.ticketdetail.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.garsanor.ticket.R

import java.util.EnumMap
import java.util.Locale
import java.text.SimpleDateFormat

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ticket.app.api.UserApi
import ticket.app.dialog.LoadingManager
import ticket.components.bottommenu.BottomSheetMenu
import ticket.components.button.Button
import ticket.components.textView.TextView
import ticket.datamanager.cancel.CancelTicketItemThread
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.multipasses.annulment.AnnulationMultipassesManager
import ticket.datamanager.mytickets.model.CoffeChecking
import ticket.datamanager.ticket.TicketInfoManager
import ticket.datamanager.user.TravelerServices
import ticket.datamanager.user.UserManager
import ticket.ui.purchase.cancel.CancelManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.ticketdetail.TicketDetailActivity
import ticket.ui.ticketdetail.data.TicketDetailModel
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.Listed
import ticket.utilidades.UtilWebService
import ticket.utilidades.UtilsQR
import ticket.utilidades.accesibility.Accesibility
import ticket.utilidades.cellGenerator.GetFromJSON

/**
 * arrContentDescription is the caller's list, shared by every holder of the adapter; each bind
 * clears it before collecting its own labels.
 */
class CardViewHolder(itemView: View, var activity: Activity, private var arrContentDescription : ArrayList<String>, val userApi: UserApi?) : RecyclerView.ViewHolder(itemView) {

    /**
     * Takes the constructor's activity once, so reassigning activity later does not change it. It
     * is used for string lookups and as the context of the fullscreen QR dialog.
     */
    var ticketDetailActivity: Activity = activity

    /**
     * Set only when a 200 coffee response reports free coffee. The reservation button's listener
     * reads it at tap time and passes a mutable copy to the bottom sheet.
     */
    var hoursCoffeTurn : List<CoffeChecking>? = null

    /**
     * Identity of the ticket from the latest bind. The coffee callbacks compare it with !== so
     * that a response started for an earlier ticket does not change this card.
     */
    private var boundTicket : TicketInfo? = null

    /**
     * Calls item!! after the type-specific branch, so a null item throws there; travelDate and
     * both station descriptions must also be non-null. Labels are added in display order and
     * applied to the card near the end, after which the QR, the detail list and the multipass
     * handling run.
     */
    @SuppressLint("SetTextI18n")
    fun bind(item: TicketInfo?,context: Activity,arraySize: Int,itemPosition: Int,type: Int)
    {
        // Recuperamos el contentDescription de tipo de billete
        boundTicket = item
        // The list is shared by all holders, so without clearing it the labels of an earlier bind
        // would carry over into this card's description.
        arrContentDescription.clear()
        // The label number is one-based: position 0 is announced with the ticket string followed
        // by 1.
        arrContentDescription.add(ticketDetailActivity.getString(com.garsanor.wsm.R.string.ticket)+(itemPosition + 1))

        // Style choice by position: with arraySize 3, positions 0 and 2 get Default and position 1
        // gets MiddleCard; with arraySize 1, the single card gets SingleCard.
        if(arraySize > 1)
            if(itemPosition != 0 && itemPosition != arraySize-1)
                cardStyle(Listed.TicketCard.MiddleCard.style, context)
            else cardStyle(Listed.TicketCard.Default.style, context)
        else cardStyle(Listed.TicketCard.SingleCard.style, context)

        // MyTickets starts a network query for the coffee buttons. CancelMultiPass fills the hours
        // from the full date strings and hides the coffee buttons only when both dates are
        // present. Every other type hides the coffee buttons.
        if(type == Listed.TypeTicket.MyTickets.value)
            coffeService(item)
        else if (type == Listed.TypeTicket.CancelMultiPass.value){
            if(!item?.travelDate.isNullOrEmpty() && !item?.arrivalDate.isNullOrEmpty()){
                // The !! calls hold because of the null-or-empty check just above. The hour is
                // taken out of the full date string by FechasUtilidad.
                val startHour: String = FechasUtilidad.getHourFromStringDate(item?.travelDate!!)
                val arrivalHour: String = FechasUtilidad.getHourFromStringDate(item?.arrivalDate!!)
                //Recuperamos las horas del trayecto y sus etiquetas (IDA, VUELTA)
                itemView.findViewById<TextView>(R.id.startHour).textToPut(startHour)
                arrContentDescription.add(activity.getString(com.garsanor.wsm.R.string.confCompraHoraIda)+ " "+startHour)
                itemView.findViewById<TextView>(R.id.arrivalHour).textToPut(arrivalHour)
                arrContentDescription.add(activity.getString(com.garsanor.wsm.R.string.confCompraHoraVuelta)+ " "+arrivalHour)

                hideCoffeButtons()
            }

        } else hideCoffeButtons()

        //Recuperamos nº de billete
        itemView.findViewById<TextView>(R.id.ticketNumber).textToPut(item!!.ticketCode ?: "")

        //Recuperamos Nº de tren
        itemView.findViewById<TextView>(R.id.trainNumber).textToPut(item.trainCode ?: "")

        //Recuperamos el tipo de tren
        itemView.findViewById<TextView>(R.id.trainType).textToPut(item.trainDescription ?: "")


        //Recuperamos la descripción de la fecha
        val format = "EEEE, dd '" + context.resources.getString(com.garsanor.wsm.R.string.accesDe)+"' MMMM '"+
                context.resources.getString(com.garsanor.wsm.R.string.accesDe) +"' yyyy"
        val date = FechasUtilidad.string2Date(item.travelDate!!, FechasUtilidad.FORMATOFECHA2)
        // The accesDe string is wrapped in quotes inside the pattern so SimpleDateFormat treats it
        // as literal text, not as pattern letters. The default locale supplies the weekday and
        // month names.
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())

        // capitalize uppercases only the first character, so the weekday name at the start of the
        // text begins with a capital letter.
        itemView.findViewById<TextView>(R.id.ticketDate).textToPut(dateFormat.format(date.time).capitalize())

        //Recuperamos estacion de origen
        itemView.findViewById<TextView>(R.id.originStation).findViewById<android.widget.TextView>(R.id.textViewComp).apply {
            // Caps the station label at 28% of screen width; on a 1080 px wide screen that is 302
            // px (302.4 truncated by toInt).
            maxWidth = (context.resources.displayMetrics.widthPixels * 0.28).toInt()
        }

        // After capitalizing, a line break is inserted after each hyphen so that compound names
        // wrap there. For example, SANTA MARIA-NORTE becomes Santa Maria- and then Norte on the
        // next line. The accessibility label receives the same text.
        val originStation = capitalizeEachWord(item.originTrainStationDescription!!).replace("-","-\n")

        arrContentDescription.add( activity.getString(com.garsanor.wsm.R.string.anulacion_origen)+" "+originStation)
        itemView.findViewById<TextView>(R.id.originStation).textToPut(originStation)

        (itemView.findViewById<TextView>(R.id.originStation).findViewById<android.widget.TextView>(R.id.textViewComp)).apply {
            // Centering is applied after the text is set, on the same inner text view whose width
            // was capped above.
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }

        //Recuperamos estacion de destino
        itemView.findViewById<TextView>(R.id.arrivalStation).findViewById<android.widget.TextView>(R.id.textViewComp).apply {
            // Uses the same 28% width cap as the origin station, so both ends of the route get
            // equal room.
            maxWidth = (context.resources.displayMetrics.widthPixels * 0.28).toInt()
        }

        val arrivalStation = capitalizeEachWord(item.arrivalTrainStationDescription!!).replace("-","-\n")

        arrContentDescription.add(activity.getString(com.garsanor.wsm.R.string.anulacion_destino)+ " "+arrivalStation)
        itemView.findViewById<TextView>(R.id.arrivalStation).textToPut(arrivalStation)

        (itemView.findViewById<TextView>(R.id.arrivalStation).findViewById<android.widget.TextView>(R.id.textViewComp)).apply {
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }

        //Recuperamos las horas del trayecto y sus etiquetas (IDA, VUELTA)
        if (!item.travelTime.isNullOrEmpty() && !item.arrivalTime.isNullOrEmpty()) {
            // When travelTime and arrivalTime are both present, they overwrite any hours the
            // CancelMultiPass branch wrote from the full dates.
            itemView.findViewById<TextView>(R.id.startHour).textToPut(item.travelTime ?: "")
            arrContentDescription.add(activity.getString(com.garsanor.wsm.R.string.confCompraHoraIda)+ " "+item.travelTime)
            itemView.findViewById<TextView>(R.id.arrivalHour).textToPut(item.arrivalTime ?: "")
            arrContentDescription.add(activity.getString(com.garsanor.wsm.R.string.confCompraHoraVuelta)+ " "+item.arrivalTime)
        }

        //Recuperamos tipo de asiento
        itemView.findViewById<AppCompatTextView>(R.id.ticketSeatType).text =

                (item.fareDescription?.uppercase(Locale.getDefault()) ?: "") +" " +
                "\n"+(item.classDescription?.uppercase(Locale.getDefault()) ?: "")

        // The class description is announced separately, even though the visible seat text above
        // combines fare and class.
        arrContentDescription.add(activity.getString(com.garsanor.wsm.R.string.detallesFormClase)+ " "+item.classDescription)

        // Labels the button with its text before the cancellation branch below;
        // verificatorTravelCancelled labels it again after changing that text.
        Accesibility.setContentDescription(itemView.findViewById<Button>(R.id.btnDetain),itemView.findViewById<Button>(R.id.btnDetain).getText(),activity.getString(com.garsanor.wsm.R.string.lblBoton))

        //Hay una serie de billetes que no deben tener el botón 'Seleccionar'
        if(type == Listed.TypeTicket.Cancel.value || (type == Listed.TypeTicket.MyTickets.value && item.stateCode.equals("A", true))){
            // A ticket already in the shared list is removed and the button is set to the
            // not-selected text. verificatorTravelCancelled then reads that text and adds the
            // ticket back, so a selected ticket stays selected when its card is bound again. A
            // ticket not in the list gets blank text, which falls to the deselecting branch.
            if (CancelManager.travelsToCancel.contains(item)) {
                CancelManager.travelsToCancel.remove(item)
                itemView.findViewById<Button>(R.id.btnDetain).textButton(ticketDetailActivity.getString(com.garsanor.wsm.R.string.anulacion_no_seleccionado_button))
            } else itemView.findViewById<Button>(R.id.btnDetain).textButton("")
            verificatorTravelCancelled(item, context)
            // Each tap on the card runs the same toggle again, so repeated taps alternate between
            // selected and not selected.
            this.itemView.setOnClickListener { verificatorTravelCancelled(item, context) }
            itemView.findViewById<Button>(R.id.btnDetain).visibility = View.VISIBLE
        }else {
            // Other types and MyTickets tickets whose state is not A have no selection button.
            itemView.findViewById<Button>(R.id.btnDetain).visibility = View.GONE
            // Drops a card listener left by an earlier multipass ticket in this holder.
            this.itemView.setOnClickListener(null)
            // setOnClickListener marks a view clickable even when it is given null, so
            // clickability is reset explicitly.
            this.itemView.isClickable = false
        }


        // The coach and seat rows are hidden when empty; because holders are reused, a row would
        // otherwise keep showing an earlier ticket's value.
        if (!item.coachNumber.isNullOrEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.ticketCarLayout).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.trainCarNumber).textToPut(item.coachNumber!!)
            arrContentDescription.add(activity.getString(com.garsanor.wsm.R.string.detallesFormCoche)+ " "+item.coachNumber!!)
        }
        else itemView.findViewById<LinearLayout>(R.id.ticketCarLayout).visibility = View.GONE

        if (!item.seatCode.isNullOrEmpty()){
            itemView.findViewById<LinearLayout>(R.id.ticketSeatLayout).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.ticketSeatCode).textToPut(item.seatCode!!)
            arrContentDescription.add(activity.getString(com.garsanor.wsm.R.string.detalleBilleteAsiento)+ " "+item.seatCode!!)
        }
        else itemView.findViewById<LinearLayout>(R.id.ticketSeatLayout).visibility = View.GONE

        // Lowercased before use as the QR image's spoken description.
        itemView.findViewById<ImageView>(R.id.ticketQR).contentDescription = activity.getString(com.garsanor.wsm.R.string.accesQRCode).lowercase(Locale.getDefault())

        // The whole card is announced as one button built from the labels this bind collected.
        Accesibility.setContentDescription(itemView,arrContentDescription,activity.getString(com.garsanor.wsm.R.string.lblBoton))

        // Mejora para la accesibilidad: añadimos el contentDescription al botón Anular
        if(PurchaseManager.type != null && PurchaseManager.type == Listed.TypeTicket.MyTickets.value)
            // This targets the activity's main cancel button, not the card, and runs again on
            // every bind while PurchaseManager.type is MyTickets.
            Accesibility.setContentDescription(activity.findViewById<Button>(R.id.button_princ_cancel),activity.findViewById<Button>(R.id.button_princ_cancel).getText(),activity.getString(com.garsanor.wsm.R.string.lblBoton))

        setQR(item)

        setTicketDetail(context, item)

        // Runs after the cancellation branch, so for a non-annulled multipass ticket its listeners
        // replace the button's behavior and make the button visible again.
        isMultipassTicket(item)

        // The loading overlay is dismissed when the final position is bound; with arraySize 4,
        // that is position 3. A later rebind of that position calls dismiss again.
        if (itemPosition == arraySize - 1)
            LoadingManager.dismiss()

        // Registramos la vista de la tarjeta en el presentador
        val currentActivity = activity
        // The card view is added to the presenter once, skipping an existing entry.
        if(currentActivity is TicketDetailActivity && !currentActivity.presenter.ticketCardViewList.contains(this.itemView))
            // contains compares the view against existing entries, so a holder bound many times
            // adds its card view only once.
            currentActivity.presenter.ticketCardViewList.add(this.itemView)
    }

    /**
     * ticketInfo must be non-null; a null ticketCode is sent as an empty string. Results are
     * posted to the main looper, so view changes run on the UI thread whatever thread delivers the
     * callback.
     */
    fun coffeService(ticketInfo: TicketInfo?){

        TravelerServices.consultCoffeSchedule(userApi,ticketInfo!!.ticketCode ?: "" ,object : Callback<List<CoffeChecking>>{
            override fun onResponse(
                call: Call<List<CoffeChecking>>,
                response: Response<List<CoffeChecking>>
            ) {
                Handler(Looper.getMainLooper()).post {
                    // If the holder has been bound to a different ticket since the request
                    // started, the response is ignored.
                    if (boundTicket !== ticketInfo) return@post
                    // 200 shows the reservation button when coffee is free, or not available when
                    // it is not. 204 shows not available, 409 shows the reserved turn, and 403,
                    // 500 and any other code hide all three buttons.
                    when (response.code()) {
                        200 -> {
                            // A 200 response must carry a body, because the body is dereferenced
                            // with !!.
                            if(UserManager.isCoffeFree(response.body()!!)) {
                                itemView.findViewById<android.widget.Button>(R.id.button_coffe_not_available).visibility =
                                    View.GONE
                                itemView.findViewById<android.widget.Button>(R.id.button_coffe_reserved).visibility =
                                    View.GONE

                                itemView.findViewById<android.widget.Button>(R.id.button_coffe_reservation).visibility =
                                    View.VISIBLE
                                // Stored so that the click listener below reads the list from the
                                // latest free-coffee response.
                                hoursCoffeTurn = response.body()

                                itemView.findViewById<android.widget.Button>(R.id.button_coffe_reservation)
                                    .setOnClickListener { view ->
                                        if (DebounceOnClickListener.performClick(view)) {
                                            // The adapter's static itemViewSelected is set to this
                                            // card before the sheet opens. The holder itself is
                                            // passed to the sheet.
                                            TicketCardAdapter.itemViewSelected = itemView
                                            BottomSheetMenu.coffeConsultation(
                                                activity,
                                                hoursCoffeTurn?.toMutableList(),
                                                ticketInfo.ticketCode ?: "",
                                                this@CardViewHolder
                                            ).show()
                                        }
                                    }
                            }
                            else {
                                itemView.findViewById<android.widget.Button>(R.id.button_coffe_not_available).visibility = View.VISIBLE
                                itemView.findViewById<android.widget.Button>(R.id.button_coffe_reserved).visibility = View.GONE
                                itemView.findViewById<android.widget.Button>(R.id.button_coffe_reservation).visibility = View.GONE
                            }
                        }
                        204 -> {
                            itemView.findViewById<android.widget.Button>(R.id.button_coffe_reserved).visibility = View.GONE
                            itemView.findViewById<android.widget.Button>(R.id.button_coffe_reservation).visibility = View.GONE
                            itemView.findViewById<android.widget.Button>(R.id.button_coffe_not_available).visibility = View.VISIBLE
                        }
                        403 -> {
                            hideCoffeButtons()
                        }
                        409 -> {
                            itemView.findViewById<android.widget.Button>(R.id.button_coffe_not_available).visibility = View.GONE
                            itemView.findViewById<android.widget.Button>(R.id.button_coffe_reservation).visibility =
                                View.GONE
                            itemView.findViewById<android.widget.Button>(R.id.button_coffe_reserved).visibility =
                                View.VISIBLE

                            // The error body can be read as a string only once. Its description
                            // field is expected to hold a date; its hour is appended to the
                            // reserved text, and a blank field falls back to the generic hour
                            // message.
                            val updatedTurn =
                                UtilWebService.getErrorResponseField(
                                    response.errorBody()!!.string(),
                                    "description"
                                )
                            if (updatedTurn.isNotEmpty())
                                itemView.findViewById<android.widget.Button>(R.id.button_coffe_reserved).text =
                                    activity.getString(com.garsanor.wsm.R.string.coffe_error_reserved) + FechasUtilidad.getHourFromStringDate(
                                        updatedTurn
                                    )
                            else itemView.findViewById<android.widget.Button>(R.id.button_coffe_reserved).text =
                                activity.getString(com.garsanor.wsm.R.string.coffe_error_hour)

                        }
                        500 -> {
                            hideCoffeButtons()
                        }
                        else -> hideCoffeButtons()
                    }
                }
            }

            // Network failure hides all three coffee buttons, as do the unhandled status codes.
            override fun onFailure(call: Call<List<CoffeChecking>>, t: Throwable) {
                Handler(Looper.getMainLooper()).post {
                    if (boundTicket !== ticketInfo) return@post
                    hideCoffeButtons()
                }
            }

        })
    }

    /**
     * Hides all three coffee buttons. It is used by bind for types without coffee and by the
     * coffee callbacks on failure or error codes.
     */
    internal fun hideCoffeButtons()
    {
        itemView.findViewById<android.widget.Button>(R.id.button_coffe_reservation).visibility = View.GONE
        itemView.findViewById<android.widget.Button>(R.id.button_coffe_not_available).visibility = View.GONE
        itemView.findViewById<android.widget.Button>(R.id.button_coffe_reserved).visibility = View.GONE
    }

    @SuppressLint("DefaultLocale")
    fun capitalizeEachWord(text: String): String {
        // Lowercases, then capitalizes the first letter after each space and each hyphen, so
        // "SANTA MARIA-NORTE" becomes "Santa Maria-Norte". Spaces are placed by word position,
        // and hyphens are skipped by comparing values with the last part.
        val words = text.lowercase(Locale.getDefault()).split(" ")
        var returnedString = ""
        var joinedWord = ""

        for ((index, word) in words.withIndex()) {
            // The last word gets no trailing space, so a single word comes back without padding.
            // Empty input splits into one empty word and returns an empty string.
            joinedWord += if (index == words.lastIndex)
                word.capitalize()
            else word.capitalize() + " "
        }

        // The space pass capitalizes only the first letter of a piece such as maria-norte, so a
        // second pass on hyphens is needed to capitalize norte.
        val stations = joinedWord.split("-")

        for (station in stations) {
            returnedString += if (station == stations.last())
                station.capitalize()
            else station.capitalize() + "-"
        }

        return returnedString
    }

    /**
     * Acts only on multipass tickets that are not annulled; other tickets leave the listeners set
     * earlier in bind unchanged. Both the button and the travel container start the same
     * annulment, with text that summarizes the date and route.
     */
    fun isMultipassTicket(ticketInfo: TicketInfo?){
        if(ticketInfo!!.isMultipassTicket && !ticketInfo.isAnnulled){
            // travelDate is parsed with FORMATOFECHA7 and written out again with FORMATOFECHA12
            // for the modal text.
            val dateTrayecto = FechasUtilidad.date2String(FechasUtilidad.string2Date(ticketInfo.travelDate!!, FechasUtilidad.FORMATOFECHA7), FechasUtilidad.FORMATOFECHA12)
            //MODAL DETALLE MULTITRAYECTO
            val text = activity.getString(com.garsanor.wsm.R.string.formalizaFecha)+" "+ dateTrayecto +"\n"+ activity.getString(com.garsanor.wsm.R.string.txtoTrayecto)+" "+ticketInfo.originTrainStationDescription+" / "+ticketInfo.arrivalTrainStationDescription
            itemView.findViewById<Button>(R.id.btnDetain).visibility = View.VISIBLE
            itemView.findViewById<Button>(R.id.btnDetain).setOnClickListener {
                AnnulationMultipassesManager.setTicketToAnull(ticketInfo)
                // setTicketToAnull runs before eventAnnull, so the manager holds the ticket when
                // the annulment event starts.
                AnnulationMultipassesManager.eventAnnull(activity, ticketInfo.ticketCode!!, text)
            }
            itemView.findViewById<LinearLayout>(R.id.container_travel).setOnClickListener {
                AnnulationMultipassesManager.setTicketToAnull(ticketInfo)
                AnnulationMultipassesManager.eventAnnull(activity, ticketInfo.ticketCode!!, text)
            }
        }
    }

    /**
     * Encodes the ticket's QR string into a 177 by 177 QR matrix with a one-module quiet zone. On
     * a WriterException the trace is printed, and the image and its click handler are left
     * unchanged.
     */
    fun setQR(ticketInfo: TicketInfo?)
    {
        //Recuperamos QR
        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
        hints[EncodeHintType.MARGIN] = 1

        val writer = MultiFormatWriter()
        try {

            val matrix = writer.encode(UtilsQR.generarStringQR(ticketInfo!!), BarcodeFormat.QR_CODE, 177, 177, hints)

            val bitmap = UtilsQR.createBitmap(matrix, true)

            itemView.findViewById<ImageView>(R.id.ticketQR).setImageBitmap(bitmap)

            // The fullscreen dialog reuses the same bitmap. ticketCode and purchaseTicketCode must
            // be non-null when the image is tapped, not at bind time.
            itemView.findViewById<ImageView>(R.id.ticketQR).setOnClickListener {
                if (DebounceOnClickListener.performClick(it)) {
                    val dialog = Dialog(ticketDetailActivity, com.garsanor.wsm.R.style.FullscreenQR)
                    dialog.setContentView(com.garsanor.wsm.R.layout.layout_fullscreen_qr)
                    dialog.findViewById<ImageView>(R.id.fullscreenQR).setImageBitmap(bitmap)
                    dialog.findViewById<TextView>(R.id.ticketCode).textToPut(ticketInfo.ticketCode!!)
                    dialog.findViewById<TextView>(R.id.ticketLocator).textToPut(ticketInfo.purchaseTicketCode!!)
                    // Brillo máximo para facilitar la lectura del QR
                    dialog.window?.attributes?.screenBrightness = 1.0f
                    // A tap anywhere on the dialog's root layout closes it; the debounce check
                    // ignores repeated taps.
                    dialog.findViewById<ConstraintLayout>(R.id.constraintFullscreenQR).setOnClickListener { view ->
                        if (DebounceOnClickListener.performClick(view))
                            // The dialog is dismissed when tapped.
                            dialog.dismiss()
                    }
                    dialog.show()
                }
            }

        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }
    /**
     * Reads the detail model from JSON on every bind and gives the nested adapter a new list
     * copied from its buttons, together with this ticket.
     */
    private fun setTicketDetail(context: Activity,ticketInfo: TicketInfo?)
    {
        itemView.findViewById<RecyclerView>(R.id.ticketDetailsList).layoutManager =
            LinearLayoutManager(context)
        val ticketDetail : TicketDetailModel = GetFromJSON.getTicketDetail(ticketDetailActivity.applicationContext,TicketDetailModel::class.java)

        itemView.findViewById<RecyclerView>(R.id.ticketDetailsList).adapter =
            TicketDetailAdapter(ArrayList(ticketDetail.buttons),ticketInfo,ticketDetailActivity)

        // The smooth scroll to position 0 below resets the nested list's scroll position when a
        // reused holder shows a new ticket.
        itemView.findViewById<RecyclerView>(R.id.ticketDetailsList).setHasFixedSize(true)

        (itemView.findViewById<RecyclerView>(R.id.ticketDetailsList).layoutManager as LinearLayoutManager).smoothScrollToPosition(
            itemView.findViewById(R.id.ticketDetailsList),
            null,
            0
        )
    }
    private fun cardStyle(viewStyle: Int, activity: Context) {
    }

    /**
     * Only tickets whose stateCode is V, case-insensitive, can be selected; any other state shows
     * the red annulled label. The selection state is read from the button's text. The uppercase
     * selected text leads to deselecting, the not-selected text leads to selecting, and any other
     * text, such as the blank set by bind, leads to deselecting.
     */
    fun verificatorTravelCancelled(item: TicketInfo?,activity: Activity){
        // comprobacion para ver si el viaje está cancelado o no
        val isActive = !item!!.stateCode.isNullOrEmpty() && item.stateCode!!.uppercase(Locale.getDefault()) == "V".uppercase(Locale.getDefault())

        if (isActive) {
            val buttonText = itemView.findViewById<Button>(R.id.btnDetain).getText()

            val text = when {
                // Compared in uppercase because the selected text is stored in uppercase in the
                // branch below, while the not-selected text is stored as-is.
                buttonText.contentEquals(ticketDetailActivity.getString(com.garsanor.wsm.R.string.anulacion_seleccionado_button).uppercase(Locale.getDefault())) -> {
                    CancelManager.travelsToCancel.remove(item)
                    itemView.findViewById<Button>(R.id.btnDetain).styleButton(Listed.Buttons.GreyButtonCancel.style)
                    activatorCancelButton(activity)

                    // Se llama a la comprobación de emisión de los multipasses para decidir si desbloquear el boton de recarga o no.
                    if(activity is TicketDetailActivity)
                        // Runs after the shared list changes, so the presenter's check sees the
                        // new selection. The fallback branch does not call it.
                        activity.presenter.checkKidsTicketsToAnnul()
                    ticketDetailActivity.getString(com.garsanor.wsm.R.string.anulacion_no_seleccionado_button)
                }
                itemView.findViewById<Button>(R.id.btnDetain).getText().contentEquals(ticketDetailActivity.getString(com.garsanor.wsm.R.string.anulacion_no_seleccionado_button)) -> {
                    CancelManager.travelsToCancel.add(item)
                    itemView.findViewById<Button>(R.id.btnDetain).styleButton(Listed.Buttons.MainButtonCancel.style)
                    activatorCancelButton(activity)

                    // Se llama a la comprobación de emisión de los multipasses para decidir si desbloquear el boton de recarga o no.
                    if(activity is TicketDetailActivity)
                        activity.presenter.checkKidsTicketsToAnnul()
                    ticketDetailActivity.getString(com.garsanor.wsm.R.string.anulacion_seleccionado_button).uppercase(Locale.getDefault())
                }
                else -> {
                    CancelManager.travelsToCancel.remove(item)
                    itemView.findViewById<Button>(R.id.btnDetain).styleButton(Listed.Buttons.GreyButtonCancel.style)
                    activatorCancelButton(activity)
                    ticketDetailActivity.getString(com.garsanor.wsm.R.string.anulacion_no_seleccionado_button)
                }
            }

            // The spoken description is the lowercased form of the new label.
            itemView.findViewById<Button>(R.id.btnDetain).setContentDescription(text.lowercase(Locale.getDefault()))
            itemView.findViewById<Button>(R.id.btnDetain).textButton(text)

            // The button itself takes no taps; the card's click listener set in bind runs the
            // toggle.
            itemView.findViewById<Button>(R.id.btnDetain).isClickable = false
        } else
        {
            // Shown for a ticket that is not active; the label is bold so it stands apart from the
            // selectable state.
            itemView.findViewById<Button>(R.id.btnDetain).styleButton(Listed.Buttons.RedButtonCancel.style)
            itemView.findViewById<Button>(R.id.btnDetain).textButton(ticketDetailActivity.getString(com.garsanor.wsm.R.string.billeteAnulado))
            itemView.findViewById<Button>(R.id.btnDetain).isClickable = false
            itemView.findViewById<Button>(R.id.btnDetain).getButton().typeface = Typeface.DEFAULT_BOLD
        }

        Accesibility.setContentDescription(itemView.findViewById<Button>(R.id.btnDetain),itemView.findViewById<Button>(R.id.btnDetain).getText(),activity.getString(com.garsanor.wsm.R.string.lblBoton))
    }
    /**
     * Enables the activity's main cancel button only while the shared list is non-empty, and dims
     * it when the list is empty. The click listener is set again on every call.
     */
    private fun activatorCancelButton(activity: Activity){
        if (CancelManager.travelsToCancel.size == 0) {
            activity.findViewById<Button>(R.id.button_princ_cancel)
                .styleButton(Listed.Buttons.PlainOFF.style)

            activity.findViewById<Button>(R.id.button_princ_cancel)
                .textButton(activity.getString(com.garsanor.wsm.R.string.anulacion_boton_anular).uppercase(Locale.getDefault()))
            activity.findViewById<Button>(R.id.button_princ_cancel).isClickable = false
        }
        else {
            activity.findViewById<Button>(R.id.button_princ_cancel)
                .styleButton(Listed.Buttons.MainButtonCancel.style)

            activity.findViewById<Button>(R.id.button_princ_cancel)
                .textButton(activity.getString(com.garsanor.wsm.R.string.anulacion_boton_anular).uppercase(Locale.getDefault()))

            activity.findViewById<Button>(R.id.button_princ_cancel).getButton().setBackgroundColor(
                ContextCompat.getColor(
                    activity, com.garsanor.wsm.R.color.main)
            )
            activity.findViewById<Button>(R.id.button_princ_cancel).isClickable = true
        }

        activity.findViewById<Button>(R.id.button_princ_cancel).setOnClickListener {
            if (CancelManager.travelsToCancel.size != 0)
                // The size check is repeated at tap time because the list can change after the
                // button was styled. TicketInfoManager.travelBean must be non-null here.
                CancelTicketItemThread.cancelItem(activity, TicketInfoManager.travelBean!!)
        }
    }
}
