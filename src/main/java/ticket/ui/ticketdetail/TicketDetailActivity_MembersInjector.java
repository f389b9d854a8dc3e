/*
 * Fills the presenter, user API and purchase API fields of a TicketDetailActivity. injectMembers
 * asks each provider for a value on every call, always in presenter, user API, purchase API order,
 * and passes each value to a static setter. Code that already holds the values can call those
 * setters directly without building this object.
 */
package ticket.ui.ticketdetail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ticket.app.api.PurchaseApi;
import ticket.app.api.UserApi;

@DaggerGenerated
public final class TicketDetailActivity_MembersInjector implements MembersInjector<TicketDetailActivity> {
  private final Provider<TicketDetailPresenter> presenterProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<PurchaseApi> purchaseApiProvider;

  public TicketDetailActivity_MembersInjector(Provider<TicketDetailPresenter> presenterProvider,
      Provider<UserApi> userApiProvider, Provider<PurchaseApi> purchaseApiProvider) {
    this.presenterProvider = presenterProvider;
    this.userApiProvider = userApiProvider;
    this.purchaseApiProvider = purchaseApiProvider;
  }

  /**
   * The three providers are stored as given and are not queried until injectMembers runs, so
   * building the injector gets no values.
   */
  public static MembersInjector<TicketDetailActivity> create(
      Provider<TicketDetailPresenter> presenterProvider, Provider<UserApi> userApiProvider,
      Provider<PurchaseApi> purchaseApiProvider) {
    return new TicketDetailActivity_MembersInjector(presenterProvider, userApiProvider, purchaseApiProvider);
  }

  @Override
  public void injectMembers(TicketDetailActivity instance) {
    // A second injection asks every provider again, so the activity may get new objects depending
    // on how each provider was built.
    injectPresenter(instance, presenterProvider.get());
    injectUserApi(instance, userApiProvider.get());
    injectPurchaseApi(instance, purchaseApiProvider.get());
  }

  /**
   * The setter assigns the field directly, so TicketDetailActivity.presenter cannot be private;
   * the annotation names the field this setter fills.
   */
  @InjectedFieldSignature("ticket.ui.ticketdetail.TicketDetailActivity.presenter")
  public static void injectPresenter(TicketDetailActivity instance,
      TicketDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("ticket.ui.ticketdetail.TicketDetailActivity.userApi")
  public static void injectUserApi(TicketDetailActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  @InjectedFieldSignature("ticket.ui.ticketdetail.TicketDetailActivity.purchaseApi")
  public static void injectPurchaseApi(TicketDetailActivity instance, PurchaseApi purchaseApi) {
    instance.purchaseApi = purchaseApi;
  }
}
