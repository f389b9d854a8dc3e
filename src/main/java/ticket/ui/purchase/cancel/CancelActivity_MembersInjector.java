/*
 * Sets the presenter field of a CancelActivity, taking the value from a stored provider in
 * injectMembers or from the caller in the static injectPresenter.
 */
package ticket.ui.purchase.cancel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancelActivity_MembersInjector implements MembersInjector<CancelActivity> {
  private final Provider<CancelPresenter> presenterProvider;

  public CancelActivity_MembersInjector(Provider<CancelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CancelActivity> create(
      Provider<CancelPresenter> presenterProvider) {
    return new CancelActivity_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(CancelActivity instance) {
    // The provider is asked once per call, so injecting again may assign a different presenter and
    // replace the old one.
    injectPresenter(instance, presenterProvider.get());}

  @InjectedFieldSignature("ticket.ui.purchase.cancel.CancelActivity.presenter")
  public static void injectPresenter(CancelActivity instance, CancelPresenter presenter) {
    instance.presenter = presenter;
  }
}
