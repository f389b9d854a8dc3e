/*
 * Checks identity and contact data typed by the user against regular expressions, returning true
 * or false instead of throwing. The checks compile a Pattern and call matches(), so the whole
 * input must fit the pattern, not just a prefix. Spanish identity numbers get an extra step:
 * isValidNIE checks the format, replaces the leading X, Y or Z with a digit and hands the result
 * to isValidDNI, which verifies the control letter. The phone check depends on the prefix passed
 * in.
 */
package ticket.utilidades

import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

object Validations {
    var phonePrefix: String = ""

    /**
     * True for empty or whitespace-only input; despite the nullable return type, the result is
     * never null here.
     */
    fun isNullOrEmpty(string: String): Boolean? {
        return string.trim().equals("", ignoreCase = true) || string.trim().isEmpty()
    }

    /**
     * The pattern is compiled on every call, and matches() needs the entire text to match.
     */
    private fun validateExpresion(rejex: String, text: String): Boolean {
        val pattern: Pattern = Pattern.compile(rejex)
        val matcher: Matcher = pattern.matcher(text)
        return matcher.matches()
    }

    fun isValidPassport(passport: String?): Boolean {
        if (passport == null) {
            return false
        }
        // Accepts one or more ASCII letters or digits; an empty string, spaces or punctuation
        // fail.
        val pattern: Pattern = Pattern.compile("^[0-9a-zA-Z]+$")
        val matcher: Matcher = pattern.matcher(passport)
        return matcher.matches()
    }

    fun isValidName(nombre: String?): Boolean {
        // Null, or fewer than two characters, fails before the pattern is tried; the pattern's *
        // would otherwise accept an empty name.
        if (nombre == null || nombre.length < 2) {
            return false
        }

        val pattern: Pattern = Pattern.compile(
            "^[a-zA-ZñÑçÇáàâäÁÀÂÄéèêëÉÈÊËíìîïÍÌÎÏóòôöÓÒÔÖúùûÚÙÛüÜ\\-\\¨\\'\\s]*$"
        )
        val matcher: Matcher = pattern.matcher(nombre)
        return matcher.matches()
    }

    fun isValidTelephone(nationalNumber: String, prefix: String): Boolean {
        // For +34 the number must be exactly nine digits starting with 6, 7, 8 or 9, where a
        // leading 70 matches through the second branch; any other prefix accepts 9 to 15 digits
        // and nothing else.
        return if (prefix == "+34") validateExpresion(
            "(^(6[0-9]{8}|7[1-9]{1}[0-9]{7})|(^(8|9)[0-9]{8}|70[0-9]{7}))\$",
            nationalNumber
        )
        else validateExpresion("^[0-9]{9,15}$", nationalNumber)

    }

    fun esValidoEmail(email: String?): Boolean {
        if (email == null) {
            return false
        }

        val pattern: Pattern = Pattern.compile(
            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
        )
        val matcher: Matcher = pattern.matcher(email)

        return matcher.matches()
    }

    fun esValidoCountryCode(countrycode: String?): Boolean {
        if (countrycode == null || countrycode.equals("", ignoreCase = true)) {
            return false
        }

        // A plus sign followed by two to four digits.
        val pattern: Pattern = Pattern.compile(
            "^\\+[0-9]{2,4}$"
        )
        val matcher: Matcher = pattern.matcher(countrycode)

        return matcher.matches()

    }

    private fun isValidNIEFormat(nie: String): Boolean {
        val pattern: Pattern = Pattern.compile("^[xyzXYZ][0-9]{7}[A-Za-z]")
        val matcher: Matcher = pattern.matcher(nie)
        return matcher.matches()
    }

    fun isValidDNI(dni: String): Boolean {
        val pattern: Pattern = Pattern.compile("^[0-9]{8}[A-Za-z]\$")
        val matcher: Matcher = pattern.matcher(dni)

        if (!matcher.matches()) {
            return false
        }
        // The number modulo 23 picks the expected letter from the table; for example 12345678 % 23
        // = 14 gives Z, so 12345678Z passes, and lowercase letters are uppercased before
        // comparing.
        val inputLetter = dni.substring(8).uppercase(Locale.getDefault())
        val inputNum = dni.substring(0, 8).toInt()
        val dictionary = arrayOf(
            "T", "R", "W", "A", "G", "M", "Y", "F", "P", "D", "X", "B",
            "N", "J", "Z", "S", "Q", "V", "H", "L", "C", "K", "E"
        )
        return inputLetter == dictionary[inputNum % 23]
    }

    fun isValidNIE(documentNumber: String): Boolean {
        if (!isValidNIEFormat(documentNumber)) {
            return false
        }

        // X, Y and Z stand for 0, 1 and 2, so X1234567L becomes 01234567L, which passes the DNI
        // check because 1234567 % 23 = 19 gives L.
        val prefix: String? = when (documentNumber[0]) {
            'X' -> "0"
            'Y' -> "1"
            'Z' -> "2"
            else -> null
        }

        if (prefix == null) {
            return false
        }

        val newDni = prefix + documentNumber.substring(1)

        return isValidDNI(newDni)
    }

}
