/*
 * Sets the presenter field of PlusGarsanorActivity. injectMembers takes one presenter from the
 * Provider on each call and passes it to the static injectPresenter, which callers can also use
 * directly with a presenter they built themselves.
 */
package ticket.ui.plusrenfe.menu;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PlusGarsanorActivity_MembersInjector implements MembersInjector<PlusGarsanorActivity> {
  private final Provider<PlusGarsanorPresenter> presenterProvider;

  public PlusGarsanorActivity_MembersInjector(Provider<PlusGarsanorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlusGarsanorActivity> create(
      Provider<PlusGarsanorPresenter> presenterProvider) {
    return new PlusGarsanorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlusGarsanorActivity instance) {
    // A new get() runs on every injection, so whether activities share one presenter depends only
    // on the Provider given to the constructor.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.plusrenfe.menu.PlusGarsanorActivity.presenter")
  public static void injectPresenter(PlusGarsanorActivity instance, PlusGarsanorPresenter presenter) {
    // Assigns the field directly, so it must be visible from this package; the value is stored as
    // given, with no null check.
    instance.presenter = presenter;
  }
}
