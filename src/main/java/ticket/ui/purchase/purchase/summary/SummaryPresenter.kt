/*
 * Drives the purchase summary screen of a SummaryActivity. It reads and writes shared state held
 * in PurchaseManager, ChangeTicketsManager, TicketInfoManager, MovilPayManager and
 * AncillaryManager, and shows that state in the views of summary_payment_include and
 * summary_price_include. bindView must run first, because every other method reaches views through
 * the lateinit activity, and the interactor calls back into this presenter. cardSelected and
 * setChangePaymentMethod redraw the payment panel from typeCardSelected, and checkPaymentMethod
 * and setChangePaymentMethod switch the next button on or off. Pressing that button runs
 * nextButtonAction, which may first ask for graphical seat selection and then goes through
 * nextActions and buyActions to the terms dialog with the matching purchase, change, PayPal or QR
 * action.
 */
package ticket.ui.purchase.purchase.summary

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.services.model.user.Card
import com.garsanor.services.utils.Util
import com.garsanor.ticket.R as TicketR
import com.garsanor.wsm.R
import javax.inject.Inject
import kotlin.math.roundToInt
import ticket.app.constants.Constants
import ticket.components.button.Button
import ticket.datamanager.TravelInfo
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.graphicalselection.GraphicalSelectionManager
import ticket.datamanager.graphicalselection.threads.GraphicalSelectionThread
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.price.PriceManager
import ticket.datamanager.ticket.TicketInfoManager
import ticket.datamanager.user.UserRealmManager
import ticket.datamanager.user.model.CardUserBean
import ticket.datamanager.user.model.GetUserCardsOutBean
import ticket.travel.TravelTicketLookup
import ticket.ui.ancillary.AncillaryManager
import ticket.ui.movilpay.MovilPayManager
import ticket.ui.movilpay.adapter.SummaryQRAdapter
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.summary.adapter.SummaryAdapter
import ticket.utilidades.AlertManager
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification

/**
 * Built by injection with an empty constructor. Apart from the activity, the interactor and
 * verificatorQR, the state it reads and writes is kept in the manager objects it calls, not in
 * this instance.
 */
class SummaryPresenter @Inject constructor() {

    /**
     * Set only by bindView. Any method that runs before bindView throws, because this lateinit
     * property is still uninitialised.
     */
    lateinit var activity: SummaryActivity

    /**
     * Injected. bindView points its presenter back at this object so it can call into it. The
     * interactor also supplies lorlavanApi and buyQR.
     */
    @Inject
    lateinit var interactor: SummaryInteractor

    /**
     * When true, nextActions skips the card branches (unless the PIN prompt applies) and buys
     * through interactor.buyQR behind the terms dialog. updateTotalPrice takes its own parameter
     * with the same name, which shadows this field inside that method.
     */
    var verificatorQR: Boolean = false

    /**
     * Has to run before any method that touches views. Calling it again with another activity
     * moves both this presenter's activity and the interactor's presenter reference to the new
     * screen.
     */
    fun bindView(activity: SummaryActivity, verificator: Boolean) {
        this.activity = activity
        interactor.presenter = this
        verificatorQR = verificator
    }

    /**
     * Fills the passenger list from MovilPayManager.paymentOut instead of
     * PurchaseManager.fareTravelers. It also seeds the purchase fields: the place count from numT,
     * "0" children under four, an empty go date, and the class code from stOriC (empty when that
     * is null). With no paymentOut it returns at once, and the list gets neither a layout manager
     * nor an adapter.
     */
    fun initAdapterQR() {
        if(MovilPayManager.paymentOut == null) {
            return
        }
        PurchaseManager.placesNumber = MovilPayManager.paymentOut!!.numT.toString()
        PurchaseManager.numberChildsUnderFour = "0"
        PurchaseManager.goDate = ""
        PurchaseManager.classCodeGoSelected = MovilPayManager.paymentOut!!.stOriC ?: ""
        activity.findViewById<RecyclerView>(TicketR.id.passenger_summary_list).layoutManager = LinearLayoutManager(activity)
        activity.findViewById<RecyclerView>(TicketR.id.passenger_summary_list).adapter = SummaryQRAdapter(travelers = MovilPayManager.paymentOut!!.tcks)
    }

    /**
     * Redraws the payment panel from PurchaseManager.typeCardSelected and aliasCardSelected. Each
     * recognised type shows one of the credit card, points card or PayPal blocks with the alias
     * and hides the other blocks and the method picker. A null, empty or unknown type shows the
     * picker and hides all three blocks. The next button is left alone here; checkPaymentMethod
     * handles it.
     */
    fun cardSelected() {
        // Null and empty both count as no selection, which sends control to the last branch
        // whatever the constants hold.
        val verificadorTypeCard = PurchaseManager.typeCardSelected != null && !PurchaseManager.typeCardSelected!!.isEmpty()

        if (verificadorTypeCard && PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_CREDITO) {
            // The nested helper calls run innermost first, and each next findViewById runs on what
            // the previous call returns. The visibilities passed are GONE for the picker, the
            // points block and the PayPal block, then VISIBLE for the credit card block; only
            // after that is the alias written.
            SummaryViewHelper.setVisibilityAndFindView(SummaryViewHelper.setVisibilityAndFindView(SummaryViewHelper.setVisibilityAndFindView(SummaryViewHelper.setVisibilityAndFindView(activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_method_payment), View.GONE, this, TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_points_card_selected), View.GONE, this, TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_paypal_selected), View.GONE, this, TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_credit_card_selected), View.VISIBLE, this, TicketR.id.summary_payment_include).findViewById<TextView>(TicketR.id.credit_card_alias_selected).text = PurchaseManager.aliasCardSelected
            // The remember checkbox appears only for a card entered in this purchase. Its listener
            // copies the checked state into rememberCreditCard on each tap, so the flag keeps its
            // earlier value until the user touches the box.
            if (PurchaseManager.isNewCreditCard) {
                activity.findViewById<CheckBox>(TicketR.id.check_remember_credit_card).visibility = View.VISIBLE
                activity.findViewById<CheckBox>(TicketR.id.check_remember_credit_card).setOnClickListener {
                    PurchaseManager.rememberCreditCard = activity.findViewById<CheckBox>(TicketR.id.check_remember_credit_card).isChecked
                }
            } else {
                activity.findViewById<CheckBox>(TicketR.id.check_remember_credit_card).visibility = View.GONE
            }
        } else if (verificadorTypeCard && PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_TEMPO) {
            activity.findViewById<CheckBox>(TicketR.id.check_remember_credit_card).visibility = View.GONE
            SummaryViewHelper.setVisibilityAndFindView(SummaryViewHelper.setVisibilityAndFindView(SummaryViewHelper.setVisibilityAndFindView(SummaryViewHelper.setVisibilityAndFindView(activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_method_payment), View.GONE, this, TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_credit_card_selected), View.GONE, this, TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_paypal_selected), View.GONE, this, TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_points_card_selected), View.VISIBLE, this, TicketR.id.summary_payment_include).findViewById<TextView>(TicketR.id.label_point_card_number_selected).text = PurchaseManager.aliasCardSelected
            // The balance label shows only when pointsCardSelected is not exactly empty. The value
            // is cut to a whole number without rounding, so 1234.75 shows as 1234. A value that is
            // not a number makes toBigDecimal throw.
            if (PurchaseManager.pointsCardSelected != "") {
                activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<TextView>(TicketR.id.label_point_card_points_selected).visibility = View.VISIBLE
                activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<TextView>(TicketR.id.label_point_card_points_selected).text = PurchaseManager.pointsCardSelected?.toBigDecimal()?.toBigInteger().toString()
            } else {
                activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<TextView>(TicketR.id.label_point_card_points_selected).visibility = View.GONE
            }
        } else if (verificadorTypeCard && PurchaseManager.typeCardSelected == Constants.METODO_PAGO_PAYPAL) {
            activity.findViewById<CheckBox>(TicketR.id.check_remember_credit_card).visibility = View.GONE
            // The alias goes into a view with the credit_card_alias_selected id, the same id the
            // credit card branch writes to.
            SummaryViewHelper.setVisibilityAndFindView(SummaryViewHelper.setVisibilityAndFindView(SummaryViewHelper.setVisibilityAndFindView(SummaryViewHelper.setVisibilityAndFindView(activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_method_payment), View.GONE, this, TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_points_card_selected), View.GONE, this, TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_credit_card_selected), View.GONE, this, TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_paypal_selected), View.VISIBLE, this, TicketR.id.summary_payment_include).findViewById<TextView>(TicketR.id.credit_card_alias_selected).text = PurchaseManager.aliasCardSelected
        } else {
            activity.findViewById<CheckBox>(TicketR.id.check_remember_credit_card).visibility = View.GONE
            // With no recognised type, the picker is shown and the credit card and points blocks
            // are hidden in this chain; the PayPal block is hidden by the line below.
            SummaryViewHelper.setVisibilityAndFindView(SummaryViewHelper.setVisibilityAndFindView(activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_method_payment), View.VISIBLE, this, TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_credit_card_selected), View.GONE, this, TicketR.id.summary_payment_include).findViewById<ConstraintLayout>(TicketR.id.constraint_points_card_selected).visibility = View.GONE
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<ConstraintLayout>(TicketR.id.constraint_paypal_selected).visibility = View.GONE
        }

    }

    /**
     * Enables the next button only when both the payment type and the card alias are non-null and
     * non-empty. Otherwise the button is restyled off and its click listener is replaced with one
     * that does nothing.
     */
    fun checkPaymentMethod() {
        if (PurchaseManager.typeCardSelected != null && !PurchaseManager.typeCardSelected!!.isEmpty() && PurchaseManager.aliasCardSelected != null && !PurchaseManager.aliasCardSelected!!.isEmpty()) {
            enableNextButton()
        } else {
            disableNextButton()
        }
    }

    /**
     * Used when an existing trip fixes the payment method. The type and the card number come from
     * the first ticket of TicketInfoManager.travelBean when the purchase type is aftersale, and
     * from ChangeTicketsManager.travelToChange otherwise. Both sources and their first ticket are
     * force-unwrapped, so the matching manager must be filled before this runs.
     */
    fun setChangePaymentMethod() {
        // A null purchase type counts as not aftersale, so it reads the change trip.
        val travelToChange: TravelInfo = if (PurchaseManager.type == null || PurchaseManager.type != Listed.TypeTicket.aftersale.value) {
            ChangeTicketsManager.travelToChange!!
        } else {
            TicketInfoManager.travelBean!!
        }
        // The payment method can't be changed here, so its selector does nothing
        SummaryViewHelper.setVisibilityAndFindView(SummaryViewHelper.setVisibilityAndFindView(SummaryViewHelper.setVisibilityAndFindView(SummaryViewHelper.setVisibilityAndFindView(activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_method_payment), View.GONE, this, TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_credit_card_selected), View.GONE, this, TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_paypal_selected), View.GONE, this, TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_points_card_selected), View.GONE, this, TicketR.id.summary_payment_include).findViewById<ConstraintLayout>(TicketR.id.payment_method_constraint).setOnClickListener { }
        // Overwrites any earlier selection with the first ticket's modalidadPago. The branches
        // below, and later nextActions and updateTotalPrice, follow this value.
        PurchaseManager.typeCardSelected = travelToChange.tickets!![0]!!.modalidadPago
        // Unlike cardSelected, each recognised type here also enables the next button, because the
        // method comes from the ticket. The credit card and points blocks show the ticket's
        // creditCardNumber, not PurchaseManager's alias.
        if (PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_CREDITO) {
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<ConstraintLayout>(TicketR.id.constraint_method_payment).visibility = View.GONE
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<ConstraintLayout>(TicketR.id.constraint_credit_card_selected).visibility = View.VISIBLE
            SummaryViewHelper.setVisibilityAndFindView(activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_points_card_selected), View.GONE, this, TicketR.id.summary_payment_include).findViewById<TextView>(TicketR.id.credit_card_alias_selected).text = travelToChange.tickets!![0]!!.creditCardNumber
            if (PurchaseManager.isNewCreditCard) {
                activity.findViewById<CheckBox>(TicketR.id.check_remember_credit_card).visibility = View.VISIBLE
                activity.findViewById<CheckBox>(TicketR.id.check_remember_credit_card).setOnClickListener {
                    PurchaseManager.rememberCreditCard = activity.findViewById<CheckBox>(TicketR.id.check_remember_credit_card).isChecked
                }
            } else {
                activity.findViewById<CheckBox>(TicketR.id.check_remember_credit_card).visibility = View.GONE
            }
            enableNextButton()
        } else if (PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_TEMPO) {
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<ConstraintLayout>(TicketR.id.constraint_method_payment).visibility = View.GONE
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<ConstraintLayout>(TicketR.id.constraint_credit_card_selected).visibility = View.GONE
            SummaryViewHelper.setVisibilityAndFindView(activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_points_card_selected), View.VISIBLE, this, TicketR.id.summary_payment_include).findViewById<TextView>(TicketR.id.label_point_card_number_selected).text = travelToChange.tickets!![0]!!.creditCardNumber
            // The points label is blanked, because only the card number is read from the ticket.
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<TextView>(TicketR.id.label_point_card_points_selected).text = ""
            enableNextButton()
        } else if (PurchaseManager.typeCardSelected != null && !PurchaseManager.typeCardSelected!!.isEmpty() && PurchaseManager.typeCardSelected == Constants.METODO_PAGO_PAYPAL) {
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<ConstraintLayout>(TicketR.id.constraint_method_payment).visibility = View.GONE
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<ConstraintLayout>(TicketR.id.constraint_points_card_selected).visibility = View.GONE
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<ConstraintLayout>(TicketR.id.constraint_credit_card_selected).visibility = View.GONE
            // For PayPal the text comes from PurchaseManager.aliasCardSelected, not from the
            // ticket.
            SummaryViewHelper.setVisibilityAndFindView(activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById(TicketR.id.constraint_paypal_selected), View.VISIBLE, this, TicketR.id.summary_payment_include).findViewById<TextView>(TicketR.id.credit_card_alias_selected).text = PurchaseManager.aliasCardSelected
            enableNextButton()
        } else {
            // An unknown or missing modalidadPago shows the picker and leaves the next button in
            // whatever state it already had.
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<ConstraintLayout>(TicketR.id.constraint_method_payment).visibility = View.VISIBLE
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<ConstraintLayout>(TicketR.id.constraint_credit_card_selected).visibility = View.GONE
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<ConstraintLayout>(TicketR.id.constraint_points_card_selected).visibility = View.GONE
        }
    }

    /**
     * A new credit card goes to actionLorlavan whatever the ticket type, and Change always goes to
     * changeAction. Booking and aftersale then split on selectedCardReference: empty or null goes
     * to buyAction, and non-empty goes to actionLorlavan. For any other type nothing happens.
     */
    fun buyActions() {
        when {
            PurchaseManager.isNewCreditCard -> AlertManager.termsDialog(activity, PurchaseManager.actionLorlavan(activity, interactor.lorlavanApi))
            PurchaseManager.type != null && PurchaseManager.type == Listed.TypeTicket.Change.value -> AlertManager.termsDialog(activity, PurchaseManager.changeAction(activity))
            // This check has to stay before the Booking branch with a non-empty reference, because
            // "WRONG" is non-empty and would otherwise reach actionLorlavan. Branches are tried in
            // order and the first match wins.
            PurchaseManager.type != null && PurchaseManager.type == Listed.TypeTicket.Booking.value && PurchaseManager.selectedCardReference == "WRONG" -> SnackbarNotification.info(activity, activity.getString(R.string.errorReference))
            // The action method is called while this branch is evaluated, and its return value is
            // handed to termsDialog. nextActions passes a DialogInterface.OnClickListener in the
            // same position.
            PurchaseManager.type != null && (PurchaseManager.type == Listed.TypeTicket.Booking.value && (PurchaseManager.selectedCardReference == null || PurchaseManager.selectedCardReference!!.isEmpty())) -> AlertManager.termsDialog(activity, PurchaseManager.buyAction(activity))
            PurchaseManager.type != null && (PurchaseManager.type == Listed.TypeTicket.aftersale.value && (PurchaseManager.selectedCardReference == null || PurchaseManager.selectedCardReference!!.isEmpty())) -> AlertManager.termsDialog(activity, PurchaseManager.buyAction(activity))
            PurchaseManager.type != null && (PurchaseManager.type == Listed.TypeTicket.Booking.value && (PurchaseManager.selectedCardReference != null && !PurchaseManager.selectedCardReference!!.isEmpty())) -> AlertManager.termsDialog(activity, PurchaseManager.actionLorlavan(activity, interactor.lorlavanApi))
            PurchaseManager.type != null && (PurchaseManager.type == Listed.TypeTicket.aftersale.value && (PurchaseManager.selectedCardReference != null && !PurchaseManager.selectedCardReference!!.isEmpty())) -> AlertManager.termsDialog(activity, PurchaseManager.actionLorlavan(activity, interactor.lorlavanApi))
        }
    }

    /**
     * Marks the purchase as aftersale, then searches the user's cards for one whose number ends in
     * the same two digits as the aftersale ticket's card. Each match overwrites cardAfterSale, so
     * the last match in the filtered list wins. A found card opens the document dialog for
     * METODO_PAGO_TARJETA_TEMPO and the PIN dialog for any other type. No card shows a snackbar.
     * When existsCards is false, nothing is shown at all.
     */
    fun loadCardAfterSale(cardsOutBean: GetUserCardsOutBean) {
        PurchaseManager.type = Listed.TypeTicket.aftersale.value
        if (existsCards(cardsOutBean)) {
            filterUserCardList(cardsOutBean.userCards).forEach {
                if (compareAfterSaleCard(it)) TicketInfoManager.cardAfterSale = it
            }
            if (TicketInfoManager.cardAfterSale != null) {
                // PurchaseManager.typeCardSelected must be non-null at this point, or the
                // force-unwrap throws.
                if (PurchaseManager.typeCardSelected!! == Constants.METODO_PAGO_TARJETA_TEMPO) {
                    pointCardDialog()
                } else {
                    creditCardDialog()
                }
            } else {
                SnackbarNotification.info(activity, activity.getString(R.string.alertaCambioSinTarjeta))
            }
        }
    }

    /**
     * Handles the card list for a ticket change and sets the purchase type to Change first. A null
     * response asks the user to try later. A response with no cards, when no stored cards exist
     * either, shows its errorDescription or the same try-later text. Otherwise the matching card
     * is found as in loadCardAfterSale but stored in ChangeTicketsManager.cardToTravelToChange.
     * ChangeTicketsManager.typeCardSelected decides what follows and must be non-null.
     */
    fun loadCard(cardsOutBean: GetUserCardsOutBean?) {
        PurchaseManager.type = Listed.TypeTicket.Change.value
        if (cardsOutBean == null) {
            SnackbarNotification.info(activity, activity.getString(R.string.tryLater))
        } else if (existsCards(cardsOutBean)) {
            filterUserCardList(cardsOutBean.userCards).forEach {
                if (compareChangeCard(it)) ChangeTicketsManager.cardToTravelToChange = it
            }
            // When no listed card matched and the type is METODO_PAGO_TARJETA_TEMPO, a Card is
            // built with the first change ticket's creditCardNumber as its alias, so the document
            // dialog can still run. Its cardNumber keeps whatever Card() gives it, and
            // pointCardDialog maps a null there to an empty cardCode.
            if (ChangeTicketsManager.typeCardSelected!! == Constants.METODO_PAGO_TARJETA_TEMPO && ChangeTicketsManager.cardToTravelToChange == null) {
                if (ChangeTicketsManager.travelToChange?.tickets?.first()?.creditCardNumber != null && !ChangeTicketsManager.travelToChange?.tickets?.first()?.creditCardNumber.isNullOrEmpty()) {
                    ChangeTicketsManager.cardToTravelToChange = Card().apply {
                        alias = ChangeTicketsManager.travelToChange?.tickets?.first()?.creditCardNumber
                        type = Constants.METODO_PAGO_TARJETA_TEMPO
                    }
                }
            }
            if (ChangeTicketsManager.cardToTravelToChange != null) {
                if (ChangeTicketsManager.typeCardSelected!! == Constants.METODO_PAGO_TARJETA_TEMPO) {
                    pointCardDialog()
                } else {
                    creditCardDialog()
                }
            } else {
                // With no card, PayPal goes straight to buyPaypal because it needs no stored card.
                // Every other type shows the alertaCambioSinTarjeta message.
                if (ChangeTicketsManager.typeCardSelected!! == Constants.METODO_PAGO_PAYPAL) {
                    PurchaseManager.buyPaypal(activity)
                } else {
                    SnackbarNotification.info(activity, activity.getString(R.string.alertaCambioSinTarjeta))
                }
            }
        } else {
            SnackbarNotification.info(activity, cardsOutBean.errorDescription ?: activity.getString(R.string.tryLater))
        }
    }

    // Cards are matched by the last two digits of their number
    private fun compareChangeCard(itemCard: Card): Boolean {
        // Example: a ticket number ending in 4821 and a card ending in 0021 match, since both give
        // 21. A null number fails a force-unwrap, and a number shorter than two characters makes
        // substring throw.
        return (TravelTicketLookup.getTicketAt(ChangeTicketsManager, 0) as TicketInfo).creditCardNumber!!.substring(ChangeTicketsManager.travelToChange!!.tickets!![0]!!.creditCardNumber!!.length - 2) == itemCard.cardNumber!!.substring(itemCard.cardNumber!!.length - 2)
    }

    /**
     * Uses the same last-two-digit match, against the first ticket of
     * TicketInfoManager.travelBean, which must exist.
     */
    private fun compareAfterSaleCard(itemCard: Card): Boolean {
        return TicketInfoManager.travelBean!!.tickets!![0]!!.creditCardNumber!!.substring(TicketInfoManager.travelBean!!.tickets!![0]!!.creditCardNumber!!.length - 2) == itemCard.cardNumber!!.substring(itemCard.cardNumber!!.length - 2)
    }

    /**
     * Picks the price source in this order: the QR total when the flag is set, then the ancillary
     * total when ancillarySelected is set, then PriceManager's total. Each chosen source is
     * force-unwrapped. The ancillary total is parsed with a comma turned into a dot and then
     * reformatted by Util.doubleToStringFormatter; the other two are shown as received.
     */
    @SuppressLint("SetTextI18n")
    fun updateTotalPrice(verificatorQR: Boolean, ancillarySelected: Boolean) {
        val priceWs: String = when {
            verificatorQR -> MovilPayManager.paymentOut!!.priceT!!
            ancillarySelected -> Util.doubleToStringFormatter(AncillaryManager.totalPrice.replace(",", ".").toDouble())
            else -> PriceManager.prices!!.totalPrice!!
        }
        when {
            // Points show as a rounded whole number: "12,60" becomes 12.60, rounds to 13 and
            // displays as "13pts". Every other type, including none, shows the price string
            // followed by the euro sign.
            PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_TEMPO -> activity.findViewById<View>(TicketR.id.summary_price_include).findViewById<TextView>(TicketR.id.fare_price).text = priceWs.replace(",", ".").toDouble().roundToInt().toString() + "pts"
            PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_CREDITO -> activity.findViewById<View>(TicketR.id.summary_price_include).findViewById<TextView>(TicketR.id.fare_price).text = "$priceWs\u20AC"
            else -> activity.findViewById<View>(TicketR.id.summary_price_include).findViewById<TextView>(TicketR.id.fare_price).text = "$priceWs\u20AC"
        }

    }

    /**
     * Called when graphical selection is unchecked. nextButtonAction then sees no chosen seats and
     * sends the user to selection again if the box is checked later.
     */
    fun resetSeats() {
        PurchaseManager.selectedGoSeats = null
        PurchaseManager.selectedReturnSeats = null
    }

    /**
     * Clears the chosen method, alias and SMS fields, then redraws the panel, which with an empty
     * type shows the picker. Only the next button's style is switched off; its click listener is
     * not replaced here.
     */
    fun resetPaymentMethod() {
        PurchaseManager.typeCardSelected = ""
        PurchaseManager.aliasCardSelected = ""
        PurchaseManager.smsCode = ""
        PurchaseManager.smsKeyArrived = ""
        PurchaseManager.aliasCardSelected = ""
        activity.findViewById<Button>(TicketR.id.next_graphical_button).styleButton(Listed.Buttons.PlainOFF.style)
        cardSelected()
    }

    /**
     * Starts each summary with graphical seat selection off and no typed payment code, then lists
     * fareTravelers. With a null or empty list, the layout manager is set but no adapter is, so no
     * rows appear.
     */
    fun initAdapter() {
        PurchaseManager.showGraphicalSeatSelection = false
        PurchaseManager.paymentCodeWrote = null

        activity.findViewById<RecyclerView>(TicketR.id.passenger_summary_list).layoutManager = LinearLayoutManager(activity)
        if (PurchaseManager.fareTravelers != null && !PurchaseManager.fareTravelers!!.isEmpty()) {
            activity.findViewById<RecyclerView>(TicketR.id.passenger_summary_list).adapter = SummaryAdapter(PurchaseManager.fareTravelers, activity)
        }
    }

    /**
     * The checkbox listener copies the checked state into showGraphicalSeatSelection and clears
     * chosen seats when the box is unchecked. The payment row opens the ancillary payment screen
     * for an ancillary aftersale and the normal payment screen otherwise. setChangePaymentMethod
     * installs an empty listener on the same row, so whichever method runs last decides whether a
     * tap does anything.
     */
    fun initListeners() {
        activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).setOnClickListener {
            PurchaseManager.showGraphicalSeatSelection = activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).isChecked
            if (!activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).isChecked) {
                resetSeats()
            }
        }

        activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<ConstraintLayout>(TicketR.id.payment_method_constraint).setOnClickListener {
            if (activity.isAncillaryAfterSale) {
                SummaryRouter.goAncillaryPayment(activity, activity.ancillarySelected)
            } else {
                SummaryRouter.goPayment(activity, activity.ancillarySelected)
            }
        }
    }

    /**
     * When go or return ancillaries exist, the ancillary data decides. With a graphic selection,
     * the box is forced on, shown and made non-clickable. Without one, it is unchecked and set
     * INVISIBLE, which keeps its layout space. With no ancillaries at all,
     * GraphicalSelectionManager.retrieveCheckGraphicalSelect sets the box.
     */
    fun checkGraphicSelection() {
        if ((AncillaryManager.existGoAncillaries || AncillaryManager.existReturnAncillaries) && AncillaryManager.existGraphicSelection) {
            PurchaseManager.showGraphicalSeatSelection = true
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).isChecked = true
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).visibility = View.VISIBLE
            // Taps are blocked so the user cannot turn off a selection the ancillaries require.
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).isClickable = false
        } else if ((AncillaryManager.existGoAncillaries || AncillaryManager.existReturnAncillaries) && !AncillaryManager.existGraphicSelection) {
            PurchaseManager.showGraphicalSeatSelection = false
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).isChecked = false
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).visibility = View.INVISIBLE
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).isClickable = true
        } else {
            GraphicalSelectionManager.retrieveCheckGraphicalSelect(activity)
        }
    }

    /**
     * Before paying, sends the user to graphical seat selection for a direction that still has no
     * seats: the go trip first (false), then the return trip (true). The box counts only when it
     * is checked and VISIBLE or INVISIBLE; GONE means off. With ancillaries,
     * GraphicalSelectionThread must also report that the direction's ancillary seat selection
     * applies. Without ancillaries, only go seats are checked. When nothing is left to choose,
     * nextActions runs.
     */
    fun nextButtonAction() {
        if (AncillaryManager.existGoAncillaries || AncillaryManager.existReturnAncillaries) {
            // The isEmpty result is unwrapped only after the null test on the same list has
            // failed, so the unwrap cannot throw.
            if (activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).isChecked && (activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).visibility == View.VISIBLE || activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).visibility == View.INVISIBLE) && GraphicalSelectionThread.checkAncillarySeatSelectionGo() && (PurchaseManager.selectedGoSeats == null || PurchaseManager.selectedGoSeats?.isEmpty()!!)) {
                GraphicalSelectionManager.retrieveGraphicalSelection(activity, false)
            } else if (activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).isChecked && (activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).visibility == View.VISIBLE || activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).visibility == View.INVISIBLE) && GraphicalSelectionThread.checkAncillarySeatSelectionReturn() && (PurchaseManager.selectedReturnSeats == null || PurchaseManager.selectedReturnSeats?.isEmpty()!!)) {
                GraphicalSelectionManager.retrieveGraphicalSelection(activity, true)
            } else {
                nextActions()
            }
        } else {
            if (activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).isChecked && (activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).visibility == View.VISIBLE || activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).visibility == View.INVISIBLE) && (PurchaseManager.selectedGoSeats == null || PurchaseManager.selectedGoSeats?.isEmpty()!!)) {
                GraphicalSelectionManager.retrieveGraphicalSelection(activity, false)
            } else if (activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).isChecked && activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).visibility != View.GONE) {
                nextActions()
            } else {
                nextActions()
            }
        }
    }

    /**
     * Chooses how to pay once seats are settled. A user with a payment code whose last payment
     * failed, paying by credit card with no typed code, is prompted for the code first. Otherwise,
     * QR purchases use the terms dialog with buyQR, and credit card, METODO_PAGO_TARJETA_TEMPO and
     * PayPal each take their own path. Any other type does nothing.
     */
    private fun nextActions() {
        if (PurchaseManager.userHavePaymentCode && PurchaseManager.paymentError && PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_CREDITO && (PurchaseManager.paymentCodeWrote == null || PurchaseManager.paymentCodeWrote!!.isEmpty())) {
            AlertManager.inputDialogDefault(activity.resources.getString(R.string.pagoCodigoGarsanorPIN), activity.resources.getString(R.string.accesCodigoTransaccionPINMessage), activity.resources.getString(R.string.allowedOnlyNumbers), InputType.TYPE_TEXT_VARIATION_PASSWORD, 4, activity, activity.resources.getString(R.string.pagoCodigoGarsanorPIN)).run {
                var dialog = this.create()
                dialog.window!!.setBackgroundDrawableResource(R.drawable.round_blank)
                this.setPositiveButton(R.string.alertAccept, DialogInterface.OnClickListener { _, _ ->

                    when {
                        // An empty field only closes the dialog and leaves paymentCodeWrote unset,
                        // so the next tap on the next button prompts again.
                        dialog.findViewById<EditText>(TicketR.id.first_edittext)!!.text.toString().isNotEmpty() -> {

                            // Storing the code and clearing paymentError makes the first branch
                            // false on later calls, so buyActions runs without another prompt.
                            PurchaseManager.paymentCodeWrote = dialog.findViewById<EditText>(TicketR.id.first_edittext)!!.text.toString()
                            PurchaseManager.paymentError = false
                            buyActions()
                        }
                        else -> dialog.dismiss()
                    }
                })
                // The dialog is built again so that the shown one carries the positive button
                dialog = this.create()
                dialog.show()
            }
        } else if (verificatorQR) {
            // buyQR force-unwraps the typed code, the alias and the expiration date when the user
            // accepts, so all three must already be set in PurchaseManager by then.
            AlertManager.termsDialog(activity, DialogInterface.OnClickListener { dialogInterface, i ->
                interactor.buyQR(
                    PurchaseManager.paymentCodeWrote!!,
                    PurchaseManager.aliasCardSelected!!,
                    PurchaseManager.expirationDateSelected!!
                )
            })
        } else if (!verificatorQR && PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_CREDITO) {
            buyActions()
        } else if (!verificatorQR && PurchaseManager.typeCardSelected == Constants.METODO_PAGO_TARJETA_TEMPO) {
            // For METODO_PAGO_TARJETA_TEMPO, only a change goes through the terms dialog; a new
            // purchase calls PurchaseManager.buy directly.
            if (PurchaseManager.type != null && PurchaseManager.type == Listed.TypeTicket.Change.value) {
                AlertManager.termsDialog(activity, PurchaseManager.changeAction(activity))
            } else {
                PurchaseManager.buy(activity)
            }
        } else if (!verificatorQR && PurchaseManager.typeCardSelected == Constants.METODO_PAGO_PAYPAL) {
            if (PurchaseManager.type != null && PurchaseManager.type == Listed.TypeTicket.Change.value) {
                AlertManager.termsDialog(activity, PurchaseManager.changeAction(activity))
            } else {
                AlertManager.termsDialog(activity, PurchaseManager.buyWithPaypal(activity))
            }
        }
    }

    /**
     * Builds the list used for card matching. First comes every card from the response, each
     * turned into a credit card Card with an empty balance; null entries still yield a Card with
     * null fields. Then, outside QR purchases, the stored cards whose type is not credit card are
     * added. Stored credit cards are skipped, so credit cards come only from the response. A null
     * response list yields only stored cards.
     */
    private fun filterUserCardList(creditUserCards: List<CardUserBean?>?): ArrayList<Card> {
        // The stored cards are copied into a new list, so the loop below reads a snapshot taken at
        // this point.
        val cardList = ArrayList(UserRealmManager.getUserCards())
        val creditCardList: ArrayList<Card> = ArrayList()

        creditUserCards?.iterator()?.forEach {
            val card = Card().apply {
                alias = it?.alias
                balance = ""
                type = Constants.METODO_PAGO_TARJETA_CREDITO
                cardNumber = it?.creditCard
                expireDate = it?.expirationDate
                reference = it?.cardReferenceCode
            }
            creditCardList.add(card)
        }

        // Stored non-credit cards are only offered outside QR payments
        if (PurchaseManager.type == null || PurchaseManager.type != Listed.TypeTicket.QR.value) {
            for (i in 0 until cardList.size) {
                if (cardList[i].type != Constants.METODO_PAGO_TARJETA_CREDITO) {
                    creditCardList.add(cardList[i])
                }
            }
        }

        return creditCardList
    }

    /**
     * Prompts for a text entry, passing 20 and a no-suggestions input type to inputDialogDefault.
     * The card is read when the dialog is set up: cardAfterSale for an aftersale purchase and
     * cardToTravelToChange otherwise, and it must be non-null by the time the user accepts.
     * Accepting with text copies the card's number, alias, balance and type into PurchaseManager,
     * then changes for a Change purchase and buys otherwise. Empty input only closes the dialog.
     */
    fun pointCardDialog() {
        AlertManager.inputDialogDefault(activity.getString(R.string.documentGarsanorPlus), activity.resources.getString(R.string.documentNumberHint), null, InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS, 20, activity, "").run {
            var dialog = this.create()
            dialog.window!!.setBackgroundDrawableResource(R.drawable.round_blank)
            // A null purchase type counts as not aftersale, so the change card is used.
            val card: Card? = if (PurchaseManager.type == null || PurchaseManager.type != Listed.TypeTicket.aftersale.value) {
                ChangeTicketsManager.cardToTravelToChange
            } else {
                TicketInfoManager.cardAfterSale
            }
            this.setPositiveButton(R.string.alertAccept, DialogInterface.OnClickListener { _, _ ->
                when {
                    dialog.findViewById<EditText>(TicketR.id.first_edittext)!!.text.toString().isNotEmpty() -> {
                        PurchaseManager.pointCardDocumentWrote = dialog.findViewById<EditText>(TicketR.id.first_edittext)!!.text.toString()
                        PurchaseManager.cardCode = card!!.cardNumber ?: ""
                        PurchaseManager.aliasCardSelected = card?.alias ?: ""
                        PurchaseManager.pointsCardSelected = card?.balance ?: ""
                        PurchaseManager.typeCardSelected = card?.type ?: ""
                        if (PurchaseManager.type == null || PurchaseManager.type != Listed.TypeTicket.Change.value) {
                            PurchaseManager.buy(activity)
                        } else {
                            PurchaseManager.change(activity)
                        }
                    }
                    else -> dialog.dismiss()
                }
            })
            dialog = this.create()
            dialog.show()
        }
    }

    /**
     * Follows the same flow as pointCardDialog, but the typed text goes to paymentCodeWrote and no
     * balance is copied. The type is always set to METODO_PAGO_TARJETA_CREDITO, whatever type the
     * card itself carries.
     */
    fun creditCardDialog() {
        AlertManager.inputDialogDefault(activity.resources.getString(R.string.pagoCodigoGarsanorPIN), activity.resources.getString(R.string.accesCodigoTransaccionPINMessage), activity.resources.getString(R.string.allowedOnlyNumbers), InputType.TYPE_TEXT_VARIATION_PASSWORD, 4, activity, activity.resources.getString(R.string.pagoCodigoGarsanorPIN)).run {
            var dialog = this.create()
            dialog.window!!.setBackgroundDrawableResource(R.drawable.round_blank)
            var card: Card? = null
            card = if (PurchaseManager.type == null || PurchaseManager.type != Listed.TypeTicket.aftersale.value) {
                ChangeTicketsManager.cardToTravelToChange
            } else {
                TicketInfoManager.cardAfterSale
            }
            this.setPositiveButton(R.string.alertAccept, DialogInterface.OnClickListener { _, _ ->
                when {
                    dialog.findViewById<EditText>(TicketR.id.first_edittext)!!.text.toString().isNotEmpty() -> {
                        PurchaseManager.paymentCodeWrote = dialog.findViewById<EditText>(TicketR.id.first_edittext)!!.text.toString()
                        PurchaseManager.cardCode = card!!.cardNumber ?: ""
                        PurchaseManager.aliasCardSelected = card?.alias ?: ""
                        PurchaseManager.typeCardSelected = Constants.METODO_PAGO_TARJETA_CREDITO
                        if (PurchaseManager.type == null || PurchaseManager.type != Listed.TypeTicket.Change.value) {
                            PurchaseManager.buy(activity)
                        } else {
                            PurchaseManager.change(activity)
                        }
                    }
                    else -> dialog.dismiss()
                }
            })
            dialog = this.create()
            dialog.show()
        }
    }

    /**
     * Restyles the button on and binds its click to nextButtonAction. Repeated calls just replace
     * the listener with an equal one.
     */
    private fun enableNextButton() {
        activity.findViewById<Button>(TicketR.id.next_graphical_button).styleButton(Listed.Buttons.PlainON.style)
        activity.findViewById<Button>(TicketR.id.next_graphical_button).setOnClickListener { nextButtonAction() }
    }

    /**
     * The view stays enabled with an empty listener, so taps still land on it but do nothing.
     */
    private fun disableNextButton() {
        activity.findViewById<Button>(TicketR.id.next_graphical_button).styleButton(Listed.Buttons.PlainOFF.style)
        activity.findViewById<Button>(TicketR.id.next_graphical_button).setOnClickListener { }
    }

    /**
     * Hiding uses GONE, which nextButtonAction treats as off even if the box is still checked.
     * checkGraphicSelection uses INVISIBLE instead, which still counts as on.
     */
    fun showGraphicalSelection(show: Boolean) {
        if(show) {
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).visibility = View.VISIBLE
        } else {
            activity.findViewById<View>(TicketR.id.summary_payment_include).findViewById<AppCompatCheckBox>(TicketR.id.checkGraphicSelection).visibility = View.GONE
        }
    }

    /**
     * Returns true when the response has cards or, failing that, when a stored user exists with a
     * non-empty card list. A response without cards can therefore still proceed, and
     * filterUserCardList then supplies only the stored cards that are not credit cards. A null
     * response is handled by the safe call.
     */
    private fun existsCards(cardsOutBean: GetUserCardsOutBean?) : Boolean {
        return if (!cardsOutBean?.userCards.isNullOrEmpty()) {
            true
        } else if (UserRealmManager.existsUser(activity, false)) {
            UserRealmManager.getUser().cards?.isNotEmpty() == true
        } else {
            false
        }
    }
}
