/*
 * Hosts the punctuality screen: a two-tab view pager, with station and train tabs, driven by an
 * injected PunctualityPresenter. onCreate builds the Dagger component lazily, injects the
 * activity, binds it to the presenter, and then asks the presenter to load either stations or the
 * general screen, depending on the chargeStations extra. Results from a child activity started
 * with request code 1 are passed to the active tab's fragment, chosen by matching the tab's label.
 * Swipes move between the two tabs, and the companion functions hold the toolbar and main-button
 * click logic.
 */
package ticket.ui.puntualidad.listpuntualidad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.garsanor.wsm.R

import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_list_puntualidad.*

import ticket.app.App
import ticket.components.toolbar.ToolBarCustom
import ticket.ui.puntualidad.listpuntualidad.di.DaggerPunctualityComponent
import ticket.ui.puntualidad.listpuntualidad.di.PunctualityComponent
import ticket.ui.puntualidad.listpuntualidad.di.PunctualityModule
import ticket.ui.puntualidad.listpuntualidad.tabs.MyViewPageStateAdapter
import ticket.utilidades.AppCompat
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.accesibility.Accesibility
import ticket.utilidades.listeners.SwipeListener

@Suppress("DEPRECATION")
class PunctualityActivity : AppCompat(), SwipeListener {

    var position: Int = 0

    @Inject
    lateinit var presenter: PunctualityPresenter

    lateinit var tab_titles: Array<String>

    /**
     * Created on first access, so the application must already be attached, because the component
     * reads App.appComponent from it.
     */
    val component: PunctualityComponent by lazy {
        DaggerPunctualityComponent.builder()
            .appComponent((application as App).appComponent)
            .activity(this)
            .plus(PunctualityModule())
            .build()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled, and any other result is ignored after the
        // superclass call.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                val myPageAdapter: MyViewPageStateAdapter =
                    view_pager.adapter as MyViewPageStateAdapter
                val fragment: Fragment? =
                    myPageAdapter.getActiveFragment(tabs.selectedTabPosition)

                // The tab is matched by its visible label, uppercased in the default locale on
                // both sides, so a label matching neither string resource does nothing. The
                // fragment!! below throws if the adapter has no active fragment at that position.
                when (("${tabs.getTabAt(tabs.selectedTabPosition)!!.text}").uppercase(Locale.getDefault())) {
                    getString(R.string.tab_estacion_puntualidad).uppercase(Locale.getDefault()) -> {
                        presenter.chargeStation(fragment!!, data)
                    }
                    getString(R.string.listaTrenesTren).uppercase(Locale.getDefault()) -> {
                        presenter.chargeTrainFragment(fragment!!, data)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Cleanup runs only when the first tab is the station tab: the origin description is
        // cleared and the presenter is given the selected position plus one, so tab 0 passes 1.
        // Default back handling then runs in every case.
        if (("${tabs.getTabAt(0)!!.text}").uppercase(Locale.getDefault()).contentEquals(
                getString(R.string.tab_estacion_puntualidad).uppercase(Locale.getDefault())
            )
        ) {
            PunctualityManager.origStationDesc = ""
            presenter.cleanFields(view_pager, (tabs.selectedTabPosition) + 1)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra defaults to false, which selects chargePunctuallityActivity below.
        val chargeStations: Boolean = intent.getBooleanExtra("chargeStations", false)

        setContentView(R.layout.activity_list_puntualidad)

        // Injection must come before bindView and the load calls, because presenter is lateinit
        // and reading it earlier throws.
        component.inject(this)
        presenter.bindView(this)

        if (chargeStations) {
            presenter.chargeStationPunctuallity()
        } else {
            presenter.chargePunctuallityActivity()
        }

        //Listener para definir el comportamiento del botón del Toolbar
        toolbar_puntualidad.getToolBarButton().setOnClickListener(PunctualityActivityClickListener(this, 0))

        //Listener para definir el comportamiento del botón grande
        btn_puntualidad.setOnClickListener(PunctualityActivityClickListener(this, 1))

        //Contentdescription
        Accesibility.setContentDescription(
            btn_puntualidad,
            btn_puntualidad.getText(),
            getString(R.string.lblBoton)
        )
    }

    override fun onPause() {
        super.onPause()

        // The exit animation is applied only when the activity is really finishing, not when
        // another screen simply covers it.
        if (isFinishing) {
            overridePendingTransition(R.animator.left_to_right, R.animator.right_to_left)
        }
    }

    companion object {
        // Siendo estático podré usarlo en la Activity y en en el ClickListener.
        @JvmStatic
        fun onPuntualityButtonClick(activity: PunctualityActivity, view: View) {
            // A null style or any style other than PlainOFF counts as enabled. Only PlainOFF shows
            // the info snackbar instead of calling the presenter.
            if (activity.btn_puntualidad.getStyle() == null || activity.btn_puntualidad.getStyle() != Listed.Buttons.PlainOFF.style) {
                activity.presenter.listenerButtonPuntuallity(activity)
            } else {
                //Si están los campos sin seleccionar, le digo que seleccione una estación.
                SnackbarNotification.info(activity, activity.getString(R.string.camposNoRellenados))
            }
        }

        @JvmStatic
        fun onToolbarBackButtonClick(activity: PunctualityActivity, view: View) {
            // Sends the toolbar back button through onBackPressed so the station-field cleanup
            // runs there too.
            activity.onBackPressed()
        }
    }

    override fun onSwipeLeft() {
        // Positions 0 and 1 are the two tabs: swiping left from 0 selects 1, and at 1 nothing
        // happens.
        if (tabs.selectedTabPosition != 1)
            tabs.selectTab(tabs.getTabAt(tabs.selectedTabPosition + 1))
    }

    override fun onSwipeRight() {
        // Swiping right from 1 selects 0, and at 0 the swipe is ignored.
        if (tabs.selectedTabPosition != 0)
            tabs.selectTab(tabs.getTabAt(tabs.selectedTabPosition - 1))
    }
}
