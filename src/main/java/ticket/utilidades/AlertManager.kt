/*
 * Builds and shows the app's Material alert dialogs, all with the round_blank background, plus one
 * bottom sheet for privacy conditions. Buttons get listeners passed in by the caller or shared
 * listener objects. The new point card dialog writes the typed card and document into
 * PurchaseManager's shared fields and then asks PriceManager to recalculate, so those writes must
 * come first. getAppVersionName caches the version name in Constants.VERSION_NAME. Of the handler
 * functions at the end, two are empty, two start an ACTION_VIEW intent for a link held in a string
 * resource, and one runs an optional callback and then dismisses the privacy sheet.
 */
package ticket.utilidades

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.startActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.garsanor.wsm.R
import dialoglisteners.DialogCallbackClickListener
import ticket.app.constants.Constants
import ticket.components.bottommenu.BottomSheetMenu
import ticket.datamanager.price.PriceManager
import ticket.ui.login.LoginDialogClickListener
import ticket.ui.purchase.purchase.PurchaseDialogClickListener
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.ticketdetail.ActivityActionClickListener

object AlertManager{

    private val TAG = AlertManager::class.java.name

    //region: ========== Dialogs Management Default========

    @SuppressLint("InflateParams")
    fun inputDialogDefault(
        title: String,
        message: String,
        allowedCharacters: String?,
        inputType: Int,
        maxLength: Int,
        activity: Activity,
        hint: String
    ): AlertDialog.Builder {
        // Set up the input
        val view =
            LayoutInflater.from(activity).inflate(R.layout.component_two_edittext, null)
        // Only a length filter is installed, and assigning the array replaces any filters set in
        // the layout; with maxLength 4, typing stops at the fourth character.
        val max = InputFilter.LengthFilter(maxLength)
        // arrayOfNulls gives Array<InputFilter?>, so the cast below only holds because the single
        // slot is filled on the next line.
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = max
        val input = view.findViewById<EditText>(R.id.first_edittext)
        val input2 = view.findViewById<EditText>(R.id.second_edittext)
        // The layout is shared with newGarsanorCardDialog; only the first field is used here.
        input2.visibility = View.GONE

        input.background = ContextCompat.getDrawable(
            activity,
            R.drawable.rounded_input
        )
        // setPaddingRelative takes pixels, so the visible padding varies with screen density.
        input.setPaddingRelative(20, 20, 20, 20)
        input.inputType = inputType
        input.filters = filters as Array<InputFilter>
        input.hint = hint

        if (allowedCharacters != null) {
            if (allowedCharacters.isNotEmpty())
                // setKeyListener also sets the input type from the listener, so a non-empty
                // allowedCharacters overrides the inputType argument; null or empty leaves
                // inputType in force and accepts any character.
                input.keyListener = DigitsKeyListener.getInstance(allowedCharacters)
        }

        //Set off
        val alertDialog = MaterialAlertDialogBuilder(activity, R.style.GenericDialogStyle)
        alertDialog.setBackground(activity.getDrawable(R.drawable.round_blank))
        alertDialog.setTitle(title)
        alertDialog.setMessage(message)
        alertDialog.setView(view)
        // The builder comes back with no buttons and unshown; the caller adds the buttons and
        // calls show().
        return alertDialog
    }
    fun getAppVersionName(context: Context): String {
        // An empty VERSION_NAME means not read yet. It is read once and cached. If the lookup
        // fails it stays empty and is retried on the next call.
        if ("" == Constants.VERSION_NAME) {
            try {
                Constants.VERSION_NAME =
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                // Only a message is logged, not the exception, and the caller gets the unchanged
                // VERSION_NAME.
                Log.e(TAG, "Error al obtener la etiqueta de versión de la App")
            }
        }
        return Constants.VERSION_NAME
    }

    /**
     * Asks for a point card number and a document number; on confirm it stores them in
     * PurchaseManager and recalculates the price, passing both flags through unchanged.
     */
    @SuppressLint("InflateParams")
    fun newGarsanorCardDialog(
        activity: Activity,
        isAncillaryAfterSalePayment: Boolean,
        ancillarySelected: Boolean
    ) {
        val builder: MaterialAlertDialogBuilder =
            MaterialAlertDialogBuilder(activity, R.style.GenericDialogStyle)
        builder.setBackground(activity.getDrawable(R.drawable.round_blank))
        builder.setTitle(activity.resources.getString(R.string.newPointCard))
        builder.setMessage(activity.resources.getString(R.string.newPointCardMessage))

        val view =
            LayoutInflater.from(activity).inflate(R.layout.component_two_edittext, null)

        val cardCode = view.findViewById<EditText>(R.id.first_edittext)
        cardCode.hint = activity.resources.getString(R.string.numTarjetaTempoHint)
        cardCode.inputType = InputType.TYPE_CLASS_PHONE
        // As in inputDialogDefault, this listener is set after inputType, so it decides both the
        // input type and the accepted characters.
        cardCode.keyListener = DigitsKeyListener.getInstance(activity.resources.getString(R.string.allowedOnlyNumbers))
        cardCode.setBackground(
            ContextCompat.getDrawable(
                activity,
                R.drawable.rounded_input
            )
        )
        cardCode.setPaddingRelative(20, 20, 20, 20)

        // The document field has no input type, filter or key listener, so it takes any text of
        // any length.
        val documentNumber = view.findViewById<EditText>(R.id.second_edittext)
        documentNumber.hint = activity.resources.getString(R.string.documentNumberHint)
        documentNumber.setBackground(
            ContextCompat.getDrawable(
                activity,
                R.drawable.rounded_input
            )
        )
        documentNumber.setPaddingRelative(20, 20, 20, 20)

        // AlertDialog buttons close the dialog after their listener returns, so if either field is
        // empty the dialog still closes and nothing is stored or recalculated.
        val positiveListenerNumcard =
            DialogInterface.OnClickListener { dialog, which ->
                if (cardCode.text.isNullOrEmpty() || documentNumber.text.isNullOrEmpty()) {
                    return@OnClickListener
                }

                // The card text is stored twice, as aliasCardSelected and as cardCode, and
                // pointsCardSelected is set to an empty string, clearing any earlier value.
                PurchaseManager.aliasCardSelected = cardCode.text.toString()
                PurchaseManager.typeCardSelected = Constants.METODO_PAGO_TARJETA_TEMPO
                PurchaseManager.pointCardDocumentWrote = documentNumber.text.toString()
                PurchaseManager.cardCode = cardCode.text.toString()
                PurchaseManager.pointsCardSelected = ""

                // Runs only after all five PurchaseManager fields are written, so any read of them
                // during the recalculation sees the new card.
                PriceManager.recalculatePrice(
                    activity,
                    true,
                    isAncillaryAfterSalePayment,
                    ancillarySelected
                )
            }

        // The positive button reuses the dialog's title string as its label.
        builder.setPositiveButton(R.string.newPointCard, positiveListenerNumcard)

        builder.setNegativeButton(activity.getString(R.string.cancel), LoginDialogClickListener.alertFirstListener)

        builder.setView(view)
        // show() creates and displays the dialog in one step; no reference is kept or returned.
        builder.show()
    }

    /**
     * Shows the privacy sheet. Accept passes completion, the sheet and code 1 to
     * DialogCallbackClickListener. Cancel passes the activity and code 2 to
     * ActivityActionClickListener.
     */
    fun privacyConditions(
        activity: Activity,
        completion: (() -> Unit)? = null
    ) {
        //Creamos el dialogo personalizado
        val privacySheet = BottomSheetMenu.createTextDialogButtons(activity, "") {}
        // Back presses and outside taps do not close the sheet, so the user leaves it through one
        // of its two buttons.
        privacySheet.setCancelable(false)

        //Key events are not consumed
        privacySheet.setOnKeyListener { _, _, _ -> false }

        //Configuracion de la vista
        privacySheet.findViewById<TextView>(com.garsanor.ticket.R.id.title_sheet)!!.text =
            activity.resources.getString(R.string.alertdialogpoliticaprivacidadTitle)

        // Each lookup uses !!, so it throws if the sheet's layout lacks the id; views come from
        // com.garsanor.ticket.R while strings come from com.garsanor.wsm.R.
        privacySheet.findViewById<TextView>(com.garsanor.ticket.R.id.infoButtonText)!!.text =
            activity.resources.getString(R.string.alertdialogpoliticaprivacidad)

        // The cancel button's label reuses the privacy title string.
        privacySheet.findViewById<TextView>(com.garsanor.ticket.R.id.cancel_sheet_button_text)!!.text =
            activity.getString(R.string.alertdialogpoliticaprivacidadTitle)

        privacySheet.findViewById<TextView>(com.garsanor.ticket.R.id.cancel_sheet_button_text)!!.typeface = Typeface.DEFAULT_BOLD
        privacySheet.findViewById<TextView>(com.garsanor.ticket.R.id.accept_text)!!.typeface = Typeface.DEFAULT_BOLD
        privacySheet.findViewById<TextView>(com.garsanor.ticket.R.id.accept_text)!!.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.pink
            )
        )

        privacySheet.findViewById<TextView>(com.garsanor.ticket.R.id.title_sheet)!!.visibility = View.VISIBLE
        privacySheet.findViewById<TextView>(com.garsanor.ticket.R.id.infoButtonText)!!.visibility = View.VISIBLE

        //Configuracion del acceptButton
        val acceptButton = privacySheet.findViewById<ConstraintLayout>(com.garsanor.ticket.R.id.acceptButton)
        // completion may be null; it is handed over together with the sheet so both can be used on
        // click.
        acceptButton!!.setOnClickListener(DialogCallbackClickListener(completion, privacySheet, 1))

        //Onclick del cancelButton
        val cancelButton = privacySheet.findViewById<ConstraintLayout>(com.garsanor.ticket.R.id.cancelButton)
        cancelButton!!.setOnClickListener(ActivityActionClickListener(activity, 2))

        //Mostramos el BottomSheet
        privacySheet.show()
    }


    /**
     * Shows a one-button alert; if positiveButton is null, the button just closes the dialog. The
     * dialog stays cancelable by back press or an outside tap.
     */
    fun showAlertDefault(
        activity: Activity,
        title: String,
        message: String,
        positiveText: String,
        positiveButton: DialogInterface.OnClickListener?
    ){
        val dialog = MaterialAlertDialogBuilder(activity, R.style.GenericDialogStyle)
        dialog.setBackground(activity.getDrawable(R.drawable.round_blank))
        dialog.setPositiveButton(positiveText, positiveButton)
        val alert = dialog.create()
        alert.setTitle(title)
        alert.setMessage(message)
        alert.show()
    }



    /**
     * Same as showAlertDefault but with a negative button and a style resource chosen by the
     * caller instead of GenericDialogStyle.
     */
    fun showAlertDefaultTwoActions(
        activity: Activity,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        positiveButton: DialogInterface.OnClickListener?,
        negativeButton: DialogInterface.OnClickListener?,
        style: Int
    ){
        val dialog = MaterialAlertDialogBuilder(activity, style)
        dialog.setBackground(activity.getDrawable(R.drawable.round_blank))
        dialog.setPositiveButton(positiveText, positiveButton)
        dialog.setNegativeButton(negativeText, negativeButton)
        val alert = dialog.create()
        alert.setTitle(title)
        alert.setMessage(message)
        alert.show()
    }

    /**
     * Shows a non-cancelable alert with a single Accept button, so back presses and outside taps
     * do nothing and the user must tap Accept; a null title or message leaves that part blank.
     */
    fun showAlertWithFinish(context: Context, title: String?, message: String?, positiveAction: DialogInterface.OnClickListener?) {
        val alert: MaterialAlertDialogBuilder =
            MaterialAlertDialogBuilder(context, R.style.GenericDialogStyle)
        alert.setBackground(context.getDrawable(R.drawable.round_blank))
        alert.setTitle(title)
        alert.setPositiveButton(context.getString(R.string.alertAccept), positiveAction)
        alert.setMessage(message)
        alert.setCancelable(false)
        alert.show()
    }

    /**
     * Shows three buttons: positive is labelled alertCancel and uses a shared
     * LoginDialogClickListener listener, negative opens legal information through
     * PurchaseDialogClickListener with code 1, and neutral is the buy button running the caller's
     * action.
     */
    fun termsDialog(activity: Activity, action: DialogInterface.OnClickListener?) {
        val alertBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(activity, R.style.termsDialogStyle)
            .setBackground(activity.getDrawable(R.drawable.round_blank))
        alertBuilder.setPositiveButton(R.string.alertCancel, LoginDialogClickListener.alertSecondListener)
        alertBuilder.setNegativeButton(
            activity.getString(R.string.legalInformation),
            PurchaseDialogClickListener(activity, 1)
        )
        alertBuilder.setNeutralButton(R.string.btnComprar, action)

        val alert = alertBuilder.create()
        alert.setTitle(R.string.titleDialogCondiciones)
        alert.setMessage(activity.resources.getString(R.string.textoDialogCondiciones))
        alert.show()
    }

    //Dialog click listeners
    fun onTermsDialogPositiveClick(dialog: DialogInterface, whichButton: Int) {}
    /**
     * Empty, because the AlertDialog closes itself when a button is tapped.
     */
    fun onNewGarsanorCardDialogCancel(dialog: DialogInterface, whichButton: Int) {}

    /**
     * dialog and whichButton are unused; startActivity throws ActivityNotFoundException if no app
     * on the device can open the link.
     */
    fun onTermsLegalInfoClick(activity: Activity, dialog: DialogInterface, whichButton: Int) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.linkLegalInformation)))
        startActivity(activity, browserIntent, null)
    }

    //ButtonButton click Listeners
    fun onPrivacySheetAcceptClick(completion: (() -> Unit)?, privacySheet: BottomSheetDialog, view: View) {
        // A null completion is skipped, and the sheet is dismissed only after the callback
        // returns.
        completion?.invoke()

        privacySheet.dismiss()
    }

    //ButtonButton click Listeners
    fun onPrivacyCookiesInfoClick(activity: Activity, view: View) {
        // Same as onTermsLegalInfoClick, but with the cookies link; view is unused.
        val browserIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.linkCookiesInformation)))
        startActivity(activity, browserIntent, null)
    }
}
