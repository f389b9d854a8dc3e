/*
 * Starts the selection screen for the outbound or return leg through the isReturn extra. It also
 * holds the list of open selection activities, which each activity adds itself to and removes
 * itself from, so closeAllGrphActivities can finish them together.
 */
package ticket.ui.purchase.purchase.graphicalselection

import android.content.Context
import android.content.Intent
import java.util.ArrayList

object GraphicalSelectionRouter {

    fun launch(context: Context) {
        val intent = Intent(context, GraphicalSelectionActivity::class.java)
        intent.putExtra("isReturn",false)

        context.startActivity(intent)
    }

    fun launchReturn(context : Context){
        val intent = Intent(context, GraphicalSelectionActivity::class.java)
        intent.putExtra("isReturn",true)

        context.startActivity(intent)
    }

    var grphActivities : ArrayList<GraphicalSelectionActivity>? = ArrayList()

    fun closeAllGrphActivities(){
        grphActivities?.let {
            for (grphActivity in it) {
                grphActivity.finish()
            }
        }
    }
}
