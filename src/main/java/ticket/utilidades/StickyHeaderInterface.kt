/*
 * Contract an adapter implements so that a sticky header can be located, laid out and bound for
 * any list position.
 */
package ticket.utilidades

import android.view.View

interface StickyHeaderInterface {
    fun getHeaderPositionForItem(itemPosition: Int): Int

    fun getHeaderLayout(headerPosition: Int): Int

    fun bindHeaderData(header: View, headerPosition: Int)

    fun isHeader(itemPosition: Int): Boolean
}
