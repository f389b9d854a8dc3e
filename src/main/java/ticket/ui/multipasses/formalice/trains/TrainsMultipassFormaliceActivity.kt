/*
 * Hosts the train list screen and hands all view setup to a presenter, which must be bound before
 * its adapter and listeners run.
 */
package ticket.ui.multipasses.formalice.trains

import android.os.Bundle
import com.garsanor.wsm.R
import ticket.utilidades.AppCompat

class TrainsMultipassFormaliceActivity : AppCompat() {

	lateinit var presenter: TrainsMultipassFormalicePresenter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_trains_multipass_formalice)
		presenter = TrainsMultipassFormalicePresenter()
		presenter.bindView(this)
		presenter.initAdapter()
		presenter.initListeners()
	}

	override fun onPause() {
		super.onPause()
		// The reverse slide plays only when the screen is closing, not when it is merely going to
		// the background.
		if (isFinishing) {
			overridePendingTransition(R.animator.left_to_right, R.animator.right_to_left)
		}
	}
}
