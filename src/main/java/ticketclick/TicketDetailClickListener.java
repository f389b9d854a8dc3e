/*
 * Forwards clicks to TicketDetailUtils dropdown toggles, passing both the view stored at
 * construction and the clicked view. Mode 0 selects toggleDropdownTap and any other mode selects
 * toggleDropdownClick.
 */
package ticketclick;

import android.view.View;

import ticket.ui.ticketdetail.adapter.TicketDetailUtils;

public final class TicketDetailClickListener implements View.OnClickListener {

    public final int mode;
    public final View view;

    public TicketDetailClickListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The parameter shadows the field, so this.view is the stored view.
                TicketDetailUtils.INSTANCE.toggleDropdownTap(this.view, view);
                break;
            default:
                TicketDetailUtils.INSTANCE.toggleDropdownClick(this.view, view);
                break;
        }
    }
}
