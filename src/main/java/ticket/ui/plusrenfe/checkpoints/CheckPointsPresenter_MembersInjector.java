/*
 * Sets the interactor field on an existing CheckPointsPresenter. injectMembers fetches an
 * interactor from the stored Provider on each call and hands it to the static injectInteractor,
 * the same method CheckPointsPresenter_Factory.get() calls after construction.
 */
package ticket.ui.plusrenfe.checkpoints;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckPointsPresenter_MembersInjector implements MembersInjector<CheckPointsPresenter> {
  private final Provider<CheckPointsInteractor> interactorProvider;

  public CheckPointsPresenter_MembersInjector(Provider<CheckPointsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<CheckPointsPresenter> create(
      Provider<CheckPointsInteractor> interactorProvider) {
    return new CheckPointsPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(CheckPointsPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  // A plain field assignment replaces any interactor already set, so injecting a presenter twice
  // leaves it holding the second one.
  @InjectedFieldSignature("ticket.ui.plusrenfe.checkpoints.CheckPointsPresenter.interactor")
  public static void injectInteractor(CheckPointsPresenter instance,
      CheckPointsInteractor interactor) {
    instance.interactor = interactor;
  }
}
