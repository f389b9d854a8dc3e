/*
 * Wires the link ticket screen. The Builder collects a non-null activity and AppComponent, and
 * build checks that both were set. After that, inject gives the activity a newly built presenter
 * whose interactor is a new LinkTicketInteractor. The constructor keeps neither argument, so each
 * inject call creates its own presenter and interactor instead of sharing them.
 */
package ticket.ui.linkticket.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.linkticket.LinkTicketActivity;
import ticket.ui.linkticket.LinkTicketActivity_MembersInjector;
import ticket.ui.linkticket.LinkTicketInteractor;
import ticket.ui.linkticket.LinkTicketPresenter;
import ticket.ui.linkticket.LinkTicketPresenter_Factory;
import ticket.ui.linkticket.LinkTicketPresenter_MembersInjector;

@DaggerGenerated
public final class DaggerLinkTicketComponent implements LinkTicketComponent {
  private final DaggerLinkTicketComponent linkTicketComponent = this;

  private DaggerLinkTicketComponent(AppComponent appComponentParam,
      LinkTicketActivity activityParam) {

  }

  public static LinkTicketComponent.Builder builder() {
    return new DaggerLinkTicketComponent.Builder();
  }

  @Override
  public void inject(LinkTicketActivity linkTicketActivity) {
    injectLinkTicketActivity(linkTicketActivity);
  }

  /**
   * Returns the same instance it was given, so the call can be used inline.
   */
  private LinkTicketActivity injectLinkTicketActivity(LinkTicketActivity instance) {
    LinkTicketActivity_MembersInjector.injectPresenter(instance, linkTicketPresenter());
    return instance;
  }

  private LinkTicketPresenter linkTicketPresenter() {
    return injectLinkTicketPresenter(LinkTicketPresenter_Factory.newInstance());
  }

  private LinkTicketPresenter injectLinkTicketPresenter(LinkTicketPresenter instance) {
    // Constructs the interactor directly rather than through LinkTicketInteractor_Factory, so no
    // provider takes part here.
    LinkTicketPresenter_MembersInjector.injectInteractor(instance, new LinkTicketInteractor());
    return instance;
  }

  public static final class Builder implements LinkTicketComponent.Builder {
    private LinkTicketActivity activity;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder activity(LinkTicketActivity activity) {
      // Null is rejected at this call, so a missing activity fails here rather than later in
      // build.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LinkTicketComponent build() {
      // build throws if activity or appComponent was never set on this builder.
      Preconditions.checkBuilderRequirement(activity, LinkTicketActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLinkTicketComponent(appComponent, activity);
    }
  }
}
