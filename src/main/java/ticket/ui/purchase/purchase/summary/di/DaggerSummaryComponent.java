/*
 * Builds and wires the summary screen's objects. A Builder collects an AppComponent and a
 * SummaryActivity, build() checks that both were set, and inject() fills the activity's fields.
 * Injecting the activity creates a new SummaryPresenter, which gets a new SummaryInteractor whose
 * QR and Lorlavan APIs come from the AppComponent. The activity also gets the user and purchase
 * APIs from the same AppComponent. No instance is kept, so each inject() call builds a new
 * presenter and interactor.
 */
package ticket.ui.purchase.purchase.summary.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.purchase.purchase.summary.SummaryActivity;
import ticket.ui.purchase.purchase.summary.SummaryActivity_MembersInjector;
import ticket.ui.purchase.purchase.summary.SummaryInteractor;
import ticket.ui.purchase.purchase.summary.SummaryInteractor_Factory;
import ticket.ui.purchase.purchase.summary.SummaryInteractor_MembersInjector;
import ticket.ui.purchase.purchase.summary.SummaryPresenter;
import ticket.ui.purchase.purchase.summary.SummaryPresenter_Factory;
import ticket.ui.purchase.purchase.summary.SummaryPresenter_MembersInjector;

@DaggerGenerated
public final class DaggerSummaryComponent implements SummaryComponent {
  /**
   * Source of every API object this component hands out; set once in the constructor and read
   * again on each injection.
   */
  private final AppComponent appComponent;

  private final DaggerSummaryComponent summaryComponent = this;

  private DaggerSummaryComponent(AppComponent appComponentParam, SummaryActivity activityParam) {
    this.appComponent = appComponentParam;
  }

  public static SummaryComponent.Builder builder() {
    return new Builder(null);
  }

  /**
   * Creates a bare interactor with newInstance() and then fills it with this component's own
   * inject method, so every call yields a new instance.
   */
  private SummaryInteractor summaryInteractor() {
    return injectSummaryInteractor(SummaryInteractor_Factory.newInstance());
  }

  private SummaryPresenter summaryPresenter() {
    return injectSummaryPresenter(SummaryPresenter_Factory.newInstance());
  }

  /**
   * The presenter, and with it the QR and Lorlavan lookups, is resolved before the user and
   * purchase APIs. If getUserApi or getPurchaseApi returns null, checkNotNullFromComponent throws
   * a NullPointerException after the presenter has already been assigned.
   */
  private SummaryActivity injectSummaryActivity(SummaryActivity instance) {
    SummaryActivity_MembersInjector.injectPresenter(instance, summaryPresenter());
    SummaryActivity_MembersInjector.injectUserApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserApi()));
    SummaryActivity_MembersInjector.injectPurchaseApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getPurchaseApi()));
    return instance;
  }

  private SummaryInteractor injectSummaryInteractor(SummaryInteractor instance) {
    SummaryInteractor_MembersInjector.injectQrApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getQrApi()));
    SummaryInteractor_MembersInjector.injectLorlavanApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getLorlavanApi()));
    return instance;
  }

  private SummaryPresenter injectSummaryPresenter(SummaryPresenter instance) {
    SummaryPresenter_MembersInjector.injectInteractor(instance, summaryInteractor());
    return instance;
  }

  @Override
  public void inject(SummaryActivity activity) {
    injectSummaryActivity(activity);
  }

  public DaggerSummaryComponent(AppComponent component, SummaryActivity activity,
      SummaryConstructorMarker marker) {
    this(component, activity);
  }

  public static final class Builder implements SummaryComponent.Builder {
    private AppComponent appComponent;

    private SummaryActivity activity;

    private Builder() {}

    @Override
    public SummaryComponent build() {
      // Throws IllegalStateException naming the missing type when a setter was never called;
      // activity is checked before appComponent.
      Preconditions.checkBuilderRequirement(activity, SummaryActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSummaryComponent(appComponent, activity, null);
    }

    @Override
    public Builder activity(SummaryActivity instance) {
      // Null is rejected here with a NullPointerException, so build() can only fail for setters
      // that were never called.
      this.activity = Preconditions.checkNotNull(instance);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent instance) {
      this.appComponent = Preconditions.checkNotNull(instance);
      return this;
    }

    public Builder(SummaryBuilderMarker marker) {
      this();
    }
  }
}
