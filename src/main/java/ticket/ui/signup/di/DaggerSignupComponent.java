/*
 * Injects SignupActivity and AdditionalSignup using a UserApi fetched from the AppComponent. The
 * activity receives that UserApi plus a new SignupInteractor built with it; AdditionalSignup
 * receives a new SignupPresenter whose own new SignupInteractor gets its UserApi the same way.
 * Nothing is cached, so every inject call builds fresh objects, and the activity and the presenter
 * never share an interactor instance. The Builder requires an Activity and an AppComponent, but
 * only the AppComponent is kept.
 */
package ticket.ui.signup.di;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ticket.app.di.AppComponent;
import ticket.ui.signup.SignupActivity;
import ticket.ui.signup.SignupActivity_MembersInjector;
import ticket.ui.signup.SignupInteractor;
import ticket.ui.signup.SignupInteractor_Factory;
import ticket.ui.signup.SignupInteractor_MembersInjector;
import ticket.ui.signup.SignupPresenter;
import ticket.ui.signup.SignupPresenter_Factory;
import ticket.ui.signup.SignupPresenter_MembersInjector;
import ticket.ui.signup.additional.AdditionalSignup;
import ticket.ui.signup.additional.AdditionalSignup_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSignupComponent implements SignupComponent {
  private final DaggerSignupComponent signupComponent = this;

  private final AppComponent appComponent;

  private DaggerSignupComponent(AppComponent appComponentParam, Activity activityParam) {
    // The Activity argument is discarded; only appComponent is needed later, to look up UserApi.
    this.appComponent = appComponentParam;

  }

  public static SignupComponent.Builder builder() {
    return new Builder();
  }

  private AdditionalSignup injectAdditionalSignup(AdditionalSignup instance) {
    AdditionalSignup_MembersInjector.injectPresenter(instance, signupPresenter());
    return instance;
  }

  private SignupActivity injectSignupActivity(SignupActivity instance) {
    // checkNotNullFromComponent throws NullPointerException if the AppComponent returns null from
    // getUserApi.
    SignupActivity_MembersInjector.injectUserApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserApi()));
    // signupInteractor() asks the AppComponent for UserApi again; whether that is the same object
    // as the one above depends on the AppComponent.
    SignupActivity_MembersInjector.injectInteractor(instance, signupInteractor());
    return instance;
  }

  private SignupInteractor injectSignupInteractor(SignupInteractor instance) {
    SignupInteractor_MembersInjector.injectUserApi(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserApi()));
    return instance;
  }

  private SignupPresenter injectSignupPresenter(SignupPresenter instance) {
    SignupPresenter_MembersInjector.injectInteractor(instance, signupInteractor());
    return instance;
  }

  private SignupInteractor signupInteractor() {
    return injectSignupInteractor(SignupInteractor_Factory.newInstance());
  }

  // The presenter is constructed first and then handed a freshly built interactor, so every
  // presenter has its own.
  private SignupPresenter signupPresenter() {
    return injectSignupPresenter(SignupPresenter_Factory.newInstance());
  }

  @Override
  public void inject(SignupActivity activity) {
    injectSignupActivity(activity);
  }

  @Override
  public void inject(AdditionalSignup additionalSignup) {
    injectAdditionalSignup(additionalSignup);
  }

  public static final class Builder implements SignupComponent.Builder {
    private Activity activity;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public SignupComponent build() {
      // build fails with IllegalStateException unless both activity() and appComponent() were
      // called first.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSignupComponent(appComponent, activity);
    }

    @Override
    public Builder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    @Override
    public Builder plus(SignupModule module) {
      // A null module still throws, but a non-null one is ignored.
      Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
