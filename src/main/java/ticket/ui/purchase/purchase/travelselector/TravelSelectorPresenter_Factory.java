/*
 * Builds TravelSelectorPresenter objects for injection. Each get() calls the no-argument
 * constructor, then sets the presenter's interactor from the provider, so every presenter it
 * returns already has an interactor.
 */
package ticket.ui.purchase.purchase.travelselector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
public final class TravelSelectorPresenter_Factory implements Factory<TravelSelectorPresenter> {
  private final Provider<TravelSelectorInteractor> interactorProvider;

  public TravelSelectorPresenter_Factory(Provider<TravelSelectorInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TravelSelectorPresenter get() {
    TravelSelectorPresenter instance = newInstance();
    // The interactor is assigned after construction, so the presenter's constructor runs while
    // that field is still unset.
    TravelSelectorPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static TravelSelectorPresenter_Factory create(
      Provider<TravelSelectorInteractor> interactorProvider) {
    return new TravelSelectorPresenter_Factory(interactorProvider);
  }

  // Returns a presenter with no interactor. DaggerTravelSelectorComponent uses this and then
  // injects the interactor in a separate step.
  public static TravelSelectorPresenter newInstance() {
    return new TravelSelectorPresenter();
  }
}
