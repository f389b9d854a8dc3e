/*
 * Sets the userApi field on a SignupInteractor that already exists, taking the value from a
 * provider in injectMembers or as an argument in the static setter that the factory and the
 * component call.
 */
package ticket.ui.signup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ticket.app.api.UserApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignupInteractor_MembersInjector implements MembersInjector<SignupInteractor> {
  private final Provider<UserApi> userApiProvider;

  public SignupInteractor_MembersInjector(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<SignupInteractor> create(Provider<UserApi> userApiProvider) {
    return new SignupInteractor_MembersInjector(userApiProvider);
  }

  @Override
  public void injectMembers(SignupInteractor instance) {
    injectUserApi(instance, userApiProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.signup.SignupInteractor.userApi")
  public static void injectUserApi(SignupInteractor instance, UserApi userApi) {
    // A direct field write, so the field must be reachable from this package; a null userApi is
    // stored as given.
    instance.userApi = userApi;
  }
}
