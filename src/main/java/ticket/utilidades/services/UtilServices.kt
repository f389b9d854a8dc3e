package ticket.utilidades.services

import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import ticket.app.constants.Constants
import ticket.datamanager.DocInformation
import ticket.datamanager.Feature
import ticket.datamanager.NominativeData
import ticket.datamanager.fare.model.FareInfo

/**
 * Class with helpful services
 *
 */
object UtilServices {
    /** Separador utilizado entre los distintos FareInfo  */
    const val SEPARADOR_FARE = "@@"

    /** Separador utilizado para la propiedades dentro de FareInfo  */
    const val SEPARADOR_PROP_FARE = ";;"

    /** Separador utilizado para la propiedades dentro de los documentos de FareInfo  */
    const val SEPARADOR_PROP_DOCS = "]"

    /** Separador utilizado entre los documentos de FareInfo  */
    const val SEPARADOR_DOCS = "!!"

    /** Separador utilizado para las propiedades de los datos nominativos de FareInfo  */
    const val SEPARADOR_PROP_NOMIN = "##"

    /**
     * Metodo para concatenar todas las carecteristicas en un string
     * @param caracteristicas ArrayList de caracteristicas
     * @return String con cada caracteristica seguida del separador de caracteristicas
     */
    fun concatenaCaracteristicas(caracteristicas: ArrayList<String>?): String? {
        var cadena = ""
        if (caracteristicas != null) {
            for (caracteristica in caracteristicas) {
                // Every feature is followed by the separator, including the last. ["A","B"] gives
                // "A" + separator + "B" + separator, and null or empty gives "".
                cadena = StringBuilder(cadena).append(caracteristica)
                    .append(Constants.SEPARADOR_CARACTERISTICAS).toString()
            }
        }
        return cadena
    }

    /**
     *  Concatenate the code of each feature with the internal separator
     * @param features arrayList of the seat, specific of the seat position
     * @return String with the list of feature codes, each one followed by the separator
     */
    fun concatenaFeature(features: java.util.ArrayList<Feature>?): String? {
        val caracteristicas = java.util.ArrayList<String>()
        if (features != null) {
            features.forEach { 
                // A feature with a null code throws a NullPointerException instead of being
                // skipped.
                caracteristicas.add(it.featureCode!!)
            }
        }
        return concatenaCaracteristicas(caracteristicas)
    }

    /**
     * Comprueba si la cadena indicada es vacia
     * @param cadena Cadena a comprobar
     * @return true si es vacia, false en caso contrario
     */
    fun esVacio(cadena: String?): Boolean {
        return if (cadena == null || cadena.isEmpty()) {
            true
        } else {
            false
        }
    }

    /**
     * Metodo para transformar la lista de FareInfo en un String para poder enviarlo al WS.
     * @param seatFare FareInfo List
     * @return String FareInfo
     */
    fun fareInfoToWS(seatFare: List<FareInfo>?): String {
        val buffer = StringBuffer()
        // A null or empty list gives "", not a string holding only separators.
        if (seatFare == null || seatFare.isEmpty()) {
            return buffer.toString()
        }
        for (i in seatFare!!.indices) {
            buffer.append(seatFare[i]!!.fareCode)
            buffer.append(SEPARADOR_PROP_FARE)
            buffer.append(seatFare[i]!!.price)
            buffer.append(SEPARADOR_PROP_FARE)
            buffer.append(seatFare[i]!!.fareDescription)
            buffer.append(SEPARADOR_PROP_FARE)
            buffer.append(seatFare[i]!!.codeCommercialClass)
            buffer.append(SEPARADOR_PROP_FARE)
            buffer.append(seatFare[i]!!.codeControlClass)
            if (seatFare[i]!!.documents != null) {
                val docs = seatFare[i]!!.documents
                if (docs != null && docs.size > 0) {
                    buffer.append(SEPARADOR_PROP_FARE)
                    for (doc in seatFare[i]!!.documents!!) {
                        buffer.append(doc.cdgoTipoDoc)
                        buffer.append(SEPARADOR_PROP_DOCS)
                        buffer.append(doc.documentDescription)
                        buffer.append(SEPARADOR_PROP_DOCS)
                        buffer.append(doc.cdgoDocum)
                        buffer.append(SEPARADOR_PROP_DOCS)
                        buffer.append(doc.cdgoTipoOrg)
                        buffer.append(SEPARADOR_DOCS)
                    }
                }
            }
            // Drops the "!!" left after the last document, so the documents field ends with the
            // last organisation code.
            if (buffer.endsWith(SEPARADOR_DOCS)) {
                buffer.delete(buffer.length - 2, buffer.length)
            }
            if (seatFare[i]!!.nominativeData != null) {
                val nominativeData: NominativeData = seatFare[i]!!.nominativeData!!
                buffer.append(SEPARADOR_PROP_FARE)
                buffer.append(nominativeData.name)
                buffer.append(SEPARADOR_PROP_NOMIN)
                buffer.append(nominativeData.surname1)
                buffer.append(SEPARADOR_PROP_NOMIN)
                buffer.append(nominativeData.surname2)
                buffer.append(SEPARADOR_PROP_NOMIN)
                buffer.append(nominativeData.docType)
                buffer.append(SEPARADOR_PROP_NOMIN)
                buffer.append(nominativeData.numDoc)
                buffer.append(SEPARADOR_PROP_NOMIN)
                buffer.append(nominativeData.email)
                buffer.append(SEPARADOR_PROP_NOMIN)
                buffer.append(nominativeData.telephone)
                buffer.append(SEPARADOR_PROP_NOMIN)
                buffer.append(nominativeData.docTypeDesc)
            }
            // && binds tighter than ||. The field is written when there is an associated traveler,
            // or when the fare code is "GL021" even without one.
            if (seatFare[i]!!.associatedTraveler != null || seatFare[i]!!.fareCode != null && seatFare[i]!!.fareCode == "GL021") {
                buffer.append(SEPARADOR_PROP_FARE)
                buffer.append(seatFare[i]!!.associatedTraveler)
            }
            // Every fare, including the last, is followed by "@@". The trailing one is cut after
            // the loop.
            buffer.append(SEPARADOR_FARE)
        }
        // This is true whenever at least one fare was written, and it removes the two characters
        // of the last "@@". For example, two fares without documents give
        // "F1;;10;;D1;;A;;B@@F2;;20;;D2;;C;;E".
        if (buffer.indexOf(SEPARADOR_FARE) > -1) {
            buffer.delete(buffer.length - 2, buffer.length)
        }
        return buffer.toString()
    }

    /**
     * Metodo para transformar la lista de tickets en un String para poder enviarlo al WS.
     * @param listaTickets List<String>
     * @return String el string con los tickets, terminado siempre en el separador
     */
    fun listaTicketsToWS(listaTickets: List<String>?): String {
        val buffer = StringBuffer()
        if (listaTickets != null && listaTickets.size > 0) {
            for (ticket in listaTickets) {
                buffer.append(ticket).append(SEPARADOR_PROP_FARE)
            }
        }
        // The last separator is trimmed and then added back, so the result always ends with
        // exactly one ";;". ["A","B"] gives "A;;B;;", and null or empty gives ";;".
        if (buffer.indexOf(SEPARADOR_PROP_FARE) > -1) {
            buffer.delete(buffer.length - 2, buffer.length)
        }
        buffer.append(SEPARADOR_PROP_FARE)
        return buffer.toString()
    }

    /**
     * Metodo para transformar un String en la lista de FareInfo.
     * @param cadena String con los FareInfo
     * @return List FareInfo
     */
    fun stringToFareInfo(cadena: String?): List<FareInfo> {
        val listaFareInfo: MutableList<FareInfo> = ArrayList()
        if (cadena == null || cadena.length <= 0) {
            return listaFareInfo
        }
        // Kotlin split keeps trailing empty pieces, so a string ending in "@@" yields one more
        // fare from an empty piece.
        val infoTotal = cadena.split(SEPARADOR_FARE).toTypedArray()
        for (infoCadena in infoTotal) {
            // Each fare needs at least five ";;" fields, or the index below throws. Only the sixth
            // field is read further, as documents when it holds "]" (without documents
            // fareInfoToWS puts nominative data or the traveler there); any later fields are ignored.
            val info = infoCadena.split(SEPARADOR_PROP_FARE).toTypedArray()
            val fareInfo = FareInfo()
            fareInfo.fareCode = info[0]
            fareInfo.price = info[1]
            fareInfo.fareDescription = info[2]
            fareInfo.codeCommercialClass = info[3]
            fareInfo.codeControlClass = info[4]
            if(info.size > 5 && info[5].contains(SEPARADOR_PROP_DOCS))
            {
                val docs = info[5].split(SEPARADOR_DOCS).toTypedArray()
                val listaDocs = ArrayList<DocInformation>()
                var docInformation: DocInformation
                for (doc: String in docs)
                {
                    // Each document needs four "]" fields in the order fareInfoToWS writes them:
                    // type, description, document code, organisation type.
                    val docArrayString = doc.split(SEPARADOR_PROP_DOCS).toTypedArray()
                    docInformation = DocInformation()
                    docInformation.cdgoTipoDoc = docArrayString[0]
                    docInformation.documentDescription = docArrayString[1]
                    docInformation.cdgoDocum = docArrayString[2]
                    docInformation.cdgoTipoOrg = docArrayString[3]
                    listaDocs.add(docInformation)
                }
                fareInfo.documents = listaDocs
            }
            listaFareInfo.add(fareInfo)
        }
        return listaFareInfo
    }

    /**
     * Valida el numero de documento segun su tipo. Un numero vacio se considera valido.
     */
    fun validarDocumento(numero: String, tipoDoc: String): Boolean {
        // Upper-casing lets the later patterns that accept only upper-case letters match input
        // typed in lower case.
        val numeroMayus = numero.uppercase(Locale.getDefault()).trim { it <= ' ' }
        return if (esVacio(numeroMayus)) {
            true
        } else {
            // Recorta los espacios y caracteres de control de ambos extremos
            var start = 0
            var end = numeroMayus.length - 1
            var startDelTrim = false
            // Works like String.trim: every character up to and including a space is dropped from
            // the start first, then from the end.
            while (start <= end) {
                val startChar = if (!startDelTrim) numeroMayus[start] else numeroMayus[end]
                if (!startDelTrim) {
                    if (startChar <= ' ') {
                        start++
                    } else {
                        startDelTrim = true
                    }
                    continue
                }
                if (startChar <= ' ') {
                    end--
                } else {
                    break
                }
            }
            val trimmedEx = numeroMayus.subSequence(start, end + 1)
            if (esVacio(trimmedEx.toString())) {
                true
            } else if (tipoDoc == Constants.CTE_TIPO_DOC_NIF || tipoDoc == Constants.CTE_TIPO_DOC_DNI2) {
                // The value must be any number of digits followed by exactly one letter before the
                // checksum runs. Anything else is rejected.
                val patron = Pattern.compile("^[0-9]*[A-Za-z]{1}$")
                val mat = patron.matcher(numeroMayus)
                if (mat.matches()) {
                    validarNifCifNie(numeroMayus, "NIF")
                } else {
                    false
                }
            } else if (tipoDoc == Constants.CTE_TIPO_DOCUMENTO_NIE) {
                if (validarFormatoNie(numeroMayus)) validarNifCifNie(
                    numeroMayus,
                    "TRES"
                ) else false
            } else {
                validarOtrosDocumentos(numeroMayus)
            }
        }
    }

    /**
     * Comprueba que el NIE tenga una letra inicial, siete digitos y una letra final
     */
    fun validarFormatoNie(numeroNie: String): Boolean {
        // Needs exactly nine characters: an initial X, T, Y or Z in either case, seven digits and
        // a final letter.
        val patron: Pattern = Pattern.compile("^[XxTtYyZz]{1}[0-9]{7}[a-zA-Z]{1}$")
        val mat: Matcher = patron.matcher(numeroNie)
        return !(esVacio(numeroNie) || !mat.matches())
    }

    /**
     * Comprueba el caracter de control de un NIF/CIF (tipo "NIF") o de un NIE (tipo "TRES"),
     * rellenando antes el numero con ceros a la izquierda hasta 9 caracteres
     */
    fun validarNifCifNie(numero: String, tipoDoc: String): Boolean {
        var numero: String = numero
        val longitud: Int = numero.length
        // Pads to nine characters with leading zeros, so "1234567Z" becomes "01234567Z" and the
        // fixed indexes 1 to 8 below exist. Each character read through Integer.valueOf must be a
        // digit, or a NumberFormatException is thrown.
        if (longitud < 9) {
            val numeroCero: Int = 9 - longitud
            for (indice: Int in 0 until numeroCero) {
                numero = "0" + numero
            }
        }
        // Suma de las posiciones pares y el doble de las impares para el digito de control
        var cadena1: String = numero.get(2).toString()
        var numeroEntero1: Int = Integer.valueOf(cadena1)
        cadena1 = numero.get(4).toString()
        var numero1: Int = Integer.valueOf(cadena1)
        cadena1 = numero.get(6).toString()
        var numero2: Int = Integer.valueOf(cadena1)
        numero1 = numero1 + numero2 + numeroEntero1
        var i: Int = 1
        while (i < 8) {
            if (i >= numero.length) break
            cadena1 = numero.get(i).toString()
            numero2 = Integer.valueOf(cadena1) * 2
            cadena1 = numero.get(i).toString()
            numero1 = numero1 + numero2 + Integer.valueOf(cadena1) * 2
            i += 2
        }
        val numero3: String = numero1.toString()
        // Takes the last decimal digit of the sum, so the control value ranges from 1 (last digit
        // 9) to 10 (last digit 0).
        cadena1 = numero3.substring(numero3.length - 1, numero3.length)
        val numeroEntero2: Int = Integer.valueOf(cadena1)
        val digitoControl: Int = 10 - numeroEntero2
        // "NIF" and "TRES" are the only types with a checksum. Any other type returns true.
        if (tipoDoc == "NIF") {
            val patron: Pattern = Pattern.compile("^[A-Z]{1}[0-9]{7}[A-Z0-9]{1}$")
            val mat: Matcher = patron.matcher(numero)
            val patron1: Pattern = Pattern.compile("^[T]{1}[A-Z0-9]{8}$")
            val mat1: Matcher = patron1.matcher(numero)
            val patronNif: Pattern = Pattern.compile("^[0-9]{8}[A-Z]{1}$")
            val matNif: Matcher = patronNif.matcher(numero)
            if (mat.matches() || mat1.matches() || matNif.matches()) {
                val patron2: Pattern = Pattern.compile("^[0-9]{8}[A-Z]{1}$")
                val mat2: Matcher = patron2.matcher(numero)
                if (mat2.matches()) {
                    val cadenaNif: String = numero.substring(0, 8)
                    // For eight digits and a letter, the letter must equal the entry of this
                    // 23-letter table at the first eight digits modulo 23. For example,
                    // "12345678Z" gives 12345678 % 23 = 14, and index 14 is 'Z', so it passes.
                    val data: String = "TRWAGMYFPDXBNJZSQVHLCKE"[cadenaNif.toInt() % 23].toString()
                    cadena1 = numero.get(8).toString()
                    if (data != cadena1) {
                        return false
                    }
                } else {
                    val patronOrg: Pattern = Pattern.compile("^[KLM]{1}")
                    val matOrg: Matcher = patronOrg.matcher(numero)
                    if (matOrg.matches()) {
                        cadena1 = numero.get(8).toString()
                        // Adding 64 maps the control value to a letter, so 1 gives 'A' and 10
                        // gives 'J'.
                        val dataOrg: String = (digitoControl + 64).toChar().toString()
                        if (cadena1 != dataOrg) {
                            return false
                        }
                    } else {
                        val patronOrg2: Pattern = Pattern.compile("^[ABCDEFGHJNPQRSUVW]{1}")
                        val matOrg2: Matcher = patronOrg2.matcher(numero)
                        if (matOrg2.matches()) {
                            cadena1 = numero.get(8).toString()
                            val dataOrg1: String = (digitoControl + 64).toChar().toString()
                            var dataOrg2: String = digitoControl.toString()
                            if (cadena1 != dataOrg1) {
                                return false
                            }
                            if (cadena1 != dataOrg2) {
                                return false
                            }
                        }
                    }
                }
            } else {
                val patronCif: Pattern = Pattern.compile("^[0-9]{9}$")
                val matcher: Matcher = patronCif.matcher(numero)
                if (numero.length == 9 && matcher.matches()) {
                    return false
                }
                if (numero.length != 8) {
                    return false
                }
                val patronDni: Pattern = Pattern.compile("^[0-9]{7}[TRWAGMYFPDXBNJZSQVHLCKE]{1}")
                val matDni: Matcher = patronDni.matcher(numero)
                val esDni: Boolean
                val esCif: Boolean
                if (matDni.matches()) {
                    esDni = true
                    esCif = false
                } else {
                    val patronDigito: Pattern = Pattern.compile("^[0-9]{1}")
                    val matDigito: Matcher = patronDigito.matcher(numero)
                    val patronKlm: Pattern = Pattern.compile("^[KLM]{1}")
                    val matKlm: Matcher = patronKlm.matcher(numero)
                    val patronLetraCif: Pattern = Pattern.compile("^[ABCDEFGHJNPQRSUVW]{1}")
                    val matLetraCif: Matcher = patronLetraCif.matcher(numero)
                    val patronT: Pattern = Pattern.compile("^[T]{1}")
                    val matT: Matcher = patronT.matcher(numero)
                    if (matDigito.matches() || matKlm.matches() || matLetraCif.matches() || matT.matches()) {
                        esDni = false
                        esCif = true
                    } else {
                        val patronNie: Pattern = Pattern.compile("^[XYZ]{1}")
                        val matNie: Matcher = patronNie.matcher(numero)
                        if (matNie.matches()) {
                            return false
                        }
                        esDni = false
                        esCif = false
                    }
                }
                if (esCif) {
                    return false
                }
                if (!esDni) {
                    return false
                }
            }
        } else if (tipoDoc == "TRES") {
            // X, Y and Z become the digits 0, 1 and 2 before the modulo 23 lookup. For example,
            // "X1234567L" becomes "01234567", 1234567 % 23 = 19, and index 19 is 'L'.
            val numeroNie: String = numero.replace('X', '0').replace('Y', '1').replace('Z', '2')
            cadena1 = numeroNie.substring(0, 8)
            val nie: Int = (cadena1.toIntOrNull() ?: return false) % 23
            val data: String = "TRWAGMYFPDXBNJZSQVHLCKE".substring(nie, nie + 1)
            cadena1 = numero.get(8).toString()
            if (data != cadena1) {
                return false
            }
        }
        return true
    }

    /**
     * Comprueba que el numero no este vacio y solo contenga letras y digitos
     */
    fun validarOtrosDocumentos(numero: String): Boolean {
        // The + means an empty value never matches. Any space, dash or other symbol rejects the
        // number.
        val patron: Pattern = Pattern.compile("^[0-9a-zA-Z]+$")
        val mat: Matcher = patron.matcher(numero)
        return !(esVacio(numero) || !mat.matches())
    }
}
