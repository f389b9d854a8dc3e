/*
 * Shows one ancillary product row and drives its single button through three states. bind stores
 * the item, fills the title, subtitle and icon, and wires a debounced click. It then calls
 * updateButton, which searches the shared PurchaseManager traveller lists to choose between the
 * add and remove states. It searches the return lists or the outbound lists, depending on the
 * presenter's isReturn. A click is routed by buttonState to one of three actions: open the sheet
 * through the delegate, strip the matching ancillaries from every traveller, or show a snackbar.
 * The delegate is handed this holder on each bind and is told about selection changes so it can
 * check incompatibilities.
 */
package ticket.ui.ancillary.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R
import com.squareup.picasso.Picasso

import helpers.SnackbarHelper

import ticket.datamanager.ancillaries.model.check.AncillaryModelResponse
import ticket.datamanager.ancillaries.model.price.Ancillary
import ticket.ui.ancillary.AncillaryActivity
import ticket.ui.ancillary.AncillaryManager
import ticket.ui.ancillary.AncillarySelectorDelegate
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.ui.UiUtilities

/**
 * activity is cast to AncillaryActivity when the button state is computed and when an item is
 * removed, so it must be one.
 */
class AncillarySelectorViewHolder(
    itemView: View,
    val paymentMethod: String?,
    var activity: Activity,
    private val delegate : AncillarySelectorDelegate
) : RecyclerView.ViewHolder(itemView), AncillarySelectorDelegate by delegate {

    /**
     * Set by bind; the ENABLED branch of actionButton dereferences it with !!, which holds because
     * the click listener is only attached inside bind.
     */
    var actualItem : AncillaryModelResponse? = null
    /**
     * Written only by enableButton, disableButton, toRemoveButton and removeAncillaryAction; it
     * alone decides which branch actionButton takes.
     */
    var buttonState : ButtonState = ButtonState.ENABLED

    @SuppressLint("ResourceType")
    fun actionButton() {

        when (buttonState) {

            ButtonState.ENABLED -> openSheet(actualItem!!)

            ButtonState.TO_REMOVE -> removeAncillaryAction()

            ButtonState.DISABLED -> SnackbarHelper.showSnackbar(
                activity, R.string.ancillary_not_available,
                "activity.getString(R.str\u2026.ancillary_not_available)",
                SnackbarNotification, activity)
        }
    }

    /**
     * Called with selected = true from updateButton when the row's product is already in a
     * traveller's list.
     */
    private fun checkIncompatibilities() {
        delegate.checkIncompatibilities(this,true)
    }

    private fun openSheet(item: AncillaryModelResponse) {
        delegate.openSheet(this,item,paymentMethod)
    }

    /**
     * Removes every ancillary whose productCode equals the row's from each traveller's return or
     * outbound list. Matches are gathered first and removed with removeAll afterwards, because
     * removing from the list inside its own forEach would fail with
     * ConcurrentModificationException.
     */
    private fun removeAncillaryAction() {

        val isReturn = (activity as AncillaryActivity).presenter.isReturn
        if(isReturn){
            PurchaseManager.fareTravelers?.forEach{ travel ->

                val ancillaries = ArrayList<Ancillary>()
                travel.returnAncillaries?.forEach{ ancillary ->

                    if(ancillary.productCode == actualItem?.productCode) {
                        // Removing a "SEAT" product also clears
                        // AncillaryManager.existGraphicSelection.
                        if(ancillary.productCode!!.contentEquals("SEAT"))AncillaryManager.existGraphicSelection = false
                        ancillaries.add(ancillary)
                    }
                }
                travel.returnAncillaries?.removeAll(ancillaries)
            }
        }else if(!isReturn){
            PurchaseManager.fareTravelers?.forEach{ travel ->

                val ancillaries = ArrayList<Ancillary>()
                travel.goAncillaries?.forEach{ ancillary ->

                    if(ancillary.productCode == actualItem?.productCode) {
                        if(ancillary.productCode!!.contentEquals("SEAT"))AncillaryManager.existGraphicSelection = false
                        ancillaries.add(ancillary)
                    }
                }
                travel.goAncillaries?.removeAll(ancillaries)
            }
        }

        // After removal the button is reset exactly as enableButton does. The total price is
        // recomputed before the delegate is told the item is no longer selected.
        UiUtilities.changeViewColor(activity, itemView.findViewById<Button>(com.garsanor.ticket.R.id.ancillary_button), R.color.main)
        buttonState = ButtonState.ENABLED
        itemView.findViewById<Button>(com.garsanor.ticket.R.id.ancillary_button).text = activity.getString(R.string.add)
        (activity as AncillaryActivity).presenter.updateTotalPrice()
        delegate.checkIncompatibilities(this, false)
    }

    private fun setIcon(item: AncillaryModelResponse) {
        // Picasso loads productBigImage asynchronously into the icon view.
        Picasso.get().load(Uri.parse(item.productBigImage)).into(itemView.findViewById<AppCompatImageView>(com.garsanor.ticket.R.id.ancillary_icon))
    }

    fun bind(item: AncillaryModelResponse) {
        actualItem = item
        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.ancillary_title).text = item.productName ?: ""
        itemView.findViewById<AppCompatTextView>(com.garsanor.ticket.R.id.ancillary_subtitle).text = item.productShortDescription ?: ""

        // The listener is replaced on every bind, so a recycled holder never keeps a click handler
        // from its previous item.
        setIcon(item)

        itemView.findViewById<Button>(com.garsanor.ticket.R.id.ancillary_button).setOnClickListener {
            // actionButton runs only when the debounce helper returns true.
            if (DebounceOnClickListener.performClick(it)) {
                actionButton()
            }
        }
        itemView.startAnimation(
            AnimationUtils.loadAnimation(activity, R.anim.item_animation_fall_down)
        )

        // Must follow the assignment of actualItem, since updateButton compares its productCode
        // against the stored selections.
        updateButton()

        // Sizes depend on screen width. On a 1080-pixel-wide screen the row is capped at 540 px,
        // and the icon is fixed at 129 px square (1080 × 0.12 = 129.6, truncated by toInt).
        itemView.findViewById<ConstraintLayout>(com.garsanor.ticket.R.id.ancillaryConstraint).maxWidth =  (activity.resources.displayMetrics.widthPixels*0.5).toInt()
        itemView.findViewById<AppCompatImageView>(com.garsanor.ticket.R.id.ancillary_icon).maxWidth = (activity.resources.displayMetrics.widthPixels*0.12).toInt()
        itemView.findViewById<AppCompatImageView>(com.garsanor.ticket.R.id.ancillary_icon).minimumWidth = (activity.resources.displayMetrics.widthPixels*0.12).toInt()
        itemView.findViewById<AppCompatImageView>(com.garsanor.ticket.R.id.ancillary_icon).maxHeight = (activity.resources.displayMetrics.widthPixels*0.12).toInt()
        itemView.findViewById<AppCompatImageView>(com.garsanor.ticket.R.id.ancillary_icon).minimumHeight = (activity.resources.displayMetrics.widthPixels*0.12).toInt()

        // Called on every bind, so the delegate sees this holder again each time it is reused.
        delegate.addAncillaryViewHolder(this)
    }

    fun disableButton() {
        UiUtilities.changeViewColor(activity, itemView.findViewById<Button>(com.garsanor.ticket.R.id.ancillary_button), R.color.mainTextGray)
        buttonState = ButtonState.DISABLED
        itemView.findViewById<Button>(com.garsanor.ticket.R.id.ancillary_button).text = activity.getString(R.string.disabled_ancillary)
    }

    fun enableButton() {
        UiUtilities.changeViewColor(activity, itemView.findViewById<Button>(com.garsanor.ticket.R.id.ancillary_button), R.color.main)
        buttonState = ButtonState.ENABLED
        itemView.findViewById<Button>(com.garsanor.ticket.R.id.ancillary_button).text = activity.getString(R.string.add)
    }

    fun toRemoveButton() {
        UiUtilities.changeViewColor(activity, itemView.findViewById<Button>(com.garsanor.ticket.R.id.ancillary_button), R.color.pink)
        buttonState = ButtonState.TO_REMOVE
        itemView.findViewById<Button>(com.garsanor.ticket.R.id.ancillary_button).text = activity.getString(R.string.remove_ancillary)
    }

    /**
     * isSelect becomes true if any traveller holds an ancillary with this row's productCode on the
     * current leg. Selected rows run the incompatibility check before switching to the remove
     * state.
     */
    fun updateButton() {
        //Chequear si ya está agregada. Marcar como descartar, sino, como agregar

        var isSelect = false

        PurchaseManager.fareTravelers?.forEach {  travel ->

            if((activity as AncillaryActivity).presenter.isReturn){
                travel.returnAncillaries?.forEach{ ancillary ->

                    if(ancillary.productCode == actualItem?.productCode){
                        isSelect = true
                    }

                }
            } else {

                travel.goAncillaries?.forEach{ ancillary ->

                    if(ancillary.productCode == actualItem?.productCode){
                        isSelect = true
                    }

                }
            }

        }

        if(isSelect){
            checkIncompatibilities()
            toRemoveButton()
        }else{
            enableButton()
        }
    }


    /**
     * These overrides forward to the same delegate that Kotlin's "by delegate" clause would use.
     */
    override fun addAncillaryViewHolder(itemViewHolder: AncillarySelectorViewHolder) {
        delegate.addAncillaryViewHolder(itemViewHolder);
    }

    override fun checkIncompatibilities(itemViewHolder: AncillarySelectorViewHolder, selected: Boolean) {
        delegate.checkIncompatibilities(itemViewHolder, selected)
    }

    override fun openSheet(itemViewHolder: AncillarySelectorViewHolder, item: AncillaryModelResponse, paymentMethod: String?) {
        delegate.openSheet(itemViewHolder, item, paymentMethod);
    }

}
