/*
 * Creates the multipasses detail screen's component and fills in that activity's dependencies. The
 * Builder takes a non-null AppComponent and activity, build() checks that both were given, and
 * inject() gives the activity a presenter. Each inject call builds a new presenter with a new
 * interactor, so nothing is shared between calls. The AppComponent and activity are checked but
 * the component never stores or reads them.
 */
package ticket.ui.multipasses.detail.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.multipasses.detail.MultipassesDetailActivity;
import ticket.ui.multipasses.detail.MultipassesDetailActivity_MembersInjector;
import ticket.ui.multipasses.detail.MultipassesDetailInteractor;
import ticket.ui.multipasses.detail.MultipassesDetailPresenter;
import ticket.ui.multipasses.detail.MultipassesDetailPresenter_Factory;
import ticket.ui.multipasses.detail.MultipassesDetailPresenter_MembersInjector;

@DaggerGenerated
public final class DaggerMultipassesDetailComponent implements MultipassesDetailComponent {
  private final DaggerMultipassesDetailComponent multipassesDetailComponent = this;

  /**
   * Both arguments are ignored, so the component holds no state except the reference to itself.
   */
  private DaggerMultipassesDetailComponent(AppComponent appComponent,
      MultipassesDetailActivity activityParam) {
  }

  /**
   * The marker argument is ignored; build() passes null for it.
   */
  public DaggerMultipassesDetailComponent(AppComponent appComponent,
      MultipassesDetailActivity activityParam, MultipassesDetailInjectorMarker marker) {
    this(appComponent, activityParam);
  }

  public static MultipassesDetailComponent.Builder builder() {
    // The marker passed here is null and is thrown away by the Builder constructor.
    return new Builder(null);
  }

  private MultipassesDetailActivity injectMultipassesDetailActivity(
      MultipassesDetailActivity instance) {
    // The presenter is fully built, with its interactor already set, before the activity receives
    // it.
    MultipassesDetailActivity_MembersInjector.injectPresenter(instance, multipassesDetailPresenter());
    return instance;
  }

  private MultipassesDetailPresenter injectMultipassesDetailPresenter(
      MultipassesDetailPresenter instance) {
    // The interactor is constructed directly rather than taken from a provider, so each presenter
    // gets its own.
    MultipassesDetailPresenter_MembersInjector.injectInteractor(instance, new MultipassesDetailInteractor());
    return instance;
  }

  private MultipassesDetailPresenter multipassesDetailPresenter() {
    // newInstance() returns a presenter whose interactor is not set yet; the injection step here
    // sets it.
    return injectMultipassesDetailPresenter(MultipassesDetailPresenter_Factory.newInstance());
  }

  @Override
  public void inject(MultipassesDetailActivity injectionHolder) {
    // The returned instance is dropped because injection works by setting fields on the activity
    // that is passed in.
    injectMultipassesDetailActivity(injectionHolder);
  }

  public static final class Builder implements MultipassesDetailComponent.Builder {
    private AppComponent appComponent;

    private MultipassesDetailActivity activity;

    private Builder() {
    }

    public Builder(MultipassesDetailBuilderMarker marker) {
      this();
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails right here with a NullPointerException rather than later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(MultipassesDetailActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MultipassesDetailComponent build() {
      // An IllegalStateException is thrown if a setter was never called; the activity is checked
      // first, so when both are missing the error names the activity.
      Preconditions.checkBuilderRequirement(activity, MultipassesDetailActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMultipassesDetailComponent(appComponent, activity, null);
    }
  }
}
