/*
 * Passes HelpActivity's requests for the help title and URL straight to HelpInteractor without
 * changing them.
 */
package ticket.ui.help

import android.content.Context
import javax.inject.Inject
import ticket.ui.base.BasePresenter

class HelpPresenter @Inject constructor() : BasePresenter<HelpInteractor>() {
    lateinit var helpActivity: HelpActivity

    /**
     * Stores the activity and gives the interactor a back-reference to this presenter;
     * helpActivity stays uninitialized until this runs.
     */
    fun bindView(helpActivity: HelpActivity){
        helpActivity.let { this.helpActivity = it }
        interactor.presenter = this

    }

    fun getToolbarTitle(context: Context, className: String): String{
        return interactor.getToolbarTitle(context, className)
    }
    fun getURL(className: String): String{
        return interactor.getURL(className)
    }
}
