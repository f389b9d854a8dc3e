/*
 * Assigns a ConfirmCancelationInteractor to a ConfirmCancelationPresenter's interactor field,
 * either from a stored provider or from an argument to the static injectInteractor.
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
public final class ConfirmCancelationPresenter_MembersInjector implements MembersInjector<ConfirmCancelationPresenter> {
  private final Provider<ConfirmCancelationInteractor> interactorProvider;

  public ConfirmCancelationPresenter_MembersInjector(
      Provider<ConfirmCancelationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ConfirmCancelationPresenter> create(
      Provider<ConfirmCancelationInteractor> interactorProvider) {
    return new ConfirmCancelationPresenter_MembersInjector(interactorProvider);}

  @Override
  public void injectMembers(ConfirmCancelationPresenter instance) {
    // Each call asks the provider again and replaces whatever interactor the presenter held.
    injectInteractor(instance, interactorProvider.get());}

  @InjectedFieldSignature("ticket.ui.purchase.cancel.detail.ConfirmCancelationPresenter.interactor")
  public static void injectInteractor(ConfirmCancelationPresenter instance,
      ConfirmCancelationInteractor interactor) {
    // The presenter factory and the component call this directly, passing their own interactor
    // instead of going through a provider.
    instance.interactor = interactor;
  }
}
