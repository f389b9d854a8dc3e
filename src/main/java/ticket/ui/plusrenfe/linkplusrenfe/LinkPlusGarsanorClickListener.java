/*
 * Handles clicks in a way fixed by action at construction. When action is 0 the click sends the
 * presenter's activity back. Any other value passes the constant "btn_link_plus_garsanor" to
 * presenter.onClick.
 */
package ticket.ui.plusrenfe.linkplusrenfe;

import android.view.View;

public final class LinkPlusGarsanorClickListener implements View.OnClickListener {

    public final int action;
    public final LinkPlusGarsanorPresenter presenter;

    public LinkPlusGarsanorClickListener(LinkPlusGarsanorPresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                presenter.getActivity().onBackPressed();
                return;
            default:
                presenter.onClick("btn_link_plus_garsanor");
                return;
        }
    }
}
