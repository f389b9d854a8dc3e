/*
 * Declares a Dagger component for the splash activity, scoped to `ActivityScope`, that takes its
 * dependencies from `AppComponent` and injects into `SplashActivity`.
 */
package ticket.ui.splash.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.splash.SplashActivity

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [SplashModule::class])
interface SplashComponent {

    /**
     * The builder must be given the activity and the `AppComponent` before `build()`; `plus`
     * supplies a `SplashModule` instance.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: SplashActivity): SplashComponent.Builder
        fun appComponent(appComponent: AppComponent):SplashComponent.Builder
        fun plus(module: SplashModule):Builder
        fun build(): SplashComponent
    }

    fun inject(activity: SplashActivity)

}
