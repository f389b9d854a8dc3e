/*
 * Builds a HelpPresenter in two steps. newInstance constructs it, then the inherited interactor
 * field is filled from the stored Provider through BasePresenter_MembersInjector.
 */
package ticket.ui.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ticket.ui.base.BasePresenter_MembersInjector;

@DaggerGenerated
public final class HelpPresenter_Factory implements Factory<HelpPresenter> {
  private final Provider<HelpInteractor> interactorProvider;

  public HelpPresenter_Factory(Provider<HelpInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HelpPresenter get() {
    // newInstance alone leaves the interactor unset; only get performs the second step, so direct
    // callers of newInstance must inject it themselves, as DaggerHelpComponent does.
    HelpPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static HelpPresenter_Factory create(Provider<HelpInteractor> interactorProvider) {
    return new HelpPresenter_Factory(interactorProvider);
  }

  public static HelpPresenter newInstance() {
    return new HelpPresenter();
  }
}
