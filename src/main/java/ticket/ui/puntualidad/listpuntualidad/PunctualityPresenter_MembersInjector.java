/*
 * Fills the interactor field of PunctualityPresenter. injectMembers takes one interactor from the
 * Provider on each call and passes it to the static injectInteractor, which
 * PunctualityPresenter_Factory and the component also call directly.
 */
package ticket.ui.puntualidad.listpuntualidad;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PunctualityPresenter_MembersInjector implements MembersInjector<PunctualityPresenter> {
  private final Provider<PunctualityInteractor> interactorProvider;

  public PunctualityPresenter_MembersInjector(Provider<PunctualityInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<PunctualityPresenter> create(
      Provider<PunctualityInteractor> interactorProvider) {
    return new PunctualityPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(PunctualityPresenter instance) {
    // Each call asks the Provider again, so presenters share an interactor only if the Provider
    // returns the same one.
    injectInteractor(instance, interactorProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.puntualidad.listpuntualidad.PunctualityPresenter.interactor")
  public static void injectInteractor(PunctualityPresenter instance,
      PunctualityInteractor interactor) {
    // Plain field write with no null check; the field must be visible from this package.
    instance.interactor = interactor;
  }
}
