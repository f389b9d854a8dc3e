/*
 * Forwards a click to one of two static handlers on LinkMultipassesActivity's companion, passing
 * the stored activity and the clicked view. kind picks the handler.
 */
package ticket.click.linkmultipasses;

import android.view.View;

import ticket.ui.multipasses.link.LinkMultipassesActivity;

public final class LinkMultipassesClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to
    public final int kind;

    public final LinkMultipassesActivity activity;

    public LinkMultipassesClickListener(LinkMultipassesActivity linkMultipassesActivity, int kind) {
        this.kind = kind;
        this.activity = linkMultipassesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LinkMultipassesActivity.Companion.onBackButtonClick(activity, view);
                break;

            // Every kind except 0 runs the link check, so an unexpected value still triggers it.
            default:
                LinkMultipassesActivity.Companion.onCheckLinkClick(activity, view);
                break;
        }
    }
}
