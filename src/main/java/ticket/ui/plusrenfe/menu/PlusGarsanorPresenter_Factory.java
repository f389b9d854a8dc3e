/*
 * Builds PlusGarsanorPresenter objects for Dagger. get() makes a presenter with the no-argument
 * constructor, then fills its interactor field through PlusGarsanorPresenter_MembersInjector with
 * one value from the interactor Provider.
 */
package ticket.ui.plusrenfe.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PlusGarsanorPresenter_Factory implements Factory<PlusGarsanorPresenter> {
  private final Provider<PlusGarsanorInteractor> interactorProvider;

  public PlusGarsanorPresenter_Factory(Provider<PlusGarsanorInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PlusGarsanorPresenter get() {
    PlusGarsanorPresenter instance = newInstance();
    // Field injection can only follow construction; leaving this step out would return a presenter
    // whose interactor this factory never set.
    PlusGarsanorPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static PlusGarsanorPresenter_Factory create(
      Provider<PlusGarsanorInteractor> interactorProvider) {
    return new PlusGarsanorPresenter_Factory(interactorProvider);
  }

  public static PlusGarsanorPresenter newInstance() {
    return new PlusGarsanorPresenter();
  }
}
