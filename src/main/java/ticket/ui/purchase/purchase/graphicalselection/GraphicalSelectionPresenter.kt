/*
 * Drives the seat-selection screen: bindView sets the toolbar, initListeners resets this leg's
 * chosen-seat list and wires the next button, and initAdapter fills the car list from the train
 * data the manager holds for the leg. The activity field is lateinit, so bindView must run before
 * any other public method. next uses PurchaseManager and AncillaryManager flags to decide whether
 * to retrieve the return leg or to close all selection screens.
 */
package ticket.ui.purchase.purchase.graphicalselection

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.ticket.R
import ticket.components.button.Button
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.graphicalselection.GraphicalSelectionManager
import ticket.datamanager.graphicalselection.model.TrainInfoOutBean
import ticket.datamanager.graphicalselection.threads.GraphicalSelectionThread
import ticket.ui.ancillary.AncillaryManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.graphicalselection.adapter.CarsGraphicalAdapter
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.accesibility.Accesibility

class GraphicalSelectionPresenter {

    /**
     * Set by bindView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activity: GraphicalSelectionActivity;


    private fun bindAdapter(trainInfoOutBean: TrainInfoOutBean?) {
        if(trainInfoOutBean !=null){
            // The list gets no adapter when the data is null, has no cars, or no car carries a
            // seat map.
            if(!trainInfoOutBean.carsList.isNullOrEmpty() && existsSeats(trainInfoOutBean)){
                activity.findViewById<RecyclerView>(R.id.car_list).layoutManager = LinearLayoutManager(activity)
                val adapter = CarsGraphicalAdapter(trainInfoOutBean.carsList, activity, activity.isReturn)
                activity.findViewById<RecyclerView>(R.id.car_list).setHasFixedSize(true)
                activity.findViewById<RecyclerView>(R.id.car_list).adapter = adapter
            }
        }
    }

    /**
     * True when at least one car has a non-null seatMatList; the loop keeps running after a match,
     * but the result cannot turn false again.
     */
    private fun existsSeats(trainInfoOutBean : TrainInfoOutBean) : Boolean{
        var exists = false
        val carsList = trainInfoOutBean.carsList
        if(carsList!=null){
            for (car in carsList) {
                if(car?.seatMatList!=null){
                    exists = true
                }
            }
        }
        return exists
    }

    /**
     * Replaces the current leg's selection with a new empty list, so seats from an earlier visit
     * to this screen are dropped; the other leg's list is left as it is.
     */
    private fun initSeatArray() {
        if(!activity.isReturn){
            PurchaseManager.selectedGoSeats = ArrayList()
        }
        else if(activity.isReturn){
            PurchaseManager.selectedReturnSeats = ArrayList()
        }
    }

    private fun toolbarTitle(activity: GraphicalSelectionActivity) {
        if (!activity.isReturn){
            activity.findViewById<ToolBarCustom>(R.id.graphical_selection_toolbar).putText(activity.getString(com.garsanor.wsm.R.string.selIda))
        } else if (activity.isReturn) {
            activity.findViewById<ToolBarCustom>(R.id.graphical_selection_toolbar).putText(activity.getString(com.garsanor.wsm.R.string.returnTitle))
        }
    }

    //Preparar Vista//
    fun bindView(activity: GraphicalSelectionActivity) {
        this.activity = activity
        activity.findViewById<ToolBarCustom>(R.id.graphical_selection_toolbar).getToolBarButton().setOnClickListener { activity.onBackPressed() }
       toolbarTitle(activity)
    }


    fun initAdapter() {
        if (!activity.isReturn) {
            bindAdapter(GraphicalSelectionManager.graphicalSelectionGo)
        } else if (activity.isReturn){
            bindAdapter(GraphicalSelectionManager.graphicalSelectionReturn)
        }
    }


    fun initListeners() {
        initSeatArray()
        activity.findViewById<Button>(R.id.next_graphical_button).setOnClickListener { next() }
        Accesibility.setContentDescription(activity.findViewById<Button>(R.id.next_graphical_button), activity.findViewById<Button>(R.id.next_graphical_button).getText(), activity.getString(com.garsanor.wsm.R.string.lblBoton))

    }

    fun next() {
        if (!AncillaryManager.existGoAncillaries && !AncillaryManager.existReturnAncillaries) {
            // Without ancillaries, exactly placesNumber outbound seats must be chosen. For
            // example, with placesNumber 2 and one seat chosen, a snackbar appears and the screen
            // stays open. This check reads the outbound list even on the return screen.
            if (PurchaseManager.selectedGoSeats!=null && PurchaseManager.selectedGoSeats!!.size == PurchaseManager.placesNumber.toInt()) {
                if (!PurchaseManager.goAndReturnChecked && PurchaseManager.showGraphicalSeatSelection && !activity.isReturn) {
                        GraphicalSelectionRouter.closeAllGrphActivities()
                } else if (PurchaseManager.goAndReturnChecked && PurchaseManager.showGraphicalSeatSelection && !activity.isReturn) {
                        // On the outbound leg of a round trip with graphical selection, this calls
                        // GraphicalSelectionManager.retrieveGraphicalSelection with true instead
                        // of closing the screens.
                        GraphicalSelectionManager.retrieveGraphicalSelection(activity, true)
                } else if (PurchaseManager.goAndReturnChecked && PurchaseManager.showGraphicalSeatSelection && activity.isReturn) {
                    GraphicalSelectionRouter.closeAllGrphActivities()
                } else{
                    GraphicalSelectionRouter.closeAllGrphActivities()
                }
            }else{
                val snack = SnackbarNotification
                snack.info(activity,activity.getString(com.garsanor.wsm.R.string.seatVerification))
            }
        }
        else {
            // With ancillaries present, the seat count is not checked. The outbound screen goes on
            // to retrieval only when checkAncillarySeatSelectionReturn is true, and every other
            // case closes all selection screens.
            if (PurchaseManager.showGraphicalSeatSelection && !activity.isReturn && GraphicalSelectionThread.checkAncillarySeatSelectionReturn()) {
                GraphicalSelectionManager.retrieveGraphicalSelection(activity, true)
            } else if (PurchaseManager.showGraphicalSeatSelection && !activity.isReturn && !GraphicalSelectionThread.checkAncillarySeatSelectionReturn()) {
                GraphicalSelectionRouter.closeAllGrphActivities()
            } else if (PurchaseManager.showGraphicalSeatSelection && activity.isReturn && GraphicalSelectionThread.checkAncillarySeatSelectionReturn()) {
                GraphicalSelectionRouter.closeAllGrphActivities()
            } else {
                GraphicalSelectionRouter.closeAllGrphActivities()
            }
        }
    }


}
