/*
 * Builds a LinkTicketPresenter in two steps: newInstance constructs it with no arguments, then get
 * fills its interactor field through LinkTicketPresenter_MembersInjector with a value pulled from
 * the provider on each call.
 */
package ticket.ui.linkticket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LinkTicketPresenter_Factory implements Factory<LinkTicketPresenter> {
  private final Provider<LinkTicketInteractor> interactorProvider;

  public LinkTicketPresenter_Factory(Provider<LinkTicketInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LinkTicketPresenter get() {
    LinkTicketPresenter instance = newInstance();
    // A presenter taken from newInstance alone still has no interactor; get is the path here that
    // sets it.
    LinkTicketPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static LinkTicketPresenter_Factory create(Provider<LinkTicketInteractor> interactorProvider) {
    return new LinkTicketPresenter_Factory(interactorProvider);
  }

  public static LinkTicketPresenter newInstance() {
    return new LinkTicketPresenter();
  }
}
