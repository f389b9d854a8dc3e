/*
 * Writes a CancelInteractor into a CancelPresenter's interactor field, either pulled from a stored
 * provider or passed in directly.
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
public final class CancelPresenter_MembersInjector implements MembersInjector<CancelPresenter> {
  private final Provider<CancelInteractor> interactorProvider;

  public CancelPresenter_MembersInjector(Provider<CancelInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<CancelPresenter> create(
      Provider<CancelInteractor> interactorProvider) {
    return new CancelPresenter_MembersInjector(interactorProvider);}

  @Override
  public void injectMembers(CancelPresenter instance) {
    // The provider is called once per injection, and calling this again overwrites the earlier
    // interactor.
    injectInteractor(instance, interactorProvider.get());}

  @InjectedFieldSignature("ticket.ui.purchase.cancel.CancelPresenter.interactor")
  public static void injectInteractor(CancelPresenter instance, CancelInteractor interactor) {
    // This is a direct field write, which works because presenter and injector share a package.
    // The component and the presenter factory call it without any provider.
    instance.interactor = interactor;
  }
}
