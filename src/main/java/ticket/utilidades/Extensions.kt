/*
 * Rotates a list left by d places: [a, b, c, d] with d of 1 becomes [b, c, d, a].
 */
package ticket.utilidades

object Extensions {

    fun <T>List<T>.leftShift(d: Int): List<T> {
        var out = toMutableList()
        // A d equal to size keeps the order.
        val displacement = if (d > size){
            d%size
        }else{
            d
        }
        this.forEachIndexed { index, lst ->
            out[(index + size - displacement) % size] = lst
        }
        return out
    }
}
