/*
 * Screen where the user chooses origin and destination stations for a multipass. onCreate builds
 * the Dagger component, injects the presenter and API, binds the presenter, and runs its setup
 * calls in order. The station search returns through onActivityResult. That method writes the
 * chosen station's name into the matching field and its code into shared MultipassesManager state.
 * The injected userApi is also stored on FormaliceMultipassesManager.
 */
package ticket.ui.multipasses.formalice

import android.content.Intent
import android.os.Bundle

import com.garsanor.wsm.R

import javax.inject.Inject

import ticket.app.App
import ticket.app.api.UserApi
import ticket.app.constants.Constants
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.datamanager.multipasses.MultipassesManager
import ticket.datamanager.multipasses.formalice.FormaliceMultipassesManager
import ticket.ui.multipasses.formalice.di.DaggerFormaliceMultipassesComponent
import ticket.ui.multipasses.formalice.di.FormaliceMultipassesComponent
import ticket.utilidades.AppCompat

class FormaliceMultipassesActivity : AppCompat() {

    @Inject
    lateinit var presenter : FormaliceMultipassesPresenter

    @Inject
    lateinit var userApi: UserApi

    /**
     * Built on first access, which happens at inject in onCreate. Casting application to App
     * throws if the application is another class.
     */
    val component: FormaliceMultipassesComponent by lazy {
        DaggerFormaliceMultipassesComponent
                .builder()
                .appComponent((application as App).appComponent)
                .activity(this)
                .build()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled. The search-type extra picks the field:
        // for example, ORIGIN_STATION fills originFormaliceStation and
        // origTrainStationCodeMultipass. The code extra is unwrapped with !!, so a result that
        // lacks it throws.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data?.extras?.getString(Constants.STATION_SEARCH_TYPE) == Constants.ORIGIN_STATION) {
                    findViewById<TicketTextField>(com.garsanor.ticket.R.id.originFormaliceStation).findViewById<EditText>(com.garsanor.ticket.R.id.editTextPicker).getEditText().setText(data.extras?.getString(Constants.STATION_DESCRIPTION))
                    MultipassesManager.origTrainStationCodeMultipass = data.extras?.getString(Constants.ORIGIN_STATION_CODE)!!
                }
                else if (data?.extras?.getString(Constants.STATION_SEARCH_TYPE) == Constants.DESTINATION_STATION) {
                    findViewById<TicketTextField>(com.garsanor.ticket.R.id.arrivalFormaliceStation).findViewById<EditText>(com.garsanor.ticket.R.id.editTextPicker).getEditText().setText(data.extras?.getString(Constants.STATION_DESCRIPTION))
                    MultipassesManager.arrivTrainStationCodeMultipass = data.extras?.getString(Constants.DESTINATION_STATION_CODE)!!
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_formalice_multipasses)
        // Must run before bindView, because presenter is lateinit and stays unset until injection.
        component.inject(this)
        presenter.bindView(this)
        presenter.loadStations()
        presenter.initListeners()
        presenter.buttonActivate()
        presenter.setStations()
        FormaliceMultipassesManager.userApi = userApi
    }

    override fun onPause() {
        super.onPause()
        // The slide-back transition is applied only when the activity is really finishing, not on
        // every pause.
        if (isFinishing) overridePendingTransition(R.animator.left_to_right, R.animator.right_to_left)
    }
}
