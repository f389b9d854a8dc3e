/*
 * Wires dependencies into a TicketsActivity. builder() returns a Builder that needs both an
 * AppComponent and the activity before build() creates the component, and inject() then sets the
 * activity's presenter field. Each presenter is made through TicketsPresenter_Factory and given a
 * new TicketsInteractor before it reaches the activity, so repeated inject calls share no
 * instances.
 */
package ticket.ui.mytickets.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.mytickets.TicketsActivity;
import ticket.ui.mytickets.TicketsActivity_MembersInjector;
import ticket.ui.mytickets.TicketsInteractor;
import ticket.ui.mytickets.TicketsPresenter;
import ticket.ui.mytickets.TicketsPresenter_Factory;
import ticket.ui.mytickets.TicketsPresenter_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTicketsComponent implements TicketsComponent {
  private final DaggerTicketsComponent ticketsComponent = this;

  private DaggerTicketsComponent(AppComponent appComponentParam, TicketsActivity activity) {

  }

  // Passes null as the marker, which only selects the public Builder overload; that overload then
  // runs the private no-argument constructor.
  public static TicketsComponent.Builder builder() {
    return new Builder(null);
  }

  private TicketsActivity injectTicketsActivity(TicketsActivity instance) {
    TicketsActivity_MembersInjector.injectPresenter(instance, ticketsPresenter());
    return instance;
  }

  private TicketsPresenter injectTicketsPresenter(TicketsPresenter instance) {
    TicketsPresenter_MembersInjector.injectInteractor(instance, new TicketsInteractor());
    return instance;
  }

  // Creates the presenter and fills its interactor field before returning it, so the activity gets
  // a presenter that is already wired; each call yields a separate presenter and interactor.
  private TicketsPresenter ticketsPresenter() {
    return injectTicketsPresenter(TicketsPresenter_Factory.newInstance());
  }

  @Override
  public void inject(TicketsActivity activity) {
    injectTicketsActivity(activity);
  }

  public DaggerTicketsComponent(AppComponent appComponentParam, TicketsActivity activity,
      TicketsConstructorMarker marker) {
    this(appComponentParam, activity);
  }

  public static final class Builder implements TicketsComponent.Builder {
    private AppComponent appComponent;

    private TicketsActivity activity;

    private Builder() {
    }

    /**
     * Deprecated; the module is only checked for null through checkNotNull, and the builder is
     * returned unchanged.
     */
    @Override
    @Deprecated
    public Builder plus(TicketsModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent testTicketComponent) {
      // checkNotNull throws NullPointerException at once, so a null argument fails here rather
      // than being reported as missing by build().
      this.appComponent = Preconditions.checkNotNull(testTicketComponent);
      return this;
    }

    @Override
    public Builder activity(TicketsActivity testTicketActivity) {
      this.activity = Preconditions.checkNotNull(testTicketActivity);
      return this;
    }

    @Override
    public TicketsComponent build() {
      // Throws IllegalStateException naming the missing type if activity() or appComponent() was
      // not called; the activity is checked first, so it is the one reported when both are
      // missing.
      Preconditions.checkBuilderRequirement(activity, TicketsActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTicketsComponent(appComponent, activity, null);
    }

    public Builder(TicketsBuilderMarker marker) {
      this();
    }
  }
}
