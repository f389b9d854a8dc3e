/*
 * Hands out GarsanorTripsInteractor objects for injection. The factory is one shared instance kept
 * in a nested holder class, and each get() builds a new interactor with no arguments.
 */
package ticket.ui.renfetrips;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
public final class GarsanorTripsInteractor_Factory implements Factory<GarsanorTripsInteractor> {
  @Override
  public GarsanorTripsInteractor get() {
    return newInstance();
  }

  public static GarsanorTripsInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GarsanorTripsInteractor newInstance() {
    return new GarsanorTripsInteractor();
  }

  // The holder delays creating INSTANCE until create() first runs, and JVM class initialization
  // makes that creation happen once.
  public static final class InstanceHolder {
    private static final GarsanorTripsInteractor_Factory INSTANCE = new GarsanorTripsInteractor_Factory();

    private InstanceHolder() {
    }
  }
}
