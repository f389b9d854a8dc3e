/*
 * Supplies PurchaseMenuInteractor objects to Dagger: get and newInstance each construct a new
 * interactor with no arguments, while create always hands back the single factory kept in
 * InstanceHolder.
 */
package ticket.ui.purchase.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PurchaseMenuInteractor_Factory implements Factory<PurchaseMenuInteractor> {
  @Override
  public PurchaseMenuInteractor get() {
    return newInstance();
  }

  public static PurchaseMenuInteractor_Factory create() {
    return InstanceHolder.instance();
  }

  public static PurchaseMenuInteractor newInstance() {
    return new PurchaseMenuInteractor();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialised, which the JVM does once, so no locking is
     * needed.
     */
    private static final PurchaseMenuInteractor_Factory INSTANCE = new PurchaseMenuInteractor_Factory();

    private InstanceHolder() {
    }

    public static PurchaseMenuInteractor_Factory instance() {
      return INSTANCE;
    }
  }
}
