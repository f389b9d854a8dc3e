/*
 * Builds the request bean for the station-list SOAP call, sends it over HTTPS or plain HTTP
 * depending on RSConst.isHTTPS, and turns the decoded reply into StationBean objects.
 * buildTrainStation produces a bean ready for getStationsListFromService. That method registers
 * ksoap2 mappings for every bean type, calls getListaEstaciones and hands the reply to
 * buildStationList. The object keeps no state between calls, so each call builds its own envelope
 * and transport.
 */
package ticket.datamanager.stations

import android.util.Log

import com.garsanor.services.model.StationBean
import com.garsanor.services.utils.RSConst

import java.net.SocketTimeoutException
import java.security.cert.CertificateException

import javax.net.ssl.SSLHandshakeException

import org.ksoap2.HeaderProperty
import org.ksoap2.SoapEnvelope
import org.ksoap2.serialization.PropertyInfo
import org.ksoap2.serialization.SoapObject
import org.ksoap2.serialization.SoapSerializationEnvelope
import org.ksoap2.transport.HttpTransportSE

import security.Security

import ticket.app.App
import ticket.app.constants.Constants
import ticket.app.info.AppInfo
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.stations.model.Station
import ticket.datamanager.stations.model.TrainStationInBean
import ticket.datamanager.stations.model.TrainStationOutBean
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.LogUtils
import ticket.utilidades.WSMException

@Suppress("RedundantRequireNotNullCall", "DEPRECATION")
object StationsService {

    /**
     * Copies only code and description from each Station into a new StationBean. A null bean, a
     * null list or an empty list all give an empty list, so this never returns null even though
     * its type allows it.
     */
    fun buildStationList(trainStationOutBean: TrainStationOutBean?): ArrayList<StationBean>? {
        val stationList = ArrayList<StationBean>()
        if (trainStationOutBean != null)
            if (trainStationOutBean.station != null)
                if (!trainStationOutBean.station.isNullOrEmpty())
                    stationList.addAll(trainStationOutBean.station!!.map {
                        StationBean().apply {
                            code = it.code
                            description = it.description
                        }
                    })
        return stationList
    }

    fun buildTrainStation(): TrainStationInBean {
        val trainStationInBean = TrainStationInBean()
        trainStationInBean.run {
            versionApplData = VersionApplData().apply {
                versionAppl = AppInfo.versionApp()
                mobileSo = Constants.CDGO_SO
            }
            locationBean = BaseConstuctor.buildLocation()
            // userId and userPassword are taken from Security's obtainKey2 and obtainKey3, and
            // deviceId from AppInfo.
            userData = CredentialData().apply {
                val security = Security()
                userId = security.obtainKey2()
                userPassword = security.obtainKey3()
                pin = ""
                smsCode = ""
                smsKey = ""
                deviceId = AppInfo.deviceId()
            }
            // The String fields are set to "" rather than left null because
            // TrainStationInBean.getProperty dereferences each field with !!, so a null here would
            // throw while the envelope is written.
            terminalCode = ""
            applicationCode = Constants.CDGO_APPL
            lastUpdateStations = ""
            trainCode = ""
            originTrainStationCode = ""
        }
        return trainStationInBean
    }

    /**
     * Returns null when the call fails for any reason: timeout, WSMException (also raised for an
     * errorCode in the reply), TLS handshake or any
     * other exception. On success it returns a list, possibly empty, so callers can tell a failed
     * call from a reply with no stations.
     */
    fun getStationsListFromService(inTrainStation: TrainStationInBean): ArrayList<StationBean>? {
        try {
            val envelope = SoapSerializationEnvelope(SoapEnvelope.VER11)
            val request = SoapObject("http://estaciones.ws.wsm.garsanor.com",
                    "getListaEstaciones")
            // The whole input bean travels as one property. Its TYPE lets ksoap2 write it through
            // the bean's KvmSerializable methods.
            val propertyInfo = PropertyInfo()
            propertyInfo.type = TrainStationInBean.TYPE
            propertyInfo.name = "TrainStationInBean"
            propertyInfo.value = inTrainStation
            request.addProperty(propertyInfo)
            envelope.outputSoapObject = request

            /** Template  */
            val template = SoapObject("http://estaciones.ws.wsm.garsanor.com",
                    "getListaEstacionesResponse")
            envelope.addTemplate(template)
            envelope.encodingStyle = "utf-8"

            /** Mappings  */
            envelope.addMapping(TrainStationInBean.NAMESPACE,
                    TrainStationInBean.NAME,
                    TrainStationInBean.TYPE)
            envelope.addMapping(CredentialData.NAMESPACE,
                    CredentialData.NAME,
                    CredentialData.TYPE)
            envelope.addMapping(VersionApplData.NAMESPACE,
                    VersionApplData.NAME,
                    VersionApplData.TYPE)
            envelope.addMapping("http://auxiliar.bean.wsm.garsanor.com",
                    "LocationBean",
                    LocationBean.TYPE)
            // Two element names, getListaEstacionesReturn in the service namespace and
            // TrainStationOutBean in the out-bean namespace, map to the same class. A reply using
            // either name decodes to TrainStationOutBean, which the casts below rely on.
            envelope.addMapping("http://estaciones.ws.wsm.garsanor.com",
                    "getListaEstacionesReturn",
                    TrainStationOutBean.TYPE)
            // Station entries inside the reply decode through this mapping. Station exposes only
            // code, description, descriptionLong and stationType to the parser.
            envelope.addMapping(Station.NAMESPACE,
                    Station.NAME,
                    Station.TYPE)
            envelope.addMapping("http://out.estaciones.bean.wsm.garsanor.com",
                    "TrainStationOutBean",
                    TrainStationOutBean.TYPE)
            val headers: MutableList<Any?> = ArrayList()
            headers.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))
            // Reply elements with no matching property are skipped instead of failing the parse.
            envelope.avoidExceptionForUnknownProperty = true
            val trainStationResponse: TrainStationOutBean
            // HTTPS uses KeepAliveHttpsTransportSE on port 443 with the app context and debug off,
            // and plain HTTP uses HttpTransportSE with debug on. Both send the same action and
            // headers with the same timeout, and both log through LogUtils after the call.
            if (RSConst.isHTTPS) {
                val transport = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS,
                        443,
                        RSConst.WSStation,
                        Constants.TIMEOUT,
                        App.context)
                transport.debug = false
                transport.call("getListaEstaciones", envelope, headers)
                LogUtils.generateSoapLog(RSConst.WSStation, transport)
                // If the reply decodes to anything but TrainStationOutBean, this cast throws
                // ClassCastException, which the last catch turns into a null result.
                trainStationResponse = envelope.response as TrainStationOutBean
            } else {
                val transport = HttpTransportSE(RSConst.WSStation,
                        Constants.TIMEOUT)
                transport.debug = true
                transport.call("getListaEstaciones", envelope, headers)
                LogUtils.generateSoapLog(RSConst.WSStation, transport)
                trainStationResponse = envelope.response as TrainStationOutBean
            }
            // A non-null errorCode marks a service-side error even when the SOAP call itself
            // succeeded. The WSMException is caught just below, so the caller only sees null.
            if (trainStationResponse.errorCode != null)
                throw WSMException(trainStationResponse.errorCode, trainStationResponse.errorDescription)
            Log.e("Stations response: ", envelope.response.toString())
            return buildStationList(trainStationResponse)
        } catch (e: SocketTimeoutException) {
        } catch (e: WSMException) {
        } catch (e: SSLHandshakeException) {
            if (e.cause?.cause?.cause?.cause is CertificateException) {
            }
        } catch (e: Exception) {
        }
        return null
    }

}
