/*
 * Dagger members injector that sets the interactor field of an existing AncillaryPresenter from
 * its provider. AncillaryPresenter_Factory calls the static injectInteractor right after
 * construction. injectMembers does the same for a presenter built some other way.
 */
package ticket.ui.ancillary;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AncillaryPresenter_MembersInjector implements MembersInjector<AncillaryPresenter> {
  private final Provider<AncillaryInteractor> interactorProvider;

  public AncillaryPresenter_MembersInjector(Provider<AncillaryInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<AncillaryPresenter> create(
      Provider<AncillaryInteractor> interactorProvider) {
    return new AncillaryPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(AncillaryPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.ancillary.AncillaryPresenter.interactor")
  public static void injectInteractor(AncillaryPresenter instance, AncillaryInteractor interactor) {
    // The field is written directly, so it must stay visible to this package.
    instance.interactor = interactor;
  }
}
