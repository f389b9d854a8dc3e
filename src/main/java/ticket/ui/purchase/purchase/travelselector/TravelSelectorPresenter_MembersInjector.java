/*
 * Fills the interactor field of a TravelSelectorPresenter that already exists. injectMembers pulls
 * the value from its provider. The static injectInteractor is also called by
 * TravelSelectorPresenter_Factory and DaggerTravelSelectorComponent, which pass in interactors
 * they obtain themselves.
 */
package ticket.ui.purchase.purchase.travelselector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
public final class TravelSelectorPresenter_MembersInjector implements MembersInjector<TravelSelectorPresenter> {
  private final Provider<TravelSelectorInteractor> interactorProvider;

  public TravelSelectorPresenter_MembersInjector(
      Provider<TravelSelectorInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<TravelSelectorPresenter> create(
      Provider<TravelSelectorInteractor> interactorProvider) {
    return new TravelSelectorPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(TravelSelectorPresenter instance) {
    // Each call asks the provider again, so injecting the same presenter twice replaces its
    // interactor.
    injectInteractor(instance, interactorProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.purchase.purchase.travelselector.TravelSelectorPresenter.interactor")
  public static void injectInteractor(TravelSelectorPresenter instance,
      TravelSelectorInteractor interactor) {
    // This is a direct field write with no null check, so a null argument leaves the field null.
    // The field must not be private.
    instance.interactor = interactor;
  }
}
