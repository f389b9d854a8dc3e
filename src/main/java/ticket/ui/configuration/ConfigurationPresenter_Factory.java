/*
 * Creates ConfigurationPresenter objects that need no dependencies. create hands back one shared
 * factory kept in InstanceHolder, while get and newInstance build a new presenter on every call.
 */
package ticket.ui.configuration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ConfigurationPresenter_Factory implements Factory<ConfigurationPresenter> {
  @Override public ConfigurationPresenter get() {
    return newInstance();
  }

  public static ConfigurationPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigurationPresenter newInstance() {
    return new ConfigurationPresenter();
  }

  /**
   * The nested holder class is initialized only on first use, so the shared factory is made
   * lazily.
   */
  public static final class InstanceHolder {
    private static final ConfigurationPresenter_Factory INSTANCE = new ConfigurationPresenter_Factory();

    private InstanceHolder() {
    }

    public static ConfigurationPresenter_Factory instance() {
      return INSTANCE;
    }
  }
}
