/*
 * Builds LoginInteractor objects: newInstance constructs one with no arguments, then get sets its
 * userApi field through LoginInteractor_MembersInjector, pulling a UserApi from the provider on
 * each call.
 */
package ticket.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ticket.app.api.UserApi;

@DaggerGenerated
public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  private final Provider<UserApi> userApiProvider;

  public LoginInteractor_Factory(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public LoginInteractor get() {
    // An interactor from newInstance alone has no userApi; get is the path here that fills it.
    LoginInteractor instance = newInstance();
    LoginInteractor_MembersInjector.injectUserApi(instance, userApiProvider.get());
    return instance;
  }

  public static LoginInteractor_Factory create(Provider<UserApi> userApiProvider) {
    return new LoginInteractor_Factory(userApiProvider);
  }

  public static LoginInteractor newInstance() {
    return new LoginInteractor();
  }
}
