/*
 * Wires a ConfirmCancelationActivity. Callers set the activity and the AppComponent on the
 * Builder, build() checks both and creates the component, and inject() assigns a presenter to the
 * activity. A presenter and interactor are made fresh on every inject call, with the interactor
 * set on the presenter first, and the component keeps neither afterwards.
 */
package ticket.ui.purchase.cancel.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.purchase.cancel.detail.ConfirmCancelationActivity;
import ticket.ui.purchase.cancel.detail.ConfirmCancelationActivity_MembersInjector;
import ticket.ui.purchase.cancel.detail.ConfirmCancelationInteractor;
import ticket.ui.purchase.cancel.detail.ConfirmCancelationPresenter;
import ticket.ui.purchase.cancel.detail.ConfirmCancelationPresenter_Factory;
import ticket.ui.purchase.cancel.detail.ConfirmCancelationPresenter_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerConfirmCancelationComponent implements ConfirmCancelationComponent {
  // Every setter returns the same builder for chaining and rejects null immediately, so a null
  // shows up where it is passed rather than at build().
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class Builder implements ConfirmCancelationComponent.Builder {
    private ConfirmCancelationActivity activity;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder(ConfirmCancelationBuilderMarker marker) {
      this();
    }

    @Override
    @Deprecated
    public Builder plus(ConfirmCancelationModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(ConfirmCancelationActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ConfirmCancelationComponent build() {
      // Fails with a message naming the missing type when activity(...) or appComponent(...) was
      // never called. The order of those two calls does not matter.
      Preconditions.checkBuilderRequirement(activity, ConfirmCancelationActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerConfirmCancelationComponent(appComponent, activity, null);
    }
  }

  private final DaggerConfirmCancelationComponent confirmCancelationComponent = this;

  private DaggerConfirmCancelationComponent(AppComponent appComponent,
      ConfirmCancelationActivity activityParam) {
  }

  public DaggerConfirmCancelationComponent(AppComponent appComponent,
      ConfirmCancelationActivity activityParam, ConfirmCancelationConstructorMarker marker) {
    this(appComponent, activityParam);
  }

  public static ConfirmCancelationComponent.Builder builder() {
    return new Builder(null);
  }

  private ConfirmCancelationPresenter confirmCancelationPresenter() {
    // Builds the presenter with its no-argument constructor, then injects its interactor,
    // returning a new object on each call.
    return injectConfirmCancelationPresenter(ConfirmCancelationPresenter_Factory.newInstance());
  }

  @Override
  public void inject(ConfirmCancelationActivity activity) {
    injectConfirmCancelationActivity(activity);
  }

  private ConfirmCancelationPresenter injectConfirmCancelationPresenter(
      ConfirmCancelationPresenter instance) {
    // The interactor is built with new, not through ConfirmCancelationInteractor_Factory, so each
    // presenter gets its own.
    ConfirmCancelationPresenter_MembersInjector.injectInteractor(instance, new ConfirmCancelationInteractor());
    return instance;
  }

  private ConfirmCancelationActivity injectConfirmCancelationActivity(
      ConfirmCancelationActivity instance) {
    // The presenter passed here is fully wired before the field is written.
    ConfirmCancelationActivity_MembersInjector.injectPresenter(instance, confirmCancelationPresenter());
    return instance;
  }
}
