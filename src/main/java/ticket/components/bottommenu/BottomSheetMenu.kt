/*
 * Builds and returns Material bottom-sheet dialogs for the ticket screens: an info list, an add-on
 * panel, a settings menu, a plain text message, a confirm/cancel prompt, a payment-code form and a
 * turn list. Each builder inflates its layout inside `apply`, sets the initial visibility of its
 * views, opens the sheet expanded and adds a state callback that snaps the sheet back open when it
 * is dragged. Each builder also installs a key listener that dismisses the dialog on back. Button
 * clicks and key events are routed to the public handler functions further down. Callers receive
 * the dialog unshown and must call `show()` themselves.
 */
package ticket.components.bottommenu

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsanor.ticket.R
import kotlinx.android.synthetic.main.layout_coffe.*
import kotlinx.android.synthetic.main.layout_config_bottom_sheet.*
import kotlinx.android.synthetic.main.layout_info_bottom_sheet.*
import kotlinx.android.synthetic.main.layout_payment_code.*
import ticket.app.api.UserApi
import ticket.app.dialog.LoadingManager
import ticket.components.ticketTextField.TicketTextField
import ticket.datamanager.mytickets.model.CoffeChecking
import ticket.datamanager.user.UserManager
import ticket.ui.configuration.ConfigurationPresenter
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.ui.ticketdetail.adapter.CardViewHolder
import ticket.ui.ticketdetail.adapter.CoffeAdapter
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.SnackbarNotification

/**
 * Stateless holder of dialog factories and their handlers; each call builds a new dialog, so
 * nothing is shared between sheets.
 */
object BottomSheetMenu {

    /**
     * Sheet for showing a vertical list: the text body, title and accept button are hidden, and
     * only the list and cancel button stay visible.
     */
    fun create(context: Context): BottomSheetDialog {
        val sheetDialog = BottomSheetDialog(context, R.style.InfoDialogStyle).apply {
            setContentView(R.layout.layout_info_bottom_sheet)
            infoButtonText.visibility = View.GONE
            info_sheet_list.visibility = View.VISIBLE
            sheet_title.visibility= View.GONE
            acceptButton.visibility= View.GONE
            cancelButton.visibility = View.VISIBLE

            // Only the layout manager is set here; no adapter is attached in this builder.
            info_sheet_list.layoutManager = LinearLayoutManager(context)

            cancelButton.setOnClickListener { onCreateCancelClick(this, it) }

            // Setting the state before `show()` makes the sheet open fully expanded rather than
            // peeking at its collapsed height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setDismissWithAnimation(true)

            // Any move into dragging or collapsed is turned straight back into expanded, so a
            // downward swipe cannot shrink or close the sheet; it closes only through its buttons
            // or the back key.
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    //no se usa
                }
            })

            // The key listener receives the dialog itself, so the handler can dismiss it without
            // the `DialogInterface` argument.
            setOnKeyListener { dialogInterface, keyCode, event -> dismissCreateOnBack(this, dialogInterface, keyCode, event) }

        }
        return sheetDialog
    }

    /**
     * Sheet for the add-on layout, with no views bound here; it has the same always-expanded
     * behaviour and back-key dismissal as the other sheets.
     */
    fun ancillaryBottomSheet(context: Context): BottomSheetDialog {
        val sheetDialog = BottomSheetDialog(context, R.style.InfoDialogStyle).apply {
            setContentView(R.layout.layout_ancillary)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setDismissWithAnimation(true)
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    //no se usa
                }
            })
            setOnKeyListener { dialogInterface, keyCode, event -> dismissAncillaryOnBack(this, dialogInterface, keyCode, event) }
        }
        return sheetDialog
    }

    /**
     * Settings sheet. `setCancelable(false)` stops outside taps from closing it, but the key
     * listener still dismisses it on back, because a dialog's key listener runs before its default
     * back handling.
     */
    fun createConfigMenu(context: Context): BottomSheetDialog {
        val sheetDialog = BottomSheetDialog(context, R.style.InfoDialogStyle).apply {
        setContentView(R.layout.layout_config_bottom_sheet)


            // These lines still run inside `apply`, so the dialog is the receiver and `this`
            // refers to the dialog.
            config_cancelButton.setOnClickListener { onConfigCancelClick(this, it) }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setDismissWithAnimation(true)
            setCancelable(false)

            // Unlike the other sheets, only dragging is reverted here; a move into collapsed is
            // left as is.
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    //no se usa
                }
            })

            setOnKeyListener { dialogInterface, keyCode, event -> dismissConfigOnBack(this, dialogInterface, keyCode, event) }

            // `context` must be an Activity, otherwise this cast throws `ClassCastException`
            // before the dialog is returned; the presenter fills the settings views of this
            // dialog.
            ConfigurationPresenter.bindBottomSheetConfig(context as Activity, this)
            // Writes a fixed literal into the info label and makes that label visible.
            info_app.text = "3.3.5"
            info_app.visibility = View.VISIBLE
        }
        return sheetDialog
    }

    /**
     * Reuses the info layout to show one block of text: the list is hidden and `text` is put in
     * `infoButtonText`. The title and accept button keep whatever visibility the layout gives
     * them.
     */
    fun createTextDialog(context: Context, text: String): BottomSheetDialog {
        val sheetDialog = BottomSheetDialog(context, R.style.InfoDialogStyle).apply {
            setContentView(R.layout.layout_info_bottom_sheet)
            info_sheet_list.visibility = View.GONE
            infoButtonText.visibility = View.VISIBLE
            infoButtonText.text = text


            cancelButton.setOnClickListener { onTextDialogCancelClick(this, it) }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setDismissWithAnimation(true)


            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    //no se usa
                }
            })
            setOnKeyListener { dialogInterface, keyCode, event -> dismissTextDialogOnBack(this, dialogInterface, keyCode, event) }

        }
        return sheetDialog
    }

    /**
     * Confirm/cancel prompt. Accept runs `function` and closes the sheet; cancel only closes it.
     */
    fun createTextDialogButtons(context: Context, text: String,  function: () -> Unit): BottomSheetDialog {
        val sheetDialog = BottomSheetDialog(context, R.style.InfoDialogStyle).apply {

            setContentView(R.layout.layout_buttons_bottom_sheet)
            infoButtonText.visibility = View.VISIBLE
            infoButtonText.text = text



            cancelButton.setOnClickListener { onTextButtonsCancelClick(this, it) }
            acceptButton.setOnClickListener { onTextButtonsAcceptClick(function, this, it) }



            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setDismissWithAnimation(true)


            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    //no se usa
                }
            })
            setOnKeyListener { dialogInterface, keyCode, event -> dismissTextButtonsOnBack(this, dialogInterface, keyCode, event) }

        }
        return sheetDialog


    }

    /**
     * Payment-code form. It uses a no-backdrop style and zero dim, so the screen behind stays
     * fully visible. The confirm button validates the fields and starts the association call.
     */
    fun paymentCode(context: Context, userApi: UserApi): BottomSheetDialog {
        val paymentDialog = BottomSheetDialog(context, R.style.DialogStyleNoBackDrop).apply {
            setContentView(R.layout.layout_payment_code)
            confirm_payment_code.setOnClickListener { onPaymentCodeConfirmClick(this, context, userApi, it) }

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setDismissWithAnimation(true)

            //we remove drop in background
            window?.setDimAmount(0f)

            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    //no se usa
                }
            })

            this.setOnKeyListener { dialogInterface, keyCode, event -> dismissPaymentCodeOnBack(this, dialogInterface, keyCode, event) }

        }
        return paymentDialog
    }

    /**
     * Turn-list sheet. A non-empty `coffeTurns` fills the recycler through `CoffeAdapter`, which
     * also gets the Activity, this dialog, `ticketCode` and `ticketCardViewHolder`, so rows can
     * act on the dialog and the ticket card.
     */
    fun coffeConsultation(
        context: Context,
        coffeTurns: MutableList<CoffeChecking>?,
        ticketCode: String,
        ticketCardViewHolder: CardViewHolder
    ): BottomSheetDialog {
        val sheetDialog = BottomSheetDialog(context, R.style.InfoDialogStyle).apply {
            setContentView(R.layout.layout_coffe)

            // `coffeTurns` is smart-cast to non-null inside this branch. In both branches the
            // reserved-turn label and the icon end up hidden; only the recycler's visibility
            // depends on the list.
            if (!coffeTurns.isNullOrEmpty()) {
                coffe_turns_recyclerview.layoutManager = LinearLayoutManager(context)
                // The `context as Activity` cast throws if the caller passes a non-Activity
                // context, but only when there are turns to show.
                coffe_turns_recyclerview.adapter =
                    CoffeAdapter(coffeTurns, context as Activity, this, ticketCode, ticketCardViewHolder)
                coffe_turns_recyclerview.visibility = View.VISIBLE
                tv_coffe_turn_reserved.visibility = View.GONE
                coffe_icon.visibility = View.GONE
            } else {
                // A null or empty list hides the recycler as well, so no list area is shown.
                coffe_turns_recyclerview.visibility = View.GONE

                    tv_coffe_turn_reserved.visibility = View.GONE

                    coffe_icon.visibility = View.GONE
            }





            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setDismissWithAnimation(true)

            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    //no se usa
                }
            })

            setOnKeyListener { dialogInterface, keyCode, event -> dismissCoffeOnBack(this, dialogInterface, keyCode, event) }

        }

        return sheetDialog
    }

    //listeneres to handle actions on some cliks
    fun onCreateCancelClick(dialog: BottomSheetDialog, view: View) {
        // `DebounceOnClickListener.performClick` decides whether this click is acted on; the
        // dialog is dismissed only when it returns true.
        if (DebounceOnClickListener.performClick(view)) {
            dialog.dismiss()
        }
    }

    fun onTextButtonsCancelClick(dialog: BottomSheetDialog, view: View) {
        if (DebounceOnClickListener.performClick(view)) {
            dialog.dismiss()
        }
    }

    /**
     * The caller's action runs before the dismiss, so it runs while the dialog is still showing.
     * If `function` throws, the dismiss is skipped.
     */
    fun onTextButtonsAcceptClick(function: () -> Unit, dialog: BottomSheetDialog, view: View) {
        function.invoke()
        dialog.dismiss()
    }

    fun onTextDialogCancelClick(dialog: BottomSheetDialog, view: View) {
        if (DebounceOnClickListener.performClick(view)) {
            dialog.dismiss()
        }
    }

    fun onConfigCancelClick(dialog: BottomSheetDialog, view: View) {
        if (DebounceOnClickListener.performClick(view)) {
            dialog.dismiss()
        }
    }

    /**
     * Checks run in order: all three fields must be non-empty, then the code and its repeat must
     * match. For example "1234" and "1243" show the repeat error, and nothing is stored or sent.
     */
    fun onPaymentCodeConfirmClick(dialog: BottomSheetDialog,  context: Context, userApi: UserApi, view: View) {
        if (DebounceOnClickListener.performClick(view)) {
                // Each `findViewById` is forced with `!!`, so a layout without any of these three
                // field ids throws `NullPointerException` here.
                if (dialog.findViewById<TicketTextField>(R.id.payment_code)!!.textFromEditText.isNotEmpty() &&
                    dialog.findViewById<TicketTextField>(R.id.payment_code_second)!!.textFromEditText.isNotEmpty() &&
                    dialog.findViewById<TicketTextField>(R.id.password_payment_code)!!.textFromEditText.isNotEmpty()) {
                    if (dialog.findViewById<TicketTextField>(R.id.payment_code)!!.textFromEditText != dialog.findViewById<TicketTextField>(R.id.payment_code_second)!!.textFromEditText) {
                        SnackbarNotification.info(context as Activity, context.getString(R.string.paymentcode_repeat_error))
                    } else {
                        // The loading indicator is shown before the request. The dialog is not
                        // dismissed here; it is passed to `associatePaymentCode` together with the
                        // code and password.
                        LoadingManager.defaultLoading(context as Activity, true, context.getString(R.string.cargando))
                        // The entered code is stored in the shared `PurchaseManager` state before
                        // the association request is made.
                        PurchaseManager.paymentCodeWrote = dialog.findViewById<TicketTextField>(R.id.payment_code)!!.textFromEditText
                        UserManager.associatePaymentCode(
                            context as Activity, dialog, userApi,
                            dialog.findViewById<TicketTextField>(R.id.payment_code)!!.textFromEditText,
                            dialog.findViewById<TicketTextField>(R.id.password_payment_code)!!.textFromEditText
                        )
                    }
                } else {
                    // Reached when at least one of the three fields is empty; nothing else happens
                    // besides the snackbar.
                    SnackbarNotification.info(context as Activity, context.getString(R.string.camposNoRellenados))
                }

            }
    }


    //on back actions
    fun dismissCreateOnBack(dialog: BottomSheetDialog, dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // The event action is not checked, so both the press and the release of back reach this
        // branch.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
        }
        // Returning false leaves the event unconsumed, so the dialog's default key handling still
        // runs after this dismiss.
        return false
    }
    /**
     * Same as the other back handlers: back dismisses the add-on sheet, and returning false passes
     * the event on.
     */
    fun dismissAncillaryOnBack(dialog: BottomSheetDialog, dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
        }
        return false
    }


    /**
     * Back closes the prompt without invoking the accept `function`, so it has the same effect as
     * cancel.
     */
    fun dismissTextButtonsOnBack(dialog: BottomSheetDialog, dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
        }
        return false
    }

    /**
     * Back dismisses the text sheet, and returning false leaves the event to the default handling.
     */
    fun dismissTextDialogOnBack(dialog: BottomSheetDialog, dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
        }
        return false
    }

    /**
     * This dismiss ignores `setCancelable(false)`, so back still closes the settings sheet.
     */
    fun dismissConfigOnBack(dialog: BottomSheetDialog, dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
        }
        return false
    }

    /**
     * Back closes the payment form and drops whatever was typed; this listener does not hide the
     * loading indicator.
     */
    fun dismissPaymentCodeOnBack(dialog: BottomSheetDialog, dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
        }
        return false
    }

    /**
     * Back dismisses the turn sheet, and any actions in the adapter rows are left as they were.
     */
    fun dismissCoffeOnBack(dialog: BottomSheetDialog, dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
        }
        return false
    }

}
