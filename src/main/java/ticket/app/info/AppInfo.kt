/*
 * Exposes device and app build details read through the application context held by App, plus a
 * mutable isNominative flag that any caller can read or change.
 */
package ticket.app.info

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import ticket.app.App

object AppInfo {

    @SuppressLint("HardwareIds")
    fun deviceId(): String =
        Settings.Secure.getString(
            App.context.contentResolver, Settings.Secure.ANDROID_ID
        )


    /**
     * On API 28 and later longVersionCode is used instead of versionCode; if the package lookup
     * fails, the empty string is returned.
     */
    fun versionApp(): String {
        var version = ""
        try {
            version =
                App.context.packageManager.getPackageInfo(App.context.packageName, 0).run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        this.longVersionCode.toString()
                    else
                        this.versionCode.toString()
                }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }

    var isNominative = true


    fun injectLogin(activity: Activity) {
    }

}
