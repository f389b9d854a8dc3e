/*
 * Sets the presenter field of a MultipassesActivity, either through injectMembers with the stored
 * Provider or directly through the static injectPresenter. Each injectMembers call asks the
 * provider again, so whether activities share a presenter depends on that provider.
 */
package ticket.ui.multipasses;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MultipassesActivity_MembersInjector implements MembersInjector<MultipassesActivity> {
  private final Provider<MultipassesPresenter> presenterProvider;

  public MultipassesActivity_MembersInjector(Provider<MultipassesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MultipassesActivity> create(
      Provider<MultipassesPresenter> presenterProvider) {
    return new MultipassesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MultipassesActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null presenter is stored as given.
   */
  @InjectedFieldSignature("ticket.ui.multipasses.MultipassesActivity.presenter")
  public static void injectPresenter(MultipassesActivity instance,
      MultipassesPresenter presenter) {
    instance.presenter = presenter;
  }
}
