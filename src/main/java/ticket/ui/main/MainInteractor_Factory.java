/*
 * Supplies MainInteractor objects to Dagger. The factory itself is one shared instance held in a
 * lazily loaded holder class, while each get or newInstance call builds a new MainInteractor that
 * takes no dependencies.
 */
package ticket.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainInteractor_Factory implements Factory<MainInteractor> {
  @Override
  public MainInteractor get() {
    return newInstance();
  }

  public static MainInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainInteractor newInstance() {
    return new MainInteractor();
  }

  private static final class InstanceHolder {
    private static final MainInteractor_Factory INSTANCE = new MainInteractor_Factory();
  }
}
