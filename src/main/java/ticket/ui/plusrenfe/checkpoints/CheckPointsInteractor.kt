/*
 * Builds the request map for a points check and passes it, with the presenter's activity, to
 * PlusGarsanorManager. presenter must be assigned beforehand, which CheckPointsPresenter.bindView
 * does.
 */
package ticket.ui.plusrenfe.checkpoints

import ticket.app.constants.Constants
import ticket.datamanager.plusrenfe.PlusGarsanorManager
import javax.inject.Inject

class CheckPointsInteractor @Inject constructor(
) {
    lateinit var presenter: CheckPointsPresenter

    fun checkPoints(cardNumber: String, document: String) {
        // Empty input sends nothing and reports nothing back.
        if (cardNumber.length > 0 && document.length > 0) {
            val dataMap = HashMap<String, String>()
            dataMap.put("flow", Constants.FLOW_CHECK_PONINTS)
            dataMap.put("cardNumber", cardNumber)
            dataMap.put("document", document)

            PlusGarsanorManager.checkPoints(
                activity = presenter.activity,
                cardInfo = dataMap
            )
        }
    }
}
