/*
 * Sets the interactor field on an existing TrainSelectorPresenter. injectMembers pulls one from
 * the provider supplied at construction or through create(). The static injectInteractor assigns a
 * given interactor directly, which is how DaggerTrainSelectorComponent wires its presenters.
 */
package ticket.ui.purchase.purchase.trainselector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class TrainSelectorPresenter_MembersInjector implements MembersInjector<TrainSelectorPresenter> {
  private final Provider<TrainSelectorInteractor> interactorProvider;

  public TrainSelectorPresenter_MembersInjector(
      Provider<TrainSelectorInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<TrainSelectorPresenter> create(
      Provider<TrainSelectorInteractor> interactorProvider) {
    return new TrainSelectorPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(TrainSelectorPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.purchase.purchase.trainselector.TrainSelectorPresenter.interactor")
  public static void injectInteractor(TrainSelectorPresenter instance,
      TrainSelectorInteractor interactor) {
    // A plain field write with no null check, so passing null leaves the presenter without an
    // interactor.
    instance.interactor = interactor;
  }
}
