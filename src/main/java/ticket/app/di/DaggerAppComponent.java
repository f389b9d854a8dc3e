/*
 * Builds and hands out the app's object graph: one cached Retrofit per component, the four API
 * interfaces made from it, and a new presenter with its interactor for each screen activity passed
 * to inject. Callers get a component through create() or the Builder. The constructor stores the
 * RetrofitModule and then runs initialize(), so the Retrofit provider exists before any getter or
 * inject method reads it. Each public inject(X) forwards to a private injectX, which sets the
 * activity's fields. Presenters are built by their factory, then their interactor fields are
 * filled. The Retrofit provider and the module are the only state shared; nothing here caches
 * presenters or interactors.
 */
package ticket.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ticket.app.api.PurchaseApi;
import ticket.app.api.QRApi;
import ticket.app.api.LorlavanApi;
import ticket.app.api.UserApi;
import ticket.app.di.modules.AppModule;
import ticket.app.di.modules.RetrofitModule;
import ticket.app.di.modules.RetrofitModule_GetPurchaseApiFactory;
import ticket.app.di.modules.RetrofitModule_GetQrApiFactory;
import ticket.app.di.modules.RetrofitModule_GetLorlavanApiFactory;
import ticket.app.di.modules.RetrofitModule_GetUserApiFactory;
import ticket.app.di.modules.RetrofitModule_ProvidesRetrofitFactory;
import ticket.ui.base.BasePresenter_MembersInjector;
import ticket.ui.help.HelpActivity;
import ticket.ui.help.HelpActivity_MembersInjector;
import ticket.ui.help.HelpInteractor;
import ticket.ui.help.HelpPresenter;
import ticket.ui.help.HelpPresenter_Factory;
import ticket.ui.linkticket.LinkTicketActivity;
import ticket.ui.linkticket.LinkTicketActivity_MembersInjector;
import ticket.ui.linkticket.LinkTicketInteractor;
import ticket.ui.linkticket.LinkTicketPresenter;
import ticket.ui.linkticket.LinkTicketPresenter_Factory;
import ticket.ui.linkticket.LinkTicketPresenter_MembersInjector;
import ticket.ui.login.LoginActivity;
import ticket.ui.login.LoginActivity_MembersInjector;
import ticket.ui.login.LoginInteractor;
import ticket.ui.login.LoginInteractor_Factory;
import ticket.ui.login.LoginInteractor_MembersInjector;
import ticket.ui.login.LoginPresenter;
import ticket.ui.login.LoginPresenter_Factory;
import ticket.ui.login.LoginPresenter_MembersInjector;
import ticket.ui.login.di.UserModule;
import ticket.ui.main.MainActivity;
import ticket.ui.main.MainActivity_MembersInjector;
import ticket.ui.main.MainInteractor;
import ticket.ui.main.MainPresenter;
import ticket.ui.main.MainPresenter_Factory;
import ticket.ui.main.MainPresenter_MembersInjector;
import ticket.ui.multipasses.MultipassesActivity;
import ticket.ui.multipasses.MultipassesActivity_MembersInjector;
import ticket.ui.multipasses.MultipassesInteractor;
import ticket.ui.multipasses.MultipassesPresenter;
import ticket.ui.multipasses.MultipassesPresenter_Factory;
import ticket.ui.multipasses.MultipassesPresenter_MembersInjector;
import ticket.ui.multipasses.detail.MultipassesDetailActivity;
import ticket.ui.multipasses.detail.MultipassesDetailActivity_MembersInjector;
import ticket.ui.multipasses.detail.MultipassesDetailInteractor;
import ticket.ui.multipasses.detail.MultipassesDetailPresenter;
import ticket.ui.multipasses.detail.MultipassesDetailPresenter_Factory;
import ticket.ui.multipasses.detail.MultipassesDetailPresenter_MembersInjector;
import ticket.ui.multipasses.formalice.FormaliceMultipassesActivity;
import ticket.ui.multipasses.formalice.FormaliceMultipassesActivity_MembersInjector;
import ticket.ui.multipasses.formalice.FormaliceMultipassesInteractor;
import ticket.ui.multipasses.formalice.FormaliceMultipassesPresenter;
import ticket.ui.multipasses.formalice.FormaliceMultipassesPresenter_Factory;
import ticket.ui.multipasses.formalice.FormaliceMultipassesPresenter_MembersInjector;
import ticket.ui.multipasses.mymultipasses.MyMultipassesActivity;
import ticket.ui.multipasses.mymultipasses.MyMultipassesActivity_MembersInjector;
import ticket.ui.multipasses.mymultipasses.MyMultipassesInteractor;
import ticket.ui.multipasses.mymultipasses.MyMultipassesPresenter;
import ticket.ui.multipasses.mymultipasses.MyMultipassesPresenter_Factory;
import ticket.ui.multipasses.mymultipasses.MyMultipassesPresenter_MembersInjector;
import ticket.ui.passbook.PassbookActivity;
import ticket.ui.passbook.PassbookActivity_MembersInjector;
import ticket.ui.passbook.PassbookPresenter;
import ticket.ui.plusrenfe.checkpoints.CheckPointsActivity;
import ticket.ui.plusrenfe.checkpoints.CheckPointsActivity_MembersInjector;
import ticket.ui.plusrenfe.checkpoints.CheckPointsInteractor;
import ticket.ui.plusrenfe.checkpoints.CheckPointsPresenter;
import ticket.ui.plusrenfe.checkpoints.CheckPointsPresenter_Factory;
import ticket.ui.plusrenfe.checkpoints.CheckPointsPresenter_MembersInjector;
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorActivity;
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorActivity_MembersInjector;
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorInteractor;
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorPresenter;
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorPresenter_Factory;
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorPresenter_MembersInjector;
import ticket.ui.plusrenfe.menu.PlusGarsanorActivity;
import ticket.ui.plusrenfe.menu.PlusGarsanorActivity_MembersInjector;
import ticket.ui.plusrenfe.menu.PlusGarsanorInteractor;
import ticket.ui.plusrenfe.menu.PlusGarsanorPresenter;
import ticket.ui.plusrenfe.menu.PlusGarsanorPresenter_Factory;
import ticket.ui.plusrenfe.menu.PlusGarsanorPresenter_MembersInjector;
import ticket.ui.renfetrips.GarsanorTripsActivity;
import ticket.ui.renfetrips.GarsanorTripsActivity_MembersInjector;
import ticket.ui.renfetrips.GarsanorTripsInteractor;
import ticket.ui.renfetrips.GarsanorTripsPresenter;
import ticket.ui.renfetrips.GarsanorTripsPresenter_Factory;
import ticket.ui.splash.SplashActivity;
import ticket.ui.splash.SplashActivity_MembersInjector;
import ticket.ui.splash.SplashInteractor;
import ticket.ui.splash.SplashPresenter;
import ticket.ui.splash.SplashPresenter_Factory;
import ticket.ui.splash.SplashPresenter_MembersInjector;
import ticket.ui.ticketdetail.TicketDetailActivity;
import ticket.ui.ticketdetail.TicketDetailActivity_MembersInjector;
import ticket.ui.ticketdetail.TicketDetailPresenter;

/**
 * One component instance is the scope of the cached Retrofit. Objects taken from two different
 * components never share it, because each component builds its own provider in initialize().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  // Not final because it is assigned in initialize(), after the constructor has set the module.
  // Every API getter reads it, so it must be set before any getter or inject call runs.
  private Provider<Retrofit> providesRetrofitProvider;

  // Passed to each per-API factory call, so all four APIs come from the same module that also
  // produced the Retrofit.
  private final RetrofitModule retrofitModule;

  // Private, so instances come only from Builder.build(), which always passes a non-null module.
  private DaggerAppComponent(RetrofitModule retrofitModuleParam) {
    this.retrofitModule = retrofitModuleParam;
    // The module field is assigned on the line above, so any code that later reads it finds it
    // set. After this call the provider is non-null, which every getter and injector relies on.
    initialize(retrofitModuleParam);

  }

  // Same as builder().build() with no module supplied, so build() falls back to a RetrofitModule
  // from its no-arg constructor.
  public static AppComponent create() {
    return new Builder().build();
  }

  // Returns a new, empty Builder; the module setter can be chained before build().
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RetrofitModule retrofitModuleParam) {

    // DoubleCheck memoizes the factory. The first get() calls the module's Retrofit method, and
    // every later get() returns that same object from any thread. Without the wrapper each API
    // getter would trigger a fresh Retrofit build.
    this.providesRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvidesRetrofitFactory.create(retrofitModuleParam));

  }

  @Override
  public PurchaseApi getPurchaseApi() {
    // The API itself is not cached here. Each call asks the module to derive it from the shared
    // Retrofit, so two calls may return different objects, depending on the module.
    return RetrofitModule_GetPurchaseApiFactory.getPurchaseApi(retrofitModule, providesRetrofitProvider.get());

  }

  @Override
  public QRApi getQrApi() {
    // Like getPurchaseApi(): resolved through the module on every call, over the single cached
    // Retrofit.
    return RetrofitModule_GetQrApiFactory.getQrApi(retrofitModule, providesRetrofitProvider.get());

  }

  @Override
  public LorlavanApi getLorlavanApi() {
    // Also used by injectMainPresenter, so MainPresenter's API rests on this component's Retrofit.
    return RetrofitModule_GetLorlavanApiFactory.getLorlavanApi(retrofitModule, providesRetrofitProvider.get());

  }

  @Override
  public UserApi getUserApi() {
    // Called by several injectors (Splash, TicketDetail, FormaliceMultipasses and
    // LoginInteractor). Each of them gets its own call here, all over one Retrofit.
    return RetrofitModule_GetUserApiFactory.getUserApi(retrofitModule, providesRetrofitProvider.get());

  }

  // Each public inject overload only forwards to its private injector. The activity is filled in
  // place, and the injector's returned instance is dropped.
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);

  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);

  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);

  }

  @Override
  public void inject(HelpActivity helpActivity) {
    injectHelpActivity(helpActivity);

  }

  @Override
  public void inject(GarsanorTripsActivity garsanorTripsActivity) {
    injectGarsanorTripsActivity(garsanorTripsActivity);

  }

  @Override
  public void inject(LinkTicketActivity linkTicketActivity) {
    injectLinkTicketActivity(linkTicketActivity);

  }

  @Override
  public void inject(TicketDetailActivity ticketDetailActivity) {
    injectTicketDetailActivity(ticketDetailActivity);

  }

  @Override
  public void inject(PlusGarsanorActivity plusGarsanorActivity) {
    injectPlusGarsanorActivity(plusGarsanorActivity);

  }

  @Override
  public void inject(CheckPointsActivity checkPointsActivity) {
    injectCheckPointsActivity(checkPointsActivity);

  }

  @Override
  public void inject(LinkPlusGarsanorActivity linkPlusGarsanorActivity) {
    injectLinkPlusGarsanorActivity(linkPlusGarsanorActivity);

  }

  @Override
  public void inject(PassbookActivity passbookActivity) {
    injectPassbookActivity(passbookActivity);

  }

  @Override
  public void inject(MultipassesActivity multipassesActivity) {
    injectMultipassesActivity(multipassesActivity);

  }

  @Override
  public void inject(MyMultipassesActivity myMultipassesActivity) {
    injectMyMultipassesActivity(myMultipassesActivity);

  }

  @Override
  public void inject(MultipassesDetailActivity multipassesDetailActivity) {
    injectMultipassesDetailActivity(multipassesDetailActivity);

  }

  // Unlike most overloads, the target injector also sets a UserApi on the activity itself.
  @Override
  public void inject(FormaliceMultipassesActivity formaliceMultipassesActivity) {
    injectFormaliceMultipassesActivity(formaliceMultipassesActivity);

  }

  // Sets the activity's presenter to a newly built HelpPresenter. Injecting the same activity
  // again replaces it with another new presenter.
  private HelpActivity injectHelpActivity(HelpActivity instance) {
    HelpActivity_MembersInjector.injectPresenter(instance, helpPresenter());

    return instance;

  }

  // Two steps: the factory creates the bare presenter, then injectHelpPresenter sets its
  // interactor before it is handed to the activity.
  private HelpPresenter helpPresenter() {
    return injectHelpPresenter(HelpPresenter_Factory.newInstance());

  }

  private HelpPresenter injectHelpPresenter(HelpPresenter instance) {
    // The interactor goes into the field declared on the base presenter class, set through the
    // base injector rather than a HelpPresenter-specific one.
    BasePresenter_MembersInjector.injectInteractor(instance, new HelpInteractor());

    return instance;

  }

  private PlusGarsanorActivity injectPlusGarsanorActivity(PlusGarsanorActivity instance) {
    PlusGarsanorActivity_MembersInjector.injectPresenter(instance, plusGarsanorPresenter());

    return instance;

  }

  private PlusGarsanorPresenter plusGarsanorPresenter() {
    return injectPlusGarsanorPresenter(PlusGarsanorPresenter_Factory.newInstance());

  }

  private PlusGarsanorPresenter injectPlusGarsanorPresenter(PlusGarsanorPresenter instance) {
    // Here the interactor is set through PlusGarsanorPresenter's own injector, not the base-class
    // injector used for Help, Main and GarsanorTrips.
    PlusGarsanorPresenter_MembersInjector.injectInteractor(instance, new PlusGarsanorInteractor());

    return instance;

  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectPresenter(instance, mainPresenter());

    return instance;

  }

  private MainPresenter mainPresenter() {
    return injectMainPresenter(MainPresenter_Factory.newInstance());

  }

  // MainPresenter receives three members in sequence: a base-class interactor, a Main-specific
  // interactor and an API.
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    BasePresenter_MembersInjector.injectInteractor(instance, new MainInteractor());
    // A second, separate MainInteractor instance, distinct from the one stored in the base-class
    // field above, so state kept in one is not seen through the other.
    MainPresenter_MembersInjector.injectInteractorMain(instance, new MainInteractor());
    // Goes through getLorlavanApi(), so the presenter's API is built on the component's shared
    // Retrofit.
    MainPresenter_MembersInjector.injectLorlavanApi(instance, getLorlavanApi());

    return instance;

  }

  private GarsanorTripsActivity injectGarsanorTripsActivity(GarsanorTripsActivity instance) {
    GarsanorTripsActivity_MembersInjector.injectPresenter(instance, garsanorTripsPresenter());

    return instance;

  }

  private GarsanorTripsPresenter garsanorTripsPresenter() {
    return injectGarsanorTripsPresenter(GarsanorTripsPresenter_Factory.newInstance());

  }

  private GarsanorTripsPresenter injectGarsanorTripsPresenter(GarsanorTripsPresenter instance) {
    // Same base-class route as HelpPresenter; GarsanorTripsPresenter has no members injector of
    // its own in this component.
    BasePresenter_MembersInjector.injectInteractor(instance, new GarsanorTripsInteractor());

    return instance;

  }

  private FormaliceMultipassesActivity injectFormaliceMultipassesActivity(
      FormaliceMultipassesActivity instance) {
    FormaliceMultipassesActivity_MembersInjector.injectPresenter(instance, formaliceMultipassesPresenter());
    // The activity holds a UserApi of its own besides its presenter, derived from the shared
    // Retrofit.
    FormaliceMultipassesActivity_MembersInjector.injectUserApi(instance, getUserApi());

    return instance;

  }

  private FormaliceMultipassesPresenter formaliceMultipassesPresenter() {
    return injectFormaliceMultipassesPresenter(FormaliceMultipassesPresenter_Factory.newInstance());

  }

  private FormaliceMultipassesPresenter injectFormaliceMultipassesPresenter(
      FormaliceMultipassesPresenter instance) {
    FormaliceMultipassesPresenter_MembersInjector.injectInteractor(instance, new FormaliceMultipassesInteractor());

    return instance;

  }

  private LinkTicketActivity injectLinkTicketActivity(LinkTicketActivity instance) {
    LinkTicketActivity_MembersInjector.injectPresenter(instance, linkTicketPresenter());

    return instance;

  }

  private LinkTicketPresenter linkTicketPresenter() {
    return injectLinkTicketPresenter(LinkTicketPresenter_Factory.newInstance());

  }

  private LinkTicketPresenter injectLinkTicketPresenter(LinkTicketPresenter instance) {
    // Each LinkTicketPresenter gets a new interactor; two link-ticket screens never share
    // interactor state.
    LinkTicketPresenter_MembersInjector.injectInteractor(instance, new LinkTicketInteractor());

    return instance;

  }

  private LinkPlusGarsanorActivity injectLinkPlusGarsanorActivity(LinkPlusGarsanorActivity instance) {
    LinkPlusGarsanorActivity_MembersInjector.injectPresenter(instance, linkPlusGarsanorPresenter());

    return instance;

  }

  private LinkPlusGarsanorPresenter linkPlusGarsanorPresenter() {
    return injectLinkPlusGarsanorPresenter(LinkPlusGarsanorPresenter_Factory.newInstance());

  }

  private LinkPlusGarsanorPresenter injectLinkPlusGarsanorPresenter(LinkPlusGarsanorPresenter instance) {
    // Same pattern as the other plus screens: new presenter, new interactor, no network API
    // injected here.
    LinkPlusGarsanorPresenter_MembersInjector.injectInteractor(instance, new LinkPlusGarsanorInteractor());

    return instance;

  }

  private CheckPointsActivity injectCheckPointsActivity(CheckPointsActivity instance) {
    CheckPointsActivity_MembersInjector.injectPresenter(instance, checkPointsPresenter());

    return instance;

  }

  private CheckPointsPresenter checkPointsPresenter() {
    return injectCheckPointsPresenter(CheckPointsPresenter_Factory.newInstance());

  }

  private CheckPointsPresenter injectCheckPointsPresenter(CheckPointsPresenter instance) {
    // The interactor is created with its constructor and is not itself injected, so it receives
    // nothing from this component.
    CheckPointsPresenter_MembersInjector.injectInteractor(instance, new CheckPointsInteractor());

    return instance;

  }

  private MyMultipassesActivity injectMyMultipassesActivity(MyMultipassesActivity instance) {
    MyMultipassesActivity_MembersInjector.injectPresenter(instance, myMultipassesPresenter());

    return instance;

  }

  private MyMultipassesPresenter myMultipassesPresenter() {
    return injectMyMultipassesPresenter(MyMultipassesPresenter_Factory.newInstance());

  }

  private MyMultipassesPresenter injectMyMultipassesPresenter(MyMultipassesPresenter instance) {
    // Same one-step interactor wiring as MultipassesPresenter below.
    MyMultipassesPresenter_MembersInjector.injectInteractor(instance, new MyMultipassesInteractor());

    return instance;

  }

  private MultipassesActivity injectMultipassesActivity(MultipassesActivity instance) {
    MultipassesActivity_MembersInjector.injectPresenter(instance, multipassesPresenter());

    return instance;

  }

  private MultipassesPresenter multipassesPresenter() {
    return injectMultipassesPresenter(MultipassesPresenter_Factory.newInstance());

  }

  private MultipassesPresenter injectMultipassesPresenter(MultipassesPresenter instance) {
    // New interactor per presenter, set through the presenter's own injector.
    MultipassesPresenter_MembersInjector.injectInteractor(instance, new MultipassesInteractor());

    return instance;

  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The three setters are independent. The presenter needs no API from here, and the two APIs
    // both come from the one cached Retrofit.
    SplashActivity_MembersInjector.injectPresenter(instance, splashPresenter());
    SplashActivity_MembersInjector.injectUserApi(instance, getUserApi());
    SplashActivity_MembersInjector.injectPurchaseApi(instance, getPurchaseApi());

    return instance;

  }

  private SplashPresenter splashPresenter() {
    return injectSplashPresenter(SplashPresenter_Factory.newInstance());

  }

  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    // Splash's interactor is plain-constructed; only the activity, not the interactor, receives
    // APIs.
    SplashPresenter_MembersInjector.injectInteractor(instance, new SplashInteractor());

    return instance;

  }

  private MultipassesDetailActivity injectMultipassesDetailActivity(
      MultipassesDetailActivity instance) {
    // Presenter is built through multipassesDetailPresenter(), following the factory-then-inject
    // pattern.
    MultipassesDetailActivity_MembersInjector.injectPresenter(instance, multipassesDetailPresenter());

    return instance;

  }

  private MultipassesDetailPresenter multipassesDetailPresenter() {
    return injectMultipassesDetailPresenter(MultipassesDetailPresenter_Factory.newInstance());

  }

  private MultipassesDetailPresenter injectMultipassesDetailPresenter(
      MultipassesDetailPresenter instance) {
    // New interactor per presenter instance.
    MultipassesDetailPresenter_MembersInjector.injectInteractor(instance, new MultipassesDetailInteractor());

    return instance;

  }

  private PassbookActivity injectPassbookActivity(PassbookActivity instance) {
    // PassbookPresenter is made with its constructor and gets no field injection from this
    // component, unlike the factory-built presenters.
    PassbookActivity_MembersInjector.injectPresenter(instance, new PassbookPresenter());

    return instance;

  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // The presenter passed in is fully built, down to its interactor's UserApi, before it is set
    // on the activity.
    LoginActivity_MembersInjector.injectPresenter(instance, loginPresenter());

    return instance;

  }

  private LoginPresenter loginPresenter() {
    return injectLoginPresenter(LoginPresenter_Factory.newInstance());

  }

  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    // LoginInteractor is the only interactor here that is itself field-injected, making this chain
    // three levels deep: activity, presenter, interactor, UserApi. Objects are built innermost
    // first as each call returns.
    LoginPresenter_MembersInjector.injectInteractor(instance, loginInteractor());

    return instance;

  }

  private LoginInteractor loginInteractor() {
    // Factory creates the interactor; injectLoginInteractor then sets its UserApi before the
    // presenter receives it.
    return injectLoginInteractor(LoginInteractor_Factory.newInstance());

  }

  private LoginInteractor injectLoginInteractor(LoginInteractor instance) {
    // UserApi is resolved through getUserApi() on each login injection, over the shared Retrofit.
    LoginInteractor_MembersInjector.injectUserApi(instance, getUserApi());

    return instance;

  }

  private TicketDetailActivity injectTicketDetailActivity(TicketDetailActivity instance) {
    // TicketDetailPresenter is plain-constructed, like PassbookPresenter, so it gets no injected
    // interactor.
    TicketDetailActivity_MembersInjector.injectPresenter(instance, new TicketDetailPresenter());
    TicketDetailActivity_MembersInjector.injectUserApi(instance, getUserApi());
    // Both APIs share the one cached Retrofit, but each is obtained by a separate getter call.
    TicketDetailActivity_MembersInjector.injectPurchaseApi(instance, getPurchaseApi());

    return instance;

  }

  // Holds the optional module until build(). Each build() creates a separate component with its
  // own Retrofit provider, even when one builder is reused.
  public static final class Builder {
    private RetrofitModule retrofitModule;

    private Builder() {
    }

    /**
     * Rejects null with a NullPointerException and returns this builder for chaining. The module
     * is not stored, so build() behaves the same whether or not this was called.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * A null argument throws here, at setup time, rather than in build(); a second call replaces
     * the module from the first.
     */
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * Like appModule(): null throws, otherwise the argument is not kept and has no effect on the
     * built component.
     */
    @Deprecated
    public Builder userModule(UserModule userModule) {
      Preconditions.checkNotNull(userModule);
      return this;
    }

    public AppComponent build() {
      // A module left unset is replaced by a default, and that default is stored on the builder. A
      // later build() on the same builder therefore reuses this same module object, though it
      // still gets its own Retrofit provider.
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      return new DaggerAppComponent(retrofitModule);
    }
  }
}
