/*
 * Builds the dependency graph for MovilPayActivity. The Builder collects the activity and an
 * AppComponent, and build() checks that both are set before creating the component. Each inject
 * call then builds a new chain: a presenter, the interactor set into it, and the QR API taken from
 * the AppComponent and set into that interactor. Nothing is cached, so two inject calls give two
 * separate presenters and interactors.
 */
package ticket.ui.movilpay.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.movilpay.MovilPayActivity;
import ticket.ui.movilpay.MovilPayActivity_MembersInjector;
import ticket.ui.movilpay.MovilPayInteractor;
import ticket.ui.movilpay.MovilPayInteractor_Factory;
import ticket.ui.movilpay.MovilPayInteractor_MembersInjector;
import ticket.ui.movilpay.MovilPayPresenter;
import ticket.ui.movilpay.MovilPayPresenter_Factory;
import ticket.ui.movilpay.MovilPayPresenter_MembersInjector;

@DaggerGenerated
public final class DaggerMovilPayComponent implements MovilPayComponent {
  /**
   * The only outside source of objects, asked for the QR API each time an interactor is built.
   */
  private final AppComponent appComponent;

  private final DaggerMovilPayComponent movilPayComponent = this;

  private DaggerMovilPayComponent(AppComponent appComponentParam, MovilPayActivity activityParam) {
    this.appComponent = appComponentParam;
  }

  public static MovilPayComponent.Builder builder() {
    // The null marker only selects the public Builder constructor, which ignores it.
    return new Builder(null);
  }

  /**
   * A new presenter is made on every call, and its interactor is set before it is returned.
   */
  private MovilPayPresenter movilPayPresenter() {
    return injectMovilPayPresenter(MovilPayPresenter_Factory.newInstance());
  }

  private MovilPayInteractor movilPayInteractor() {
    return injectMovilPayInteractor(MovilPayInteractor_Factory.newInstance());
  }

  @Override
  public void inject(MovilPayActivity activity) {
    injectMovilPayActivity(activity);
  }

  private MovilPayActivity injectMovilPayActivity(MovilPayActivity instance) {
    MovilPayActivity_MembersInjector.injectPresenter(instance, movilPayPresenter());
    return instance;
  }

  private MovilPayInteractor injectMovilPayInteractor(MovilPayInteractor instance) {
    // checkNotNullFromComponent throws NullPointerException if getQrApi() returns null, so a
    // missing API fails here rather than later inside the interactor.
    MovilPayInteractor_MembersInjector.injectQrapi(instance, Preconditions.checkNotNullFromComponent(appComponent.getQrApi()));
    return instance;
  }

  private MovilPayPresenter injectMovilPayPresenter(MovilPayPresenter instance) {
    MovilPayPresenter_MembersInjector.injectInteractor(instance, movilPayInteractor());
    return instance;
  }

  /**
   * The marker is ignored and build() passes null.
   */
  public DaggerMovilPayComponent(AppComponent appComponentParam, MovilPayActivity activityParam,
      MovilPayBuilderMarker movilPayBuilderMarkerParam) {
    this(appComponentParam, activityParam);
  }

  public static final class Builder implements MovilPayComponent.Builder {
    private MovilPayActivity activity;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder activity(MovilPayActivity activity) {
      // A null activity fails at once with NullPointerException instead of at build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    @Deprecated
    public Builder plus(MovilPayModule module) {
      // The module is only null-checked and not stored, so calling this has no effect on the built
      // component.
      Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MovilPayComponent build() {
      // Throws IllegalStateException if activity() or appComponent() was never called.
      Preconditions.checkBuilderRequirement(activity, MovilPayActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMovilPayComponent(appComponent, activity, null);
    }

    /**
     * The marker is ignored.
     */
    public Builder(MovilPayComponentMarker marker) {
      this();
    }
  }
}
