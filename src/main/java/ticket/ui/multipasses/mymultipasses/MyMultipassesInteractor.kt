/*
 * Holds a presenter reference, set by MyMultipassesPresenter.bindView, and nothing else.
 */
package ticket.ui.multipasses.mymultipasses

import javax.inject.Inject

class MyMultipassesInteractor @Inject constructor() {

    lateinit var presenter: MyMultipassesPresenter

}
