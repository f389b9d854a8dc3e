/*
 * Routes a dialog click by mode: 0 goes to BookingManager's SMS confirmation, any other value to
 * ChangeTicketsThread; the dialog comes from sharedRef, read at click time.
 */
package ticket.datamanager.booking

import android.app.Dialog
import android.content.DialogInterface

import kotlin.jvm.internal.Ref

import ticket.datamanager.change.ChangeTicketsThread
import ticket.ui.purchase.purchase.summary.SummaryActivity

class SummaryClickListener(val sharedRef: Ref.ObjectRef<*>,
                           val summaryActivity: SummaryActivity, val mode: Int)
    : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> BookingManager.smsDialogConfirm(sharedRef.element as Dialog, summaryActivity)
            else -> ChangeTicketsThread.onSmsDialogClick(sharedRef.element as Dialog?, summaryActivity, dialog, which)
        }
    }
}
