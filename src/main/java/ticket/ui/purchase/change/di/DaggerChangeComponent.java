/*
 * Wires a ChangeActivity for injection: the nested Builder collects a non-null activity and
 * AppComponent, and build creates the component, which keeps only the AppComponent. Each inject
 * call builds a new ChangeInteractor and a new ChangePresenter holding it, and stores that
 * presenter in the activity. It then sets the activity's purchase API from
 * AppComponent.getPurchaseApi. Nothing is cached, so two inject calls give the activity two
 * different presenters.
 */
package ticket.ui.purchase.change.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.purchase.change.ChangeActivity;
import ticket.ui.purchase.change.ChangeActivity_MembersInjector;
import ticket.ui.purchase.change.ChangeInteractor;
import ticket.ui.purchase.change.ChangePresenter;
import ticket.ui.purchase.change.ChangePresenter_Factory;
import ticket.ui.purchase.change.ChangePresenter_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerChangeComponent implements ChangeComponent {
  private final AppComponent appComponent;

  private final DaggerChangeComponent changeComponent = this;

  private DaggerChangeComponent(AppComponent appComponentParam, ChangeActivity activityParam) {
    this.appComponent = appComponentParam;
  }

  // Public path used by build; the marker is passed as null and only selects this overload.
  public DaggerChangeComponent(AppComponent appComponentParam, ChangeActivity activityParam,
      ChangeConstructorMarker marker) {
    this(appComponentParam, activityParam);
  }

  public static ChangeComponent.Builder builder() {
    return new Builder(null);
  }

  @Override
  public void inject(ChangeActivity activity) {
    injectChangeActivity(activity);
  }

  private ChangePresenter changePresenter() {
    return injectChangePresenter(ChangePresenter_Factory.newInstance());
  }

  private ChangeActivity injectChangeActivity(ChangeActivity instance) {
    ChangeActivity_MembersInjector.injectPresenter(instance, changePresenter());
    // Throws NullPointerException if the AppComponent yields a null PurchaseApi, so a missing
    // binding fails here, after the presenter is already set.
    ChangeActivity_MembersInjector.injectPurchaseApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getPurchaseApi()));
    return instance;
  }

  private ChangePresenter injectChangePresenter(ChangePresenter instance) {
    // A fresh interactor per presenter; none is shared across injections.
    ChangePresenter_MembersInjector.injectInteractor(instance, new ChangeInteractor());
    return instance;
  }


  public final static class Builder implements ChangeComponent.Builder {
    private AppComponent appComponent;

    private ChangeActivity activity;

    private Builder() {
    }

    public Builder(ChangeBuilderMarker marker) {
      this();
    }

    @Override
    public Builder activity(ChangeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Deprecated
    @Override
    public Builder plus(ChangeModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ChangeComponent build() {
      // Throws IllegalStateException naming the class when activity or appComponent was never set,
      // so both setters must run before build.
      Preconditions.checkBuilderRequirement(activity, ChangeActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChangeComponent(appComponent, activity, null);
    }
  }
}
