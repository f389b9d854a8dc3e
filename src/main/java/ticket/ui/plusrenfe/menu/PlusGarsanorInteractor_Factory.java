/*
 * Supplies PlusGarsanorInteractor objects through Dagger's Factory interface. The factory is one
 * shared object, kept in InstanceHolder, while get and newInstance build a new interactor on every
 * call.
 */
package ticket.ui.plusrenfe.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PlusGarsanorInteractor_Factory implements Factory<PlusGarsanorInteractor> {
  @Override
  public PlusGarsanorInteractor get() {
    return newInstance();
  }

  public static PlusGarsanorInteractor_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PlusGarsanorInteractor newInstance() {
    return new PlusGarsanorInteractor();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens on the first create() call.
     */
    private static final PlusGarsanorInteractor_Factory INSTANCE = new PlusGarsanorInteractor_Factory();

    private InstanceHolder() {
    }

    public static PlusGarsanorInteractor_Factory getInstance() {
      return INSTANCE;
    }
  }
}
