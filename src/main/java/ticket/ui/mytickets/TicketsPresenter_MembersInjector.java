/*
 * Fills the interactor field of a TicketsPresenter in one of two ways: injectMembers takes it from
 * the held Provider, and the static injectInteractor, which TicketsPresenter_Factory uses, takes
 * an interactor from the caller.
 */
package ticket.ui.mytickets;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketsPresenter_MembersInjector implements MembersInjector<TicketsPresenter> {
  private final Provider<TicketsInteractor> interactorProvider;

  public TicketsPresenter_MembersInjector(Provider<TicketsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<TicketsPresenter> create(
      Provider<TicketsInteractor> interactorProvider) {
    return new TicketsPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(TicketsPresenter instance) {
    // The provider is asked once per call; with TicketsInteractor_Factory as the provider, each
    // call yields a new interactor.
    injectInteractor(instance, interactorProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.mytickets.TicketsPresenter.interactor")
  public static void injectInteractor(TicketsPresenter instance, TicketsInteractor interactor) {
    // This is a direct assignment to a non-private field, and a null interactor is stored without
    // complaint.
    instance.interactor = interactor;
  }
}
