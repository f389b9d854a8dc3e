/*
 * A compound view that inflates a shared toolbar layout into itself and configures its buttons
 * from a style integer read from XML attributes. The init block inflates the layout, stores the
 * context, reads the style at attribute index 1 and passes it to contentTypeToolbar. That method
 * toggles the icons' visibility, wires the help, info and link-ticket click handlers for the
 * chosen style, and always finishes by installing the swipe-down listener. The handlers cast the
 * view's context to Activity, so the view must be inflated inside an Activity. The title comes
 * from the putText attribute except for the main style, and changeColorUser swaps the account icon
 * according to login state.
 */
package ticket.components.toolbar

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.adobe.mobile.Analytics
import com.garsanor.wsm.R
import java.util.Locale
import kotlinx.android.synthetic.main.component_toolbar.view.*
import ticket.app.constants.Constants
import ticket.components.bottommenu.BottomSheetMenu
import ticket.datamanager.user.UserManager
import ticket.ui.help.HelpRouter
import ticket.ui.info.adapter.InfoAdapter
import ticket.ui.info.data.InfoConfigModel
import ticket.ui.linkticket.LinkTicketRouter
import ticket.ui.main.MainActivity
import ticket.ui.main.MainRouter
import ticket.utilidades.AlertManager
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.Listed
import ticket.utilidades.cellGenerator.GetFromJSON
import ticket.utilidades.ui.UiUtilities

/**
 * The Toolbar Custom View.
 */
class ToolBarCustom @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /** Contextt of Toolbar Custom */
    var contextt: Context? = null

    /**
     * Reference to this view, handed to InfoAdapter when the info menu is built.
     */
    val toolBar = this

    /**
     * Scroll Down Listener
     * Swiping down on the toolbar asks for confirmation, then closes all activities and launches the main screen.
     */
    private  fun scrollDown() {
        // Both lambda parameters are ignored; contextt is cast to Activity only when the button is
        // pressed, so it must still be an Activity then.
        val positiveButtonAction = DialogInterface.OnClickListener {
            di: DialogInterface, i: Int ->
            MainRouter.closeAllActivitiesAndLaunch(contextt as Activity)
        }

        // setOnTouchListener replaces any earlier listener, so repeated calls to
        // contentTypeToolbar leave exactly one swipe handler on the inner toolbar.
        toolbarcomp.setOnTouchListener(object : OnSwipeTouchListener(context) {
            override fun onSwipeBottom() {
                // The swipe does nothing when the host is MainActivity; on any other Activity a
                // two-button dialog is shown whose negative action is null, so cancelling only
                // dismisses it.
                if(contextt as Activity !is MainActivity){
                    AlertManager.showAlertDefaultTwoActions(
                            contextt as Activity,
                            (contextt as Activity).getString(R.string.closeAllTitle),
                            (contextt as Activity).getString(R.string.closeAllMessage),
                            (contextt as Activity).getString(R.string.alertAccept),
                            (contextt as Activity).getString(R.string.alertCancel),
                            positiveButtonAction,
                            null,
                            R.style.GenericDialogStyle)
                }
            }
        })
    }

    /**
     * Init method for custom toolbar.
     * Here, the default xml is loaded and then is personalized depending on
     * the toolbar style that has been called
     */
    init {

        // Must run first, because the synthetic properties used in contentTypeToolbar
        // (btnReturnToolBar, toolbarcomp and the rest) look up the children added here.
        ViewGroup.inflate(context, R.layout.component_toolbar, this)

        // Assigned before contentTypeToolbar runs, because the main style branch dereferences
        // contextt with !! to convert dp to pixels.
        contextt = context

        // Both default style arguments are 0, so the values come only from the XML attrs and the
        // theme; the constructor's defStyleAttr is not applied here.
        val attributes = context.getTheme().obtainStyledAttributes(
                attrs,
                com.garsanor.ticket.R.styleable.ToolBarCustom,
                0, 0)

        // The finally block recycles the TypedArray even when putText's !! throws.
        try {
            // index 1 holds the toolbar type
            contentTypeToolbar(attributes.getInt(1, -1))
            // A missing type reads as -1, which matches no branch. For every value except the main
            // style, the putText attribute must be present, or txt!! throws a
            // NullPointerException.
            if(attributes.getInt(1, -1) != Listed.Toolbar.ToolbarMain.style) {
                val txt = attributes.getString(com.garsanor.ticket.R.styleable.ToolBarCustom_putText)
                putText(txt!!)
            }
        } finally {
            // After recycle the TypedArray must not be read again.
            attributes.recycle()
        }

    }

    /**
     * Fill toolbar with style and params
     *
     * @param typebutton toolbar Style or toolbar Type
     */
    fun contentTypeToolbar(typebutton: Int) {
        // Styles are compared in order against Listed.Toolbar values, and a value matching none
        // changes no views. Each branch sets only some views, so anything it skips, such as
        // titleToolBar outside the main style, keeps the state left by the layout or an earlier
        // call.
        if (typebutton == Listed.Toolbar.DefaultClose.style) {
            btnReturnToolBar.setImageResource(R.drawable.ic_close)
            imgInfoToolBar.visibility = View.GONE
            imgHelpToolBar.visibility = View.GONE
            iconorenfe.visibility = View.GONE
            imgLinkTicket.visibility = View.GONE
            imgAncillaries.visibility = View.GONE
            btnReturnToolBar.contentDescription = context.getString(R.string.closeButton).lowercase(Locale.getDefault())
            toolbarcomp.setNavigationIcon(null)
            toolbarcomp.setNavigationOnClickListener(null)
            navigationIconClickable(false)
            // Help is hidden with the other icons and then shown again. DefaultClose therefore
            // ends with help visible and its click handler set, while info, logo, link and
            // ancillaries are gone.
            imgHelpToolBar.visibility = View.VISIBLE
            helpOnClickListener()
        }else if(typebutton == Listed.Toolbar.ToolbarRegister.style){
            btnReturnToolBar.setImageResource(R.drawable.ic_chevron)
            imgInfoToolBar.visibility = View.GONE
            imgHelpToolBar.visibility = View.GONE
            iconorenfe.visibility = View.GONE
            imgLinkTicket.visibility = View.GONE
            imgAncillaries.visibility = View.GONE
            btnReturnToolBar.contentDescription = context.getString(R.string.closeButton).lowercase(Locale.getDefault())
            toolbarcomp.setNavigationIcon(null)
            toolbarcomp.setNavigationOnClickListener(null)
            // Register style hides every icon and installs no click handlers.
            navigationIconClickable(false)
        }else if(typebutton == Listed.Toolbar.ToolbarDefault.style){
            btnReturnToolBar.setImageResource(R.drawable.ic_chevron)
            iconorenfe.visibility = View.GONE
            btnReturnToolBar.contentDescription = context.getString(R.string.closeButton).lowercase(Locale.getDefault())
            toolbarcomp.setNavigationIcon(null)
            imgInfoToolBar.visibility = View.GONE
            imgHelpToolBar.visibility = View.VISIBLE
            imgLinkTicket.visibility = View.GONE
            imgAncillaries.visibility = View.GONE
            toolbarcomp.setNavigationIcon(null)
            navigationIconClickable(false)
            helpOnClickListener()
        }else if (typebutton == Listed.Toolbar.ToolbarMain.style){
            // Info is set to GONE and then VISIBLE, so it ends up visible. Main is the only style
            // that shows the logo view and hides the title.
            iconorenfe.visibility = View.VISIBLE
            imgInfoToolBar.visibility = View.GONE
            btnReturnToolBar.visibility = View.VISIBLE
            imgInfoToolBar.visibility = View.VISIBLE
            imgHelpToolBar.visibility = View.VISIBLE
            imgLinkTicket.visibility = View.GONE
            imgAncillaries.visibility = View.GONE
            titleToolBar.visibility = View.GONE
            btnReturnToolBar.setImageResource(R.mipmap.ic_not_logged)
            // Replaces the button's layout params with new ConstraintLayout params that carry only
            // a width of 52dp and a height of 57dp, converted to pixels.
            btnReturnToolBar.layoutParams = ConstraintLayout.LayoutParams(UiUtilities.convertDpToPixel(contextt!!, 52f), UiUtilities.convertDpToPixel(contextt!!, 57f))
            btnReturnToolBar.contentDescription = context.getString(R.string.login).lowercase(Locale.getDefault())
            // Only the main style makes the inner toolbar clickable.
            navigationIconClickable(true)
            infoOnClickListener()
            helpOnClickListener() }
        else if(typebutton == Listed.Toolbar.ToolbarMyTickets.style){
            btnReturnToolBar.setImageResource(R.drawable.ic_chevron)
            iconorenfe.visibility = View.GONE
            toolbarcomp.setNavigationIcon(null)
            imgInfoToolBar.visibility = View.GONE
            imgHelpToolBar.visibility = View.VISIBLE
            imgLinkTicket.visibility = View.VISIBLE
            imgAncillaries.visibility = View.GONE
            btnReturnToolBar.contentDescription = context.getString(R.string.closeButton).lowercase(Locale.getDefault())
            navigationIconClickable(false)
            helpOnClickListener()
            // MyTickets is the only style that shows the link-ticket icon and gives it a handler.
            linkTicketOnClickListener()
        }
        else if(typebutton == Listed.Toolbar.ToolbarTicketDetail.style){
            btnReturnToolBar.setImageResource(R.drawable.ic_close)
            iconorenfe.visibility = View.GONE
            toolbarcomp.setNavigationIcon(null)
            imgInfoToolBar.visibility = View.GONE
            imgHelpToolBar.visibility = View.VISIBLE
            imgLinkTicket.visibility = View.GONE
            // The ancillaries icon is shown here, but this view sets no click handler for it.
            imgAncillaries.visibility = View.VISIBLE
            btnReturnToolBar.contentDescription = context.getString(R.string.closeButton).lowercase(Locale.getDefault())
            toolbarcomp.setNavigationIcon(null)
            toolbarcomp.setNavigationOnClickListener(null)
            navigationIconClickable(false)
            helpOnClickListener()
        }
        // Runs after whichever branch was taken, including when no style matched.
        scrollDown()
    }

    /**
     * The Help Click Listener
     *
     * Launches the help screen.
     */
    private fun helpOnClickListener() {
        // Lowercased with the default locale, like the other content descriptions.
        imgHelpToolBar.contentDescription = context.getString(R.string.cabeceraHelp).lowercase(Locale.getDefault())

        imgHelpToolBar.setOnClickListener {
            // The action runs only when DebounceOnClickListener.performClick returns true;
            // otherwise the tap is dropped.
            if (DebounceOnClickListener.performClick(it)) {
                // The help screen receives the host Activity's simple class name; the cast fails
                // if the context is not an Activity.
                HelpRouter.launch(context, (context as Activity).javaClass.simpleName)
            }
        }
    }

    /**
     * Link ticket Click Listener
     * Launches the link ticket screen.
     */
    fun linkTicketOnClickListener() {
        imgLinkTicket.setOnClickListener {
            if (DebounceOnClickListener.performClick(it)) {
                // Same debounce gate as help; the context must be an Activity.
                LinkTicketRouter.launch(context as Activity)
            }
        }
    }

    /**
     * The Info Click Listener
     *
     * Shows the menu for info options.
     */
    fun infoOnClickListener() {
        imgInfoToolBar.contentDescription = context.getString(R.string.accesInfo).lowercase(Locale.getDefault())

        imgInfoToolBar.setOnClickListener {
            if (DebounceOnClickListener.performClick(it)) {
                // The analytics state is tracked on every accepted tap, before the sheet is built.
                Analytics.trackState(Constants.OMNITURE_VENTANA_INFORMACION, null)
                val dialog = BottomSheetMenu.create(context)
                // The buttons are reloaded from the JSON config as InfoConfigModel on each tap and
                // copied into an ArrayList for the adapter.
                val buttons = GetFromJSON.getButtons(context, InfoConfigModel::class.java)
                val list = buttons.buttons.toCollection(ArrayList())
                (dialog.findViewById<RecyclerView>(com.garsanor.ticket.R.id.info_sheet_list) as RecyclerView).adapter = InfoAdapter(list, toolBar)
                // The adapter is attached to the sheet's RecyclerView before the sheet is shown.
                dialog.show()
            }
        }
    }


    /**
     * Navigation Icon Clickable
     *
     * If true, the toolbar is clickable.
     *
     * @param isClickable whether the toolbar can be clicked.
     */
    private fun navigationIconClickable(isClickable: Boolean) {
        // Sets clickability on the inner toolbarcomp, not on this layout.
        toolbarcomp.isClickable = isClickable
    }

    /**
     * Change Color for Login / Logout state
     */
    fun changeColorUser(){
        // The image reflects UserManager.userExists() at the time of the call, so the method must
        // be called again after the login state changes.
        if(UserManager.userExists()){
            toolbarcomp.findViewById<AppCompatImageButton>(com.garsanor.ticket.R.id.btnReturnToolBar).setImageResource(R.mipmap.ic_logged)
        }else{
            toolbarcomp.findViewById<AppCompatImageButton>(com.garsanor.ticket.R.id.btnReturnToolBar).setImageResource(R.mipmap.ic_not_logged)
        }
    }

    /**
     * Sets the toolbar title.
     *
     * @param title title for toolbar.
     */
    fun putText(title: String) {
        // Only the content description is lowercased; the displayed text keeps its original
        // casing.
        titleToolBar.contentDescription = title.lowercase(Locale.getDefault())
        titleToolBar.setText(title)
    }

    /**
     * Obtain the image button from the toolbar.
     *
     * @return the return button of the toolbar.
     */
    fun getToolBarButton(): ImageView{
        // The same button whose image and size change with the style and the login state.
        return btnReturnToolBar
    }

    /**
     * Obtain the toolbar layout and return it
     * @return toolbar
     */
    fun getToolbar() : Toolbar {
        // Looks the view up on each call and returns the inner Toolbar that the style methods
        // configure.
        return findViewById(R.id.toolbarcomp)
    }


}
