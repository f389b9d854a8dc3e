/*
 * Dagger factory for the Application binding. get() passes the stored AppModule to the static
 * provideApplication and caches nothing, so each call runs the module method again.
 */
package ticket.app.di.modules;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_ProvideApplicationFactory
    implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(AppModule instance) {
    // A null from the module method fails here with a NullPointerException and is never handed to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
