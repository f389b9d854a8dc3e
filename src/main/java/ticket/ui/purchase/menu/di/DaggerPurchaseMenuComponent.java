/*
 * Wires a PurchaseMenuActivity for injection through a nested Builder that requires both an
 * activity and an AppComponent before build succeeds. The component itself keeps neither. Each
 * inject call constructs a new PurchaseMenuInteractor, wraps it in a new PurchaseMenuPresenter,
 * and stores that presenter in the activity. No instance is reused, so two inject calls leave the
 * activity with two distinct presenters.
 */
package ticket.ui.purchase.menu.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.purchase.menu.PurchaseMenuActivity;
import ticket.ui.purchase.menu.PurchaseMenuActivity_MembersInjector;
import ticket.ui.purchase.menu.PurchaseMenuInteractor;
import ticket.ui.purchase.menu.PurchaseMenuPresenter;
import ticket.ui.purchase.menu.PurchaseMenuPresenter_Factory;
import ticket.ui.purchase.menu.PurchaseMenuPresenter_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPurchaseMenuComponent implements PurchaseMenuComponent {
  private final DaggerPurchaseMenuComponent purchaseMenuComponent = this;

  private DaggerPurchaseMenuComponent(AppComponent appComponentParam,
      PurchaseMenuActivity activityParam) {
  }

  // Public path used by build; the marker is passed as null and matters only for choosing this
  // overload over the private one.
  public DaggerPurchaseMenuComponent(AppComponent appComponentParam,
      PurchaseMenuActivity activityParam, PurchaseMenuConstructorMarker marker) {
    this(appComponentParam, activityParam);
  }

  public static PurchaseMenuComponent.Builder builder() {
    return new Builder(null);
  }

  @Override
  public void inject(PurchaseMenuActivity activity) {
    injectPurchaseMenuActivity(activity);
  }

  private PurchaseMenuActivity injectPurchaseMenuActivity(PurchaseMenuActivity instance) {
    PurchaseMenuActivity_MembersInjector.injectPresenter(instance, purchaseMenuPresenter());
    return instance;
  }

  // Receives a presenter from newInstance, which has no interactor yet, and completes it before
  // the activity sees it.
  private PurchaseMenuPresenter injectPurchaseMenuPresenter(PurchaseMenuPresenter instance) {
    PurchaseMenuPresenter_MembersInjector.injectInteractor(instance, new PurchaseMenuInteractor());
    return instance;
  }

  private PurchaseMenuPresenter purchaseMenuPresenter() {
    return injectPurchaseMenuPresenter(PurchaseMenuPresenter_Factory.newInstance());
  }

  public final static class Builder implements PurchaseMenuComponent.Builder {
    private AppComponent appComponent;

    private PurchaseMenuActivity activity;

    private Builder() {
    }

    public Builder(PurchaseMenuBuilderMarker marker) {
      this();
    }

    @Override
    public Builder activity(PurchaseMenuActivity activity) {
      // A null activity fails here with NullPointerException instead of at build time.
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
    public Builder plus(PurchaseMenuModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public PurchaseMenuComponent build() {
      // Throws IllegalStateException naming the missing type when a setter was skipped; the
      // activity is checked before the AppComponent.
      Preconditions.checkBuilderRequirement(activity, PurchaseMenuActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPurchaseMenuComponent(appComponent, activity, null);
    }
  }
}
