/*
 * Sets the interactor field of an existing SignupPresenter, from a provider in injectMembers or
 * from an explicit value through the static setter that both the factory and the component call.
 */
package ticket.ui.signup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignupPresenter_MembersInjector implements MembersInjector<SignupPresenter> {
  private final Provider<SignupInteractor> interactorProvider;

  public SignupPresenter_MembersInjector(Provider<SignupInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<SignupPresenter> create(
      Provider<SignupInteractor> interactorProvider) {
    return new SignupPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(SignupPresenter instance) {
    // The provider is queried on every call, so injecting twice may replace the interactor with a
    // different one.
    injectInteractor(instance, interactorProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.signup.SignupPresenter.interactor")
  public static void injectInteractor(SignupPresenter instance, SignupInteractor interactor) {
    instance.interactor = interactor;
  }
}
