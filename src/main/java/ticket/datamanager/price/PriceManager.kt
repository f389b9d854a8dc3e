/*
 * Recalculates ticket prices through the web service and sends the outcome back to the activity
 * that asked for it. recalculatePrices checks for a stored user and a connection, and then
 * recalculatePrice launches a coroutine. That coroutine runs recalculatePriceTask on the IO
 * dispatcher, which stores the response in the shared prices field. The coroutine then dismisses
 * the loading dialog and does one of three things: hands the result text to RaltaVioActivity,
 * requests ancillary prices for PaymentActivity, or goes back. recalculateAncillaryPrice writes
 * the ancillary totals and per-item prices into prices and the travelers' ancillaries.
 * retrievePrices makes the same user and connection checks before it delegates to PriceThread.
 */
package ticket.datamanager.price

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.garsanor.wsm.R
import helpers.SnackbarHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.datamanager.ancillaries.AncillaryServices
import ticket.datamanager.ancillaries.model.price.Ancillary
import ticket.datamanager.ancillaries.model.price.AncillaryPrice
import ticket.datamanager.ancillaries.model.price.AncillaryPriceResponse
import ticket.datamanager.price.models.PriceCalculateInBean
import ticket.datamanager.price.models.PriceCalculateOutBean
import ticket.datamanager.price.threads.PriceThread
import ticket.datamanager.user.UserRealmManager
import ticket.ui.ancillary.AncillaryActivity
import ticket.ui.ancillary.AncillaryManager
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity
import ticket.ui.purchase.purchase.payment.PaymentActivity
import ticket.utilidades.Listed.TypeTicket
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService
import ticket.utilidades.WSMException

/**
 * The object keeps one set of state for every caller. A later recalculation overwrites prices, and
 * recalculateAncillaryPrice then modifies that latest result.
 */
object PriceManager: CoroutineScope{
    var priceCalculateInBean: PriceCalculateInBean? = null
    /**
     * Every coroutine launched from this scope is a child of this job, so cancel() stops all of
     * them together.
     */
    private var job: Job = Job()
    /**
     * The Main dispatcher runs launched coroutines on the UI thread, so the activity calls after
     * the task finishes happen there.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    /**
     * This field stays null until the first successful price request, and each request made by
     * recalculatePriceTask replaces it.
     */
    var prices: PriceCalculateOutBean? = null
    /*
    @ Descr: metodo asincrono para calcular los nuevos precios
    @ Params: contexto
    @ Return: OK o el mensaje de error
    */
    internal suspend fun recalculatePriceTask(activity: Activity, isPointPay: Boolean,isAncillaryAfterSalePayment: Boolean,ancillarySelected: Boolean): String{
        // The network work runs on the IO dispatcher. The returned string is Constants.OK or an
        // error message for the caller to show.
        return withContext(Dispatchers.IO) {
            if(UserRealmManager.existsUser(activity,false)){
                if(UtilWebService.checkInternetConnection(activity)){
                    // For an after-sale ancillary payment, no price request is made: prices is
                    // left as it is and the task returns OK.
                    if(!isAncillaryAfterSalePayment){
                        // Change and ToProcessChange build the change-request bean. Every other
                        // type builds the sale-request bean, which also takes the user's
                        // nominative flag. All three are built as recalculations.
                        val priceCalculateIn = when(PurchaseManager.type){
                            TypeTicket.Change.value->{
                                PriceServices.purchaseBuildPricesInChange(UserRealmManager.getUser(),isRecalculate = true,isPointPay,activity)
                            }
                            TypeTicket.ToProcessChange.value->{
                                PriceServices.purchaseBuildPricesInChange(UserRealmManager.getUser(),isRecalculate = true,isPointPay,activity)
                            }
                            else->{
                                PriceServices.purchaseBuildPricesIn(UserRealmManager.getUser(),true,isPointPay,UserRealmManager.isNominative(activity))
                            }
                        }
                        try {
                            // The service call may throw. If it does, prices keeps its previous
                            // value.
                            prices = PriceServices.getPriceFromWS(priceCalculateIn)
                            if(ancillarySelected){
                                // The total is stored with a dot decimal, so "12,50" becomes
                                // "12.50". If prices or its totalPrice is null, the stored value
                                // is "0".
                                AncillaryManager.originalTicketPrice = prices?.totalPrice?.replace(",",".") ?: "0"
                            }
                        }catch (e: WSMException){
                            // A service error gives its own description, or the generic try-later
                            // text when it has none.
                            return@withContext e.description ?: activity.getString(R.string.tryLater)
                        }catch (e: Exception){
                            // Any other failure gives the exception's message, or the generic
                            // price-error text when it has none.
                            return@withContext  e.localizedMessage ?: activity.getString(R.string.priceError)
                        }
                    }
                }else{
                    // The dialog is dismissed here because no request will follow to dismiss it.
                    LoadingManager.dismiss()
                    SnackbarHelper.showMessage(activity, R.string.noInternet, "activity.getString(R.string.noInternet)", SnackbarNotification, activity )
                }
            }else {
                SnackbarHelper.showMessage(activity, R.string.stError09, "activity.getString(R.string.stError09)", SnackbarNotification, activity)
            }
            // This line is reached on success and also after the no-user and no-connection
            // messages, so the caller receives OK in those cases too.
            return@withContext Constants.OK
        }
    }

    /*
    @ Descr: Cancela el job de corrutina
    @ Params: --
    @ Return: --
    */
    fun cancel(){
        // The job is replaced after cancelling, so recalculatePrice coroutines launched after
        // this run normally.
        job.cancel()
        job = Job()
    }

    /*
    @ Descr: recalcula los precios de los ancillaries y actualiza el precio total
    @ Params: activity, si el pago es con puntos
    @ Return: --
    */
    fun recalculateAncillaryPrice(activity: Activity,isPointPay: Boolean){
        // Only a response with status 200 changes any state. Other responses and failures leave
        // prices and the ancillaries untouched.
        val ancillaryCallback = object : Callback<AncillaryPriceResponse> {
            override fun onFailure(call: Call<AncillaryPriceResponse>, t: Throwable) {
            }
            override fun onResponse(call: Call<AncillaryPriceResponse>, response: Response<AncillaryPriceResponse>) {

                // The work is posted to the main looper, so the shared-state updates and the back
                // navigation happen on the UI thread.
                val handler = Handler(Looper.getMainLooper())

                // asigna los nuevos precios de los ancillaries en el hilo principal
                handler.post {
                    if(response.code() == 200){
                        // The response total replaces both the ancillary total and the shared
                        // price total, so later readers of prices see the figure that includes
                        // ancillaries.
                        AncillaryManager.totalPrice = response.body()?.totalPrice.toString()
                        prices?.totalPrice = AncillaryManager.totalPrice

                        // The candidates are collected traveler by traveler. Only their counts are
                        // used, to find where the outbound prices end in the response.
                        val goAncillariesCandidates = ArrayList<Ancillary>()
                        val returnAncillariesCandidates = ArrayList<Ancillary>()
                        PurchaseManager.fareTravelers?.forEach{
                            it.goAncillaries?.let { ancillaries -> goAncillariesCandidates.addAll(ancillaries) }
                            it.returnAncillaries?.let { ancillaries -> returnAncillariesCandidates.addAll(ancillaries) }
                        }
                        val ancillaryPrices = response.body()?.ancillaries

                        // la respuesta trae primero los precios de ida y despues los de vuelta
                        var goAncillaries = listOf<AncillaryPrice>()
                        var returnAncillaries = listOf<AncillaryPrice>()
                        // The list is split only when the counts match. For example, 3 outbound
                        // candidates, 2 return candidates and 5 prices give prices 0 to 2 as
                        // outbound and 3 to 4 as return. A null list or a count mismatch leaves
                        // both lists empty, so no ancillary price changes.
                        if(ancillaryPrices != null && goAncillariesCandidates.size + returnAncillariesCandidates.size == ancillaryPrices.size ) {
                            goAncillaries = ancillaryPrices.subList(0,goAncillariesCandidates.size)
                            returnAncillaries = ancillaryPrices.subList(goAncillariesCandidates.size, ancillaryPrices.size)
                        }

                        // Prices are matched by productCode, not by position. Every traveler
                        // ancillary with that code receives the price, and when a code repeats in
                        // the response, the later price wins.
                        goAncillaries.forEach { price ->
                            PurchaseManager.fareTravelers?.forEach{
                                it.goAncillaries?.let { ancillaries ->
                                    for (index in ancillaries.indices){
                                        if(ancillaries[index].productCode == price.productCode) ancillaries[index].price = price.price
                                    }
                                }
                            }
                        }
                        returnAncillaries.forEach { price ->
                            PurchaseManager.fareTravelers?.forEach{
                                it.returnAncillaries?.let { ancillaries ->
                                    for (index in ancillaries.indices){
                                        if(ancillaries[index].productCode == price.productCode) ancillaries[index].price = price.price
                                    }
                                }
                            }
                        }

                        // Any screen other than AncillaryActivity is closed after the update. An
                        // exception thrown while going back is caught and ignored.
                        if(activity !is AncillaryActivity) try{
                            activity.onBackPressed()
                        }catch (e: Exception){

                        }
                    }
                }
            }
        }
        // The after-sale flow applies whenever ticketInfo is set. Only the Change type maps to the
        // change flow; ToProcessChange and every other type use the sale flow.
        val flow = if(AncillaryManager.ticketInfo != null)  Constants.AFTERSALE_FLOW else  if(PurchaseManager.type == TypeTicket.Change.value) Constants.FLUJO_CAMBIO else Constants.FLUJO_VENTA
        // Paying with points selects the points card method. Otherwise the credit card method is
        // used.
        val paymentMethod = if(isPointPay) Constants.METODO_PAGO_TARJETA_TEMPO else Constants.METODO_PAGO_TARJETA_CREDITO
        // The request is asynchronous. This method returns right away, and all updates happen in
        // the callback above.
        AncillaryServices.getAncillaryPrices(AncillaryManager.purchaseApi, PurchaseManager.fareTravelers, flow, paymentMethod, ancillaryCallback)
    }

    /*
    * @ Descr: Lanza el ocnrutina asincrona para recalcular los precios
    * @ Params: contexto
    * @ Return: Job de la corrutina
    * */
    fun recalculatePrice(
        activity: Activity,
        isPoints: Boolean,
        isAncillaryAfterSalePayment: Boolean,
        ancillarySelected: Boolean
    ): Job{
        // The coroutine is a child of the current job, so calling cancel() before it finishes
        // stops the routing below.
        return launch {
            val result = recalculatePriceTask(activity,isPoints,isAncillaryAfterSalePayment,ancillarySelected)
            // The dialog is dismissed before routing, whatever the task returned.
            LoadingManager.dismiss()
            // Only RaltaVioActivity receives the result text. PaymentActivity recalculates
            // ancillary prices when an ancillary is involved, and every other case closes the
            // activity.
            if(activity is RaltaVioActivity) activity.updatePrices(result) else{
                if(activity is PaymentActivity){
                    if(isAncillaryAfterSalePayment){
                        recalculateAncillaryPrice(activity,isPoints)
                    }else{
                        if(ancillarySelected){
                            recalculateAncillaryPrice(activity,isPoints)
                        }else{
                            activity.onBackPressed()
                        }
                    }
                }else{
                    activity.onBackPressed()
                }
            }
        }
    }

    /*
    * @ Descr: Lanza el ocnrutina asincrona para recalcular los precios
    * @ Params: contexto
    * @ Return: --
    * */
    fun recalculatePrices(activity: Activity,isPointPay: Boolean,isAncillaryPayment: Boolean,ancillarySelected: Boolean){
        // These checks run before the coroutine is launched, so a missing user or connection
        // produces a single message and no activity routing.
        if(UserRealmManager.existsUser(activity,false)){
            if(UtilWebService.checkInternetConnection(activity)){
                // The returned Job is not kept. The only way to stop it is cancel().
                recalculatePrice(activity,isPointPay,isAncillaryPayment,ancillarySelected)
            }else{
                LoadingManager.dismiss()
                SnackbarHelper.showMessage(activity, R.string.noInternet, "activity.getString(R.string.noInternet)", SnackbarNotification, activity )
            }
        }else{
            SnackbarHelper.showMessage(activity, R.string.stError09, "activity.getString(R.string.stError09)", SnackbarNotification, activity)
        }
    }

    /*
    * @ Descr: obtiene los nuevos precios
    * @ Params: contexto
    * @ Return: --
    * */
    fun retrievePrices(activity: Activity, type: Int){
        if(UserRealmManager.existsUser(activity,false)){
            if(UtilWebService.checkInternetConnection(activity)){
                // The current user and the given type are passed to PriceThread, which performs
                // the request itself.
                PriceThread.getPrices(activity,UserRealmManager.getUser(),type)
            }else{
                LoadingManager.dismiss()
                SnackbarHelper.showMessage(activity, R.string.noInternet, "activity.getString(R.string.noInternet)", SnackbarNotification, activity )
            }
        }else {
            SnackbarHelper.showMessage(activity, R.string.stError09, "activity.getString(R.string.stError09)", SnackbarNotification, activity)
        }
    }


}
