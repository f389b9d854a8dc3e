/*
 * Supplies MultipassesInteractor objects, which need no dependencies. create() hands out one
 * shared factory, but get() builds a new interactor on every call.
 */
package ticket.ui.multipasses;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MultipassesInteractor_Factory implements Factory<MultipassesInteractor> {
  @Override
  public MultipassesInteractor get() {
    return newInstance();
  }

  public static MultipassesInteractor_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MultipassesInteractor newInstance() {
    return new MultipassesInteractor();
  }

  /**
   * The holder class is initialised on the first getInstance call, which makes the single factory
   * lazy and thread-safe under JVM class-initialisation rules.
   */
  public static final class InstanceHolder {
    private static final MultipassesInteractor_Factory INSTANCE = new MultipassesInteractor_Factory();

    private InstanceHolder() {
    }

    public static MultipassesInteractor_Factory getInstance() {
      return INSTANCE;
    }
  }
}
