/*
 * Wires dependencies into a PassbookActivity. builder() gives a Builder that requires an
 * AppComponent and the activity; build() checks both and constructs the component, and inject()
 * then sets the activity's presenter. The presenter comes from a plain constructor call and
 * receives no further injection, and each inject call creates a new one.
 */
package ticket.ui.passbook.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.passbook.PassbookActivity;
import ticket.ui.passbook.PassbookActivity_MembersInjector;
import ticket.ui.passbook.PassbookPresenter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPassbookComponent implements PassbookComponent {
  private final DaggerPassbookComponent passbookComponent = this;

  private DaggerPassbookComponent(AppComponent appComponentParam, PassbookActivity activity) {

  }

  public static PassbookComponent.Builder builder() {
    return new Builder(null);
  }

  // Writes a new PassbookPresenter straight into the activity through the injector's static
  // method, without going through a Provider.
  private PassbookActivity injectPassbookActivity(PassbookActivity instance) {
    PassbookActivity_MembersInjector.injectPresenter(instance, new PassbookPresenter());
    return instance;
  }

  @Override
  public void inject(PassbookActivity activity) {
    injectPassbookActivity(activity);
  }

  public DaggerPassbookComponent(AppComponent appComponentParam, PassbookActivity activity,
      PassbookConstructorMarker marker) {
    this(appComponentParam, activity);
  }

  public static final class Builder implements PassbookComponent.Builder {
    private AppComponent appComponent;

    private PassbookActivity activity;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent testPassbookComponent) {
      // checkNotNull throws NullPointerException at once, so a null argument fails here rather
      // than later in build().
      this.appComponent = Preconditions.checkNotNull(testPassbookComponent);
      return this;
    }

    @Override
    public Builder activity(PassbookActivity testPassbookActivity) {
      this.activity = Preconditions.checkNotNull(testPassbookActivity);
      return this;
    }

    @Override
    public PassbookComponent build() {
      // Throws IllegalStateException if activity() or appComponent() was skipped; the activity is
      // checked first, so it is the one reported when both are missing.
      Preconditions.checkBuilderRequirement(activity, PassbookActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPassbookComponent(appComponent, activity, null);
    }

    public Builder(PassbookBuilderMarker marker) {
      this();
    }
  }
}
