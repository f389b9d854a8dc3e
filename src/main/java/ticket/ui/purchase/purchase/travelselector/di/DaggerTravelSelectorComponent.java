/*
 * Wires up the travel selector screen for one activity. The builder needs both the app component
 * and the activity before build() succeeds. inject() then gives the activity a newly built
 * presenter holding a new interactor, plus the purchase API returned by the app component. Nothing
 * here is cached, so each inject call creates another presenter and interactor.
 */
package ticket.ui.purchase.purchase.travelselector.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.purchase.purchase.travelselector.TravelSelectorActivity;
import ticket.ui.purchase.purchase.travelselector.TravelSelectorActivity_MembersInjector;
import ticket.ui.purchase.purchase.travelselector.TravelSelectorInteractor;
import ticket.ui.purchase.purchase.travelselector.TravelSelectorPresenter;
import ticket.ui.purchase.purchase.travelselector.TravelSelectorPresenter_Factory;
import ticket.ui.purchase.purchase.travelselector.TravelSelectorPresenter_MembersInjector;

@DaggerGenerated
public final class DaggerTravelSelectorComponent implements TravelSelectorComponent {
  private final DaggerTravelSelectorComponent travelSelectorComponent = this;

  /**
   * The app component is read only at injection time, to fetch the purchase API.
   */
  private final AppComponent appComponent;

  private DaggerTravelSelectorComponent(AppComponent appComponentParam,
      TravelSelectorActivity activityParam) {
    this.appComponent = appComponentParam;
  }

  public static TravelSelectorComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates a fresh presenter and injects a fresh interactor into it.
   */
  private TravelSelectorPresenter travelSelectorPresenter() {
    return injectTravelSelectorPresenter(TravelSelectorPresenter_Factory.newInstance());
  }

  @Override
  public void inject(TravelSelectorActivity activity) {
    injectTravelSelectorActivity(activity);
  }

  private TravelSelectorActivity injectTravelSelectorActivity(TravelSelectorActivity instance) {
    // The presenter is fully built, interactor included, before it is assigned to the activity.
    TravelSelectorActivity_MembersInjector.injectPresenter(instance, travelSelectorPresenter());
    // checkNotNullFromComponent throws NullPointerException if the app component returns null, so
    // this path never stores a null API in the activity.
    TravelSelectorActivity_MembersInjector.injectPurchaseApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getPurchaseApi()));
    return instance;
  }

  private TravelSelectorPresenter injectTravelSelectorPresenter(TravelSelectorPresenter instance) {
    // The interactor is constructed directly rather than through TravelSelectorInteractor_Factory.
    // The result is the same as calling its newInstance.
    TravelSelectorPresenter_MembersInjector.injectInteractor(instance, new TravelSelectorInteractor());
    return instance;
  }

  public static final class Builder implements TravelSelectorComponent.Builder {
    private AppComponent appComponent;

    private TravelSelectorActivity activity;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here at the setter, not later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(TravelSelectorActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public TravelSelectorComponent build() {
      // If a setter was never called, build throws IllegalStateException. The activity is checked
      // first, so when both setters are missing the error names TravelSelectorActivity.
      Preconditions.checkBuilderRequirement(activity, TravelSelectorActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTravelSelectorComponent(appComponent, activity);
    }
  }
}
