package ticket.ui.purchase.purchase.summary;

import android.view.View;

// Forwards a click to the presenter handler selected by clickAction.
public final class SummaryClickListener2 implements View.OnClickListener {
    public final int clickAction;
    public final SummaryPresenter presenter;

    /**
     * clickAction is fixed here, so one listener instance serves exactly one action.
     */
    public SummaryClickListener2(SummaryPresenter summaryPresenter, int i) {
        this.clickAction = i;
        this.presenter = summaryPresenter;
    }

    @Override
    public final void onClick(View view) {
        // Only codes 0 to 3 map to named handlers. Any other value, negatives included, falls
        // through to onPaymentMethodClick, so an unknown code still triggers a payment-method
        // click.
        switch (this.clickAction) {
            case 0:
                SummaryPresenter.onNextButtonEnableClick(this.presenter, view);
                return;
            case 1:
                SummaryPresenter.onRememberCardClick(this.presenter, view);
                return;
            case 2:
                SummaryPresenter.onRememberCardChangeClick(this.presenter, view);
                return;
            case 3:
                SummaryPresenter.onGraphicalSelectionClick(this.presenter, view);
                return;
            default:
                SummaryPresenter.onPaymentMethodClick(this.presenter, view);
                return;
        }
    }
}
