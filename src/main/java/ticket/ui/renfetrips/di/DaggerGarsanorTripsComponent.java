/*
 * Injects a GarsanorTripsActivity by building a new GarsanorTripsPresenter, giving that presenter
 * a new GarsanorTripsInteractor, and setting it as the activity's presenter. The Builder must be
 * given both the activity and an AppComponent before build(), yet the constructor keeps neither,
 * because the objects it creates depend on nothing outside. No instance is cached, so each inject
 * call yields a fresh presenter and interactor.
 */
package ticket.ui.renfetrips.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.base.BasePresenter_MembersInjector;
import ticket.ui.renfetrips.GarsanorTripsActivity;
import ticket.ui.renfetrips.GarsanorTripsActivity_MembersInjector;
import ticket.ui.renfetrips.GarsanorTripsInteractor;
import ticket.ui.renfetrips.GarsanorTripsPresenter;
import ticket.ui.renfetrips.GarsanorTripsPresenter_Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGarsanorTripsComponent implements GarsanorTripsComponent {
  private final DaggerGarsanorTripsComponent garsanorTripsComponent = this;

  // Both arguments are accepted only to match what the Builder requires; neither is read or
  // stored.
  private DaggerGarsanorTripsComponent(AppComponent appComponentParam,
      GarsanorTripsActivity activityParam) {

  }

  public static GarsanorTripsComponent.Builder builder() {
    return new Builder();
  }

  private GarsanorTripsActivity injectGarsanorTripsActivity(GarsanorTripsActivity instance) {
    GarsanorTripsActivity_MembersInjector.injectPresenter(instance, garsanorTripsPresenter());
    return instance;
  }

  // Sets the interactor field that BasePresenter declares, so the presenter arrives with its
  // interactor already in place.
  private GarsanorTripsPresenter injectGarsanorTripsPresenter(GarsanorTripsPresenter instance) {
    BasePresenter_MembersInjector.injectInteractor(instance, new GarsanorTripsInteractor());
    return instance;
  }

  // Construction comes first and field injection second, because the no-argument factory method
  // leaves the interactor unset.
  private GarsanorTripsPresenter garsanorTripsPresenter() {
    return injectGarsanorTripsPresenter(GarsanorTripsPresenter_Factory.newInstance());
  }

  @Override
  public void inject(GarsanorTripsActivity activity) {
    injectGarsanorTripsActivity(activity);
  }

  public static final class Builder implements GarsanorTripsComponent.Builder {
    private GarsanorTripsActivity activity;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public GarsanorTripsComponent build() {
      // Throws IllegalStateException when activity() or appComponent() was never called, even
      // though the component uses neither value.
      Preconditions.checkBuilderRequirement(activity, GarsanorTripsActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGarsanorTripsComponent(appComponent, activity);
    }

    @Override
    public Builder activity(GarsanorTripsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    @Override
    public Builder plus(GarsanorTripsModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
