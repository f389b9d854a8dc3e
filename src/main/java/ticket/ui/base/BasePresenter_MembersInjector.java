/*
 * Sets the interactor field of a BasePresenter whose interactor type extends BaseInteractor.
 * injectMembers pulls one interactor from the stored Provider and routes it through the static
 * injectInteractor. The help presenter factory and component also call that method directly for
 * presenters they construct themselves.
 */
package ticket.ui.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BasePresenter_MembersInjector<I extends BaseInteractor> implements MembersInjector<BasePresenter<I>> {
  private final Provider<I> interactorProvider;

  public BasePresenter_MembersInjector(Provider<I> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static <I extends BaseInteractor> MembersInjector<BasePresenter<I>> create(
      Provider<I> interactorProvider) {
    return new BasePresenter_MembersInjector<I>(interactorProvider);
  }

  @Override
  public void injectMembers(BasePresenter<I> instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.base.BasePresenter.interactor")
  public static <I extends BaseInteractor> void injectInteractor(BasePresenter<I> instance,
      I interactor) {
    // A direct field write with no null check, so the field must stay reachable from this package.
    instance.interactor = interactor;
  }
}
