/*
 * Fills the two injectable fields of a ChangeActivity, its presenter and its purchase API, from a
 * pair of providers. injectMembers pulls one value from each provider per call and hands them to
 * the static setters, presenter first, which write the fields directly. The static setters can
 * also be called on their own, as the change component does, bypassing the providers.
 */
package ticket.ui.purchase.change;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ticket.app.api.PurchaseApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangeActivity_MembersInjector implements MembersInjector<ChangeActivity> {
  // Queried once per injectMembers call; whether each call yields a new presenter depends on the
  // provider.
  private final Provider<ChangePresenter> presenterProvider;

  private final Provider<PurchaseApi> purchaseApiProvider;

  public ChangeActivity_MembersInjector(Provider<ChangePresenter> presenterProvider,
      Provider<PurchaseApi> purchaseApiProvider) {
    this.presenterProvider = presenterProvider;
    this.purchaseApiProvider = purchaseApiProvider;
  }

  public static MembersInjector<ChangeActivity> create(
      Provider<ChangePresenter> presenterProvider, Provider<PurchaseApi> purchaseApiProvider) {
    return new ChangeActivity_MembersInjector(presenterProvider, purchaseApiProvider);
  }

  @Override
  public void injectMembers(ChangeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPurchaseApi(instance, purchaseApiProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.purchase.change.ChangeActivity.presenter")
  public static void injectPresenter(ChangeActivity instance, ChangePresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("ticket.ui.purchase.change.ChangeActivity.purchaseApi")
  public static void injectPurchaseApi(ChangeActivity instance, PurchaseApi purchaseApi) {
    instance.purchaseApi = purchaseApi;
  }
}
