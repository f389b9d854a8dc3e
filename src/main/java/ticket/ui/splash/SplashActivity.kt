/*
 * Launch screen that publishes three dynamic app shortcuts, builds its own Dagger graph and hands
 * navigation to SplashPresenter. onCreate sets the layout and adds the shortcuts on API 25 and up.
 * It then injects fields, initialises Realm and the click debounce timer, and binds the presenter
 * before starting its delayed navigation. The injected APIs are copied into static fields on
 * GarsanorTicketApplication for code outside the graph.
 */
package ticket.ui.splash

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.constraintlayout.motion.widget.MotionLayout

import com.garsanor.services.realm.RealmManager
import com.garsanor.wsm.R

import javax.inject.Inject

import ticket.GarsanorTicketApplication
import ticket.app.App
import ticket.app.api.PurchaseApi
import ticket.app.api.UserApi
import ticket.ui.multipasses.MultipassesActivity
import ticket.ui.mytickets.TicketsActivity
import ticket.ui.purchase.purchase.travelselector.TravelSelectorActivity
import ticket.ui.splash.di.DaggerSplashComponent
import ticket.ui.splash.di.SplashComponent
import ticket.utilidades.AppCompat
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.listeners.ListenerMotion

class SplashActivity : AppCompat() {

    @Inject
    lateinit var presenter: SplashPresenter

    @Inject
    lateinit var purchaseApi: PurchaseApi

    @Inject
    lateinit var userApi: UserApi

    /**
     * Built once, on first access. The application must be an App so its appComponent can be read,
     * or the cast throws.
     */
    val component: SplashComponent by lazy {
        DaggerSplashComponent.builder()
                .appComponent((application as App).appComponent)
                .activity(this)
                .build()
    }

    /**
     * Crea los accesos directos
     * */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun createShortcut() {
        // Each shortcut below uses its label string as its ID too.
        val shortcutManager = getSystemService(ShortcutManager::class.java)
        val multipassesIntent = Intent(this, MultipassesActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            // Only this intent carries the extra; the other two shortcuts open their screens
            // without it.
            putExtra("isShorCut", true)
        }
        val ticketsIntent = Intent(this, TicketsActivity::class.java).apply {
            action = Intent.ACTION_VIEW
        }
        val purchaseIntent = Intent(this, TravelSelectorActivity::class.java).apply {
            action = Intent.ACTION_VIEW
        }
        val multipassesShortcut = ShortcutInfo.Builder(this, getString(R.string.cabeceraFlujoAbonos))
                .setShortLabel(getString(R.string.cabeceraFlujoAbonos))
                .setLongLabel(getString(R.string.cabeceraFlujoAbonos))
                .setIcon(Icon.createWithResource(this, R.drawable.ic_mymultipasses))
                .setIntent(multipassesIntent)
                .build()
        val ticketsShortcut = ShortcutInfo.Builder(this, getString(R.string.menuMisViajes))
                .setShortLabel(getString(R.string.menuMisViajes))
                .setLongLabel(getString(R.string.menuMisViajes))
                .setIcon(Icon.createWithResource(this, R.drawable.ic_my_trips))
                .setIntent(ticketsIntent)
                .build()
        val purchaseShortcut = ShortcutInfo.Builder(this, getString(R.string.menuCompraBilletes))
                .setShortLabel(getString(R.string.menuCompraBilletes))
                .setLongLabel(getString(R.string.menuCompraBilletes))
                .setIcon(Icon.createWithResource(this, R.drawable.ic_mobile_purchase))
                .setIntent(purchaseIntent)
                .build()
        val shortcuts = ArrayList<ShortcutInfo>()
        shortcuts.add(multipassesShortcut)
        shortcuts.add(ticketsShortcut)
        shortcuts.add(purchaseShortcut)
        // Assigning the list replaces every dynamic shortcut the app published before, so repeated
        // launches do not pile up duplicates.
        shortcutManager.dynamicShortcuts = shortcuts
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // ShortcutManager exists only from API 25 (N_MR1), matching the RequiresApi on
        // createShortcut.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            createShortcut()
        }
        // Injection must come before the presenter and API uses below, because those lateinit
        // fields stay unset until this call.
        component.inject(this)
        // Realm is set up with the application context before the presenter's delayed navigation
        // can open any screen.
        RealmManager.init(App.context)
        DebounceOnClickListener.startClickTimer()
        presenter.bindView(this)
        presenter.onViewCreated()
        // Publishes the injected APIs as static fields so that code outside this Dagger graph can
        // reach them.
        GarsanorTicketApplication.userApi = userApi
        GarsanorTicketApplication.purchaseApi = purchaseApi
        // This ID is looked up through com.garsanor.ticket.R, not the imported R used elsewhere in
        // this class.
        val splashLayout = findViewById<MotionLayout>(com.garsanor.ticket.R.id.splash_layout)
        splashLayout.addTransitionListener(ListenerMotion(Unit))
    }

}
