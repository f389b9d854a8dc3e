/*
 * Sets the presenter field of a ConfigurationActivity. injectMembers fetches a presenter from the
 * stored Provider and passes it to the static injectPresenter. DaggerConfigurationComponent calls
 * that same method with a presenter it creates itself, bypassing any provider.
 */
package ticket.ui.configuration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ConfigurationActivity_MembersInjector implements MembersInjector<ConfigurationActivity> {
  private final Provider<ConfigurationPresenter> presenterProvider;

  public ConfigurationActivity_MembersInjector(Provider<ConfigurationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfigurationActivity> create(
      Provider<ConfigurationPresenter> presenterProvider) {
    return new ConfigurationActivity_MembersInjector(presenterProvider);
  }

  @Override public void injectMembers(ConfigurationActivity instance) {
    // Every call triggers its own get(), so injecting the same activity twice may replace its
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.configuration.ConfigurationActivity.presenter")
  public static void injectPresenter(ConfigurationActivity instance,
      ConfigurationPresenter presenter) {
    instance.presenter = presenter;
  }
}
