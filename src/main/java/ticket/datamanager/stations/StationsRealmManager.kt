/*
 * Keeps the station list and the date of its last save in Realm. Each method opens the default
 * instance, works inside a transaction and closes the instance itself. saveStations clears the old
 * stations, inserts the new ones and then records today's date, which isMoreThanMonthFromDate
 * reads back to judge whether the list is over a month old. On a RealmException, existStations and
 * isMoreThanMonthFromDate close the instance and wipe the whole store through
 * RealmManager.deleteAll.
 */
package ticket.datamanager.stations

import com.garsanor.services.model.StationBean
import com.garsanor.services.realm.RealmManager
import com.garsanor.services.realm.RealmStationsDateString
import com.garsanor.services.utils.Util

import io.realm.RealmList
import io.realm.exceptions.RealmException
import io.realm.kotlin.where

import java.text.ParseException

import ticket.utilidades.FechasUtilidad

object StationsRealmManager {

	private fun removeAllStations(){
		// existStations opens and closes its own instance before this one is opened.
		if (existStations()) {
			val realm = RealmManager.getDefaultInstance()
			realm.beginTransaction()
			realm.where<StationBean>().findAll().deleteAllFromRealm()
			realm.commitTransaction()
			realm.close()
		}
	}

	private fun saveUpdateStationsDate(){
		val realm = RealmManager.getDefaultInstance()
		realm.beginTransaction()
		val realmDateString = RealmStationsDateString()
		realmDateString.value = FechasUtilidad.getTodayDate()
		realm.insertOrUpdate(realmDateString)
		realm.commitTransaction()
		realm.close()
	}

	fun existStations(): Boolean {
		val realm = RealmManager.getDefaultInstance()
		var exist = false
		try{
			realm.beginTransaction()
			val result = realm.where<StationBean>().findAll()
			exist = !result.isEmpty()
			realm.commitTransaction()
			realm.close()
		}catch (e : RealmException) {
			realm.close()
			// After the wipe, exist is still false, so callers treat it as having no stations.
			RealmManager.deleteAll()
		}
		return exist
	}

	val stations: ArrayList<StationBean>
		get() {
			val realm = RealmManager.getDefaultInstance()
			realm.beginTransaction()
			val results = realm.where<StationBean>().findAll()
			// The results are copied before close because managed Realm results cannot be read
			// after the instance is closed.
			val stationsCopy = Util.copyStationList(results)
			realm.commitTransaction()
			realm.close()
			return stationsCopy
		}

	@Throws(ParseException::class)
	fun isMoreThanMonthFromDate(): Boolean {
		val realm = RealmManager.getDefaultInstance()
		var storedDate: RealmStationsDateString? = RealmStationsDateString()
		try{
			realm.beginTransaction()
			// copyFromRealm detaches the record so it stays readable after close; findFirst gives
			// null when no date was ever saved.
			storedDate = realm.where<RealmStationsDateString>().findFirst()?.let { realm.copyFromRealm(it) }
			realm.commitTransaction()
			realm.close()
		}catch (e : RealmException) {
			realm.close()
			RealmManager.deleteAll()
		}
		return storedDate?.let {
			val stringDate = it.value.toString()
			FechasUtilidad.isMoreThanMonth(stringDate)
		}?:run {
			// A missing date record counts as more than a month old.
			true
		}
	}

	fun saveStations(stationList: List<StationBean>?) {
		removeAllStations()
		val realm = RealmManager.getDefaultInstance()
		realm.beginTransaction()
		val realmList = RealmList<StationBean>()
		// stationList must be non-null, or the !! throws before anything is inserted.
		realmList.addAll(stationList!!)
		realm.insertOrUpdate(realmList)
		realm.commitTransaction()
		realm.close()
		// The date is written after the stations, in its own transaction, so the age is measured
		// from the latest save.
		saveUpdateStationsDate()
	}

}
