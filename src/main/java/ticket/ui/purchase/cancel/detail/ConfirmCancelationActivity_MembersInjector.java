/*
 * Sets the presenter field of a ConfirmCancelationActivity, taking the value from a stored
 * provider in injectMembers or from the caller in the static injectPresenter.
 */
package ticket.ui.purchase.cancel.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmCancelationActivity_MembersInjector implements MembersInjector<ConfirmCancelationActivity> {
  // Held as a provider rather than as a presenter, so each injectMembers call obtains its value
  // anew.
  private final Provider<ConfirmCancelationPresenter> presenterProvider;

  public ConfirmCancelationActivity_MembersInjector(
      Provider<ConfirmCancelationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmCancelationActivity> create(
      Provider<ConfirmCancelationPresenter> presenterProvider) {
    return new ConfirmCancelationActivity_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(ConfirmCancelationActivity instance) {
    injectPresenter(instance, presenterProvider.get());}

  @InjectedFieldSignature("ticket.ui.purchase.cancel.detail.ConfirmCancelationActivity.presenter")
  public static void injectPresenter(ConfirmCancelationActivity instance,
      ConfirmCancelationPresenter presenter) {
    // Overwrites any presenter already set, and the annotation above names this same field.
    instance.presenter = presenter;
  }
}
