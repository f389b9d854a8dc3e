/*
 * Sets the presenter field of LinkPlusGarsanorActivity. injectMembers takes a presenter from the
 * provider and passes it to the static injectPresenter, which writes the field directly. The
 * component calls injectPresenter itself with its own presenter and does not go through a
 * provider.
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
public final class LinkPlusGarsanorActivity_MembersInjector implements MembersInjector<LinkPlusGarsanorActivity> {
  private final Provider<LinkPlusGarsanorPresenter> presenterProvider;

  public LinkPlusGarsanorActivity_MembersInjector(Provider<LinkPlusGarsanorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LinkPlusGarsanorActivity> create(
      Provider<LinkPlusGarsanorPresenter> presenterProvider) {
    return new LinkPlusGarsanorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LinkPlusGarsanorActivity instance) {
    // get() runs once per injection, so whether activities share a presenter depends on the
    // provider given to create.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorActivity.presenter")
  public static void injectPresenter(LinkPlusGarsanorActivity instance, LinkPlusGarsanorPresenter presenter) {
    instance.presenter = presenter;
  }
}
