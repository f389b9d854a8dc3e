package ticket.ui.multipasses.detail;

import android.view.View;

// Dispatches a click to one of the presenter's handlers, chosen by action index.
public final class MultipassesDetailClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 select cancel, formalice, calendar, wallet and back. 5 and any other value
     * set up the go and return tabs again.
     */
    public final int action;
    public final MultipassesDetailPresenter presenter;

    /**
     * The presenter is held for as long as the listener lives, and each listener is fixed to one
     * action.
     */
    public MultipassesDetailClickListener(MultipassesDetailPresenter multipassesDetailPresenter, int action) {
        this.action = action;
        this.presenter = multipassesDetailPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.presenter.onClickCancelTicket();
                return;
            case 1:
                this.presenter.onClickFormalice(view);
                return;
            case 2:
                this.presenter.onClickCalendar(view);
                return;
            case 3:
                this.presenter.onClickPassbook();
                return;
            case 4:
                this.presenter.onBackClicked();
                return;
            case 5:
                this.presenter.initView(false);
                return;
            // Negative values and values of 6 or more all land here, so an unexpected index still
            // sets up the tabs instead of being ignored.
            default:
                this.presenter.initView(false);
                return;
        }
    }
}
