package ticket.ui.purchase.purchase.summary;

import android.view.View;

// Forwards a click to the presenter handler selected by clickAction.
public final class SummaryPresenterClickListener implements View.OnClickListener {
    public final int clickAction;
    public final SummaryPresenter presenter;

    /**
     * clickAction is fixed here, so one listener instance serves exactly one action.
     */
    public SummaryPresenterClickListener(SummaryPresenter summaryPresenter, int clickAction) {
        this.clickAction = clickAction;
        this.presenter = summaryPresenter;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 map to their own handlers. Any other value, negatives included, falls
        // through to setting up the payment-method listener, as code 3 does.
        switch (this.clickAction) {
            case 0:
                this.presenter.nextButtonAction();
                return;
            case 1:
                this.presenter.cardSelected();
                return;
            case 2:
                this.presenter.setChangePaymentMethod();
                return;
            case 3:
                this.presenter.initListeners();
                return;
            default:
                this.presenter.initListeners();
                return;
        }
    }
}
