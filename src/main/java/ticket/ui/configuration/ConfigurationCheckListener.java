/*
 * Forwards a switch's checked-state change to one of two static handlers on
 * ConfigurationPresenter.Companion. The handler is chosen by which constructor built the listener:
 * the activity constructor sets label 0 and the bottom-sheet constructor sets label 1.
 * onCheckedChanged then casts target back to the matching type.
 */
package ticket.ui.configuration;

import android.widget.CompoundButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ConfigurationCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Object target;
    // 0 for a ConfigurationActivity target, 1 for a BottomSheetDialog target.
    public final int label;

    @Override
    public final void onCheckedChanged(CompoundButton switchCompat, boolean checked) {
        switch (this.label){
            case 0:
                ConfigurationPresenter.Companion.onShowAnnulledChanged((ConfigurationActivity) this.target, switchCompat, checked);
                break;
            // Any label other than 0 lands here; the constructors only ever pair label 1 with a
            // BottomSheetDialog, so the cast matches the stored target.
            default:
                ConfigurationPresenter.Companion.onShowAnnulledSwitchChanged((BottomSheetDialog) this.target, switchCompat, checked);
                break;
        }
    }


    public ConfigurationCheckListener(ConfigurationActivity configurationActivity) {
        this.label = 0;
        this.target = configurationActivity;
    }

    public ConfigurationCheckListener(BottomSheetDialog bottomSheetDialog) {
        this.label = 1;
        this.target = bottomSheetDialog;
    }
}
