/*
 * Supplies SignupPresenter objects by calling the no-argument constructor and then setting the
 * interactor field from the held provider.
 */
package ticket.ui.signup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignupPresenter_Factory implements Factory<SignupPresenter> {
  private final Provider<SignupInteractor> interactorProvider;

  public SignupPresenter_Factory(Provider<SignupInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SignupPresenter get() {
    // Each get creates a new presenter and asks the provider for an interactor again.
    SignupPresenter instance = newInstance();
    SignupPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static SignupPresenter_Factory create(Provider<SignupInteractor> interactorProvider) {
    return new SignupPresenter_Factory(interactorProvider);
  }

  // The returned presenter has no interactor yet.
  public static SignupPresenter newInstance() {
    return new SignupPresenter();
  }
}
