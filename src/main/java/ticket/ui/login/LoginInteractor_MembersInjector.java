/*
 * Sets the userApi field of a LoginInteractor in one of two ways: injectMembers asks the stored
 * Provider for a UserApi, while the static injectUserApi assigns one directly and is what
 * LoginInteractor_Factory calls after construction.
 */
package ticket.ui.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ticket.app.api.UserApi;

@DaggerGenerated
public final class LoginInteractor_MembersInjector implements MembersInjector<LoginInteractor> {
  private final Provider<UserApi> userApiProvider;

  public LoginInteractor_MembersInjector(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<LoginInteractor> create(Provider<UserApi> userApiProvider) {
    return new LoginInteractor_MembersInjector(userApiProvider);
  }

  @Override
  public void injectMembers(LoginInteractor instance) {
    // A UserApi is fetched anew from the provider on every call.
    injectUserApi(instance, userApiProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.login.LoginInteractor.userApi")
  public static void injectUserApi(LoginInteractor instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
