/*
 * Opens the train list screen with a forward slide, and passes the summary step on to
 * FormaliceSummaryRouter.
 */
package ticket.ui.multipasses.formalice.trains

import android.app.Activity
import android.content.Intent
import com.garsanor.wsm.R
import ticket.ui.multipasses.formalice.summary.FormaliceSummaryRouter

object TrainsMultipassFormaliceRouter {

	fun launch(context: Activity){
		val intent = Intent(context, TrainsMultipassFormaliceActivity::class.java)

		context.startActivity(intent)
		// This must follow startActivity so that it applies to that transition.
		context.overridePendingTransition(R.animator.enter, R.animator.exit)
	}

	fun goSummary(activity: Activity){
		FormaliceSummaryRouter.launch(activity)
	}
}
