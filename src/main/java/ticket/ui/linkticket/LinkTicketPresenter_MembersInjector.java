/*
 * Sets the interactor field of a LinkTicketPresenter, either from the stored Provider in
 * injectMembers or directly through the static injectInteractor, which LinkTicketPresenter_Factory
 * and DaggerLinkTicketComponent call with an interactor they already hold.
 */
package ticket.ui.linkticket;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LinkTicketPresenter_MembersInjector implements MembersInjector<LinkTicketPresenter> {
  private final Provider<LinkTicketInteractor> interactorProvider;

  public LinkTicketPresenter_MembersInjector(Provider<LinkTicketInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<LinkTicketPresenter> create(
      Provider<LinkTicketInteractor> interactorProvider) {
    return new LinkTicketPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(LinkTicketPresenter instance) {
    // The provider is asked on every call, so injecting the same presenter twice can replace its
    // interactor with another one.
    injectInteractor(instance, interactorProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.linkticket.LinkTicketPresenter.interactor")
  public static void injectInteractor(LinkTicketPresenter instance,
      LinkTicketInteractor interactor) {
    instance.interactor = interactor;
  }
}
