/*
 * Wires a SplashActivity. Builder collects an AppComponent and the activity, and build() creates
 * the component only when both were set. inject then fills the activity's fields: the presenter is
 * built here around a new SplashInteractor, and the user and purchase APIs come from the
 * AppComponent.
 */
package ticket.ui.splash.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.splash.SplashActivity;
import ticket.ui.splash.SplashActivity_MembersInjector;
import ticket.ui.splash.SplashInteractor;
import ticket.ui.splash.SplashPresenter;
import ticket.ui.splash.SplashPresenter_Factory;
import ticket.ui.splash.SplashPresenter_MembersInjector;

@DaggerGenerated
public final class DaggerSplashComponent implements SplashComponent {
  private final AppComponent appComponent;

  private final DaggerSplashComponent splashComponent = this;

  private DaggerSplashComponent(AppComponent appComponent, SplashActivity activity) {
    this.appComponent = appComponent;

  }

  public static SplashComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // Every inject call builds a fresh presenter and interactor, so injecting the same activity
    // twice gives it a different presenter.
    SplashActivity_MembersInjector.injectPresenter(instance, splashPresenter());
    // checkNotNullFromComponent throws NullPointerException if the AppComponent returns null, so a
    // missing API fails here rather than on first use in the activity.
    SplashActivity_MembersInjector.injectUserApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserApi()));
    SplashActivity_MembersInjector.injectPurchaseApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getPurchaseApi()));
    return instance;
  }

  private SplashPresenter splashPresenter() {
    return injectSplashPresenter(SplashPresenter_Factory.newInstance());
  }

  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    SplashPresenter_MembersInjector.injectInteractor(instance, new SplashInteractor());
    return instance;
  }

  public static final class Builder implements SplashComponent.Builder {
    private AppComponent appComponent;

    private SplashActivity activity;

    private Builder() {}

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected when the setter is called, so build() fails only when a setter was never
      // called at all.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    @Deprecated
    public Builder plus(SplashModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder activity(SplashActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SplashComponent build() {
      // Throws IllegalStateException for whichever requirement is unset, checking activity before
      // appComponent.
      Preconditions.checkBuilderRequirement(activity, SplashActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSplashComponent(appComponent, activity);
    }
  }
}
