/*
 * Sets the layout's visibility, then looks up viewId in the presenter's activity rather than
 * inside the layout.
 */
package ticket.ui.purchase.purchase.summary;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SummaryViewHelper {

    public static View setVisibilityAndFindView(ConstraintLayout layout, int visibility, SummaryPresenter summaryPresenter, int viewId) {
        layout.setVisibility(visibility);
        // Returns null when no view has that id.
        return summaryPresenter.getActivity().findViewById(viewId);
    }
}
