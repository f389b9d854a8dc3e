/*
 * Assembles the request beans and HTTP headers that the data layer sends to its services. Each
 * build function is stateless and creates a fresh bean from its argument, the device id from
 * AppInfo, the default Locale or Constants. getRESTHeaders is the only one that reads stored
 * state, taking the token and terminal code of the user kept by UserRealmManager.
 */
package ticket.datamanager

import android.annotation.SuppressLint

import com.garsanor.services.model.user.User

import java.util.Locale

import ticket.app.constants.Constants
import ticket.app.info.AppInfo
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.user.UserRealmManager

object BaseConstuctor {

    /**
     * Returns null when no user is given. Otherwise it copies the email and password, turns a null
     * payment code into an empty PIN, and leaves both SMS fields empty.
     */
    fun buildCredentialData(userBean: User?): CredentialData? {
        var credentialData: CredentialData? = null
        if (userBean != null) {
            credentialData = CredentialData()
            credentialData.userId = userBean.email
            credentialData.userPassword = userBean.password
            credentialData.pin = userBean.paymentCode ?: ""
            credentialData.deviceId = AppInfo.deviceId()
            credentialData.smsKey = ""
            credentialData.smsCode = ""
        }
        return credentialData
    }

    /**
     * Builds fixed guest credentials with no PIN and no SMS data, so the device id is the only
     * value that differs between devices.
     */
    fun buildInvitedUser(): CredentialData {
        val user = CredentialData()
        user.smsCode = ""
        user.smsKey = ""
        user.deviceId = AppInfo.deviceId()
        user.pin = ""
        user.userPassword = "313038303730363035303430333032303130613041303130"
        user.userId = "INVITADO"

        return user
    }

    fun buildLocation(): LocationBean {

        var countryCode: String = Constants.CDGO_PAIS_ES
        var languageCode: String = Constants.CDGO_IDIOMA_ES

        // Only a default locale whose ISO 3 language equals ISO3_IDIOMA_EN switches to the _EN
        // codes. Every other language keeps the _ES codes.
        if (Constants.ISO3_IDIOMA_EN == Locale.getDefault().isO3Language) {
            countryCode = Constants.CDGO_PAIS_EN
            languageCode = Constants.CDGO_IDIOMA_EN
        }

        val location = LocationBean()
        location.country = countryCode
        location.language = languageCode

        return location
    }

    fun buildVersionAppl(versionAppl: String): VersionApplData {
        val versionApplData = VersionApplData()

        versionApplData.mobileSo = Constants.CDGO_SO
        versionApplData.versionAppl = versionAppl

        return versionApplData
    }

    //WS REST
    @SuppressLint("HardwareIds")
    fun getRESTHeaders(): MutableMap<String, String> {
        val userBean = UserRealmManager.getUser()

        val headers = mutableMapOf<String, String>()
        headers["Accept"] = "application/json"
        headers["app"] = Constants.CDGO_APPL
        // Joins the uppercased country, a hyphen and the language, so a default locale of es_ES
        // gives "ES-es" and a locale with no country gives "-es".
        headers["language"] = Locale.getDefault().country.uppercase(Locale.getDefault()) + "-" + Locale.getDefault().language
        headers["osVersion"] = Constants.ANDROID_CODE
        headers["Accept-Encoding"] = "application/json"
        headers["deviceID"] = AppInfo.deviceId()
        headers["AppVersion"] = "89"

        // The token and terminal headers are added only when the stored value is non-empty, so a
        // user without either value sends neither key.
        if (userBean.token.isNullOrEmpty().not()) {
            headers["token"] = userBean.token ?: ""
        }

        if (userBean.terminalCode.isNullOrEmpty().not()) {
            headers["terminal"] = userBean.terminalCode ?: ""
        }

        return headers

    }
}
