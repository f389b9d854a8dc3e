/*
 * Supplies PassbookInteractor objects. create() returns one shared factory held in a nested holder
 * class, while get() and newInstance() build a new interactor on every call.
 */
package ticket.ui.passbook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PassbookInteractor_Factory implements Factory<PassbookInteractor> {
  @Override
  public PassbookInteractor get() {
    return newInstance();
  }

  public static PassbookInteractor_Factory create() {
    return InstanceHolder.instance();
  }

  public static PassbookInteractor newInstance() {
    return new PassbookInteractor();
  }

  public static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first accessed, which the JVM does once and
     * thread-safely.
     */
    private static final PassbookInteractor_Factory INSTANCE = new PassbookInteractor_Factory();

    private InstanceHolder() {
    }

    public static PassbookInteractor_Factory instance() {
      return INSTANCE;
    }
  }
}
