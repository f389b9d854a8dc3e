/*
 * Fills the userApi and interactor fields of an existing SignupActivity, either from two providers
 * through injectMembers or from explicit values through the static setters.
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
public final class SignupActivity_MembersInjector implements MembersInjector<SignupActivity> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<SignupInteractor> interactorProvider;

  public SignupActivity_MembersInjector(Provider<UserApi> userApiProvider,
      Provider<SignupInteractor> interactorProvider) {
    this.userApiProvider = userApiProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<SignupActivity> create(Provider<UserApi> userApiProvider,
      Provider<SignupInteractor> interactorProvider) {
    return new SignupActivity_MembersInjector(userApiProvider, interactorProvider);
  }

  @Override
  public void injectMembers(SignupActivity instance) {
    // Each call pulls a value from both providers again, with userApi set before interactor;
    // whether repeated calls get the same instances depends on the providers.
    injectUserApi(instance, userApiProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.signup.SignupActivity.userApi")
  public static void injectUserApi(SignupActivity instance, UserApi userApi) {
    // Assigns the field directly, so SignupActivity must keep it visible to this package.
    instance.userApi = userApi;
  }

  @InjectedFieldSignature("ticket.ui.signup.SignupActivity.interactor")
  public static void injectInteractor(SignupActivity instance, SignupInteractor interactor) {
    instance.interactor = interactor;
  }
}
