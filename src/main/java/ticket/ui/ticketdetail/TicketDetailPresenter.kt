/*
 * Runs the ticket detail screen for the locator held in TicketInfoManager.travelBean. It fills the
 * ticket card pager and its page indicator, styles the bottom bar and the toolbar ancillaries icon
 * from the ticket type and the tickets' codes, and wires the bottom bar buttons to the change,
 * cancel, punctuality, calendar, passbook and related flows. bindView must run first, because
 * every method reads the lateinit activity and finds its views by id on it. The cancel selection
 * is kept in CancelManager.travelsToCancel: onClickCancelTicket empties it and
 * verificatorTravelCancelled adds to it or removes from it, while ticketCardViewList is read with
 * the same index as the locator's tickets.
 */
package ticket.ui.ticketdetail

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garsanor.ticket.R
import io.realm.RealmList
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticket.app.constants.FareConstants
import ticket.app.dialog.LoadingManager
import ticket.components.bottomnavigation.BottomBar
import ticket.components.bottomnavigation.BottomBarButton
import ticket.components.button.Button
import ticket.components.textView.TextView
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.TravelInfo
import ticket.datamanager.ancillaries.AncillaryServices
import ticket.datamanager.cancel.CancelTicketItemThread
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.passbook.PassbookManager
import ticket.datamanager.price.PriceManager
import ticket.datamanager.puntuality.PuntualityManagerHelp
import ticket.datamanager.ticket.TicketDetailManager
import ticket.datamanager.ticket.TicketInfoManager
import ticket.ui.ancillary.AncillaryManager
import ticket.ui.purchase.cancel.CancelManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.ticketdetail.adapter.IndicatorAdapter
import ticket.utilidades.AlertManager
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService
import ticket.utilidades.WSMException
import ticket.utilidades.accesibility.Accesibility
import ticket.ui.ticketdetail.adapter.TicketCardAdapter

/**
 * Built by injection with no arguments. It is its own CoroutineScope, so the launch in showTickets
 * runs on Dispatchers.Main and is tied to this presenter's job.
 */
class TicketDetailPresenter @Inject constructor() : CoroutineScope {
    /**
     * Set only by bindView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity

    /**
     * One Job for the presenter's whole life. After cancel() has run, any coroutine launched in
     * this scope starts already cancelled, so the presenter has to be rebuilt rather than bound
     * again.
     */
    private val job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Card views read by ticket position in checkKidsTicketsToAnnul, so it needs an entry for
     * every ticket index that the loop reaches.
     */
    var ticketCardViewList: MutableList<View> = mutableListOf()

    fun bindView(activity: Activity) {
        this.activity = activity
        // Views from an earlier activity are dropped, so cancel toggles never reach cards that are
        // no longer shown.
        ticketCardViewList.clear()
    }

    fun cancel() {
        job.cancel()
    }

    // Indica si algún billete del localizador es de clase TT
    private fun isCombined(): Boolean {
        // Needs a loaded locator; a null travelBean throws here before any check runs.
        val travelBean = TicketInfoManager.travelBean!!

        // Null tickets and null class codes count as "" and never match. An empty or null list
        // gives false, and the first "TT" ticket found ends the search.
        return !travelBean.tickets.isNullOrEmpty() &&
                (TicketInfoManager.travelBean?.tickets?.any { it?.classCode.orEmpty() == "TT" } ?: false)
    }

    // Indica si algún billete lleva un documento de tipo 0012
    fun isMultipass(): Boolean {
        // Same precondition as isCombined: travelBean must be set or this throws.
        val travelBean = TicketInfoManager.travelBean!!

        // A ticket with null or empty documents is skipped. The result is true once any document
        // of any ticket has cdgoTipoDoc "0012".
        return !travelBean.tickets.isNullOrEmpty() &&
                TicketInfoManager.travelBean?.tickets?.any { item ->
                    !item?.documents.isNullOrEmpty() && (item?.documents?.any { documents ->
                        documents.cdgoTipoDoc == "0012"
                    } ?: false)
                } ?: false
    }

    // Indica si todos los billetes incluidos en el localizador están anulados
    private fun allTicketsAnnulled(): Boolean {
        with(TicketInfoManager) {
            // numTicketsValid is text, and only the exact string "0" counts. Null, "" or "00" all
            // give false, so every ticket is treated as annulled only on that one value.
            return !travelBean?.numTicketsValid.isNullOrEmpty() && travelBean?.numTicketsValid == "0"
        }
    }

    // Toggles the cancel selection of a ticket card, or shows it as annulled
    private fun verificatorTravelCancelled(item: TicketInfo?, activity: Activity, itemView: View) {
        // A null item throws here, so callers must pass a real ticket.
        item!!
        val btnDetain = itemView.findViewById<Button>(R.id.btnDetain)
        var textButton: String

        // Both sides are uppercased, so "v" matches as well. Any other state, null included, falls
        // to the last branch, which shows the card as annulled and leaves travelsToCancel
        // unchanged.
        if (!item.stateCode.isNullOrEmpty() && item.stateCode!!.uppercase(Locale.getDefault()) == "V".uppercase(Locale.getDefault())) {

            // if the checkbox is already selected (cuadrito con tilde verde marcado), the ticket is removed from the list of cancellables and the text of the button is deselected.
            if (btnDetain.getText() == activity.getString(com.garsanor.wsm.R.string.anulacion_seleccionado_button).uppercase(Locale.getDefault())) {
                CancelManager.travelsToCancel.remove(item)
                textButton = activity.getString(com.garsanor.wsm.R.string.anulacion_no_seleccionado_button)
                itemView.findViewById<Button>(R.id.btnDetain)
                    .styleButton(Listed.Buttons.GreyButtonCancel.style)
                activatorCancelButton(activity)
            } else if (btnDetain.getText() == activity.getString(com.garsanor.wsm.R.string.anulacion_no_seleccionado_button)) {
                CancelManager.travelsToCancel.add(item)
                textButton =
                    activity.getString(com.garsanor.wsm.R.string.anulacion_seleccionado_button).uppercase(Locale.getDefault())
                // if the checkbox is not selected, change the style, the text to selected, and add the ticket to travelsToCancel.
                itemView.findViewById<Button>(R.id.btnDetain)
                    .styleButton(Listed.Buttons.MainButtonCancel.style)
                activatorCancelButton(activity)
            } else {
                CancelManager.travelsToCancel.remove(item)
                textButton = activity.getString(com.garsanor.wsm.R.string.anulacion_no_seleccionado_button)
                itemView.findViewById<Button>(R.id.btnDetain)
                    .styleButton(Listed.Buttons.GreyButtonCancel.style)
                activatorCancelButton(activity)
            }
            // Lowercased so screen readers do not spell out the uppercased selected label.
            btnDetain.contentDescription = textButton.lowercase(Locale.getDefault())

            // set the text to the corresponding button
            btnDetain.textButton(textButton)

            // disable clicks on the button
            btnDetain.isClickable = false
        } else {
            // Non-"V" tickets get the red style, the annulled label and bold text, and cannot be
            // clicked.
            itemView.findViewById<Button>(R.id.btnDetain).styleButton(Listed.Buttons.RedButtonCancel.style)
            itemView.findViewById<Button>(R.id.btnDetain)
                .textButton(activity.getString(com.garsanor.wsm.R.string.billeteAnulado))
            itemView.findViewById<Button>(R.id.btnDetain).isClickable = false
            itemView.findViewById<Button>(R.id.btnDetain).getButton().typeface = Typeface.DEFAULT_BOLD
        }

        // Runs after the label has been set on both paths, so the spoken description uses the
        // updated text.
        Accesibility.setContentDescription(
            btnDetain,
            btnDetain.getText(),
            activity.getString(com.garsanor.wsm.R.string.lblBoton)
        )
    }

    //Comprueba cuando se debe desactivar el botón de anulación
    private fun activatorCancelButton(activity: Activity) {
        // An empty selection shows the main cancel button in the PlainOFF style and makes it
        // unclickable. Both states keep the same uppercased label.
        if (CancelManager.travelsToCancel.size == 0) {
            activity.findViewById<Button>(R.id.button_princ_cancel)
                .styleButton(Listed.Buttons.PlainOFF.style)
            activity.findViewById<Button>(R.id.button_princ_cancel)
                .textButton(
                    activity.getString(com.garsanor.wsm.R.string.anulacion_boton_anular).uppercase(Locale.getDefault())
                )
            activity.findViewById<Button>(R.id.button_princ_cancel).isClickable = false
        } else {
            activity.findViewById<Button>(R.id.button_princ_cancel)
                .styleButton(Listed.Buttons.MainButtonCancel.style)
            activity.findViewById<Button>(R.id.button_princ_cancel)
                .textButton(
                    activity.getString(com.garsanor.wsm.R.string.anulacion_boton_anular).uppercase(Locale.getDefault())
                )
            // The background colour is set on top of the style, so the enabled look does not rely
            // on the style alone.
            activity.findViewById<Button>(R.id.button_princ_cancel).getButton().setBackgroundColor(
                ContextCompat.getColor(activity, com.garsanor.wsm.R.color.main)
            )
            activity.findViewById<Button>(R.id.button_princ_cancel).isClickable = true
        }
        // Replaces the listener on each call. The size is checked again at click time because the
        // selection can change after the listener was set.
        activity.findViewById<Button>(R.id.button_princ_cancel).setOnClickListener {
            if (CancelManager.travelsToCancel.size != 0) {
                // Sends the whole locator, and travelBean must still be set when the click
                // happens.
                CancelTicketItemThread.cancelItem(activity, TicketInfoManager.travelBean!!)
            }
        }
    }

    /**
     * Comprueba los billetes asociados al billete actual y, según su estado marcado,
     * cambia su selección para la anulación
     */
    fun checkKidsTicketsToAnnul() {
        // Uses the pager's current page as the reference ticket. The work runs only when that
        // ticket has a linkedTicket; a null travelBean makes the chain null and skips everything.
        val travelBean = TicketInfoManager.travelBean
        val ticketList = activity.findViewById<ViewPager2>(R.id.ticketCardList)
        // Moves in step with the forEach, so it is both the ticket's position and its card's
        // position in ticketCardViewList.
        var index: Int
        if (!travelBean?.tickets?.get(ticketList.currentItem)?.linkedTicket.isNullOrEmpty()) {
            index = 0
            travelBean?.tickets?.forEach {
                // Example: tickets [X code "1" linked "2", Y code "2" linked "1"] with page 0
                // showing X. Y's linkedTicket "1" equals X's ticketCode, so Y (index 1) is
                // checked.
                if (it?.linkedTicket == TicketInfoManager.travelBean?.tickets?.get(ticketList.currentItem)?.ticketCode) {
                    // When the current ticket is not KIDS_FARE, a linked card is toggled only if
                    // its label is the same as the current card's label.
                    if ((TicketInfoManager.travelBean?.tickets?.get(ticketList.currentItem)?.fareCode != FareConstants.KIDS_FARE) && ticketCardViewList[ticketList.currentItem].findViewById<Button>(
                            R.id.btnDetain
                        ).getText() == ticketCardViewList[index].findViewById<Button>(R.id.btnDetain).getText()
                    ) {
                        verificatorTravelCancelled(it, activity, ticketCardViewList[index])
                    }
                    // When the current ticket is KIDS_FARE, only linked cards showing the
                    // uppercased selected label are toggled. For a "V" ticket that deselects them.
                    if ((TicketInfoManager.travelBean?.tickets?.get(ticketList.currentItem)?.fareCode == FareConstants.KIDS_FARE) && ticketCardViewList[index].findViewById<Button>(
                            R.id.btnDetain
                        ).getText() == activity.getString(com.garsanor.wsm.R.string.anulacion_seleccionado_button)
                            .uppercase(Locale.getDefault())
                    ) {
                        verificatorTravelCancelled(it, activity, ticketCardViewList[index])
                    }
                }
                // Increased for every entry, null ones too, so positions stay lined up with the
                // list.
                index++
            }
        }
    }

    // Checks the ancillaries of the tickets that are not annulled
    fun checkAncillaries(type: Int) {
        // Skips everything when there is no locator or it has no tickets.
        if (TicketInfoManager.travelBean != null && !TicketInfoManager.travelBean?.tickets.isNullOrEmpty()) {
            // Null entries are dropped before filtering. The loop below removes from a second list
            // so it never changes the list it iterates.
            val auxAllTickets: MutableList<TicketInfo> =
                ArrayList(TicketInfoManager.travelBean?.tickets!!.filterNotNull())
            val auxAll: MutableList<TicketInfo> = ArrayList(auxAllTickets)

            for (item in auxAllTickets) {
                // Only tickets with stateCode exactly "A" are left out of the ancillaries check.
                if (item.stateCode == "A") {
                    auxAll.remove(item)
                }
            }

            val auxRealmList = RealmList<TicketInfo>()

            for (item in auxAll) {
                auxRealmList.add(item)
            }

            // The filtered list is set on the clone, so TicketInfoManager.travelBean keeps its own
            // tickets field. The bound activity must be a TicketDetailActivity for the purchaseApi
            // cast.
            val trav: TravelInfo = TicketInfoManager.travelBean!!.clone() as TravelInfo
            trav.tickets = auxRealmList

            AncillaryServices.checkAncillaries((activity as TicketDetailActivity).purchaseApi,
                trav,
                activity,
                type,
                AncillaryServices.checkAncillariesCallback(false) {
                    // The callback only updates the toolbar icon from whatever
                    // AncillaryManager.goAncillaries holds afterwards.
                    togglePostSale()
                })
        }
    }

    private fun togglePostSale() {
        // Posting to the main looper keeps the view change on the UI thread whichever thread runs
        // the callback.
        Handler(Looper.getMainLooper()).post {
            // The icon is visible only when goAncillaries has at least one entry; null or empty
            // hides it.
            if (!AncillaryManager.goAncillaries.isNullOrEmpty()) {
                activity.findViewById<ToolBarCustom>(R.id.ticketDetailsToolbar)
                    .findViewById<ImageView>(R.id.imgAncillaries).visibility =
                    View.VISIBLE
            } else {
                activity.findViewById<ToolBarCustom>(R.id.ticketDetailsToolbar)
                    .findViewById<ImageView>(R.id.imgAncillaries).visibility =
                    View.GONE
            }
        }
    }

    // Method to check if is possible to go to post sale
    fun onClickAncillaries(type: Int) {
        // Puts the purchase flow in after-sale mode and clears old prices before the check starts.
        PurchaseManager.type = Listed.TypeTicket.aftersale.value
        PriceManager.prices = null
        AncillaryManager.isAfterSale = true

        //DEJAMOS EN LA LISTA SOLO LOS BILLETES QUE TENGAN ESTADO DIFERENTE DE A
        val auxAll: RealmList<TicketInfo>? = TicketInfoManager.travelBean?.tickets

        // auxAll is the same list object as travelBean.tickets, not a copy, so these removals
        // change the shared locator in place. Iterating over a toList() snapshot keeps the
        // removals from disturbing the loop.
        TicketInfoManager.travelBean?.tickets?.let {
            for (item: TicketInfo? in it.toList()) {
                //SI EL BILLTE TIENE ESTADO A SE ELIMINA DE LA LISTA
                if (item?.stateCode == "A" && auxAll != null) {
                    // Tickets with stateCode "A" leave the locator itself, unlike in
                    // checkAncillaries, so later readers of travelBean no longer see them.
                    auxAll.remove(item)
                }
            }
        }

        // Tipo de tarjeta según la modalidad de pago del primer billete, "02" por defecto
        PurchaseManager.typeCardSelected = TicketInfoManager.travelBean?.tickets?.get(0)?.modalidadPago ?: "02"

        //DENTRO DE LA VARIABLE TRAVELBEAN GUARDAMOS SOLO LOS BILLETES SIN ESTADO A
        TicketInfoManager.travelBean?.tickets = auxAll

        // Uses the filtered travelBean directly and passes no callback, so the toolbar icon is not
        // refreshed here.
        AncillaryServices.checkAncillaries(
            (activity as TicketDetailActivity).purchaseApi,
            TicketInfoManager.travelBean,
            activity,
            type
        )
    }

    fun checkConnection() {
        // When offline the bottom bar switches to the PurchaseOrChange style; when online it is
        // left as it is.
        if (!UtilWebService.checkInternetConnection(activity)) {
            activity.findViewById<BottomBar>(R.id.navigation_ticket_detail)
                .styleBottomBar(Listed.BottomBarStyle.PurchaseOrChange.style)
        }
    }

    /**
     * The button is shown only from two hours before departure to four hours after arrival, and
     * never for state "A". Example: leaving at 10:00 and arriving at 12:30 gives a window from
     * 08:00 to 16:30.
     */
    fun showPunctuality(item: TicketInfo?) {
        val travelDate = item?.travelDate
        val arrivalDate = item?.arrivalDate
        val travelTime = item?.travelTime
        val arrivalTime = item?.arrivalTime
        // Any missing date or time hides the button, so no parse is tried on partial data.
        if (item != null && !travelDate.isNullOrEmpty() && !arrivalDate.isNullOrEmpty() && !travelTime.isNullOrEmpty() && !arrivalTime.isNullOrEmpty()) {
            val todayDate = Calendar.getInstance()
            val departureDate = Calendar.getInstance()
            val arrivalDate = Calendar.getInstance()
            // Date and time are joined with one space and parsed together in the FORMATOFECHA10
            // layout.
            val departureTrainStrDate: String =
                travelDate + " " + item.travelTime
            val arrivalTrainStrDate: String =
                item.arrivalDate + " " + item.arrivalTime
            val departureTrainDate: Date? =
                FechasUtilidad.string2Date(departureTrainStrDate, FechasUtilidad.FORMATOFECHA10)
            val arrivalTrainDate: Date? =
                FechasUtilidad.string2Date(arrivalTrainStrDate, FechasUtilidad.FORMATOFECHA10)
            departureDate.time = departureTrainDate
            // Calendar.add moves across midnight, so a 01:00 departure opens the window at 23:00
            // the day before.
            departureDate.add(Calendar.HOUR, -2)
            arrivalDate.time = arrivalTrainDate
            arrivalDate.add(Calendar.HOUR, 4)
            // after and before are strict, so the exact window edges count as outside it.
            if (todayDate.after(departureDate) && todayDate.before(arrivalDate) && "A" != item.stateCode) {
                activity.findViewById<android.widget.Button>(R.id.button_punctuallity).visibility =
                    View.VISIBLE
                activity.findViewById<android.widget.Button>(R.id.button_punctuallity)
                    .setOnClickListener {
                        // The listener captures this item, so it reports on the ticket that was
                        // passed in even if the page changes later.
                        val params = HashMap<String, String>()
                        params["TICKETCODE"] = item.ticketCode.toString()
                        PuntualityManagerHelp.retrievePuntuality(activity, params, true)
                    }
            } else {
                activity.findViewById<android.widget.Button>(R.id.button_punctuallity).visibility =
                    View.GONE
            }
        } else {
            // Hidden when item is null or any date or time field is null or empty.
            activity.findViewById<android.widget.Button>(R.id.button_punctuallity).visibility =
                View.GONE
        }
    }

    fun onClickChangeTicket() {
        // The try only covers building and showing the dialog. The dialog button's code runs
        // later, outside this catch.
        try {
            AlertManager.showAlertDefault(activity,
                activity.resources.getString(com.garsanor.wsm.R.string.condicionesCambioTitle),
                activity.getString(com.garsanor.wsm.R.string.mensajeCondicionesCambio),
                activity.getString(com.garsanor.wsm.R.string.seleccion_grafica_dialog_cerrar),
                DialogInterface.OnClickListener { _, _ ->
                    ChangeTicketsManager.changeResponse = null
                    // The earlier change response and the round-trip flag are reset, and the type
                    // is set to Change, before the loading indicator and the detail request start.
                    PurchaseManager.goAndReturnChecked = false
                    PurchaseManager.type = Listed.TypeTicket.Change.value
                    LoadingManager.defaultLoading(
                        activity,
                        true,
                        activity.applicationContext.getString(com.garsanor.wsm.R.string.cargando)
                    )
                    // The ticket detail is fetched for the whole locator with the Change type;
                    // travelBean must still be set when the button is pressed.
                    TicketDetailManager.retrieveTicketDetail(
                        activity,
                        TicketInfoManager.travelBean!!,
                        Listed.TypeTicket.Change.value
                    )
                }
            )
        } catch (we: WSMException) {
            // On a WSMException the user gets a snackbar and no change flow starts.
            SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.errrWebService))
        }
    }

    fun onClickAtendo(tickets: List<TicketInfo?>?, view: View) {
        // Avoid multiple clicks
        if (DebounceOnClickListener.performClick(view)) {
            val ticketList = activity.findViewById<ViewPager2>(R.id.ticketCardList)
            // The ticket is picked by the pager's current page at click time; a null tickets list
            // throws.
            TicketDetailRouter.onClickAtendo(activity,
                tickets!![ticketList.currentItem])
        }
    }

    fun onClickLinkPlusGarsanor(tickets: List<TicketInfo?>?, view: View) {
        // Avoid multiple clicks
        if (DebounceOnClickListener.performClick(view)) {
            val ticketList = activity.findViewById<ViewPager2>(R.id.ticketCardList)
            // Both the list and the chosen entry must be non-null, or this throws.
            TicketDetailRouter.onClickLinkPlusGarsanor(
                activity,
                tickets!![ticketList.currentItem]!!.ticketCode
            )
        }
    }

    fun onClickPassbook(tickets: List<TicketInfo?>?) {
        val ticketList = activity.findViewById<ViewPager2>(R.id.ticketCardList)
        // Tickets with nominativeData load the passbook behind a loading indicator; the others go
        // through the router.
        if (tickets!![ticketList.currentItem]!!.nominativeData != null) {
            LoadingManager.defaultLoading(
                activity,
                true,
                activity.applicationContext.getString(com.garsanor.wsm.R.string.cargando)
            )
            PassbookManager.getPassbook(
                activity,
                tickets[ticketList.currentItem])
        } else {
            TicketDetailRouter.onClickPassbook(activity, tickets[ticketList.currentItem])
        }
    }

    fun onClickCalendar(tickets: List<TicketInfo?>?, view: View) {
        // Avoid multiple clicks
        if (DebounceOnClickListener.performClick(view)) {
            // As with the other bottom bar actions, the ticket comes from the current pager page.
            val ticketList = activity.findViewById<ViewPager2>(R.id.ticketCardList)
            TicketDetailRouter.onClickCalendar(
                activity,
                tickets!![ticketList.currentItem]
            )
        }
    }

    fun onClickCancelTicket() {
        // The selection starts empty each time the cancel flow opens, so ticks from an earlier
        // visit never reach CancelTicketItemThread.
        CancelManager.travelsToCancel.clear()
        PurchaseManager.type = Listed.TypeTicket.Cancel.value
        TicketDetailRouter.onClickCancel(activity)
    }

    // Ajusta la barra inferior y el icono de servicios adicionales según el tipo y los billetes del localizador
    fun refactorBar(type: Int) {
        // Booking, Change and aftersale types come first. allTicketsAnnulled is checked only when
        // the type is none of these, because || stops at the first true.
        if (type == Listed.TypeTicket.Booking.value ||
            type == Listed.TypeTicket.Change.value ||
            type == Listed.TypeTicket.aftersale.value ||
            allTicketsAnnulled()
        ) {
            activity.findViewById<BottomBar>(R.id.navigation_ticket_detail)
                .styleBottomBar(Listed.BottomBarStyle.PurchaseOrChange.style)
            activity.findViewById<ToolBarCustom>(R.id.ticketDetailsToolbar)
                .findViewById<ImageView>(R.id.imgAncillaries).visibility =
                View.GONE
        } else {
            // Multipass wins over Combined. When neither applies, the bar and icon are left as
            // they were.
            if (isMultipass()) {
                // Combinación del multipass
                activity.findViewById<BottomBar>(R.id.navigation_ticket_detail)
                    .styleBottomBar(Listed.BottomBarStyle.Multipass.style)
                activity.findViewById<ToolBarCustom>(R.id.ticketDetailsToolbar)
                    .findViewById<ImageView>(R.id.imgAncillaries).visibility =
                    View.GONE
            } else if (isCombined()) {
                // Combinación de trenes abono
                activity.findViewById<BottomBar>(R.id.navigation_ticket_detail)
                    .styleBottomBar(Listed.BottomBarStyle.Combined.style)
                activity.findViewById<ToolBarCustom>(R.id.ticketDetailsToolbar)
                    .findViewById<ImageView>(R.id.imgAncillaries).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Each listener finds its button again and checks isEnabled when clicked, so disabling a
     * button later blocks its action. tickets is captured now, while the page index is read at
     * click time.
     */
    fun bottomNavListeners(tickets: List<TicketInfo?>?) {
        // ACTION_ATENDO
        activity.findViewById<BottomBar>(R.id.navigation_ticket_detail)
            .findViewById<BottomBarButton>(R.id.action_atendo)
            .setOnClickListener {
                if (activity.findViewById<BottomBar>(R.id.navigation_ticket_detail)
                        .findViewById<BottomBarButton>(R.id.action_atendo).isEnabled
                ) {
                    onClickAtendo(tickets, it)
                }
            }

        // ACTION_CHANGE
        activity.findViewById<BottomBar>(R.id.navigation_ticket_detail)
            .findViewById<BottomBarButton>(R.id.action_change)
            .setOnClickListener {
                if (activity.findViewById<BottomBar>(R.id.navigation_ticket_detail)
                        .findViewById<BottomBarButton>(R.id.action_change).isEnabled
                ) {
                    onClickChangeTicket()
                }
            }

        // ACTION_CANCEL
        activity.findViewById<BottomBar>(R.id.navigation_ticket_detail)
            .findViewById<BottomBarButton>(R.id.action_cancel)
            .setOnClickListener {
                if (activity.findViewById<BottomBar>(R.id.navigation_ticket_detail)
                        .findViewById<BottomBarButton>(R.id.action_cancel).isEnabled
                ) {
                    onClickCancelTicket()
                }
            }

        // ACTION_FIDELITY
        activity.findViewById<BottomBar>(R.id.navigation_ticket_detail)
            .findViewById<BottomBarButton>(R.id.action_fidelizar)
            .setOnClickListener {
                if (activity.findViewById<BottomBar>(R.id.navigation_ticket_detail)
                        .findViewById<BottomBarButton>(R.id.action_fidelizar).isEnabled
                ) {
                    onClickLinkPlusGarsanor(tickets, it)
                }
            }

        // ACTION_CALENDAR
        activity.findViewById<BottomBar>(R.id.navigation_ticket_detail)
            .findViewById<BottomBarButton>(R.id.action_calendar)
            .setOnClickListener {
                if (activity.findViewById<BottomBar>(R.id.navigation_ticket_detail)
                        .findViewById<BottomBarButton>(R.id.action_calendar).isEnabled
                ) {
                    onClickCalendar(tickets, it)
                }
            }

        // ACTION_WALLET
        activity.findViewById<BottomBar>(R.id.navigation_ticket_detail)
            .findViewById<BottomBarButton>(R.id.action_wallet)
            .setOnClickListener {
                if (activity.findViewById<BottomBar>(R.id.navigation_ticket_detail)
                        .findViewById<BottomBarButton>(R.id.action_wallet).isEnabled
                ) {
                    onClickPassbook(tickets)
                }
            }
    }

    fun showTickets(ticketInfoList: List<TicketInfo?>?, typeTicket: Int) {
        // Needs a non-empty list whose first ticket has a purchaseTicketCode; otherwise it throws.
        activity.findViewById<TextView>(R.id.titleLocator).textToPut(ticketInfoList!![0]!!.purchaseTicketCode!!)
        // Exactly one ticket uses the singular label, so 3 tickets show "3 " followed by the
        // plural string.
        activity.findViewById<TextView>(R.id.passagersNumber)
            .textToPut(ticketInfoList.size.toString() + " " + if (ticketInfoList.size == 1) activity.resources.getString(
                com.garsanor.wsm.R.string.traveler
            ) else activity.resources.getString(com.garsanor.wsm.R.string.travellers))

        // Punctuality is decided by the first ticket only.
        showPunctuality(ticketInfoList[0])

        // launch already runs on Dispatchers.Main through this scope, so
        // withContext(Dispatchers.Main) keeps the pager setup on the same thread.
        launch(coroutineContext) {
            withContext(Dispatchers.Main) {
                // Set up the ticket card pager
                activity.findViewById<ViewPager2>(R.id.ticketCardList).orientation =
                    ViewPager2.ORIENTATION_HORIZONTAL
                // Equal to the ticket count, so with n tickets every card stays attached on either
                // side of the current one.
                activity.findViewById<ViewPager2>(R.id.ticketCardList).offscreenPageLimit =
                    ticketInfoList.size
                activity.findViewById<ViewPager2>(R.id.ticketCardList).adapter =
                    TicketCardAdapter(ticketInfoList,
                        activity,
                        typeTicket,
                        (activity as TicketDetailActivity).userApi)
            }

            // Refresh the indicator when the selected page changes
            activity.findViewById<ViewPager2>(R.id.ticketCardList)
                .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    // Each page change rebuilds the indicator with a new layout manager and a new
                    // adapter that marks the selected position.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        activity.findViewById<RecyclerView>(R.id.ticketIndicator).layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                        activity.findViewById<RecyclerView>(R.id.ticketIndicator).adapter =
                            IndicatorAdapter(ticketInfoList, position)
                    }
                })

            // The first indicator marks position 0, which matches the pager's starting page.
            activity.findViewById<RecyclerView>(R.id.ticketIndicator).layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            activity.findViewById<RecyclerView>(R.id.ticketIndicator).adapter =
                IndicatorAdapter(ticketInfoList, 0)

            // Only the first ticket's departure is used for the whole locator.
            val departureTrainStrDate: String =
                ticketInfoList[0]!!.travelDate + " " + ticketInfoList[0]!!.travelTime

            val departureTrainDate: Date =
                FechasUtilidad.string2Date(departureTrainStrDate, FechasUtilidad.FORMATOFECHA10)

            // compareTo gives 0 or less when the departure is now or already past. In that case
            // the bar takes the TrainOnRoute style; otherwise its style is left unchanged.
            if (departureTrainDate.compareTo(Date()) <= 0) {
                activity.findViewById<BottomBar>(R.id.navigation_ticket_detail)
                    .styleBottomBar(Listed.BottomBarStyle.TrainOnRoute.style)
            }
        }
    }
}
