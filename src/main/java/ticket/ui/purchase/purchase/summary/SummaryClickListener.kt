/*
 * A dialog click listener that, on any button press, asks the presenter to open either the point
 * card dialog or the credit card dialog. Which one it opens is fixed by the constructor that built
 * it.
 */
package ticket.ui.purchase.purchase.summary

import android.content.DialogInterface

import com.garsanor.services.model.user.Card

import kotlin.jvm.internal.Ref

class SummaryClickListener : DialogInterface.OnClickListener {
    // 0: point card dialog, 1: credit card dialog
    val mode: Int
    val ref: Ref.ObjectRef<*>
    val target: Any
    val presenter: SummaryPresenter

    /**
     * Taking a Card sets mode 0, so every click opens the point card dialog.
     */
    constructor(ref: Ref.ObjectRef<*>, target: Card, presenter: SummaryPresenter) {
        mode = 0
        this.ref = ref
        this.target = target
        this.presenter = presenter
    }

    /**
     * Taking a second ObjectRef sets mode 1, so every click opens the credit card dialog.
     */
    constructor(ref: Ref.ObjectRef<*>, target: Ref.ObjectRef<*>, presenter: SummaryPresenter) {
        mode = 1
        this.ref = ref
        this.target = target
        this.presenter = presenter
    }

    /**
     * The dialog and the clicked position are ignored, and any mode other than 0 falls through to
     * the credit card dialog.
     */
    override fun onClick(di: DialogInterface?, position: Int) {
        when (mode) {
            0 -> presenter.pointCardDialog()
            else -> presenter.creditCardDialog()
        }
    }
}
