/*
 * Wires the menu activity. A caller gets a Builder from builder(), sets both the activity and the
 * AppComponent, and calls build(). inject then gives the activity a presenter made by its
 * constructor, whose interactor is created with new rather than through the factory classes.
 * Nothing is cached, so each inject call yields a separate presenter and interactor.
 */
package ticket.ui.plusrenfe.menu.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.plusrenfe.menu.PlusGarsanorActivity;
import ticket.ui.plusrenfe.menu.PlusGarsanorActivity_MembersInjector;
import ticket.ui.plusrenfe.menu.PlusGarsanorInteractor;
import ticket.ui.plusrenfe.menu.PlusGarsanorPresenter;
import ticket.ui.plusrenfe.menu.PlusGarsanorPresenter_Factory;
import ticket.ui.plusrenfe.menu.PlusGarsanorPresenter_MembersInjector;

@DaggerGenerated
public final class DaggerPlusGarsanorComponent implements PlusGarsanorComponent {
  private final DaggerPlusGarsanorComponent plusGarsanorComponent = this;

  private PlusGarsanorPresenter plusGarsanorPresenter() {
    return injectPlusGarsanorPresenter(PlusGarsanorPresenter_Factory.newInstance());
  }

  /**
   * Takes the builder's values but does not store them; the public constructor below only forwards
   * to this one.
   */
  private DaggerPlusGarsanorComponent(AppComponent appComponent, PlusGarsanorActivity activityParam) {
  }

  /**
   * Public constructor with a marker argument; build() passes null for it, and its value is never
   * read.
   */
  public DaggerPlusGarsanorComponent(AppComponent appComponent, PlusGarsanorActivity activityParam,
      PlusGarsanorConstructorMarker marker) {
    this(appComponent, activityParam);
  }

  public static PlusGarsanorComponent.Builder builder() {
    // Passes null because the marker is never read.
    return new Builder(null);
  }

  @Override
  public void inject(PlusGarsanorActivity plusGarsanorActivity) {
    injectPlusGarsanorActivity(plusGarsanorActivity);
  }

  private PlusGarsanorPresenter injectPlusGarsanorPresenter(PlusGarsanorPresenter instance) {
    // Uses a new interactor for every presenter, so no two presenters from this component share
    // one.
    PlusGarsanorPresenter_MembersInjector.injectInteractor(instance, new PlusGarsanorInteractor());
    return instance;
  }

  private PlusGarsanorActivity injectPlusGarsanorActivity(PlusGarsanorActivity instance) {
    // The presenter is fully built, interactor included, before it is assigned, so the activity
    // never holds a presenter without an interactor.
    PlusGarsanorActivity_MembersInjector.injectPresenter(instance, plusGarsanorPresenter());
    return instance;
  }

  public static final class Builder implements PlusGarsanorComponent.Builder {
    private AppComponent appComponent;

    private PlusGarsanorActivity activity;

    private Builder() {
    }

    public Builder(PlusGarsanorBuilderMarker marker) {
      this();
    }

    @Override
    public Builder activity(PlusGarsanorActivity activity) {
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
    public PlusGarsanorComponent build() {
      // Throws IllegalStateException naming the missing type if a value was never set; the
      // activity is checked before the AppComponent.
      Preconditions.checkBuilderRequirement(activity, PlusGarsanorActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPlusGarsanorComponent(appComponent, activity, null);
    }
  }
}
