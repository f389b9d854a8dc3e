/*
 * Stores TravelInfo records in the default Realm database and finds or deletes them by
 * purchaseTicketCode. Methods open their own instance from RealmManager, do their work inside a
 * transaction and then close the instance. getTickets returns copies made with copyFromRealm, so
 * they stay usable after that close. saveTicket stamps the first ticket with the save time before
 * writing, and failures in the table check or in saving fall back to wiping stored data.
 */
package ticket.datamanager.mytickets

import com.garsanor.services.realm.RealmManager

import io.realm.exceptions.RealmException

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import ticket.datamanager.TravelInfo

object TicketsRealmManager {
    /**
     * Comprobamos si la tabla de tickets de la BBDD se puede leer;
     * si falla, se borra la BBDD
     */
    private fun existTickets(): Boolean {
        val realm = RealmManager.getDefaultInstance()
        var result: Boolean
        try {
            realm.beginTransaction()
            val allTrains = realm.where(TravelInfo::class.java).findAll()
            // The size read only exercises the query, and the count itself is discarded.
            allTrains.size
            result = true
            realm.commitTransaction()
            realm.close()
        } catch (e: RealmException) {
            result = false
            realm.close()
            // On failure the whole database is deleted, not just the ticket table, after the
            // instance is closed.
            RealmManager.deleteAll()
        }

        return result
    }

    /**
     * Borrado de un ticket de la BBDD
     */
    private fun removeTicket(ticket: TravelInfo) {
        val realm = RealmManager.getDefaultInstance()
        realm.beginTransaction()
        // Realm's contains does a substring match, so any stored code that includes this ticket's
        // code is removed too; the !! throws if the code is null.
        val allRows = realm
                .where(TravelInfo::class.java)
                .contains("purchaseTicketCode", ticket.purchaseTicketCode!!)
                .findAll()
        allRows.deleteAllFromRealm()
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Borramos todos los trenes de la BBDD
     */
    fun deleteTrains() {
        val realm = RealmManager.getDefaultInstance()
        realm.beginTransaction()
        // Removes every TravelInfo row, the same work that removeAllTickets does.
        val allRows = realm.where(TravelInfo::class.java).findAll()
        allRows.deleteAllFromRealm()
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Verificamos si un ticket existe en la BBDD
     */
    fun existTicket(purchaseTicketCode: String?): Boolean {
        val realm = RealmManager.getDefaultInstance()
        var result: Boolean
        realm.beginTransaction()
        val storedTravel = realm.where(TravelInfo::class.java)
                .contains("purchaseTicketCode", purchaseTicketCode!!)
                .findFirst()
        result = storedTravel != null
        realm.commitTransaction()
        realm.close()
        return result
    }

    /**
     * Obtenemos la lista de tickets de la BBDD
     */
    fun getTickets(): List<TravelInfo>? {
        val realm = RealmManager.getDefaultInstance()
        val tickets: MutableList<TravelInfo> = ArrayList()
        realm.beginTransaction()
        val ticketsResults = realm.where(TravelInfo::class.java).findAll()
        // An empty table gives an empty list, never null, even though the declared return type
        // allows null.
        tickets.addAll(realm.copyFromRealm(ticketsResults))
        realm.commitTransaction()
        realm.close()
        return tickets
    }

    fun removeAllTickets() {
        val realm = RealmManager.getDefaultInstance()
        realm.beginTransaction()
        realm.where(TravelInfo::class.java).findAll().deleteAllFromRealm()
        realm.commitTransaction()
        realm.close()
    }

    fun saveTicket(travel: TravelInfo) {
        val realm = RealmManager.getDefaultInstance()
        try {
            val calendar = Calendar.getInstance()
            val dateUpdate = calendar.time
            val dateFormat = SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault())
            val lastTimeDDBB = dateFormat.format(dateUpdate)
            // Null or empty tickets skip the write entirely. Only the first ticket gets
            // lastTimeDDBB, formatted as dd/MM/yyyy - HH:mm in local time and the device's default
            // locale.
            if (travel.tickets != null && travel.tickets!!.isNotEmpty()) {
                travel.tickets!![0].lastTimeDDBB = lastTimeDDBB
                realm.beginTransaction()
                realm.insertOrUpdate(travel)
                realm.commitTransaction()
                realm.close()
            }
        } catch (e: Exception) {
            realm.commitTransaction()
            realm.close()
            removeAllTickets()
        }

    }

    /**
     * Borrado de un ticket de la BBDD
     */
    fun removeTicket(purchaseTicketCode: String?) {
        val realm = RealmManager.getDefaultInstance()
        realm.beginTransaction()
        val allRows = realm
                .where(TravelInfo::class.java)
                .contains("purchaseTicketCode", purchaseTicketCode!!)
                .findAll()
        allRows.deleteAllFromRealm()
        realm.commitTransaction()
        realm.close()
    }
}
