/*
 * Fetches the signed-in user's saved payment cards from a SOAP web service, and loads frequent
 * travellers and coffee-service schedules through Retrofit calls. For cards, buildUserCards fills
 * a request bean from the stored user, and getUserCards sends it and turns every failure into a
 * WSMException. retrieveUserCards and userHaveCards run that blocking call on the IO dispatcher,
 * show a loading dialog around it and fall back to an empty result bean on any error. Frequent
 * travellers arrive asynchronously and are stored in PurchaseManager.frecuentTravelers. Coroutines
 * launched here hang off the shared job, which cancel replaces.
 */
package ticket.datamanager.user

import android.annotation.SuppressLint
import android.app.Activity
import android.provider.Settings
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garsanor.services.model.user.User
import com.garsanor.services.utils.RSConst.HOST_HTTPS
import com.garsanor.services.utils.RSConst.USERCARD_NAMESPACE
import com.garsanor.services.utils.RSConst.USERCARD_NAME_REQUEST
import com.garsanor.services.utils.RSConst.USERCARD_NAME_RESPONSE
import com.garsanor.services.utils.RSConst.USERCARD_NAME_RETURN
import com.garsanor.services.utils.RSConst.USERCARD_URL
import com.garsanor.services.utils.RSConst.USERCARD_WS
import com.garsanor.services.utils.RSConst.WS_USERCARD
import com.garsanor.services.utils.RSConst.isHTTPS
import com.garsanor.wsm.BuildConfig
import com.garsanor.wsm.R
import java.net.SocketTimeoutException
import java.security.cert.CertificateException
import java.util.Locale
import javax.net.ssl.SSLHandshakeException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.ksoap2.HeaderProperty
import org.ksoap2.SoapEnvelope
import org.ksoap2.serialization.PropertyInfo
import org.ksoap2.serialization.SoapObject
import org.ksoap2.transport.HttpTransportSE
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ticket.app.App
import ticket.app.api.UserApi
import ticket.app.constants.Constants.ANDROID_CODE
import ticket.app.constants.Constants.CDGO_APPL
import ticket.app.constants.Constants.CDGO_PAIS_ES
import ticket.app.constants.Constants.CDGO_SO
import ticket.app.constants.Constants.TIMEOUT
import ticket.app.dialog.LoadingManager
import ticket.app.info.AppInfo
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.EnvelopeUtil
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.mytickets.model.CoffeChecking
import ticket.datamanager.user.model.CardUserBean
import ticket.datamanager.user.model.CheckUserCardInBean
import ticket.datamanager.user.model.GetUserCardsInBean
import ticket.datamanager.user.model.GetUserCardsOutBean
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.purchase.purchase.payment.PaymentActivity
import ticket.ui.purchase.purchase.summary.SummaryActivity
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.Listed
import ticket.utilidades.LogUtils
import ticket.utilidades.WSMException

object TravelerServices : CoroutineScope {

    /**
     * Parent of every coroutine started by launch in this scope; cancel swaps in a fresh instance
     * so the scope can launch again.
     */
    private var job : Job = Job()
    /**
     * consultCoffeSchedule appends each call it creates here before enqueueing it, so other code
     * can reach calls that are in flight.
     */
    var consultCoffeCalls : ArrayList<Call<List<CoffeChecking>>> = ArrayList<Call<List<CoffeChecking>>>()
    /**
     * Launched bodies run on the main thread, so dialog and presenter calls happen on the UI
     * thread, while network work switches to IO through withContext.
     */
    override val coroutineContext : CoroutineContext
        get() {
            return Dispatchers.Main + job
        }

    /**
     * Builds the card-query bean from the user stored in Realm; flow, purchaseTicketCode and
     * changeTotalPrice are always sent as empty strings.
     */
    private fun buildUserCards() : GetUserCardsInBean {
        val serviceIn = GetUserCardsInBean()
        val user: User = UserRealmManager.getUser()
        serviceIn.applicationCode = CDGO_APPL
        serviceIn.flow = ""
        serviceIn.locationBean = BaseConstuctor.buildLocation()
        serviceIn.terminalCode = user.terminalCode
        serviceIn.userData = BaseConstuctor.buildCredentialData(user)
        serviceIn.versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())
        serviceIn.purchaseTicketCode = ""
        serviceIn.changeTotalPrice = ""
        return serviceIn
    }

    /**
     * Blocking SOAP call that must run off the main thread. The mappings registered below let
     * ksoap2 turn the reply into a GetUserCardsOutBean with nested CardUserBean items, and the
     * catch blocks below map every failure to a WSMException code.
     */
    private fun getUserCards(inTarjetaBean: GetUserCardsInBean) : GetUserCardsOutBean {
        try {
            val out: GetUserCardsOutBean?
            val es = EnvelopeUtil(SoapEnvelope.VER11)
            val request = SoapObject(USERCARD_NAMESPACE, USERCARD_NAME_REQUEST)
            val tNumBeanOut = SoapObject(USERCARD_NAMESPACE, USERCARD_NAME_RESPONSE)
            val propInfo = PropertyInfo()
            propInfo.type = GetUserCardsInBean.TYPE
            propInfo.name = "GetUserCardsInBean"
            propInfo.value = inTarjetaBean
            request.addProperty(propInfo)
            es.outputSoapObject = request
            // Template for the response element, so the reply body is matched to the response
            // name.
            es.addTemplate(tNumBeanOut)
            es.encodingStyle = "utf-8"
            es.addMapping("http://in.tarjetasusuario.bean.wsm.garsanor.com", "GetUserCardsInBean", GetUserCardsInBean.TYPE)
            es.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
            es.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            es.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.TYPE)
            es.addMapping("http://in.tarjetasusuario.bean.wsm.garsanor.com", "CheckUserCardInBean", CheckUserCardInBean.TYPE)
            es.addMapping(USERCARD_NAMESPACE, USERCARD_NAME_RETURN, GetUserCardsOutBean.TYPE)
            es.addMapping("http://out.tarjetasusuario.bean.wsm.garsanor.com", "CardUserBean", CardUserBean.TYPE)
            val headerList = ArrayList<HeaderProperty>()
            headerList.add(HeaderProperty("Content-Type","text/xml; charset=utf-8"))
            // isHTTPS picks the transport: HTTPS on port 443 keeps dumps only in debug builds,
            // while the plain HTTP transport always has debug on.
            if (isHTTPS) {
                val androidHttpsTransport = KeepAliveHttpsTransportSE(HOST_HTTPS, 443, USERCARD_WS, TIMEOUT, App.context)
                androidHttpsTransport.debug = BuildConfig.BUILD_TYPE == "debug"
                androidHttpsTransport.call(USERCARD_NAME_REQUEST,es, headerList)
                // Logged after the call, so the transport's request and response data are
                // available to the log helper.
                LogUtils.generateSoapLog(WS_USERCARD,androidHttpsTransport)
                // A reply of another type throws ClassCastException here, which the generic catch
                // turns into ERROR_WEB_SERVICE.
                out = es.response as GetUserCardsOutBean
            }else {
                val ht = HttpTransportSE(USERCARD_URL, TIMEOUT)
                ht.debug = true
                ht.call(USERCARD_NAME_REQUEST, es,headerList)
                LogUtils.generateSoapLog(WS_USERCARD,ht)
                out = es.response as GetUserCardsOutBean
            }
            return out
        } catch (e: SocketTimeoutException) {
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        }catch (e: WSMException) {
            throw e
        }catch (e: SSLHandshakeException) {
            // A rejected server certificate shows up four levels down the cause chain
            if (e.cause?.cause?.cause?.cause is CertificateException)
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        } catch (e : Exception) {
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }
    }

    /**
     * Does nothing unless a user exists. enqueue returns at once, so "finished" comes back before
     * the server answers, and the callback fills PurchaseManager later.
     */
    private suspend fun frecuentTravelersTask(activity: Activity, userApi: UserApi): String = withContext(Dispatchers.IO){
        if (UserRealmManager.existsUser(activity, true)) {
            val frecuentTravellers: HashMap<String, String> = HashMap();
            frecuentTravellers.put("mobileSO", CDGO_SO);
            frecuentTravellers.put("versionApp", AppInfo.versionApp())
            frecuentTravellers.put("cdgoAplicacion", "")
            frecuentTravellers.put("cdgoTerminal", UserRealmManager.getUser().terminalCode.toString())
            frecuentTravellers.put("paisApp", CDGO_PAIS_ES)
            frecuentTravellers.put("idiomaApp", CDGO_PAIS_ES)
            val call = userApi.frecuentTravellers(frecuentTravellers)
            call.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                   // On failure only the dialog is dismissed; the stored traveller list keeps its
                   // previous value.
                   LoadingManager.dismiss()
                }

                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // An unsuccessful HTTP status also leaves the stored list untouched, and the
                    // dialog is still dismissed below.
                    if (response.isSuccessful) {
                        val jsonBody = response.body()
                        val travellers : JsonArray? = jsonBody?.getAsJsonArray("traveller")
                        if (travellers != null) {
                            val users : MutableList<User> = arrayListOf()
                            var i = 0
                            val travellerCount = travellers.count()
                            // The guard keeps the do-while from reading index 0 of an empty array,
                            // so an empty "traveller" array stores an empty list. With 2 entries,
                            // i takes the values 0 and 1 and the loop stops at 2.
                            if (travellerCount > 0) {
                                do {
                                    val traveller = User()
                                    // JsonElement.toString() keeps the JSON quotes around string values
                                    traveller.name = (travellers[i] as JsonObject).get("name").toString().trim('"')
                                    traveller.firstLastName = (travellers[i] as JsonObject).get("surname1").toString().trim('"')
                                    traveller.secondLastName = (travellers[i] as JsonObject).get("surname2").toString().trim('"')
                                    traveller.email = (travellers[i] as JsonObject).get("email").toString().trim('"')
                                    users.add(traveller)
                                    i++
                                } while (i < travellerCount)
                            }
                            PurchaseManager.frecuentTravelers = ArrayList(users)
                        }else {
                            // A body without a "traveller" array stores null, which differs from
                            // the empty list set above.
                            PurchaseManager.frecuentTravelers = null
                        }
                    }
                    LoadingManager.dismiss()
                }
            })
        }
        "finished"
    }

    private suspend fun retrieveUserCardsTask(): GetUserCardsOutBean = withContext(Dispatchers.IO){
        getUserCards(buildUserCards())
    }

    /**
     * Shows the loading dialog, fetches cards and treats any exception as an empty bean. The
     * activity must match PurchaseManager.type: ToProcessChange needs a SummaryActivity and every
     * other type needs a PaymentActivity; otherwise the cast throws.
     */
    fun retrieveUserCards(activity: Activity) = launch {
        LoadingManager.defaultLoading(activity,true,activity.applicationContext.getString(R.string.cargando))
        val userCards : GetUserCardsOutBean = try {
            retrieveUserCardsTask()
        }catch (e: Exception) {
            GetUserCardsOutBean()
        }
        LoadingManager.dismiss()
        // Copied even from the fallback bean, so after a failure it holds that bean's default
        // value.
        PurchaseManager.userHavePaymentCode = userCards.existsCardPin
        if (PurchaseManager.type != Listed.TypeTicket.ToProcessChange.value) {
            (activity as PaymentActivity).presenter.loadCards(userCards)
        }else {
            (activity as SummaryActivity).presenter.loadCard(userCards)
        }
    }

    /**
     * runBlocking holds the calling thread until the IO call ends. The result is true only when
     * errorCode is null or empty and at least one card came back; after a failure it depends on an
     * empty bean's defaults.
     */
    fun userHaveCards(activity: Activity): Boolean = runBlocking {
        LoadingManager.defaultLoading(activity,true,activity.applicationContext.getString(R.string.cargando))
        val userCards : GetUserCardsOutBean = try {
            retrieveUserCardsTask()
        }catch (e: Exception) {
            GetUserCardsOutBean()
        }
        LoadingManager.dismiss()
        (userCards.errorCode.isNullOrEmpty() && !userCards.userCards.isNullOrEmpty())
    }

    /**
     * Blocks only until the request is enqueued, not until travellers are stored.
     */
    fun getFrecuentTravellers(activity: Activity, userApi: UserApi): String = runBlocking{
        frecuentTravelersTask(activity,userApi)
    }
    /**
     * Cancels coroutines started by retrieveUserCards, then installs a new Job; without it, every
     * later launch would start already cancelled.
     */
    fun cancel() {
        job.cancel()
        job = Job()
    }

    /**
     * Lint suppression for reading ANDROID_ID. The request is enqueued with the caller's callback
     * and tracked in consultCoffeCalls.
     */
    @SuppressLint("HardwareIds")
    fun consultCoffeSchedule(userApi: UserApi?, ticketCode: String, callback: Callback<List<CoffeChecking>>) {
        val user = UserRealmManager.getUser()
        val headersMap = mutableMapOf<String, String>()
        headersMap["Accept"] = "application/json"
        headersMap["app"] = ""
        // Country uppercased, a hyphen, then the language code: a Spanish-Spain locale gives
        // "ES-es", and US English gives "US-en".
        headersMap["language"] = "${Locale.getDefault().country.uppercase(Locale.getDefault())}-${Locale.getDefault().language}"
        headersMap["osVersion"] = ANDROID_CODE
        headersMap["Accept-Encoding"] = "application/json"
        headersMap["deviceID"] = Settings.Secure.getString(App.context.contentResolver, Settings.Secure.ANDROID_ID)
        // A missing token is sent as an empty string here, whereas bookCoffeSchedule throws
        // NullPointerException on it.
        headersMap["token"] = user.token ?: ""
        headersMap["AppVersion"] = "89"
        // With a null userApi nothing is sent and the callback is never called.
        userApi?.consultCoffeSchedule(ticketCode, headersMap)?.apply {
            consultCoffeCalls.add(this)
            enqueue(callback)
        }
    }

    /**
     * Sends the same headers as consultCoffeSchedule to book turnId for the ticket; this call is
     * not added to consultCoffeCalls.
     */
    @SuppressLint("HardwareIds")
    fun bookCoffeSchedule(userApi: UserApi?, ticketCode: String, turnId: String, callback: Callback<Void>) {
        val user = UserRealmManager.getUser()
        val headersMap = mutableMapOf<String, String>()
        headersMap["Accept"] = "application/json"
        headersMap["app"] = ""
        headersMap["language"] = "${Locale.getDefault().country.uppercase(Locale.getDefault())}-${Locale.getDefault().language}"
        headersMap["osVersion"] = ANDROID_CODE
        headersMap["Accept-Encoding"] = "application/json"
        headersMap["deviceID"] = Settings.Secure.getString(App.context.contentResolver, Settings.Secure.ANDROID_ID)
        headersMap["token"] = user.token!!
        headersMap["AppVersion"] = "89"
        // As above, a null userApi sends nothing and leaves the callback uncalled.
        userApi?.bookCoffeSchedule(ticketCode, turnId, headersMap)?.apply {
            enqueue(callback)
        }
    }
}
