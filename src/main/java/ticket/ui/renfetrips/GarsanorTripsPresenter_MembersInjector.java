/*
 * Fills the interactor of a GarsanorTripsPresenter that already exists. It asks its provider for
 * an interactor and passes it to the base presenter's injector.
 */
package ticket.ui.renfetrips;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ticket.ui.base.BasePresenter_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
public final class GarsanorTripsPresenter_MembersInjector implements MembersInjector<GarsanorTripsPresenter> {
  private final Provider<GarsanorTripsInteractor> interactorProvider;

  public GarsanorTripsPresenter_MembersInjector(Provider<GarsanorTripsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<GarsanorTripsPresenter> create(
      Provider<GarsanorTripsInteractor> interactorProvider) {
    return new GarsanorTripsPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(GarsanorTripsPresenter instance) {
    // Each call pulls a new value from the provider, so repeated injection replaces the
    // presenter's interactor.
    BasePresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
  }
}
