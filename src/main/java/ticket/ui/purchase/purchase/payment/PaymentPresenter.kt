/*
 * Builds the list of payment methods for the payment screen. bindView must run first, because it
 * stores the activity that every later step reads. loadCards turns the GetUserCardsOutBean into
 * Card objects, through filterUserCardList or, when the bean has no card list, emptyUserCardList.
 * initAdapter then flattens those cards into header and card rows for PaymentAdapter. Which cards
 * appear depends on PurchaseManager.type (QR, aftersale or other) and, for aftersale, on the
 * payment mode of the first ticket in TicketInfoManager.travelBean.
 */
package ticket.ui.purchase.purchase.payment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.services.model.user.Card
import com.garsanor.services.utils.RSConst
import com.garsanor.wsm.R
import javax.inject.Inject
import ticket.app.constants.Constants
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.ticket.TicketInfoManager
import ticket.datamanager.user.TravelerServices
import ticket.datamanager.user.UserRealmManager
import ticket.datamanager.user.model.CardUserBean
import ticket.datamanager.user.model.GetUserCardsOutBean
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.payment.adapter.PaymentAdapter
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification

class PaymentPresenter @Inject constructor() {

  lateinit var activity: PaymentActivity

  @Inject
  lateinit var interactor: PaymentInteractor

  /**
   * Fallback list used when the response has no card list. It always starts with a blank
   * credit-card placeholder. That is followed by a blank points-card placeholder when the stored
   * user has no cards, or otherwise by every stored card whose type is not credit.
   */
  private fun emptyUserCardList(): ArrayList<Card> {
    val emptyListCards = ArrayList<Card>()
    val cardbank = Card()
    cardbank.alias = ""
    cardbank.balance = ""
    cardbank.cardNumber = ""
    cardbank.expireDate = ""
    cardbank.reference = ""
    cardbank.type = Constants.METODO_PAGO_TARJETA_CREDITO
    emptyListCards.add(cardbank)
    if(UserRealmManager.getUserCards().isEmpty()) {
      val card = Card()
      card.alias = ""
      card.balance = ""
      card.cardNumber = ""
      card.expireDate = ""
      card.reference = ""
      card.type = Constants.METODO_PAGO_TARJETA_TEMPO
      emptyListCards.add(card)
    } else{
      val realmCards = UserRealmManager.getUserCards()
      for (i in realmCards.indices) {
        if (realmCards[i].type != Constants.METODO_PAGO_TARJETA_CREDITO) {
          emptyListCards.add(realmCards[i])
        }
      }
    }
    return emptyListCards
  }

  private fun existsCards(data: GetUserCardsOutBean?): Boolean {
    return !(data?.userCards == null || data.userCards!!.isEmpty()) ||
        if (UserRealmManager.existsUser(activity, false)) {
          UserRealmManager.getUser().cards != null && !UserRealmManager.getUser().cards!!.isEmpty()
        } else false
  }

  /**
   * Converts the response's credit cards into Card objects with an empty balance and merges them
   * with the stored non-credit cards. Outside aftersale both groups are used, except that QR
   * purchases get credit cards only. In aftersale only the group matching the original ticket's
   * payment mode is returned, so a mode that is neither credit nor points yields an empty list.
   */
  private fun filterUserCardList(creditUserCards: MutableList<CardUserBean?>): ArrayList<Card> {
    val onlyFidelizedUserCards = ArrayList(UserRealmManager.getUserCards())
    val listCards = ArrayList<Card>()

    if (PurchaseManager.type != Listed.TypeTicket.aftersale.value) {
      for (i in creditUserCards.indices) {
        val card = Card()
        card.alias = creditUserCards[i]?.alias
        card.balance = ""
        card.type = Constants.METODO_PAGO_TARJETA_CREDITO
        card.cardNumber = creditUserCards[i]?.creditCard
        card.expireDate = creditUserCards[i]?.expirationDate
        card.reference = creditUserCards[i]?.cardReferenceCode
        listCards.add(card)
      }

      if (PurchaseManager.type != Listed.TypeTicket.QR.value) {
        for (i in onlyFidelizedUserCards.indices) {
          if (!onlyFidelizedUserCards[i].type.equals(Constants.METODO_PAGO_TARJETA_CREDITO)) {
            listCards.add(onlyFidelizedUserCards[i])
          }
        }
      }
    } else {
      // El ticket es de tipo AfterSale:

      // Recuperamos la modalidad de pago seleccionada en la reserva original:
      val modalidadPagoTicketReservado = TicketInfoManager.travelBean!!.tickets!![0]!!.modalidadPago

      // The ticket data is unwrapped with !! just above, so an aftersale purchase without a first
      // ticket throws before reaching this choice.
      if (modalidadPagoTicketReservado == Constants.METODO_PAGO_TARJETA_CREDITO) {
        // En la reserva original se seleccionó "Tarjeta Bancaria":
        for (i in creditUserCards.indices) {
          val card = Card()
          card.alias = creditUserCards[i]?.alias
          card.balance = ""
          card.type = Constants.METODO_PAGO_TARJETA_CREDITO
          card.cardNumber = creditUserCards[i]?.creditCard
          card.expireDate = creditUserCards[i]?.expirationDate
          card.reference = creditUserCards[i]?.cardReferenceCode
          listCards.add(card)
        }
      } else if (TicketInfoManager.travelBean!!.tickets!![0]!!.modalidadPago == Constants.METODO_PAGO_TARJETA_TEMPO){
        // En la reserva original se seleccionó "TarjetaPuntos":
        if (PurchaseManager.type != Listed.TypeTicket.QR.value) {
          for (i in onlyFidelizedUserCards.indices) {
            if (!onlyFidelizedUserCards[i].type.equals(Constants.METODO_PAGO_TARJETA_CREDITO)) {
              listCards.add(onlyFidelizedUserCards[i])
            }
          }
        }
      }
    }

    return listCards
  }

  /**
   * Each row is a single-entry map: key 1 holds a header (a card type or a new-card label) and key
   * 2 holds a Card. For example, non-aftersale cards of types A, A, B give header A, card, card,
   * then a new-card row if A is RSConst.CTE_FORMAPAGO_TARJETA or RSConst.CTE_FORMAPAGO_PUNTOS_AVE,
   * then header B, card.
   */
  private fun initAdapter(creditUserCards: MutableList<CardUserBean?>?) {
    val listCard: ArrayList<Map<Int, Any>> = ArrayList()
    val userCards: ArrayList<Card> = if (creditUserCards != null) filterUserCardList(creditUserCards) else emptyUserCardList()

    // PayPal is appended last. It is added for every non-QR purchase outside aftersale, and in
    // aftersale only when the original ticket was paid with PayPal. Because it comes last, the
    // switch to its type is what adds the new-card row for the group before it.
    if (PurchaseManager.type != Listed.TypeTicket.QR.value) {
      //paypal payment option
      if((PurchaseManager.type == Listed.TypeTicket.aftersale.value && TicketInfoManager.travelBean!!.tickets!![0]!!.modalidadPago==Constants.METODO_PAGO_PAYPAL) ||
        PurchaseManager.type != Listed.TypeTicket.aftersale.value) {
        val paypalcard = Card()
        paypalcard.alias = activity.getResources().getString(R.string.paypal)
        paypalcard.cardNumber = activity.getResources().getString(R.string.paypal)
        paypalcard.type = RSConst.CTE_FORMAPAGO_PAYPAL
        userCards.add(paypalcard)
      }
    }

    var cardTypePrevious: String? = ""
    var listPosition = 0

    for (card in userCards) {

      // In aftersale the last card is forced into the else branch even when its type repeats. It
      // therefore gets no type header and is followed by the new-card row added below the loop
      // step.
      if(cardTypePrevious == card.type &&
        !(PurchaseManager.type == Listed.TypeTicket.aftersale.value
            && listPosition==userCards.size-1)){
        //Same type as the previous card: only the card row is added
        listCard.add(mapOf(2 to card))
      }else{
        //Intializate the next type cards adding the header and the card container
        if (PurchaseManager.type != Listed.TypeTicket.aftersale.value) {
            //This header doesn't display in the AfterSale Ticket payment
            if (cardTypePrevious == RSConst.CTE_FORMAPAGO_TARJETA)
            listCard.add(
                mapOf(
                    1 to activity.getString(R.string.newCreditCard)
                )
            )
          else if (cardTypePrevious == RSConst.CTE_FORMAPAGO_PUNTOS_AVE)
            listCard.add(
                mapOf(
                    1 to activity.getString(R.string.newPointCard)
                )
            )
        }
        cardTypePrevious = card.type.toString()

        if(!(PurchaseManager.type == Listed.TypeTicket.aftersale.value && listPosition==userCards.size-1))
            listCard.add(mapOf(1 to card.type!!))

        listCard.add(mapOf(2 to card))
      }
      // After this increment, listPosition equals the list size only once the last card has been
      // handled, which is where aftersale adds a single new-card row matching the original payment
      // mode.
      listPosition++;

      //Si es tipo aftersale y estamos en la ultima carta
      if(PurchaseManager.type == Listed.TypeTicket.aftersale.value && listPosition==userCards.size) {
        //Esto lo entendi como si estuviera en la ultima carta mirar si la modalidad de pago original es uno de los dos de abajo
        if (TicketInfoManager.travelBean?.tickets?.get(0)?.modalidadPago == RSConst.CTE_FORMAPAGO_TARJETA)
          listCard.add(mapOf(1 to activity.getString(R.string.newCreditCard)))
        else if (TicketInfoManager.travelBean?.tickets?.get(0)?.modalidadPago == RSConst.CTE_FORMAPAGO_PUNTOS_AVE)
          listCard.add(mapOf(1 to activity.getString(R.string.newPointCard)))
      }

    }

    // The RecyclerView is looked up by an id from the ticket module's R. The adapter also receives
    // the activity's ancillary flags.
    activity.findViewById<RecyclerView>(com.garsanor.ticket.R.id.cards_list).layoutManager = LinearLayoutManager(activity)
    activity.findViewById<RecyclerView>(com.garsanor.ticket.R.id.cards_list).adapter = PaymentAdapter(listCard, activity, activity.isAncillaryAfterSalePayment, activity.ancillarySelected)
  }

  /**
   * Must run before retrieveCards or loadCards, since activity is lateinit. It also links the
   * interactor back to this presenter and makes the toolbar button act as back.
   */
  fun bindView(activity: PaymentActivity) {
    this.activity = activity
    interactor.presenter = this
    activity.findViewById<ToolBarCustom>(com.garsanor.ticket.R.id.payment_toolbar).getToolBarButton().setOnClickListener { activity.onBackPressed() }
  }

  /**
   * A null bean shows a try-later snackbar and leaves the list untouched. A bean with a null card
   * list still shows the list, built from emptyUserCardList.
   */
  fun loadCards(cardsOutBean: GetUserCardsOutBean?) {
    when {
      cardsOutBean == null -> SnackbarNotification.info(activity, activity.getString(R.string.tryLater))
      else -> {
        initAdapter(cardsOutBean.userCards)
        activity.findViewById<RecyclerView>(com.garsanor.ticket.R.id.cards_list).visibility = View.VISIBLE
      }
    }
  }

  fun retrieveCards() {
    TravelerServices.retrieveUserCards(activity)
  }

}
