/*
 * Fills the presenter field of a CheckPointsActivity. injectMembers pulls one presenter from the
 * stored Provider per call and passes it to the static injectPresenter, which can also be called
 * directly with a presenter obtained elsewhere.
 */
package ticket.ui.plusrenfe.checkpoints;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckPointsActivity_MembersInjector implements MembersInjector<CheckPointsActivity> {
  private final Provider<CheckPointsPresenter> presenterProvider;

  public CheckPointsActivity_MembersInjector(Provider<CheckPointsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckPointsActivity> create(
      Provider<CheckPointsPresenter> presenterProvider) {
    return new CheckPointsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckPointsActivity instance) {
    // Each call asks the provider again, so whether two activities share a presenter depends on
    // the Provider given to create().
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.plusrenfe.checkpoints.CheckPointsActivity.presenter")
  public static void injectPresenter(CheckPointsActivity instance, CheckPointsPresenter presenter) {
    instance.presenter = presenter;
  }
}
