/*
 * Dagger component that fills a TicketDetailActivity's injected members. A Builder collects the
 * activity and an AppComponent, checks both were supplied, and then builds the component. Each
 * call to inject creates a new TicketDetailPresenter and takes the user and purchase APIs from the
 * AppComponent. Only the AppComponent is kept after construction.
 */
package ticket.ui.ticketdetail.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.ticketdetail.TicketDetailActivity;
import ticket.ui.ticketdetail.TicketDetailActivity_MembersInjector;
import ticket.ui.ticketdetail.TicketDetailPresenter;

@DaggerGenerated
public final class DaggerTicketDetailComponent implements TicketDetailComponent {
  private final DaggerTicketDetailComponent ticketDetailComponent = this;

  /**
   * Source of the shared APIs; it is read again on every inject call.
   */
  private final AppComponent appComponent;

  private DaggerTicketDetailComponent(AppComponent appComponent, TicketDetailActivity activity) {


    this.appComponent = appComponent;
  }

  public static TicketDetailComponent.Builder builder() {
    return new Builder();
  }


  /**
   * Each call sets three members on the given instance: a new presenter, the user API and the
   * purchase API. checkNotNullFromComponent throws a NullPointerException if the AppComponent
   * returns null for either API, so an activity can be left with the presenter set but the APIs
   * missing.
   */
  private TicketDetailActivity injectTicketDetailActivity(TicketDetailActivity instance) {
    TicketDetailActivity_MembersInjector.injectPresenter(instance, new TicketDetailPresenter());
    TicketDetailActivity_MembersInjector.injectUserApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserApi()));
    TicketDetailActivity_MembersInjector.injectPurchaseApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getPurchaseApi()));
    return instance;
  }

  @Override
  public void inject(TicketDetailActivity activity) {
    injectTicketDetailActivity(activity);
  }

  /**
   * Both setters must be called before build; the order does not matter.
   */
  public static final class Builder implements TicketDetailComponent.Builder {
    private TicketDetailActivity activity;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public TicketDetailComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type, so a builder
      // missing either value never yields a component.
      Preconditions.checkBuilderRequirement(activity, TicketDetailActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTicketDetailComponent(appComponent, activity);
    }

    @Override
    public Builder activity(TicketDetailActivity activity) {
      // A null argument fails here with a NullPointerException rather than later in build.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
