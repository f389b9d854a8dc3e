/*
 * Binds one row of the payment-method list, where each row is a map: a row whose smallest key is 1
 * holds a header label under key 1, and any other row holds a Card under key 2. Header rows show a
 * payment-type title or an "add new card" entry. Card rows show a saved credit card, points card
 * or PayPal account. What appears depends on PurchaseManager.type and, in the change flow, on the
 * payment mode of the first ticket in ChangeTicketsManager.travelToChange. A tap writes the chosen
 * payment into PurchaseManager's shared fields, then either shows the loading dialog and calls
 * PriceManager.recalculatePrice or, for after-sale ancillary payments behind a payment code, goes
 * back. Saved and new credit cards ask for a payment code only when
 * PurchaseManager.userHavePaymentCode is set, while points cards ask for a document number.
 */
package ticket.ui.purchase.purchase.payment.adapter

import android.app.Activity
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.services.model.user.Card
import com.garsanor.services.utils.RSConst
import com.garsanor.wsm.R
import com.garsanor.ticket.R as TicketR
import helpers.SnackbarHelper
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.components.textView.TextView
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.price.PriceManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.AlertManager
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification

/**
 * cards is the adapter's full row list and is only read by checkIfExist. The two flags are passed
 * unchanged to PriceManager.recalculatePrice and AlertManager.newGarsanorCardDialog, and
 * isAncillaryAfterSalePayment also decides whether confirming a payment code goes back instead of
 * recalculating.
 */
class ViewHolderPayment(itemView: View, var activity: Activity, var cards: List<Map<Int, Any>>, var isAncillaryAfterSalePayment: Boolean, var ancillarySelected: Boolean): RecyclerView.ViewHolder(itemView) {

    fun bind(card: Map<Int, Any>) {
        if (ChangeTicketsManager.travelToChange != null) {
            // In a change whose original ticket was paid by card, binding the row at adapter
            // position 3 checks that the ticket's card is still among the saved cards. Because
            // this runs inside bind, it repeats every time that position is rebound. The chain of
            // !! throws if the first ticket or its payment mode is null, and [0] throws on an
            // empty ticket list.
            if (ChangeTicketsManager.travelToChange!!.tickets!![0]!!.modalidadPago!! == RSConst.CTE_FORMAPAGO_TARJETA && adapterPosition == 3) {
                checkIfExist(cards)
            }
        }
        // The smallest key picks the layout: {1: label} is a header and {2: card} is a card row.
        // An empty map gives null, so it falls into the card branch and fails on the cast below.
        when (card.keys.minOrNull()) {
            1 -> {
                // The header value is matched through toString() in order, first against the
                // payment constants and then against localized strings. The first equal value
                // wins, and a label matching none of them leaves the views as they were.
                if (card[1].toString() == Constants.METODO_PAGO_TARJETA_CREDITO) {
                    (itemView.findViewById<TextView>(TicketR.id.default_header_label)).visibility = View.VISIBLE
                    (itemView.findViewById<AppCompatTextView>(TicketR.id.default_header_label_cards)).visibility = View.GONE

                    // Outside the change flow the title is always set. In the change flow it is
                    // set only when the original payment mode equals this literal code, so a
                    // recycled label can keep text from an earlier binding.
                    if (PurchaseManager.type != Listed.TypeTicket.Change.value || ChangeTicketsManager.travelToChange!!.tickets!![0]!!.modalidadPago == "02") {
                        itemView.findViewById<TextView>(TicketR.id.default_header_label).textToPut(activity.getString(R.string.txtCreditCard))
                    }
                } else if (card[1].toString() == Constants.METODO_PAGO_TARJETA_TEMPO) {
                    (itemView.findViewById<TextView>(TicketR.id.default_header_label)).visibility = View.VISIBLE
                    (itemView.findViewById<AppCompatTextView>(TicketR.id.default_header_label_cards)).visibility = View.GONE

                    // Same rule as the credit-card header, checked against its own literal
                    // payment-mode code.
                    if (PurchaseManager.type != Listed.TypeTicket.Change.value || ChangeTicketsManager.travelToChange!!.tickets!![0]!!.modalidadPago == "11") {
                        itemView.findViewById<TextView>(TicketR.id.default_header_label).textToPut(activity.getString(R.string.txtPointCard))
                    }
                } else if (card[1].toString() == Constants.METODO_PAGO_PAYPAL) {
                    (itemView.findViewById<TextView>(TicketR.id.default_header_label)).visibility = View.VISIBLE
                    (itemView.findViewById<AppCompatTextView>(TicketR.id.default_header_label_cards)).visibility = View.GONE

                    // Same rule again for the PayPal header, using its own literal code.
                    if (PurchaseManager.type != Listed.TypeTicket.Change.value || ChangeTicketsManager.travelToChange!!.tickets!![0]!!.modalidadPago == "14") {
                        itemView.findViewById<TextView>(TicketR.id.default_header_label).textToPut(activity.getString(R.string.paypal))
                    }
                } else if (card[1].toString() == activity.getString(R.string.newCreditCard)) {
                    (itemView.findViewById<TextView>(TicketR.id.default_header_label)).visibility = View.GONE
                    (itemView.findViewById<AppCompatTextView>(TicketR.id.default_header_label_cards)).visibility = View.VISIBLE
                    (itemView.findViewById<AppCompatTextView>(TicketR.id.default_header_label_cards)).text = activity.getString(R.string.newCreditCard)

                    // The whole header is clickable and starts the new-card selection, which may
                    // first ask for a payment code.
                    itemView.findViewById<LinearLayout>(TicketR.id.default_header).setOnClickListener {
                        newCardPaymentCodeDialog()
                    }
                } else if (card[1].toString() == activity.getString(R.string.newPointCard)) {
                    (itemView.findViewById<TextView>(TicketR.id.default_header_label)).visibility = View.GONE
                    (itemView.findViewById<AppCompatTextView>(TicketR.id.default_header_label_cards)).visibility = View.VISIBLE
                    (itemView.findViewById<AppCompatTextView>(TicketR.id.default_header_label_cards)).text = activity.getString(R.string.newPointCard)

                    itemView.findViewById<LinearLayout>(TicketR.id.default_header).setOnClickListener {
                        // Points-card registration is handled by AlertManager, which receives both
                        // flags so it can continue the same payment flow.
                        AlertManager.newGarsanorCardDialog(activity, isAncillaryAfterSalePayment, ancillarySelected)
                    }
                }
            }

            else -> {
                // Key 2 must hold a Card. Any other type, or a missing value, throws a cast
                // exception.
                val itemCard = card[2] as Card
                // Recycled holders may still have a max height of 0 from a hidden row, so the
                // height limit is lifted first. The branches below set it back to 0 to collapse a
                // row.
                itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_cards).maxHeight = Int.MAX_VALUE

                // Branch order: a credit card with alias and number, a points card with alias and
                // number, then PayPal with no emptiness check. Anything else collapses the row.
                when {
                    itemCard.type == Constants.METODO_PAGO_TARJETA_CREDITO && isNotEmptyCard(itemCard) -> {
                        // All three card layouts are hidden first so that a recycled holder shows
                        // at most the one layout this branch turns back on.
                        itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_credit_card).visibility = View.GONE
                        itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_garsanor_card).visibility = View.GONE
                        itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_paypal).visibility = View.GONE

                        // In the change flow a saved card is offered only when the original
                        // payment mode string exactly equals the card's type. A null type throws
                        // here.
                        if (PurchaseManager.type == Listed.TypeTicket.Change.value) {
                            if (ChangeTicketsManager.travelToChange!!.tickets!![0]!!.modalidadPago!!.contentEquals(itemCard.type!!)) {
                                itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_credit_card).visibility = View.VISIBLE
                                itemView.findViewById<android.widget.TextView>(TicketR.id.label_credit_card_alias).text = itemCard.alias
                                itemView.findViewById<android.widget.TextView>(TicketR.id.label_credit_card_number).text = itemCard.cardNumber

                                itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_credit_card).setOnClickListener {
                                    savedCardPaymentCodeDialog(itemCard)
                                }
                            } else {
                                // A non-matching card in the change flow is hidden but keeps an
                                // unlimited max height, unlike the collapsed default branch.
                                itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_credit_card).visibility = View.GONE
                                itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_garsanor_card).visibility = View.GONE
                                itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_paypal).visibility = View.GONE
                            }
                        } else if (PurchaseManager.type != Listed.TypeTicket.Change.value) {

                            itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_credit_card).visibility = View.VISIBLE
                            itemView.findViewById<android.widget.TextView>(TicketR.id.label_credit_card_alias).text = itemCard.alias
                            itemView.findViewById<android.widget.TextView>(TicketR.id.label_credit_card_number).text = itemCard.cardNumber

                            // Selecting a saved credit card goes through
                            // savedCardPaymentCodeDialog, which fills PurchaseManager and
                            // recalculates the price.
                            itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_credit_card).setOnClickListener {
                                savedCardPaymentCodeDialog(itemCard)
                            }
                        } else {
                            itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_cards).maxHeight = 0
                        }
                    }

                    itemCard.type == Constants.METODO_PAGO_TARJETA_TEMPO && isNotEmptyCard(itemCard) -> {
                        itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_credit_card).visibility = View.GONE
                        itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_garsanor_card).visibility = View.GONE
                        itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_paypal).visibility = View.GONE

                        // Points cards follow the same change-flow rule: they are shown only when
                        // the ticket's payment mode equals the card type.
                        if (PurchaseManager.type == Listed.TypeTicket.Change.value && ChangeTicketsManager.travelToChange!!.tickets!![0]!!.modalidadPago!!.contentEquals(itemCard.type!!)) {

                            itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_garsanor_card).visibility = View.VISIBLE
                            itemView.findViewById<android.widget.TextView>(TicketR.id.label_point_card_alias).text = itemCard.alias
                            itemView.findViewById<android.widget.TextView>(TicketR.id.label_point_card_number).text = itemCard.cardNumber

                            if (itemCard.balance.isNullOrEmpty().not()) {
                                // The balance is parsed as a decimal and truncated toward zero, so
                                // "125.75" is shown as "125". A non-numeric balance throws
                                // NumberFormatException. An empty balance leaves the points
                                // label's previous text.
                                itemView.findViewById<android.widget.TextView>(TicketR.id.label_point_card_points).text = itemCard.balance?.toBigDecimal()?.toBigInteger().toString()
                            }

                            itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_garsanor_card).setOnClickListener {
                                // Points cards always ask for a document number before the price
                                // is recalculated.
                                documentNumberDialog(itemCard)
                            }

                        } else if (PurchaseManager.type != Listed.TypeTicket.Change.value) {
                            itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_garsanor_card).visibility = View.VISIBLE
                            itemView.findViewById<android.widget.TextView>(TicketR.id.label_point_card_alias).text = itemCard.alias
                            itemView.findViewById<android.widget.TextView>(TicketR.id.label_point_card_number).text = itemCard.cardNumber

                            if (itemCard.balance.isNullOrEmpty().not()) {
                                // Same truncation as in the change flow: "980.4" is shown as
                                // "980".
                                itemView.findViewById<android.widget.TextView>(TicketR.id.label_point_card_points).text = itemCard.balance?.toBigDecimal()?.toBigInteger().toString()
                            }

                            itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_garsanor_card).setOnClickListener {
                                documentNumberDialog(itemCard)
                            }
                        } else {
                            itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_credit_card).visibility = View.GONE
                            itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_garsanor_card).visibility = View.GONE
                            itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_paypal).visibility = View.GONE
                        }
                    }

                    // No isNotEmptyCard check applies here, so a PayPal Card with a null alias is
                    // still shown with an empty alias label.
                    itemCard.type == Constants.METODO_PAGO_PAYPAL -> {
                        itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_credit_card).visibility = View.GONE
                        itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_garsanor_card).visibility = View.GONE
                        itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_paypal).visibility = View.GONE

                        // Unlike the contentEquals checks above, equals on a null payment mode
                        // returns false instead of throwing.
                        if (PurchaseManager.type == Listed.TypeTicket.Change.value && ChangeTicketsManager.travelToChange!!.tickets!![0]!!.modalidadPago.equals(Constants.METODO_PAGO_PAYPAL)) {

                            itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_paypal).visibility = View.VISIBLE
                            itemView.findViewById<android.widget.TextView>(TicketR.id.label_paypal_alias).text = itemCard.alias

                            itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_paypal).setOnClickListener {
                                // PayPal needs no dialog. The alias becomes the localized PayPal
                                // label, and the price is recalculated at once with false as the
                                // second argument, the same as the credit-card paths.
                                PurchaseManager.aliasCardSelected = activity.resources.getString(R.string.paypal)
                                PurchaseManager.typeCardSelected = Constants.METODO_PAGO_PAYPAL

                                LoadingManager.defaultLoading(activity, true, activity.applicationContext.getString(R.string.cargando))
                                PriceManager.recalculatePrice(activity, false, isAncillaryAfterSalePayment, ancillarySelected)
                            }
                        } else if (PurchaseManager.type != Listed.TypeTicket.Change.value) {

                            itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_paypal).visibility = View.VISIBLE
                            itemView.findViewById<android.widget.TextView>(TicketR.id.label_paypal_alias).text = itemCard.alias

                            itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_paypal).setOnClickListener {
                                PurchaseManager.aliasCardSelected = activity.resources.getString(R.string.paypal)
                                PurchaseManager.typeCardSelected = Constants.METODO_PAGO_PAYPAL

                                LoadingManager.defaultLoading(activity, true, activity.applicationContext.getString(R.string.cargando))
                                PriceManager.recalculatePrice(activity, false, isAncillaryAfterSalePayment, ancillarySelected)
                            }
                        } else {
                            itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_cards).maxHeight = 0
                        }
                    }

                    else -> {
                        // Unknown types, and credit or points cards missing an alias or number,
                        // are collapsed to zero height with every layout hidden.
                        itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_cards).maxHeight = 0
                        itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_credit_card).visibility = View.GONE
                        itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_garsanor_card).visibility = View.GONE
                        itemView.findViewById<ConstraintLayout>(TicketR.id.constraint_paypal).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * True only when both alias and cardNumber are non-null and non-empty. A card with alias
     * "Work" and a null number is rejected.
     */
    private fun isNotEmptyCard(card: Card): Boolean {
        return (card.alias.isNullOrEmpty().not() && card.cardNumber.isNullOrEmpty().not())
    }

    /**
     * Header rows (smallest key 1) are skipped so only Card rows are cast and compared. The
     * snackbar appears once, after the whole list has been checked without a match.
     */
    private fun checkIfExist(cards: List<Map<Int, Any>>) {
        var cardExist = false
        cards.forEach {
            if (it.keys.minOrNull() != 1) {
                val itemCard = it[2] as Card
                // Any saved card with a null number or fewer than three characters throws inside
                // compareChangeCard and stops the loop.
                if (compareChangeCard(itemCard)) {
                    cardExist = true
                }
            }
        }

        if (!cardExist) {
            SnackbarHelper.showResourceMessage(activity, R.string.cardDeleted, "activity.getString(R.string.cardDeleted)", SnackbarNotification, activity)
        }
    }

    // Compares the last three digits of the ticket's card and the given card
    private fun compareChangeCard(itemCard: Card): Boolean {
        // substring(length - 3) keeps the last three characters: "4000123412341234" gives "234". A
        // number shorter than three characters makes the start index negative and throws
        // StringIndexOutOfBoundsException.
        val changeCardLastNumbers = ChangeTicketsManager.travelToChange!!.tickets!![0]!!.creditCardNumber!!.substring(ChangeTicketsManager.travelToChange!!.tickets!![0]!!.creditCardNumber!!.length - 3)
        val itemCardLastNumbers = itemCard.cardNumber!!.substring(itemCard.cardNumber!!.length - 3)

        return changeCardLastNumbers == itemCardLastNumbers
    }

    /**
     * Asks for the document number linked to a points card. On accept with text, it stores the
     * document, card number, alias, balance and type, clears both SMS fields, shows the loading
     * dialog and recalculates with true as the second argument, the only path that passes true.
     * Empty input just dismisses the dialog.
     */
    fun documentNumberDialog(itemCard: Card) {
        val builder = AlertManager.inputDialogDefault(
            itemView.resources.getString(R.string.documentGarsanorPlus),
            itemView.resources.getString(R.string.documentNumberHint),
            null,
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
            20,
            activity, ""
        )

        // dialogToShow is a captured var, so the accept listener reads it when clicked and sees
        // the later reassignment. The EditText is therefore looked up in the dialog that is
        // actually shown.
        var dialogToShow: AlertDialog
        val dialog = builder.create()
        dialogToShow = dialog
        dialog.window!!.setBackgroundDrawableResource(R.drawable.round_blank)

        // The button must be added before the final create(), because a dialog built earlier does
        // not get it.
        builder.setPositiveButton(R.string.alertAccept) { _, _ ->
            if (dialogToShow.findViewById<EditText>(TicketR.id.first_edittext)!!.text.toString().isNotEmpty()) {
                PurchaseManager.pointCardDocumentWrote = dialogToShow.findViewById<EditText>(TicketR.id.first_edittext)!!.text.toString()
                PurchaseManager.cardCode = itemCard.cardNumber
                PurchaseManager.aliasCardSelected = itemCard.alias
                PurchaseManager.pointsCardSelected = itemCard.balance
                PurchaseManager.typeCardSelected = itemCard.type
                // Clearing the SMS key and code removes values left over from an earlier payment
                // attempt before the new recalculation.
                PurchaseManager.smsKeyArrived = ""
                PurchaseManager.smsCode = ""

                LoadingManager.defaultLoading(activity, true, activity.applicationContext.getString(R.string.cargando))

                PriceManager.recalculatePrice(activity, true, isAncillaryAfterSalePayment, ancillarySelected)
            } else {
                dialogToShow.dismiss()
            }
        }

        // This second dialog is the one shown. It is built after the positive button was added to
        // the builder.
        dialogToShow = builder.create()

        dialogToShow.show()
    }

    /**
     * With a payment code configured, the card is committed only after a non-empty code is
     * entered. Without one, it is committed straight away.
     */
    fun savedCardPaymentCodeDialog(itemCard: Card) {
        if (PurchaseManager.userHavePaymentCode) {
            val builder = AlertManager.inputDialogDefault(
                itemView.resources.getString(R.string.pagoCodigoGarsanorPIN),
                itemView.resources.getString(R.string.accesCodigoTransaccionPINMessage),
                itemView.resources.getString(R.string.allowedOnlyNumbers),
                InputType.TYPE_TEXT_VARIATION_PASSWORD,
                4,
                activity,
                activity.resources.getString(R.string.pagoCodigoGarsanorPIN)
            )

            var dialogToShow: AlertDialog
            val dialog = builder.create()
            dialogToShow = dialog
            dialog.window!!.setBackgroundDrawableResource(R.drawable.round_blank)

            builder.setPositiveButton(R.string.alertAccept) { _, _ ->
                if (dialogToShow.findViewById<EditText>(TicketR.id.first_edittext)!!.text.toString().isNotEmpty()) {
                    PurchaseManager.paymentCodeWrote = dialogToShow.findViewById<EditText>(TicketR.id.first_edittext)!!.text.toString()

                    PurchaseManager.aliasCardSelected = itemCard.alias
                    PurchaseManager.typeCardSelected = itemCard.type
                    PurchaseManager.expirationDateSelected = itemCard.expireDate
                    PurchaseManager.selectedCardReference = itemCard.reference
                    // isNewCreditCard is reset so a saved card is paid through its reference
                    // rather than as a new card.
                    PurchaseManager.isNewCreditCard = false
                    PurchaseManager.smsKeyArrived = ""
                    PurchaseManager.smsCode = ""

                    // For after-sale ancillary payments the selection is stored in PurchaseManager
                    // and the activity goes back instead of recalculating here.
                    if (isAncillaryAfterSalePayment.not()) {
                        LoadingManager.defaultLoading(activity, true, activity.applicationContext.getString(R.string.cargando))
                        PriceManager.recalculatePrice(activity, false, isAncillaryAfterSalePayment, ancillarySelected)
                    } else {
                        activity.onBackPressed()
                    }
                } else {
                    dialogToShow.dismiss()
                }
            }

            // Built after the button was added, for the same reason as in documentNumberDialog.
            dialogToShow = builder.create()

            dialogToShow.show()
        } else {
            // The no-code path sets the same card fields but leaves paymentCodeWrote and the SMS
            // fields untouched. It always recalculates, whatever isAncillaryAfterSalePayment is.
            PurchaseManager.aliasCardSelected = itemCard.alias
            PurchaseManager.typeCardSelected = itemCard.type
            PurchaseManager.expirationDateSelected = itemCard.expireDate
            PurchaseManager.selectedCardReference = itemCard.reference
            PurchaseManager.isNewCreditCard = false

            LoadingManager.defaultLoading(activity, true, activity.applicationContext.getString(R.string.cargando))
            PriceManager.recalculatePrice(activity, false, isAncillaryAfterSalePayment, ancillarySelected)
        }
    }

    /**
     * Same code-prompt structure as savedCardPaymentCodeDialog, but it selects a card to be
     * entered later rather than a stored one.
     */
    fun newCardPaymentCodeDialog(){
        if (PurchaseManager.userHavePaymentCode) {
            val builder = AlertManager.inputDialogDefault(
                activity.resources.getString(R.string.pagoCodigoGarsanorPIN),
                activity.resources.getString(R.string.accesCodigoTransaccionPINMessage),
                activity.resources.getString(R.string.allowedOnlyNumbers),
                InputType.TYPE_TEXT_VARIATION_PASSWORD,
                4,
                activity,
                activity.resources.getString(R.string.pagoCodigoGarsanorPIN)
            )

            var dialogToShow: AlertDialog
            val dialog = builder.create()
            dialogToShow = dialog
            dialog.window!!.setBackgroundDrawableResource(R.drawable.round_blank)

            builder.setPositiveButton(R.string.alertAccept) { _, _ ->
                if (dialogToShow.findViewById<EditText>(TicketR.id.first_edittext)!!.text.toString().isNotEmpty()) {
                    PurchaseManager.paymentCodeWrote = dialogToShow.findViewById<EditText>(TicketR.id.first_edittext)!!.text.toString()

                    PurchaseManager.aliasCardSelected = activity.resources.getString(R.string.newCreditCard)
                    PurchaseManager.typeCardSelected = Constants.METODO_PAGO_TARJETA_CREDITO
                    // The new-card flag together with a null reference marks that no stored card
                    // backs this payment.
                    PurchaseManager.isNewCreditCard = true
                    PurchaseManager.selectedCardReference = null

                    // After-sale ancillary payments again go back instead of recalculating.
                    if (isAncillaryAfterSalePayment.not()) {
                        LoadingManager.defaultLoading(activity, true, activity.applicationContext.getString(R.string.cargando))
                        PriceManager.recalculatePrice(activity, false, isAncillaryAfterSalePayment, ancillarySelected)
                    } else {
                        activity.onBackPressed()
                    }
                } else {
                    dialogToShow.dismiss()
                }
            }

            dialogToShow = builder.create()

            dialogToShow.show()
        } else {
            // Without a payment code the same new-card fields are set and the price is
            // recalculated whatever isAncillaryAfterSalePayment is.
            PurchaseManager.aliasCardSelected = activity.resources.getString(R.string.newCreditCard)
            PurchaseManager.typeCardSelected = Constants.METODO_PAGO_TARJETA_CREDITO
            PurchaseManager.isNewCreditCard = true
            PurchaseManager.selectedCardReference = null

            PriceManager.recalculatePrice(activity, false, isAncillaryAfterSalePayment, ancillarySelected)
        }
    }
}
