/*
 * Supplies PunctualityInteractor objects through Dagger's Factory interface. The factory is one
 * shared object, kept in InstanceHolder, while get and newInstance build a new interactor on every
 * call.
 */
package ticket.ui.puntualidad.listpuntualidad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PunctualityInteractor_Factory implements Factory<PunctualityInteractor> {
  @Override
  public PunctualityInteractor get() {
    return newInstance();
  }

  public static PunctualityInteractor_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PunctualityInteractor newInstance() {
    return new PunctualityInteractor();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens on the first create() call.
     */
    private static final PunctualityInteractor_Factory INSTANCE = new PunctualityInteractor_Factory();

    private InstanceHolder() {
    }

    public static PunctualityInteractor_Factory getInstance() {
      return INSTANCE;
    }
  }
}
