package text

/**
 * Joins the parts in order with nothing between them, as a string template would: a null part
 * appears as the text "null".
 */
object TextJoiner {

    fun join(vararg parts: String?): String = parts.joinToString("")
}
