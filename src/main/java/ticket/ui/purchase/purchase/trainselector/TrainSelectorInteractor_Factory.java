/*
 * Supplies TrainSelectorInteractor objects: get() creates one with the no-argument constructor and
 * then sets its userApi field from the provider, while newInstance() returns one with no field
 * set.
 */
package ticket.ui.purchase.purchase.trainselector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ticket.app.api.UserApi;

@DaggerGenerated
public final class TrainSelectorInteractor_Factory implements Factory<TrainSelectorInteractor> {
  private final Provider<UserApi> userApiProvider;

  public TrainSelectorInteractor_Factory(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public TrainSelectorInteractor get() {
    TrainSelectorInteractor instance = newInstance();
    // The field is assigned after construction, so the interactor has no user API until this line
    // runs.
    TrainSelectorInteractor_MembersInjector.injectUserApi(instance, userApiProvider.get());
    return instance;
  }

  public static TrainSelectorInteractor_Factory create(Provider<UserApi> userApiProvider) {
    return new TrainSelectorInteractor_Factory(userApiProvider);
  }

  public static TrainSelectorInteractor newInstance() {
    return new TrainSelectorInteractor();
  }
}
