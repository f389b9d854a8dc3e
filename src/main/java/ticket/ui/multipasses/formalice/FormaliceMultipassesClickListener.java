package ticket.ui.multipasses.formalice;

import android.view.View;

/**
 * One listener class serves seven click targets, and "which" is fixed at construction to select
 * the presenter action.
 */
public final class FormaliceMultipassesClickListener implements View.OnClickListener {
    public final int which;
    public final FormaliceMultipassesPresenter presenter;

    public FormaliceMultipassesClickListener(final FormaliceMultipassesPresenter presenter, final int which) {
        this.which = which;
        // The switch has only a default branch, so every value of which stores the presenter the
        // same way.
        switch (which) {
            default:
                this.presenter = presenter;
                return;
        }
    }

    // Dispatches the click to the presenter action selected by "which".
    @Override
    public final void onClick(final View view) {
        // Codes 0 to 5 map to fixed actions. Any other value, such as 6 or a negative number,
        // falls through to onTravelerClick.
        switch (this.which) {
            case 0:
                FormaliceMultipassesPresenter.onTrainCatalogueClick(this.presenter, view);
                return;
            case 1:
                FormaliceMultipassesPresenter.onOriginSearchClick(this.presenter, view);
                return;
            case 2:
                FormaliceMultipassesPresenter.onDestinationSearchClick(this.presenter, view);
                return;
            case 3:
                FormaliceMultipassesPresenter.onBackClick(this.presenter, view);
                return;
            case 4:
                FormaliceMultipassesPresenter.onDateClick(this.presenter, view);
                return;
            case 5:
                FormaliceMultipassesPresenter.onChangeStationsClick(this.presenter, view);
                return;
            default:
                FormaliceMultipassesPresenter.onTravelerClick(this.presenter, view);
                return;
        }
    }
}
