package ticket.ui.purchase.purchase.travelselector.realm

import com.garsanor.services.realm.RealmManager

import io.realm.kotlin.where

import ticket.ui.purchase.purchase.PurchaseManager

/**
 * Keeps the stations of the last search in Realm: one record, replaced on each save.
 */
object TravelSelectorRealmManager {

	fun existStations(): Boolean {
		val realm = RealmManager.getDefaultInstance()
		realm.beginTransaction()
		val exist = realm.where<TravelSelectorStations>().findFirst() != null
		realm.commitTransaction()
		realm.close()
		return exist
	}

	/**
	 * Copies the stored stations into PurchaseManager.
	 */
	fun getStations() {
		val realm = RealmManager.getDefaultInstance()
		realm.beginTransaction()
		realm.where<TravelSelectorStations>().findFirst()?.let {
			PurchaseManager.originStationCode = it.originStationCode
			PurchaseManager.originStationDescription = it.originStationDescription
			PurchaseManager.destinationStationCode = it.destinationStationCode
			PurchaseManager.destinationStationDescription = it.destinationStationDescription
		}
		realm.commitTransaction()
		realm.close()
	}

	/**
	 * Stores the stations now in PurchaseManager in place of the saved ones.
	 */
	fun saveStations() {
		val stations = TravelSelectorStations()
		stations.originStationCode = PurchaseManager.originStationCode
		stations.originStationDescription = PurchaseManager.originStationDescription
		stations.destinationStationCode = PurchaseManager.destinationStationCode
		stations.destinationStationDescription = PurchaseManager.destinationStationDescription
		val realm = RealmManager.getDefaultInstance()
		realm.beginTransaction()
		realm.where<TravelSelectorStations>().findAll().deleteAllFromRealm()
		realm.insertOrUpdate(stations)
		realm.commitTransaction()
		realm.close()
	}

}
