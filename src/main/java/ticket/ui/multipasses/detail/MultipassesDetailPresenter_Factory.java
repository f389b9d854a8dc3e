/*
 * Creates MultipassesDetailPresenter objects. get() calls the no-argument constructor, then
 * fetches an interactor from the provider and sets it through
 * MultipassesDetailPresenter_MembersInjector.
 */
package ticket.ui.multipasses.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MultipassesDetailPresenter_Factory implements Factory<MultipassesDetailPresenter> {
  private final Provider<MultipassesDetailInteractor> interactorProvider;

  public MultipassesDetailPresenter_Factory(
      Provider<MultipassesDetailInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MultipassesDetailPresenter get() {
    MultipassesDetailPresenter instance = newInstance();
    // The interactor is injected after construction, so it is unavailable inside the presenter's
    // constructor.
    MultipassesDetailPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static MultipassesDetailPresenter_Factory create(
      Provider<MultipassesDetailInteractor> interactorProvider) {
    return new MultipassesDetailPresenter_Factory(interactorProvider);
  }

  /**
   * The result has no interactor yet, and any caller using this directly must set one before the
   * presenter needs it.
   */
  public static MultipassesDetailPresenter newInstance() {
    return new MultipassesDetailPresenter();
  }
}
