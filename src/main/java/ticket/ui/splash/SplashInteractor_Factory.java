/*
 * Supplies SplashInteractor objects through a factory with no inputs: each get() builds a new
 * interactor, while create() always returns one shared factory.
 */
package ticket.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SplashInteractor_Factory implements Factory<SplashInteractor> {
  @Override
  public SplashInteractor get() {
    return newInstance();
  }

  public static SplashInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashInteractor newInstance() {
    return new SplashInteractor();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, and the JVM makes
   * that happen once.
   */
  public static final class InstanceHolder {
    private static final SplashInteractor_Factory INSTANCE = new SplashInteractor_Factory();

    private InstanceHolder() {}
  }
}
