/*
 * Injects an existing HelpPresenter with a HelpInteractor taken from the stored Provider,
 * delegating the write to BasePresenter_MembersInjector, which sets the inherited interactor
 * field.
 */
package ticket.ui.help;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ticket.ui.base.BasePresenter_MembersInjector;

@DaggerGenerated
public final class HelpPresenter_MembersInjector implements MembersInjector<HelpPresenter> {
  private final Provider<HelpInteractor> interactorProvider;

  public HelpPresenter_MembersInjector(Provider<HelpInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<HelpPresenter> create(Provider<HelpInteractor> interactorProvider) {
    return new HelpPresenter_MembersInjector(interactorProvider);
  }

  @Override public void injectMembers(HelpPresenter instance) {
    BasePresenter_MembersInjector.injectInteractor(instance, interactorProvider.get());
  }
}
