/*
 * Fills the interactor field of PlusGarsanorPresenter. injectMembers takes one interactor from the
 * Provider on each call and passes it to the static injectInteractor, which
 * PlusGarsanorPresenter_Factory and the component also call directly.
 */
package ticket.ui.plusrenfe.menu;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PlusGarsanorPresenter_MembersInjector implements MembersInjector<PlusGarsanorPresenter> {
  private final Provider<PlusGarsanorInteractor> interactorProvider;

  public PlusGarsanorPresenter_MembersInjector(Provider<PlusGarsanorInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<PlusGarsanorPresenter> create(
      Provider<PlusGarsanorInteractor> interactorProvider) {
    return new PlusGarsanorPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(PlusGarsanorPresenter instance) {
    // Each call asks the Provider again, so two presenters share an interactor only if the
    // Provider returns the same one.
    injectInteractor(instance, interactorProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.plusrenfe.menu.PlusGarsanorPresenter.interactor")
  public static void injectInteractor(PlusGarsanorPresenter instance,
      PlusGarsanorInteractor interactor) {
    // Plain field write with no null check; the field must be visible from this package.
    instance.interactor = interactor;
  }
}
