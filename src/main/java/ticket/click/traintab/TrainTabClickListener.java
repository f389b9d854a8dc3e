/*
 * Opens the punctuality station search from a train tab, passing the fragment's host activity and
 * a station-type constant from Constants. kind 0 asks for the destination station, and any other
 * kind asks for the origin station.
 */
package ticket.click.traintab;

import android.view.View;

import ticket.app.constants.Constants;
import ticket.ui.puntualidad.listpuntualidad.PunctualityRouter;
import ticket.ui.puntualidad.listpuntualidad.tabs.TrainTabFragment;

public final class TrainTabClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to
    public final int kind;
    public final TrainTabFragment fragment;

    public TrainTabClickListener(TrainTabFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // getActivity() is read at click time and returns null if the fragment is not
                // attached.
                PunctualityRouter.INSTANCE.searchStations(this.fragment.getActivity(), Constants.INSTANCE.getDESTINATION_STATION());
            break;
            default:
                PunctualityRouter.INSTANCE.searchStations(this.fragment.getActivity(), Constants.INSTANCE.getORIGIN_STATION());
        }

    }
}
