/*
 * Sets the interactor field of a MultipassesPresenter, either through injectMembers, which pulls
 * from the stored Provider, or through the static injectInteractor with a given object.
 * MultipassesPresenter_Factory uses the static path after building the presenter.
 */
package ticket.ui.multipasses;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MultipassesPresenter_MembersInjector implements MembersInjector<MultipassesPresenter> {
  private final Provider<MultipassesInteractor> interactorProvider;

  public MultipassesPresenter_MembersInjector(
      Provider<MultipassesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<MultipassesPresenter> create(
      Provider<MultipassesInteractor> interactorProvider) {
    return new MultipassesPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(MultipassesPresenter instance) {
    // A fresh get() on every call, so repeated injection may replace the interactor with a
    // different one.
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * Plain field assignment: no null check, and any earlier value is overwritten.
   */
  @InjectedFieldSignature("ticket.ui.multipasses.MultipassesPresenter.interactor")
  public static void injectInteractor(MultipassesPresenter instance,
      MultipassesInteractor interactor) {
    instance.interactor = interactor;
  }
}
