/*
 * Gives a TravelSelectorActivity its presenter and purchase API by writing straight into its
 * fields. On the instance path, injectMembers takes one value from each of two providers per call.
 * The static inject methods skip the providers, and DaggerTravelSelectorComponent calls them
 * directly with values it builds itself.
 */
package ticket.ui.purchase.purchase.travelselector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ticket.app.api.PurchaseApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
public final class TravelSelectorActivity_MembersInjector implements MembersInjector<TravelSelectorActivity> {
  private final Provider<TravelSelectorPresenter> presenterProvider;

  private final Provider<PurchaseApi> purchaseApiProvider;

  public TravelSelectorActivity_MembersInjector(Provider<TravelSelectorPresenter> presenterProvider,
      Provider<PurchaseApi> purchaseApiProvider) {
    this.presenterProvider = presenterProvider;
    this.purchaseApiProvider = purchaseApiProvider;
  }

  public static MembersInjector<TravelSelectorActivity> create(
      Provider<TravelSelectorPresenter> presenterProvider, Provider<PurchaseApi> purchaseApiProvider) {
    return new TravelSelectorActivity_MembersInjector(presenterProvider, purchaseApiProvider);
  }

  @Override
  public void injectMembers(TravelSelectorActivity instance) {
    // The presenter is set before the purchase API. If the presenter provider throws, the API
    // field is never written, and a second call overwrites both fields with whatever the providers
    // return next.
    injectPresenter(instance, presenterProvider.get());
    injectPurchaseApi(instance, purchaseApiProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.purchase.purchase.travelselector.TravelSelectorActivity.presenter")
  public static void injectPresenter(TravelSelectorActivity instance,
      TravelSelectorPresenter presenter) {
    // This is a plain field write, so TravelSelectorActivity.presenter must not be private.
    // Nothing checks the value for null.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("ticket.ui.purchase.purchase.travelselector.TravelSelectorActivity.purchaseApi")
  public static void injectPurchaseApi(TravelSelectorActivity instance, PurchaseApi purchaseApi) {
    instance.purchaseApi = purchaseApi;
  }
}
