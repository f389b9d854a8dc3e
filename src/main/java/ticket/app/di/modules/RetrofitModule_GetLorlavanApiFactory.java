/*
 * Dagger factory for the LorlavanApi binding that pairs a RetrofitModule with a Provider of
 * Retrofit. The static getLorlavanApi also lets generated code call the module directly with a
 * Retrofit it already holds.
 */
package ticket.app.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ticket.app.api.LorlavanApi;

/**
 * On every get(), asks the provider for a Retrofit and passes it to the module. This factory keeps
 * no LorlavanApi between calls.
 */
@DaggerGenerated
public final class RetrofitModule_GetLorlavanApiFactory
    implements Factory<LorlavanApi> {
  private final RetrofitModule module;

  /**
   * Whether get() sees a new or a shared Retrofit depends on how this provider is scoped, not on
   * this factory.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_GetLorlavanApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LorlavanApi get() {
    return getLorlavanApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_GetLorlavanApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_GetLorlavanApiFactory(module, retrofitProvider);
  }

  public static LorlavanApi getLorlavanApi(RetrofitModule instance, Retrofit retrofit) {
    // A null LorlavanApi from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getLorlavanApi(retrofit));
  }
}
