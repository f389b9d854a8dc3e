/*
 * Sets the presenter field of a MultipassesDetailActivity. injectMembers takes the presenter from
 * the stored Provider, while the static injectPresenter accepts one directly. The provider's own
 * scoping decides whether each activity gets its own presenter.
 */
package ticket.ui.multipasses.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MultipassesDetailActivity_MembersInjector implements MembersInjector<MultipassesDetailActivity> {
  private final Provider<MultipassesDetailPresenter> presenterProvider;

  public MultipassesDetailActivity_MembersInjector(
      Provider<MultipassesDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MultipassesDetailActivity> create(
      Provider<MultipassesDetailPresenter> presenterProvider) {
    return new MultipassesDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MultipassesDetailActivity instance) {
    // The provider is asked once for each activity that is injected.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write with no null check, so it also works after construction and replaces any
   * earlier presenter.
   */
  @InjectedFieldSignature("ticket.ui.multipasses.detail.MultipassesDetailActivity.presenter")
  public static void injectPresenter(MultipassesDetailActivity instance,
      MultipassesDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
