/*
 * Sets the presenter field of a GarsanorTripsActivity. injectMembers takes one presenter from the
 * provider per call and passes it to the static injectPresenter. That method can also be called
 * directly with a presenter obtained some other way.
 */
package ticket.ui.renfetrips;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
public final class GarsanorTripsActivity_MembersInjector implements MembersInjector<GarsanorTripsActivity> {
  private final Provider<GarsanorTripsPresenter> presenterProvider;

  public GarsanorTripsActivity_MembersInjector(Provider<GarsanorTripsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GarsanorTripsActivity> create(
      Provider<GarsanorTripsPresenter> presenterProvider) {
    return new GarsanorTripsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GarsanorTripsActivity instance) {
    // This class keeps no reference to the presenter, so injecting the same activity again
    // overwrites the field with the provider's next result.
    injectPresenter(instance, presenterProvider.get());
  }

  // Assigns the field directly, so GarsanorTripsActivity.presenter must stay visible to this package.
  @InjectedFieldSignature("ticket.ui.renfetrips.GarsanorTripsActivity.presenter")
  public static void injectPresenter(GarsanorTripsActivity instance, GarsanorTripsPresenter presenter) {
    instance.presenter = presenter;
  }
}
