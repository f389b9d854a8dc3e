/*
 * Builds Formalice multipasses presenters: each get() constructs one and then sets its interactor
 * from the provider. newInstance() alone gives a presenter whose interactor has not been set.
 */
package ticket.ui.multipasses.formalice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FormaliceMultipassesPresenter_Factory implements Factory<FormaliceMultipassesPresenter> {
  private final Provider<FormaliceMultipassesInteractor> interactorProvider;

  public FormaliceMultipassesPresenter_Factory(
      Provider<FormaliceMultipassesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FormaliceMultipassesPresenter get() {
    // The presenter must exist before its interactor field can be set, so construction comes
    // first.
    FormaliceMultipassesPresenter instance = newInstance();
    // The provider is asked again on every get(), so whether presenters share an interactor
    // depends on that provider.
    FormaliceMultipassesPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static FormaliceMultipassesPresenter_Factory create(
      Provider<FormaliceMultipassesInteractor> interactorProvider) {
    return new FormaliceMultipassesPresenter_Factory(interactorProvider);
  }

  public static FormaliceMultipassesPresenter newInstance() {
    return new FormaliceMultipassesPresenter();
  }
}
