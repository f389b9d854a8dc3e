package ticket.click.fareextras;

import android.view.View;

import ticket.datamanager.trains.model.rest.PreferenceModel;
import ticket.ui.purchase.change.adapter.ViewHolderChangeTrainSelectorFareExtrasAdapter;

/**
 * Binds one extra's PreferenceModel to a click on a fare-extras row. Every kind runs the row's
 * check handler.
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
                holder.checkClick(preference).onClick(view);
                break;

            // Every kind except 0 runs the same handler.
            default:
                holder.checkClick(preference).onClick(view);
        }

    }
}
