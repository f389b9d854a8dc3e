/*
 * Sets the presenter field of a PurchaseMenuActivity. injectMembers takes one presenter from the
 * provider per call and hands it to the static injectPresenter, which assigns the field directly.
 * The menu component calls that static setter itself with a presenter it builds, skipping the
 * provider.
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
public final class PurchaseMenuActivity_MembersInjector implements MembersInjector<PurchaseMenuActivity> {
  // Queried anew on each injectMembers call.
  private final Provider<PurchaseMenuPresenter> presenterProvider;

  public PurchaseMenuActivity_MembersInjector(Provider<PurchaseMenuPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PurchaseMenuActivity> create(
      Provider<PurchaseMenuPresenter> presenterProvider) {
    return new PurchaseMenuActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PurchaseMenuActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.purchase.menu.PurchaseMenuActivity.presenter")
  public static void injectPresenter(PurchaseMenuActivity instance,
      PurchaseMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
