/*
 * Hands out TravelSelectorInteractor objects for injection. The factory is one shared instance
 * kept in a nested holder class, and every get() builds a new interactor with no arguments.
 */
package ticket.ui.purchase.purchase.travelselector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@DaggerGenerated
public final class TravelSelectorInteractor_Factory implements Factory<TravelSelectorInteractor> {
  @Override
  public TravelSelectorInteractor get() {
    return newInstance();
  }

  public static TravelSelectorInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TravelSelectorInteractor newInstance() {
    return new TravelSelectorInteractor();
  }

  // INSTANCE is created only when create() first touches this class, and JVM class initialization
  // runs that exactly once, even across threads.
  public static final class InstanceHolder {
    private static final TravelSelectorInteractor_Factory INSTANCE = new TravelSelectorInteractor_Factory();

    private InstanceHolder() {
    }
  }
}
