/*
 * Dagger factory for RaltaVioPresenter. get constructs an empty presenter and then injects a value
 * taken from interactorProvider.
 */
package ticket.ui.purchase.purchase.raltavio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RaltaVioPresenter_Factory
  implements Factory<RaltaVioPresenter>
{
  private final Provider<RaltaVioInteractor> interactorProvider;

  public RaltaVioPresenter_Factory(Provider<RaltaVioInteractor> interactorProvider)
  {
    this.interactorProvider = interactorProvider;
  }

  public static RaltaVioPresenter_Factory create(Provider<RaltaVioInteractor> interactorProvider)
  {
    return new RaltaVioPresenter_Factory(interactorProvider);
  }

  /**
   * Returns only the bare object; DaggerRaltaVioComponent calls this and then sets the interactor
   * itself.
   */
  public static RaltaVioPresenter newInstance()
  {
    return new RaltaVioPresenter();
  }

  @Override
  public RaltaVioPresenter get()
  {
    RaltaVioPresenter instance = newInstance();
    RaltaVioPresenter_MembersInjector.injectInteractor(instance, this.interactorProvider.get());
    return instance;
  }
}
