/*
 * Supplies SignupInteractor objects by calling the no-argument constructor and then setting the
 * userApi field from the held provider.
 */
package ticket.ui.signup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ticket.app.api.UserApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignupInteractor_Factory implements Factory<SignupInteractor> {
  private final Provider<UserApi> userApiProvider;

  public SignupInteractor_Factory(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public SignupInteractor get() {
    // A new interactor is built on each call, and the provider is asked for a UserApi each time as
    // well.
    SignupInteractor instance = newInstance();
    SignupInteractor_MembersInjector.injectUserApi(instance, userApiProvider.get());
    return instance;
  }

  public static SignupInteractor_Factory create(Provider<UserApi> userApiProvider) {
    return new SignupInteractor_Factory(userApiProvider);
  }

  // Returns an interactor with userApi still unset; callers such as get must inject it themselves.
  public static SignupInteractor newInstance() {
    return new SignupInteractor();
  }
}
