/*
 * Lets the user link a multipass by entering a purchase code and an identity document. The
 * activity inflates its layout, then wires the toolbar back button and the check button to the
 * companion handlers, which do the work. The check handler shows a loading dialog and copies the
 * code, the document number and the chosen document type into the shared LinkMultipassesManager
 * object. It then asks that manager to link. Leaving the screen plays a closing animation, and
 * each resume reports the screen to Analytics.
 */
package ticket.ui.multipasses.link

import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.constraintlayout.widget.ConstraintLayout
import com.adobe.mobile.Analytics
import com.garsanor.ticket.R
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.components.button.Button
import ticket.components.ticketTextField.TicketTextField
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.multipasses.link.LinkMultipassesManager
import ticket.utilidades.AppCompat
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.accesibility.Accesibility
import java.util.Locale

class LinkMultipassesActivity : AppCompat() {

    companion object {

        fun onBackButtonClick(activity: LinkMultipassesActivity, v: View) {
            // The debounce check drops rapid repeated taps, so a double tap goes back only once.
            if (DebounceOnClickListener.performClick(v))
                activity.onBackPressed()
        }

        fun onCheckLinkClick(activity: LinkMultipassesActivity, v: View) {
            // Only the code field is tested. An empty document number still goes through, while an
            // empty code shows an info snackbar instead.
            if (activity.findViewById<TicketTextField>(R.id.code_link_multipass).textFromEditText.isNotEmpty()) {
                LoadingManager.defaultLoading(activity, true, activity.getString(com.garsanor.wsm.R.string.cargando))
                with(LinkMultipassesManager) {
                    purchaseTicketCode = activity.findViewById<TicketTextField>(R.id.code_link_multipass).textFromEditText
                    documentNumber = activity.findViewById<TicketTextField>(R.id.document_link_multipass).textFromEditText
                    // The document type comes from the label the picker currently shows,
                    // lowercased with the default locale. A label of NIE becomes nie and maps to
                    // CTE_TIPO_DOCUMENTO_NIE. Any label other than dni, nie or passport yields an
                    // empty string.
                    typeNumber = when (activity.findViewById<TicketTextField>(R.id.document_link_multipass).findViewById<ConstraintLayout>(R.id.picker).findViewById<NumberPicker>(R.id.pickerCustom).displayedValues[activity.findViewById<TicketTextField>(R.id.document_link_multipass).findViewById<ConstraintLayout>(R.id.picker).findViewById<NumberPicker>(R.id.pickerCustom).value].lowercase(Locale.getDefault())) {
                        "dni" -> Constants.CTE_TIPO_DOCUMENTO_DNI
                        "nie" -> Constants.CTE_TIPO_DOCUMENTO_NIE
                        "passport" -> Constants.CTE_TIPO_DOCUMENTO_PASAPORTE
                        else -> ""
                    }
                    // The manager's three fields are set above, before this call, which receives
                    // only the activity.
                    linkMultipass(activity)
                }
            } else
                SnackbarNotification.info(activity, activity.getString(com.garsanor.wsm.R.string.camposNoRellenados))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.garsanor.wsm.R.layout.activity_link_multipasses)
        bind()
    }

    private fun bind() {
        findViewById<ToolBarCustom>(R.id.toolbar_link_multipasses).getToolBarButton().setOnClickListener { onBackButtonClick(this, it) }
        findViewById<Button>(R.id.btn_check_link_multipass_points).setOnClickListener { onCheckLinkClick(this, it) }
        // The button's content description is built from its own text plus a generic button label
        // string.
        Accesibility.setContentDescription(findViewById<Button>(R.id.btn_check_link_multipass_points), findViewById<Button>(R.id.btn_check_link_multipass_points).getText(), getString(com.garsanor.wsm.R.string.lblBoton))
    }

    override fun onPause() {
        super.onPause()
        // The closing animation runs only when the activity is really finishing, not when another
        // screen merely covers it.
        if (isFinishing)
            overridePendingTransition(com.garsanor.wsm.R.animator.left_to_right, com.garsanor.wsm.R.animator.right_to_left)
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackState(Constants.OMNITURE_VENTANA_ASOCIAR_ABONOS, null)
    }
}
