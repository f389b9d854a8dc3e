/*
 * Fills the injectable fields of an existing MainPresenter. injectMembers pulls one value from
 * each provider and writes the base-class interactor, then interactorMain, then lorlavanApi. The
 * two static setters are also called directly by DaggerMainComponent, which passes ready values
 * instead of going through providers.
 */
package ticket.ui.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ticket.app.api.LorlavanApi;
import ticket.ui.base.BasePresenter_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<MainInteractor> interactorProvider;

  private final Provider<MainInteractor> interactorMainProvider;

  private final Provider<LorlavanApi> lorlavanApiProvider;

  public MainPresenter_MembersInjector(Provider<MainInteractor> interactorProvider,
      Provider<MainInteractor> interactorMainProvider,
      Provider<LorlavanApi> lorlavanApiProvider) {
    this.interactorProvider = interactorProvider;
    this.interactorMainProvider = interactorMainProvider;
    this.lorlavanApiProvider = lorlavanApiProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<MainInteractor> interactorProvider,
      Provider<MainInteractor> interactorMainProvider,
      Provider<LorlavanApi> lorlavanApiProvider) {
    return new MainPresenter_MembersInjector(interactorProvider, interactorMainProvider, lorlavanApiProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // The base presenter's interactor is set through that class's own injector, and it is written
    // before the fields declared on MainPresenter.
    BasePresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    injectInteractorMain(instance, interactorMainProvider.get());
    injectLorlavanApi(instance, lorlavanApiProvider.get());
  }

  // The annotation records which field this setter writes. The assignment has no null check, so a
  // null argument leaves the field null.
  @InjectedFieldSignature("ticket.ui.main.MainPresenter.interactorMain")
  public static void injectInteractorMain(MainPresenter instance,
      MainInteractor interactorMain) {
    instance.interactorMain = interactorMain;
  }

  @InjectedFieldSignature("ticket.ui.main.MainPresenter.lorlavanApi")
  public static void injectLorlavanApi(MainPresenter instance, LorlavanApi lorlavanApi) {
    instance.lorlavanApi = lorlavanApi;
  }
}
