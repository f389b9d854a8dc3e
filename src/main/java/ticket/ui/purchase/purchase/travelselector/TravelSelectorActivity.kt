/*
 * Hosts the travel selector screen and hands its work to the injected presenter. The Dagger
 * component is built on first use and injects this activity in onCreate, after which the presenter
 * is bound and set up in a fixed order. When started with the fromRH extra, the presenter also
 * receives the station and date extras. A station chosen on another screen comes back through
 * onActivityResult and is written both to the matching text field and to PurchaseManager.
 */
package ticket.ui.purchase.purchase.travelselector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.App
import ticket.app.api.PurchaseApi
import ticket.app.constants.Constants
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.travelselector.di.DaggerTravelSelectorComponent
import ticket.ui.purchase.purchase.travelselector.di.TravelSelectorComponent
import ticket.utilidades.AppCompat
import ticket.utilidades.interfaces.OnClickCell

class TravelSelectorActivity: AppCompat(), OnClickCell {

    lateinit var context: Context

    @Inject
    lateinit var purchaseApi: PurchaseApi

    @Inject
    lateinit var presenter: TravelSelectorPresenter

    /**
     * Built lazily, so the cast to App and the build happen on first access, which onCreate makes
     * before anything else uses the component.
     */
    val component: TravelSelectorComponent by lazy {
        DaggerTravelSelectorComponent.builder()
                .appComponent((application as App).appComponent)
                .activity(this)
                .build()
    }

    override fun onClick(value: String?) {
        presenter.onClick(value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_travel_selector)
        // Injection must come before any presenter call, since presenter is lateinit and reading
        // it earlier throws.
        component.inject(this)
        presenter.bindView(this)
        presenter.initForm()
        presenter.initListeners()
        presenter.initDateOrigin()

        // These extra keys match the ones TravelSelectorRouter.launchFromRH puts; getStringExtra
        // returns null for a missing key, and those nulls reach the presenter as they are.
        if (intent.getBooleanExtra("fromRH", false)) {
            presenter.loadGarsanorHorariosInfo(intent.getStringExtra("originStationDesc"),
                    intent.getStringExtra("originStationCode"),
                    intent.getStringExtra("destinationStationDesc"),
                    intent.getStringExtra("destinationStationCode"),
                    intent.getStringExtra("date"))
        }
    }

    override fun onPause() {
        super.onPause()
        // The exit animation runs only when the activity is finishing, not when it merely goes to
        // the background.
        if (isFinishing) {
            overridePendingTransition(R.animator.left_to_right, R.animator.right_to_left)
        }
    }

    override fun onResume() {
        super.onResume()
        com.adobe.mobile.Analytics.trackState(Constants.OMNITURE_VENTANA_HORARIOS_COMPRA, null)
        // Reset on every resume, so each return to this screen starts with isReturn false.
        PurchaseManager.isReturn = false

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled; the search type extra picks which field
        // and which PurchaseManager code gets updated, and any other result is ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data?.extras?.getString(Constants.STATION_SEARCH_TYPE) == Constants.ORIGIN_STATION) {

                    findViewById<TicketTextField>(com.garsanor.ticket.R.id.originStation)
                            .findViewById<EditText>(com.garsanor.ticket.R.id.editTextPicker)
                            .getEditText()
                            .setText(data.extras?.getString(Constants.STATION_DESCRIPTION))
                    // The !! throws if the result carries a search type but no station code.
                    PurchaseManager.originStationCode = data.extras?.getString(Constants.ORIGIN_STATION_CODE)!!
                } else if (data?.extras?.getString(Constants.STATION_SEARCH_TYPE) == Constants.DESTINATION_STATION) {
                    findViewById<TicketTextField>(com.garsanor.ticket.R.id.destinationStation)
                            .findViewById<EditText>(com.garsanor.ticket.R.id.editTextPicker)
                            .getEditText()
                            .setText(data.extras?.getString(Constants.STATION_DESCRIPTION))
                    PurchaseManager.destinationStationCode = data.extras?.getString(Constants.DESTINATION_STATION_CODE)!!
                }
            }
        }
    }
}
