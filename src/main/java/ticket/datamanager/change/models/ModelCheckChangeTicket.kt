/*
 * Pairs one ticket string with its nullable availability flag.
 */
package ticket.datamanager.change.models

class ModelCheckChangeTicket {

    var ticket: String? = null
    var available: Boolean? = null
}
