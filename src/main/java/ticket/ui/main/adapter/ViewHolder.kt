/*
 * Binds one main-menu cell, which is either the "buttonMoreApps" cell or an ordinary button. An
 * ordinary button resolves its icon and texts from resource names; on a debounced tap it replays a
 * motion transition and calls MainActivity.onClick with the id. The more-apps cell fills a nested
 * app list from MoreAppsManager once per holder and toggles that list on tap, scrolling the outer
 * menu list to its end when it opens. The holder is its own main-thread coroutine scope, and
 * cancel() resets it.
 */
package ticket.ui.main.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsanor.ticket.R

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ticket.datamanager.moreapps.MoreAppsManager
import ticket.ui.main.MainActivity
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.accesibility.Accesibility
import ticket.utilidades.cellGenerator.CellButton
import ticket.utilidades.listeners.ListenerMotion

class ViewHolder(itemView: View, activity: MainActivity, var buttonList:RecyclerView) : RecyclerView.ViewHolder(itemView),CoroutineScope {

    /**
     * Parent of every coroutine this holder launches. cancel() replaces it so the scope can still
     * be used afterwards.
     */
    private var job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    var mainActivity = activity

    fun bind(item: CellButton, context: Context): Unit = with(itemView){
        // The id must be non-null, or the !! throws. Both branches set the visibility of both
        // sections, so a rebound holder never keeps the other kind's layout.
        if(item.id!!.contentEquals("buttonMoreApps")){
            findViewById<LinearLayout>(R.id.constraint_more_apps).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.componentBtnMenu).visibility = View.GONE
            findViewById<LinearLayout>(R.id.constraint_more_apps).setOnClickListener {
                if(DebounceOnClickListener.performClick(it))
                    clickMoreApps()
            }

        }else {
            findViewById<LinearLayout>(R.id.constraint_more_apps).visibility = View.GONE
            findViewById<LinearLayout>(R.id.componentBtnMenu).visibility = View.VISIBLE
            // With a null type argument, getIdentifier needs the name to carry its type, as in
            // "drawable/icon". An unresolved name yields 0.
            findViewById<ImageView>(R.id.iconoBtnCell).setImageResource(context.getResources().getIdentifier(item.img, null, context.getPackageName()))
            findViewById<TextView>(R.id.txtoPcpalBtnCell).setText(context.getResources().getIdentifier(item.title, null, context.getPackageName()))
            if (item.subtitle.equals("")) {
                findViewById<TextView>(R.id.txtoSecundBtnCell).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.txtoSecundBtnCell).setText(context.getResources().getIdentifier(item.subtitle, null, context.getPackageName()))
                findViewById<TextView>(R.id.txtoSecundBtnCell).visibility = View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.componentBtnMenu).setOnClickListener {
                if(DebounceOnClickListener.performClick(it)) {
                    // Jumping to the start first makes every tap replay the whole transition, even
                    // after the last one ended.
                    itemView.findViewById<MotionLayout>(R.id.linearPcpalMenu).transitionToStart()
                    itemView.findViewById<MotionLayout>(R.id.linearPcpalMenu).transitionToEnd()
                    // onClick runs right away; the listener only receives its Unit result
                    itemView.findViewById<MotionLayout>(R.id.linearPcpalMenu).setTransitionListener(ListenerMotion(
                        mainActivity.onClick(item.id)
                    ))
                }
            }
        }

        // The nested list is filled only while it has no adapter, so repeated binds of the same
        // holder load the apps once.
        if(item.id!!.contentEquals("buttonMoreApps") && findViewById<RecyclerView>(R.id.list_more_apps).adapter == null){
            chargeItem()
        }
        Accesibility.setContentDescription(itemView, mainActivity.getString(mainActivity.resources.getIdentifier(item.title, "string", mainActivity.packageName)),mainActivity.getString(com.garsanor.wsm.R.string.lblItem))
    }

    /**
     * A non-null app array shows the header with the list collapsed. A null array hides both the
     * header and the list.
     */
    private fun chargeItem(){
        if(MoreAppsManager.arrMoreApps != null) {
            itemView.findViewById<RecyclerView>(R.id.list_more_apps).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.txt_more_apps).visibility = View.VISIBLE
            itemView.findViewById<RecyclerView>(R.id.list_more_apps).layoutManager = LinearLayoutManager(mainActivity)
            // Runs on the main thread under job, so cancel() stops an adapter assignment that has
            // not run yet.
            launch(coroutineContext) {
                withContext(Dispatchers.Main) {
                    itemView.findViewById<RecyclerView>(R.id.list_more_apps).adapter =
                        MoreAppsAdapter(MoreAppsManager.arrMoreApps!!.toList(), mainActivity, itemView)
                }
            }
        }else{
            itemView.findViewById<RecyclerView>(R.id.list_more_apps).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.txt_more_apps).visibility = View.GONE
        }
    }

    fun clickMoreApps(){
        if(itemView.findViewById<RecyclerView>(R.id.list_more_apps).visibility == View.VISIBLE){
            itemView.findViewById<RecyclerView>(R.id.list_more_apps).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.txt_more_apps).setCompoundDrawablesWithIntrinsicBounds(0,0,com.garsanor.wsm.R.drawable.ic_chevron_up,0)

        }else{
            itemView.findViewById<RecyclerView>(R.id.list_more_apps).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.txt_more_apps).setCompoundDrawablesWithIntrinsicBounds(0,0,com.garsanor.wsm.R.drawable.ic_chevron_down,0)
            (buttonList.layoutManager as LinearLayoutManager).smoothScrollToPosition(buttonList,null,buttonList.adapter!!.itemCount - 1)
        }
    }

    fun cancel() {
        // A cancelled Job cannot parent new coroutines, so a fresh one replaces it for later
        // launches.
        job.cancel()
        job = Job()
    }

}
