/*
 * Loads one of three bundled raw JSON resources and parses it with Gson into whatever class the
 * caller passes. Each method opens its resource, reads it into a buffer sized from available(),
 * closes the stream, and decodes the bytes as UTF-8 before handing the string to a new Gson
 * instance. The three methods differ only in which resource they read.
 */
package ticket.utilidades.cellGenerator

import android.content.Context
import com.google.gson.Gson
import com.garsanor.wsm.R
import java.io.IOException

object GetFromJSON {
    fun <T> getButtons(context: Context,classOfT: Class<T>):T {
        var json: String? = null
        try {
            val `is` = context.resources.openRawResource(R.raw.mainconfig)
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        return Gson().fromJson(json, classOfT)
    }


    fun <T> getMultipassInfo(context: Context,classOfT: Class<T>):T {
        var json: String? = null
        try {
            val `is` = context.resources.openRawResource(R.raw.multipassesdetail)
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        return Gson().fromJson(json, classOfT)
    }



    fun <T> getTicketDetail(context: Context,classOfT: Class<T>):T {
        var json: String? = null
        try {
            val `is` = context.resources.openRawResource(R.raw.ticketdetail)
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        return Gson().fromJson(json, classOfT)
    }


}
