/*
 * Routes clicks from several MainActivity views through one listener type, picking the action by
 * the index fixed at construction. Index 0 closes the deprecation popup, 1 opens the Play Store
 * and then closes the popup, 2 opens the app gallery, and any other value starts login through the
 * presenter.
 */
package ticket.ui.main;

import android.view.View;

import ticket.utilidades.DebounceOnClickListener;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;
    
    public MainActivityClickListener(final MainActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            default: {
                // Login starts only when performClick on the debounce listener returns true for
                // this view.
                if (DebounceOnClickListener.INSTANCE.performClick(view)) {
                    this.activity.presenter.onLoginClicked(this.activity);
                }
                return;
            }
            case 2: {
                this.activity.goAppGallery();
                return;
            }
            case 1: {
                this.activity.goPlayStore();
                // The popup may not exist, so dismiss is called only when the getter returns a
                // non-null window.
                if (this.activity.getDeprecationPopupWindow() != null) {
                    this.activity.getDeprecationPopupWindow().dismiss();
                }
                return;
            }
            case 0: {
                if (this.activity.getDeprecationPopupWindow() != null) {
                    this.activity.getDeprecationPopupWindow().dismiss();
                }
                return;
            }
        }
    }
}
