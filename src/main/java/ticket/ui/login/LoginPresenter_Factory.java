/*
 * Builds LoginPresenter objects: newInstance constructs one with no arguments, then get sets its
 * interactor through LoginPresenter_MembersInjector with a LoginInteractor pulled from the
 * provider on each call.
 */
package ticket.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginInteractor> interactorProvider;

  public LoginPresenter_Factory(Provider<LoginInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = newInstance();
    // Must come after construction, because a presenter from newInstance alone has no interactor.
    LoginPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(Provider<LoginInteractor> interactorProvider) {
    return new LoginPresenter_Factory(interactorProvider);
  }

  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
