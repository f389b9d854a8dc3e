/*
 * Wires the check-points screen with Dagger. A Builder takes a non-null activity and AppComponent,
 * build() checks that both were set and creates the component, and inject() fills the activity's
 * presenter field. Every inject call builds a new CheckPointsPresenter and gives it a new
 * CheckPointsInteractor, so no presenter or interactor is shared between activities. The
 * constructor keeps neither of its arguments.
 */
package ticket.ui.plusrenfe.checkpoints.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.plusrenfe.checkpoints.CheckPointsActivity;
import ticket.ui.plusrenfe.checkpoints.CheckPointsActivity_MembersInjector;
import ticket.ui.plusrenfe.checkpoints.CheckPointsInteractor;
import ticket.ui.plusrenfe.checkpoints.CheckPointsPresenter;
import ticket.ui.plusrenfe.checkpoints.CheckPointsPresenter_Factory;
import ticket.ui.plusrenfe.checkpoints.CheckPointsPresenter_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCheckPointsComponent implements CheckPointsComponent {
  private final DaggerCheckPointsComponent checkPointsComponent = this;

  private DaggerCheckPointsComponent(AppComponent appComponentParam,
      CheckPointsActivity activityParam) {
  }

  public static CheckPointsComponent.Builder builder() {
    return new Builder();
  }

  // The presenter is created with newInstance() and gets its interactor before it is returned, so
  // the activity never holds a presenter whose interactor is unset.
  private CheckPointsPresenter checkPointsPresenter() {
    return injectCheckPointsPresenter(CheckPointsPresenter_Factory.newInstance());
  }

  private CheckPointsActivity injectCheckPointsActivity(CheckPointsActivity instance) {
    CheckPointsActivity_MembersInjector.injectPresenter(instance, checkPointsPresenter());
    return instance;
  }

  private CheckPointsPresenter injectCheckPointsPresenter(CheckPointsPresenter instance) {
    CheckPointsPresenter_MembersInjector.injectInteractor(instance, new CheckPointsInteractor());
    return instance;
  }

  @Override
  public void inject(CheckPointsActivity activity) {
    injectCheckPointsActivity(activity);
  }

  public static final class Builder implements CheckPointsComponent.Builder {
    private CheckPointsActivity activity;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder activity(CheckPointsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CheckPointsComponent build() {
      // Each setter already rejects null, so the calls may come in any order. build() still throws
      // if either setter was never called.
      Preconditions.checkBuilderRequirement(activity, CheckPointsActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCheckPointsComponent(appComponent, activity);
    }
  }
}
