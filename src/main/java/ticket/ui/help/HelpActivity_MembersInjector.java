/*
 * Sets the presenter field of a HelpActivity. injectMembers draws one presenter from the stored
 * Provider per call and passes it to the static injectPresenter. DaggerHelpComponent also calls
 * injectPresenter directly, with a presenter whose interactor it has already wired.
 */
package ticket.ui.help;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<HelpPresenter> presenterProvider;

  public HelpActivity_MembersInjector(Provider<HelpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpActivity> create(Provider<HelpPresenter> presenterProvider) {
    return new HelpActivity_MembersInjector(presenterProvider);
  }

  @Override public void injectMembers(HelpActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.help.HelpActivity.presenter")
  public static void injectPresenter(HelpActivity instance, HelpPresenter presenter) {
    // A plain field assignment with no null check; it replaces any presenter already set.
    instance.presenter = presenter;
  }
}
