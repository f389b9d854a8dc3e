package ticket.travel

import ticket.datamanager.change.ChangeTicketsManager

/**
 * Búsqueda de billetes dentro del viaje cargado en [ChangeTicketsManager].
 */
object TravelTicketLookup {

    /**
     * Devuelve el billete en la posición [i] del viaje actualmente cargado en
     * [manager] ([ChangeTicketsManager.travelToChange]).
     *
     * @throws NullPointerException si el viaje, su lista de billetes o el billete
     *   en esa posición son nulos.
     */
    @JvmStatic
    fun getTicketAt(manager: ChangeTicketsManager, i: Int): Any =
        manager.travelToChange!!.tickets!![i]!!

}
