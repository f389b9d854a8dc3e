/*
 * Holds the signup screen's field values in shared object state and checks them in two passes.
 * validateEmptyFields reads every input from the activity's view tree into the properties. It
 * enables the registration button only when the required ones have text. validateFields then
 * checks those stored values in order and shows a snackbar for the first failure. Because
 * validateFields reads only the properties, validateEmptyFields must run first on the current
 * screen, or values from an earlier read get checked.
 */
package ticket.app.form

import android.app.Activity
import android.widget.NumberPicker

import com.garsanor.ticket.R

import ticket.app.validations.FormValidations
import ticket.components.button.Button
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.Validations

object SignupForm {

    /**
     * Each value starts empty and is overwritten by validateEmptyFields; being object properties,
     * values persist between calls until read again.
     */
    var nombre: String? = ""
    var primerApe: String? = ""
    var segundoApe: String? = ""
    var documento: String? = ""
    var telefono: String? = ""
    var telefonoPref: String? = ""
    var typeDoc: String? = ""


    fun validateEmptyFields(activity: Activity) {
        val view = activity.window.decorView.rootView
        // Spaces are stripped from every typed value, so "Ana María" is stored as "AnaMaría" and
        // input made only of spaces counts as empty.
        nombre = view.findViewById<TicketTextField>(R.id.component_name).findViewById<EditText>(R.id.editTextPicker).text().replace(" ", "")
        primerApe = view.findViewById<TicketTextField>(R.id.component_surname).findViewById<EditText>(R.id.editTextPicker).text().replace(" ", "")
        segundoApe = view.findViewById<TicketTextField>(R.id.component_lastname).findViewById<EditText>(R.id.editTextPicker).text().replace(" ", "")
        documento = view.findViewById<TicketTextField>(R.id.component_document).findViewById<EditText>(R.id.secondEditTextPicker).text().replace(" ", "")
        telefono = view.findViewById<TicketTextField>(R.id.component_phone).findViewById<EditText>(R.id.secondEditTextPicker).text().replace(" ", "")
        // The prefix is the label the phone picker currently shows, found by indexing its
        // displayedValues with the selected position.
        telefonoPref =
            view.findViewById<TicketTextField>(R.id.component_phone).findViewById<NumberPicker>(R.id.pickerCustom).displayedValues[view.findViewById<TicketTextField>(
                R.id.component_phone
            ).findViewById<NumberPicker>(R.id.pickerCustom).value]
        // typeDoc is read the same way from the document picker and later selects which document
        // rule applies.
        typeDoc =
            view.findViewById<TicketTextField>(R.id.component_document).findViewById<NumberPicker>(R.id.pickerCustom).displayedValues[view.findViewById<TicketTextField>(
                R.id.component_document
            ).findViewById<NumberPicker>(R.id.pickerCustom).value]

        // The second surname is not part of this check, so the button turns on even when it is
        // blank.
        if (nombre!!.isNotEmpty() && primerApe!!.isNotEmpty() && documento!!.isNotEmpty()
            && telefono!!.isNotEmpty()
        ) {
            activity.findViewById<Button>(R.id.component_btnregistro).styleButton(Listed.Buttons.PlainON.style)
            activity.findViewById<Button>(R.id.component_btnregistro).setClickable(true)
        } else {
            activity.findViewById<Button>(R.id.component_btnregistro).styleButton(Listed.Buttons.PlainOFF.style)
            activity.findViewById<Button>(R.id.component_btnregistro).setClickable(false)
        }

    }

    /**
     * Returns true only when every check passes; checks stop at the first failure, so the user
     * sees one message at a time.
     */
    fun validateFields(activity: Activity): Boolean {
        if (nombre.isNullOrEmpty()) {
            SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.alertaNombre))
            return false
        } else {
            if (!FormValidations.isNameValid(nombre!!)) {
                SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.alertaNombreFormato))
                return false
            }
        }

        if (primerApe.isNullOrEmpty()) {
            SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.alertaPrimerApe))
            return false
        } else {
            if (!FormValidations.isNameValid(primerApe!!)) {
                SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.alertaPrimerApeFormato))
                return false
            }
        }

        // The second surname is optional: it is validated only when it contains a character above
        // a space.
        if (!segundoApe.isNullOrEmpty() && segundoApe!!.trim { it <= ' ' }.isNotEmpty()) {
            if (!FormValidations.isNameValid(segundoApe!!)) {
                SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.alertaSegundApeFormato))
                return false
            }
        }

        if (documento!!.isEmpty()) {
            SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.alertaDocumento))
            return false
        } else {
            // typeDoc is matched against the picker's label text; both passport labels share one
            // rule, and any other label makes the document invalid.
            val valid = when (typeDoc) {
                "DNI" -> Validations.isValidDNI(documento!!)
                "NIE" -> Validations.isValidNIE(documento!!)
                "Pasaporte", "Passport" -> Validations.isValidPassport(documento!!)
                else -> false
            }
            if (!valid) {
                SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.alertaDocumentoFormato))
                return false
            }
        }

        if (telefono!!.isEmpty()) {
            SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.alertaTelefono))
            return false
        } else {
            // The number is checked together with the selected prefix, so the same digits can pass
            // or fail depending on the picker.
            if (!Validations.isValidTelephone(telefono!!, telefonoPref!!)) {
                SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.alertaTelefonoFormatoIncorrecto))
                return false
            }
        }
        return true
    }

}
