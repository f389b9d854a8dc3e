package dialoglisteners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ticket.components.bottommenu.BottomSheetMenu;

// Forwards a click together with the dialog to the handler selected by mode.
public final class BottomMenuClickListener implements View.OnClickListener {

    public final int mode;
    public final BottomSheetDialog dialog;

    public BottomMenuClickListener(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        // The dialog is stored for every mode. The mode only selects the handler in onClick.
        switch (mode) {
            case 0:
            default:
                this.dialog = dialog;
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 to 3 call BottomSheetMenu. Modes 4 and 5, and any value outside 0 to 5, show
        // the fare selector's sheet as its own click does, so a new mode needs its own case
        // above default.
        switch (mode) {
            case 0:
                BottomSheetMenu.INSTANCE.onCreateCancelClick(dialog, view);
                break;
            case 1:
                BottomSheetMenu.INSTANCE.onTextDialogCancelClick(dialog, view);
                break;
            case 2:
                BottomSheetMenu.INSTANCE.onTextButtonsCancelClick(dialog, view);
                break;
            case 3:
                BottomSheetMenu.INSTANCE.onConfigCancelClick(dialog, view);
                break;
            case 4:
                dialog.show();
                break;
            case 5:
                dialog.show();
                break;
            default:
                dialog.show();
                break;
        }
    }
}
