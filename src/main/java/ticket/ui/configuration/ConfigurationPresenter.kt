/*
 * Connects the settings UI to the stored user, both on the configuration activity and on a bottom
 * sheet. The email and the show-cancelled-tickets toggle are shown only when a user exists, and
 * toggle changes are written through UserRealmManager. Logout or sign-off removes the user, and a
 * spinner switches the app locale. bindView is the instance entry point and must run after the
 * layout is set. The companion functions keep no state and are given the activity or dialog they
 * act on, so bindBottomSheetConfig works without a presenter.
 */
package ticket.ui.configuration

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.services.model.user.User
import com.garsanor.ticket.R
import java.util.Locale
import javax.inject.Inject
import ticket.components.button.Button
import ticket.components.checkBoxController.CheckBoxController
import ticket.components.textView.TextView
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.user.UserRealmManager
import ticket.ui.main.MainActivity
import ticket.ui.main.MainRouter
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.LocaleUtils
import ticket.utilidades.accesibility.Accesibility

class ConfigurationPresenter @Inject constructor() {

    /**
     * Set by bindView; as a lateinit property, reading it earlier throws.
     */
    lateinit var configurationActivity: ConfigurationActivity

    fun bindView(configurationActivity: ConfigurationActivity) {
        this.configurationActivity = configurationActivity
        // existsUser picks the branch. With a user, the email label and cancelled-tickets checkbox
        // are filled and shown. Without one, both are hidden and no checkbox listener is attached.
        if (UserRealmManager.existsUser(configurationActivity, false)) {
            val user: User = UserRealmManager.getUser() // get current user
            configurationActivity.findViewById<TextView>(R.id.textViewUser).getTextView().textAlignment = View.TEXT_ALIGNMENT_CENTER
            // The !! throws NullPointerException if the stored user has no email.
            configurationActivity.findViewById<TextView>(R.id.textViewUser).textToPut(user.email!!)
            // The checkbox is set before its listener is attached below, so filling in the initial
            // value writes nothing back.
            configurationActivity.findViewById<CheckBoxController>(R.id.checkShowAnnulledTickets).findViewById<CheckBox>(R.id.checkBoxConditions).isChecked = user.showCancelledTickets
            configurationActivity.findViewById<TextView>(R.id.textViewUser).visibility = View.VISIBLE
            configurationActivity.findViewById<CheckBoxController>(R.id.checkShowAnnulledTickets).findViewById<CheckBox>(R.id.checkBoxConditions).setOnCheckedChangeListener { buttonView, isChecked ->
                    onShowAnnulledChanged(configurationActivity, buttonView, isChecked) }

        } else {
            configurationActivity.findViewById<TextView>(R.id.textViewUser).visibility = View.GONE
            configurationActivity.findViewById<CheckBoxController>(R.id.checkShowAnnulledTickets).visibility = View.GONE
        }
        // The return and logout buttons are wired whether or not a user exists.
        configurationActivity.findViewById<ToolBarCustom>(R.id.configToolbar).findViewById<AppCompatImageButton>(R.id.btnReturnToolBar).setOnClickListener { onReturnClick(configurationActivity, it) }
        configurationActivity.findViewById<Button>(R.id.btn_loggout).setOnClickListener { onLogoutClick(configurationActivity, it) }

        configurationActivity.findViewById<AppCompatSpinner>(R.id.spn_idioma_app).onItemSelectedListener = onItemSelectedListener(configurationActivity)

        Accesibility.setContentDescription(configurationActivity.findViewById<Button>(R.id.btn_loggout),
            configurationActivity.findViewById<Button>(R.id.btn_loggout).getText(), configurationActivity.getString(com.garsanor.wsm.R.string.lblBoton))
    }

    companion object {

        /**
         * Every click handler here is gated by DebounceOnClickListener.performClick, and the
         * action runs only when it returns true.
         */
        fun onReturnClick(activity: ConfigurationActivity, view: View) {
            if (DebounceOnClickListener.performClick(view)) {
                activity.onBackPressed()
            }
        }




        /**
         * Stores the state read back from the checkbox view rather than the isChecked argument.
         * Each branch stores the boolean the checkbox currently holds.
         */
        fun onShowAnnulledChanged(activity: ConfigurationActivity, buttonView: CompoundButton, isChecked: Boolean) {
            if (activity.findViewById<CheckBoxController>(R.id.checkShowAnnulledTickets).findViewById<CheckBox>(R.id.checkBoxConditions).isChecked){
                UserRealmManager.setShowCancelledTickets(true)
            }else{
                UserRealmManager.setShowCancelledTickets(false)
            }
        }

        /**
         * Removes the stored user first, then hands off to MainRouter to close activities and
         * launch.
         */
        fun onLogoutClick(activity: ConfigurationActivity, view: View) {
            if (DebounceOnClickListener.performClick(view)) {
                UserRealmManager.removeUser()
                MainRouter.closeAllActivitiesAndLaunch(activity)
            }
        }

        /**
         * Same persistence as onShowAnnulledChanged, but it reads the switch inside the bottom
         * sheet; the !! throws if the dialog lacks that switch.
         */
        fun onShowAnnulledSwitchChanged(bottomSheetDialog: BottomSheetDialog, buttonView: CompoundButton, isChecked: Boolean) {
            if (bottomSheetDialog.findViewById<SwitchCompat>(R.id.switch_show_annulled)!!.isChecked)
                UserRealmManager.setShowCancelledTickets(true)
            else
                UserRealmManager.setShowCancelledTickets(false)
        }
        /**
         * Unlike onLogoutClick, this stays on the current activity. It removes the user, calls
         * refresh only when the host is a MainActivity, and dismisses the sheet.
         */
        fun onSignOffClick(activity: Activity, bottomSheetDialog: BottomSheetDialog, view: View) {
            if (DebounceOnClickListener.performClick(view)) {
                UserRealmManager.removeUser()
                if (activity is MainActivity){
                    activity.refresh()
                }
                bottomSheetDialog.dismiss()
            }
        }

        /**
         * Builds a new listener for each caller; the captured activity is used for the locale wrap
         * and the relaunch.
         */
        private fun onItemSelectedListener(activity: Activity): AdapterView.OnItemSelectedListener {
            return object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {

                    // Positions map to locales through EN_POSITION and ES_POSITION, and any other
                    // position, including 0, changes nothing. For example, position 2 sets en-US,
                    // and if LocaleUtils.wrap(activity) returns non-null,
                    // ConfigurationRouter.closeAllOpenMain runs.
                    when (position) {
                        EN_POSITION -> {
                            LocaleUtils.setLocale(Locale("en", "US"))
                            if (LocaleUtils.wrap(activity) != null) {
                                ConfigurationRouter.closeAllOpenMain(activity)
                            }
                        }
                        ES_POSITION -> {
                            LocaleUtils.setLocale(Locale("es", "ES"))
                            if (LocaleUtils.wrap(activity) != null) {
                                ConfigurationRouter.closeAllOpenMain(activity)
                            }
                        }
                    }

                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                    //Default no lenguaje selected
                }
            }
        }

        /**
         * Bottom sheet counterpart of bindView. Every findViewById is forced with !!, so this
         * throws unless the sheet contains every referenced view.
         */
        fun bindBottomSheetConfig(activity: Activity, bottomSheetDialog: BottomSheetDialog) {
            if (UserRealmManager.existsUser(activity, false)) {
                val user: User = UserRealmManager.getUser() // get current user

                bottomSheetDialog.findViewById<TextView>(R.id.user_text)!!.textToPut(user.email!!)
                // The switch is set before its listener is attached at the end, so filling it in
                // stores nothing.
                bottomSheetDialog.findViewById<SwitchCompat>(R.id.switch_show_annulled)!!.isChecked = user.showCancelledTickets

                bottomSheetDialog.findViewById<android.widget.TextView>(R.id.show_annuled_text)!!.visibility = View.VISIBLE
                bottomSheetDialog.findViewById<SwitchCompat>(R.id.switch_show_annulled)!!.visibility = View.VISIBLE
            } else {
                bottomSheetDialog.findViewById<TextView>(R.id.user_text)!!.visibility = View.GONE
                bottomSheetDialog.findViewById<SwitchCompat>(R.id.switch_show_annulled)!!.visibility = View.GONE
                bottomSheetDialog.findViewById<android.widget.TextView>(R.id.show_annuled_text)!!.visibility = View.GONE
            }

            // Unlike bindView, the switch listener, spinner and sign-off action are attached even
            // when no user exists and the switch is hidden.
            bottomSheetDialog.findViewById<SwitchCompat>(R.id.switch_show_annulled)!!.setOnCheckedChangeListener { buttonView, isChecked ->
                    onShowAnnulledSwitchChanged(bottomSheetDialog, buttonView, isChecked) }
            bottomSheetDialog.findViewById<AppCompatSpinner>(R.id.config_idioma_app)!!.onItemSelectedListener = onItemSelectedListener(activity)
            bottomSheetDialog.findViewById<android.widget.TextView>(R.id.config_sign_off)!!.setOnClickListener { onSignOffClick(activity, bottomSheetDialog, it) }
        }

        /**
         * Spinner positions for English and Spanish; they must match the order of the spinner's
         * entries.
         */
        private val EN_POSITION = 2
        private val ES_POSITION = 1
    }
}
