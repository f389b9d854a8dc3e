/*
 * Connects a CancelActivity to its presenter. The Builder gathers the activity and the
 * AppComponent, build() rejects a missing one and makes the component, and inject() fills the
 * activity's presenter field. Every inject call builds a new CancelPresenter holding a new
 * CancelInteractor, so no presenter or interactor is kept between calls.
 */
package ticket.ui.purchase.cancel.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.purchase.cancel.CancelActivity;
import ticket.ui.purchase.cancel.CancelActivity_MembersInjector;
import ticket.ui.purchase.cancel.CancelInteractor;
import ticket.ui.purchase.cancel.CancelPresenter;
import ticket.ui.purchase.cancel.CancelPresenter_Factory;
import ticket.ui.purchase.cancel.CancelPresenter_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCancelComponent implements CancelComponent {
  // Builder methods return this for chaining and throw at once on a null argument.
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class Builder implements CancelComponent.Builder {
    private CancelActivity activity;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder(CancelBuilderMarker marker) {
      this();
    }

    @Override
    @Deprecated
    public Builder plus(CancelModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(CancelActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CancelComponent build() {
      // Each check fails with a message naming the missing type, so activity(...) and
      // appComponent(...) must both run before build().
      Preconditions.checkBuilderRequirement(activity, CancelActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCancelComponent(appComponent, activity, null);
    }
  }

  private final DaggerCancelComponent cancelComponent = this;

  private DaggerCancelComponent(AppComponent appComponent, CancelActivity activityParam) {
  }

  public DaggerCancelComponent(AppComponent appComponent, CancelActivity activityParam,
      CancelConstructorMarker marker) {
    this(appComponent, activityParam);
  }

  public static CancelComponent.Builder builder() {
    return new Builder(null);
  }

  private CancelPresenter cancelPresenter() {
    return injectCancelPresenter(CancelPresenter_Factory.newInstance());
  }

  @Override
  public void inject(CancelActivity activity) {
    injectCancelActivity(activity);
  }

  private CancelActivity injectCancelActivity(CancelActivity instance) {
    // cancelPresenter() finishes wiring the interactor before this assignment, so the activity
    // never sees a presenter without one.
    CancelActivity_MembersInjector.injectPresenter(instance, cancelPresenter());
    return instance;
  }

  private CancelPresenter injectCancelPresenter(CancelPresenter instance) {
    // Each presenter gets its own interactor, so two inject calls yield two separate interactors.
    CancelPresenter_MembersInjector.injectInteractor(instance, new CancelInteractor());
    return instance;
  }
}
