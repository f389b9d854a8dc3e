/*
 * Routes key events from a dialog to one of seven BottomSheetMenu handlers, chosen by an integer
 * mode fixed at construction. Each handler gets the stored BottomSheetDialog, the DialogInterface
 * that raised the event, the key code and the KeyEvent. Its boolean result goes back to Android as
 * whether the key event was consumed.
 */
package dialoglisteners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ticket.components.bottommenu.BottomSheetMenu;

public final class BottomMenuKeyListener implements DialogInterface.OnKeyListener {

    public final int mode;
    public final BottomSheetDialog dialog;

    public BottomMenuKeyListener(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        // Every mode takes the same branch, so the final dialog field is always assigned.
        switch (mode) {
            case 0:
            default:
                this.dialog = dialog;
                break;
        }
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        switch (mode) {
            case 0:
                return BottomSheetMenu.INSTANCE.dismissCoffeOnBack(dialog, dialogInterface, keyCode, event);
            case 1:
                return BottomSheetMenu.INSTANCE.dismissCreateOnBack(dialog, dialogInterface, keyCode, event);
            case 2:
                return BottomSheetMenu.INSTANCE.dismissTextDialogOnBack(dialog, dialogInterface, keyCode, event);
            case 3:
                return BottomSheetMenu.INSTANCE.dismissAncillaryOnBack(dialog, dialogInterface, keyCode, event);
            case 4:
                return BottomSheetMenu.INSTANCE.dismissPaymentCodeOnBack(dialog, dialogInterface, keyCode, event);
            case 5:
                return BottomSheetMenu.INSTANCE.dismissTextButtonsOnBack(dialog, dialogInterface, keyCode, event);
            // Any mode outside 0 to 5, such as 6 or -1, reaches dismissConfigOnBack.
            default:
                return BottomSheetMenu.INSTANCE.dismissConfigOnBack(dialog, dialogInterface, keyCode, event);
        }
    }
}
