/*
 * Wires a LoginActivity by building a chain on each inject call: the activity gets a new
 * LoginPresenter, the presenter gets a new LoginInteractor, and the interactor gets the user API
 * read from the AppComponent. The nested Builder collects the AppComponent and the activity, and
 * build refuses to create the component until both are set. Nothing is cached, so each inject call
 * gives the activity a fresh presenter and interactor, while the user API is whatever the
 * AppComponent returns at that moment.
 */
package ticket.ui.login.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.login.LoginActivity;
import ticket.ui.login.LoginActivity_MembersInjector;
import ticket.ui.login.LoginInteractor;
import ticket.ui.login.LoginInteractor_Factory;
import ticket.ui.login.LoginInteractor_MembersInjector;
import ticket.ui.login.LoginPresenter;
import ticket.ui.login.LoginPresenter_Factory;
import ticket.ui.login.LoginPresenter_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLoginComponent implements LoginComponent {
  // The only outside source of dependencies here; getUserApi is called again on every injection.
  private final AppComponent appComponent;

  private final DaggerLoginComponent loginComponent = this;

  private DaggerLoginComponent(AppComponent appComponentParam,
      LoginActivity activityParam) {
    this.appComponent = appComponentParam;
  }

  public static LoginComponent.Builder builder() {
    return new Builder();
  }

  private LoginInteractor loginInteractor() {
    return injectLoginInteractor(LoginInteractor_Factory.newInstance());
  }

  private LoginPresenter loginPresenter() {
    return injectLoginPresenter(LoginPresenter_Factory.newInstance());
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectPresenter(instance, loginPresenter());
    return instance;
  }

  private LoginInteractor injectLoginInteractor(LoginInteractor instance) {
    // checkNotNullFromComponent throws when getUserApi returns null, so a missing user API stops
    // injection at this point instead of surfacing later inside the interactor.
    LoginInteractor_MembersInjector.injectUserApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserApi()));
    return instance;
  }

  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectInteractor(instance, loginInteractor());
    return instance;
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  private static final class Builder implements LoginComponent.Builder {
    private AppComponent appComponent;

    private LoginActivity activity;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with a NullPointerException, so build only has to detect setters
      // that were never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    @Deprecated
    public Builder plus(UserModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder activity(LoginActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public LoginComponent build() {
      // Each check throws IllegalStateException naming the unset type. The activity is checked
      // first, so when neither value was set the error names LoginActivity.
      Preconditions.checkBuilderRequirement(activity, LoginActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(appComponent, activity);
    }
  }
}
