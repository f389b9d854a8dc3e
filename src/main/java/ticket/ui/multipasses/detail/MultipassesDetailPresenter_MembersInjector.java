/*
 * Sets the interactor field of a MultipassesDetailPresenter, either through injectMembers with the
 * stored Provider or through the static injectInteractor. MultipassesDetailPresenter_Factory calls
 * the static method right after creating a presenter.
 */
package ticket.ui.multipasses.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MultipassesDetailPresenter_MembersInjector implements MembersInjector<MultipassesDetailPresenter> {
  private final Provider<MultipassesDetailInteractor> interactorProvider;

  public MultipassesDetailPresenter_MembersInjector(
      Provider<MultipassesDetailInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<MultipassesDetailPresenter> create(
      Provider<MultipassesDetailInteractor> interactorProvider) {
    return new MultipassesDetailPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(MultipassesDetailPresenter instance) {
    // Each call fetches a new value from the provider, so injecting twice may swap the interactor.
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * Assigns the field as given: a null interactor is stored unchanged and any previous one is
   * replaced.
   */
  @InjectedFieldSignature("ticket.ui.multipasses.detail.MultipassesDetailPresenter.interactor")
  public static void injectInteractor(MultipassesDetailPresenter instance,
      MultipassesDetailInteractor interactor) {
    instance.interactor = interactor;
  }
}
