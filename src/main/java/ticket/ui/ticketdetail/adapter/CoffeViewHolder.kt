/*
 * Shows one coffee-service turn as a row of a bottom sheet and books it when tapped. bind formats
 * the turn's start and end times and, for free turns only, makes the row visible and clickable. A
 * tap records the chosen hours and calls turnClick, which sends the ticket code and turn id to
 * bookCoffeSchedule. The booking callback then switches the sheet to the reserved state through
 * showTurnReserved, or to the error state through showError followed by reloadHourList.
 * reloadHourList fetches the schedule again and swaps in a new CoffeAdapter, and every view change
 * made from a callback is posted to the main looper.
 */
package ticket.ui.ticketdetail.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.ticket.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ticket.datamanager.mytickets.model.CoffeChecking
import ticket.datamanager.user.TravelerServices
import ticket.ui.ticketdetail.TicketDetailActivity
import ticket.utilidades.FechasUtilidad
import ticket.utilidades.accesibility.Accesibility

/**
 * Every row holds the shared bottom sheet, ticket code and card holder, so the companion helpers
 * can reach all of them through the holder alone.
 */
class CoffeViewHolder constructor(itemView: View,
    var activity: Activity,
    var bottomSheet: BottomSheetDialog,
    var ticketCode: String,
    var ticketCardViewHolder: CardViewHolder
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Label of the tapped turn in the form "start - end"; it stays empty until a tap, and
     * showTurnReserved prints it in the sheet.
     */
    var turnHourSelected : String = ""
    /**
     * Start time alone of the tapped turn, appended to the reserved-button text on the selected
     * card.
     */
    var turnStarHour : String = ""

    companion object {
        /**
         * Switches the bottom sheet to its reserved state: success icon and message, turn list
         * hidden, chosen hours shown. It must run after a tap has filled turnHourSelected and
         * turnStarHour, otherwise empty strings are shown.
         */
        @SuppressLint("SetTextI18n")
        fun showTurnReserved(holder: CoffeViewHolder) {
            // Collects each text shown here so the parent layout reads them as one content
            // description, joined with spaces.
            val descriptionList : MutableList<String> = mutableListOf()

            holder.bottomSheet.findViewById<AppCompatImageView>(R.id.coffe_icon)!!.setImageDrawable(holder.activity.getDrawable(com.garsanor.wsm.R.drawable.ic_fine))
            holder.bottomSheet.findViewById<AppCompatImageView>(R.id.coffe_icon)!!.visibility = View.VISIBLE
            holder.bottomSheet.findViewById<AppCompatTextView>(R.id.tv_coffe_message)!!.text = holder.activity.getString(com.garsanor.wsm.R.string.coffe_reserved)
            descriptionList.add(holder.activity.getString(com.garsanor.wsm.R.string.coffe_reserved)+" ")

            // With the list gone, no further turn can be tapped in this sheet.
            holder.bottomSheet.findViewById<RecyclerView>(R.id.coffe_turns_recyclerview)!!.visibility = View.GONE
            holder.bottomSheet.findViewById<AppCompatTextView>(R.id.tv_coffe_turn_reserved)!!.visibility = View.VISIBLE
            holder.bottomSheet.findViewById<AppCompatTextView>(R.id.tv_coffe_turn_reserved)!!.text = holder.turnHourSelected
            descriptionList.add(holder.turnHourSelected+" ")

            // itemViewSelected is static state shared through TicketCardAdapter; when a card is
            // set there, its buttons switch to the reserved one, labelled with the message plus
            // the start time. With no card set, only the sheet changes.
            if (TicketCardAdapter.itemViewSelected != null) {
                TicketCardAdapter.itemViewSelected!!.findViewById<Button>(R.id.button_coffe_not_available).visibility = View.GONE
                TicketCardAdapter.itemViewSelected!!.findViewById<Button>(R.id.button_coffe_reservation).visibility = View.GONE
                TicketCardAdapter.itemViewSelected!!.findViewById<Button>(R.id.button_coffe_reserved).visibility = View.VISIBLE
                TicketCardAdapter.itemViewSelected!!.findViewById<Button>(R.id.button_coffe_reserved).text = holder.activity.getString(com.garsanor.wsm.R.string.coffe_error_reserved)+ holder.turnStarHour
                descriptionList.add(holder.activity.getString(com.garsanor.wsm.R.string.coffe_error_reserved)+ holder.turnStarHour)
            }
            // For a turn labelled L with start S, the parent reads the reserved message, then L,
            // then, if a card was set, the reserved-button text ending in S, with spaces between
            // the pieces.
            Accesibility.setContentDescription(holder.bottomSheet.findViewById<ConstraintLayout>(R.id.constraint_coffe_parent)!!, descriptionList, " ")
        }

        /**
         * Shows the failure icon and message and hides the reserved label; the turn list is left
         * in place so reloadHourList can refresh it.
         */
        fun showError(holder: CoffeViewHolder) {

            holder.bottomSheet.findViewById<AppCompatTextView>(R.id.tv_coffe_turn_reserved)!!.visibility = View.GONE
            holder.bottomSheet.findViewById<AppCompatImageView>(R.id.coffe_icon)!!.setImageDrawable(holder.activity.getDrawable(com.garsanor.wsm.R.drawable.ic_wrong))
            holder.bottomSheet.findViewById<AppCompatImageView>(R.id.coffe_icon)!!.visibility = View.VISIBLE
            holder.bottomSheet.findViewById<AppCompatTextView>(R.id.tv_coffe_message)!!.text = holder.activity.getString(com.garsanor.wsm.R.string.coffe_error_reservation)
            Accesibility.setContentDescription(holder.bottomSheet.findViewById<AppCompatTextView>(R.id.tv_coffe_message)!!, holder.bottomSheet.findViewById<AppCompatTextView>(R.id.tv_coffe_message)!!.text.toString(), " ")
        }

        /**
         * Asks the server again for this ticket's schedule. The callback is declared for Any and
         * cast so it fits consultCoffeSchedule, and responseTypeAdapter casts the body back to a
         * list. The activity cast relies on turnClick, the only caller shown, having checked the
         * activity type first.
         */
        @SuppressWarnings("rawtypes")
        private fun reloadHourList(holder: CoffeViewHolder){

            val coffeConsultCallback : Callback<Any> = object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // Handling is posted to the main looper because onResponse replaces a
                    // RecyclerView adapter.
                    Handler(Looper.getMainLooper()).post { onResponse(response, holder) }
                }
                override fun onFailure(call: Call<Any>, t: Throwable) {}
            }
            TravelerServices.consultCoffeSchedule(
                (holder.activity as TicketDetailActivity).userApi,
                holder.ticketCode,
                coffeConsultCallback as Callback<List<CoffeChecking>>
                )
        }

        /**
         * Only a 200 with a non-empty list changes anything: the list is saved on the card holder
         * and a new CoffeAdapter replaces the sheet's adapter. Every other code, and an empty or
         * null body, leaves the sheet unchanged.
         */
        @SuppressWarnings("rawtypes")
        private fun onResponse(response: Response<*>, holder: CoffeViewHolder) {
            when (response.code()) {
                200 -> {
                    when (!(response.body() as Collection<*>?).isNullOrEmpty()) {
                        true -> {
                            // Stored first so the new adapter and the card holder share the same
                            // list.
                            holder.ticketCardViewHolder.hoursCoffeTurn = responseTypeAdapter(response)
                            holder.bottomSheet.findViewById<RecyclerView>(R.id.coffe_turns_recyclerview)!!.adapter = CoffeAdapter(
                                holder.ticketCardViewHolder.hoursCoffeTurn!!,
                                holder.activity,
                                holder.bottomSheet,
                                holder.ticketCode,
                                holder.ticketCardViewHolder
                            )
                        }
                        false -> {
                        }
                    }
                }
                204 -> {
                }
                403 -> {
                }
                409 -> {
                }
                else -> {
                }
            }
        }

        /**
         * Unchecked cast of the body; onResponse only reaches it after checking the body is a
         * non-empty collection.
         */
        @SuppressWarnings("rawtypes")
        private fun responseTypeAdapter(response: Response<*>) : List<CoffeChecking> = response.body() as List<CoffeChecking>
    }

    /**
     * Row for one turn. Free turns show their hours and accept taps; other turns are hidden and
     * given zero size, so they take no space in the list.
     */
    @SuppressLint("SetTextI18n")
    fun bind(item: CoffeChecking) {

        val hours = mutableListOf<String>()
        if(item.free){

            // Times arrive as strings in FORMATOFECHA1 and are reformatted to FORMATOFECHA4 for
            // display.
            val startDate = FechasUtilidad.string2Date(item.startTime, FechasUtilidad.FORMATOFECHA1)
            val endDate = FechasUtilidad.string2Date(item.endTime, FechasUtilidad.FORMATOFECHA1)
            val hourStartFormat : String = FechasUtilidad.date2String(startDate, FechasUtilidad.FORMATOFECHA4)
            val hourEndFormat : String = FechasUtilidad.date2String(endDate, FechasUtilidad.FORMATOFECHA4)
            itemView.findViewById<AppCompatTextView>(R.id.turn_hour).text = hourStartFormat+" - "+hourEndFormat
            // hours holds only the displayed label, which becomes the row's content description.
            hours.add(itemView.findViewById<AppCompatTextView>(R.id.turn_hour).text.toString())

            // The hours are stored before turnClick because showTurnReserved reads them when the
            // booking reply arrives.
            itemView.findViewById<ConstraintLayout>(R.id.turn_constraint).setOnClickListener {
                turnStarHour = hourStartFormat
                turnHourSelected = "$hourStartFormat - $hourEndFormat"
                turnClick(item)
            }

            Accesibility.setContentDescription(itemView.findViewById<AppCompatTextView>(R.id.turn_hour), hours, " ")

            // Full width and wrap content are set again because a reused holder may still carry
            // the 0 x 0 params left by a turn that was not free.
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )

            itemView.visibility = View.VISIBLE
        } else if(!item.free){
            itemView.visibility = View.GONE
            // The size is set to 0 x 0 together with GONE so the hidden row takes no height.
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }

    // Books the selected turn; on failure the error is shown and the turn list is reloaded
    private fun turnClick(item: CoffeChecking){

        // Booking needs the activity's userApi, so nothing is sent when the holder sits in any
        // other activity.
        if(activity is TicketDetailActivity) {

            val callback : Callback<Void> = object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    // 200 and 201 count as booked; every other code, 204 included, shows the error
                    // and reloads the turns so the list reflects the server's current state.
                    when (response.code()) {
                        200 -> {
                            Handler(Looper.getMainLooper()).post { showTurnReserved(this@CoffeViewHolder) }
                        }

                        201 -> {
                            Handler(Looper.getMainLooper()).post { showTurnReserved(this@CoffeViewHolder) }
                        }

                        204 -> {
                            Handler(Looper.getMainLooper()).post { showError(this@CoffeViewHolder) }
                            // reloadHourList is called directly; it posts its own result to the
                            // main looper.
                            reloadHourList(this@CoffeViewHolder)
                        }

                        400 -> {
                            Handler(Looper.getMainLooper()).post { showError(this@CoffeViewHolder) }
                            reloadHourList(this@CoffeViewHolder)
                        }

                        404 -> {
                            Handler(Looper.getMainLooper()).post { showError(this@CoffeViewHolder) }
                            reloadHourList(this@CoffeViewHolder)
                        }

                        409 -> {
                            Handler(Looper.getMainLooper()).post { showError(this@CoffeViewHolder) }
                            reloadHourList(this@CoffeViewHolder)
                        }

                        500 -> {
                            Handler(Looper.getMainLooper()).post { showError(this@CoffeViewHolder) }
                            reloadHourList(this@CoffeViewHolder)
                        }

                        else -> {
                            Handler(Looper.getMainLooper()).post { showError(this@CoffeViewHolder) }
                            reloadHourList(this@CoffeViewHolder)
                        }
                    }

                }

                // A network failure is handled the same way as an error code.
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    Handler(Looper.getMainLooper()).post { showError(this@CoffeViewHolder) }
                    reloadHourList(this@CoffeViewHolder)
                }

            }

            TravelerServices.bookCoffeSchedule((activity as TicketDetailActivity).userApi,
                ticketCode,
                item.turnId,
                callback
            )
        }
    }
}
