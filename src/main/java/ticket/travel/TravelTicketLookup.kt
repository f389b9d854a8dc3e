package ticket.travel

import ticket.datamanager.change.ChangeTicketsManager

/**
 * Búsqueda de billetes dentro del viaje cargado en [ChangeTicketsManager].
 */
object TravelTicketLookup {

    /**
     * Devuelve el billete en la posición [position] del viaje actualmente cargado en
     * [manager] ([ChangeTicketsManager.travelToChange]).
     *
     * @throws NullPointerException si el viaje, su lista de billetes o el billete
     *   en esa posición son nulos.
     */
    @JvmStatic
    fun getTicketAt(manager: ChangeTicketsManager, position: Int): Any =
        manager.travelToChange!!.tickets!![position]!!

}
