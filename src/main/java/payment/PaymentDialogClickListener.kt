package payment

import android.content.DialogInterface
import com.garsanor.services.model.user.Card
import kotlin.jvm.internal.Ref
import ticket.ui.purchase.purchase.payment.adapter.ViewHolderPayment

class PaymentDialogClickListener(
        val resultRef : Ref.ObjectRef<*>,
        val card: Card,
        val viewHolder: ViewHolderPayment,
        val option : Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Option 0 opens the document number dialog; every other value, including negatives, opens
        // the saved card code dialog.
        when(option) {
            0-> {
                viewHolder.documentNumberDialog(card)
            } else-> {
            viewHolder.savedCardPaymentCodeDialog(card)
        }
        }
    }
}
