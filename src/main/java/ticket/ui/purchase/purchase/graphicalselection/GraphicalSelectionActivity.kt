/*
 * Shows one leg of graphical seat selection, outbound or return as set by the isReturn extra, and
 * leaves view setup to the presenter. Each instance joins the router's shared list on creation and
 * leaves it on back or destroy, so the router can finish every open selection screen together.
 */
package ticket.ui.purchase.purchase.graphicalselection

import android.os.Bundle
import com.garsanor.wsm.R
import ticket.utilidades.AppCompat

class GraphicalSelectionActivity : AppCompat() {

    var presenter = GraphicalSelectionPresenter()

    var isReturn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_graphical_selection)

        val intent = intent.extras
        // Throws if the screen is started without extras.
        isReturn = intent!!.getBoolean("isReturn")

        presenter.bindView(this)
        presenter.initListeners()
        GraphicalSelectionRouter.grphActivities?.add(this)
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        presenter.initAdapter()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        removeAllGrph()
    }

    override fun onDestroy() {
        super.onDestroy()
        removeAllGrph()
    }

    private fun removeAllGrph() {
        if(GraphicalSelectionRouter.grphActivities?.isNotEmpty() == true) {
            GraphicalSelectionRouter.grphActivities?.remove(this)
        }
    }

}
