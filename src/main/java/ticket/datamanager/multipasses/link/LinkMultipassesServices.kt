/*
 * Builds the request beans for linking a season ticket to the stored user and for the related
 * annulation query, and sends the link request. Both builders fill credentials, app version and
 * location from the stored user. They return null when existsUser fails, so callers must handle or
 * rule out null. callLinkMultipass only delegates to MyMultipassesServices.asociarAbono.
 */
package ticket.datamanager.multipasses.link

import android.app.Activity
import ticket.app.constants.Constants
import ticket.app.info.AppInfo
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.multipasses.mymultipasses.MyMultipassesServices
import ticket.datamanager.multipasses.mymultipasses.model.SeasonTicketInBean
import ticket.datamanager.multipasses.mymultipasses.model.UserSeasonTicketAsocInBean
import ticket.datamanager.user.UserRealmManager
import ticket.utilidades.WSMException

object LinkMultipassesServices {

    fun buildLinkMultipass(activity: Activity,
                          purchaseTicketCode: String?,
                          documentNumber: String,
                          documentType: String
    ): UserSeasonTicketAsocInBean? {

        if (UserRealmManager.existsUser(activity, true)) {

            return UserSeasonTicketAsocInBean().apply {

                userData = BaseConstuctor.buildCredentialData(UserRealmManager.getUser())
                versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())
                locationBean = BaseConstuctor.buildLocation()
                // A missing terminal code is sent as an empty string rather than null.
                terminalCode = UserRealmManager.getUser().terminalCode ?: ""
                appCode = Constants.CDGO_APPL
                seasonTicketCode = purchaseTicketCode
                this.documentType = documentType
                this.documentNumber = documentNumber
            }
        }

        return null
    }

    fun buildLinkMultipassAnnulation(activity: Activity,
                                     purchaseTicketCode: String?
    ): SeasonTicketInBean? {

        if (UserRealmManager.existsUser(activity, true)) {

            return SeasonTicketInBean().apply {

                credentialData = BaseConstuctor.buildCredentialData(UserRealmManager.getUser())
                appCode = Constants.CDGO_APPL
                seasonTicketCode = null
                // A null code is sent as an empty string, while selectTicketInfo below still sees
                // the original value.
                this.purchaseTicketCode = purchaseTicketCode ?: ""
                idCode = null
                terminalCode = null
                // True only for a non-empty code: "A1" gives true, while null or "" gives false.
                selectTicketInfo = !purchaseTicketCode.isNullOrEmpty()
                versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())
                locationBean = BaseConstuctor.buildLocation()
                ticketCode = null
                selectSeasonBasicInfo = false
            }
        }

        return null
    }

    /**
     * Any WSMException from asociarAbono passes through unchanged, and LinkMultipassesManager
     * catches it and stores it for display.
     */
    @Throws(WSMException::class)
    fun callLinkMultipass(inSeasontkBean: UserSeasonTicketAsocInBean) {
        MyMultipassesServices.asociarAbono(inSeasontkBean)
    }
}
