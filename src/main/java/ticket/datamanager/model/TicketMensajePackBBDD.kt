/*
 * A Realm record holding only the message text taken from a TicketMensajePack.
 */
package ticket.datamanager.model

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class TicketMensajePackBBDD: RealmModel {

    private var mensajes: String? = null

    /**
     * Builds a new record and leaves the receiver untouched; a null pack yields a record whose
     * mensajes is null.
     */
    fun convertTicketMensajeIntoBBDD(mensajes: TicketMensajePack?): TicketMensajePackBBDD {
        val ticketMensajePackBBDD = TicketMensajePackBBDD()

        ticketMensajePackBBDD.mensajes = mensajes?.mensajes

        return ticketMensajePackBBDD

    }

    fun getMensajes(): String? {return mensajes}

    fun setMensajes(mensajes: String?) { this.mensajes = mensajes}

}
