/*
 * Single View.OnClickListener shared by many screens. Each constructor takes one kind of target,
 * stores it as an Object and records a code from 0 to 26 naming that kind. onClick switches on the
 * code, casts target back to the matching class and calls its handler. That handler is often
 * onBackPressed or finish; otherwise it is a presenter or view holder method, some of which
 * receive the clicked view. The code alone picks the cast, so a constructor and its case must name
 * the same class, or the click fails with a ClassCastException.
 */
package ticket.ui.ancillary;

import android.view.View;

import ticket.ui.ancillary.adapter.AncillarySelectorViewHolder;
import ticket.ui.help.HelpActivity;
import ticket.ui.main.adapter.ViewHolder;
import ticket.ui.multipasses.MultipassesActivity;
import ticket.ui.multipasses.detail.MultipassesDetailActivity;
import ticket.ui.plusrenfe.checkpoints.CheckPointsActivity;
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorActivity;
import ticket.ui.plusrenfe.menu.PlusGarsanorActivity;
import ticket.ui.puntualidad.listpuntualidad.tabs.StationTabFragment;
import ticket.ui.purchase.cancel.CancelPresenter;
import ticket.ui.purchase.change.ChangePresenter;
import ticket.ui.purchase.change.adapter.ViewHolderTrainRaltaVioChange;
import ticket.ui.purchase.menu.PurchaseMenuActivity;
import ticket.ui.purchase.menu.PurchaseMenuPresenter;
import ticket.ui.purchase.purchase.graphicalselection.GraphicalSelectionActivity;
import ticket.ui.purchase.purchase.graphicalselection.GraphicalSelectionPresenter;
import ticket.ui.purchase.purchase.payment.PaymentActivity;
import ticket.ui.purchase.purchase.payment.PaymentPresenter;
import ticket.ui.purchase.purchase.paypal.PaypalActivity;
import ticket.ui.purchase.purchase.summary.SummaryActivity;
import ticket.ui.purchase.purchase.trainroute.TrainRouteActivity;
import ticket.ui.purchase.purchase.trainselector.TrainSelectorPresenter;
import ticket.ui.purchase.purchase.trainselector.adapter.ViewHolderTrainFare;
import ticket.ui.renfetrips.GarsanorTripsActivity;
import ticket.ui.search.StationsSearchActivity;
import ticket.ui.ticketdetail.adapter.CombiJourneyViewHolder;

public final class ViewClickRouter implements View.OnClickListener {
    // Selects the click handler for the wrapped target
    public final int type;
    /**
     * Typed as Object so one field can hold all 27 target kinds; the constructor used fixes its
     * real class.
     */
    public final Object target;

    /**
     * Each constructor sets a distinct code. A new target needs a new constructor with an unused
     * code and a case below with the same cast.
     */
    public ViewClickRouter(AncillaryActivity target) {
        type = 0;
        this.target = target;
    }

    public ViewClickRouter(AncillaryPresenter target) {
        type = 1;
        this.target = target;
    }

    public ViewClickRouter(AncillarySelectorViewHolder target) {
        type = 2;
        this.target = target;
    }

    public ViewClickRouter(HelpActivity target) {
        type = 3;
        this.target = target;
    }

    public ViewClickRouter(ViewHolder target) {
        type = 4;
        this.target = target;
    }

    public ViewClickRouter(MultipassesActivity target) {
        type = 5;
        this.target = target;
    }

    public ViewClickRouter(MultipassesDetailActivity target) {
        type = 6;
        this.target = target;
    }

    public ViewClickRouter(CheckPointsActivity target) {
        type = 7;
        this.target = target;
    }

    public ViewClickRouter(LinkPlusGarsanorActivity target) {
        type = 8;
        this.target = target;
    }

    public ViewClickRouter(PlusGarsanorActivity target) {
        type = 9;
        this.target = target;
    }

    public ViewClickRouter(StationTabFragment target) {
        type = 10;
        this.target = target;
    }

    public ViewClickRouter(CancelPresenter target) {
        type = 11;
        this.target = target;
    }

    public ViewClickRouter(ChangePresenter target) {
        type = 12;
        this.target = target;
    }

    public ViewClickRouter(ViewHolderTrainRaltaVioChange target) {
        type = 13;
        this.target = target;
    }

    public ViewClickRouter(PurchaseMenuActivity target) {
        type = 14;
        this.target = target;
    }

    public ViewClickRouter(PurchaseMenuPresenter target) {
        type = 15;
        this.target = target;
    }

    public ViewClickRouter(GraphicalSelectionActivity target) {
        type = 16;
        this.target = target;
    }

    public ViewClickRouter(GraphicalSelectionPresenter target) {
        type = 17;
        this.target = target;
    }

    public ViewClickRouter(PaymentActivity target) {
        type = 18;
        this.target = target;
    }

    public ViewClickRouter(PaypalActivity target) {
        type = 19;
        this.target = target;
    }

    public ViewClickRouter(SummaryActivity target) {
        type = 20;
        this.target = target;
    }

    public ViewClickRouter(TrainRouteActivity target) {
        type = 21;
        this.target = target;
    }

    public ViewClickRouter(TrainSelectorPresenter target) {
        type = 22;
        this.target = target;
    }

    public ViewClickRouter(ViewHolderTrainFare target) {
        type = 23;
        this.target = target;
    }

    public ViewClickRouter(GarsanorTripsActivity target) {
        type = 24;
        this.target = target;
    }

    public ViewClickRouter(StationsSearchActivity target) {
        type = 25;
        this.target = target;
    }

    public ViewClickRouter(CombiJourneyViewHolder target) {
        type = 26;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // Both Ancillary cases go through static methods on AncillaryPresenter that take
                // the target and the view as arguments.
                AncillaryPresenter.onActivityViewClick((AncillaryActivity) target, view);
                return;
            case 1:
                AncillaryPresenter.onPresenterViewClick((AncillaryPresenter) target, view);
                return;
            // The view holder's actionButton runs without the clicked view.
            case 2:
                ((AncillarySelectorViewHolder) target).actionButton();
                return;
            // Like cases 5, 7, 8, 9, 16, 18, 19, 20, 24 and 25, this case only calls the target's
            // onBackPressed.
            case 3:
                ((HelpActivity) target).onBackPressed();
                return;
            // The main-screen view holder handles its more-apps click; the view is not passed on.
            case 4:
                ((ViewHolder) target).clickMoreApps();
                return;
            case 5:
                ((MultipassesActivity) target).onBackPressed();
                return;
            // The detail activity's handler is static and receives both the activity and the view.
            case 6:
                MultipassesDetailActivity.showLastSavedDialog((MultipassesDetailActivity) target, view);
                return;
            case 7:
                ((CheckPointsActivity) target).onBackPressed();
                return;
            case 8:
                ((LinkPlusGarsanorActivity) target).onBackPressed();
                return;
            case 9:
                ((PlusGarsanorActivity) target).onBackPressed();
                return;
            // Unlike most activity cases, the fragment's own search handler receives the view.
            case 10:
                ((StationTabFragment) target).onSearchClick(view);
                return;
            // The cancel screen is finished directly, skipping onBackPressed, whereas case 12 goes
            // through the change screen's onBackPressed.
            case 11:
                ((CancelPresenter) target).getActivity().finish();
                return;
            case 12:
                ((ChangePresenter) target).getActivity().onBackPressed();
                return;
            // A new listener is fetched from the view holder's onClick() on each click and then
            // given the view; case 23 works the same way.
            case 13:
                ((ViewHolderTrainRaltaVioChange) target).onClick().onClick(view);
                return;
            // Back from the menu activity goes through its presenter's onBackPress, while case 15
            // goes the other way, from the presenter to the activity's onBackPressed.
            case 14:
                ((PurchaseMenuActivity) target).getPresenter().onBackPress();
                return;
            case 15:
                ((PurchaseMenuPresenter) target).getActivity().onBackPressed();
                return;
            // The activity click is the toolbar back button that GraphicalSelectionPresenter sets.
            case 16:
                ((GraphicalSelectionActivity) target).onBackPressed();
                return;
            // A click on a view owned by the presenter advances with next, not back.
            case 17:
                ((GraphicalSelectionPresenter) target).next();
                return;
            // The activity click is the toolbar back button that PaymentPresenter sets.
            case 18:
                ((PaymentActivity) target).onBackPressed();
                return;
            case 19:
                ((PaypalActivity) target).onBackPressed();
                return;
            case 20:
                ((SummaryActivity) target).onBackPressed();
                return;
            // The route screen is finished rather than going through onBackPressed.
            case 21:
                ((TrainRouteActivity) target).finish();
                return;
            // The train selector presenter handles back itself through backReturnButton.
            case 22:
                ((TrainSelectorPresenter) target).backReturnButton();
                return;
            case 23:
                ((ViewHolderTrainFare) target).onClick().onClick(view);
                return;
            case 24:
                ((GarsanorTripsActivity) target).onBackPressed();
                return;
            case 25:
                ((StationsSearchActivity) target).onBackPressed();
                return;
            // The constructors set only codes 0 to 26, so only a CombiJourneyViewHolder target
            // reaches this default. Its companion helper receives both the holder and the view.
            default:
                CombiJourneyViewHolder.Companion.invokeBindClick((CombiJourneyViewHolder) target, view);
                return;
        }
    }
}
