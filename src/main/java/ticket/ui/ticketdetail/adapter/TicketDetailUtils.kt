/*
 * Configures one component_ticket_info row: a style code picks which of its subviews are shown and
 * how the title is styled, then the title and value texts are filled in. setData runs infoStyle
 * before writing the texts. Only the dropdown-title style wires click handlers, and both handlers
 * flip the dropdown list and arrow by reading the list's current visibility, so the view itself
 * holds the open/closed state. Title strings can also be looked up by resource name.
 */
package ticket.ui.ticketdetail.adapter

import android.content.Context
import android.view.View

import kotlinx.android.synthetic.main.component_ticket_info.view.*

import ticket.utilidades.Listed

object TicketDetailUtils {

    /**
     * With a null type the name must carry its type, such as "string/name"; an unknown name gives
     * id 0, and getString(0) then throws Resources.NotFoundException.
     */
    fun getTitleFromResources(title: String, context: Context): String {
        val id = context.resources.getIdentifier(title, null, context.packageName)
        return context.getString(id)
    }

    /**
     * The codes are compared in order and the first match wins; a code matching none leaves every
     * subview as it was. Each matching branch sets the visibility of all eight subviews, so a
     * reused row keeps nothing from an earlier style.
     */
    fun infoStyle(detailType: Int, itemView: View) {
        if (detailType == Listed.TicketInfo.Default.style) {

            itemView.componentTicketInfo.visibility = View.VISIBLE
            itemView.infoTitle.styleTextView(Listed.TextView.Title2Gray.style)
            itemView.infoTitle.visibility = View.VISIBLE
            itemView.infoValue.visibility = View.VISIBLE
            itemView.ancillariesValue.visibility = View.GONE
            itemView.btnShowMore.visibility = View.GONE
            itemView.dropdownList.visibility = View.GONE
            itemView.informationDesc.visibility = View.GONE
            itemView.travelConditions.visibility = View.GONE
        } else if (detailType == Listed.TicketInfo.TicketDetailTitle.style) {
            itemView.infoTitle.styleTextView(Listed.TextView.TitleBold2.style)
            itemView.componentTicketInfo.visibility = View.VISIBLE
            itemView.infoTitle.visibility = View.VISIBLE
            itemView.infoValue.visibility = View.GONE
            itemView.ancillariesValue.visibility = View.GONE
            itemView.btnShowMore.visibility = View.GONE
            itemView.dropdownList.visibility = View.GONE
            itemView.informationDesc.visibility = View.GONE
            itemView.travelConditions.visibility = View.GONE
        } else if (detailType == Listed.TicketInfo.DropdownTitle.style) {
            itemView.infoTitle.styleTextView(Listed.TextView.TitleBold2.style)
            itemView.componentTicketInfo.visibility = View.VISIBLE
            itemView.infoTitle.visibility = View.VISIBLE
            itemView.infoValue.visibility = View.GONE
            itemView.ancillariesValue.visibility = View.GONE
            itemView.btnShowMore.visibility = View.VISIBLE
            itemView.dropdownList.visibility = View.GONE
            itemView.informationDesc.visibility = View.GONE

            // The arrow button and a tap anywhere on the row toggle the same list, and the list
            // was just set hidden above, so the first tap opens it.
            itemView.btnShowMore.setOnClickListener {
                toggleDropdownClick(itemView, it)
            }
            itemView.componentTicketInfo.setOnClickListener {
                toggleDropdownTap(itemView, it)
            }
            itemView.travelConditions.visibility = View.GONE
        } else if (detailType == Listed.TicketInfo.Hidden.style) {
            // Hidden collapses the whole row container as well as each child and applies no text
            // style.
            itemView.componentTicketInfo.visibility = View.GONE
            itemView.infoTitle.visibility = View.GONE
            itemView.infoValue.visibility = View.GONE
            itemView.ancillariesValue.visibility = View.GONE
            itemView.btnShowMore.visibility = View.GONE
            itemView.dropdownList.visibility = View.GONE
            itemView.informationDesc.visibility = View.GONE
            itemView.travelConditions.visibility = View.GONE
        } else if (detailType == Listed.TicketInfo.DropdownInfo.style) {
            // Unlike DropdownTitle, this shows the list already expanded and hides the arrow
            // button, and this branch wires no toggle.
            itemView.infoTitle.styleTextView(Listed.TextView.Title2.style)
            itemView.componentTicketInfo.visibility = View.VISIBLE
            itemView.infoTitle.visibility = View.VISIBLE
            itemView.infoValue.visibility = View.GONE
            itemView.ancillariesValue.visibility = View.GONE
            itemView.btnShowMore.visibility = View.GONE
            itemView.dropdownList.visibility = View.VISIBLE
            itemView.informationDesc.visibility = View.GONE
            itemView.travelConditions.visibility = View.GONE
        } else if (detailType == Listed.TicketInfo.TextInfo.style) {
            itemView.infoTitle.styleTextView(Listed.TextView.Title2Gray.style)
            itemView.componentTicketInfo.visibility = View.VISIBLE
            itemView.infoTitle.visibility = View.GONE
            itemView.infoValue.visibility = View.GONE
            itemView.ancillariesValue.visibility = View.GONE
            itemView.btnShowMore.visibility = View.GONE
            itemView.dropdownList.visibility = View.GONE
            itemView.informationDesc.visibility = View.VISIBLE
            itemView.travelConditions.visibility = View.GONE
        } else if (detailType == Listed.TicketInfo.Ancillaries.style) {
            // The title is styled here but stays hidden; only the dropdown list shows in this
            // style.
            itemView.infoTitle.styleTextView(Listed.TextView.Title2.style)
            itemView.componentTicketInfo.visibility = View.VISIBLE
            itemView.infoTitle.visibility = View.GONE
            itemView.infoValue.visibility = View.GONE
            itemView.ancillariesValue.visibility = View.GONE
            itemView.btnShowMore.visibility = View.GONE
            itemView.dropdownList.visibility = View.VISIBLE
            itemView.informationDesc.visibility = View.GONE
            itemView.travelConditions.visibility = View.GONE
        } else if (detailType == Listed.TicketInfo.AncillariesDesc.style) {
            itemView.infoTitle.styleTextView(Listed.TextView.Title2Gray.style)
            itemView.componentTicketInfo.visibility = View.VISIBLE
            itemView.infoTitle.visibility = View.VISIBLE
            itemView.infoValue.visibility = View.GONE
            itemView.ancillariesValue.visibility = View.VISIBLE
            itemView.btnShowMore.visibility = View.GONE
            itemView.dropdownList.visibility = View.GONE
            itemView.informationDesc.visibility = View.GONE
            itemView.travelConditions.visibility = View.GONE
        } else if (detailType == Listed.TicketInfo.TravelConditions.style) {
            // This style formats travelConditions as a link rather than restyling infoTitle, so
            // infoTitle keeps whatever text style an earlier bind gave it.
            itemView.travelConditions.styleTextView(Listed.TextView.Link.style)
            itemView.componentTicketInfo.visibility = View.VISIBLE
            itemView.infoTitle.visibility = View.GONE
            itemView.infoValue.visibility = View.GONE
            itemView.ancillariesValue.visibility = View.GONE
            itemView.btnShowMore.visibility = View.GONE
            itemView.dropdownList.visibility = View.GONE
            itemView.informationDesc.visibility = View.GONE
            itemView.travelConditions.visibility = View.VISIBLE
        }
    }

    /**
     * Style comes first so visibility is settled before the texts arrive; both texts are written
     * even when the style hides the views holding them, e.g. Hidden still receives title and
     * value.
     */
    fun setData(style: Int, title: String, value: String, itemView: View) {
        infoStyle(style, itemView)
        itemView.infoTitle.textToPut(title)
        itemView.infoValue.textToPut(value)
    }

    // Shows or hides the dropdown list and turns the arrow accordingly
    fun toggleDropdownClick(itemView: View, view: View) {
        // Anything other than VISIBLE, including INVISIBLE, counts as closed: a closed list opens
        // with the arrow at 90 degrees, an open one closes with it at 270.
        if (itemView.dropdownList.visibility == View.VISIBLE) {
            itemView.dropdownList.visibility = View.GONE
            itemView.btnShowMore.rotation = 270f
        } else {
            itemView.dropdownList.visibility = View.VISIBLE
            itemView.btnShowMore.rotation = 90f
        }
    }

    /**
     * Same logic as toggleDropdownClick, bound to taps on the whole row; since both read the
     * list's visibility, mixing button clicks and row taps keeps list and arrow in step.
     */
    fun toggleDropdownTap(itemView: View, view: View) {
        if (itemView.dropdownList.visibility == View.VISIBLE) {
            itemView.dropdownList.visibility = View.GONE
            itemView.btnShowMore.rotation = 270f
        } else {
            itemView.dropdownList.visibility = View.VISIBLE
            itemView.btnShowMore.rotation = 90f
        }
    }
}
