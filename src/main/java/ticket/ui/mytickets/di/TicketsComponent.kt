/*
 * Activity-scoped Dagger component for TicketsActivity that draws on AppComponent and
 * TicketsModule. Its builder takes the app component, binds the activity instance and may take a
 * module through plus, and inject fills the activity's @Inject fields.
 */
package ticket.ui.mytickets.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.mytickets.TicketsActivity

@ActivityScope
@Component(
    dependencies = [AppComponent::class],
    modules = [TicketsModule::class]
)
interface TicketsComponent{

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        @BindsInstance
        fun activity(activity: TicketsActivity): Builder

        fun plus(module: TicketsModule):Builder

        fun build(): TicketsComponent
    }

    fun inject(target: TicketsActivity)
}
