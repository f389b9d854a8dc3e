/*
 * Builds PunctualityPresenter objects for Dagger. get() makes a presenter with the no-argument
 * constructor, then fills its interactor field through PunctualityPresenter_MembersInjector with
 * one value from the interactor Provider.
 */
package ticket.ui.puntualidad.listpuntualidad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PunctualityPresenter_Factory implements Factory<PunctualityPresenter> {
  private final Provider<PunctualityInteractor> interactorProvider;

  public PunctualityPresenter_Factory(Provider<PunctualityInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PunctualityPresenter get() {
    PunctualityPresenter instance = newInstance();
    // Field injection can only follow construction; without this step the presenter would get no
    // interactor from this factory.
    PunctualityPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static PunctualityPresenter_Factory create(
      Provider<PunctualityInteractor> interactorProvider) {
    return new PunctualityPresenter_Factory(interactorProvider);
  }

  public static PunctualityPresenter newInstance() {
    return new PunctualityPresenter();
  }
}
