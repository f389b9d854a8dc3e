/*
 * Dagger component that builds the RaltaVio graph. Builder collects the activity and AppComponent
 * and refuses to build without either, and inject then fills an activity. Injection runs depth
 * first: raltaVioPresenter creates a new interactor holding AppComponent's UserApi before the
 * presenter receives it. Nothing is cached, so each inject call creates a new presenter and
 * interactor. The AppComponent reference is the only state shared across calls.
 */
package ticket.ui.purchase.purchase.raltavio.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity;
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity_MembersInjector;
import ticket.ui.purchase.purchase.raltavio.RaltaVioInteractor;
import ticket.ui.purchase.purchase.raltavio.RaltaVioInteractor_Factory;
import ticket.ui.purchase.purchase.raltavio.RaltaVioInteractor_MembersInjector;
import ticket.ui.purchase.purchase.raltavio.RaltaVioPresenter;
import ticket.ui.purchase.purchase.raltavio.RaltaVioPresenter_Factory;
import ticket.ui.purchase.purchase.raltavio.RaltaVioPresenter_MembersInjector;

/**
 * RaltaVioActivity receives a presenter, the presenter an interactor, and the interactor the
 * UserApi from AppComponent. purchaseApi also comes from AppComponent.
 */
@DaggerGenerated
public final class DaggerRaltaVioComponent
  implements RaltaVioComponent
{
  private final DaggerRaltaVioComponent raltaVioComponent = this;
  private final AppComponent appComponent;

  @Override
  public void inject(RaltaVioActivity activity)
  {
    injectRaltaVioActivity(activity);
  }

  /**
   * The builder requires the activity, but it is not stored, because nothing in this graph asks
   * for it.
   */
  private DaggerRaltaVioComponent(AppComponent appComponent, RaltaVioActivity raltaVioActivity)
  {
    this.appComponent = appComponent;
  }

  public DaggerRaltaVioComponent(AppComponent appComponent, RaltaVioActivity raltaVioActivity, ComponentAccessMarker marker)
  {
    this(appComponent, raltaVioActivity);
  }

  public static RaltaVioComponent.Builder builder()
  {
    // The null marker only selects the public Builder constructor and is never read.
    return new Builder(null);
  }

  private RaltaVioInteractor raltaVioInteractor()
  {
    return injectRaltaVioInteractor(RaltaVioInteractor_Factory.newInstance());
  }

  private RaltaVioPresenter raltaVioPresenter()
  {
    return injectRaltaVioPresenter(RaltaVioPresenter_Factory.newInstance());
  }

  /**
   * The presenter, together with its interactor and UserApi, is fully built and set before
   * purchaseApi is fetched.
   */
  private RaltaVioActivity injectRaltaVioActivity(RaltaVioActivity instance)
  {
    RaltaVioActivity_MembersInjector.injectPresenter(instance, raltaVioPresenter());
    // checkNotNullFromComponent throws if AppComponent returns null, so a null purchaseApi is
    // never injected.
    RaltaVioActivity_MembersInjector.injectPurchaseApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getPurchaseApi()));
    return instance;
  }

  private RaltaVioInteractor injectRaltaVioInteractor(RaltaVioInteractor instance)
  {
    RaltaVioInteractor_MembersInjector.injectUserApi(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getUserApi()));
    return instance;
  }

  private RaltaVioPresenter injectRaltaVioPresenter(RaltaVioPresenter instance)
  {
    RaltaVioPresenter_MembersInjector.injectInteractor(instance, raltaVioInteractor());
    return instance;
  }

  public static final class Builder
    implements RaltaVioComponent.Builder
  {
    private RaltaVioActivity activity;
    private AppComponent appComponent;

    private Builder()
    {
    }

    public Builder(BuilderAccessMarker marker)
    {
      this();
    }

    @Override
    public Builder activity(RaltaVioActivity activity)
    {
      // checkNotNull throws a NullPointerException at once, so a null activity fails here rather
      // than at build.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public RaltaVioComponent build()
    {
      // If activity or appComponent is missing, checkBuilderRequirement throws an
      // IllegalStateException naming that class; the two setters may be called in either order.
      Preconditions.checkBuilderRequirement(this.activity, RaltaVioActivity.class);
      Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
      return new DaggerRaltaVioComponent(this.appComponent, this.activity, null);
    }

    @Override
    public Builder appComponent(AppComponent appComponent)
    {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
