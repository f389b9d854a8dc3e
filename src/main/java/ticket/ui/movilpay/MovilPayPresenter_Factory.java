/*
 * Supplies new MovilPayPresenter objects, each with its interactor set from the provider before
 * get returns it. When MovilPayInteractor_Factory serves as that provider, one get call yields a
 * presenter, a new interactor and the QR API the interactor holds, all in one chain.
 */
package ticket.ui.movilpay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MovilPayPresenter_Factory implements Factory<MovilPayPresenter> {
  private final Provider<MovilPayInteractor> interactorProvider;

  public MovilPayPresenter_Factory(Provider<MovilPayInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MovilPayPresenter get() {
    MovilPayPresenter instance = newInstance();
    MovilPayPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static MovilPayPresenter_Factory create(Provider<MovilPayInteractor> interactorProvider) {
    return new MovilPayPresenter_Factory(interactorProvider);
  }

  public static MovilPayPresenter newInstance() {
    return new MovilPayPresenter();
  }
}
