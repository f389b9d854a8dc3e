/*
 * Loads stations through StationsManager using the presenter's activity. presenter must be set
 * before retrieveStations is called.
 */
package ticket.ui.multipasses.formalice

import javax.inject.Inject

import ticket.datamanager.stations.StationsManager

class FormaliceMultipassesInteractor @Inject constructor() {

    lateinit var presenter : FormaliceMultipassesPresenter

    fun retrieveStations() {
        StationsManager.retrieveStations(presenter.activity)
    }
}
