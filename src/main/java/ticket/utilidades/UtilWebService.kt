/*
 * Stateless helpers for web service work: a connectivity check, conversion between FareInfo lists
 * and a delimited text format, identity document number validation, a ticket list joiner, host URL
 * selection and analytics tracking of purchases. fareInfoToWS writes the fare format and
 * stringToFareInfo reads it back, and both rely on the separator constants declared at the top.
 * validarDocumento picks a check by document type: validarFormatoNie followed by validarNifCifNie,
 * validarNifCifNie alone, or validarOtrosDocumentos. sendTracking turns ticket objects into a
 * Hashtable of tracking keys and passes it to Analytics.trackState.
 */
package ticket.utilidades

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log

import com.adobe.mobile.Analytics
import ticket.app.services.ticket.app.services.RSConst

import java.text.DecimalFormat
import java.util.Hashtable
import java.util.Locale
import java.util.regex.Pattern

import org.json.JSONObject

import ticket.app.constants.Constants
import ticket.datamanager.DocInformation
import ticket.datamanager.fare.model.FareInfo
import ticket.datamanager.model.TicketInfo
import ticket.datamanager.multipasses.model.CloseTicketOutBean

object UtilWebService {
    /**
     * Ends each fare record in fareInfoToWS, which removes the last one; stringToFareInfo splits
     * on it, so a value containing "@@" would break a fare apart.
     */
    const val SEPARADOR_FARE = "@@"
    const val SEPARADOR_PROP_FARE = ";;"  //cdgoTipoTarifa+";;"+ImporteTarifa+";;"+descTipoTarifa+";;"+cdgoClaseInformacionComercial+";;"+cdgoClaseControl+";;Docs;;nomina
    /**
     * Sits between document records inside the sixth ";;" token of a fare.
     */
    const val SEPARADOR_DOCS = "!!"
    /**
     * Separates the four fields of one document; stringToFareInfo reads token 5 as documents only
     * when it contains this character.
     */
    const val SEPARADOR_PROP_DOCS = "]"
    /**
     * Separates the eight nominative fields that fareInfoToWS writes; stringToFareInfo does not
     * split on it.
     */
    const val SEPARADOR_PROP_NOMIN = "##"

    /**
     * On API 29 (Q) and later, returns true only when the active network reports Wi-Fi, cellular
     * or Ethernet transport; older versions use NetworkInfo.isConnected. A missing service, no
     * active network, no capabilities or any exception all give false.
     */
    fun checkInternetConnection(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (cm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val nw = cm.activeNetwork ?: return false
                    val actNw = cm.getNetworkCapabilities(nw) ?: return false
                    when {
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
                        else -> return false
                    }
                } else {
                    val nwInfo = cm.activeNetworkInfo ?: return false
                    return nwInfo.isConnected
                }
            }
            false
        } catch (ex: Exception) {
            // localizedMessage can be null, so the fixed text is logged in its place.
            Log.e("fallo check internet", ex.localizedMessage ?: "fallo check internet")
            false
        }
    }

    /**
     * Any nonzero value gives true, so both -1 and 2 map to true.
     */
    fun intToBool(integer: Int): Boolean {
        return integer != 0
    }

    /**
     * Only null or length zero count as empty; " " gives false.
     */
    fun esVacio(cadena: String?): Boolean {
        return cadena == null || cadena.isEmpty()
    }

    /**
     * JSONObject.get throws JSONException when the text is not a JSON object or the field is
     * absent, so callers get an exception, not an empty string; a JSON null comes back as the text
     * "null".
     */
    fun getErrorResponseField(responseError: String, field: String): String {
        val myJSON = JSONObject(responseError)
        return myJSON[field].toString()
    }

    /**
     * Each fare needs at least 5 ";;"-separated tokens, and each document needs at least 4
     * "]"-separated tokens, or indexing throws. Token 5 is read as documents only when it holds
     * "]"; nominative data or a traveler there (a fare without documents) is not read back. A
     * trailing "@@" yields an empty fare string and fails on tokensFare[1].
     */
    fun stringToFareInfo(cadena: String?): List<FareInfo> {
        val lista: MutableList<FareInfo> = ArrayList<FareInfo>()
        // Null or empty input returns an empty list without splitting.
        if (cadena != null && cadena.length > 0) {
            val aCadenaTickets = cadena.split(SEPARADOR_FARE)
            for (cadenaCADA in aCadenaTickets) {
                // Example: "A;;10;;D;;C;;K" gives five tokens and a fare with no documents, while
                // "A;;10;;D;;C;;K;;t]d]c]o" also gives a sixth token that holds one document.
                val tokensFare = cadenaCADA.split(SEPARADOR_PROP_FARE).toTypedArray()
                val fare = FareInfo()
                fare.fareCode = (tokensFare[0])
                fare.price = (tokensFare[1])
                fare.fareDescription = (tokensFare[2])
                fare.codeCommercialClass = (tokensFare[3])
                fare.codeControlClass = (tokensFare[4])
                if (tokensFare.size > 5) {
                    val cadenaDOCS = tokensFare[5]
                    if (cadenaDOCS.contains(SEPARADOR_PROP_DOCS)) {   //lista de documentos
                        // Example: "t1]d1]c1]o1!!t2]d2]c2]o2" becomes two DocInformation entries,
                        // in the order they appear.
                        val aCadenaDOC = cadenaDOCS.split(SEPARADOR_DOCS)
                        val listaDOC: MutableList<DocInformation> =
                            ArrayList<DocInformation>()
                        for (cadenaDOCCADA in aCadenaDOC) {
                            val tokensDoc = cadenaDOCCADA.split(SEPARADOR_PROP_DOCS).toTypedArray()
                            val doc = DocInformation()
                            doc.cdgoTipoDoc = (tokensDoc[0])
                            doc.documentDescription = (tokensDoc[1])
                            doc.cdgoDocum = (tokensDoc[2])
                            doc.cdgoTipoOrg = (tokensDoc[3])
                            listaDOC.add(doc)
                        }
                        fare.documents = listaDOC
                    }
                }

                lista.add(fare)
            }
        }
        return lista
    }


    /**
     * Null and empty lists give "". Each fare is written as five ";;" tokens, then an optional
     * document token, an optional nominative token and an optional traveler token, followed by
     * "@@". Null fields, or a null list entry read through ?., are appended as the text "null".
     * Example: one fare A, 10, D, C, K with nothing optional gives "A;;10;;D;;C;;K".
     */
    fun fareInfoToWS(seatFare: MutableList<FareInfo?>?): String {
        val buffer = StringBuffer("")
        if (seatFare != null && seatFare.size > 0) {
            for (i in seatFare.indices) {
                buffer.append(seatFare.get(i)?.fareCode)
                buffer.append(SEPARADOR_PROP_FARE)
                buffer.append(seatFare.get(i)?.price)
                buffer.append(SEPARADOR_PROP_FARE)
                buffer.append(seatFare.get(i)?.fareDescription)
                buffer.append(SEPARADOR_PROP_FARE)
                buffer.append(seatFare.get(i)?.codeCommercialClass)
                buffer.append(SEPARADOR_PROP_FARE)
                buffer.append(seatFare.get(i)?.codeControlClass)
                // The null check runs first, so the !! on size is reached only when documents is
                // present.
                if ((seatFare.get(i)?.documents != null) && (seatFare.get(i)?.documents?.size!!) > 0) {
                    buffer.append(SEPARADOR_PROP_FARE)
                    val listaTmp: MutableList<DocInformation>? =
                        seatFare.get(i)?.documents
                    for (j in listaTmp!!.indices) {
                        buffer.append(listaTmp.get(j)!!.cdgoTipoDoc)
                        buffer.append(SEPARADOR_PROP_DOCS)
                        buffer.append(listaTmp.get(j)!!.documentDescription)
                        buffer.append(SEPARADOR_PROP_DOCS)
                        buffer.append(listaTmp.get(j)!!.cdgoDocum)
                        buffer.append(SEPARADOR_PROP_DOCS)
                        buffer.append(listaTmp.get(j)!!.cdgoTipoOrg)
                        buffer.append(SEPARADOR_DOCS)
                    }
                }
                // The buffer holds all fares written so far, so this checks only its tail, which
                // is the "!!" left after this fare's last document.
                if (buffer.endsWith(SEPARADOR_DOCS)) {
                    buffer.delete(buffer.length - SEPARADOR_DOCS.length, buffer.length)
                }
                // All eight nominative fields go into one ";;" token, joined by "##".
                if ((seatFare.get(i)?.nominativeData != null)) {
                    buffer.append(SEPARADOR_PROP_FARE)
                    buffer.append(seatFare.get(i)?.nominativeData?.name)
                    buffer.append(SEPARADOR_PROP_NOMIN)
                    buffer.append(seatFare.get(i)?.nominativeData?.surname1)
                    buffer.append(SEPARADOR_PROP_NOMIN)
                    buffer.append(seatFare.get(i)?.nominativeData?.surname2)
                    buffer.append(SEPARADOR_PROP_NOMIN)
                    buffer.append(seatFare.get(i)?.nominativeData?.docType)
                    buffer.append(SEPARADOR_PROP_NOMIN)
                    buffer.append(seatFare.get(i)?.nominativeData?.numDoc)
                    buffer.append(SEPARADOR_PROP_NOMIN)
                    buffer.append(seatFare.get(i)?.nominativeData?.email)
                    buffer.append(SEPARADOR_PROP_NOMIN)
                    buffer.append(seatFare.get(i)?.nominativeData?.telephone)
                    buffer.append(SEPARADOR_PROP_NOMIN)
                    buffer.append(seatFare.get(i)?.nominativeData?.docTypeDesc)
                }

                // && binds tighter than ||, so the traveler token is written when
                // associatedTraveler is set or when fareCode equals "GL021". In the second case a
                // null traveler is written as "null".
                if (seatFare.get(i)?.associatedTraveler != null || seatFare.get(i)
                        ?.fareCode != null && seatFare.get(i)?.fareCode
                        .equals("GL021")
                ) {
                    buffer.append(SEPARADOR_PROP_FARE)
                    buffer.append(seatFare.get(i)?.associatedTraveler)
                }
                buffer.append(SEPARADOR_FARE)
            }

            // True whenever at least one fare was written, because every fare ends in "@@".
            // Deleting the final two characters removes only the trailing separator.
            if (buffer.indexOf(SEPARADOR_FARE) > -1) {
                buffer.delete(buffer.length - SEPARADOR_FARE.length, buffer.length)
            }
        }
        return buffer.toString()
    }


    fun validarDocumento(numero: String, tipoDoc: String): Boolean {
        // Upper-cases with the default locale and trims characters up to ' ', so " 12345678z " is
        // checked as "12345678Z".
        val numeroUpper = numero.uppercase(Locale.getDefault()).trim { it <= ' ' }
        // Starts true, so an empty or all-blank number skips every check and returns true.
        var valid = true
        var inicio = 0
        var fin = numeroUpper.length - 1

        if (!esVacio(numeroUpper)) {
            // descarta espacios y caracteres de control al principio y al final
            while (inicio <= fin && numeroUpper[inicio] <= ' ') inicio++
            while (inicio <= fin && numeroUpper[fin] <= ' ') fin--
            if (!esVacio(numeroUpper.subSequence(inicio, fin + 1).toString())) {
                // NIF and DNI2 values must be digits followed by one letter, as in "12345678Z".
                // The regex allows zero digits, so "Z" alone also passes it and is then
                // zero-padded by validarNifCifNie.
                if (tipoDoc == Constants.CTE_TIPO_DOC_NIF || tipoDoc == Constants.CTE_TIPO_DOC_DNI2) {
                    val patron = Pattern.compile("^[0-9]*[A-Za-z]{1}$")
                    val matcher = patron.matcher(numeroUpper)
                    if (matcher.matches()) {
                        valid = validarNifCifNie(numeroUpper, "NIF")
                    } else {
                        valid = false
                    }
                } else if (tipoDoc == Constants.CTE_TIPO_DOCUMENTO_NIE) {
                    // NIE values must first pass the format check before the "TRES" letter check
                    // runs.
                    if (validarFormatoNie(numeroUpper)) {
                        valid = validarNifCifNie(numeroUpper, "TRES")
                    } else {
                        valid = false
                    }
                } else {
                    // Any other type only needs to be alphanumeric.
                    valid = validarOtrosDocumentos(numeroUpper)
                }
            }
        }
        return valid
    }


    /**
     * Comprueba la validez del formato del NIE.
     * @param numeroNie NIE a validar.
     * @return Booleano que indica si el NIE es correcto o no.
     */
    fun validarFormatoNie(numeroNie: String): Boolean {
        val valid: Boolean
        // Requires one of X, T, Y or Z, then seven digits and one letter: "X1234567L" matches and
        // "X123456L" does not. A T prefix passes here, but the "TRES" check cannot turn it into a
        // number and returns false.
        val patron = Pattern.compile("^[XxTtYyZz]{1}[0-9]{7}[a-zA-Z]{1}$")
        val matcher = patron.matcher(numeroNie)
        valid = !esVacio(numeroNie) && matcher.matches()
        return valid
    }

    /**
     * Values shorter than nine characters are left-padded with zeros, so "1234567L" becomes
     * "01234567L". Positions 1 to 7 are parsed with toInt, so a non-digit there throws
     * NumberFormatException; inputs from validarDocumento always have digits in those positions.
     */
    fun validarNifCifNie(numero: String, tipoDoc: String): Boolean {
        var valid = true
        var nif = numero
        val longitud = numero.length

        if (longitud < 9) {
            val ceros = 9 - longitud
            if (ceros > 0) {
                var i = 0
                do {
                    nif = "0" + nif
                    i++
                } while (i < ceros)
            }
        }
        // Adds the digits at positions 2, 4 and 6, then adds four times each digit at positions 1,
        // 3, 5 and 7. For "12345678Z": 3+5+7 = 15, plus 4*(2+4+6+8) = 80, giving 95; the last
        // digit is 5, so c = 5. When the last digit is 0, c is 10.
        var suma = nif[2].toString().toInt()
        suma += nif[4].toString().toInt()
        suma += nif[6].toString().toInt()
        var i = 1
        while (i < 8 && i < nif.length) {
            var n = 0
            n = nif[i].toString().toInt() * 2
            suma += n + nif[i].toString().toInt() * 2
            i += 2
        }
        val sub = suma.toString()
        val sub2: String = sub.substring(sub.length - 1, sub.length)
        val c: Int = 10 - sub2.toInt()
        if (tipoDoc == "NIF") {
            val patron1 = Pattern.compile("^[A-Z]{1}[0-9]{7}[A-Z0-9]{1}$")
            val patron2 = Pattern.compile("^[T]{1}[A-Z0-9]{8}$")
            val patron3 = Pattern.compile("^[0-9]{8}[A-Z]{1}$")
            var matcher1 = patron1.matcher(nif)
            var matcher2 = patron2.matcher(nif)
            var matcher3 = patron3.matcher(nif)
            // The matcher is rebuilt before when so its matches() call starts from a fresh state.
            if (matcher1.matches() || matcher2.matches() || matcher3.matches()) {
                matcher3 = patron3.matcher(nif)
                when {
                    matcher3.matches() -> {
                        // The first eight digits mod 23 pick the expected letter from the table:
                        // 12345678 % 23 = 14, which selects 'Z', so "12345678Z" is valid.
                        val nifTmp = nif.substring(0, 8)
                        val nif2 =
                            "TRWAGMYFPDXBNJZSQVHLCKE"[nifTmp.toInt() % 23].toString() // validación letra nif
                        valid = (nif2 == nif[8].toString())
                    }
                    Pattern.compile("^[KLM]{1}").matcher(nif).matches() -> {  // si es cif y la letra comienza por K,L o M
                        // Adding 64 turns c into an uppercase letter code: c = 1 gives 'A' and c =
                        // 10 gives 'J'.
                        val nif2 = (c + 64).toChar().toString()
                        valid = (nif[8].toString() == nif2)
                    }
                    Pattern.compile("^[ABCDEFGHJNPQRSUVW]{1}").matcher(nif).matches() -> {  // si es cif y la letra comienza por A,B,C,D,E,F,G,H,J,N,P,Q,R,S,U,V,W
                        val nif2: String = (c + 64).toChar().toString()
                        val nif3: String = c.toString()
                        valid = ((nif[8].toString() == nif2) && (nif[8].toString() == nif3))
                    }
                }
            } else {
                // Reached when nif matches none of the three shapes; a value made only of nine
                // digits is rejected.
                val patron5 = Pattern.compile("^[0-9]{9}$") // caso de todo numerico
                val match = patron5.matcher(nif)
                if (nif.length == 9 && match.matches()) {
                    valid = false
                } else {
                    if (nif.length == 8) {
                        val patron7 =
                            Pattern.compile("^[0-9]{7}[TRWAGMYFPDXBNJZSQVHLCKE]{1}") // caso que el último 8 caracteres sea letra.
                        val matcher7 = patron7.matcher(nif)
                        var comprobado = false
                        var opcionValida = false
                        if (matcher7.matches()) {
                            comprobado = true
                            opcionValida = true
                        } else {
                            val patron4 = Pattern.compile("^[0-9]{1}")
                            val pattern4 = patron4.matcher(nif)
                            val patron8 = Pattern.compile("^[KLM]{1}")
                            val pattern8 = patron8.matcher(nif)
                            val patron = Pattern.compile("^[ABCDEFGHJNPQRSUVW]{1}")
                            val pattern = patron.matcher(nif)
                            val patron2 = Pattern.compile("^[T]{1}")
                            val pattern2 = patron2.matcher(nif)
                            if (pattern4.matches() || pattern8.matches() || pattern.matches() || pattern2.matches()) {
                                comprobado = true
                                opcionValida = false
                            } else {
                                val patron6 = Pattern.compile("^[XYZ]{1}")
                                val pattern6 = patron6.matcher(nif)
                                if (pattern6.matches()) {
                                    comprobado = false
                                    opcionValida = false
                                }
                            }
                        }
                        if (comprobado) {
                            valid = opcionValida
                            if (!valid) {
                                valid = false
                            }
                        } else {
                            valid = false
                        }
                    } else {
                        valid = false
                    }
                }
            }
        } else if (tipoDoc == "TRES") {
            // X, Y and Z become 0, 1 and 2, and the first eight characters are read as a number.
            // For "X1234567L", 1234567 % 23 = 19, which selects 'L' from the table, so the number
            // is valid. Any other non-digit there makes toIntOrNull return null and the result
            // false.
            var nifNumero = nif.replace('X', '0')
            nifNumero = nifNumero.replace('Y', '1')
            nifNumero = nifNumero.replace('Z', '2')
            nifNumero = nifNumero.substring(0, 8)
            var n: Int = nifNumero.toIntOrNull() ?: return false
            n %= 23
            var letra: String? = null

            letra = "TRWAGMYFPDXBNJZSQVHLCKE".substring(n, n + 1)
            // Compares against upper-case table letters, so callers that skip validarDocumento's
            // upper-casing get false for a lower-case letter.
            valid = (letra == nif[8].toString())
        }
        return valid
    }

    fun validarOtrosDocumentos(numero: String): Boolean {
        val valid: Boolean
        // Accepts only ASCII letters and digits; spaces, hyphens and empty strings give false.
        val patron = Pattern.compile("^[0-9a-zA-Z]+$")
        val matcher = patron.matcher(numero)
        valid = !esVacio(numero) && matcher.matches()
        return valid
    }

    /**
     * Joins entries with ";;" and always ends with exactly one ";;": ["A","B"] gives "A;;B;;",
     * while null or empty gives ";;". Null entries appear as "null".
     */
    fun listaTicketsToWS(listaTickets: MutableList<String?>?): String {
        val buffer = StringBuffer("")
        if (listaTickets != null && listaTickets.size > 0) {
            for (i in listaTickets.indices) {
                buffer.append(listaTickets.get(i))
                buffer.append(";;")
            }
        }
        // Removing the last ";;" here and appending it again at the end leaves "A;;B;;" unchanged
        // for a non-empty list and adds the lone ";;" for an empty one.
        if (buffer.indexOf(";;") > -1) {
            buffer.delete(
                buffer.length - 2,
                buffer.length
            )
        }
        buffer.append(";;")
        return buffer.toString()
    }

    fun getVOLHost(): String {
        var baseUrl = ""
        // Compares the literal "produccion" with the DESA, INT and PRO constants in that order,
        // and the first match picks the URL; when none match, the PRO URL is used.
        if ("produccion" == RSConst.ENTORNO_DESA) {
            baseUrl = Constants.VOL_URL_DESA
        } else if ("produccion" == RSConst.ENTORNO_INT) {
            baseUrl = Constants.VOL_URL_INT
        } else if ("produccion" == RSConst.ENTORNO_PRO) {
            baseUrl = Constants.VOL_URL_PRO
        } else {
            baseUrl = Constants.VOL_URL_PRO
        }
        return baseUrl
    }

    /**
     * Handles only "ConfirmacionCompra" and "CloseTicket"; other events send nothing. For a
     * purchase, tracking must hold non-null TicketInfo objects with the fields read below set, or
     * the cast or a !! throws.
     */
    fun sendTracking(
        tracking: MutableList<Any?>?,
        event: String
    ) {
        if (event == "ConfirmacionCompra") {    //confirmación compra
            var ticketInfo: TicketInfo? = null
            ticketInfo = (tracking?.get(0) as TicketInfo)
            // Seeding origen from the first ticket makes that ticket outbound.
            var origen = ticketInfo.originTrainStationDescription ?: ""
            val idCompra: String = ticketInfo.purchaseTicketCode ?: ""
            var products: String
            var classGT: String = Constants.EMPTY_STRING
            var lastPurchaseTicketCode: String = Constants.EMPTY_STRING
            var clasesVuelta: String = Constants.EMPTY_STRING
            var origenStation: String = Constants.EMPTY_STRING
            var destinoStation: String = Constants.EMPTY_STRING
            var fareDesc: String = Constants.EMPTY_STRING
            var fareDescO: String = Constants.EMPTY_STRING
            val detalleCompra: Hashtable<String, Any> = Hashtable<String, Any>()
            var i: Int =0
            var j: Int = 0
            var originChanged: Boolean = false
            var accion: Int = 0
            var totalOrigen = 0.0
            var totalDestino = 0.0
            for (mp in tracking!!) {
                ticketInfo = (mp as TicketInfo?)!!
                // accion 1: billetes de ida; accion 2: billetes de vuelta (cambia la estación de origen)
                when {
                    // A ticket is outbound (accion 1) while its origin matches the first ticket's
                    // origin and no change has been seen yet. After the first origin change, originChanged
                    // stays true, so every later ticket counts as return. Origins M, M, B, M give
                    // 1, 1, 2, 2.
                    origen == ticketInfo.originTrainStationDescription -> accion =
                        if (!originChanged) {
                            origen = ticketInfo.originTrainStationDescription!!
                            1
                        } else 2

                    else -> {
                        origen = ticketInfo.originTrainStationDescription!!
                        originChanged = true
                        accion = 2
                    }
                }
                when (accion) {
                    1 -> {
                        totalOrigen += ticketInfo.price!!
                        origenStation = ticketInfo.originTrainStationDescription!!
                        destinoStation = ticketInfo.arrivalTrainStationDescription!!
                        // j counts outbound tickets; the first sets classGT and fareDesc, and
                        // later ones append class text with no separator and fare text after
                        // "|O:".
                        when (j) {
                            0 -> {
                                classGT = ticketInfo.classDescription!!
                                fareDesc = ticketInfo.fareDescription!!
                            }
                            else -> {
                                classGT = classGT + ticketInfo.classDescription
                                fareDesc = fareDesc + "|O:" + ticketInfo.fareDescription!!
                            }
                        }
                        j++
                    }
                    2 -> {
                        totalDestino += ticketInfo.price!!
                        // i counts return tickets; class descriptions are joined with "," and fare
                        // descriptions with "|R:".
                        when (i) {
                            0 -> {
                                clasesVuelta = ticketInfo.classDescription!!
                                fareDescO = "R:" + ticketInfo.fareDescription!!
                            }
                            else -> {
                                clasesVuelta = clasesVuelta + "," + ticketInfo.classDescription
                                fareDescO = fareDescO + "|R:" + ticketInfo.fareDescription!!
                            }
                        }
                        i++
                    }
                }
                // Overwritten on every ticket, so the last ticket's code is sent as v51.
                lastPurchaseTicketCode = ticketInfo.purchaseTicketCode!!
            }
            detalleCompra["c51"] = "APP Venta:confirmacion compra"
            detalleCompra["server"] = "sales.example"
            detalleCompra["channel"] = "APP TrainShop"
            detalleCompra["v51"] = lastPurchaseTicketCode
            detalleCompra["c52"] = "Proceso compra"
            detalleCompra["c53"] = "ES"
            detalleCompra["events"] = "purchase"
            detalleCompra["c54"] = "REPEAT"
            detalleCompra["v52"] = "registered"
            detalleCompra["purchaseID"] = idCompra
            // With no return tickets the segment starts ";OO:", otherwise ";O:". Outbound Madrid
            // to Barcelona at 10.5 and 20 plus one return at 15 gives
            // ";O:Madrid|Barcelona;2;30.50;;R:Barcelona|Madrid;1;15.00;;". DecimalFormat uses the
            // default locale, so a comma locale writes "30,50".
            if (i == 0) {
                products = ";OO:" + origenStation +
                        "|" + destinoStation + ";" + j + ";" + DecimalFormat("0.00").format(totalOrigen) + ";;"
            } else {
                products = ";O:" + origenStation +
                        "|" + destinoStation + ";" + j + ";" + DecimalFormat("0.00").format(totalOrigen) + ";;"
            }
            if (i > 0) {
                // The return segment reuses the stations of the last outbound ticket, swapped.
                products += "R:" + destinoStation + "|" + origenStation + ";" +
                        i + ";" + DecimalFormat("0.00").format(totalDestino)+";;"
            }
            detalleCompra["products"] = products
            Analytics.trackState("APP Venta:Confirmacion Compra", detalleCompra)
        } else if (event == "CloseTicket") {
            // Reads only the first element, which must be a CloseTicketOutBean. Hashtable rejects
            // null values, so a null ticketCode or purchaseTicketCode throws NullPointerException.
            // Null station descriptions are concatenated as "null".
            var closeTicket = (tracking!![0] as CloseTicketOutBean)
            val detalleCompra: Hashtable<String, Any> = Hashtable<String, Any>()
            detalleCompra["s.server"] = "sales.example"
            detalleCompra["s.channel"] = "APP TrainShop"
            detalleCompra["s.v5"] = closeTicket.ticketCode
            detalleCompra["s.c1"] = "APP Venta:confirmacion compra"
            detalleCompra["s.c2"] = "Proceso compra"
            detalleCompra["s.c3"] = "ES"
            detalleCompra["s.events"] = "purchase"
            detalleCompra["s.c8"] = "REPEAT"
            detalleCompra["s.v7"] = "registered"
            detalleCompra["s.purchaseID"] = closeTicket.purchaseTicketCode
            // The product line always reports a quantity of 1 and a price of 0.
            detalleCompra["s.products"] = ";OO:" + closeTicket.origTrainStationDesc + "|" + closeTicket.arrivTrainStationDesc + ";1;0;;"
            Analytics.trackState("APP Venta:Confirmacion Compra", detalleCompra)
        }
    }

}
