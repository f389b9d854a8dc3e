/*
 * Builds and wires the train-selector screen's objects. A Builder takes an AppComponent and a
 * TrainSelectorActivity, build() checks that both were set, and inject() sets the activity's
 * presenter. The chain runs from the activity to a new TrainSelectorPresenter to a new
 * TrainSelectorInteractor, whose userApi comes from the AppComponent. No instance is kept, so
 * every inject() call creates a new presenter and interactor pair.
 */
package ticket.ui.purchase.purchase.trainselector.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.purchase.purchase.trainselector.TrainSelectorActivity;
import ticket.ui.purchase.purchase.trainselector.TrainSelectorActivity_MembersInjector;
import ticket.ui.purchase.purchase.trainselector.TrainSelectorInteractor;
import ticket.ui.purchase.purchase.trainselector.TrainSelectorInteractor_Factory;
import ticket.ui.purchase.purchase.trainselector.TrainSelectorInteractor_MembersInjector;
import ticket.ui.purchase.purchase.trainselector.TrainSelectorPresenter;
import ticket.ui.purchase.purchase.trainselector.TrainSelectorPresenter_Factory;
import ticket.ui.purchase.purchase.trainselector.TrainSelectorPresenter_MembersInjector;

@DaggerGenerated
public final class DaggerTrainSelectorComponent implements TrainSelectorComponent {
  /**
   * The only dependency the component keeps; it is read on every injection to obtain the user API.
   */
  private final AppComponent appComponent;

  private final DaggerTrainSelectorComponent trainSelectorComponent = this;

  private DaggerTrainSelectorComponent(AppComponent appComponentParam,
      TrainSelectorActivity activityParam) {
    this.appComponent = appComponentParam;
  }

  public static TrainSelectorComponent.Builder builder() {
    return new Builder(null);
  }

  /**
   * Objects are created with newInstance() and then filled by this component's own inject methods
   * rather than through the factories' get().
   */
  private TrainSelectorInteractor trainSelectorInteractor() {
    return injectTrainSelectorInteractor(TrainSelectorInteractor_Factory.newInstance());
  }

  private TrainSelectorPresenter trainSelectorPresenter() {
    return injectTrainSelectorPresenter(TrainSelectorPresenter_Factory.newInstance());
  }

  private TrainSelectorActivity injectTrainSelectorActivity(TrainSelectorActivity instance) {
    TrainSelectorActivity_MembersInjector.injectPresenter(instance, trainSelectorPresenter());
    return instance;
  }

  private TrainSelectorInteractor injectTrainSelectorInteractor(TrainSelectorInteractor instance) {
    // checkNotNullFromComponent throws a NullPointerException if getUserApi returns null. The
    // failure then happens inside inject() before the activity receives its presenter.
    TrainSelectorInteractor_MembersInjector.injectUserApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserApi()));
    return instance;
  }

  private TrainSelectorPresenter injectTrainSelectorPresenter(TrainSelectorPresenter instance) {
    TrainSelectorPresenter_MembersInjector.injectInteractor(instance, trainSelectorInteractor());
    return instance;
  }

  @Override
  public void inject(TrainSelectorActivity activity) {
    injectTrainSelectorActivity(activity);
  }

  public DaggerTrainSelectorComponent(AppComponent component, TrainSelectorActivity activity,
      TrainSelectorConstructorMarker marker) {
    this(component, activity);
  }

  public static final class Builder implements TrainSelectorComponent.Builder {
    private AppComponent appComponent;

    private TrainSelectorActivity activity;

    private Builder() {}

    @Override
    public TrainSelectorComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was skipped;
      // activity is checked first.
      Preconditions.checkBuilderRequirement(activity, TrainSelectorActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTrainSelectorComponent(appComponent, activity, null);
    }

    @Override
    public Builder activity(TrainSelectorActivity instance) {
      // Null is rejected at the setter with a NullPointerException, so build() can only fail on
      // setters that were never called.
      this.activity = Preconditions.checkNotNull(instance);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent instance) {
      this.appComponent = Preconditions.checkNotNull(instance);
      return this;
    }

    public Builder(TrainSelectorBuilderMarker marker) {
      this();
    }
  }
}
