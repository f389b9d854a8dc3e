/*
 * Dialog listener whose two branches both dismiss the dialog, so the type code has no effect on
 * what a click does.
 */
package ticket.datamanager.plusrenfe;

import android.content.DialogInterface;

public final class PlusGarsanorDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * These shared instances keep no state beyond the code, so one instance can serve any number
     * of dialogs.
     */
    public static final PlusGarsanorDialogClickListener DIALOG_CLICK = new PlusGarsanorDialogClickListener(0);
    public static final PlusGarsanorDialogClickListener SECONDARY_DIALOG_CLICK = new PlusGarsanorDialogClickListener(1);

    // Selects which dialog handler runs on click
    public final int type;

    public PlusGarsanorDialogClickListener(int i10) {
        type = i10;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        switch (type) {
            case 0:
                // Both alerts of PlusGarsanorThread only close on accept
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
