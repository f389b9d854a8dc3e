/*
 * Stores three objects of differing types in untyped fields, so that one click listener class
 * serves seven view-holder and dialog actions. onClick casts the fields back to the types that the
 * mode's constructor took and calls the matching handler, passing the clicked view where that
 * handler accepts it.
 */
package dialoglisteners;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ticket.app.api.UserApi;
import ticket.components.bottommenu.BottomSheetMenu;
import ticket.datamanager.model.FormalizacionBean;
import ticket.datamanager.model.TicketInfo;
import ticket.datamanager.trains.model.rest.ClassTrainModel;
import ticket.ui.info.adapter.ViewHolder;
import ticket.ui.multipasses.detail.adapter.CardViewHolder;
import ticket.ui.purchase.change.adapter.ViewHolderAdapterChangePassengers;
import ticket.ui.purchase.change.adapter.ViewHolderTrainRaltaVioChange;
import ticket.utilidades.cellGenerator.CellButton;

// Each constructor fixes the mode that selects the click handler in onClick.
public final class ViewHolderClickListener implements View.OnClickListener {
    /**
     * Only the constructors set mode, each to a fixed value from 0 to 6, which keeps the casts in
     * onClick matched to the stored objects.
     */
    public final int mode;
    /**
     * first, second and third keep constructor argument order, and their real types are recovered
     * only by the casts in onClick for the same mode.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ViewHolderClickListener(BottomSheetDialog first, Context second, UserApi third) {
        mode = 0;
        this.first = first; this.second = second; this.third = third;
    }
    public ViewHolderClickListener(ViewHolder first, CellButton second, Context third) {
        mode = 1;
        this.first = first; this.second = second; this.third = third;
    }
    public ViewHolderClickListener(CardViewHolder first, Bitmap second, FormalizacionBean third) {
        mode = 2;
        this.first = first; this.second = second; this.third = third;
    }

    public ViewHolderClickListener(ViewHolderAdapterChangePassengers first, Activity second, TicketInfo third){
        mode = 3;
        this.first = first; this.second = second; this.third = third;
    }

    public ViewHolderClickListener(ViewHolderTrainRaltaVioChange first, ClassTrainModel second, View third){
        mode = 4;
        this.first = first; this.second = second; this.third = third;
    }

    public ViewHolderClickListener(ticket.ui.ticketdetail.adapter.CardViewHolder first, Bitmap second, TicketInfo third) {
        mode = 5;
        this.first = first; this.second = second; this.third = third;
    }
    /**
     * Overload resolution on the second argument's type, Bitmap or TicketInfo, chooses between
     * modes 5 and 6 for the same ticket-detail holder.
     */
    public ViewHolderClickListener(ticket.ui.ticketdetail.adapter.CardViewHolder first, TicketInfo second, Activity third) {
        mode = 6;
        this.first = first; this.second = second; this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                BottomSheetMenu.INSTANCE.onPaymentCodeConfirmClick((BottomSheetDialog)first, (Context)second, (UserApi)third, view);
                break;
            // Only the CellButton's id and the Context reach the ViewHolder; the clicked view is
            // not passed on.
            case 1:
                ((ViewHolder)first).onClick(((CellButton)second).getId(), (Context)third);
                break;
            // The holder is both the receiver and the first argument of showFullscreenQr.
            case 2:
                ((CardViewHolder)first).showFullscreenQr((CardViewHolder)first, (Bitmap)second, (FormalizacionBean)third, view);
                break;
            case 3:
                ((ViewHolderAdapterChangePassengers)first).checkListener((Activity) second, (TicketInfo)third);
                break;
            // The View stored as third is separate from the clicked view, and both go to the
            // companion handler.
            case 4:
                ViewHolderTrainRaltaVioChange.Companion.onPriceButtonClick(
                        (ViewHolderTrainRaltaVioChange)first, (ClassTrainModel)second, (View) third, view);
                break;
            case 5:
                ((ticket.ui.ticketdetail.adapter.CardViewHolder)first).setQR((TicketInfo)third);
                break;
            // Only mode 6 can reach here, with TicketInfo in second and Activity in third, the
            // reverse of mode 5, which keeps the TicketInfo in third.
            default:
                ((ticket.ui.ticketdetail.adapter.CardViewHolder)first).verificatorTravelCancelled((TicketInfo)second, (Activity)third);
                break;
        }
    }
}
