package ticket.ui.movilpay;

import android.view.View;

/**
 * Index 0 runs the back handler and 1 runs the QR handler. Any other value runs the pay handler,
 * so an unexpected index still triggers pay.
 */
public final class MovilPayActivityClickListener implements View.OnClickListener {
    public final int index;
    public final MovilPayActivity activity;
    
    public MovilPayActivityClickListener(final MovilPayActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View p) {
        switch (this.index) {
            default: {
                MovilPayActivity.onPayClick(this.activity, p);
                return;
            }
            case 1: {
                MovilPayActivity.onQrClick(this.activity, p);
                return;
            }
            case 0: {
                MovilPayActivity.onBackClick(this.activity, p);
                return;
            }
        }
    }
}
