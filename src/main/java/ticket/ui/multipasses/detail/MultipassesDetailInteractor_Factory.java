/*
 * Produces MultipassesDetailInteractor objects, which take no dependencies. The factory itself is
 * a single shared object kept in InstanceHolder, while get() still creates a new interactor each
 * time.
 */
package ticket.ui.multipasses.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MultipassesDetailInteractor_Factory implements Factory<MultipassesDetailInteractor> {
  @Override
  public MultipassesDetailInteractor get() {
    return newInstance();
  }

  public static MultipassesDetailInteractor_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MultipassesDetailInteractor newInstance() {
    return new MultipassesDetailInteractor();
  }

  /**
   * Holder-class idiom: INSTANCE is created only when getInstance is first called, and JVM class
   * initialisation makes this thread-safe.
   */
  public static final class InstanceHolder {
    private static final MultipassesDetailInteractor_Factory INSTANCE = new MultipassesDetailInteractor_Factory();

    private InstanceHolder() {
    }

    public static MultipassesDetailInteractor_Factory getInstance() {
      return INSTANCE;
    }
  }
}
