/*
 * Supplies CancelInteractor objects through one shared factory instance, and every get() builds a
 * new interactor.
 */
package ticket.ui.purchase.cancel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancelInteractor_Factory implements Factory<CancelInteractor> {
  // The nested holder is initialized only on the first getInstance call, and JVM class
  // initialization makes that single INSTANCE visible to all threads.
  public static final class InstanceHolder {
    private static final CancelInteractor_Factory INSTANCE = new CancelInteractor_Factory();

    private InstanceHolder() {
    }

    public static CancelInteractor_Factory getInstance() {
      return INSTANCE;
    }
  }

  @Override
  public CancelInteractor get() {
    return newInstance();}

  public static CancelInteractor_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CancelInteractor newInstance() {
    return new CancelInteractor();
  }
}
