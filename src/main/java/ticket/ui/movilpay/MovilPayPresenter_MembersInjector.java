/*
 * Sets the interactor field of an existing MovilPayPresenter. MovilPayPresenter_Factory calls the
 * static injectInteractor right after construction, so both paths write the field the same way.
 * injectMembers requests a value from the provider on each call, so repeated injection can swap
 * the interactor for another instance, depending on the provider.
 */
package ticket.ui.movilpay;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MovilPayPresenter_MembersInjector implements MembersInjector<MovilPayPresenter> {
  private final Provider<MovilPayInteractor> interactorProvider;

  public MovilPayPresenter_MembersInjector(Provider<MovilPayInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<MovilPayPresenter> create(
      Provider<MovilPayInteractor> interactorProvider) {
    return new MovilPayPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(MovilPayPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.movilpay.MovilPayPresenter.interactor")
  public static void injectInteractor(MovilPayPresenter instance,
      MovilPayInteractor interactor) {
    instance.interactor = interactor;
  }
}
