/*
 * Converts between date text and Date or Calendar values using the SimpleDateFormat patterns held
 * as companion constants, and builds long display text for dates. Parsing goes through
 * string2Date, which retries with FORMATOFECHA7 when the requested pattern fails, and formatting
 * goes through date2String. Most display helpers expect FORMATOFECHA1 timestamps and build day,
 * month and year text with the R.string.deLbl resource read from App.context. Locale-aware calls
 * use LocaleUtils.getLocale() and fall back to the device default. updateDateInView also writes
 * the chosen date and hour into PurchaseManager, and each call creates its own formatter rather
 * than sharing one.
 */
package ticket.utilidades

import android.annotation.SuppressLint
import android.content.Context
import com.garsanor.wsm.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import ticket.app.App
import ticket.ui.purchase.purchase.PurchaseManager

/**
 * Holds only a companion object, so callers use FechasUtilidad.name without creating an instance.
 */
class FechasUtilidad {
    companion object {

        /**
         * Pads the month to two digits but leaves the day unpadded, so 5 March 2024 gives
         * "5-03-2024". The +1 is needed because Calendar.MONTH counts from zero.
         */
        fun getStringDateFromCalendar(calendar: Calendar): String {

            val month: String = if ((calendar.get(Calendar.MONTH) + 1) < 10) {
                "0" + (calendar.get(Calendar.MONTH) + 1)
            } else {
                (calendar.get(Calendar.MONTH) + 1).toString()
            }
            return "${calendar.get(Calendar.DAY_OF_MONTH).toString()}-$month-" + "${calendar.get(Calendar.YEAR)}"
        }

        /**
         * Patterns passed to SimpleDateFormat. FORMATOFECHA1 is the timestamp form that most
         * parsers below expect, for example "2024-03-05 14:30:00.0".
         */
        val FORMATOFECHA1 = "yyyy-MM-dd HH:mm:ss.S"
        val FORMATOFECHA2 = "dd/MM/yyyy"
        val FORMATOFECHA3 = "dd-MM-yy"
        val FORMATOFECHA4 = "HH:mm"
        val FORMATOFECHA10 = "dd/MM/yyyy HH:mm"
        val FORMATOFECHA13 = "dd/MM/yyyy HH:mm:ss"
        val FORMATOFECHA5 = "dd-MM-yyyy HH:mm"
        val FORMATOFECHA6 = "yyyy-MM-dd HH.mm"
        val FORMATOFECHA7 = "yyyy-MM-dd HH:mm:ss.SSS"
        val FORMATOFECHA8 = "yyyy/MM/dd"
        val FORMATOFECHA9 = "HH.mm"
        val FORMATOFECHA11 = "HH:mm yyyy-MM-dd"
        val FORMATOFECHA12 = "dd-MM-yyyy"
        val FORMATOFECHA14 = "MMMM yyyy"
        val FORMATOFECHA15 = "yyyy-MM-dd HH:mm:ss"
        val FORMATOFECHA16 = "yyyy-MM-dd"

        /**
         * Holds FORMATOFECHA1 through FORMATOFECHA15 but leaves out FORMATOFECHA16.
         */
        private val formats: Array<String> = arrayOf(FORMATOFECHA1, FORMATOFECHA2, FORMATOFECHA3, FORMATOFECHA4, FORMATOFECHA5, FORMATOFECHA6, FORMATOFECHA7, FORMATOFECHA8, FORMATOFECHA9, FORMATOFECHA10, FORMATOFECHA11, FORMATOFECHA12, FORMATOFECHA13, FORMATOFECHA14, FORMATOFECHA15)

        /**
         * The first attempt uses the default locale because no locale is passed. A ParseException
         * triggers one retry with FORMATOFECHA7 and the LocaleUtils locale, and a failure there
         * reaches the caller. parse(String) may stop before the end of the text, so "2024-03-05
         * 10:00:00.0" parsed with "yyyy-MM-dd" succeeds and loses the time.
         */
        @SuppressLint("SimpleDateFormat")
        @Throws(ParseException::class)
        fun string2Date(dateS: String, format: String): Date {
            val formato = SimpleDateFormat(format)

            try {
                return formato.parse(dateS)!!
            } catch (e: ParseException) {
                return SimpleDateFormat(FORMATOFECHA7, LocaleUtils.getLocale() ?: Locale.getDefault()).parse(
                    dateS
                )!!
            }

        }


        /**
         * Formats in the LocaleUtils locale. A null date makes the !! throw.
         */
        fun date2String(date: Date?, format: String): String {
            var format = format
            try {
                format = SimpleDateFormat(format, LocaleUtils.getLocale() ?: Locale.getDefault()).format(date!!)
            } catch (e: Exception) {
                format =
                    SimpleDateFormat(format, LocaleUtils.getLocale() ?: Locale.getDefault()).format(
                        date!!
                    )
            }

            return format
        }

        /**
         * Reparses the text with the caller's pattern and keeps only the hour and minute. For
         * example, "2024-03-05 14:30:00.0" with FORMATOFECHA1 gives "14:30".
         */
        fun getHourFromStringDate(stringDate: String, format: String): String {
            return date2String(
                string2Date(stringDate, format),
                FORMATOFECHA4
            )
        }

        /**
         * Same as the overload above, with the input pattern fixed to FORMATOFECHA1.
         */
        @Throws(ParseException::class)
        fun getHourFromStringDate(stringDate: String): String {
            return date2String(
                string2Date(stringDate, FORMATOFECHA1),
                FORMATOFECHA4
            )
        }

        /**
         * Accepts either a FORMATOFECHA1 timestamp or a bare yyyy-MM-dd date and returns
         * day-month-year text with the month padded.
         */
        @Throws(ParseException::class)
        fun getDateString(date: String): String {
            val cal = Calendar.getInstance()
            try {
                val sdf = SimpleDateFormat(FORMATOFECHA1, LocaleUtils.getLocale() ?: Locale.getDefault())

                // matches() must cover the whole string, so only bare dates such as "2024-03-05"
                // take the FORMATOFECHA16 branch. Any other text is parsed as a timestamp.
                if (!date.matches("(([0-9]{4})-[0-9]{2})-([0-9]{2})".toRegex())) {
                    val parsedDate = sdf.parse(date)
                    cal.time = parsedDate!!
                } else {
                    cal.time = SimpleDateFormat(FORMATOFECHA16, LocaleUtils.getLocale() ?: Locale.getDefault()).parse(date)!!
                }

            } catch (e: ParseException) {
                // When the first parse fails, the text is retried as dd/MM/yyyy, for example
                // "05/03/2024". A failure here propagates as ParseException.
                val sdf = SimpleDateFormat(FORMATOFECHA2, LocaleUtils.getLocale() ?: Locale.getDefault())

                if (!date.matches("(([0-9]{4})-[0-9]{2})-([0-9]{2})".toRegex())) {
                    val parsedDate = sdf.parse(date)
                    cal.time = parsedDate!!
                }

            }

            // Output has the form "5-03-2024": the day is unpadded and the month is padded.
            val month: String = if ((cal.get(Calendar.MONTH) + 1) < 10) {
                "0" + (cal.get(Calendar.MONTH) + 1)
            } else {
                (cal.get(Calendar.MONTH) + 1).toString()
            }
            return "${cal.get(Calendar.DAY_OF_MONTH).toString()}-$month-" + cal.get(Calendar.YEAR).toString()
        }

        /**
         * Uses the current moment and returns the long weekday, day, deLbl text, long month name,
         * deLbl text and year. Names come from the LocaleUtils locale, and App.context must
         * already be set.
         */
        fun getEntireDateString(): String {
            val cal = Calendar.getInstance()

            return "${cal.getDisplayName(
                Calendar.DAY_OF_WEEK,
                Calendar.LONG,
                LocaleUtils.getLocale() ?: Locale.getDefault()
            )}, " +
                    "${cal.get(Calendar.DAY_OF_MONTH).toString()} " +
                    "${App.context.getString(R.string.deLbl)} " +
                    "${cal.getDisplayName(
                        Calendar.MONTH,
                        Calendar.LONG,
                        LocaleUtils.getLocale() ?: LocaleUtils.getLocale() ?: Locale.getDefault()
                    )} " +
                    "${App.context.getString(R.string.deLbl)} " +
                    cal.get(Calendar.YEAR).toString()
        }

        /**
         * Slashes become dashes first, so "05/03/2024" matches the dd-MM-yyyy check and is parsed
         * with FORMATOFECHA12. Other text is parsed as FORMATOFECHA1, and a ParseException is
         * thrown if that fails. Unlike the overload without arguments, the result has no weekday.
         */
        fun getEntireDateString(date: String): String {
            val cal = Calendar.getInstance()
            var dashedDate = date.replace("/", "-")

            val sdf = if (!dashedDate.matches("(([0-9]{2})-[0-9]{2})-([0-9]{4})".toRegex())) {
                SimpleDateFormat(FORMATOFECHA1, LocaleUtils.getLocale() ?: Locale.getDefault())
            } else {
                SimpleDateFormat(FORMATOFECHA12, LocaleUtils.getLocale() ?: Locale.getDefault())
            }

            cal.time = sdf.parse(dashedDate)!!


            return "${cal.get(Calendar.DAY_OF_MONTH).toString()} " +
                    "${App.context.getString(R.string.deLbl)} " +
                    "${cal.getDisplayName(
                        Calendar.MONTH,
                        Calendar.LONG,
                        LocaleUtils.getLocale() ?: Locale.getDefault()
                    )} " +
                    "${App.context.getString(R.string.deLbl)} " +
                    cal.get(Calendar.YEAR).toString()
        }

        /**
         * Parses only FORMATOFECHA1 timestamps, with no fallback pattern, and renders them through
         * getFullStringFromCalendar.
         */
        fun getDateStringWithDayWeek(date: String): String {
            val cal = Calendar.getInstance()
            val sdf = SimpleDateFormat(FORMATOFECHA1, LocaleUtils.getLocale() ?: Locale.getDefault())
            val parsedDate = sdf.parse(date)
            cal.time = parsedDate!!
            return getFullStringFromCalendar(cal)
        }

        /**
         * Same layout as getEntireDateString() without arguments, but for the supplied calendar.
         */
        fun getFullStringFromCalendar(calendar: Calendar): String {
            return "${calendar.getDisplayName(
                Calendar.DAY_OF_WEEK,
                Calendar.LONG,
                LocaleUtils.getLocale() ?: Locale.getDefault()
            )}, " +
                    "${calendar.get(Calendar.DAY_OF_MONTH).toString()} " +
                    "${App.context.getString(R.string.deLbl)} " +
                    "${calendar.getDisplayName(
                        Calendar.MONTH,
                        Calendar.LONG,
                        LocaleUtils.getLocale() ?: Locale.getDefault()
                    )} " +
                    "${App.context.getString(R.string.deLbl)} " +
                    calendar.get(Calendar.YEAR).toString()
        }

        /**
         * Returns the current date as dd/MM/yyyy, for example "05/03/2024".
         */
        fun getTodayDate(): String {


            val ft: DateFormat = SimpleDateFormat(FORMATOFECHA2, LocaleUtils.getLocale() ?: Locale.getDefault())
            // Leniency only affects parsing, so this setting does not change the formatted text.
            ft.isLenient = false
            return ft.format(Date())
        }

        fun getTodayDateWithFormat(format: String): String {


            // An invalid caller pattern makes the SimpleDateFormat constructor throw
            // IllegalArgumentException.
            val ft: DateFormat = SimpleDateFormat(format, LocaleUtils.getLocale() ?: Locale.getDefault())
            ft.isLenient = false
            return ft.format(Date())
        }

        /**
         * Keeps the date of a FORMATOFECHA1 timestamp and replaces its hour and minute with values
         * read from fixed positions 0–1 and 3–4 of horaMin. This fits both "HH:mm" and "HH.mm",
         * and the separator character is not checked. For example, "2024-03-05 00:00:00.0" with
         * "08:15" gives 5 March at 08:15. Seconds and milliseconds keep the timestamp's values.
         * Text shorter than five characters throws StringIndexOutOfBoundsException, and non-digits
         * throw NumberFormatException.
         */
        @Throws(ParseException::class)
        private fun getFechaSalidaDate(fechaSalida: String, horaMin: String): Date {

            val fecha = string2Date(fechaSalida, FORMATOFECHA1)
            val c = Calendar.getInstance()
            c.setTime(fecha)
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(horaMin.substring(0, 2)))
            c.set(Calendar.MINUTE, Integer.parseInt(horaMin.substring(3, 5)))
            return c.time
        }

        @Throws(ParseException::class)
        fun getFechaSalida(fechaSalida: String, horaMin: String): String {
            // Returns the departure moment as FORMATOFECHA1 text.
            return date2String(
                getFechaSalidaDate(fechaSalida, horaMin),
                FORMATOFECHA1
            )
        }

        /**
         * Places both the departure and arrival times on the date of fechaSalida. Then it returns
         * the arrival as FORMATOFECHA1 text, shifted by one calendar day when the condition below
         * holds.
         */
        @Throws(ParseException::class)
        fun getFechallegada(fechaSalida: String, horaMinLlegada: String, horaMinSalida: String): String {
            val fechaSalidaDate = getFechaSalidaDate(fechaSalida, horaMinSalida)
            var fechallegadaDate = getFechaSalidaDate(fechaSalida, horaMinLlegada)
            // Equal departure and arrival times also count as not after, so they receive the
            // one-day shift too.
            if (!fechaSalidaDate.after(fechallegadaDate)) {
                val c = Calendar.getInstance()
                c.setTime(fechallegadaDate)
                c.add(Calendar.DATE, 1)
                fechallegadaDate = c.time

            }

            return date2String(fechallegadaDate, FORMATOFECHA1)
        }

        /**
         * Stores the calendar's time as FORMATOFECHA1 text and as HH:mm. It writes to
         * PurchaseManager's go fields, or to the return fields when isReturn is true. The display
         * text is then produced by reparsing that same FORMATOFECHA1 string.
         */
        fun updateDateInView(cal: Calendar, isReturn: Boolean): String {
            val myFormat1 = SimpleDateFormat(FORMATOFECHA1, LocaleUtils.getLocale() ?: Locale.getDefault())
            val myFormat2 = SimpleDateFormat(FORMATOFECHA4, LocaleUtils.getLocale() ?: Locale.getDefault())
            if (!isReturn) {
                PurchaseManager.goDate = myFormat1.format(cal.time)
                PurchaseManager.goHour = myFormat2.format(cal.time)
            } else {
                PurchaseManager.returnDate = myFormat1.format(cal.time)
                PurchaseManager.returnHour = myFormat2.format(cal.time)
            }
            return getDateStringWithDayWeek(myFormat1.format(cal.time))
        }

        /**
         * Rewrites date text from one pattern to another. For example, "2024-03-05" read with
         * FORMATOFECHA16 and written with FORMATOFECHA2 gives "05/03/2024". The FORMATOFECHA7
         * retry in string2Date runs before this method gives up.
         */
        fun cambiaFormatoFecha(fecha: String, formatoInicial: String, formatoFinal: String): String {
            var fecha = fecha
            try {
                fecha = date2String(string2Date(fecha, formatoInicial), formatoFinal)
            } catch (e: ParseException) {
                // the original text is returned unchanged when it cannot be parsed
            }
            return fecha
        }

        /**
         * Reads the weekday in the default time zone and returns the matching string resource
         * through the supplied context, not App.context.
         */
        fun getDayOfTheWeek(d: Date, context: Context): String {


            val gc = GregorianCalendar()
            gc.setTime(d)

            val dayOfTheWeek = gc.get(Calendar.DAY_OF_WEEK)
            when (dayOfTheWeek) {
                Calendar.MONDAY -> return context.getString(R.string.lunes)
                Calendar.TUESDAY -> return context.getString(R.string.martes)
                Calendar.WEDNESDAY -> return context.getString(R.string.miercoles)
                Calendar.THURSDAY -> return context.getString(R.string.jueves)
                Calendar.FRIDAY -> return context.getString(R.string.viernes)
                Calendar.SATURDAY -> return context.getString(R.string.sabado)
                Calendar.SUNDAY -> return context.getString(R.string.domingo)
            }

            return "--"
        }

        /**
         * Both strings are parsed with the same pattern in the default locale. The result is true
         * only when the second date is strictly later; equal or earlier dates give false. For
         * example, first "01/03/2024" and second "02/03/2024" with dd/MM/yyyy gives true.
         */
        @Throws(ParseException::class)
        fun compareDates(stringFirstDate: String, stringTwoDate: String, format: String): Boolean {
            var twoAfterFirst = false
            val sdf = SimpleDateFormat(format)
            val twoDate = sdf.parse(stringTwoDate)
            val firstDate = sdf.parse(stringFirstDate)

            if (twoDate!!.compareTo(firstDate) > 0) {
                twoAfterFirst = true

            } else if (twoDate.compareTo(firstDate) < 0) {
                twoAfterFirst = false
            } else if (twoDate.compareTo(firstDate) == 0) {
                twoAfterFirst = false
            }

            return twoAfterFirst
        }

        /**
         * The dd/MM/yyyy date is parsed at midnight, and the elapsed time is divided into whole
         * days of 86,400,000 ms. For example, 29 days and 23 hours counts as 29 and returns false.
         * A future date gives a negative count, which also returns false.
         */
        @Throws(ParseException::class)
        fun isMoreThanMonth(date: String): Boolean {
            val cal = Calendar.getInstance()
            cal.time = SimpleDateFormat(FORMATOFECHA2, LocaleUtils.getLocale() ?: Locale.getDefault()).parse(date)!!
            // whole days elapsed since the given date
            return ((Calendar.getInstance().timeInMillis - cal.timeInMillis) / 86400000).toInt() >= 30
        }

        /**
         * Compares the year and day of year in the default time zone, so the time of day is
         * ignored.
         */
        fun isSameDay(fecha: Date): Boolean {
            val today = Calendar.getInstance()
            today.time = Date()
            val other = Calendar.getInstance()
            other.time = fecha
            return today.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
                    today.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
        }

        /**
         * Calendar.add rolls the month and year over, so 31 Dec 2024 becomes 1 Jan 2025.
         */
        @Throws(ParseException::class)
        fun sumDay2Date(dateIn: Date): Date {

            val c = Calendar.getInstance()
            c.setTime(dateIn)
            c.add(Calendar.DATE, 1)
            return c.time
        }

        /**
         * Moves back one calendar day, so 1 Mar 2024 becomes 29 Feb 2024.
         */
        @Throws(ParseException::class)
        fun resDay2Date(dateIn: Date): Date {

            val c = Calendar.getInstance()
            c.setTime(dateIn)
            c.add(Calendar.DATE, -1)
            return c.time
        }


        /**
         * Subtracting from HOUR_OF_DAY also rolls the date back, so 01:00 becomes 23:00 on the
         * previous day.
         */
        @Throws(ParseException::class)
        fun resHours2Date(dateIn: Date): Date {

            val c = Calendar.getInstance()
            c.setTime(dateIn)
            c.add(Calendar.HOUR_OF_DAY, -2)
            return c.time
        }


        /**
         * Null or empty input returns "", and any other result is non-null. The text is parsed
         * either as a dd-MM-yyyy date, with slashes accepted, or as a FORMATOFECHA1 timestamp,
         * then written as dd-MM-yyyy. Both "05/03/2024" and "2024-03-05 10:00:00.0" give
         * "05-03-2024". A parse failure propagates as ParseException.
         */
        fun getStringDateSimple(date: String?): String? {
            var result = ""

            if (date != null && !date!!.isEmpty()) {
                val dashedDate = date!!.replace("/", "-")

                val dateGS = if (!dashedDate.matches("(([0-9]{2})-[0-9]{2})-([0-9]{4})".toRegex())) {
                    string2Date(
                        date!!.replace("/", "-"),
                        FORMATOFECHA1
                    )
                } else {
                    string2Date(
                        date!!.replace("/", "-"),
                        FORMATOFECHA12
                    )
                }


                val myFormat1 = SimpleDateFormat(FORMATOFECHA12, LocaleUtils.getLocale() ?: Locale.getDefault())
                result = myFormat1.format(dateGS)
            }

            return result
        }
    }
}
