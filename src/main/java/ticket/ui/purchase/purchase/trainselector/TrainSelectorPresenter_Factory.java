/*
 * Supplies TrainSelectorPresenter objects: get() builds one with the no-argument constructor and
 * sets its interactor from the provider, while newInstance() returns one with the interactor still
 * unset.
 */
package ticket.ui.purchase.purchase.trainselector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TrainSelectorPresenter_Factory implements Factory<TrainSelectorPresenter> {
  private final Provider<TrainSelectorInteractor> interactorProvider;

  public TrainSelectorPresenter_Factory(Provider<TrainSelectorInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TrainSelectorPresenter get() {
    TrainSelectorPresenter instance = newInstance();
    // Each get() takes a fresh value from interactorProvider, so presenters share an interactor
    // only if that provider returns the same one.
    TrainSelectorPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static TrainSelectorPresenter_Factory create(
      Provider<TrainSelectorInteractor> interactorProvider) {
    return new TrainSelectorPresenter_Factory(interactorProvider);
  }

  public static TrainSelectorPresenter newInstance() {
    return new TrainSelectorPresenter();
  }
}
