/*
 * Builds a SplashPresenter with the no-argument constructor, then sets its interactor through
 * SplashPresenter_MembersInjector using the stored provider.
 */
package ticket.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashInteractor> interactorProvider;

  public SplashPresenter_Factory(Provider<SplashInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SplashPresenter get() {
    // newInstance only constructs the presenter, so code that calls it alone must inject the
    // interactor itself, as DaggerSplashComponent does.
    SplashPresenter instance = newInstance();
    SplashPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static SplashPresenter_Factory create(Provider<SplashInteractor> interactorProvider) {
    return new SplashPresenter_Factory(interactorProvider);
  }

  public static SplashPresenter newInstance() {
    return new SplashPresenter();
  }
}
