package dialoglisteners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ticket.components.bottommenu.BottomSheetMenu;
import ticket.ui.purchase.purchase.raltavio.RaltaVioPresenter;
import ticket.ui.purchase.purchase.raltavio.adapter.FareMenuViewHolder;
import ticket.ui.purchase.purchase.raltavio.adapter.ViewHolderRaltaVio;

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
        // Modes 0 to 3 call BottomSheetMenu and modes 4 and 5 call the fare selector classes. Any
        // value outside 0 to 5 reaches ViewHolderRaltaVio, so a new mode needs its own case
        // above default.
        switch (mode) {
            case 0:
                BottomSheetMenu.onCreateCancelClick(dialog, view);
                break;
            case 1:
                BottomSheetMenu.onTextDialogCancelClick(dialog, view);
                break;
            case 2:
                BottomSheetMenu.onTextButtonsCancelClick(dialog, view);
                break;
            case 3:
                BottomSheetMenu.onConfigCancelClick(dialog, view);
                break;
            case 4:
                RaltaVioPresenter.showReturnFareMenu(dialog, view);
                break;
            case 5:
                FareMenuViewHolder.showDiscountMenu(dialog, view);
                break;
            default:
                ViewHolderRaltaVio.dispatchDiscountMenuClick(dialog, view);
                break;
        }
    }
}
