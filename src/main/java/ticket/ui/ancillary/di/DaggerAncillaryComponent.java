/*
 * Fills an AncillaryActivity's presenter and purchase API fields. The Builder must receive both
 * the activity and an AppComponent before build. Each inject call creates a new AncillaryPresenter
 * with its own new AncillaryInteractor, and takes the purchase API from the AppComponent.
 */
package ticket.ui.ancillary.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.ancillary.AncillaryActivity;
import ticket.ui.ancillary.AncillaryActivity_MembersInjector;
import ticket.ui.ancillary.AncillaryInteractor;
import ticket.ui.ancillary.AncillaryPresenter;
import ticket.ui.ancillary.AncillaryPresenter_Factory;
import ticket.ui.ancillary.AncillaryPresenter_MembersInjector;

@DaggerGenerated
public final class DaggerAncillaryComponent implements AncillaryComponent {
  private final AppComponent appComponent;

  private final DaggerAncillaryComponent ancillaryComponent = this;

  private DaggerAncillaryComponent(AppComponent appComponentParam,
      AncillaryActivity activityParam) {
    this.appComponent = appComponentParam;


  }

  public static AncillaryComponent.Builder builder() {
    return new Builder();
  }

  private AncillaryPresenter ancillaryPresenter() {
    // Returns a new presenter on every call, so presenters are not shared between injections.
    return injectAncillaryPresenter(AncillaryPresenter_Factory.newInstance());
  }

  private AncillaryActivity injectAncillaryActivity(AncillaryActivity instance) {
    AncillaryActivity_MembersInjector.injectPresenter(instance, ancillaryPresenter());
    // Throws a NullPointerException if the AppComponent returns null for the purchase API.
    AncillaryActivity_MembersInjector.injectPurchaseApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getPurchaseApi()));
    return instance;
  }

  private AncillaryPresenter injectAncillaryPresenter(AncillaryPresenter instance) {
    // The interactor is created here directly, not taken from the AppComponent.
    AncillaryPresenter_MembersInjector.injectInteractor(instance, new AncillaryInteractor());
    return instance;
  }

  @Override
  public void inject(AncillaryActivity activityParam) {
    injectAncillaryActivity(activityParam);
  }

  public static final class Builder implements AncillaryComponent.Builder {
    private AppComponent appComponent;

    private AncillaryActivity activity;

    private Builder() {
    }

    @Override
    public AncillaryComponent build() {
      // build fails with an IllegalStateException unless both activity and appComponent were set
      // beforehand; the order of those two calls does not matter.
      Preconditions.checkBuilderRequirement(activity, AncillaryActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAncillaryComponent(appComponent, activity);
    }

    @Override
    public Builder activity(AncillaryActivity activityParam) {
      // A null activity is rejected here with a NullPointerException rather than later in build.
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      // A null AppComponent is likewise rejected immediately.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }
  }
}
