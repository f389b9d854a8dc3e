/*
 * Produces HelpInteractor objects, which take no arguments. create always returns the single
 * factory kept in InstanceHolder, and get delegates to newInstance, so each get call yields a new
 * interactor.
 */
package ticket.ui.help;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HelpInteractor_Factory implements Factory<HelpInteractor> {
  @Override public HelpInteractor get() {
    return newInstance();
  }

  public static HelpInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HelpInteractor newInstance() {
    return new HelpInteractor();
  }

  public static final class InstanceHolder {
    private static final HelpInteractor_Factory INSTANCE = new HelpInteractor_Factory();

    private InstanceHolder() {
    }

    public static HelpInteractor_Factory instance() {
      return INSTANCE;
    }
  }
}
