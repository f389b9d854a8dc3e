/*
 * Fills one ancillary row. When both product code and price are present, it shows the product name
 * and the price followed by its unit, and collects a matching spoken text. A row missing either
 * value gets no new text, but its content description is still set from an empty list.
 */
package ticket.ui.purchase.cancel.adapter

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import io.realm.RealmList

import ticket.app.constants.Constants
import ticket.components.textView.TextView
import ticket.datamanager.ticket.model.AncillariesBeanCancel
import ticket.ui.purchase.cancel.detail.ConfirmCancelationActivity
import ticket.utilidades.accesibility.Accesibility

class ViewHolderAncillariesCancelation(
    itemView: View,
    activityConfirm: ConfirmCancelationActivity,
    var items: RealmList<AncillariesBeanCancel>?
) :
    RecyclerView.ViewHolder(itemView) {

    var activity: ConfirmCancelationActivity = activityConfirm

    fun bind(item: AncillariesBeanCancel, activity: Activity, type: String) {
        val accesibilityText = mutableListOf<String>()

        if (!item.productCode.isNullOrBlank()) {
            if (!item.price.isNullOrBlank()) {
                itemView.findViewById<TextView>(R.id.titleAncilaries)
                    .textToPut(item.productName!!)

                //Precio del complemento
                val price = if (type.equals(Constants.PUNTOS_TYPE, true)) {
                    item.price!!.replace(',', '.').toDouble().toInt().toString()
                } else item.price
                itemView.findViewById<TextView>(R.id.infoAncillaries)
                    .textToPut("$price $type")
                // The spoken text names the product by its code, not by the product name shown on
                // screen.
                accesibilityText.add("${item.productCode!!} $price $type")
            }
        }
        Accesibility.setContentDescription(itemView, accesibilityText, activity.getString(com.garsanor.wsm.R.string.lblBoton))
    }
}
