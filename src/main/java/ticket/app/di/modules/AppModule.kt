/*
 * Supplies the Application given to the constructor as both the Application and the Context
 * binding, so the module must be built with an instance before the component.
 */
package ticket.app.di.modules

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val application: Application) {
    @Provides
    @Singleton
    fun provideApplication(): Application {
        return this.application
    }

    /**
     * Application级Context对象，会继承Application所有Context属性与方法，所以在使用Context作为参数时，可以提供Application。
     */
    @Provides
    @Singleton
    fun providesContext(): Context {
        // Returns the same instance as provideApplication, never an activity context.
        return this.application
    }
}
