package ticket.ui.multipasses.detail;

import android.view.View;

// Dispatches a click to one of the presenter's handlers, chosen by action index.
public final class MultipassesDetailClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 select onClickAction0 to onClickAction5. Any other value selects
     * onClickAction6.
     */
    public final int action;
    public final MultipassesDetailPresenter presenter;

    /**
     * The presenter is held for as long as the listener lives, and each listener is fixed to one
     * action.
     */
    public MultipassesDetailClickListener(MultipassesDetailPresenter multipassesDetailPresenter, int i) {
        this.action = i;
        this.presenter = multipassesDetailPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MultipassesDetailPresenter.onClickAction0(this.presenter, view);
                return;
            case 1:
                MultipassesDetailPresenter.onClickAction1(this.presenter, view);
                return;
            case 2:
                MultipassesDetailPresenter.onClickAction2(this.presenter, view);
                return;
            case 3:
                MultipassesDetailPresenter.onClickAction3(this.presenter, view);
                return;
            case 4:
                MultipassesDetailPresenter.onClickAction4(this.presenter, view);
                return;
            case 5:
                MultipassesDetailPresenter.onClickAction5(this.presenter, view);
                return;
            // Negative values and values of 6 or more all land here, so an unexpected index still
            // runs onClickAction6 instead of being ignored.
            default:
                MultipassesDetailPresenter.onClickAction6(this.presenter, view);
                return;
        }
    }
}
