/*
 * Turns text into barcode bitmaps and builds the text payload that goes into a ticket's QR code.
 * The encode overloads run ZXing's MultiFormatWriter and turn every failure into a
 * WriterException, and encodeBitmap passes the resulting BitMatrix to createBitmap. The two
 * generarStringQR overloads join ticket fields into one string: the date is shortened to day,
 * month and two-digit year, and coach and seat are left-padded to three characters by the
 * rellenarIzquierda helpers. The object holds no mutable state, so its calls need no particular
 * order.
 */
package ticket.utilidades

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.text.ParseException
import ticket.app.constants.Constants
import ticket.datamanager.model.FormalizacionBean
import ticket.datamanager.model.TicketInfo

object UtilsQR {

    private const val BLACK = 0
    /**
     * The alpha byte is zero, so unset modules come out fully transparent rather than opaque
     * white.
     */
    private const val WHITE = 0x00FFFFFF
    private const val MAINCOLOR = 0xFF890072.toInt()
    private const val CTE_BARRA_FECHAS = "/"

    fun createBitmap(matrix: BitMatrix, purple: Boolean): Bitmap {
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        // Set modules take the purple colour or opaque white; with purple false the code is white
        // on a transparent background.
        val colorFinal = (if (purple) MAINCOLOR else Color.WHITE)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                // Pixels are filled row by row, so pixel (x, y) lands at y * width + x, which is
                // the layout setPixels reads with a stride of width.
                pixels[offset + x] = if (matrix.get(x, y)) colorFinal else WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    @Throws(WriterException::class)
    fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int): BitMatrix {
        val writer = MultiFormatWriter()
        // A WriterException passes through unchanged, and any other exception, such as an
        // IllegalArgumentException from the writer, is wrapped so callers only need to catch one
        // type.
        return try {
            writer.encode(contents, format, width, height)
        } catch (e: WriterException) {
            throw  e
        } catch (e: Exception) {
            throw WriterException(e)
        }
    }

    @Throws(WriterException::class)
    fun encode(
        contents: String, format: BarcodeFormat, width: Int, height: Int, hints: Map<EncodeHintType, *>
    ): BitMatrix {
        val writer = MultiFormatWriter()
        // Same wrapping as the overload without hints; the hints map is handed to the writer
        // untouched.
        return try {
            writer.encode(contents, format, width, height, hints)
        } catch (e: WriterException) {
            throw  e
        } catch (e: Exception) {
            throw WriterException(e)
        }

    }

    @Throws(WriterException::class)
    fun encodeBitmap(contents: String, format: BarcodeFormat, width: Int, height: Int): Bitmap {
        // Both encodeBitmap overloads always draw in the purple colour.
        return createBitmap(encode(contents, format, width, height), true)
    }

    @Throws(WriterException::class)
    fun encodeBitmap(
        contents: String, format: BarcodeFormat, width: Int, height: Int, hints: Map<EncodeHintType, *>
    ): Bitmap {
        return createBitmap(encode(contents, format, width, height, hints), true)
    }

    @Throws(ParseException::class)
    fun generarStringQR(billete: TicketInfo): String {
        // Fields are joined with no separators in a fixed order: ticket, origin station, arrival
        // station, date, train, coach, seat, fare, purchase id, then the optional cercanias code.
        var cadenaQR = Constants.EMPTY_STRING
        cadenaQR +=
            billete.ticketCode + //Codigo del ticket
                    //Estacion Origen
                    billete.originTrainStationCode +
                    /* Estacion fin de viaje */
                    billete.arrivalTrainStationCode
                        /*
                         Fecha de viaje: las dos primeras partes de la fecha
                         y los dos últimos dígitos del año
                          */
        
                        //transformar la fecha para poder realizar el split
                        var fechaSalida = if (billete.travelDate!!.contains('-')) {
                            // A date containing a dash is parsed and re-formatted with
                            // FORMATOFECHA2; a date without a dash is used as it is and must
                            // already be slash-separated.
                            FechasUtilidad.date2String(
                                FechasUtilidad.string2Date(
                                    billete.travelDate!!,
                                    FechasUtilidad.FORMATOFECHA2
                                ), FechasUtilidad.FORMATOFECHA2
                            )

                        }
                        else billete.travelDate

                        // Needs at least three slash-separated parts and a year of at least four
                        // characters, otherwise indexing or substring throws; a dd/mm/yyyy value
                        // becomes ddmmyy.
                        val splitFecha = fechaSalida!!.split(Regex(CTE_BARRA_FECHAS)).dropLastWhile { it.isEmpty() }
                        val dia: String? = splitFecha[0]
                        val mes = splitFecha[1]
                        val ano = splitFecha[2]
                        val year = ano.substring(2, 4)
                        val fecha = dia!! + mes + year
                        cadenaQR += fecha
                        //Codigo tren
                        cadenaQR += billete.trainCode

                        /*
                        Coche
                         Se coge el último segmento del identificador de coche
                         y se rellena por la izquierda hasta 3 cifras
                         */
                        var coche = billete.coachNumber
                        if (!coche.isNullOrEmpty()) {
                            // "--" cannot be parsed as a number, so it is padded as text and
                            // becomes "0--".
                            if (coche == "--")
                                cadenaQR += rellenarIzquierdaString(coche)
                            else {
                                // Only the part after the last slash is kept, so "4/12" gives "12"
                                // and then "012"; a part that is not numeric makes toInt throw
                                // NumberFormatException.
                                val splitCoche = coche.split(CTE_BARRA_FECHAS)
                                coche = if (splitCoche.size > 1) {
                                    splitCoche.last()
                                } else {
                                    splitCoche[0]
                                }
                                cadenaQR += rellenarIzquierdaInt(coche.toInt())
                            }
                        } else {
                            // A missing coach still fills the coach slot with three characters.
                            cadenaQR += "000"
                        }

                        /*
                        Plaza
                        Se rellena por la izquierda hasta 3 caracteres
                         */
                        if (!billete.seatCode.isNullOrEmpty()) {
                            // Unlike the coach, a "--" seat is appended without padding, so the
                            // slot is two characters wide.
                            if (billete.seatCode == "--") {
                                cadenaQR += billete.seatCode
                            } else {
                                cadenaQR += rellenarIzquierdaString(billete.seatCode!!)
                            }
                        } else {
                            cadenaQR += "000"
                        }

                        /*
                        Código tarifa
                         */
                        var codigoTarifaQR : String? = billete.fareCode
                        //Si el código de tarifa tiene letras se eliminan
                        val regex = Regex("""[A-Za-z]""")
                        // Only ASCII letters are removed, so "A12" becomes "12"; digits and any
                        // other characters stay.
                        codigoTarifaQR = codigoTarifaQR?.replace(regex, "")
                        cadenaQR += codigoTarifaQR

        /*
          Id. Compra.
         */

        cadenaQR += billete.purchaseTicketCode
        /*
        Si es cercanías añadimos
         */

        if (!billete.cercaniasCode.isNullOrEmpty()) {
            // Added last, and only when the code is non-empty.
            cadenaQR += billete.cercaniasCode
        }


        return cadenaQR

    }

    /**
     * Pads to at least three digits, so 7 becomes "007" and 42 becomes "042"; longer numbers are
     * returned whole and never cut.
     */
    private fun rellenarIzquierdaInt(codigo: Int): String = when (codigo.toString().length) {
        1 -> "00$codigo"
        2 -> "0" + codigo.toString()
        else -> codigo.toString()
    }

    /**
     * Same padding for text, so "5" becomes "005"; an empty string, or one of three or more
     * characters, is returned unchanged.
     */
    private fun rellenarIzquierdaString(codigo: String): String = when (codigo.length) {
        1 -> "00$codigo"
        2 -> "0$codigo"
        else -> codigo
    }

/**
 * Variant for FormalizacionBean: the date is always converted from FORMATOFECHA7 to FORMATOFECHA2,
 * an empty coach or seat is left out entirely rather than written as "000", the fare comes from
 * discountRateCode and is skipped when empty, and no cercanias code is added.
 */
fun generarStringQR(billete: FormalizacionBean): String {
    var cadenaQR = Constants.EMPTY_STRING
    cadenaQR += billete.ticketCode + //Codigo del ticket
            billete.origTrainStationCode + /* Estacion Origen */ billete.arrivTrainStationCode/* Estacion fin de viaje */
    /*
     Fecha de viaje: las dos primeras partes de la fecha
     y los dos últimos dígitos del año
      */
    val fechaSalida = FechasUtilidad.cambiaFormatoFecha(
        billete.travelDate!!, FechasUtilidad.FORMATOFECHA7, FechasUtilidad.FORMATOFECHA2
    )
    // Same split as the TicketInfo overload: the first two parts are kept and characters 2 and 3
    // of the year; fewer than three parts throws.
    val splitFecha = fechaSalida.split(Regex(CTE_BARRA_FECHAS)).dropLastWhile { it.isEmpty() }
    val dia: String? = splitFecha[0]
    val mes = splitFecha[1]
    val ano = splitFecha[2]
    val year = ano.substring(2, 4)
    cadenaQR += dia!! + mes + year

    //Codigo tren
    cadenaQR += billete.trainCode

    /*
    Coche
     Se coge el último segmento del identificador de coche
     y se rellena por la izquierda hasta 3 cifras
     */

    if (!billete.coachNumber.isNullOrEmpty()) {
        var coche = billete.coachNumber
        if (coche == "--")
            // "--" becomes "0--"; any other value keeps its last slash segment, which is parsed
            // and padded as in the other overload.
            cadenaQR += rellenarIzquierdaString(coche!!)
        else {
            val splitCoche = coche!!.split(CTE_BARRA_FECHAS)
            coche = if (splitCoche.size > 1) {
                splitCoche.last()
            } else {
                splitCoche[0]
            }

            cadenaQR += rellenarIzquierdaInt(coche.toInt())
        }
    }

    /*
    Plaza
    Se rellena por la izquierda hasta 3 caracteres
     */

    if (!billete.seatCode.isNullOrEmpty()) {
        cadenaQR += if (billete.seatCode == "--") {
            billete.seatCode
        } else {
            rellenarIzquierdaString(billete.seatCode!!)
        }
    }

    /*
    Código tarifa
     */
    //Si el código de tarifa tiene letras se eliminan

    val regex = Regex("""[A-Za-z]""")
    if (!billete.discountRateCode.isNullOrEmpty()) {
        // Letters are removed as in the other overload, so "B05" becomes "05".
        val codigoTarifaQR = billete.discountRateCode!!.replace(regex, "")
        cadenaQR += codigoTarifaQR
    }

    /*
      Id. Compra.
     */
    cadenaQR += billete.purchaseTicketCode

    return cadenaQR

    }

}
