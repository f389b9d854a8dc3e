/*
 * Wires a PunctualityActivity to its presenter. A Builder collects the activity and the
 * AppComponent, build() checks that both were set and creates the component, and inject() fills
 * the activity's presenter field. Each inject call makes a new PunctualityPresenter and a new
 * PunctualityInteractor. It sets the interactor on the presenter before the presenter reaches the
 * activity, so nothing is shared between calls.
 */
package ticket.ui.puntualidad.listpuntualidad.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.puntualidad.listpuntualidad.PunctualityActivity;
import ticket.ui.puntualidad.listpuntualidad.PunctualityActivity_MembersInjector;
import ticket.ui.puntualidad.listpuntualidad.PunctualityInteractor;
import ticket.ui.puntualidad.listpuntualidad.PunctualityPresenter;
import ticket.ui.puntualidad.listpuntualidad.PunctualityPresenter_Factory;
import ticket.ui.puntualidad.listpuntualidad.PunctualityPresenter_MembersInjector;

@DaggerGenerated
public final class DaggerPunctualityComponent implements PunctualityComponent {
  /**
   * Each setter returns the same builder so calls can be chained, and rejects null as soon as it
   * is passed rather than at build time.
   */
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class Builder implements PunctualityComponent.Builder {
    private PunctualityActivity activity;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder(PunctualityBuilderMarker marker) {
      this();
    }

    @Override
    @Deprecated
    public Builder plus(PunctualityModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(PunctualityActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public PunctualityComponent build() {
      // If either value is missing, build fails with a message naming that type, so activity(...)
      // and appComponent(...) must both be called first, in either order.
      Preconditions.checkBuilderRequirement(activity, PunctualityActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPunctualityComponent(appComponent, activity, null);
    }
  }

  private final DaggerPunctualityComponent punctualityComponent = this;

  private DaggerPunctualityComponent(AppComponent appComponent,
      PunctualityActivity activityParam) {
  }

  public DaggerPunctualityComponent(AppComponent appComponent,
      PunctualityActivity activityParam, PunctualityConstructorMarker marker) {
    this(appComponent, activityParam);
  }

  public static PunctualityComponent.Builder builder() {
    return new Builder(null);
  }

  /**
   * Nothing is cached, so every call returns a presenter distinct from earlier ones.
   */
  private PunctualityPresenter punctualityPresenter() {
    return injectPunctualityPresenter(PunctualityPresenter_Factory.newInstance());
  }

  @Override
  public void inject(PunctualityActivity activity) {
    injectPunctualityActivity(activity);
  }

  private PunctualityPresenter injectPunctualityPresenter(
      PunctualityPresenter instance) {
    // Each presenter gets its own interactor, built directly with new rather than through a
    // provider.
    PunctualityPresenter_MembersInjector.injectInteractor(instance, new PunctualityInteractor());
    return instance;
  }

  private PunctualityActivity injectPunctualityActivity(
      PunctualityActivity instance) {
    // The presenter is fully wired before this assignment, so the activity never holds a presenter
    // whose interactor is still null.
    PunctualityActivity_MembersInjector.injectPresenter(instance, punctualityPresenter());
    return instance;
  }
}
