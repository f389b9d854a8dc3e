/*
 * Dagger members injector for RaltaVioActivity. create wraps two providers, and injectMembers
 * takes one value from each and hands it to the static field setters. DaggerRaltaVioComponent
 * calls those same setters directly, passing values it builds itself.
 */
package ticket.ui.purchase.purchase.raltavio;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ticket.app.api.PurchaseApi;

/**
 * Fills the presenter and purchaseApi fields of a RaltaVioActivity that already exists. Each
 * value is taken from its provider at the moment of injection.
 */
@DaggerGenerated
public final class RaltaVioActivity_MembersInjector
  implements MembersInjector<RaltaVioActivity>
{
  private final Provider<RaltaVioPresenter> presenterProvider;
  private final Provider<PurchaseApi> purchaseApiProvider;

  public RaltaVioActivity_MembersInjector(Provider<RaltaVioPresenter> presenterProvider, Provider<PurchaseApi> purchaseApiProvider)
  {
    this.presenterProvider = presenterProvider;
    this.purchaseApiProvider = purchaseApiProvider;
  }

  public static MembersInjector<RaltaVioActivity> create(Provider<RaltaVioPresenter> presenterProvider, Provider<PurchaseApi> purchaseApiProvider)
  {
    return new RaltaVioActivity_MembersInjector(presenterProvider, purchaseApiProvider);
  }

  /**
   * Static, so a component can set the field without building an injector; the value is stored
   * exactly as given.
   */
  @InjectedFieldSignature("ticket.ui.purchase.purchase.raltavio.RaltaVioActivity.presenter")
  public static void injectPresenter(RaltaVioActivity instance, RaltaVioPresenter presenter)
  {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("ticket.ui.purchase.purchase.raltavio.RaltaVioActivity.purchaseApi")
  public static void injectPurchaseApi(RaltaVioActivity instance, PurchaseApi purchaseApi)
  {
    instance.purchaseApi = purchaseApi;
  }

  @Override
  public void injectMembers(RaltaVioActivity instance)
  {
    // The presenter is set before purchaseApi. Whether each get() returns a new or a shared
    // instance depends on how the provider is scoped.
    injectPresenter(instance, this.presenterProvider.get());
    injectPurchaseApi(instance, this.purchaseApiProvider.get());
  }
}
