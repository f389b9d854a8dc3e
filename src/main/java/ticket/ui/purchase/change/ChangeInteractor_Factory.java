/*
 * Supplies ChangeInteractor objects to Dagger: get and newInstance each build a new interactor
 * with its no-argument constructor, while create always returns the one shared factory held by
 * InstanceHolder.
 */
package ticket.ui.purchase.change;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangeInteractor_Factory implements Factory<ChangeInteractor> {
  @Override
  public ChangeInteractor get() {
    return newInstance();
  }

  public static ChangeInteractor_Factory create() {
    return InstanceHolder.instance();
  }

  public static ChangeInteractor newInstance() {
    return new ChangeInteractor();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialised, so the shared factory needs no locking.
     */
    private static final ChangeInteractor_Factory INSTANCE = new ChangeInteractor_Factory();

    private InstanceHolder() {
    }

    public static ChangeInteractor_Factory instance() {
      return INSTANCE;
    }
  }
}
