/*
 * Wires a ConfigurationActivity. A caller obtains a Builder, supplies the activity and the
 * AppComponent, and builds the component. Calling inject then gives the activity a new
 * ConfigurationPresenter. The builder rejects null arguments and refuses to build until both are
 * set, though the component's constructor keeps neither value.
 */
package ticket.ui.configuration.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.configuration.ConfigurationActivity;
import ticket.ui.configuration.ConfigurationActivity_MembersInjector;
import ticket.ui.configuration.ConfigurationPresenter;

@DaggerGenerated
public final class DaggerConfigurationComponent implements ConfigurationComponent {
  private final DaggerConfigurationComponent configurationComponent = this;

  private DaggerConfigurationComponent(AppComponent appComponentParam,
      ConfigurationActivity activityParam) {

  }

  public DaggerConfigurationComponent(AppComponent appComponentParam,
      ConfigurationActivity activityParam, ConfigurationListenerToken token) {
    this(appComponentParam, activityParam);
  }

  public static ConfigurationComponent.Builder builder() {
    return new Builder();
  }

  private ConfigurationActivity injectConfigurationActivity(ConfigurationActivity instance) {
    // The presenter is constructed here rather than taken from a provider, so each inject call,
    // even on the same activity, assigns a different presenter.
    ConfigurationActivity_MembersInjector.injectPresenter(instance, new ConfigurationPresenter());
    return instance;
  }

  @Override
  public void inject(ConfigurationActivity activity) {
    injectConfigurationActivity(activity);
  }

  public static final class Builder implements ConfigurationComponent.Builder {
    private ConfigurationActivity activity;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder(ConfigurationBuilderToken token) {
      this();
    }

    @Override
    public Builder activity(ConfigurationActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ConfigurationComponent build() {
      // Each check throws if its setter was never called; for example, calling build() right after
      // builder() fails on the missing activity.
      Preconditions.checkBuilderRequirement(activity, ConfigurationActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerConfigurationComponent(appComponent, activity);
    }
  }
}
