/*
 * Produces CheckPointsPresenter objects with their interactor field set. get() builds a bare
 * presenter with newInstance(), then asks the stored Provider for an interactor and assigns it
 * through CheckPointsPresenter_MembersInjector.
 */
package ticket.ui.plusrenfe.checkpoints;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckPointsPresenter_Factory implements Factory<CheckPointsPresenter> {
  private final Provider<CheckPointsInteractor> interactorProvider;

  public CheckPointsPresenter_Factory(Provider<CheckPointsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CheckPointsPresenter get() {
    // Construction has to come before injection because the field can only be written on an
    // existing object; a caller using newInstance() alone gets a presenter whose interactor is
    // still null.
    CheckPointsPresenter instance = newInstance();
    CheckPointsPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static CheckPointsPresenter_Factory create(
      Provider<CheckPointsInteractor> interactorProvider) {
    return new CheckPointsPresenter_Factory(interactorProvider);
  }

  public static CheckPointsPresenter newInstance() {
    return new CheckPointsPresenter();
  }
}
