/*
 * Dagger factory for the Retrofit binding that the API factories consume through their providers.
 * get() runs the module's providesRetrofit on every call and stores nothing.
 */
package ticket.app.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@DaggerGenerated
public final class RetrofitModule_ProvidesRetrofitFactory
    implements Factory<Retrofit> {
  private final RetrofitModule module;

  public RetrofitModule_ProvidesRetrofitFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return providesRetrofit(module);
  }

  public static RetrofitModule_ProvidesRetrofitFactory create(
      RetrofitModule module) {
    return new RetrofitModule_ProvidesRetrofitFactory(module);
  }

  public static Retrofit providesRetrofit(RetrofitModule instance) {
    // A null Retrofit from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit());
  }
}
