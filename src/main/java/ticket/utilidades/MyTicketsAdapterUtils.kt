package ticket.utilidades

import android.app.Activity
import com.garsanor.wsm.R
import ticket.datamanager.TravelInfo
import ticket.datamanager.user.UserRealmManager

object MyTicketsAdapterUtils {

    // Splits tickets into those still active and those whose tickets are all annulled
    private fun filtredTickets(
            listToFilter: List<TravelInfo>,
            onlyAnnullables: Boolean
    ): ArrayList<TravelInfo> {

        val annullables: ArrayList<TravelInfo> = ArrayList()
        val list: ArrayList<TravelInfo> = ArrayList()
        for (travelInfo in listToFilter) {
            // A count that is null or not an integer throws here. Entries whose annulled count
            // equals their ticket count go to the annulled list, all others stay active.
            if (Integer.parseInt(travelInfo.numberOfTickets!!) != Integer.parseInt(travelInfo.numTicketsAnulled!!)) {
                list.add(travelInfo)
            } else {
                annullables.add(travelInfo)
            }
        }

        return if (onlyAnnullables) annullables else list

    }

    // Key 1 holds a header entry, key 2 holds a ticket entry
    fun ticketListWithHeader(allTickets: List<TravelInfo>?, activity: Activity): List<Map<Int, Any>> {

        val headedList: ArrayList<Map<Int, Any>> = ArrayList()

        // Null input throws. The list is scanned twice, once for each group.
        val list = filtredTickets(allTickets!!, false)
        val annullables = filtredTickets(allTickets, true)

        var currentMonth = ""
        for (travelInfo in list) {
            // This rewrites the stored date on the TravelInfo itself. What follows the first slash
            // is read as the month and its year.
            travelInfo.travelDate = travelInfo.travelDate!!.replace("-", "/")
            // A header is added only when the month or its year differs from the previous entry's.
            if (currentMonth != travelInfo.travelDate!!.substringAfter("/")) {
                currentMonth = travelInfo.travelDate!!.substringAfter("/")
                headedList.add(mapOf(1 to travelInfo.travelDate!!))
                headedList.add(mapOf(2 to travelInfo))
            } else {
                headedList.add(mapOf(2 to travelInfo))
            }
        }

        // Annulled entries always come last, under one header, and only when the user's setting
        // allows them.
        if (annullables.isNotEmpty()) {
            val user = UserRealmManager.getUser()
            if (user.showCancelledTickets) {
                headedList.add(mapOf(1 to activity.getString(R.string.title_anulados)))

                val aux = ArrayList<Map<Int, Any>>()
                for (travelInfo in annullables) {
                    aux.add(mapOf(2 to travelInfo))
                }
                headedList.addAll(aux)
            }
        }

        return headedList
    }
}
