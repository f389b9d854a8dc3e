/*
 * Sets the interactor field of LinkPlusGarsanorPresenter. injectMembers asks the provider for an
 * interactor on each call and hands it to the static injectInteractor, which assigns the field
 * directly. The presenter factory and the component call injectInteractor with an interactor they
 * already hold, bypassing this class's provider.
 */
package ticket.ui.plusrenfe.linkplusrenfe;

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
public final class LinkPlusGarsanorPresenter_MembersInjector implements MembersInjector<LinkPlusGarsanorPresenter> {
  private final Provider<LinkPlusGarsanorInteractor> interactorProvider;

  public LinkPlusGarsanorPresenter_MembersInjector(
      Provider<LinkPlusGarsanorInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<LinkPlusGarsanorPresenter> create(
      Provider<LinkPlusGarsanorInteractor> interactorProvider) {
    return new LinkPlusGarsanorPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(LinkPlusGarsanorPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorPresenter.interactor")
  public static void injectInteractor(LinkPlusGarsanorPresenter instance,
      LinkPlusGarsanorInteractor interactor) {
    // The value is stored without any check, so a null interactor from the caller is kept as is.
    instance.interactor = interactor;
  }
}
