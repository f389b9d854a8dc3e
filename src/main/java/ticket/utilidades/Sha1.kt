/*
 * Computes SHA-1 digests of a UTF-8 string or a raw byte array and renders them as lowercase hex.
 * Both getHash overloads get a fresh MessageDigest, hash the whole input in one call and hand the
 * bytes to convertToHex. convertToHex writes two characters per byte, high nibble first.
 */
package ticket.utilidades

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import okhttp3.internal.and

class Sha1 {

    companion object {

        /**
         * Returns 40 lowercase hex characters, since SHA-1 gives 20 bytes. If the algorithm is
         * missing, hash stays null and the !! below throws.
         */
        fun getHash(str: String): String {
            var digest: MessageDigest
            var hexString: String? = null
            var hash: ByteArray? = null
            try {
                digest = MessageDigest.getInstance("SHA-1")
                digest.reset()
                val charset = Charset.forName("UTF-8")
                hash = digest.digest(str.toByteArray(charset))
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            hexString = convertToHex(hash!!)
            return hexString
        }

        fun getHash(input: ByteArray): String {
            var digest: MessageDigest
            var hexString: String? = null
            var hash: ByteArray? = null
            try {
                digest = MessageDigest.getInstance("SHA-1")
                digest.reset()
                hash = digest.digest(input)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            hexString = convertToHex(hash!!)

            return hexString
        }


        private fun convertToHex(data: ByteArray): String {
            val buf = StringBuffer()
            for (i in data.indices) {
                // toInt sign-extends negative bytes, so the mask is needed to keep only the high
                // nibble; for byte 0xAF (-81) the shift gives 0x0FFFFFFA and the mask leaves 10,
                // written as 'a'.
                var halfbyte = data[i].toInt().ushr(4) and 0x0F
                var two_halfs = 0
                do {
                    if (halfbyte in 0..9) {
                        buf.append(('0'.toInt() + halfbyte).toChar())
                    } else {
                        buf.append(('a'.toInt() + (halfbyte - 10)).toChar())
                    }
                    // The second pass writes the low nibble; because two_halfs is
                    // post-incremented, the body runs exactly twice, so 0xAF becomes "af".
                    halfbyte = data[i].and(0x0F)
                } while (two_halfs++ < 1)
            }
            return buf.toString()
        }
    }
}
