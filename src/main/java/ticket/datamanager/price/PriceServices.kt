/*
 * Builds the request for the pricing SOAP service and sends it, both for a new purchase and for a
 * ticket change. purchaseBuildPricesIn and purchaseBuildPricesInChange fill a PriceCalculateInBean
 * from the selections held in PurchaseManager or ChangeTicketsManager. They then getPriceFromWS
 * sends that bean. Each journey's fares travel as one delimited text string. That string is built
 * either from passenger counts and default fares, or from the traveler rows shown on screen, read
 * from their views. The default-fare builders also write the chosen fare and classes back into the
 * shared managers, so later steps start from them.
 */
package ticket.datamanager.price

import android.app.Activity
import android.view.View
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.services.model.user.User
import com.garsanor.services.utils.RSConst
import com.garsanor.ticket.BuildConfig
import com.garsanor.ticket.R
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
import ticket.app.constants.FareConstants
import ticket.app.info.AppInfo
import ticket.components.edittext.EditText
import ticket.components.ticketTextField.TicketTextField
import ticket.datamanager.BaseConstuctor
import ticket.datamanager.DocInformation
import ticket.datamanager.EnvelopeUtil
import ticket.datamanager.NominativeData
import ticket.datamanager.beans.CredentialData
import ticket.datamanager.beans.LocationBean
import ticket.datamanager.beans.VersionApplData
import ticket.datamanager.change.ChangeTicketsManager
import ticket.datamanager.fare.FareManager
import ticket.datamanager.fare.model.ChangeDataPrice
import ticket.datamanager.fare.model.FareInfo
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.price.models.JourneyPriceInBean
import ticket.datamanager.price.models.JourneyPriceOutBean
import ticket.datamanager.price.models.NominativeDataRequired
import ticket.datamanager.price.models.PriceCalculateInBean
import ticket.datamanager.price.models.PriceCalculateOutBean
import ticket.datamanager.price.models.PurchasingDataInBean
import ticket.datamanager.price.models.SeatPriceOutBean
import ticket.datamanager.user.UserRealmManager
import ticket.travel.TravelTicketLookup
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.KeepAliveHttpsTransportSE
import ticket.utilidades.LogUtils
import ticket.utilidades.Utils
import ticket.utilidades.WSMException

/**
 * Holds no state of its own. Every builder reads the shared singletons PurchaseManager,
 * ChangeTicketsManager and FareManager, and the default-fare path also writes to them. Results
 * therefore depend on what the purchase or change screens stored before the call.
 */
object PriceServices {
    /**
     * Builds the fare string of the visible travelers for the outward or return journey.
     *
     * @param isReturn true for the return journey
     * @param isNominative adds the personal data of each traveler
     * @return fare string
     */
    fun buildRaltaVioString(isReturn: Boolean, isNominative: Boolean): String {
        // Each traveler adds one segment "fare;;;;null;;commercialClass;;controlClass", then
        // optional discount text, an optional ";;"-prefixed nominative block and an optional
        // associated traveler, closed by "@@". Segments follow the order of
        // PurchaseManager.fareVisibleTravelers, and a null list yields an empty string.
        var stn = ""

        if (!isReturn) {

            PurchaseManager.fareVisibleTravelers?.forEachIndexed { _, view ->
                // Fare
                if (PurchaseManager.isNewFareGo) {

                    // When the new-fare field is active, its code and classes replace those of the
                    // regular selector. A null code is concatenated as the text "null", while
                    // empty or null classes are replaced by "null" explicitly. Example: code A,
                    // empty class and control X give "A;;;;null;;null;;X".
                    stn += view?.findViewById<TicketTextField>(R.id.new_fare_discount_go)?.code + ";;;;null;;" +
                            (view?.findViewById<TicketTextField>(R.id.new_fare_discount_go)?.codeCommercialClass.takeIf { !it.isNullOrEmpty() }
                                ?: "null") + ";;" + (view?.findViewById<TicketTextField>(R.id.new_fare_discount_go)?.codeControlClass.takeIf { !it.isNullOrEmpty() }
                        ?: "null")
                } else {
                    stn += view?.findViewById<TicketTextField>(R.id.fare_selector_go)?.code + ";;;;null;;" + (view?.findViewById<TicketTextField>(R.id.fare_selector_go)?.codeCommercialClass.takeIf { !it.isNullOrEmpty() }
                            ?: "null") + ";;" + (view?.findViewById<TicketTextField>(R.id.fare_selector_go)?.codeControlClass.takeIf { !it.isNullOrEmpty() }
                            ?: "null")
                }

                // Discounts
                stn += addDiscount(view, isReturn)

                // Nominative data
                if (isNominative) {
                    val firstName = view.findViewById<TicketTextField>(R.id.fare_traveler_name)?.editText?.text()
                    val lastName = view.findViewById<TicketTextField>(R.id.fare_traveler_firstname)?.editText?.text()
                    val lastName2 = view.findViewById<TicketTextField>(R.id.fare_traveler_secondname)?.editText?.text()
                    val documentType = view.findViewById<TicketTextField>(R.id.fare_traveler_document)?.findViewById<NumberPicker>(R.id.pickerCustom)?.value
                    // In nominative mode the document picker must exist in every traveler row,
                    // since the !! throws otherwise. addDocType already ends in "##", so
                    // documentCode + documentNumber yields "CODE##number".
                    val documentCode = addDocType(documentType!!)
                    val documentNumber = view.findViewById<TicketTextField>(R.id.fare_traveler_document)?.findViewById<EditText>(R.id.secondEditTextPicker)?.text()
                    val phone = view.findViewById<TicketTextField>(R.id.fare_traveler_phone)?.findViewById<EditText>(R.id.secondEditTextPicker)?.text()
                    val email = view.findViewById<TicketTextField>(R.id.fare_traveler_email)?.editText?.text()
                    // Reads the label the picker shows at its current position, so the block
                    // carries both the type code and its displayed text.
                    val documentTypeText = view.findViewById<TicketTextField>(R.id.fare_traveler_document)
                        ?.findViewById<NumberPicker>(R.id.pickerCustom)?.displayedValues?.let { numberPickerDisplayedValues ->
                            numberPickerDisplayedValues[view.findViewById<TicketTextField>(R.id.fare_traveler_document)?.findViewById<NumberPicker>(
                                R.id.pickerCustom
                            )?.value!!]
                        }
                    // Fields are joined by "##" in this order: first name, two last names,
                    // document code and number, email, phone, document label. Any field that is
                    // null is written as the text "null".
                    stn += ";;" + firstName + "##" + lastName + "##" + lastName2 + "##" + documentCode + documentNumber + "##" + email + "##" + phone + "##" + documentTypeText

                }

                // Associated traveler
                val associateTraveler = view.findViewById<TicketTextField>(R.id.fare_selector_go)?.associateTraveler

                // Rows without an associated traveler add nothing, so the segment ends right after
                // the fare, discount or nominative part.
                stn += if (associateTraveler.isNullOrEmpty()) "" else ";;$associateTraveler"

                stn += "@@"
            }
        } else {


            // Same segment layout as the outward branch, but reading the return fields and calling
            // addDiscount with the return flag.
            PurchaseManager.fareVisibleTravelers?.forEachIndexed { _, view ->
                // Fare
                if (PurchaseManager.isNewFareReturn) {

                    stn += view?.findViewById<TicketTextField>(R.id.new_fare_discount_return)?.code + ";;;;null;;" + (view?.findViewById<TicketTextField>(R.id.new_fare_discount_return)?.codeCommercialClass.takeIf { !it.isNullOrEmpty() }
                            ?: "null") + ";;" + (view?.findViewById<TicketTextField>(R.id.new_fare_discount_return)?.codeControlClass.takeIf { !it.isNullOrEmpty() }
                            ?: "null")
                } else {

                    // The control class is not taken from the field. It is the control class of
                    // the last fare in the first return fare group whose code matches the selected
                    // code, ignoring case. If there is none, the stored
                    // PurchaseManager.controlClassReturnSelected is used, and "null" if that is
                    // null or empty.
                    stn += view?.findViewById<TicketTextField>(R.id.fare_selector_return)?.code + ";;;;null;;" + (view?.findViewById<TicketTextField>(R.id.fare_selector_return)?.codeCommercialClass.takeIf { !it.isNullOrEmpty() }
                            ?: "null") + ";;" + ((FareManager.fareList?.returnJourneyFare?.firstOrNull()?.fare?.lastOrNull { it?.fareCode.equals(view?.findViewById<TicketTextField>(R.id.fare_selector_return)?.code, ignoreCase = true) }?.codeControlClass
                            ?: PurchaseManager.controlClassReturnSelected).takeIf { !it.isNullOrEmpty() }
                            ?: "null")
                }

                // Discounts
                stn += addDiscount(view, isReturn)

                // Nominative data
                if (isNominative) {
                    val firstName = view.findViewById<TicketTextField>(R.id.fare_traveler_name)?.editText?.text()
                    val lastName = view.findViewById<TicketTextField>(R.id.fare_traveler_firstname)?.editText?.text()
                    val lastName2 = view.findViewById<TicketTextField>(R.id.fare_traveler_secondname)?.editText?.text()
                    val documentType = view.findViewById<TicketTextField>(R.id.fare_traveler_document)?.findViewById<NumberPicker>(R.id.pickerCustom)?.value
                    val documentCode = addDocType(documentType!!)
                    val documentNumber = view.findViewById<TicketTextField>(R.id.fare_traveler_document)?.findViewById<EditText>(R.id.secondEditTextPicker)?.text()
                    val phone = view.findViewById<TicketTextField>(R.id.fare_traveler_phone)?.findViewById<EditText>(R.id.secondEditTextPicker)?.text()
                    val email = view.findViewById<TicketTextField>(R.id.fare_traveler_email)?.editText?.text()
                    val documentTypeText = view.findViewById<TicketTextField>(R.id.fare_traveler_document)
                        ?.findViewById<NumberPicker>(R.id.pickerCustom)?.displayedValues?.let { numberPickerDisplayedValues ->
                            numberPickerDisplayedValues[view.findViewById<TicketTextField>(R.id.fare_traveler_document)?.findViewById<NumberPicker>(
                                R.id.pickerCustom
                            )?.value!!]
                        }
                    stn += ";;" + firstName + "##" + lastName + "##" + lastName2 + "##" + documentCode + documentNumber + "##" + email + "##" + phone + "##" + documentTypeText

                }

                // Associated traveler

                val associateTraveler = view.findViewById<TicketTextField>(R.id.fare_selector_return)?.associateTraveler
                // As on the outward side, the associated traveler comes from the regular return
                // selector regardless of isNewFareReturn.
                stn += if (associateTraveler.isNullOrEmpty()) "" else ";;$associateTraveler"

                stn += "@@"
            }
        }

        return stn.trimEnd(*charArrayOf())

    }

    /**
     * Ticket-change counterpart of the outward branch of buildRaltaVioString: same segment layout,
     * same fields, discounts built as outward. It still reads PurchaseManager flags and the
     * visible traveler views, not ChangeTicketsManager.
     */
    fun buildRaltaVioStringChange(isNominative: Boolean): String {

        var stn = ""

        PurchaseManager.fareVisibleTravelers?.forEachIndexed { _, view ->
            // Fare
            if (PurchaseManager.isNewFareGo) {

                stn += view?.findViewById<TicketTextField>(R.id.new_fare_discount_go)?.code + ";;;;null;;" +
                        (view?.findViewById<TicketTextField>(R.id.new_fare_discount_go)?.codeCommercialClass.takeIf { !it.isNullOrEmpty() }
                            ?: "null") + ";;" + (view?.findViewById<TicketTextField>(R.id.new_fare_discount_go)?.codeControlClass.takeIf { !it.isNullOrEmpty() }
                        ?: "null")
            } else {
                stn += view?.findViewById<TicketTextField>(R.id.fare_selector_go)?.code + ";;;;null;;" + (view?.findViewById<TicketTextField>(R.id.fare_selector_go)?.codeCommercialClass.takeIf { !it.isNullOrEmpty() }
                        ?: "null") + ";;" + (view?.findViewById<TicketTextField>(R.id.fare_selector_go)?.codeControlClass.takeIf { !it.isNullOrEmpty() }
                        ?: "null")
            }

            // Discounts
            stn += addDiscount(view, false)

            // Nominative data
            if (isNominative) {
                val firstName = view.findViewById<TicketTextField>(R.id.fare_traveler_name)?.editText?.text()
                val lastName = view.findViewById<TicketTextField>(R.id.fare_traveler_firstname)?.editText?.text()
                val lastName2 = view.findViewById<TicketTextField>(R.id.fare_traveler_secondname)?.editText?.text()
                val documentType = view.findViewById<TicketTextField>(R.id.fare_traveler_document)?.findViewById<NumberPicker>(R.id.pickerCustom)?.value
                val documentCode = addDocType(documentType!!)
                val documentNumber = view.findViewById<TicketTextField>(R.id.fare_traveler_document)?.findViewById<EditText>(R.id.secondEditTextPicker)?.text()
                val phone = view.findViewById<TicketTextField>(R.id.fare_traveler_phone)?.findViewById<EditText>(R.id.secondEditTextPicker)?.text()
                val email = view.findViewById<TicketTextField>(R.id.fare_traveler_email)?.editText?.text()
                val documentTypeText = view.findViewById<TicketTextField>(R.id.fare_traveler_document)
                    ?.findViewById<NumberPicker>(R.id.pickerCustom)?.displayedValues?.let { numberPickerDisplayedValues ->
                        numberPickerDisplayedValues[view.findViewById<TicketTextField>(R.id.fare_traveler_document)?.findViewById<NumberPicker>(
                            R.id.pickerCustom
                        )?.value!!]
                    }
                stn += ";;" + firstName + "##" + lastName + "##" + lastName2 + "##" + documentCode + documentNumber + "##" + email + "##" + phone + "##" + documentTypeText

            }

            // Associated traveler
            val associateTraveler = view.findViewById<TicketTextField>(R.id.fare_selector_go)?.associateTraveler

            stn += if (associateTraveler.isNullOrEmpty()) "" else ";;$associateTraveler"

            stn += "@@"
        }

        return stn.trimEnd(*charArrayOf())

    }

    /**
     * Document type code for the picker position, followed by the separator.
     *
     * @param docType picker position
     * @return document type code
     */
    private fun addDocType(docType: Int): String {
        // Maps picker positions 0, 1 and 2 to the three Constants document-type codes. Any other
        // position returns only "##", leaving the code field empty. Example: position 2 gives
        // CTE_TIPO_DOCUMENTO_PASAPORTE followed by "##".
        var stn = "##"
        when (docType) {
            0 -> stn = Constants.CTE_TIPO_DOCUMENTO_DNI + "##"
            1 -> stn = Constants.CTE_TIPO_DOCUMENTO_NIE + "##"
            2 -> stn = Constants.CTE_TIPO_DOCUMENTO_PASAPORTE + "##"
        }
        return stn
    }

    /**
     * Builds the discount part of a traveler segment from two sources: the additional-document
     * rows of the fare_aditional_adapter list, and the single fare_discount field.
     */
    private fun addDiscount(root_layout: View?, isReturn: Boolean): String {
        var stn = ""

        // Runs only when the list and its layout manager exist. childCount counts the views
        // currently attached to the layout manager, and each index up to it is looked up with
        // findViewByPosition.
        if ((root_layout?.findViewById<RecyclerView>(R.id.fare_aditional_adapter)
                ?.layoutManager?.childCount ?: null) != null
        ) {

            if (root_layout?.findViewById<RecyclerView>(R.id.fare_aditional_adapter)?.layoutManager!!.childCount > 0) {

                // The ";;" separator is written as soon as the list has rows, so rows whose inputs
                // are all empty leave just ";;" in the segment.
                stn = ";;"
                (0 until root_layout?.findViewById<RecyclerView>(R.id.fare_aditional_adapter)?.layoutManager?.childCount!!).forEach { position ->

                    root_layout?.findViewById<RecyclerView>(R.id.fare_aditional_adapter)?.layoutManager?.findViewByPosition(
                        position
                    )!!.let {

                        // Rows with an empty number are skipped. A filled row contributes once for
                        // each fare document of the active fare field whose cdgoTipoDoc equals the
                        // row's document type.
                        if (it.findViewById<EditText>(R.id.editTextPicker).text().length > 0) {
                            if (!isReturn) {

                                (
                                        if (PurchaseManager.isNewFareGo) {
                                            // The active field follows the same new-fare choice as
                                            // the fare code, so documents are matched against the
                                            // fare actually sent.
                                            root_layout!!.findViewById<TicketTextField>(R.id.new_fare_discount_go).fareDocuments
                                        } else {
                                            root_layout!!.findViewById<TicketTextField>(R.id.fare_selector_go).fareDocuments
                                        })
                                    ?.forEachIndexed { _, docInformation ->
                                        if (docInformation!!.cdgoTipoDoc == it.findViewById<TicketTextField>(R.id.fare_aditional).docInformation!!.cdgoTipoDoc) {
                                            // Example: type T, description D, number 123 and org O
                                            // produce "T]D]123]O!!".
                                            stn += generateDiscountString(
                                                it.findViewById<TicketTextField>(R.id.fare_aditional)?.docInformation,
                                                it.findViewById<EditText>(R.id.editTextPicker)?.text()
                                            )
                                        }
                                    }
                            } else {
                                (
                                        if (PurchaseManager.isNewFareReturn) {
                                            root_layout!!.findViewById<TicketTextField>(R.id.new_fare_discount_return).fareDocuments
                                        } else {
                                            root_layout!!.findViewById<TicketTextField>(R.id.fare_selector_return).fareDocuments
                                        })
                                    ?.forEachIndexed { _, docInformation ->
                                        if (docInformation!!.cdgoTipoDoc == it.findViewById<TicketTextField>(R.id.fare_aditional).docInformation!!.cdgoTipoDoc) {
                                            stn += generateDiscountString(
                                                it.findViewById<TicketTextField>(R.id.fare_aditional)?.docInformation,
                                                it.findViewById<EditText>(R.id.editTextPicker)?.text()
                                            )
                                        }
                                    }

                            }

                        }
                    }
                }

            }

        }


        // The discount field is hidden when its max height is 0
        if (root_layout?.findViewById<TicketTextField>(R.id.fare_discount)?.maxHeight != 0) {
            // The fare_discount entry is appended only when its text is non-empty, in the form
            // "code]title]text]org". It has no "!!" terminator and no ";;" of its own, so when the
            // list had no rows it follows the control class directly.
            if (root_layout?.findViewById<TicketTextField>(R.id.fare_discount)?.textFromEditText!!.length > 0) {
                stn += root_layout?.findViewById<TicketTextField>(R.id.fare_discount)?.code + "]" +
                        root_layout?.findViewById<TicketTextField>(R.id.fare_discount)?.titleText + "]" +
                        root_layout?.findViewById<TicketTextField>(R.id.fare_discount)?.textFromEditText + "]" +
                        root_layout?.findViewById<TicketTextField>(R.id.fare_discount)?.cdgoTipoOrg
            }
        }

        return stn.trimEnd(*charArrayOf()).trimEnd(*charArrayOf())
    }

    private fun generateDiscountString(docInformation: DocInformation?, docNumber: String?): String {
        // Requires docInformation to be non-null; a null docNumber is written as "null".
        return docInformation!!.run { (cdgoTipoDoc + "]" + documentDescription + "]" + docNumber + "]" + cdgoTipoOrg + "!!") }
    }

    /**
     * CALL PRICE WS
     *
     * @param inBean price request
     */
    @Throws(WSMException::class)
    fun getPriceFromWS(inBean: PriceCalculateInBean): PriceCalculateOutBean {
        // Every failure leaves this method as a WSMException: service error codes, timeouts,
        // certificate problems and anything else each map to their own code.
        try {
            val envelope = EnvelopeUtil(SoapEnvelope.VER11)
            val namespace = RSConst.PRECIO_NAMESPACE
            // A non-null purchaseTicketCode selects the change operation. The same test also
            // chooses the response template, the return-type mapping and the SOAP action. All four
            // must stay in step, or the response will not map to PriceCalculateOutBean.
            val objetoRequest =
                if (inBean.purchaseTicketCode != null) SoapObject(namespace, RSConst.PRECIO_CAMBIO_NAME_REQUEST)
                else SoapObject(namespace, RSConst.PRECIO_NAME_REQUEST)

            // The request bean is added as a single property, named and typed by
            // PriceCalculateInBean's constants.
            val propertyInfo = PropertyInfo()

            propertyInfo.type = PriceCalculateInBean.TYPE
            propertyInfo.name = PriceCalculateInBean.NAME
            propertyInfo.value = inBean

            objetoRequest.addProperty(propertyInfo)
            envelope.outputSoapObject = objetoRequest

            //map response object

            if (inBean.purchaseTicketCode != null) {
                envelope.addTemplate(SoapObject(namespace, RSConst.PRECIO_CAMBIO_NAME_RESPONSE))
            } else {
                envelope.addTemplate(SoapObject(namespace, RSConst.PRECIO_NAME_RESPONSE))
            }

            envelope.encodingStyle = "utf-8"
            // Every nested bean type that can appear in the request or response is registered, so
            // ksoap2 serializes and deserializes it into the bean classes rather than generic
            // SoapObjects.
            envelope.addMapping(
                PriceCalculateInBean.NAMESPACE,
                PriceCalculateInBean.NAME, PriceCalculateInBean.TYPE
            )

            envelope.addMapping(CredentialData.NAMESPACE, CredentialData.NAME, CredentialData.TYPE)
            envelope.addMapping(VersionApplData.NAMESPACE, VersionApplData.NAME, VersionApplData.TYPE)
            envelope.addMapping("http://auxiliar.bean.wsm.garsanor.com", "LocationBean", LocationBean.TYPE)
            envelope.addMapping(JourneyPriceInBean.NAMESPACE, JourneyPriceInBean.NAME, JourneyPriceInBean.TYPE)
            envelope.addMapping(DocInformation.NAMESPACE, DocInformation.NAME, DocInformation.TYPE)

            if (inBean.purchaseTicketCode != null) {
                envelope.addMapping(namespace, RSConst.PRECIO_CAMBIO_NAME_RETURN, PriceCalculateOutBean.TYPE)
            } else {
                envelope.addMapping(namespace, RSConst.PRECIO_NAME_RETURN, PriceCalculateOutBean.TYPE)
            }

            envelope.addMapping(JourneyPriceOutBean.NAMESPACE, JourneyPriceOutBean.NAME, JourneyPriceOutBean.TYPE)
            envelope.addMapping(SeatPriceOutBean.NAMESPACE, SeatPriceOutBean.NAME, SeatPriceOutBean.TYPE)
            envelope.addMapping("http://auxiliar.bean.wsm.garsanor.com", "FareInfo", FareInfo.TYPE)
            envelope.addMapping("http://out.precios.bean.wsm.garsanor.com", "ChangeDataPrice", ChangeDataPrice.TYPE)
            envelope.addMapping(PurchasingDataInBean.NAMESPACE, PurchasingDataInBean.NAME, PurchasingDataInBean.TYPE)
            envelope.addMapping(NominativeDataRequired.NAMESPACE, NominativeDataRequired.NAME, NominativeDataRequired.TYPE)
            envelope.addMapping(NominativeData.NAMESPACE, NominativeData.NAME, NominativeData.TYPE)

            val headerList = ArrayList<HeaderProperty>()
            headerList.add(HeaderProperty("Content-Type", "text/xml; charset=utf-8"))

            var objetoResponse: PriceCalculateOutBean

            if (RSConst.isHTTPS) {
                // HTTPS calls go to port 443 of RSConst.HOST_HTTPS through a keep-alive transport.
                // Debug dumps are on only in debug builds, while the plain HTTP transport below
                // turns them on unconditionally.
                val androidHttpTransportSE = KeepAliveHttpsTransportSE(RSConst.HOST_HTTPS, 443, RSConst.PRECIO_WS, Constants.TIMEOUT, App.context)
                androidHttpTransportSE.debug = BuildConfig.BUILD_TYPE == "debug"

                if (inBean.purchaseTicketCode != null) {
                    androidHttpTransportSE.call(RSConst.PRECIO_CAMBIO_NAME_REQUEST, envelope, headerList)
                } else {
                    androidHttpTransportSE.call(RSConst.PRECIO_NAME_REQUEST, envelope, headerList)
                }

                // Logged right after the call, before the response is read.
                LogUtils.generateSoapLog(RSConst.WS_PRICE, androidHttpTransportSE)

                // A response of another type raises ClassCastException, which the generic catch
                // turns into ERROR_WEB_SERVICE.
                objetoResponse = envelope.response as PriceCalculateOutBean
            } else {
                val androidHttpTransportSE = HttpTransportSE(RSConst.PRECIO_URL, Constants.TIMEOUT)
                androidHttpTransportSE.debug = true

                if (inBean.purchaseTicketCode != null) {
                    androidHttpTransportSE.call(RSConst.PRECIO_CAMBIO_NAME_REQUEST, envelope, headerList)
                } else {
                    androidHttpTransportSE.call(RSConst.PRECIO_NAME_REQUEST, envelope, headerList)
                }

                LogUtils.generateSoapLog(RSConst.WS_PRICE, androidHttpTransportSE)

                objetoResponse = envelope.response as PriceCalculateOutBean
            }

            // A service-side error code becomes a WSMException. The dedicated catch below rethrows
            // it unchanged, so that catch must stay ahead of the generic Exception catch.
            if (objetoResponse.errorCode != null)
                throw WSMException(objetoResponse.errorCode, objetoResponse.errorDescription)

            return objetoResponse
        } catch (socketTimeout: SocketTimeoutException) {
            // Timeouts get their own code, so callers can tell them apart from other failures.
            throw WSMException(WSMException.ERROR_WEB_SERVICE_TIMEOUT)
        } catch (wsMException: WSMException) {
            throw wsMException
        } catch (exception: SSLHandshakeException) {
            // An expired certificate shows up as the fourth nested cause
            var cause: Throwable? = exception.cause
            // Each safe call steps one level down. If the chain is shorter, cause becomes null and
            // the generic service error is thrown.
            cause = cause?.cause
            cause = cause?.cause
            cause = cause?.cause
            if (cause is CertificateException) {
                throw WSMException(WSMException.ALERT_CERTIFICADO_CADUCADO)
            } else {
                throw WSMException(WSMException.ERROR_WEB_SERVICE)
            }
        } catch (exception: Exception) {
            // Any other failure, including response parsing errors, is reduced to
            // ERROR_WEB_SERVICE without the original exception attached.
            throw WSMException(WSMException.ERROR_WEB_SERVICE)
        }
    }

    /**
     * BUILD PRICE IN DATA
     *
     * @param user
     * @param isRecalculate
     * @param isPointPay
     * @param isNominative
     * @return priceInRequest: PriceCalculateInBean
     */
    fun purchaseBuildPricesIn(user: User, isRecalculate: Boolean, isPointPay: Boolean, isNominative: Boolean): PriceCalculateInBean {

        // Builds the price request for a new purchase from the stations, dates, trains and fares
        // selected in PurchaseManager.
        val priceInRequest = PriceCalculateInBean()
        val goJourneyPriceInBean = JourneyPriceInBean()
        val returnJourneyPriceInBean = JourneyPriceInBean()
        val goAndReturnChecked = PurchaseManager.goAndReturnChecked

        priceInRequest.flow = ""
        priceInRequest.applicationCode = Constants.CDGO_APPL
        priceInRequest.arrivalTrainStationCode = PurchaseManager.arrivalStationTrainSelected
        priceInRequest.locationBean = BaseConstuctor.buildLocation()

        priceInRequest.originTrainStationCode = PurchaseManager.originStationTrainSelected
        priceInRequest.originTravelDate = FechasUtilidad.getStringDateSimple(PurchaseManager.goDate)

        // Payment with points
        if (isPointPay) {

            // Point data is sent only when paying with points and a card document has been
            // entered; otherwise purchasingData is null.
            if (!PurchaseManager.pointCardDocumentWrote.isNullOrEmpty()) {
                val purchasingDataInBean = PurchasingDataInBean()

                purchasingDataInBean.paymentMethodCode = PurchaseManager.typeCardSelected
                purchasingDataInBean.cardCode = PurchaseManager.cardCode
                purchasingDataInBean.documentAssociated = PurchaseManager.pointCardDocumentWrote
                priceInRequest.purchasingData = purchasingDataInBean
            } else {
                priceInRequest.purchasingData = null
            }
        } else {
            priceInRequest.purchasingData = null
        }
        priceInRequest.terminalCode = user.terminalCode
        priceInRequest.userData = BaseConstuctor.buildCredentialData(user)
        priceInRequest.versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())
        priceInRequest.outwardJourneyFeatureStr = Utils.buildFeatureString(PurchaseManager.goFeatures)

        if (goAndReturnChecked) {
            // returnOpen is false when a return journey is checked and true for a single journey,
            // in which case no return data is set.
            priceInRequest.returnOpen = false
            // Without recalculation, fares come from passenger counts and default fares, which
            // also resets the PurchaseManager return selections. With recalculation they come from
            // the on-screen rows. placesNumber and numberChildsUnderFour must be non-null only in
            // the first case, since the !! sits inside that branch.
            val raltaVioString = if (!isRecalculate) buildFareString(true, PurchaseManager.placesNumber!!.toInt(), PurchaseManager.numberChildsUnderFour!!.toInt()) else buildRaltaVioString(true, isNominative)
            priceInRequest.backJourneyPriceDataStr = raltaVioString.trim()

            // The untrimmed string is kept in PurchaseManager, while the request gets the trimmed
            // copy.
            PurchaseManager.entireStringFareReturn = raltaVioString

            returnJourneyPriceInBean.codeClass = PurchaseManager.classCodeReturnSelected
            returnJourneyPriceInBean.codeOccupancy = PurchaseManager.occupancyReturnCode
            returnJourneyPriceInBean.codeTrain = PurchaseManager.trainCodeReturnSelected
            // No seat fare is sent; seatFare is also null on the outward bean below.
            returnJourneyPriceInBean.seatFare = null
            returnJourneyPriceInBean.operatorCode = PurchaseManager.operatorCodeReturn
            returnJourneyPriceInBean.productCode = PurchaseManager.productCodeReturn
            priceInRequest.backJourneyPriceData = returnJourneyPriceInBean
            priceInRequest.originTrainStationCodeReturn = PurchaseManager.returnOriginStationTrainSelected
            priceInRequest.arrivalTrainStationCodeReturn = PurchaseManager.returnArrivalStationTrainSelected
            priceInRequest.backJourneyFeatureStr = Utils.buildFeatureString(PurchaseManager.returnFeatures)
            priceInRequest.returnTravelDate = FechasUtilidad.getStringDateSimple(PurchaseManager.returnDate)
        } else {
            priceInRequest.returnOpen = true
        }

        goJourneyPriceInBean.codeClass = PurchaseManager.classCodeGoSelected
        goJourneyPriceInBean.codeOccupancy = PurchaseManager.occupancyGoCode
        goJourneyPriceInBean.codeTrain = PurchaseManager.trainCodeGoSelected
        goJourneyPriceInBean.seatFare = null
        goJourneyPriceInBean.operatorCode = PurchaseManager.operatorCodeGo
        goJourneyPriceInBean.productCode = PurchaseManager.productCodeGo

        priceInRequest.outwardJourneyPriceData = goJourneyPriceInBean

        // Built after the return string, with the same choice between default fares and on-screen
        // rows, and the same precondition on the counts.
        val fareString =
                if (!isRecalculate) buildFareString(false, PurchaseManager.placesNumber!!.toInt(), PurchaseManager.numberChildsUnderFour!!.toInt()) else buildRaltaVioString(false, isNominative)
        priceInRequest.outwardJourneyPriceDataStr = fareString.trim()
        PurchaseManager.entireStringFareGo = fareString
        priceInRequest.cardCodeMultiave = ""
        // Fixed values for a purchase: empty card code and chageOnlyReturn false.
        priceInRequest.chageOnlyReturn = false

        return priceInRequest

    }

    /**
     * PRICE INPUT CHANGE PRICE
     *
     * @param user
     * @param isRecalculate
     * @param isPointPay
     * @param activity
     * @return
     */
    fun purchaseBuildPricesInChange(user: User, isRecalculate: Boolean, isPointPay: Boolean, activity: Activity): PriceCalculateInBean {
        // Change-flow counterpart of purchaseBuildPricesIn. It covers the outward journey only,
        // takes station and train data from ChangeTicketsManager, and takes point-payment data
        // from PurchaseManager.
        val priceInBean = PriceCalculateInBean()
        val goJourneyPriceInBean = JourneyPriceInBean()
        priceInBean.flow = ""
        priceInBean.applicationCode = Constants.CDGO_APPL
        priceInBean.arrivalTrainStationCode = ChangeTicketsManager.arrivalStationTrainSelected
        priceInBean.locationBean = BaseConstuctor.buildLocation()
        priceInBean.originTrainStationCode = ChangeTicketsManager.originStationTrainSelected
        // Overwrites the stored travel date of the ticket being changed with the date of the
        // ticket at position 0, turning slashes into dashes. The cast requires that entry to be a
        // TicketInfo.
        ChangeTicketsManager.travelToChange!!.travelDate= (TravelTicketLookup.getTicketAt(ChangeTicketsManager,0) as TicketInfo).travelDate!!.replace("/", "-")
        if((ChangeTicketsManager.travelToChange!!.travelDate!!).matches("".toRegex())) {
            priceInBean.originTravelDate = FechasUtilidad.getStringDateSimple(ChangeTicketsManager.travelToChange!!.travelDate)
        } else{
            priceInBean.originTravelDate = ChangeTicketsManager.travelToChange!!.travelDate
        }

        if (isPointPay) {
            // Payment with points
            if (!PurchaseManager.pointCardDocumentWrote.isNullOrEmpty()) {
                val purchasingDataInBean = PurchasingDataInBean()
                purchasingDataInBean.paymentMethodCode = PurchaseManager.typeCardSelected
                purchasingDataInBean.cardCode = PurchaseManager.cardCode
                purchasingDataInBean.documentAssociated = PurchaseManager.pointCardDocumentWrote
                priceInBean.purchasingData = purchasingDataInBean
            } else {
                priceInBean.purchasingData = null
            }
        } else {
            priceInBean.purchasingData = null
        }

        priceInBean.terminalCode = user.terminalCode
        priceInBean.userData = BaseConstuctor.buildCredentialData(user)
        priceInBean.versionApplData = BaseConstuctor.buildVersionAppl(AppInfo.versionApp())
        priceInBean.outwardJourneyFeatureStr = Utils.buildFeatureString(ChangeTicketsManager.goFeatures)
        // returnOpen is true because the change request carries no return leg.
        priceInBean.returnOpen = true
        goJourneyPriceInBean.codeClass = ChangeTicketsManager.classCodeGoSelected
        goJourneyPriceInBean.codeOccupancy = ChangeTicketsManager.occupancyGoCode
        goJourneyPriceInBean.codeTrain = ChangeTicketsManager.trainCodeGoSelected
        goJourneyPriceInBean.seatFare = null
        goJourneyPriceInBean.operatorCode = ChangeTicketsManager.operatorCodeGo
        goJourneyPriceInBean.productCode = ChangeTicketsManager.productCodeGo
        priceInBean.outwardJourneyPriceData = goJourneyPriceInBean
        // Setting purchaseTicketCode makes getPriceFromWS use the change operation whenever the
        // ticket has a code.
        priceInBean.idJourney = ChangeTicketsManager.travelToChange!!.idJourney
        priceInBean.purchaseTicketCode = ChangeTicketsManager.travelToChange!!.purchaseTicketCode
        // With recalculation, the nominative flag comes from UserRealmManager for the given
        // activity instead of a parameter.
        priceInBean.outwardJourneyPriceDataStr = if (!isRecalculate) buildFareStringChange(ChangeTicketsManager.placesNumber!!.toInt(), ChangeTicketsManager.numberChildsUnderFour!!.toInt()) else buildRaltaVioStringChange(UserRealmManager.isNominative(activity))

        priceInBean.cardCodeMultiave = ""
        priceInBean.chageOnlyReturn = false

        return priceInBean

    }

    /**
     * CONSTRUCT FARE STRING
     *
     * @return
     */
    private fun buildFareString(isReturn: Boolean, numberTravelers: Int, childrenUnderFour: Int): String {
        // Builds default-fare segments from passenger counts, and stores the chosen fare and
        // classes back into PurchaseManager so later screens start from them.
        var stringFare: String? = ""

        if (!isReturn) {
            // If outwardJourneyFare is present but empty, first() throws NoSuchElementException,
            // so at least one fare group is expected.
            val cdgoTipoTarifaDefecto = FareManager.fareList?.outwardJourneyFare?.first()?.defaultFare
            val buscaTipoTarifaDefecto = FareManager.fareList?.outwardJourneyFare?.first()?.fare?.filter { it?.fareCode.equals(cdgoTipoTarifaDefecto) }

            // If the default code matches no fare, the first fare of the first group is used
            // instead.
            val buscaTipotarifa = buscaTipoTarifaDefecto ?: arrayListOf()
            if (buscaTipotarifa.isNotEmpty()) {
                PurchaseManager.fareCodeGoSelected = buscaTipotarifa.first()?.fareCode
                PurchaseManager.comercialClassGoSelected = buscaTipotarifa.first()?.codeCommercialClass
                PurchaseManager.controlClassGoSelected = buscaTipotarifa.first()?.codeControlClass
            } else {
                PurchaseManager.fareCodeGoSelected = FareManager.fareList?.outwardJourneyFare?.first()?.fare?.first()?.fareCode
                PurchaseManager.comercialClassGoSelected = FareManager.fareList?.outwardJourneyFare?.first()?.fare?.first()?.codeCommercialClass
                PurchaseManager.controlClassGoSelected = FareManager.fareList?.outwardJourneyFare?.first()?.fare?.first()?.codeControlClass
            }

            // Example: 2 travelers and 1 child with fare F, class C and control K give
            // "F;;;;null;;C;;K@@F;;;;null;;C;;K@@" followed by KIDS_FARE + ";;;;null;;C;;K;;0@@".
            if (!numberTravelers.equals(0)) {
                (1..numberTravelers).forEach { _ ->
                    stringFare += (PurchaseManager.fareCodeGoSelected + ";;;;null;;" + (PurchaseManager.comercialClassGoSelected.takeIf { !it.isNullOrEmpty() }
                            ?: "null") + ";;" + (PurchaseManager.controlClassGoSelected.takeIf { !it.isNullOrEmpty() }
                            ?: "null") + "@@")
                }
            }

            // Children use FareConstants.KIDS_FARE with the adult classes, and add their
            // zero-based index as an extra field.
            if (!childrenUnderFour.equals(0)) {
                (0 until childrenUnderFour).forEachIndexed { index, _ ->
                    stringFare += (FareConstants.KIDS_FARE + ";;;;null;;" + (PurchaseManager.comercialClassGoSelected.takeIf { !it.isNullOrEmpty() }
                            ?: "null") + ";;" + (PurchaseManager.controlClassGoSelected.takeIf { !it.isNullOrEmpty() }
                            ?: "null") + ";;" + index + "@@")
                }
            }
        } else {
            // The return side takes the first fare of the first return group rather than a default
            // fare. Missing values fall back to the previous PurchaseManager selections, and a
            // null previous selection becomes the text "null" through toString.
            val cdgoTipoTarifaDefecto = FareManager.fareList?.returnJourneyFare?.get(0)?.fare?.get(0)?.fareCode ?: PurchaseManager.fareCodeReturnSelected.toString()
            val comercialClassReturn = FareManager.fareList?.returnJourneyFare?.get(0)?.fare?.get(0)?.codeCommercialClass ?: PurchaseManager.comercialClassReturnSelected.toString()
            val controlClassReturn = FareManager.fareList?.returnJourneyFare?.get(0)?.fare?.get(0)?.codeControlClass ?: PurchaseManager.controlClassReturnSelected.toString()

            PurchaseManager.fareCodeReturnSelected = cdgoTipoTarifaDefecto
            PurchaseManager.comercialClassReturnSelected = comercialClassReturn
            PurchaseManager.controlClassReturnSelected = controlClassReturn

            if (!numberTravelers.equals(0)) {
                (1..numberTravelers).forEach { _ ->
                    stringFare += (cdgoTipoTarifaDefecto + ";;;;null;;" + (comercialClassReturn.takeIf { it.isNotEmpty() }
                            ?: "null") + ";;" + (controlClassReturn.takeIf { it.isNotEmpty() }
                            ?: "null") + "@@")
                }
            }

            if (!childrenUnderFour.equals(0)) {
                (0 until childrenUnderFour).forEachIndexed { index, _ ->
                    stringFare += (FareConstants.KIDS_FARE + ";;;;null;;" + (comercialClassReturn.takeIf { it.isNotEmpty() }
                            ?: "null") + ";;" + (controlClassReturn.takeIf { it.isNotEmpty() }
                            ?: "null") + ";;" + index + "@@")
                }
            }
        }

        return stringFare!!.trimEnd(*charArrayOf())
    }

    /**
     * Change-flow version of the outward branch. It does no fare lookup and uses the code and
     * classes already selected in ChangeTicketsManager, with the same adult and child segment
     * layout.
     */
    private fun buildFareStringChange(numberTravelers: Int, childrenUnderFour: Int): String {
        var stringFare = ""
        if (!numberTravelers.equals(0)) {
            (1..numberTravelers).forEach { _ ->
                stringFare += (ChangeTicketsManager.fareCodeGoSelected + ";;;;null;;" + ((ChangeTicketsManager.comercialClassGoSelected?.takeIf { !it.isEmpty() })
                        ?: "null") + ";;" + (ChangeTicketsManager.controlClassGoSelected?.takeIf { !it.isEmpty() }
                        ?: "null") + "@@")
            }
        }

        if (!childrenUnderFour.equals(0)) {
            (0 until childrenUnderFour).forEachIndexed { index, _ ->
                stringFare += (FareConstants.KIDS_FARE + ";;;;null;;" + (ChangeTicketsManager.comercialClassGoSelected?.takeIf { !it.isEmpty() }
                        ?: "null") + ";;" + (ChangeTicketsManager.controlClassGoSelected?.takeIf { !it.isEmpty() }
                        ?: "null") + ";;" + index + "@@")
            }
        }
        return stringFare.trimEnd(*charArrayOf())
    }


}
