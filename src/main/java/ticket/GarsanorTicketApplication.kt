/*
 * Base Application that exposes the installed version code as text and reports an analytics state
 * at startup when accessibility services are on. Its companion holds process-wide mutable slots
 * (APIs, location, banner index, user, credentials) that any component can read or replace.
 */
package ticket

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.view.accessibility.AccessibilityManager

import com.adobe.mobile.Analytics
import com.garsanor.services.model.user.User

import ticket.app.App
import ticket.app.api.PurchaseApi
import ticket.app.api.UserApi
import ticket.app.constants.Constants
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean

@SuppressLint("Registered")
open class GarsanorTicketApplication: Application() {

    /**
     * Instance property, separate from the companion's credentialData of the same name.
     */
    var credentialData: CredentialData? = null

    /**
     * Reads App.context, so it works only after App.onCreate has set that context; returns "" when
     * the package lookup fails.
     */
    open fun getVersionApp(): String {
        var version = ""

        try {
        val pInfo = App.context.packageManager.getPackageInfo(App.context.packageName, PackageManager.GET_META_DATA)

            // From Android P the long version code is used, because the int versionCode is
            // deprecated there.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                version = pInfo.longVersionCode.toString()
            } else {
                version = pInfo.versionCode.toString()
            }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
        return version
    }

    override fun onCreate() {
        super.onCreate()

        val accessibilityManager = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The state is tracked only when an accessibility service is enabled, once per process
        // start.
        if (accessibilityManager.isEnabled) {
            Analytics.trackState(Constants.OMNITURE_VENTANA_ACCESIBILIDAD, null)
        }
    }

    companion object {

        var userApi: UserApi? = null

        var purchaseApi: PurchaseApi? = null

        var locationbean : LocationBean? = null

        /**
         * Starts at 0 each process start and is never persisted here.
         */
        var indexCurrentBanner: Int = 0

        var usuario: User? = null

        var credentialData: CredentialData? = null
    }

}
