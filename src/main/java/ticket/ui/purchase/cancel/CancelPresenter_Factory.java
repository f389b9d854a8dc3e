/*
 * Builds CancelPresenter objects and sets each one's interactor field from the provider given at
 * construction.
 */
package ticket.ui.purchase.cancel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancelPresenter_Factory implements Factory<CancelPresenter> {
  private final Provider<CancelInteractor> interactorProvider;

  public CancelPresenter_Factory(Provider<CancelInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CancelPresenter get() {
    CancelPresenter instance = newInstance();
    // Injection runs after the no-argument constructor, so the interactor is still null while the
    // constructor runs. Each get() asks the provider once.
    CancelPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static CancelPresenter_Factory create(Provider<CancelInteractor> interactorProvider) {
    return new CancelPresenter_Factory(interactorProvider);
  }

  public static CancelPresenter newInstance() {
    return new CancelPresenter();
  }
}
