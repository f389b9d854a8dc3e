package ticket.click.fareextras;

import android.view.View;

import ticket.datamanager.trains.model.rest.PreferenceModel;
import ticket.ui.purchase.change.adapter.ViewHolderChangeTrainSelectorFareExtrasAdapter;

/**
 * Binds one extra's PreferenceModel to a click on a fare-extras row. kind chooses between the
 * extra handler and its detail handler.
 */
public final class FareExtrasClickListener implements View.OnClickListener
{
    // Selects which handler onClick dispatches to
    public final int kind;

    public final ViewHolderChangeTrainSelectorFareExtrasAdapter holder;
    public final PreferenceModel preference;

    public FareExtrasClickListener(ViewHolderChangeTrainSelectorFareExtrasAdapter holder, PreferenceModel preference, int kind)
    {
        this.kind = kind;
        this.holder = holder;
        this.preference = preference;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind) {
            case 0:
                ViewHolderChangeTrainSelectorFareExtrasAdapter.onExtraClick(holder,preference,view);
                break;

            // Every kind except 0 opens the detail handler.
            default:
                ViewHolderChangeTrainSelectorFareExtrasAdapter.onExtraDetailClick(holder,preference,view);
        }

    }
}
