package ticket.app.validations

import android.content.Context
import android.text.InputFilter
import android.text.Spanned

import com.garsanor.wsm.R

import java.util.regex.Pattern

object FormValidations {


    /**
     * A single shared filter. When filterText returns "", the whole inserted chunk is rejected, so
     * pasting "ab-c" inserts nothing.
     */
    var filter: InputFilter = InputFilter { sequence, start, end, spanned, dstart, dend ->
        filterText(sequence, start, end, spanned, dstart, dend)
    }



    /**
     * Filtra el texto, elimina los caracteres especiales
     *
     * @return "" si hay algún carácter que no es letra, dígito o espacio; null en otro caso
     */
    private fun filterText(sequence: CharSequence, start: Int, end: Int, spanned: Spanned, dstart: Int, dend: Int): CharSequence? {

        // Only the inserted range start until end is checked; text already in the field is never
        // rechecked.
        for (k in start until end) {
            if (!Character.isLetterOrDigit(sequence[k]) && Character.toString(sequence[k]) != " ") {
                return ""
            }
        }

        return null
    }


    /**
     * Evalúo si el dni que pasamos cumple
     *
     * @return Boolean
     */
    fun isDNIValid(dni: String): Boolean {
        val patron = Pattern.compile("^[0-9]{8}[A-Za-z]{1}$")

        return patron.matcher(dni).matches()
    }


    /**
     * Evalúo si el nie que pasamos cumple
     *
     * @return Boolean
     */
    fun isNIEValid(nie: String): Boolean {

        val patron = Pattern.compile("^[xyzXYZ][0-9]{7}[A-Za-z]{1}")

        return patron.matcher(nie).matches()
    }


    /**
     * Evalúo si el nombre que pasamos cumple
     *
     * @return Boolean
     */
    fun isNameValid(nombre: String): Boolean {
        // The trailing * lets an empty name pass.
        var patron = Pattern.compile("^[a-zA-ZñÑçÇáàâäÁÀÂÄéèêëÉÈÊËíìîïÍÌÎÏóòôöÓÒÔÖúùûÚÙÛüÜ\\-\\¨\\'\\s]*$")

        return patron.matcher(nombre).matches()
    }


    /**
     * Evalúo si el pasaporte que pasamos cumple el patrón
     *
     * @return Boolean
     */
    fun isPassportValid(pasaporte: String): Boolean {

        // The + makes an empty passport fail.
        val patron = Pattern.compile("^[0-9a-zA-Z]+\$")

        return patron.matcher(pasaporte).matches()





    }

    /**
     * Validar Teléfono
     *
     * @return mensaje de error, o "" si el teléfono es válido
     */
    fun isPhoneValid(telefono: String, activity: Context, prefix: String): String {

        val patron: Pattern

        val prefijo = prefix

        // With +34 the number needs exactly 9 digits; any other prefix allows 9 to 15.
        if (prefijo == "+34") {

            patron = Pattern.compile("^[0-9]{9}$")

        } else {

            patron = Pattern.compile("^[0-9]{9,15}$")
        }

        // Input shorter than two characters reads a blank for each missing leading digit.
        val isNumerico: Boolean = patron.matcher(telefono).matches()

        // COMPROBAR QUE EL TELÉFONO CONTIENE UN FORMATO CORRECTO
        val numberFirst = telefono.getOrElse(0) { ' ' }

        val numberSecond = telefono.getOrElse(1) { ' ' }

        // With +34 the leading-digit check comes first, so a number starting with 0 to 5, or with 70, gets
        // the incorrect-format message even when its length is right.
        return if (prefijo != "+34" || numberFirst == '6' || (numberFirst == '7' && numberSecond != '0') || numberFirst == '8' || numberFirst == '9') {

            if (!(isNumerico)) {

                if (prefijo == "+34") {

                    activity.getString(R.string.alertaTelefonoFormatoNumerico)

                } else {

                    activity.getString(R.string.alertaTelefonoFormatoInternac)

                }


            } else {

                ""

            }

        } else {

            activity.getString(R.string.alertaTelefonoFormatoIncorrecto)

        }


    }

}
