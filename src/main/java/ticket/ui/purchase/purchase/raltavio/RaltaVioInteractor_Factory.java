/*
 * Dagger factory for RaltaVioInteractor. get builds the object with its no-argument constructor
 * and then sets userApi through the members injector, so the interactor is complete only once get
 * returns.
 */
package ticket.ui.purchase.purchase.raltavio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ticket.app.api.UserApi;

@DaggerGenerated
public final class RaltaVioInteractor_Factory
  implements Factory<RaltaVioInteractor>
{
  private final Provider<UserApi> userApiProvider;

  public RaltaVioInteractor_Factory(Provider<UserApi> userApiProvider)
  {
    this.userApiProvider = userApiProvider;
  }

  public static RaltaVioInteractor_Factory create(Provider<UserApi> userApiProvider)
  {
    return new RaltaVioInteractor_Factory(userApiProvider);
  }

  /**
   * Returns an interactor whose userApi is still unset; callers inject it afterwards, as get and
   * DaggerRaltaVioComponent do.
   */
  public static RaltaVioInteractor newInstance()
  {
    return new RaltaVioInteractor();
  }

  @Override
  public RaltaVioInteractor get()
  {
    RaltaVioInteractor instance = newInstance();
    RaltaVioInteractor_MembersInjector.injectUserApi(instance, this.userApiProvider.get());
    return instance;
  }
}
