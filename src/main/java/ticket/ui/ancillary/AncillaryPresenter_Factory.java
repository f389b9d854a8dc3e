/*
 * Dagger factory for AncillaryPresenter. get builds the presenter with its no-argument
 * constructor, then sets its interactor field through AncillaryPresenter_MembersInjector. Each
 * call therefore yields a new presenter wired with a value from the interactor provider.
 */
package ticket.ui.ancillary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AncillaryPresenter_Factory implements Factory<AncillaryPresenter> {
  private final Provider<AncillaryInteractor> interactorProvider;

  public AncillaryPresenter_Factory(Provider<AncillaryInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AncillaryPresenter get() {
    AncillaryPresenter instance = newInstance();
    // Injection runs after construction, so interactor is still unset while the presenter's
    // constructor runs.
    AncillaryPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static AncillaryPresenter_Factory create(
      Provider<AncillaryInteractor> interactorProvider) {
    return new AncillaryPresenter_Factory(interactorProvider);
  }

  public static AncillaryPresenter newInstance() {
    return new AncillaryPresenter();
  }
}
