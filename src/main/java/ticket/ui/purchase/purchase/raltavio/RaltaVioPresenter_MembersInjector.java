/*
 * Dagger members injector setting RaltaVioPresenter.interactor. The value comes either from its
 * provider in injectMembers or directly through the static injectInteractor, which both
 * RaltaVioPresenter_Factory and DaggerRaltaVioComponent use.
 */
package ticket.ui.purchase.purchase.raltavio;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RaltaVioPresenter_MembersInjector
  implements MembersInjector<RaltaVioPresenter>
{
  private final Provider<RaltaVioInteractor> interactorProvider;

  public RaltaVioPresenter_MembersInjector(Provider<RaltaVioInteractor> interactorProvider)
  {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<RaltaVioPresenter> create(Provider<RaltaVioInteractor> interactorProvider)
  {
    return new RaltaVioPresenter_MembersInjector(interactorProvider);
  }

  /**
   * The field is written as given; in the component the interactor arrives with its userApi
   * already set by raltaVioInteractor.
   */
  @InjectedFieldSignature("ticket.ui.purchase.purchase.raltavio.RaltaVioPresenter.interactor")
  public static void injectInteractor(RaltaVioPresenter instance, RaltaVioInteractor interactor)
  {
    instance.interactor = interactor;
  }

  @Override
  public void injectMembers(RaltaVioPresenter instance)
  {
    injectInteractor(instance, this.interactorProvider.get());
  }
}
