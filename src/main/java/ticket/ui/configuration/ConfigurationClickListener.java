/*
 * Routes a click to ConfigurationPresenter.Companion, passing the stored activity and the clicked
 * view to the return handler when label is 0 and to the logout handler otherwise.
 */
package ticket.ui.configuration;

import android.view.View;

public final class ConfigurationClickListener implements View.OnClickListener {

    public final ConfigurationActivity configurationActivity;
    // Selects which presenter handler runs on click.
    public final int label;

    @Override
    public final void onClick(View view) {
        switch (this.label){
            case 0:
                ConfigurationPresenter.Companion.onReturnClick(this.configurationActivity, view);
                break;
            // The constructor accepts any int, so every nonzero label, such as 1 or 7, runs the
            // logout handler.
            default:
                ConfigurationPresenter.Companion.onLogoutClick(this.configurationActivity, view);
                break;
        }
    }

    public ConfigurationClickListener(ConfigurationActivity configurationActivity, int label) {
        this.label = label;
        this.configurationActivity = configurationActivity;
    }
}
