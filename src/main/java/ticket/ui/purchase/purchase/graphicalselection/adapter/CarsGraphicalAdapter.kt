/*
 * Feeds a RecyclerView with one item per car. Each item inflates R.layout.adapter_cars and is
 * bound by ViewHolderCarsGraphical, which gets the car plus the shared isReturn flag and builds
 * that car's nested row and seat lists.
 */
package ticket.ui.purchase.purchase.graphicalselection.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.wsm.R

import ticket.datamanager.graphicalselection.model.CarBean

class CarsGraphicalAdapter(
    var cars: List<CarBean?>?,
    var activity: Activity,
    var isReturn: Boolean
) : RecyclerView.Adapter<ViewHolderCarsGraphical>() {
    override fun onBindViewHolder(holder: ViewHolderCarsGraphical, position: Int) {
        // Both the list and the element at this position must be non-null when an item is bound.
        val car = cars!![position]!!
        holder.bind(car, isReturn)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCarsGraphical {
        val convertView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_cars, parent, false)

        return ViewHolderCarsGraphical(convertView, activity)
    }

    override fun getItemCount(): Int {
        return cars!!.size
    }
}
