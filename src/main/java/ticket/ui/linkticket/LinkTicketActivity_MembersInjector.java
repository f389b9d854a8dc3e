/*
 * Sets the presenter field of a LinkTicketActivity in one of two ways: injectMembers asks the
 * stored Provider for a value on each call, while the static injectPresenter takes a presenter
 * already built, which is the route DaggerLinkTicketComponent uses.
 */
package ticket.ui.linkticket;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LinkTicketActivity_MembersInjector implements MembersInjector<LinkTicketActivity> {
  private final Provider<LinkTicketPresenter> presenterProvider;

  public LinkTicketActivity_MembersInjector(Provider<LinkTicketPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LinkTicketActivity> create(
      Provider<LinkTicketPresenter> presenterProvider) {
    return new LinkTicketActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LinkTicketActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.linkticket.LinkTicketActivity.presenter")
  public static void injectPresenter(LinkTicketActivity instance, LinkTicketPresenter presenter) {
    instance.presenter = presenter;
  }
}
