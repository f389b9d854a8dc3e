/*
 * Creates the multipasses screen's component and gives the activity its presenter. The Builder
 * collects a non-null AppComponent and activity, build() makes sure both were set, and inject()
 * assigns a presenter built on that call. Every presenter receives its own new interactor. The
 * component checks its inputs but never keeps them.
 */
package ticket.ui.multipasses.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.multipasses.MultipassesActivity;
import ticket.ui.multipasses.MultipassesActivity_MembersInjector;
import ticket.ui.multipasses.MultipassesInteractor;
import ticket.ui.multipasses.MultipassesPresenter;
import ticket.ui.multipasses.MultipassesPresenter_Factory;
import ticket.ui.multipasses.MultipassesPresenter_MembersInjector;

@DaggerGenerated
public final class DaggerMultipassesComponent implements MultipassesComponent {
  private final DaggerMultipassesComponent multipassesComponent = this;

  /**
   * The arguments are not stored, so this component has no state of its own.
   */
  private DaggerMultipassesComponent(AppComponent appComponent, MultipassesActivity activityParam) {
  }

  /**
   * The marker is not used; it is null when build() is the caller.
   */
  public DaggerMultipassesComponent(AppComponent appComponent, MultipassesActivity activityParam,
      MultipassesInjectorMarker marker) {
    this(appComponent, activityParam);
  }

  public static MultipassesComponent.Builder builder() {
    // A null marker is passed, and the Builder constructor discards it.
    return new Builder(null);
  }

  private MultipassesActivity injectMultipassesActivity(MultipassesActivity instance) {
    // The presenter is built and has its interactor before the activity field is assigned.
    MultipassesActivity_MembersInjector.injectPresenter(instance, multipassesPresenter());
    return instance;
  }

  private MultipassesPresenter injectMultipassesPresenter(MultipassesPresenter instance) {
    // The interactor is created directly here, so presenters never share one.
    MultipassesPresenter_MembersInjector.injectInteractor(instance, new MultipassesInteractor());
    return instance;
  }

  private MultipassesPresenter multipassesPresenter() {
    // The presenter is created without an interactor, and the call that wraps it fills that in.
    return injectMultipassesPresenter(MultipassesPresenter_Factory.newInstance());
  }

  @Override
  public void inject(MultipassesActivity injectionHolder) {
    // The return value is discarded because the activity is changed in place.
    injectMultipassesActivity(injectionHolder);
  }

  public static final class Builder implements MultipassesComponent.Builder {
    private AppComponent appComponent;

    private MultipassesActivity activity;

    private Builder() {
    }

    public Builder(MultipassesBuilderMarker marker) {
      this();
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // If this is null it throws a NullPointerException at once, not when build() runs.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(MultipassesActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MultipassesComponent build() {
      // If a setter was skipped it throws IllegalStateException; with both missing, the activity
      // is reported first.
      Preconditions.checkBuilderRequirement(activity, MultipassesActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMultipassesComponent(appComponent, activity, null);
    }
  }
}
