/*
 * Stores and reads season-pass records (AbonoBean) in the default Realm. Each method opens its own
 * instance, runs its query inside a transaction and closes the instance before returning, so no
 * Realm object outlives a call. Reads hand back detached copies made with copyFromRealm. Changes
 * to a copy reach the database only through saveMultiPass, which timestamps the pass and upserts
 * it. addTravels chains the two: it loads the stored pass by code, appends the new formalizaciones
 * and saves it back.
 */
package ticket.datamanager.multipasses

import com.garsanor.services.realm.RealmManager
import io.realm.exceptions.RealmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ticket.datamanager.model.AbonoBean

object MultiPassesRealmModel {

    /**
     * Reports whether any AbonoBean is stored. On a RealmException it closes the instance, calls
     * RealmManager.deleteAll() and returns false.
     */
    private fun existMultiPasses(): Boolean {
        var exists = false
        val currentRealm = RealmManager.getDefaultInstance()
        try {
            currentRealm.beginTransaction()
            val objetosRealm = currentRealm.where(AbonoBean::class.java).findAll()
            if (objetosRealm.size > 0) {
                exists = true
            }
            currentRealm.commitTransaction()
            currentRealm.close()
        } catch (e: RealmException) {
            currentRealm.close()
            RealmManager.deleteAll()
        }

        return exists
    }

    /**
     * Deletes every stored AbonoBean in a single transaction.
     */
    private fun removeAllMultipasses() {
        val currentRealm = RealmManager.getDefaultInstance()
        currentRealm.beginTransaction()
        currentRealm.where(AbonoBean::class.java).findAll().deleteAllFromRealm()
        currentRealm.commitTransaction()
        currentRealm.close()

    }

    /**
     * Deletes records whose seasonTicketCode field contains the pass's purchaseSeasonTkCode. The
     * !! throws when that code is null.
     */
    private fun removeMultipass(multipass: AbonoBean) {
        val currentRealm = RealmManager.getDefaultInstance()
        currentRealm.beginTransaction()
        currentRealm.where(AbonoBean::class.java).contains("seasonTicketCode", multipass.purchaseSeasonTkCode!!).findAll().deleteAllFromRealm()
        currentRealm.commitTransaction()
        currentRealm.close()
    }

    /**
     * Does nothing when the incoming list is null or empty. Otherwise a pass with the same
     * purchaseSeasonTkCode must already be stored and have a non-null list, or the !! calls throw.
     */
    fun addTravels(multipassNew: AbonoBean) {
        multipassNew.listaFormalizaciones?.let { formalizacionesNuevas ->
            if (!formalizacionesNuevas.isEmpty()) {
                if (formalizacionesNuevas.size != 0) {
                    val multipassActual = MultiPassesRealmModel.getMultiPass(multipassNew.purchaseSeasonTkCode!!)
                    // The new entries are added after the stored ones and are not deduplicated, so
                    // sending the same travels twice stores them twice.
                    multipassActual!!.listaFormalizaciones!!.addAll(formalizacionesNuevas)
                    saveMultiPass(multipassActual)
                }
            }
        }
    }

    fun existMultiPass(multipassTkCode: String?): Boolean {
        var exists: Boolean
        val currentRealm = RealmManager.getDefaultInstance()
        currentRealm.beginTransaction()
        // contains is a substring match, so a stored code that merely includes multipassTkCode
        // also counts. findFirst gives null when nothing matches.
        val multipass = currentRealm.where(AbonoBean::class.java).contains("purchaseSeasonTkCode", multipassTkCode!!).findFirst()
        exists = multipass != null
        currentRealm.commitTransaction()
        currentRealm.close()
        return exists
    }

    fun getMultiPass(seasonTicketCode: String): AbonoBean? {
        var abonoBean: AbonoBean?
        val currentRealm = RealmManager.getDefaultInstance()
        currentRealm.beginTransaction()
        // copyFromRealm detaches the record so the caller can still read it after the close below.
        abonoBean = currentRealm.copyFromRealm(currentRealm.where(AbonoBean::class.java).contains("purchaseSeasonTkCode", seasonTicketCode).findFirst())
        currentRealm.commitTransaction()
        currentRealm.close()
        return abonoBean
    }

    fun getMultiPasses(): MutableList<AbonoBean>? {
        val currentRealm = RealmManager.getDefaultInstance()
        currentRealm.beginTransaction()
        val abonos = ArrayList<AbonoBean>()
        // The result is always a plain list, empty when nothing is stored, even though the return
        // type is nullable.
        abonos.addAll(currentRealm.copyFromRealm(currentRealm.where(AbonoBean::class.java).findAll()))
        currentRealm.commitTransaction()
        currentRealm.close()
        return abonos
    }

    fun saveMultiPass(multipass: AbonoBean) {
        val calendar = Calendar.getInstance()
        val currentDate = calendar.time
        // Pattern gives day/month/year, a dash, then 24-hour time, using the device locale.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault())
        val dateInString = dateFormat.format(currentDate)
        multipass.lastTimeDDBB = dateInString

        val currentRealm = RealmManager.getDefaultInstance()
        currentRealm.beginTransaction()
        // The lastTimeDDBB value set above is written together with the pass.
        currentRealm.insertOrUpdate(multipass)
        currentRealm.commitTransaction()
        currentRealm.close()
    }
}
