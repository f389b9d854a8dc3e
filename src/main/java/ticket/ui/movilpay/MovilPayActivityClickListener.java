/*
 * Routes clicks from MovilPayActivity views by an index fixed at construction. Index 0 runs the
 * activity's back handling, 1 passes the clicked view's id to the presenter's onclick, and any
 * other index calls callMovilPay on the presenter.
 */
package ticket.ui.movilpay;

import android.view.View;

public final class MovilPayActivityClickListener implements View.OnClickListener {
    public final int index;
    public final MovilPayActivity activity;
    
    public MovilPayActivityClickListener(final MovilPayActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            default: {
                this.activity.getPresenter().callMovilPay();
                return;
            }
            case 1: {
                this.activity.getPresenter().onclick(view.getId());
                return;
            }
            case 0: {
                this.activity.onBackPressed();
                return;
            }
        }
    }
}
