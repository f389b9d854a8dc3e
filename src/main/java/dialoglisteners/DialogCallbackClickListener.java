/*
 * Holds a Kotlin no-argument callback and a BottomSheetDialog so that a click can pass both, with
 * the clicked view, to an accept handler in BottomSheetMenu or AlertManager.
 */
package dialoglisteners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;

import ticket.components.bottommenu.BottomSheetMenu;
import ticket.utilidades.AlertManager;

// Forwards a click with the callback and the dialog to the handler selected by mode.
public final class DialogCallbackClickListener implements View.OnClickListener {

    public final int mode;
    public final Function0 callback;
    public final BottomSheetDialog dialog;

    public DialogCallbackClickListener(Function0 callback, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                BottomSheetMenu.INSTANCE.onTextButtonsAcceptClick(callback, dialog, view);
                break;
            // Every non-zero mode, negative ones included, reaches the AlertManager handler.
            default:
                AlertManager.INSTANCE.onPrivacySheetAcceptClick(callback, dialog, view);
                break;
        }
    }
}
