/*
 * Creates ConfirmCancelationPresenter objects with their interactor field filled from the provider
 * passed to the constructor.
 */
package ticket.ui.purchase.cancel.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmCancelationPresenter_Factory implements Factory<ConfirmCancelationPresenter> {
  private final Provider<ConfirmCancelationInteractor> interactorProvider;

  public ConfirmCancelationPresenter_Factory(
      Provider<ConfirmCancelationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ConfirmCancelationPresenter get() {
    ConfirmCancelationPresenter instance = newInstance();
    // Because the field is injected after construction, the presenter constructor cannot rely on
    // the interactor. The provider is queried once per get(), so presenters share an interactor
    // only if the provider returns the same one.
    ConfirmCancelationPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static ConfirmCancelationPresenter_Factory create(
      Provider<ConfirmCancelationInteractor> interactorProvider) {
    return new ConfirmCancelationPresenter_Factory(interactorProvider);
  }

  public static ConfirmCancelationPresenter newInstance() {
    return new ConfirmCancelationPresenter();
  }
}
