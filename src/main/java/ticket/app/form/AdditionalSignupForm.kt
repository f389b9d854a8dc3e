/*
 * Checks the sign-up values a screen stores in this singleton's shared fields before they are
 * used. The caller sets the fields first, then calls validateFields with the current Activity. The
 * checks run in a fixed order: email, the two passwords, then the two purchase codes. The first
 * failing check shows one snackbar message and returns false, and true is returned only when every
 * check passes.
 */
package ticket.app.form

import android.app.Activity

import com.garsanor.wsm.R

import helpers.SnackbarHelper

import java.util.regex.Pattern

import ticket.utilidades.SnackbarNotification

object AdditionalSignupForm {

    /**
     * Shared mutable state. It keeps whatever was last assigned until it is overwritten, and null
     * counts as missing.
     */
    var email: String? = null
    var password: String? = null
    var documentNumber: String? = null
    var secondPassword: String? = null
    var purchaseCode: String? = null
    var secondPurchaseCode: String? = null

    private fun esValido(email: String): Boolean {
        val patronEmail = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
        return Pattern.compile(patronEmail).matcher(email).matches()
    }

    fun validateFields(activity: Activity): Boolean {
        val emailVal = email
        // The predicate it <= ' ' trims spaces and control characters, so a value made only of
        // them is treated as empty.
        if (emailVal == null || emailVal.trim { it <= ' ' }.isEmpty()) {
            SnackbarHelper.showFlashbar(activity, R.string.alertaEmail, "activity.getString(R.string.alertaEmail)", SnackbarNotification, activity)
            return false
        }
        
        if (!esValido(emailVal)) {
            SnackbarHelper.showFlashbar(activity, R.string.alertaEmailFormato, "activity.getString(R.string.alertaEmailFormato)", SnackbarNotification, activity)
            return false
        }

        // These flags are set only by the character scan below. That scan runs only after both
        // passwords are known to be non-blank.
        var hayMinusculas = false
        var hayMayusculas = false
        var hayNumeros = false

        val passVal = password
        if (passVal == null || passVal.trim { it <= ' ' }.isEmpty()) {
            SnackbarHelper.showFlashbar(activity, R.string.alerta_user_pass, "activity.getString(R.string.alerta_user_pass)", SnackbarNotification, activity)
            return false
        }
        
        val secondPassVal = secondPassword
        if (secondPassVal == null || secondPassVal.trim { it <= ' ' }.isEmpty()) {
            SnackbarHelper.showFlashbar(activity, R.string.alertaRepPass, "activity.getString(R.string.alertaRepPass)", SnackbarNotification, activity)
            return false
        }

        passVal.trim { it <= ' ' }.forEachIndexed { _, c ->
             if (c.isUpperCase()) hayMayusculas = true
             if (c.isLowerCase()) hayMinusculas = true
             if (c.isDigit()) hayNumeros = true
        }

        // This compares the raw fields, not the trimmed values, so "Abcdefg1 " and "Abcdefg1"
        // count as different.
        if (password != secondPassword) {
            SnackbarHelper.showFlashbar(activity, R.string.alertaNoCoincidePass, "activity.getString(R.string.alertaNoCoincidePass)", SnackbarNotification, activity)
            return false
        }

        // Password needs 8 to 16 characters with upper case, lower case and a digit
        if (passVal.trim { it <= ' ' }.length < 8 || passVal.trim { it <= ' ' }.length > 16 || !hayMayusculas || !hayMinusculas || !hayNumeros) {
            // The trimmed password ends up here if its length is outside 8..16 or a character
            // class is missing. For example, "abcdefg1" has 8 characters but no upper case.
            SnackbarHelper.showFlashbar(activity, R.string.alertaPassLength, "activity.getString(R.string.alertaPassLength)", SnackbarNotification, activity)
            return false
        }

        val purchaseCodeVal = purchaseCode
        if (purchaseCodeVal == null || purchaseCodeVal.trim { it <= ' ' }.isEmpty()) {
             SnackbarHelper.showFlashbar(activity, R.string.alertaClave, "activity.getString(R.string.alertaClave)", SnackbarNotification, activity)
             return false
        }
        
        val secondPurchaseCodeVal = secondPurchaseCode
        if (secondPurchaseCodeVal == null || secondPurchaseCodeVal.trim { it <= ' ' }.isEmpty()) {
             SnackbarHelper.showFlashbar(activity, R.string.alertaRepClave, "activity.getString(R.string.alertaRepClave)", SnackbarNotification, activity)
             return false
        }

        if (purchaseCode != secondPurchaseCode) {
            SnackbarHelper.showFlashbar(activity, R.string.alertaNoCoincideClave, "activity.getString(R.string.alertaNoCoincideClave)", SnackbarNotification, activity)
            return false
        }
        
        // The two codes are already equal here, so checking one is enough. Its length is counted
        // after trimming, so " 1234 " passes.
        if (purchaseCode!!.trim { it <= ' ' }.length != 4) {
             SnackbarHelper.showFlashbar(activity, R.string.alertaClaveCorta, "activity.getString(R.string.alertaClaveCorta)", SnackbarNotification, activity)
             return false
        }

        return true
    }
}
