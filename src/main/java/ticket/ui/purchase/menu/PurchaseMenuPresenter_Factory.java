/*
 * Produces wired PurchaseMenuPresenter objects: get constructs one through newInstance and then
 * sets its interactor via PurchaseMenuPresenter_MembersInjector, using a value drawn from the
 * stored provider on every call.
 */
package ticket.ui.purchase.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PurchaseMenuPresenter_Factory implements Factory<PurchaseMenuPresenter> {
  private final Provider<PurchaseMenuInteractor> interactorProvider;

  public PurchaseMenuPresenter_Factory(Provider<PurchaseMenuInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PurchaseMenuPresenter get() {
    // The presenter has no constructor arguments, so its interactor arrives only by field
    // injection; calling newInstance alone returns it with that field unset.
    PurchaseMenuPresenter instance = newInstance();
    PurchaseMenuPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static PurchaseMenuPresenter_Factory create(
      Provider<PurchaseMenuInteractor> interactorProvider) {
    return new PurchaseMenuPresenter_Factory(interactorProvider);
  }

  public static PurchaseMenuPresenter newInstance() {
    return new PurchaseMenuPresenter();
  }
}
