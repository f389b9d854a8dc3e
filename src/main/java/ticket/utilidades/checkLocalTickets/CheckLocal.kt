/*
 * Drops locally stored tickets that no longer appear in the list from the API, matching by
 * TravelInfo equality and deleting by purchase code.
 */
package ticket.utilidades.checkLocalTickets

import ticket.datamanager.TravelInfo
import ticket.datamanager.mytickets.TicketsRealmManager

object CheckLocal
{

    fun checkTicket(allTickets: List<TravelInfo>?)
    {
        //Check if the ticket inside the API is in Local
        if (TicketsRealmManager.getTickets()?.isNotEmpty() == true && allTickets?.isNotEmpty() == true)
        {
            TicketsRealmManager.getTickets()?.forEach { ticketReal ->
                if (!allTickets.contains(ticketReal))
                {
                    TicketsRealmManager.removeTicket(ticketReal.purchaseTicketCode)
                }
            }
        }
    }
}
