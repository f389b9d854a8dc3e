/*
 * Sets the presenter field of a TicketsActivity. injectMembers takes the presenter from a
 * Provider, and the static injectPresenter accepts one that is ready-made.
 */
package ticket.ui.mytickets;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketsActivity_MembersInjector implements MembersInjector<TicketsActivity> {
  private final Provider<TicketsPresenter> presenterProvider;

  public TicketsActivity_MembersInjector(Provider<TicketsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketsActivity> create(
      Provider<TicketsPresenter> presenterProvider) {
    return new TicketsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketsActivity instance) {
    // Each call asks the provider again, so the activity gets whatever instance the provider hands
    // out at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.mytickets.TicketsActivity.presenter")
  public static void injectPresenter(TicketsActivity instance, TicketsPresenter presenter) {
    // Overwrites any presenter already in the field; this write compiles only because the field is
    // not private.
    instance.presenter = presenter;
  }
}
