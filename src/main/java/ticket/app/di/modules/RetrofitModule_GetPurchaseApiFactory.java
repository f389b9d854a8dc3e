/*
 * Dagger factory for the PurchaseApi binding. Each get() asks the Retrofit provider for an
 * instance and passes it to the module's getPurchaseApi, and the factory keeps no PurchaseApi
 * between calls.
 */
package ticket.app.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ticket.app.api.PurchaseApi;

@DaggerGenerated
public final class RetrofitModule_GetPurchaseApiFactory
    implements Factory<PurchaseApi> {
  private final RetrofitModule module;

  /**
   * Whether get() sees a new or a shared Retrofit is decided by this provider's scope.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_GetPurchaseApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PurchaseApi get() {
    return getPurchaseApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_GetPurchaseApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_GetPurchaseApiFactory(module, retrofitProvider);
  }

  public static PurchaseApi getPurchaseApi(RetrofitModule instance, Retrofit retrofit) {
    // A null PurchaseApi from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getPurchaseApi(retrofit));
  }
}
