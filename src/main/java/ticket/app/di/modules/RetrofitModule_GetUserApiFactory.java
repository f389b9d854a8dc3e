/*
 * Dagger factory for the UserApi binding. Each get() fetches a Retrofit from the provider and
 * hands it to the module's getUserApi, keeping no UserApi between calls.
 */
package ticket.app.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ticket.app.api.UserApi;

@DaggerGenerated
public final class RetrofitModule_GetUserApiFactory implements Factory<UserApi> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_GetUserApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    // The Retrofit is requested on every call, so this factory adds no sharing of its own.
    return getUserApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_GetUserApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_GetUserApiFactory(module, retrofitProvider);
  }

  public static UserApi getUserApi(RetrofitModule instance, Retrofit retrofit) {
    // A null UserApi from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getUserApi(retrofit));
  }
}
