/*
 * Builds the dependency graph for the formalice multipasses screen. A Builder collects a non-null
 * AppComponent and activity, build() checks that both were supplied, and inject() fills the
 * activity's presenter and user API fields. Each inject call creates a fresh presenter through its
 * no-argument factory method and gives it a fresh interactor, so nothing is cached between calls.
 * The user API is the only value taken from the parent AppComponent, which is why the app
 * component is the one constructor argument kept as a field.
 */
package ticket.ui.multipasses.formalice.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.multipasses.formalice.FormaliceMultipassesActivity;
import ticket.ui.multipasses.formalice.FormaliceMultipassesActivity_MembersInjector;
import ticket.ui.multipasses.formalice.FormaliceMultipassesInteractor;
import ticket.ui.multipasses.formalice.FormaliceMultipassesPresenter;
import ticket.ui.multipasses.formalice.FormaliceMultipassesPresenter_Factory;
import ticket.ui.multipasses.formalice.FormaliceMultipassesPresenter_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerFormaliceMultipassesComponent implements FormaliceMultipassesComponent {
  // Parent graph, read on every injection to fetch the user API.
  private final AppComponent appComponent;

  private final DaggerFormaliceMultipassesComponent formaliceMultipassesComponent = this;

  private DaggerFormaliceMultipassesComponent(AppComponent appComponentParam,
      FormaliceMultipassesActivity activityParam) {
    this.appComponent = appComponentParam;
  }

  public static FormaliceMultipassesComponent.Builder builder() {
    return new Builder();
  }

  private FormaliceMultipassesPresenter formaliceMultipassesPresenter() {
    return injectFormaliceMultipassesPresenter(FormaliceMultipassesPresenter_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private FormaliceMultipassesActivity injectFormaliceMultipassesActivity(
      FormaliceMultipassesActivity instance) {
    // The presenter is fully injected before it is stored, so the activity never holds a presenter
    // whose interactor field is still unset.
    FormaliceMultipassesActivity_MembersInjector.injectPresenter(instance, formaliceMultipassesPresenter());
    // Throws NullPointerException when the app component returns null for the user API, rather
    // than storing a null.
    FormaliceMultipassesActivity_MembersInjector.injectUserApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserApi()));
    return instance;
  }

  @CanIgnoreReturnValue
  private FormaliceMultipassesPresenter injectFormaliceMultipassesPresenter(
      FormaliceMultipassesPresenter instance) {
    FormaliceMultipassesPresenter_MembersInjector.injectInteractor(instance, new FormaliceMultipassesInteractor());
    return instance;
  }

  @Override
  public void inject(FormaliceMultipassesActivity activity) {
    injectFormaliceMultipassesActivity(activity);
  }

  public static final class Builder implements FormaliceMultipassesComponent.Builder {
    private AppComponent appComponent;

    private FormaliceMultipassesActivity activity;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(FormaliceMultipassesActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public FormaliceMultipassesComponent build() {
      // Throws IllegalStateException when activity() or appComponent() was never called; the
      // setters already reject null, so a field that was set here is non-null.
      Preconditions.checkBuilderRequirement(activity, FormaliceMultipassesActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFormaliceMultipassesComponent(appComponent, activity);
    }
  }
}
