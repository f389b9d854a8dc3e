/*
 * Wires the link screen with Dagger. The Builder requires a non-null activity and AppComponent,
 * build() checks that both were set, and inject() gives the activity a presenter. That presenter
 * comes from newInstance() and then receives a new LinkPlusGarsanorInteractor, which matches
 * LinkPlusGarsanorPresenter_Factory.get() but without a provider. Every inject call makes a new
 * presenter and interactor, and the constructor keeps neither of its arguments.
 */
package ticket.ui.plusrenfe.linkplusrenfe.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorActivity;
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorActivity_MembersInjector;
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorInteractor;
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorPresenter;
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorPresenter_Factory;
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorPresenter_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLinkPlusGarsanorComponent implements LinkPlusGarsanorComponent {
  private final DaggerLinkPlusGarsanorComponent linkPlusGarsanorComponent = this;

  private DaggerLinkPlusGarsanorComponent(AppComponent appComponentParam,
      LinkPlusGarsanorActivity activityParam) {
  }

  public static LinkPlusGarsanorComponent.Builder builder() {
    return new Builder();
  }

  private LinkPlusGarsanorActivity injectLinkPlusGarsanorActivity(LinkPlusGarsanorActivity instance) {
    // linkPlusGarsanorPresenter() finishes before the field is written, so the activity receives a
    // presenter whose interactor is already in place.
    LinkPlusGarsanorActivity_MembersInjector.injectPresenter(instance, linkPlusGarsanorPresenter());
    return instance;
  }

  private LinkPlusGarsanorPresenter injectLinkPlusGarsanorPresenter(LinkPlusGarsanorPresenter instance) {
    LinkPlusGarsanorPresenter_MembersInjector.injectInteractor(instance, new LinkPlusGarsanorInteractor());
    return instance;
  }

  private LinkPlusGarsanorPresenter linkPlusGarsanorPresenter() {
    return injectLinkPlusGarsanorPresenter(LinkPlusGarsanorPresenter_Factory.newInstance());
  }

  @Override
  public void inject(LinkPlusGarsanorActivity activity) {
    injectLinkPlusGarsanorActivity(activity);
  }

  public static final class Builder implements LinkPlusGarsanorComponent.Builder {
    private LinkPlusGarsanorActivity activity;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder activity(LinkPlusGarsanorActivity activity) {
      // checkNotNull throws at once on null, so a bad argument fails here and not later in
      // build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LinkPlusGarsanorComponent build() {
      // Throws when activity() or appComponent() was never called. A Builder fresh from builder()
      // therefore cannot build until both are set.
      Preconditions.checkBuilderRequirement(activity, LinkPlusGarsanorActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLinkPlusGarsanorComponent(appComponent, activity);
    }
  }
}
