/*
 * Sets the interactor field on an existing Formalice multipasses presenter. injectMembers asks the
 * provider for a value on every call, and the static injectInteractor writes a given interactor
 * directly, which is how the presenter factory fills in the presenters it creates.
 */
package ticket.ui.multipasses.formalice;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FormaliceMultipassesPresenter_MembersInjector implements MembersInjector<FormaliceMultipassesPresenter> {
  private final Provider<FormaliceMultipassesInteractor> interactorProvider;

  public FormaliceMultipassesPresenter_MembersInjector(
      Provider<FormaliceMultipassesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<FormaliceMultipassesPresenter> create(
      Provider<FormaliceMultipassesInteractor> interactorProvider) {
    return new FormaliceMultipassesPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(FormaliceMultipassesPresenter instance) {
    // A second call replaces the interactor with whatever the provider returns next.
    injectInteractor(instance, interactorProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.multipasses.formalice.FormaliceMultipassesPresenter.interactor")
  public static void injectInteractor(FormaliceMultipassesPresenter instance,
      FormaliceMultipassesInteractor interactor) {
    // Direct field write; a null interactor would be stored as is, with no check.
    instance.interactor = interactor;
  }
}
