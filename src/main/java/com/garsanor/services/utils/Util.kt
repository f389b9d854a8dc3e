package com.garsanor.services.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.util.Base64
import com.garsanor.services.model.StationBean
import java.io.ByteArrayOutputStream
import java.math.RoundingMode
import java.text.DecimalFormat

object Util {

    /**
     * Copian una lista de estaciones para no pasar por referencia
     * copianola a una nueva lista
     */
    fun copyStationList(originList: List<StationBean?>?) : ArrayList<StationBean> {
        // A null list throws. A null element becomes an empty StationBean, and only description
        // and code are copied.
        val stationList = ArrayList<StationBean>(originList!!.size)
        for(station in originList) {
            val stationBean = StationBean()
            stationBean.description = station?.description
            stationBean.code = station?.code
            stationList.add(stationBean)
        }
        return stationList
    }


    /**
     * Devuelve el momento en que se instaló la aplicación
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun firstInstallTime (context: Context) : Long {
        // Milliseconds since the epoch at first install, not a duration.
        return (context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime)
    }


    /**
     * Función que coge una fecha de caducidad y la divide en dos partes separadas por '/'
     * para mostrarla en la interfaz de usuario
     */
    fun splitExpirationDate(string: String): String {
        // Meant for four-character input: "1225" becomes "12/25". Longer input overlaps, so
        // "122025" becomes "1220/2025".
        return string.dropLast(2) + "/" + string.drop(2)
    }

    /**
     * Funcion que obtiene un String de un determinado picker
     */
    fun getValueFromPicker(array:Array<String>, value:Int): String {
        // An index out of range gives "" instead of throwing.
        if(value >= 0 && array.size > value) {
            return array[value]
        }
        return ""
    }


    /**
     * getStringFromBitmap: Obtenemos una representación del Bitmap en String
     */
    fun getStringFromBitmap(bitmapPicture: Bitmap): String? {
        val COMPRESSION_QUALITY = 100
        var encodedImage: String? = null
        val byteArrayBitmapStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value has no effect.
        bitmapPicture.compress(Bitmap.CompressFormat.PNG, COMPRESSION_QUALITY,
                byteArrayBitmapStream)
        val b = byteArrayBitmapStream.toByteArray()
        encodedImage = Base64.encodeToString(b, Base64.DEFAULT)
        return encodedImage
    }

    /**
     * getBitmapFromString: Función que decodea un String obtenido de una imagen
     * a un Bitmap para poder interpretarla
     */
    fun getBitmapFromString(stringPicture: String): Bitmap? {
        // Invalid Base64 throws IllegalArgumentException. Bytes that are not an image make this
        // return null.
        val decodedString = Base64.decode(stringPicture, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    }


    /**
     * Funcion para formatear los double con dos decimales y coma decimal
     */
    fun doubleToStringFormatter(number: Double): String {
        val numberFormat = DecimalFormat("0.00")
        // Always rounds toward positive infinity: 1.231 becomes "1,24" and -1.239 becomes "-1,23".
        numberFormat.roundingMode = RoundingMode.CEILING
        return numberFormat.format(number).replace(".", ",")
    }

    //Retorna el alto de la pantalla
    fun getHeigthScreen(activity: Activity) : Int {
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.y
    }

    //Retorna el ancho de la pantalla
    fun getWidthScreen(activity: Activity) : Int {
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }

    /**
     * Función que traspasa de una lista de estaciones
     * a una lista de Strings
     */
    fun stationListToStringList(list: List<StationBean?>?): List<String>  {
        // Throws if the list, any element or any description is null.
        return list!!.map { it!!.description!! }
    }
}
