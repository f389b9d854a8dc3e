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
    override fun onClick(di: DialogInterface?, i: Int) {
        // Option 0 confirms the document number; every other value, including negatives, falls
        // through to confirming the saved card code.
        when(option) {
            0-> {
                ViewHolderPayment.onDocumentNumberConfirm(resultRef, card, viewHolder, di, i)
            } else-> {
            ViewHolderPayment.onSavedCardCodeConfirm(resultRef, card, viewHolder, di, i)
        }
        }
    }
}
