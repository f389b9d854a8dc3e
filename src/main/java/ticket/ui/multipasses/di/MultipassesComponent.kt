/*
 * Activity-scoped Dagger component that injects MultipassesActivity from AppComponent's bindings.
 * Building it needs the app component, and the activity is bound as an instance.
 */
package ticket.ui.multipasses.di

import dagger.BindsInstance
import dagger.Component

import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.multipasses.MultipassesActivity

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface MultipassesComponent {

    fun inject(activity: MultipassesActivity)

    @Component.Builder
    interface Builder {
        fun build(): MultipassesComponent

        fun appComponent(appComponent: AppComponent): Builder

        @BindsInstance
        fun activity(activity: MultipassesActivity): Builder
    }
}
