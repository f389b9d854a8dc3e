/*
 * Writes the outbound fare code and occupancy code for a train class into the shared
 * ChangeTicketsManager state. Every occupation of the class is visited, and each one overwrites
 * the same two fields, so the last occupation decides the stored values.
 */
@file:JvmName("ChangeSelectorFareAdapterKt")

package ticket.ui.purchase.change.adapter

import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.trains.model.rest.ClassTrainModel

// Stores the fare code of each occupation; unavailable ones (and "ME" for fewer than four places) fall back to "CR"
internal fun setFareCodeAndOccupancy(item: ClassTrainModel) {
    // Below four places, an ME occupation goes to the fallback branch even when its first fare is
    // available.
    if (ChangeTicketsManager.placesNumber!!.toInt() < 4){
        item.ocupations?.forEach {
            // Only the first fare of each occupation is checked for availability.
            if (it.ocupationCode!! != "ME" && it.fares!![0].availability != "NO") {
                ChangeTicketsManager.fareCodeGoSelected = it.fares!![0].fareCode ?: ""
                ChangeTicketsManager.occupancyGoCode = it.ocupationCode
            }
            else {
                // The fare code still comes from the first fare; only the occupancy is replaced by
                // CR.
                ChangeTicketsManager.fareCodeGoSelected = it.fares?.get(0)?.fareCode ?: ""
                ChangeTicketsManager.occupancyGoCode = "CR"
            }

        }
    }

    else {
        item.ocupations?.forEach {
            if(it.fares!![0].availability != "NO") {
                ChangeTicketsManager.fareCodeGoSelected = it.fares!![0].fareCode ?: ""
                ChangeTicketsManager.occupancyGoCode = it.ocupationCode
            }
            else {
                ChangeTicketsManager.fareCodeGoSelected = it.fares!![0].fareCode ?: ""
                ChangeTicketsManager.occupancyGoCode = "CR"
            }
        }
    }
}
