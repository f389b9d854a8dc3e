/*
 * Sets the interactor field on an existing SplashPresenter. injectMembers takes a value from the
 * provider given to create and passes it to the static injectInteractor. SplashPresenter_Factory
 * and DaggerSplashComponent also call that setter directly with their own interactor.
 */
package ticket.ui.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<SplashInteractor> interactorProvider;

  public SplashPresenter_MembersInjector(Provider<SplashInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<SplashInteractor> interactorProvider) {
    return new SplashPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // Each call asks the provider again, so injecting the same presenter twice can replace its
    // interactor.
    injectInteractor(instance, interactorProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.splash.SplashPresenter.interactor")
  public static void injectInteractor(SplashPresenter instance, SplashInteractor interactor) {
    instance.interactor = interactor;
  }
}
