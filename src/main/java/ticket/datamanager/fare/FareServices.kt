/*
 * Builds the request beans for the fare web service and sends them. Three builders copy the user's
 * credentials, app version and location, plus the chosen journey, from the PurchaseManager or
 * ChangeTicketsManager singletons into a new FareListInBean: one for a purchase, one for a ticket
 * change, and one for a fare refresh. getFare then wraps any of these beans in a SOAP 1.1 envelope
 * and calls "obtenerTarifas" over HTTPS or plain HTTP, as RSConst.isHTTPS decides. The builders
 * keep no state and read the managers at call time, so the managers must already hold the user's
 * train choices. Any failure during the call leaves getFare as a WSMException.
 */
package ticket.datamanager.fare

import com.garsanor.services.model.user.User
import com.garsanor.services.utils.RSConst

import java.net.SocketTimeoutException
import java.security.cert.CertificateException

import javax.net.ssl.SSLHandshakeException

import org.ksoap2.HeaderProperty
import org.ksoap2.SoapEnvelope
import org.ksoap2.serialization.PropertyInfo
import org.ksoap2.serialization.SoapObject
import org.ksoap2.transport.HttpTransportSE

import ticket.app.App
import ticket.app.constants.Constants
import ticket.app.info.AppInfo
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.DocInformation
import ticket.datamanager.EnvelopeUtil
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.fare.model.ChangeDataPrice
import ticket.datamanager.fare.model.ConditionsBean
import ticket.datamanager.fare.model.FareInfo
import ticket.datamanager.fare.model.FareJourney
import ticket.datamanager.fare.model.FareListInBean
import ticket.datamanager.fare.model.FareListOutBean
import ticket.datamanager.fare.model.TrainDataSelected
import ticket.datamanager.model.TicketInfo
import ticket.travel.TravelTicketLookup
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.LogUtils
import ticket.utilidades.Utils
import ticket.utilidades.WSMException

object FareServices {
    /**
     * Builds the purchase request. Null manager codes become "" in the outward selection. The flow
     * is "VNT" and showPrice is "false". returnOpen starts true and is set false only when a
     * return journey is checked.
     */
    fun buildFareListIn(user: User): FareListInBean {
        val inBean = FareListInBean()
        inBean.terminalCode = user.terminalCode
        val constructor = BaseConstuctor
        inBean.userData = constructor.buildCredentialData(user)
        inBean.versionApplData = constructor.buildVersionAppl(AppInfo.versionApp())
        inBean.applicationCode = Constants.CDGO_APPL
        val manager = PurchaseManager
        inBean.arrivalTrainStationCode = manager.arrivalStationTrainSelected
        inBean.originTrainStationCode = manager.originStationTrainSelected
        inBean.locationBean = constructor.buildLocation()
        inBean.originTravelDate = FechasUtilidad.getStringDateSimple(manager.goDate)
        inBean.originTravelHour = manager.hourOriginGoSelected
        val outTrainDataSelectedBean = TrainDataSelected()
        outTrainDataSelectedBean.codeClass = manager.classCodeGoSelected ?: ""
        outTrainDataSelectedBean.codeFare = manager.fareCodeGoSelected ?: ""
        outTrainDataSelectedBean.codeOccupancy = manager.occupancyGoCode ?: ""
        outTrainDataSelectedBean.codeTrain = manager.trainCodeGoSelected ?: ""
        outTrainDataSelectedBean.operatorCode = manager.operatorCodeGo ?: ""
        outTrainDataSelectedBean.productCode = manager.productCodeGo ?: ""
        outTrainDataSelectedBean.trainGroupCode = manager.trainGroupCodeGo ?: ""
        outTrainDataSelectedBean.featureCodeStr = Utils.buildFeatureString(manager.goFeatures)
        inBean.placesNumber = manager.placesNumber
        inBean.flow = "VNT"
        inBean.showPrice = "false"
        inBean.placesNumberChildUnderFour = manager.numberChildsUnderFour
        inBean.returnOpen = true
        // checkGoAndReturnFares runs before the outward fare is read a second time. The next line
        // then replaces the code set earlier with whatever value the manager holds after the
        // check, so that line must stay after this call.
        if (manager.goAndReturnChecked) {
            manager.checkGoAndReturnFares()
            outTrainDataSelectedBean.codeFare = manager.fareCodeGoSelected ?: ""
            // arrivalTravelDate is set only when returnDate is non-empty. Otherwise the bean keeps
            // its default.
            if (!manager.returnDate.isNullOrEmpty()) {
                inBean.arrivalTravelDate = FechasUtilidad.getStringDateSimple(manager.returnDate) ?: ""
            }
            // The guard tests returnHour, but the value copied is hourOriginReturnSelected, with
            // null becoming "".
            if (!manager.returnHour.isNullOrEmpty()) {
                inBean.arrivalTravelHour = manager.hourOriginReturnSelected ?: ""
            }
            inBean.originTrainStationCodeReturn = manager.returnOriginStationTrainSelected
            inBean.arrivalTrainStationCodeReturn = manager.returnArrivalStationTrainSelected
            val outTrainDataSelectedReturnBean = TrainDataSelected()
            outTrainDataSelectedReturnBean.codeClass = manager.classCodeReturnSelected ?: ""
            outTrainDataSelectedReturnBean.codeFare = manager.fareCodeReturnSelected ?: ""
            outTrainDataSelectedReturnBean.codeOccupancy = manager.occupancyReturnCode ?: ""
            outTrainDataSelectedReturnBean.codeTrain = manager.trainCodeReturnSelected ?: ""
            outTrainDataSelectedReturnBean.operatorCode = manager.operatorCodeReturn ?: ""
            outTrainDataSelectedReturnBean.productCode = manager.productCodeReturn ?: ""
            outTrainDataSelectedReturnBean.trainGroupCode = manager.trainGroupCodeReturn ?: ""
            outTrainDataSelectedReturnBean.featureCodeStr = Utils.buildFeatureString(manager.returnFeatures)
            inBean.backTrainSelected = outTrainDataSelectedReturnBean
            // Marks the return leg as fixed, since a concrete return train was just attached.
            inBean.returnOpen = false
        }
        inBean.cardCodeMultiave = ""
        // The outward selection is attached last, so it carries any fare code updated by the
        // go-and-return check.
        inBean.outwardTrainSelected = outTrainDataSelectedBean
        return inBean
    }

    /**
     * Builds the change request from ChangeTicketsManager and the travel being changed.
     * travelToChange, its tickets list, the first ticket and that ticket's travelDate must all be
     * non-null, or the !! operators throw before any network call.
     */
    fun buildFareListInChange(user: User): FareListInBean {
        val inBean = FareListInBean()
        inBean.terminalCode = user.terminalCode
        val constructor = BaseConstuctor
        inBean.userData = constructor.buildCredentialData(user)
        inBean.versionApplData = constructor.buildVersionAppl(AppInfo.versionApp())
        inBean.applicationCode = Constants.CDGO_APPL
        val manager = ChangeTicketsManager
        inBean.arrivalTrainStationCode = manager.arrivalStationTrainSelected
        inBean.originTrainStationCode = manager.originStationTrainSelected
        inBean.locationBean = constructor.buildLocation()
        // Dashes are turned into slashes only to test the shape of the date. A dd-MM-yyyy value
        // becomes dd/MM/yyyy and matches; any other shape takes the else branch.
        val travelDate = manager.travelToChange!!.tickets!![0]!!.travelDate!!.replace("-", "/")
        if ("(([0-9]{2})/[0-9]{2})/([0-9]{4})".toRegex().matches(travelDate)) { // dd/MM/yyyy format
            // On a match, the first ticket's date is read again through TravelTicketLookup and
            // sent with slashes turned into dashes, with no further conversion. The cast throws
            // ClassCastException if that ticket is not a TicketInfo.
            inBean.originTravelDate = (TravelTicketLookup.getTicketAt(manager, 0) as TicketInfo).travelDate!!.replace("/", "-")
        } else {
            // Non-matching dates get the same slash-to-dash step and are then reformatted by
            // FechasUtilidad.getStringDateSimple.
            val originDate = (TravelTicketLookup.getTicketAt(manager, 0) as TicketInfo).travelDate!!.replace("/", "-")
            inBean.originTravelDate = FechasUtilidad.getStringDateSimple(originDate)
        }
        inBean.originTravelHour = manager.hourOriginGoSelected
        // These two codes tie the request to the existing purchase. A null value is sent as "".
        inBean.idJourney = manager.travelToChange!!.idJourney ?: ""
        inBean.purchaseTicketCode = manager.travelToChange!!.purchaseTicketCode ?: ""
        val outTrainDataSelectedBean = TrainDataSelected()
        outTrainDataSelectedBean.codeClass = manager.classCodeGoSelected ?: ""
        outTrainDataSelectedBean.codeFare = manager.fareCodeGoSelected ?: ""
        outTrainDataSelectedBean.codeOccupancy = manager.occupancyGoCode ?: ""
        outTrainDataSelectedBean.codeTrain = manager.trainCodeGoSelected ?: ""
        outTrainDataSelectedBean.operatorCode = manager.operatorCodeGo ?: ""
        outTrainDataSelectedBean.productCode = manager.productCodeGo ?: ""
        outTrainDataSelectedBean.trainGroupCode = manager.trainGroupCodeGo ?: ""
        outTrainDataSelectedBean.featureCodeStr = Utils.buildFeatureString(manager.goFeatures)
        // A null places count becomes 0. A non-numeric string makes toInt throw
        // NumberFormatException.
        val placesNumber = manager.placesNumber?.toInt() ?: 0
        var fares = ""
        var i = 0
        // With zero or negative places the loop never runs, and fares stays "".
        if (placesNumber > 0) {
            // The outward fare code is repeated once per place. Repeats are joined by ";;" while i
            // is below placesNumber - 1. Example: 3 places, 3 tickets, code "F1" gives
            // "F1;;F1;;F1".
            do {
                fares += manager.fareCodeGoSelected
                if (i < placesNumber - 1)
                    fares += ";;"
            } while (++i < placesNumber)
        }
        // Replaces the single fare code set above with the repeated string. For 0 places this
        // sends an empty code.
        outTrainDataSelectedBean.codeFare = fares
        inBean.outwardTrainSelected = outTrainDataSelectedBean
        // Sends the parsed count back as a string, so a null count goes out as "0".
        inBean.placesNumber = placesNumber.toString()
        // The change flow uses FLUJO_CAMBIO instead of "VNT". It has no return leg, and returnOpen
        // is left at the bean default.
        inBean.flow = Constants.FLUJO_CAMBIO

        inBean.showPrice = "false"
        // Unlike the purchase builder, a null count of children under four is sent as "0".
        inBean.placesNumberChildUnderFour = manager.numberChildsUnderFour ?: "0"
        inBean.cardCodeMultiave = ""
        return inBean
    }

    /**
     * Builds a refresh request. It matches the purchase builder, except that the outward fare code
     * comes from fareSelected (null becomes "") and checkGoAndReturnFares is not called.
     */
    fun buildFareListInRefresh(user: User, fareSelected: String?): FareListInBean {
        val inBean = FareListInBean()
        inBean.terminalCode = user.terminalCode
        val constructor = BaseConstuctor
        inBean.userData = constructor.buildCredentialData(user)
        inBean.versionApplData = constructor.buildVersionAppl(AppInfo.versionApp())
        inBean.applicationCode = Constants.CDGO_APPL

        val manager = PurchaseManager
        inBean.arrivalTrainStationCode = manager.arrivalStationTrainSelected
        inBean.originTrainStationCode = manager.originStationTrainSelected
        inBean.locationBean = constructor.buildLocation()
        inBean.originTravelDate = FechasUtilidad.getStringDateSimple(manager.goDate)
        inBean.originTravelHour = manager.hourOriginGoSelected

        val outTrainDataSelectedBean = TrainDataSelected()
        outTrainDataSelectedBean.codeClass = manager.classCodeGoSelected ?: ""
        outTrainDataSelectedBean.codeFare = fareSelected ?: ""
        outTrainDataSelectedBean.codeOccupancy = manager.occupancyGoCode ?: ""
        outTrainDataSelectedBean.codeTrain = manager.trainCodeGoSelected ?: ""
        outTrainDataSelectedBean.operatorCode = manager.operatorCodeGo ?: ""
        outTrainDataSelectedBean.productCode = manager.productCodeGo ?: ""
        outTrainDataSelectedBean.trainGroupCode = manager.trainGroupCodeGo ?: ""
        outTrainDataSelectedBean.featureCodeStr = Utils.buildFeatureString(manager.goFeatures)
        inBean.outwardTrainSelected = outTrainDataSelectedBean

        inBean.placesNumber = manager.placesNumber
        inBean.flow = "VNT"
        inBean.showPrice = "false"
        inBean.placesNumberChildUnderFour = manager.numberChildsUnderFour
        inBean.returnOpen = true

        if (manager.goAndReturnChecked) {
            if (!manager.returnDate.isNullOrEmpty()) {
                inBean.arrivalTravelDate = FechasUtilidad.getStringDateSimple(manager.returnDate) ?: ""
            }
            if (!manager.returnHour.isNullOrEmpty()) {
                inBean.arrivalTravelHour = manager.hourOriginReturnSelected ?: ""
            }
            inBean.originTrainStationCodeReturn = manager.returnOriginStationTrainSelected
            inBean.arrivalTrainStationCodeReturn = manager.returnArrivalStationTrainSelected

            val outTrainDataSelectedReturnBean = TrainDataSelected()
            outTrainDataSelectedReturnBean.codeClass = manager.classCodeReturnSelected ?: ""
            outTrainDataSelectedReturnBean.codeFare = manager.fareCodeReturnSelected ?: ""
            outTrainDataSelectedReturnBean.codeOccupancy = manager.occupancyReturnCode ?: ""
            outTrainDataSelectedReturnBean.codeTrain = manager.trainCodeReturnSelected ?: ""
            outTrainDataSelectedReturnBean.operatorCode = manager.operatorCodeReturn ?: ""
            outTrainDataSelectedReturnBean.productCode = manager.productCodeReturn ?: ""
            outTrainDataSelectedReturnBean.trainGroupCode = manager.trainGroupCodeReturn ?: ""
            outTrainDataSelectedReturnBean.featureCodeStr = Utils.buildFeatureString(manager.returnFeatures)
            inBean.backTrainSelected = outTrainDataSelectedReturnBean
            inBean.returnOpen = false

            //For refresh fare
            inBean.updateMode = Constants.MODE_UPDATE_FARE
        }
        inBean.cardCodeMultiave = ""
        return inBean
    }

    /**
     * Sends inBean to the fare service and returns the decoded reply. A null or differently typed
     * response fails the final cast, which the generic catch reports as ERROR_WEB_SERVICE. Because
     * of that, the nullable return type never actually yields null here.
     */
    fun getFare(inBean: FareListInBean): FareListOutBean? {

        return try {
            val envelopeUtil = EnvelopeUtil(SoapEnvelope.VER11)
            // The request element is obtenerTarifas in the tarifas namespace, carrying inBean as
            // its only property, named FareListInBean.
            val request = SoapObject("http://tarifas.ws.wsm.railway.example", "obtenerTarifas")
            val info = PropertyInfo()
            info.type = FareListInBean.TYPE
            info.name = "FareListInBean"
            info.value = inBean
            request.addProperty(info)
            envelopeUtil.outputSoapObject = request
            val responseTemplate = SoapObject("http://tarifas.ws.wsm.railway.example", "obtenerTarifasResponse")
            // Registers a template for the obtenerTarifasResponse element so ksoap2 can match the
            // reply body.
            envelopeUtil.addTemplate(responseTemplate)
            envelopeUtil.encodingStyle = "utf-8"
            // These mappings tie XML namespace and name pairs to bean classes in both directions.
            // Nested request beans are serialized through them, and nested reply elements are
            // built through them. Mapping "obtenerTarifasReturn" to FareListOutBean is what lets
            // envelopeUtil.response be cast below. A reply type that is missing from this list
            // would not be decoded into its bean.
            envelopeUtil.addMapping("http://in.tarifas.bean.wsm.railway.example", "FareListInBean", FareListInBean.TYPE)
            envelopeUtil.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
            envelopeUtil.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            envelopeUtil.addMapping("http://auxiliar.bean.wsm.railway.example", "LocationBean", LocationBean.TYPE)
            envelopeUtil.addMapping("http://in.tarifas.bean.wsm.railway.example", "TrainDataSelected", TrainDataSelected.TYPE)
            envelopeUtil.addMapping("http://tarifas.ws.wsm.railway.example", "obtenerTarifasReturn", FareListOutBean.TYPE)
            envelopeUtil.addMapping(DocInformation.NAMESPACE, DocInformation.NAME, DocInformation.TYPE)
            envelopeUtil.addMapping("http://out.tarifas.bean.wsm.railway.example", "FareJourney", FareJourney.TYPE)
            envelopeUtil.addMapping("http://auxiliar.bean.wsm.railway.example", "FareInfo", FareInfo.TYPE)
            envelopeUtil.addMapping("http://out.trenes.bean.wsm.railway.example", "ConditionsBean", ConditionsBean.TYPE)
            envelopeUtil.addMapping("http://out.precios.bean.wsm.railway.example", "ChangeDataPrice", ChangeDataPrice.TYPE)
            // Sets the Content-Type header explicitly as UTF-8 XML on both transports.
            val headerList = mutableListOf(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))
            val outData: Any? =
                if (RSConst.isHTTPS) {
                    // HTTPS goes to RSConst.HOST_HTTPS on port 443, with the fare path, the shared
                    // timeout and the application context.
                    val transport = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443, RSConst.FARE_URL,
                            Constants.TIMEOUT, App.context)
                    // This compares two fixed literals, so it is always false: the HTTPS transport
                    // runs without debug capture, while the HTTP branch sets debug true.
                    transport.debug = "release" == "debug"
                    transport.call("obtenerTarifas", envelopeUtil, headerList)
                    // The log is written only after call returns. A call that throws skips the log
                    // and goes straight to the catch blocks.
                    LogUtils.generateSoapLog(RSConst.WS_FARE, transport)
                    envelopeUtil.response
                } else {
                    val transport = HttpTransportSE(RSConst.FARE_URL, Constants.TIMEOUT)
                    transport.debug = true
                    transport.call("obtenerTarifas", envelopeUtil, headerList)
                    LogUtils.generateSoapLog(RSConst.WS_FARE, transport)
                    envelopeUtil.response
                }
            outData as FareListOutBean
        } catch (ste: SocketTimeoutException) {
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (e: WSMException) {
            // A WSMException is rethrown unchanged so the generic catch below cannot re-wrap it
            // and lose its code.
            throw e
        } catch (e: SSLHandshakeException) {
            // A certificate failure is wrapped four causes deep in the handshake exception
            throw if (e.cause?.cause?.cause?.cause is CertificateException) {
                WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            } else {
                WSMException(WSMException.ERROR_WEB_SERVICE)
            }
        } catch (e: Exception) {
            // Every other failure, including the cast failure above and SOAP parsing errors, ends
            // here as ERROR_WEB_SERVICE.
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }
    }
}
