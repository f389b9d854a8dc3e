/*
 * Screen for linking a ticket: it builds its Dagger component, then injects and drives a
 * presenter. It also receives station picks back from a search screen. A result for request 1
 * fills the origin or arrival field's text. It also stores that station's code in the shared
 * LinkTicketManager object, which outlives this activity.
 */
package ticket.ui.linkticket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.adobe.mobile.Analytics
import javax.inject.Inject
import ticket.app.App
import ticket.app.constants.Constants
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.ui.linkticket.di.DaggerLinkTicketComponent
import ticket.ui.linkticket.di.LinkTicketComponent
import ticket.utilidades.AppCompat
import com.garsanor.ticket.R

class LinkTicketActivity : AppCompat() {

    @Inject
    lateinit var presenter: LinkTicketPresenter

    /**
     * Lazy, so the component is built on first use in onCreate, once the application and the
     * activity are both available.
     */
    val component: LinkTicketComponent
            by lazy {
                DaggerLinkTicketComponent.builder()
                        .appComponent((application as App).appComponent)
                        .activity(this).build()
            }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            // The search type extra decides which field is filled; any other value leaves both
            // fields untouched.
            if (data?.extras?.getString(Constants.STATION_SEARCH_TYPE) == Constants.ORIGIN_STATION) {
                findViewById<TicketTextField>(R.id.originStation)
                        .findViewById<EditText>(R.id.editTextPicker).getEditText().setText(data?.extras?.getString(Constants.STATION_DESCRIPTION))
                LinkTicketManager.originStationCode = data?.extras?.getString(Constants.ORIGIN_STATION_CODE)!!
            } else if (data?.extras?.getString(Constants.STATION_SEARCH_TYPE) == Constants.DESTINATION_STATION) {
                findViewById<TicketTextField>(R.id.arrivalStation)
                        .findViewById<EditText>(R.id.editTextPicker).getEditText().setText(data?.extras?.getString(Constants.STATION_DESCRIPTION))
                LinkTicketManager.destinationStationCode = data?.extras?.getString(Constants.DESTINATION_STATION_CODE)!!
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.garsanor.wsm.R.layout.activity_linkticket)

        // Must run before the presenter calls below, because they use the injected lateinit field.
        component.inject(this)

        presenter.bindView(this)
        presenter.loadStations()
        presenter.initListeners()
        presenter.initDateOrigin()
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen view to Adobe Analytics every time the screen comes back to the
        // foreground.
        Analytics.trackState(Constants.OMNITURE_VENTANA_ASOCIAR_BILLETE, null)
    }
}
