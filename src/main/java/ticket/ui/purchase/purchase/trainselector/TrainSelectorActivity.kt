/*
 * Hosts the train selector screen and passes its work to an injected presenter. onCreate sets the
 * layout, injects through the lazily built component, then binds and initializes the presenter.
 * The presenter's adapter is set up only after the enter animation finishes. Leaving with back
 * clears PurchaseManager.isReturn.
 */
package ticket.ui.purchase.purchase.trainselector

import android.os.Bundle
import com.adobe.mobile.Analytics
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.App
import ticket.app.constants.Constants
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.trainselector.di.DaggerTrainSelectorComponent
import ticket.ui.purchase.purchase.trainselector.di.TrainSelectorComponent
import ticket.utilidades.AppCompat
import ticket.utilidades.interfaces.OnClickCell

class TrainSelectorActivity : AppCompat(), OnClickCell {

        override fun onClick(id: String?) {

        }

        override fun onBackPressed() {
                super.onBackPressed()
                PurchaseManager.isReturn = false
        }


        /**
         * Built on first access in onCreate, and requires the application to be an App so its
         * appComponent can be read.
         */
        val component : TrainSelectorComponent by lazy {
                DaggerTrainSelectorComponent.builder()
                        .appComponent((application as App).appComponent)
                        .activity(this)
                        .build()
        }

        @Inject
        lateinit var presenter : TrainSelectorPresenter

        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.activity_station_selector)
                // Must run before the presenter is used, since the lateinit property stays unset
                // until injection.
                component.inject(this)
                presenter.bindView(this)
                presenter.initView()
        }

        override fun onEnterAnimationComplete() {
                super.onEnterAnimationComplete()
                presenter.initAdapter()
        }

        override fun onPause() {
                super.onPause()
                // The custom exit transition is applied only when the activity is closing, not
                // when it is merely paused.
                if(this.isFinishing) {
                        overridePendingTransition(R.animator.left_to_right, R.animator.right_to_left)
                }
        }

        override fun onResume() {
                super.onResume()
                Analytics.trackState(Constants.OMNITURE_VENTANA_CAMBIO, null as? Map<String, Any>)
        }

}
