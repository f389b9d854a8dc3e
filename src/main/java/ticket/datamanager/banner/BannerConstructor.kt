/*
 * Builds the request bean for the banner web service. Version data comes from Constants and
 * AppInfo, credentials from a new Security instance and the device id, and the location from
 * BaseConstuctor.buildLocation. The three station arguments are copied through unchanged, nulls
 * included.
 */
package ticket.datamanager.banner

import security.Security

import ticket.app.constants.Constants
import ticket.app.info.AppInfo
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.banner.model.BannerInBean
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.VersionApplData

class BannerConstructor {

    /**
     * Always returns a new, fully populated bean despite the nullable return type, so every
     * lateinit field of BannerInBean is set before serialization reads it.
     */
    fun construirBannerInBean(nucleoPreCerc : String?, originTrainStationCode : String?, arrivalTrainStationCode : String?): BannerInBean? {
        val bean = BannerInBean();
        val versionApplData = VersionApplData();

        versionApplData.mobileSo = Constants.CDGO_SO;
        versionApplData.versionAppl = AppInfo.versionApp();

        val userData = CredentialData();
        val security = Security();
        userData.userId = security.obtainKey2();
        userData.userPassword = security.obtainKey3();
        userData.pin = "";
        userData.deviceId = AppInfo.deviceId();

        bean.versionApplData = versionApplData;
        bean.applicationCode = Constants.CDGO_APPL;
        bean.locationBean = BaseConstuctor.buildLocation();
        bean.userData = userData;
        bean.terminalCode = "";
        bean.nucleoPreCerc = nucleoPreCerc
        bean.originTrainStationCode = originTrainStationCode
        bean.arrivalTrainStationCode = arrivalTrainStationCode

        return bean;
    }


}
