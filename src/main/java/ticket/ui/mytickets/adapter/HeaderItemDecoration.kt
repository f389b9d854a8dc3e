/*
 * On every draw this asks the StickyHeaderInterface for the header position and layout of the
 * topmost visible row, then inflates and binds a fresh header view. It measures the header to the
 * list width and paints it at the top, shifted up by the offset of any header row arriving beneath
 * it.
 */
package ticket.ui.mytickets.adapter

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ticket.utilidades.StickyHeaderInterface

/**
 * Draws the header of the topmost visible row over the list, so it stays at the top while its
 * rows scroll; the next header pushes it up as it arrives.
 */
class HeaderItemDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // An empty list draws nothing, and so does a top child not yet bound to an adapter
        // position.
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return

        val headerPosition = listener.getHeaderPositionForItem(topPosition)
        // A new view is inflated on each draw, so nothing about the header is kept between frames.
        val header = LayoutInflater.from(parent.context).inflate(listener.getHeaderLayout(headerPosition), parent, false)
        listener.bindHeaderData(header, headerPosition)
        layoutHeader(parent, header)

        // A header row under the drawn one's bottom edge pushes it up.
        var offset = 0f
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Only the first child that straddles the drawn header's bottom edge is checked before
            // the loop breaks. Example: a 40px header and a header row whose top is at 25 give an
            // offset of -15, moving the drawn header up 15px.
            if (child.bottom > header.height && child.top <= header.height) {
                val position = parent.getChildAdapterPosition(child)
                if (position != RecyclerView.NO_POSITION && position != headerPosition && listener.isHeader(position)) {
                    offset = (child.top - header.height).toFloat()
                }
                break
            }
        }

        c.save()
        c.translate(0f, offset)
        header.draw(c)
        c.restore()
    }

    private fun layoutHeader(parent: ViewGroup, header: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        // The width is fixed to the list width less its horizontal padding, while the
        // unconstrained height lets the header take its own height before it is laid out at 0,0.
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, header.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, header.layoutParams.height)
        header.measure(childWidth, childHeight)
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }
}
