/*
 * Creates CheckPointsInteractor objects. create() hands back one shared factory from a nested
 * holder class, and get() delegates to newInstance(), so each request yields a new interactor with
 * no dependencies to supply.
 */
package ticket.ui.plusrenfe.checkpoints;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckPointsInteractor_Factory implements Factory<CheckPointsInteractor> {
  @Override
  public CheckPointsInteractor get() {
    return newInstance();
  }

  public static CheckPointsInteractor_Factory create() {
    return InstanceHolder.instance();
  }

  public static CheckPointsInteractor newInstance() {
    return new CheckPointsInteractor();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first accessed, giving one factory per class loader.
     */
    private static final CheckPointsInteractor_Factory INSTANCE = new CheckPointsInteractor_Factory();

    private InstanceHolder() {
    }

    public static CheckPointsInteractor_Factory instance() {
      return INSTANCE;
    }
  }
}
