/*
 * Concrete Application that wires up the process at startup. onCreate installs a default font
 * interceptor, publishes the application context, relaxes StrictMode, builds the Dagger component,
 * initialises Realm, fetches stations and registers a process-lifecycle observer that fetches them
 * again on each return to the foreground. Finally it builds an RSDataManager from environment,
 * version, platform, language and device-key values.
 */
package ticket.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.StrictMode
import android.provider.Settings

import androidx.lifecycle.ProcessLifecycleOwner

import com.garsanor.services.realm.RealmManager
import com.garsanor.wsm.R

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

import java.util.Locale

import retrofit2.Retrofit

import ticket.GarsanorTicketApplication
import ticket.app.constants.Constants
import ticket.app.di.AppComponent
import ticket.app.di.DaggerAppComponent
import ticket.app.services.RSDataManager
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.stations.StationsManager

class App : GarsanorTicketApplication() {
    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
        lateinit var retrofit: Retrofit
    }

    private var rsDataManager: RSDataManager? = null

    @SuppressLint("HardwareIds")
    fun getDeviceKey(): String? {
        val android_id =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        return android_id ?: Build.SERIAL
    }

    override fun getVersionApp(): String {
        var version = ""

        try {
            val pInfo = App.context.packageManager.getPackageInfo(App.context.packageName, PackageManager.GET_META_DATA)

            version = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                pInfo.longVersionCode.toString()
            } else {
                pInfo.versionCode.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }

    override fun onCreate() {
        super.onCreate()

        // Every inflated view gets Roboto Regular unless its fontPath attribute names another
        // font.
        val viewPump = ViewPump.builder()
            .addInterceptor(
                CalligraphyInterceptor(
                    CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
                )
            )
            .build()
        ViewPump.init(viewPump)

        // Must be set before getVersionApp runs further down, since that method reads App.context.
        context = applicationContext

        // permitAll lets the main thread do disk and network work without StrictMode penalties.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        // Fills the lateinit appComponent; anything reading it before this point would throw.
        appComponent = DaggerAppComponent.builder().build()

        RealmManager.init(context)

        // Loads the LocationBean class and its companion
        LocationBean.Companion

        // At cold start this fetch runs here and again when the observer gets its first ON_START.
        StationsManager.retrieveStations()

        val lifecycleObserver = AppLifecycleObserver()
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        // The device key passes through toString, so a null key becomes the text "null".
        rsDataManager = RSDataManager(
            context = context,
            "produccion",
            getVersionApp(),
            Constants.CDGO_SO,
            Constants.CDGO_APPL,
            Locale.getDefault().getLanguage(),
            getDeviceKey().toString()
        )

    }

    lateinit var appComponent: AppComponent
}
