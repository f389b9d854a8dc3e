/*
 * Dagger members injector that fills the presenter and purchaseApi fields of an existing
 * AncillaryActivity. injectMembers takes one value from each provider, presenter first, and
 * assigns each through its static inject method. Those methods write the fields directly from this
 * package, so the fields cannot be private. The constructor and create do nothing more than keep
 * the two providers.
 */
package ticket.ui.ancillary;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ticket.app.api.PurchaseApi;

@DaggerGenerated
public final class AncillaryActivity_MembersInjector implements MembersInjector<AncillaryActivity> {
  private final Provider<AncillaryPresenter> presenterProvider;

  private final Provider<PurchaseApi> purchaseApiProvider;

  public AncillaryActivity_MembersInjector(Provider<AncillaryPresenter> presenterProvider,
      Provider<PurchaseApi> purchaseApiProvider) {
    this.presenterProvider = presenterProvider;
    this.purchaseApiProvider = purchaseApiProvider;
  }

  public static MembersInjector<AncillaryActivity> create(
      Provider<AncillaryPresenter> presenterProvider, Provider<PurchaseApi> purchaseApiProvider) {
    return new AncillaryActivity_MembersInjector(presenterProvider, purchaseApiProvider);
  }

  @Override
  public void injectMembers(AncillaryActivity instance) {
    // Each call takes a new get() from each provider, so whether the activity shares its presenter
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectPurchaseApi(instance, purchaseApiProvider.get());
  }

  /**
   * The annotation records, as a fully qualified name, the field this method writes.
   */
  @InjectedFieldSignature("ticket.ui.ancillary.AncillaryActivity.presenter")
  public static void injectPresenter(AncillaryActivity instance, AncillaryPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("ticket.ui.ancillary.AncillaryActivity.purchaseApi")
  public static void injectPurchaseApi(AncillaryActivity instance, PurchaseApi purchaseApi) {
    instance.purchaseApi = purchaseApi;
  }
}
