/*
 * Builds key strings from SecurityPass values: obtainKey Base64-decodes two of them and joins the
 * decoded bytes as text in the platform default charset, while obtainKey2 and obtainKey3 return
 * two others unchanged.
 */
package security

import android.util.Base64

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class Security {
    fun obtainKey():String {
        // Starts empty so a failed decode of either part leaves only the other part in the result.
        var key = ""
        val dataKey1 = Base64.decode(SecurityPass().nativeKey1, Base64.DEFAULT)
        try {
            key = String(dataKey1, Charset.defaultCharset())
        } catch (e: UnsupportedEncodingException) {
        }
        val dataKey2 = Base64.decode(SecurityPass().nativeKey2, Base64.DEFAULT)
        try {
            key += String(dataKey2, Charset.defaultCharset())
        } catch (e: UnsupportedEncodingException) {
        }
        return key
    }

    fun obtainKey2(): String =
        SecurityPass().nativeKey3

    fun obtainKey3(): String =
        SecurityPass().nativeKey4
}
