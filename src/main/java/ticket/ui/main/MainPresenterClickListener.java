package ticket.ui.main;

import android.content.DialogInterface;

/**
 * Index 0 confirms mobile payment. Every other value, not only 1, confirms logoff. The dialog and
 * its button index are passed through unchanged.
 */
public final class MainPresenterClickListener implements DialogInterface.OnClickListener
{
    public final int index;
    public final MainPresenter presenter;
    
    public MainPresenterClickListener(final MainPresenter presenter, final int index) {
        this.index = index;
        this.presenter = presenter;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.index) {
            default: {
                MainPresenter.confirmLogoff(this.presenter, dialogInterface, n);
                return;
            }
            case 0: {
                MainPresenter.confirmMobilePayment(this.presenter, dialogInterface, n);
                return;
            }
        }
    }
}
