/*
 * Dagger component for ConfigurationActivity that takes its bindings from AppComponent, receives
 * the activity instance at build time through @BindsInstance, and injects that activity's @Inject
 * fields within ActivityScope.
 */
package ticket.ui.configuration.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.configuration.ConfigurationActivity

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface ConfigurationComponent {
    fun inject(target: ConfigurationActivity)

    @Component.Builder
    interface Builder {
        fun appComponent(component: AppComponent): Builder
        @BindsInstance
        fun activity(activity: ConfigurationActivity): Builder
        fun build(): ConfigurationComponent
    }
}
