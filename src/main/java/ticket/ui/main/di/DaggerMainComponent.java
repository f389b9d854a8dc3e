/*
 * Wires a MainActivity by creating a new MainPresenter on each inject call and handing it to the
 * activity. The presenter receives two newly constructed MainInteractor objects, one for the
 * base-class field and one for interactorMain, plus the Lorlavan API read from the AppComponent.
 * The nested Builder must receive both the AppComponent and the activity before build succeeds.
 */
package ticket.ui.main.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.base.BasePresenter_MembersInjector;
import ticket.ui.main.MainActivity;
import ticket.ui.main.MainActivity_MembersInjector;
import ticket.ui.main.MainInteractor;
import ticket.ui.main.MainPresenter;
import ticket.ui.main.MainPresenter_Factory;
import ticket.ui.main.MainPresenter_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMainComponent implements MainComponent {
  // The only source of outside dependencies; getLorlavanApi is called again on each injection.
  private final AppComponent appComponent;

  private final DaggerMainComponent mainComponent = this;

  private DaggerMainComponent(AppComponent appComponentParam,
      MainActivity activityParam) {
    this.appComponent = appComponentParam;
  }

  public static MainComponent.Builder builder() {
    return new Builder();
  }

  private MainPresenter mainPresenter() {
    return injectMainPresenter(MainPresenter_Factory.newInstance());
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectPresenter(instance, mainPresenter());
    return instance;
  }

  private MainPresenter injectMainPresenter(MainPresenter instance) {
    // Both interactors are built with their constructor directly rather than through a provider,
    // so the two fields never share one instance.
    BasePresenter_MembersInjector.injectInteractor(instance, new MainInteractor());
    MainPresenter_MembersInjector.injectInteractorMain(instance, new MainInteractor());
    // Throws if getLorlavanApi returns null, so a missing API fails during injection.
    MainPresenter_MembersInjector.injectLorlavanApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getLorlavanApi()));
    return instance;
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  private static final class Builder implements MainComponent.Builder {
    private AppComponent appComponent;

    private MainActivity activity;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    @Deprecated
    public Builder plus(MainModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder activity(MainActivity activity) {
      // checkNotNull throws NullPointerException at once for a null activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MainComponent build() {
      // Throws IllegalStateException naming the first unset requirement, checking the activity
      // before the AppComponent.
      Preconditions.checkBuilderRequirement(activity, MainActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainComponent(appComponent, activity);
    }
  }
}
