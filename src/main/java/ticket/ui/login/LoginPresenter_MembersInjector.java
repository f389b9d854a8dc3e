/*
 * Sets the interactor field of a LoginPresenter, either from the stored Provider in injectMembers
 * or directly through the static injectInteractor, which LoginPresenter_Factory calls right after
 * constructing the presenter.
 */
package ticket.ui.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<LoginInteractor> interactorProvider;

  public LoginPresenter_MembersInjector(Provider<LoginInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<LoginInteractor> interactorProvider) {
    return new LoginPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.login.LoginPresenter.interactor")
  public static void injectInteractor(LoginPresenter instance, LoginInteractor interactor) {
    instance.interactor = interactor;
  }
}
