/*
 * Fills a Formalice multipasses activity's presenter and user API fields. injectMembers takes one
 * value from each provider on every call, presenter first, and writes them straight into the
 * activity. The static setters let a caller assign a single field without a provider.
 */
package ticket.ui.multipasses.formalice;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ticket.app.api.UserApi;

@DaggerGenerated
public final class FormaliceMultipassesActivity_MembersInjector implements MembersInjector<FormaliceMultipassesActivity> {
  /**
   * Called again on each injectMembers call; whether it returns the same presenter each time
   * depends on the provider.
   */
  private final Provider<FormaliceMultipassesPresenter> presenterProvider;

  private final Provider<UserApi> userApiProvider;

  public FormaliceMultipassesActivity_MembersInjector(
      Provider<FormaliceMultipassesPresenter> presenterProvider,
      Provider<UserApi> userApiProvider) {
    this.presenterProvider = presenterProvider;
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<FormaliceMultipassesActivity> create(
      Provider<FormaliceMultipassesPresenter> presenterProvider,
      Provider<UserApi> userApiProvider) {
    return new FormaliceMultipassesActivity_MembersInjector(presenterProvider, userApiProvider);
  }

  @Override
  public void injectMembers(FormaliceMultipassesActivity instance) {
    // The presenter is set before the user API; if a provider throws, the fields already set stay
    // set.
    injectPresenter(instance, presenterProvider.get());
    injectUserApi(instance, userApiProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.multipasses.formalice.FormaliceMultipassesActivity.presenter")
  public static void injectPresenter(FormaliceMultipassesActivity instance,
      FormaliceMultipassesPresenter presenter) {
    // Writes the field directly, so the field must be visible to this package.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("ticket.ui.multipasses.formalice.FormaliceMultipassesActivity.userApi")
  public static void injectUserApi(FormaliceMultipassesActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
