/*
 * Holds an injected UserApi and a presenter reference assigned after construction.
 */
package ticket.ui.purchase.purchase.trainselector

import javax.inject.Inject
import ticket.app.api.UserApi

class TrainSelectorInteractor  @Inject constructor(){

    lateinit var presenter: TrainSelectorPresenter

    @Inject
    lateinit var userApi : UserApi
}
