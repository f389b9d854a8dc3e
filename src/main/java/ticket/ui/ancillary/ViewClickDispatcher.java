/*
 * Turns one listener class into the click handler for twenty-six click targets: each constructor
 * overload fixes a type from 0 to 25 and stores two references. onClick casts those references
 * back to that overload's parameter types before calling the matching handler. The type and the
 * order in which owner and argument are stored must stay paired with the switch cases, since a
 * mismatch only shows up at click time as a ClassCastException. Some handlers also receive the
 * clicked View, and several read their data only when the click happens.
 */
package ticket.ui.ancillary;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garsanor.services.model.user.User;

import java.util.List;

import ticket.datamanager.DocInformation;
import ticket.datamanager.NominativeData;
import ticket.datamanager.fare.model.FareInfo;
import ticket.datamanager.model.TicketInfo;
import ticket.datamanager.moreapps.models.InfoApp;
import ticket.datamanager.puntuality.models.PunctualityTrainBean;
import ticket.datamanager.trains.model.rest.FareModel;
import ticket.datamanager.trains.model.rest.FeatureModel;
import ticket.datamanager.trains.model.rest.PreferenceModel;
import ticket.datamanager.trains.model.rest.ScheduleModel;
import ticket.datamanager.trains.model.trains.TrenBean;
import ticket.ui.ancillary.adapter.AncillarySelectorViewHolder;
import ticket.ui.main.MainPresenter;
import ticket.ui.main.MainRouter;
import ticket.ui.main.adapter.ViewHolder;
import ticket.ui.main.adapter.ViewHolderMoreApps;
import ticket.ui.multipasses.adapter.ViewholderMultiPasses;
import ticket.ui.multipasses.formalice.adapter.MultipassTravelerViewHolder;
import ticket.ui.multipasses.formalice.trains.adapter.TrainsMultipassFormaliceViewHolder;
import ticket.ui.puntualidad.listpuntualidad.adapter.ViewHolderMenuPunctuality;
import ticket.ui.purchase.change.adapter.ViewHolderChangeTrainSelector;
import ticket.ui.purchase.menu.adapter.ViewHolderMenu;
import ticket.ui.purchase.menu.adapter.ViewHolderPlusGarsanor;
import ticket.ui.purchase.purchase.raltavio.adapter.FareAsociateTravellerViewHolder;
import ticket.ui.purchase.purchase.raltavio.adapter.FareDiscountMenuViewHolder;
import ticket.ui.purchase.purchase.raltavio.adapter.FareMenuViewHolder;
import ticket.ui.purchase.purchase.raltavio.adapter.NewFareDiscountViewHolder;
import ticket.ui.purchase.purchase.trainselector.adapter.ViewHolderNewTrainFareExtrasAdapter;
import ticket.ui.purchase.purchase.trainselector.adapter.ViewHolderTrain;
import ticket.ui.purchase.purchase.trainselector.adapter.ViewHolderTrainFare;
import ticket.ui.purchase.purchase.trainselector.adapter.ViewHolderTrainFareExtrasAdapter;
import ticket.ui.ticketdetail.TicketDetailPresenter;
import ticket.ui.ticketdetail.adapter.CardViewHolder;
import ticket.utilidades.cellGenerator.CellButton;

/**
 * One click listener serves many screens. The constructor overload picked sets type, and onClick
 * hands owner and argument to the handler for that type.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    // Selects which click handler onClick forwards to
    public final int type;
    /**
     * Usually the object whose method runs, but for types 1, 2, 9 and 24 it holds the first
     * constructor parameter even though that is not the object whose method onClick calls.
     */
    public final Object owner;
    /**
     * onClick casts this to the second constructor parameter's type, so swapping a constructor's
     * parameters also requires editing its case.
     */
    public final Object argument;

    /**
     * Both references go to a static AncillaryPresenter method together with the clicked view.
     */
    public ViewClickDispatcher(AncillaryPresenter presenter, BottomSheetDialog sheetDialog) {
        this.type = 0;
        this.owner = presenter;
        this.argument = sheetDialog;
    }

    /**
     * The dialog is stored as owner, but no presenter instance is kept; the case calls a static
     * AncillaryPresenter method.
     */
    public ViewClickDispatcher(BottomSheetDialog sheetDialog, AncillarySelectorViewHolder holder) {
        this.type = 1;
        this.owner = sheetDialog;
        this.argument = holder;
    }

    /**
     * The URL is the owner and the presenter is the argument, whose activity opens the URL.
     */
    public ViewClickDispatcher(String bannerUrl, MainPresenter presenter) {
        this.type = 2;
        this.owner = bannerUrl;
        this.argument = presenter;
    }

    /**
     * Types 3, 5, 11, 12 and 23 all pair a holder with a CellButton; on click only the button's id
     * reaches the activity that the holder exposes.
     */
    public ViewClickDispatcher(ViewHolder holder, CellButton button) {
        this.type = 3;
        this.owner = holder;
        this.argument = button;
    }

    /**
     * Only the app's id is forwarded, to the holder's main activity.
     */
    public ViewClickDispatcher(ViewHolderMoreApps holder, InfoApp app) {
        this.type = 4;
        this.owner = holder;
        this.argument = app;
    }

    public ViewClickDispatcher(ViewholderMultiPasses holder, CellButton button) {
        this.type = 5;
        this.owner = holder;
        this.argument = button;
    }

    /**
     * On click the holder records this traveler as the selected one.
     */
    public ViewClickDispatcher(MultipassTravelerViewHolder holder, NominativeData traveler) {
        this.type = 6;
        this.owner = holder;
        this.argument = traveler;
    }

    /**
     * The train is handed to the holder's formalice method on click.
     */
    public ViewClickDispatcher(TrainsMultipassFormaliceViewHolder holder, TrenBean train) {
        this.type = 7;
        this.owner = holder;
        this.argument = train;
    }

    public ViewClickDispatcher(ViewHolderMenuPunctuality holder, PunctualityTrainBean train) {
        this.type = 8;
        this.owner = holder;
        this.argument = train;
    }

    /**
     * This uses the same holder class as type 10, but here the holder is in second position and
     * the schedule is the owner. The case for type 9 relies on that order.
     */
    public ViewClickDispatcher(ScheduleModel schedule, ViewHolderChangeTrainSelector holder) {
        this.type = 9;
        this.owner = schedule;
        this.argument = holder;
    }

    /**
     * Same holder class as type 9, but here it is the owner, so the two cases cast the fields the
     * other way round.
     */
    public ViewClickDispatcher(ViewHolderChangeTrainSelector holder, String incidence) {
        this.type = 10;
        this.owner = holder;
        this.argument = incidence;
    }

    public ViewClickDispatcher(ViewHolderMenu holder, CellButton button) {
        this.type = 11;
        this.owner = holder;
        this.argument = button;
    }

    public ViewClickDispatcher(ViewHolderPlusGarsanor holder, CellButton button) {
        this.type = 12;
        this.owner = holder;
        this.argument = button;
    }

    public ViewClickDispatcher(FareAsociateTravellerViewHolder holder, User user) {
        this.type = 13;
        this.owner = holder;
        this.argument = user;
    }

    /**
     * The three DocInformation fields are read when the click happens, not at construction, so
     * later changes to the object are seen.
     */
    public ViewClickDispatcher(FareDiscountMenuViewHolder holder, DocInformation docInformation) {
        this.type = 14;
        this.owner = holder;
        this.argument = docInformation;
    }

    public ViewClickDispatcher(FareMenuViewHolder holder, FareInfo fareInfo) {
        this.type = 15;
        this.owner = holder;
        this.argument = fareInfo;
    }

    public ViewClickDispatcher(NewFareDiscountViewHolder holder, FareInfo fareInfo) {
        this.type = 16;
        this.owner = holder;
        this.argument = fareInfo;
    }

    /**
     * Types 17, 18 and 19 share a holder class, and Java picks the overload from the static type
     * of the second argument: FareModel gives 17, FeatureModel gives 18 and List gives 19.
     */
    public ViewClickDispatcher(ViewHolderNewTrainFareExtrasAdapter holder, FareModel fare) {
        this.type = 17;
        this.owner = holder;
        this.argument = fare;
    }

    public ViewClickDispatcher(ViewHolderNewTrainFareExtrasAdapter holder, FeatureModel feature) {
        this.type = 18;
        this.owner = holder;
        this.argument = feature;
    }

    public ViewClickDispatcher(ViewHolderNewTrainFareExtrasAdapter holder, List conditions) {
        this.type = 19;
        this.owner = holder;
        this.argument = conditions;
    }

    /**
     * The holder is passed to a static companion method rather than called directly.
     */
    public ViewClickDispatcher(ViewHolderTrain holder, String incidence) {
        this.type = 20;
        this.owner = holder;
        this.argument = incidence;
    }

    /**
     * The string is passed to onNewExpandClick on click.
     */
    public ViewClickDispatcher(ViewHolderTrainFare holder, String text) {
        this.type = 21;
        this.owner = holder;
        this.argument = text;
    }

    /**
     * The preference and the clicked view are passed to handleCheckboxClick.
     */
    public ViewClickDispatcher(ViewHolderTrainFareExtrasAdapter holder, PreferenceModel preference) {
        this.type = 22;
        this.owner = holder;
        this.argument = preference;
    }

    public ViewClickDispatcher(ticket.ui.renfetrips.adapter.ViewHolder holder, CellButton button) {
        this.type = 23;
        this.owner = holder;
        this.argument = button;
    }

    /**
     * As with type 2, the data value is the owner and the presenter is the argument, whose
     * showPunctuality receives the ticket.
     */
    public ViewClickDispatcher(TicketInfo ticketInfo, TicketDetailPresenter presenter) {
        this.type = 24;
        this.owner = ticketInfo;
        this.argument = presenter;
    }

    /**
     * On click the holder's coffeService receives the ticket.
     */
    public ViewClickDispatcher(CardViewHolder holder, TicketInfo ticketInfo) {
        this.type = 25;
        this.owner = holder;
        this.argument = ticketInfo;
    }

    @Override
    public final void onClick(View it) {
        // Every case casts owner and argument back to the types its constructor took.
        switch (type) {
            case 0:
                // The clicked view is forwarded as the last argument.
                AncillaryPresenter.onSheetAddButtonClick((AncillaryPresenter)this.owner, (BottomSheetDialog)this.argument, it);
                break;
            case 1:
                AncillaryPresenter.onSheetButtonClick((BottomSheetDialog)this.owner, (AncillarySelectorViewHolder)this.argument, it);
                break;
            case 2:
                // The activity is taken from the presenter at click time, not when the listener
                // was built.
                MainRouter.INSTANCE.openBannerUrl((String)this.owner, ((MainPresenter)this.argument).getActivity());
                break;
            case 3:
                ((ViewHolder)this.owner).getMainActivity().onClick(((CellButton)this.argument).getId());
                break;
            case 4:
                ((ViewHolderMoreApps)this.owner).getMainActivity().onClick(((InfoApp)this.argument).getId());
                break;
            case 5:
                ((ViewholderMultiPasses)this.owner).getActivity().onClick(((CellButton)this.argument).getId());
                break;
            case 6:
                ((MultipassTravelerViewHolder)this.owner).setSelectedTraveler((NominativeData)this.argument);
                break;
            case 7:
                ((TrainsMultipassFormaliceViewHolder)this.owner).formalice((TrenBean)this.argument);
                break;
            case 8:
                ((ViewHolderMenuPunctuality)this.owner).onItemClick((PunctualityTrainBean)this.argument, it);
                break;
            case 9:
                ((ViewHolderChangeTrainSelector)this.argument).bind((ScheduleModel)this.owner, ((ViewHolderChangeTrainSelector)this.argument).getAdapterPosition());
                break;
            case 10:
                ((ViewHolderChangeTrainSelector)this.owner).incidenceClick((String)this.argument).onClick(it);
                break;
            case 11:
                ((ViewHolderMenu)this.owner).getPurchaseActivity().onClick(((CellButton)this.argument).getId());
                break;
            case 12:
                ((ViewHolderPlusGarsanor)this.owner).getPlusGarsanorActivity().onClick(((CellButton)this.argument).getId());
                break;
            case 13:
                ((FareAsociateTravellerViewHolder)this.owner).onClick((User)this.argument);
                break;
            case 14:
                ((FareDiscountMenuViewHolder)this.owner).onClick(((DocInformation)this.argument).getDocumentDescription(), ((DocInformation)this.argument).getCdgoTipoDoc(), ((DocInformation)this.argument).getCdgoTipoOrg());
                break;
            case 15:
                ((FareMenuViewHolder)this.owner).onClick((FareInfo)this.argument);
                break;
            case 16:
                ((NewFareDiscountViewHolder)this.owner).onClick((FareInfo)this.argument);
                break;
            case 17:
                ((ViewHolderNewTrainFareExtrasAdapter)this.owner).onPriceClick((FareModel)this.argument, it);
                break;
            case 18:
                ((ViewHolderNewTrainFareExtrasAdapter)this.owner).onFeatureClick((FeatureModel)this.argument, it);
                break;
            case 19:
                ((ViewHolderNewTrainFareExtrasAdapter)this.owner).onConditionsClick((List)this.argument, it);
                break;
            case 20:
                ViewHolderTrain.Companion.onIncidenceClick((ViewHolderTrain)this.owner, (String)this.argument, it);
                break;
            case 21:
                ((ViewHolderTrainFare)this.owner).onNewExpandClick((String)this.argument).onClick(it);
                break;
            case 22:
                ((ViewHolderTrainFareExtrasAdapter)this.owner).handleCheckboxClick((PreferenceModel)this.argument, it);
                break;
            case 23:
                ((ticket.ui.renfetrips.adapter.ViewHolder)this.owner).getGarsanorTripsActivity().onClick(((CellButton)this.argument).getId());
                break;
            case 24:
                ((TicketDetailPresenter)this.argument).showPunctuality((TicketInfo)this.owner);
                break;
            // Constructors only set types 0 to 25, so this default is reached only by type 25.
            default:
                ((CardViewHolder)this.owner).coffeService((TicketInfo)this.argument);
                break;
        }
    }
}
