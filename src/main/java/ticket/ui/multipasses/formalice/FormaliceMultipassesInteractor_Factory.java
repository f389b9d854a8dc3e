/*
 * Factory that makes a new interactor on every get(); create() gives back a single shared factory
 * held in a holder class.
 */
package ticket.ui.multipasses.formalice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FormaliceMultipassesInteractor_Factory implements Factory<FormaliceMultipassesInteractor> {
  @Override
  public FormaliceMultipassesInteractor get() {
    // No caching happens here, so two get() calls return two different interactors.
    return newInstance();
  }

  public static FormaliceMultipassesInteractor_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static FormaliceMultipassesInteractor newInstance() {
    return new FormaliceMultipassesInteractor();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which class initialisation makes happen once.
     */
    private static final FormaliceMultipassesInteractor_Factory INSTANCE = new FormaliceMultipassesInteractor_Factory();

    private InstanceHolder() {
    }

    public static FormaliceMultipassesInteractor_Factory getInstance() {
      return INSTANCE;
    }
  }
}
