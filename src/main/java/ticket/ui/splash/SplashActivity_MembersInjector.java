/*
 * Fills the presenter, user API and purchase API fields of a SplashActivity. injectMembers asks
 * each of the three providers for a value on every call, in presenter, user API, purchase API
 * order, and hands each value to a static setter. DaggerSplashComponent calls those setters
 * directly with values it already holds, without building an instance of this class.
 */
package ticket.ui.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ticket.app.api.PurchaseApi;
import ticket.app.api.UserApi;

@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<PurchaseApi> purchaseApiProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider,
      Provider<UserApi> userApiProvider, Provider<PurchaseApi> purchaseApiProvider) {
    this.presenterProvider = presenterProvider;
    this.userApiProvider = userApiProvider;
    this.purchaseApiProvider = purchaseApiProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> presenterProvider, Provider<UserApi> userApiProvider,
      Provider<PurchaseApi> purchaseApiProvider) {
    return new SplashActivity_MembersInjector(presenterProvider, userApiProvider, purchaseApiProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Providers are queried again on each call, so whether a second injection gives the same or
    // new objects depends only on the providers passed to create.
    injectPresenter(instance, presenterProvider.get());
    injectUserApi(instance, userApiProvider.get());
    injectPurchaseApi(instance, purchaseApiProvider.get());
  }

  /**
   * The setter writes the field directly, so SplashActivity.presenter cannot be private; the
   * annotation names the field this method fills.
   */
  @InjectedFieldSignature("ticket.ui.splash.SplashActivity.presenter")
  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("ticket.ui.splash.SplashActivity.userApi")
  public static void injectUserApi(SplashActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  @InjectedFieldSignature("ticket.ui.splash.SplashActivity.purchaseApi")
  public static void injectPurchaseApi(SplashActivity instance, PurchaseApi purchaseApi) {
    instance.purchaseApi = purchaseApi;
  }
}
