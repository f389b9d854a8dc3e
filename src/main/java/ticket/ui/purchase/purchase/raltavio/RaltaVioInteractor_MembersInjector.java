/*
 * Dagger members injector that sets the userApi field of a RaltaVioInteractor. The value comes
 * either from its provider in injectMembers or from the argument passed to the static
 * injectUserApi.
 */
package ticket.ui.purchase.purchase.raltavio;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ticket.app.api.UserApi;

/**
 * Assigns the userApi field of an existing RaltaVioInteractor.
 */
@DaggerGenerated
public final class RaltaVioInteractor_MembersInjector
  implements MembersInjector<RaltaVioInteractor>
{
  private final Provider<UserApi> userApiProvider;

  public RaltaVioInteractor_MembersInjector(Provider<UserApi> userApiProvider)
  {
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<RaltaVioInteractor> create(Provider<UserApi> userApiProvider)
  {
    return new RaltaVioInteractor_MembersInjector(userApiProvider);
  }

  /**
   * Called by RaltaVioInteractor_Factory.get and by DaggerRaltaVioComponent, which passes a
   * UserApi already checked non-null from AppComponent.
   */
  @InjectedFieldSignature("ticket.ui.purchase.purchase.raltavio.RaltaVioInteractor.userApi")
  public static void injectUserApi(RaltaVioInteractor instance, UserApi userApi)
  {
    instance.userApi = userApi;
  }

  @Override
  public void injectMembers(RaltaVioInteractor instance)
  {
    injectUserApi(instance, this.userApiProvider.get());
  }
}
