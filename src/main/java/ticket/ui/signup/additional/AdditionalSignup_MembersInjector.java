/*
 * Sets the presenter field of an existing AdditionalSignup, either from a provider in
 * injectMembers or from a given SignupPresenter through the static setter that the signup
 * component uses.
 */
package ticket.ui.signup.additional;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ticket.ui.signup.SignupPresenter;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdditionalSignup_MembersInjector implements MembersInjector<AdditionalSignup> {
  private final Provider<SignupPresenter> presenterProvider;

  public AdditionalSignup_MembersInjector(Provider<SignupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdditionalSignup> create(
      Provider<SignupPresenter> presenterProvider) {
    return new AdditionalSignup_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdditionalSignup instance) {
    // One presenter is fetched per call.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.signup.additional.AdditionalSignup.presenter")
  public static void injectPresenter(AdditionalSignup instance, SignupPresenter presenter) {
    // Writes the field directly with no null check, so AdditionalSignup must keep presenter
    // visible to this package.
    instance.presenter = presenter;
  }
}
