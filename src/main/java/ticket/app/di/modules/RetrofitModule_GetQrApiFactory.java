/*
 * Dagger factory for the QRApi binding. Each get() fetches a Retrofit from the provider and hands
 * it to the module's getQrApi, with no caching in this class.
 */
package ticket.app.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ticket.app.api.QRApi;

@DaggerGenerated
public final class RetrofitModule_GetQrApiFactory implements Factory<QRApi> {
  private final RetrofitModule module;

  /**
   * Whether each call sees a new or a shared Retrofit comes from this provider's scope.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_GetQrApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QRApi get() {
    return getQrApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_GetQrApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_GetQrApiFactory(module, retrofitProvider);
  }

  public static QRApi getQrApi(RetrofitModule instance, Retrofit retrofit) {
    // A null QRApi from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getQrApi(retrofit));
  }
}
