/*
 * Builds LinkPlusGarsanorPresenter objects. get() creates a presenter with newInstance() and then
 * sets its interactor from the provider. newInstance() alone returns a presenter whose interactor
 * is unset, so a caller that uses it must inject the interactor itself, as
 * DaggerLinkPlusGarsanorComponent does.
 */
package ticket.ui.plusrenfe.linkplusrenfe;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LinkPlusGarsanorPresenter_Factory implements Factory<LinkPlusGarsanorPresenter> {
  private final Provider<LinkPlusGarsanorInteractor> interactorProvider;

  public LinkPlusGarsanorPresenter_Factory(Provider<LinkPlusGarsanorInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LinkPlusGarsanorPresenter get() {
    LinkPlusGarsanorPresenter instance = newInstance();
    // A new provider call is made for each presenter, so every get() may pair its presenter with a
    // different interactor.
    LinkPlusGarsanorPresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static LinkPlusGarsanorPresenter_Factory create(
      Provider<LinkPlusGarsanorInteractor> interactorProvider) {
    return new LinkPlusGarsanorPresenter_Factory(interactorProvider);
  }

  public static LinkPlusGarsanorPresenter newInstance() {
    return new LinkPlusGarsanorPresenter();
  }
}
