/*
 * Passes form and data requests from the presenter to the station, train and Realm managers.
 * presenter must be assigned before retrieveStations or retrieveTrains, since both read its
 * activity.
 */
package ticket.ui.purchase.purchase.travelselector

import javax.inject.Inject
import ticket.datamanager.stations.StationsManager
import ticket.datamanager.trains.TrainManager
import ticket.ui.purchase.purchase.travelselector.realm.TravelSelectorRealmManager

class TravelSelectorInteractor @Inject constructor(){

    lateinit var presenter: TravelSelectorPresenter


    fun retrieveForm(){
        // Stored stations are read only when existStations reports that some exist.
        if (TravelSelectorRealmManager.existStations()) {
            TravelSelectorRealmManager.getStations()
        }

    }

    fun retrieveStations(){
        StationsManager.retrieveStations(presenter.activity)
    }

    fun retrieveTrains() {
        TrainManager.retrieveRESTTrains(presenter.activity)
    }

    fun saveForm(){
        TravelSelectorRealmManager.saveStations()
    }
}
