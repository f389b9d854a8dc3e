/*
 * Wires a HelpActivity. A Builder collects a non-null activity and AppComponent, and build checks
 * that both were set. inject then gives the activity a HelpPresenter built fresh on each call: it
 * is constructed by HelpPresenter_Factory.newInstance and given a new HelpInteractor before it is
 * assigned. Through this path the activity never receives a presenter without an interactor, and
 * the component stores neither builder value.
 */
package ticket.ui.help.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.base.BasePresenter_MembersInjector;
import ticket.ui.help.HelpActivity;
import ticket.ui.help.HelpActivity_MembersInjector;
import ticket.ui.help.HelpInteractor;
import ticket.ui.help.HelpPresenter;
import ticket.ui.help.HelpPresenter_Factory;

@DaggerGenerated
public final class DaggerHelpComponent implements HelpComponent {
  private final DaggerHelpComponent helpComponent = this;

  private DaggerHelpComponent(AppComponent appComponentParam, HelpActivity activityParam) {

  }

  public DaggerHelpComponent(AppComponent appComponentParam, HelpActivity activityParam,
      HelpListenerToken token) {
    this(appComponentParam, activityParam);
  }

  public static HelpComponent.Builder builder() {
    return new Builder();
  }

  private HelpPresenter helpPresenter() {
    return injectHelpPresenter(HelpPresenter_Factory.newInstance());
  }

  private HelpActivity injectHelpActivity(HelpActivity instance) {
    // helpPresenter() runs first, so the interactor is already in place when the activity's field
    // is written.
    HelpActivity_MembersInjector.injectPresenter(instance, helpPresenter());
    return instance;
  }

  private HelpPresenter injectHelpPresenter(HelpPresenter instance) {
    // Every presenter gets its own new interactor, so none is shared between injections.
    BasePresenter_MembersInjector.injectInteractor(instance, new HelpInteractor());
    return instance;
  }

  @Override
  public void inject(HelpActivity activity) {
    injectHelpActivity(activity);
  }

  public static final class Builder implements HelpComponent.Builder {
    private HelpActivity activity;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder(HelpBuilderToken token) {
      this();
    }

    @Override
    public Builder activity(HelpActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HelpComponent build() {
      Preconditions.checkBuilderRequirement(activity, HelpActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHelpComponent(appComponent, activity);
    }
  }
}
