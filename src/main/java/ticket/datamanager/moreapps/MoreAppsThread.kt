/*
 * Fetches app information from the web service on the IO dispatcher, stores it in MoreAppsManager
 * and, back on Main, acts on it: a not-updated error shows a closing update alert; otherwise the
 * app list and the user's nominative flag are saved, and MainActivity may refresh its home items.
 * getInfoApp and postCoroutine share state through the exception and isMainActivity fields, so
 * postCoroutine reads whatever the latest fetch left there. onUpdateClick is reached from the
 * alert's DialogClickListener.
 */
package ticket.datamanager.moreapps

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.garsanor.wsm.R
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import security.Security
import ticket.app.constants.Constants
import ticket.app.info.AppInfo
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.moreapps.models.InfoAppInBean
import ticket.datamanager.user.UserRealmManager
import ticket.ui.main.MainActivity
import ticket.utilidades.AlertManager
import ticket.utilidades.WSMException

/**
 * Work is launched on Main under one shared Job. cancel() stops it and replaces it, so coroutines
 * launched afterwards still run.
 */
object MoreAppsThread: CoroutineScope {

    /**
     * Kept in a var because cancel swaps it; coroutineContext reads it on each access, so later
     * launches join the current Job.
     */
    private var job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Reset at the start of each fetch and set only when the service throws, so null after a fetch
     * means success.
     */
    var exception: WSMException? = null
    var isMainActivity: Boolean = false

    private fun getDeviceName(): String = Build.MANUFACTURER

    fun getInfoApp(activity: Activity, isMainActivity: Boolean) {
        this@MoreAppsThread.isMainActivity = isMainActivity

        // The body runs on Main; only the fetch inside withContext runs on IO, so postCoroutine
        // can touch the UI after it returns.
        launch(coroutineContext) {

            withContext(Dispatchers.IO) {

                val inputBean = InfoAppInBean().apply {
                    applicationCode = Constants.CDGO_APPL
                    locationBean = BaseConstuctor.buildLocation()
                    versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())

                    // A stored user supplies the credentials; without one, they are built from the
                    // device id and two keys from Security.
                    if (UserRealmManager.existsUser(activity, false)) {
                        userData = BaseConstuctor.buildCredentialData(UserRealmManager.getUser())
                    } else {
                        userData = CredentialData().apply {
                            val security = Security()
                            deviceId = AppInfo.deviceId()
                            userId = security.obtainKey2()
                            userPassword = security.obtainKey3()
                        }
                    }

                    lastUp = Constants.CDGO_APPL
                }

                exception = null
                try {
                    // On failure this assignment is skipped, and infoAppOutBean keeps the value of
                    // any earlier successful call.
                    MoreAppsManager.infoAppOutBean = MoreAppsService.getInfoAppFromWS(inputBean)
                } catch (e: WSMException) {
                    exception = e
                }
            }

            postCoroutine(activity)
        }
    }

    fun postCoroutine(activity: Activity) {
        val urlDownload = Ref.ObjectRef<String>()
        if (exception != null) {
            // Only the not-updated code stops here; other errors fall through to the checks below,
            // which read whatever infoAppOutBean holds.
            if(exception!!.code.equals(WSMException.ERROR_APP_NOT_UPDATED)){
                AlertManager.showAlertWithFinish(
                    activity,
                    activity.getString(R.string.noUpdated),
                    activity.getString(R.string.stAlert10),
                    DialogClickListener(urlDownload, activity)
                )
                return
            }
        }
        // Both branches save the same data; only the main-activity case refreshes, and only if the
        // activity is a MainActivity. For example, isMainActivity true with another activity saves
        // without refreshing, and null infoApps saves nothing.
        if (MoreAppsManager.infoAppOutBean?.infoApps != null && isMainActivity) {
            saveMoreApps()
            saveIsUserNominative(activity)
            if(activity is MainActivity){
                activity.refreshHomeItems()
            }
        } else if (MoreAppsManager.infoAppOutBean?.infoApps != null) {
            saveMoreApps()
            saveIsUserNominative(activity)
        }
    }

    /**
     * Opens the download URL of the new app, chosen by the device manufacturer, and closes the activity.
     */
    @JvmStatic
    fun onUpdateClick(urlDownload: Ref.ObjectRef<String>, activity: Activity, dialog: DialogInterface, which: Int) {
        urlDownload.element = if (getDeviceName().equals(activity.getString(R.string.huawei), true)) {
            activity.getString(R.string.url_download_new_app_huawei)
        } else {
            activity.getString(R.string.url_download_new_app)
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(urlDownload.element)
        activity.startActivity(intent)
        activity.finish()
    }

    private fun saveIsUserNominative(activity: Activity) {
        // The !! below holds because both callers first check that infoApps is non-null, which
        // needs a non-null bean.
        if (UserRealmManager.existsUser(activity, false)) {
            val user = UserRealmManager.getUser()
            user.actNominativo = MoreAppsManager.infoAppOutBean!!.actNominativo
            UserRealmManager.saveUser(user)
        }
    }

    private fun saveMoreApps() {
        MoreAppsManager.arrMoreApps = MoreAppsManager.infoAppOutBean!!.infoApps
    }

    fun cancel() {
        // A cancelled Job cancels any child launched under it at once, so a fresh Job is put in
        // place for later getInfoApp calls.
        job.cancel()
        job = Job()
    }

}
