/*
 * Fills the userApi field of an existing TrainSelectorInteractor. injectMembers draws the value
 * from the provider held since construction. The static injectUserApi lets callers such as the
 * factory and the component assign a value they already have.
 */
package ticket.ui.purchase.purchase.trainselector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ticket.app.api.UserApi;

@DaggerGenerated
public final class TrainSelectorInteractor_MembersInjector implements MembersInjector<TrainSelectorInteractor> {
  private final Provider<UserApi> userApiProvider;

  public TrainSelectorInteractor_MembersInjector(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<TrainSelectorInteractor> create(
      Provider<UserApi> userApiProvider) {
    return new TrainSelectorInteractor_MembersInjector(userApiProvider);
  }

  @Override
  public void injectMembers(TrainSelectorInteractor instance) {
    // A new provider lookup happens on each call, and any value set earlier is overwritten.
    injectUserApi(instance, userApiProvider.get());
  }

  @InjectedFieldSignature("ticket.ui.purchase.purchase.trainselector.TrainSelectorInteractor.userApi")
  public static void injectUserApi(TrainSelectorInteractor instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
