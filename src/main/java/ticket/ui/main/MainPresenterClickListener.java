/*
 * Handles dialog button presses for MainPresenter, choosing the action from the index given at
 * construction. Index 0 requests Lorlavan data through a new LorlavanServices, using the
 * presenter's activity and lorlavanApi. Any other index removes the stored user and then calls
 * verifyLoginIconColor.
 */
package ticket.ui.main;

import android.content.DialogInterface;

import ticket.datamanager.lorlavan.LorlavanServices;
import ticket.datamanager.user.UserRealmManager;

public final class MainPresenterClickListener implements DialogInterface.OnClickListener
{
    public final int index;
    public final MainPresenter presenter;
    
    public MainPresenterClickListener(final MainPresenter presenter, final int index) {
        this.index = index;
        this.presenter = presenter;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.index) {
            default: {
                UserRealmManager.INSTANCE.removeUser();
                this.presenter.verifyLoginIconColor();
                return;
            }
            case 0: {
                new LorlavanServices().requestLorlavanData(this.presenter.activity, this.presenter.lorlavanApi, false);
                return;
            }
        }
    }
}
