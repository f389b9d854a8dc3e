/*
 * Sets the presenter field of a TrainSelectorActivity in one of two ways. injectMembers pulls a
 * presenter from the Provider given at construction. The static injectPresenter lets a component
 * assign an instance it already built.
 */
package ticket.ui.purchase.purchase.trainselector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class TrainSelectorActivity_MembersInjector implements MembersInjector<TrainSelectorActivity> {
  private final Provider<TrainSelectorPresenter> presenterProvider;

  public TrainSelectorActivity_MembersInjector(Provider<TrainSelectorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrainSelectorActivity> create(
      Provider<TrainSelectorPresenter> presenterProvider) {
    return new TrainSelectorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrainSelectorActivity instance) {
    // The provider is asked on every call, so whether activities share a presenter depends on what
    // that provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.purchase.purchase.trainselector.TrainSelectorActivity.presenter")
  public static void injectPresenter(TrainSelectorActivity instance,
      TrainSelectorPresenter presenter) {
    instance.presenter = presenter;
  }
}
