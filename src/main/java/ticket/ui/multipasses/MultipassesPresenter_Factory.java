/*
 * Builds MultipassesPresenter objects. get() creates one with its no-argument constructor, then
 * sets its interactor from the provider through MultipassesPresenter_MembersInjector.
 */
package ticket.ui.multipasses;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MultipassesPresenter_Factory implements Factory<MultipassesPresenter> {
  private final Provider<MultipassesInteractor> interactorProvider;

  public MultipassesPresenter_Factory(Provider<MultipassesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MultipassesPresenter get() {
    MultipassesPresenter instance = newInstance();
    // The interactor is set after construction, so the presenter's constructor cannot use it.
    MultipassesPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static MultipassesPresenter_Factory create(
      Provider<MultipassesInteractor> interactorProvider) {
    return new MultipassesPresenter_Factory(interactorProvider);
  }

  /**
   * Returns a presenter whose interactor is not yet set, so callers must inject it themselves.
   */
  public static MultipassesPresenter newInstance() {
    return new MultipassesPresenter();
  }
}
