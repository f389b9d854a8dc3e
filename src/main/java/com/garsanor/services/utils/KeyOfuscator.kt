/*
 * Turns a key into an uppercase hex string and back. ofuscateKey reverses the key, puts "0" after
 * each character, wraps the result in "10" at both ends and hex-encodes its UTF-8 bytes.
 * deOfuscateKey parses the hex with toByteArray, keeps the even-indexed characters, drops the
 * first and last, and reverses. A key passed through ofuscateKey comes back unchanged from
 * deOfuscateKey, and the object keeps no state between calls.
 */
package com.garsanor.services.utils

import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

object KeyOfuscator {

    /**
     * Radix for the two-digit pairs parsed in toByteArray.
     */
    val BASE_HEXA = 16

    fun bytesToHex(bytes: ByteArray): String {
        val hexArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
        val hexChars = CharArray(bytes.size * 2)
        var j = 0
        while (j < bytes.size) {
            // Bytes are signed, so masking maps e.g. -5 to 0xFB (251) before it is split into high
            // and low nibbles, giving "FB".
            val v = bytes[j].toInt() and 0xFF
            hexChars[j * 2] = hexArray[v ushr 4]
            hexChars[j * 2 + 1] = hexArray[v and 0x0F]
            j++
        }
        return String(hexChars)
    }


    /**
     * Null input returns an empty string. Malformed hex, or fewer than two kept characters, fails
     * and is rethrown as UnsupportedEncodingException.
     */
    @Throws(UnsupportedEncodingException::class)
    fun deOfuscateKey(valorEncriptado: String?): String {
        var valorDesencriptado: String = ""
        if (null != valorEncriptado) {
            try {
                // Obtenemos la cadena 'desencriptada'
                val tmpDesencriptado = String(toByteArray(valorEncriptado),
                        StandardCharsets.UTF_8)
                var desencriptado = ""
                var cont = 0
                val length = tmpDesencriptado.length
                if (length > 0) {
                    do {
                        val c = tmpDesencriptado[cont]
                        // Example: "10b0a010" keeps indices 0, 2, 4 and 6, giving "1ba1"; trimming
                        // and reversing then yield "ab".
                        if (cont % 2 == 0) {
                            desencriptado += c
                        }
                        cont++
                    } while (cont < length)
                }
                // quitamos los 'caracteres basura' (en la primera y última posición)
                // recogidos durante el proceso de desencriptación
                desencriptado = desencriptado.substring(1, desencriptado.length - 1)
                // revertimos la cadena
                val sb = StringBuffer(desencriptado)
                valorDesencriptado = sb.reverse().toString()
            } catch (e: Exception) {
                e.printStackTrace()
                throw UnsupportedEncodingException(
                        "Error al desencriptar la password de usuario: "
                                + e.message)
            }
        }
        return valorDesencriptado
    }


    /**
     * Example: "ab" is built as "10b0a010" and returned as "3130623061303130".
     */
    fun ofuscateKey(key: String): String {
        var passwd = ""
        val clave = key

        val encriptado = StringBuffer()

        // añadimos caracteres 'basura' al inicio de la cadena
        encriptado.append("10")
        // alternamos la posicion de los caracteres
        for (i in clave.length - 1 downTo 0) {
            encriptado.append(clave[i])
            encriptado.append("0")
        }
        // añadimos caracteres 'basura' al final de la cadena
        encriptado.append("10")

        try {
            val bytesEncriptado = (encriptado.toString()).toByteArray(Charset.forName("UTF-8"))

            passwd = bytesToHex(bytesEncriptado)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            passwd = ""
        }

        return passwd

    }

    fun toByteArray(cadTrans: String): ByteArray {

        // An odd-length string gets a leading "0", so "ABC" is read as the bytes 0x0A and 0xBC.
        val cad = if ((cadTrans.length % 2) != 0) "0" + cadTrans else cadTrans
        val tambuf = cad.length / 2
        val salida = ByteArrayOutputStream()
        var cont = 0
        var cadena: String

        // cont steps by two, so the loop runs tambuf times and writes one byte per hex pair. A
        // non-hex pair throws NumberFormatException from parseInt.
        while (cont / 2 < tambuf) {
            cadena = cad.substring(cont, cont + 2)
            salida.write(Integer.parseInt(cadena, BASE_HEXA))
            cont += 2
        }
        return salida.toByteArray()
    }

}
