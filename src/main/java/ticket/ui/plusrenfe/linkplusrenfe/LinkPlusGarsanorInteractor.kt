/*
 * Sends the link request when both numbers are non-empty, putting them in a map under cardNumber
 * and ticketNumber and passing it with the presenter's activity to PlusGarsanorManager. The
 * presenter must first be set by bindView.
 */
package ticket.ui.plusrenfe.linkplusrenfe

import javax.inject.Inject
import ticket.datamanager.plusrenfe.PlusGarsanorManager

class LinkPlusGarsanorInteractor @Inject constructor() {

    public lateinit var presenter: LinkPlusGarsanorPresenter

    public fun linkPlusGarsanor(cardNumber: String, ticketNumber: String){

        if(cardNumber.isNotEmpty() && ticketNumber.isNotEmpty()){
            var queryParams: HashMap<String, String> = HashMap()
            queryParams.put("cardNumber", cardNumber)
            queryParams.put("ticketNumber", ticketNumber)

            PlusGarsanorManager.linkPlusGarsanor(presenter.activity, queryParams)
        }
    }
}
