/*
 * Gives Dagger a Factory that returns a new, populated MainPresenter on every get call. The three
 * providers are kept from construction, and each is asked for one value per get. The base
 * interactor and interactorMain can therefore be separate MainInteractor objects, depending on
 * what the two providers return. newInstance returns a bare presenter with no fields set, for
 * callers that fill the fields themselves.
 */
package ticket.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ticket.app.api.LorlavanApi;
import ticket.ui.base.BasePresenter_MembersInjector;

/**
 * Builds a MainPresenter and sets its fields in a fixed order: the base-class interactor first,
 * then interactorMain, then lorlavanApi.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  // Feeds the interactor field of the base presenter class, which is set through
  // BasePresenter_MembersInjector rather than through MainPresenter_MembersInjector.
  private final Provider<MainInteractor> interactorProvider;

  private final Provider<MainInteractor> interactorMainProvider;

  private final Provider<LorlavanApi> lorlavanApiProvider;

  public MainPresenter_Factory(Provider<MainInteractor> interactorProvider,
      Provider<MainInteractor> interactorMainProvider,
      Provider<LorlavanApi> lorlavanApiProvider) {
    this.interactorProvider = interactorProvider;
    this.interactorMainProvider = interactorMainProvider;
    this.lorlavanApiProvider = lorlavanApiProvider;
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    MainPresenter_MembersInjector.injectInteractorMain(instance, interactorMainProvider.get());
    MainPresenter_MembersInjector.injectLorlavanApi(instance, lorlavanApiProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(Provider<MainInteractor> interactorProvider,
      Provider<MainInteractor> interactorMainProvider,
      Provider<LorlavanApi> lorlavanApiProvider) {
    return new MainPresenter_Factory(interactorProvider, interactorMainProvider, lorlavanApiProvider);
  }

  public static MainPresenter newInstance() {
    return new MainPresenter();
  }
}
