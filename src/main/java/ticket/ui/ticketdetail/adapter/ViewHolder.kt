/*
 * Binds one row of a ticket detail list. Each CellButton's id selects which TicketInfo fields the
 * row shows. bind either fills the row through TicketDetailUtils.setData or hides it with
 * infoStyle and the Hidden style when those fields are missing. Rows that expand into a list find
 * the nested dropdownList RecyclerView, give it a vertical LinearLayoutManager and attach an
 * adapter built from the ticket's list field. The holder keeps one TicketInfo and one Activity for
 * every row it binds, and getPrice builds the text shown in the price row.
 */
package ticket.ui.ticketdetail.adapter

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import text.TextJoiner
import ticket.app.constants.Constants
import ticket.app.constants.FareConstants
import ticket.components.textView.TextView
import ticket.datamanager.model.TicketInfo
import ticket.ui.help.HelpRouter
import ticket.ui.ticketdetail.adapter.TicketDetailUtils.getTitleFromResources
import ticket.ui.ticketdetail.adapter.TicketDetailUtils.setData
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.Listed
import ticket.utilidades.cellGenerator.CellButton

/**
 * ticketInfo is nullable, but most branches of bind dereference it with !!, so it must be set
 * before those rows are bound. activity is handed to the nested adapters and supplies the strings
 * in getPrice.
 */
class ViewHolder(itemView: View, val ticketInfo: TicketInfo?, val activity: Activity) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Dispatches on item.id. An id that matches no branch leaves the row as it was. Most branches
     * also require item.style and item.title to be non-null.
     */
    fun bind(item: CellButton, context: Context) {
        when (item.id) {
            "purchaseDate" -> {
                // The comparison with false is true only for a non-null, non-empty date. A null
                // date makes the safe call yield null, which is not false, so the row is hidden.
                if (ticketInfo!!.emisionDate?.isNullOrEmpty() == false) {
                    // The stored date is parsed with FORMATOFECHA13 and printed again with
                    // FORMATOFECHA12. The result becomes the row's value.
                    val title = FechasUtilidad.date2String(
                        FechasUtilidad.string2Date(ticketInfo.emisionDate!!, FechasUtilidad.FORMATOFECHA13),
                        FechasUtilidad.FORMATOFECHA12
                    )
                    setData(
                        item.style!!, getTitleFromResources(
                            item.title!!, context
                        ), title, itemView
                    )
                } else {
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
                }
            }

            "fare" -> {
                // Shown only when both description and code are present. The value is the
                // description followed by the code in parentheses, so description "X" with code
                // "Y" gives "X(Y)". Style 0 and the selection_ticket string replace the item's own
                // style and title.
                if (!ticketInfo!!.fareDescription.isNullOrEmpty() && !ticketInfo.fareCode.isNullOrEmpty()
                ) setData(
                    0,
                    context.getString(R.string.selection_ticket),
                    "${if (!ticketInfo.fareDescription.isNullOrEmpty()) ticketInfo.fareDescription else ""}${"(" + if (!ticketInfo.fareCode.isNullOrEmpty()) ticketInfo.fareCode else ""}${")"}",
                    itemView
                ) else TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
            }

            "price" -> {
                // This check is what lets the !! on priceFormatted inside getPrice hold for this
                // row.
                if (!ticketInfo!!.priceFormatted.isNullOrEmpty()) {
                    setData(
                        item.style!!,
                        getTitleFromResources(item.title!!, context),
                        getPrice(ticketInfo),
                        itemView
                    )
                } else TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
            }

            "tax" -> {
                // Both the tax value and its formatted amount are needed. Dots become commas in
                // each, so a tax printing as 10.5 makes the title end in "(10,5%)". The amount is
                // joined with "€".
                if (ticketInfo!!.tax != null && !ticketInfo.taxPriceFormatted.isNullOrEmpty()) {
                    setData(
                        item.style!!,
                        getTitleFromResources(
                            item.title!!,
                            context
                        ) + "(" + ticketInfo.tax.toString()
                            .replace(".", ",") + "%)",
                        TextJoiner.join(ticketInfo.taxPriceFormatted!!.toString().replace(".", ","), "€"),
                        itemView
                    )
                } else TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
            }

            "characteristics" -> {
                if (!ticketInfo!!.caracteristicas.isNullOrEmpty()) {
                    if (!ticketInfo.caracteristicas.isNullOrEmpty() && ticketInfo.caracteristicas!!.size > 0) {
                        // Uses the DropdownTitle style instead of item.style, with an empty value.
                        // The characteristics themselves appear as rows of the nested list.
                        TicketDetailUtils.setData(
                            Listed.TicketInfo.DropdownTitle.style,
                            getTitleFromResources(item.title!!, context),
                            "",
                            itemView
                        )
                        // The nested list needs a layout manager before it can lay out rows. Both
                        // the manager and the adapter are replaced on every bind.
                        itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.dropdownList).layoutManager =
                            LinearLayoutManager(context)

                        itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.dropdownList).adapter =
                            CharacteristicsAdapter(
                                ticketInfo.caracteristicas, activity
                            )
                    } else setData(
                        item.style!!,
                        getTitleFromResources(item.title!!, context),
                        "",
                        itemView
                    )
                } else TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
            }

            "journeys" -> {
                // Uses safe calls, so a null ticketInfo hides this row instead of throwing.
                // Otherwise the row needs isCombiTrain to be true and auxJourney to be non-empty.
                if (ticketInfo?.isCombiTrain != null && ticketInfo.isCombiTrain!! && !ticketInfo.auxJourney.isNullOrEmpty()) {
                    TicketDetailUtils.setData(
                        Listed.TicketInfo.DropdownInfo.style,
                        getTitleFromResources(item.title!!, context),
                        "",
                        itemView
                    )
                    // Hides infoTitle and the show-more button and sets the list visible here. The
                    // journeys therefore show at once rather than after expanding.
                    itemView.findViewById<TextView>(com.garsanor.ticket.R.id.infoTitle).visibility = View.GONE
                    itemView.findViewById<AppCompatImageButton>(com.garsanor.ticket.R.id.btnShowMore).visibility =
                        View.GONE
                    itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.dropdownList).layoutManager =
                        LinearLayoutManager(context)
                    itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.dropdownList).adapter =
                        CombiJourneyAdapter(ticketInfo.auxJourney!!)
                    itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.dropdownList).visibility =
                        View.VISIBLE
                } else TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
            }

            "creditCardNumber" -> {
                if (!ticketInfo!!.creditCardNumber.isNullOrEmpty()) {
                    setData(
                        item.style!!,
                        getTitleFromResources(item.title!!, context),
                        ticketInfo.creditCardNumber!!,
                        itemView
                    )
                } else TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
            }

            "nominativeData" -> {
                // The row appears whenever nominativeData exists. Its title is the name joined
                // with " " and surname1.
                if (ticketInfo!!.nominativeData != null) {
                    // Every fare code other than KIDS_FARE gets the expandable list of personal
                    // details.
                    if (ticketInfo.fareCode != FareConstants.KIDS_FARE) {
                        TicketDetailUtils.setData(
                            item.style!!,
                            TextJoiner.join(
                                ticketInfo.nominativeData!!.name
                                ,
                                " ", ticketInfo.nominativeData!!.surname1
                            ), "", itemView
                        )
                        // Each detail is a single-entry map keyed by field name, in a fixed order:
                        // name, surname1, surname2, telephone, email, document. Null values are
                        // kept as they are.
                        val personalInfo = arrayListOf(
                            mapOf("name" to ticketInfo.nominativeData!!.name),
                            mapOf("surname1" to ticketInfo.nominativeData!!.surname1),
                            mapOf("surname2" to ticketInfo.nominativeData!!.surname2),
                            mapOf("telephone" to ticketInfo.nominativeData!!.telephone),
                            mapOf("email" to ticketInfo.nominativeData!!.email),
                            mapOf("document" to ticketInfo.nominativeData!!.numDoc)
                        )
                        itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.dropdownList).layoutManager =
                            LinearLayoutManager(context)
                        itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.dropdownList).adapter =
                            NominativeAdapter(personalInfo, activity)
                    } else {
                        // For KIDS_FARE the row uses the Default style with the name only. No
                        // adapter is attached to dropdownList in this case.
                        TicketDetailUtils.setData(
                            Listed.TicketInfo.Default.style,
                            TextJoiner.join(
                                ticketInfo.nominativeData!!.name
                                ,
                                " ", ticketInfo.nominativeData!!.surname1
                            ), "", itemView
                        )
                    }
                } else {
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
                }
            }

            "documents" -> {
                // DocumentAdapter receives the ticket's documents list directly.
                if (ticketInfo!!.documents != null && !ticketInfo.documents.isNullOrEmpty()) {
                    TicketDetailUtils.setData(
                        item.style!!,
                        getTitleFromResources(item.title!!, context),
                        "",
                        itemView
                    )
                    itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.dropdownList).layoutManager =
                        LinearLayoutManager(context)
                    itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.dropdownList).adapter =
                        DocumentAdapter(ticketInfo.documents)
                } else TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
            }

            "ancillaries" -> {
                // filterNotNull drops null entries, so a list holding only nulls also hides the
                // row. A null ticketInfo gives null here and hides it too.
                val ancillaries =
                    ticketInfo?.ancillaries?.filterNotNull()
                if (!ancillaries.isNullOrEmpty()) {
                    // Only infoStyle with the Ancillaries style is applied. No setData call sets a
                    // title or value for this row.
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Ancillaries.style, itemView)

                    itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.dropdownList).layoutManager =
                        LinearLayoutManager(context)
                    // The payment mode is passed through as is and may be null.
                    itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.dropdownList).adapter =
                        AncillariesAdapter(
                            ancillaries,
                            ticketInfo?.modalidadPago,
                            activity
                        )
                } else TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
            }

            "promotionalCode" -> {
                // The value shown is productCode.
                if (!ticketInfo!!.productCode.isNullOrEmpty()) {
                    setData(
                        item.style!!,
                        getTitleFromResources(item.title!!, context),
                        ticketInfo.productCode!!,
                        itemView
                    )
                } else TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
            }

            "cercaniasInfo" -> {
                // Both code and label must be present, but only the code is shown as the value.
                if (!ticketInfo!!.cercaniasCode.isNullOrEmpty() && !ticketInfo.cercaniasLabel.isNullOrEmpty()) {
                    setData(
                        item.style!!,
                        getTitleFromResources(item.title!!, context),
                        ticketInfo.cercaniasCode!!,
                        itemView
                    )
                } else TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
            }

            "paymentInfo" -> {
                // The header is hidden only when every listed payment field is empty or null. Any
                // one of them, for example a tax value alone, shows the header with an empty
                // value.
                if (ticketInfo!!.creditCardNumber.isNullOrEmpty() && ticketInfo.fareCode.isNullOrEmpty() && ticketInfo.fareCode.isNullOrEmpty() && ticketInfo.emisionDate.isNullOrEmpty()
                    && ticketInfo.productCode.isNullOrEmpty() && ticketInfo.tax == null && ticketInfo.taxPriceFormatted.isNullOrEmpty() && ticketInfo.priceFormatted.isNullOrEmpty()
                ) {
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
                } else setData(
                    item.style!!,
                    getTitleFromResources(item.title!!, context),
                    "",
                    itemView
                )
            }

            "information" -> {
                // Hidden only when the cercanias code and label are both empty and textInformation
                // is null. A non-null but empty textInformation falls through to the plain header
                // at the end.
                if (ticketInfo!!.cercaniasCode.isNullOrEmpty() && ticketInfo.cercaniasLabel.isNullOrEmpty() && ticketInfo.textInformation == null) {
                    TicketDetailUtils.infoStyle(Listed.TicketInfo.Hidden.style, itemView)
                } else if (!ticketInfo.textInformation.isNullOrEmpty() && ticketInfo.textInformation!!.size > 0) {
                    // A non-empty textInformation turns the row into a dropdown that lists it
                    // through InformationAdapter.
                    TicketDetailUtils.setData(
                        Listed.TicketInfo.DropdownInfo.style,
                        getTitleFromResources(item.title!!, context),
                        "",
                        itemView
                    )
                    // As in the other dropdown rows, the layout manager is set before the adapter
                    // on the same dropdownList.
                    itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.dropdownList).layoutManager =
                        LinearLayoutManager(context)

                    itemView.findViewById<RecyclerView>(com.garsanor.ticket.R.id.dropdownList).adapter =
                        InformationAdapter(ticketInfo.textInformation)
                } else setData(
                    item.style!!,
                    getTitleFromResources(item.title!!, context),
                    "",
                    itemView
                )
            }

            "travelConditions" -> {
                // This row is never hidden. Its look comes straight from item.style, and its title
                // text is set on the custom travelConditions view.
                TicketDetailUtils.infoStyle(item.style!!, itemView)
                itemView.findViewById<TextView>(com.garsanor.ticket.R.id.travelConditions).textToPut(
                    getTitleFromResources(
                        item.title!!, context
                    )
                )
                // The listener goes on the inner textViewComp widget found inside the custom
                // TextView, not on the custom view itself.
                itemView.findViewById<TextView>(com.garsanor.ticket.R.id.travelConditions)
                    .findViewById<android.widget.TextView>(com.garsanor.ticket.R.id.textViewComp)
                    .setOnClickListener {
                        // performClick returns false for clicks the debouncer rejects. In that
                        // case nothing is launched.
                        if (DebounceOnClickListener.performClick(it)) {
                            // Opens help under the "TravelConditions" key.
                            HelpRouter.launch(context, "TravelConditions")
                        }
                    }
            }

        }
    }

    // Tempo card payments are shown in points, everything else in currency
    private fun getPrice(ticketInfo: TicketInfo): String {
        // A payment mode equal to METODO_PAGO_TARJETA_TEMPO appends the puntos string. Any other
        // mode, null included, appends the moneda string. priceFormatted must be non-null, which
        // the price branch checks before calling this.
        return if (ticketInfo.modalidadPago == Constants.METODO_PAGO_TARJETA_TEMPO) TextJoiner.join(
            ticketInfo.priceFormatted!!,
            activity.getString(R.string.puntos)
        ) else TextJoiner.join(ticketInfo.priceFormatted!!, activity.getString(R.string.moneda))
    }
}
