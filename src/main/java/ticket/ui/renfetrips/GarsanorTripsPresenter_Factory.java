/*
 * Builds GarsanorTripsPresenter objects for injection. Each get() constructs the presenter, then
 * sets its interactor from the provider, so every presenter it returns already has an interactor.
 */
package ticket.ui.renfetrips;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ticket.ui.base.BasePresenter_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
public final class GarsanorTripsPresenter_Factory implements Factory<GarsanorTripsPresenter> {
  private final Provider<GarsanorTripsInteractor> interactorProvider;

  public GarsanorTripsPresenter_Factory(Provider<GarsanorTripsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GarsanorTripsPresenter get() {
    GarsanorTripsPresenter instance = newInstance();
    // The interactor is set through the base presenter's injector, the same call
    // GarsanorTripsPresenter_MembersInjector makes, so both paths write it the same way.
    BasePresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static GarsanorTripsPresenter_Factory create(
      Provider<GarsanorTripsInteractor> interactorProvider) {
    return new GarsanorTripsPresenter_Factory(interactorProvider);
  }

  // Returns a presenter whose interactor is not yet set. Callers must inject it separately.
  public static GarsanorTripsPresenter newInstance() {
    return new GarsanorTripsPresenter();
  }
}
