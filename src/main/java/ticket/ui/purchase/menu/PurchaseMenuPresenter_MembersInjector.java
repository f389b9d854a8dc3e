/*
 * Fills the interactor field of an already constructed PurchaseMenuPresenter. injectMembers draws
 * one interactor from the provider per call and forwards it to the static injectInteractor.
 * PurchaseMenuPresenter_Factory and the menu component call that static setter directly, so
 * changes to how the field is set belong there.
 */
package ticket.ui.purchase.menu;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PurchaseMenuPresenter_MembersInjector implements MembersInjector<PurchaseMenuPresenter> {
  private final Provider<PurchaseMenuInteractor> interactorProvider;

  public PurchaseMenuPresenter_MembersInjector(
      Provider<PurchaseMenuInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<PurchaseMenuPresenter> create(
      Provider<PurchaseMenuInteractor> interactorProvider) {
    return new PurchaseMenuPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(PurchaseMenuPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  // The annotation names the exact field written, tying this setter to
  // PurchaseMenuPresenter.interactor.
  @InjectedFieldSignature("ticket.ui.purchase.menu.PurchaseMenuPresenter.interactor")
  public static void injectInteractor(PurchaseMenuPresenter instance,
      PurchaseMenuInteractor interactor) {
    instance.interactor = interactor;
  }
}
