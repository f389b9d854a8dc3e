/*
 * Dagger factory for AncillaryInteractor, which has no dependencies. get builds a new interactor
 * on every call, while create returns one shared factory kept in a holder class.
 */
package ticket.ui.ancillary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AncillaryInteractor_Factory implements Factory<AncillaryInteractor> {
  @Override
  public AncillaryInteractor get() {
    return newInstance();
  }

  public static AncillaryInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AncillaryInteractor newInstance() {
    return new AncillaryInteractor();
  }

  /**
   * Holder idiom: the JVM sets up INSTANCE when create first touches this class, without explicit
   * locking.
   */
  public static final class InstanceHolder {
    private static final AncillaryInteractor_Factory INSTANCE = new AncillaryInteractor_Factory();

    private InstanceHolder() {}
  }
}
