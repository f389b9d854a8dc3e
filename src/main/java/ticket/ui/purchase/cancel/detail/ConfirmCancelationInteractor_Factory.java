/*
 * Provides ConfirmCancelationInteractor objects: create() hands back one shared factory, and its
 * get() builds a new interactor each time.
 */
package ticket.ui.purchase.cancel.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmCancelationInteractor_Factory implements Factory<ConfirmCancelationInteractor> {
  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized rather than when the outer class loads, and
     * class initialization guarantees one instance across threads.
     */
    private static final ConfirmCancelationInteractor_Factory INSTANCE = new ConfirmCancelationInteractor_Factory();

    private InstanceHolder() {
    }

    public static ConfirmCancelationInteractor_Factory getInstance() {
      return INSTANCE;
    }
  }

  @Override
  public ConfirmCancelationInteractor get() {
    return newInstance();}

  public static ConfirmCancelationInteractor_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ConfirmCancelationInteractor newInstance() {
    return new ConfirmCancelationInteractor();
  }
}
