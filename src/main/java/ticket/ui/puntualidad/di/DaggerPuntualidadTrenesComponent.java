/*
 * Wires PunctualityActivity. A caller gets a Builder from builder(), sets the activity and the
 * AppComponent, and calls build(). inject builds a presenter with its constructor, gives it a new
 * PunctualityInteractor created with new, and assigns that presenter to the activity. Nothing is
 * cached, so each inject call produces a separate presenter and interactor.
 */
package ticket.ui.puntualidad.di;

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
public final class DaggerPuntualidadTrenesComponent implements PuntualidadTrenesComponent {
  private final DaggerPuntualidadTrenesComponent puntualidadTrenesComponent = this;

  private PunctualityPresenter punctualityPresenter() {
    return injectPunctualityPresenter(PunctualityPresenter_Factory.newInstance());
  }

  /**
   * Takes the builder's values but does not store them; only the public constructor below calls
   * it.
   */
  private DaggerPuntualidadTrenesComponent(AppComponent appComponent,
      PunctualityActivity activityParam) {
  }

  /**
   * Public constructor with a marker argument; build() passes null for it, and its value is never
   * read.
   */
  public DaggerPuntualidadTrenesComponent(AppComponent appComponent,
      PunctualityActivity activityParam, PuntualidadConstructorMarker marker) {
    this(appComponent, activityParam);
  }

  public static PuntualidadTrenesComponent.Builder builder() {
    // Passes null because the marker is never read.
    return new Builder(null);
  }

  @Override
  public void inject(PunctualityActivity punctualityActivity) {
    injectPunctualityActivity(punctualityActivity);
  }

  private PunctualityPresenter injectPunctualityPresenter(PunctualityPresenter instance) {
    // Creates the interactor directly instead of through PunctualityInteractor_Factory, so every
    // presenter gets its own.
    PunctualityPresenter_MembersInjector.injectInteractor(instance, new PunctualityInteractor());
    return instance;
  }

  private PunctualityActivity injectPunctualityActivity(PunctualityActivity instance) {
    // The presenter is fully built, interactor included, before the activity receives it.
    PunctualityActivity_MembersInjector.injectPresenter(instance, punctualityPresenter());
    return instance;
  }

  public static final class Builder implements PuntualidadTrenesComponent.Builder {
    private AppComponent appComponent;

    private PunctualityActivity activity;

    private Builder() {
    }

    public Builder(PuntualidadBuilderMarker marker) {
      this();
    }

    /**
     * Only checks that the module is not null. Nothing is stored, so calling it does not change
     * what build() returns.
     */
    @Override
    @Deprecated
    public Builder plus(PuntualidadTrenesModule mod) {
      Preconditions.checkNotNull(mod);
      return this;
    }

    @Override
    public Builder activity(PunctualityActivity activity) {
      // Fails at once with a NullPointerException for null, instead of later in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PuntualidadTrenesComponent build() {
      // Throws IllegalStateException naming the missing type if a value was never set; the
      // activity is checked first, then the AppComponent.
      Preconditions.checkBuilderRequirement(activity, PunctualityActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPuntualidadTrenesComponent(appComponent, activity, null);
    }
  }
}
