/*
 * Dagger component for the ticket detail screen, in ActivityScope and built on AppComponent. Its
 * builder needs the AppComponent and the activity before build(); the result then injects
 * TicketDetailActivity.
 */
package ticket.ui.ticketdetail.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.ticketdetail.TicketDetailActivity

@ActivityScope
@Component(
    dependencies = arrayOf(AppComponent::class)
)
interface TicketDetailComponent {
        @Component.Builder
        interface Builder {
            fun appComponent(appComponent: AppComponent): Builder

            /**
             * The activity instance is bound into this graph as is, so injected types can ask for
             * it.
             */
            @BindsInstance
            fun activity(activity: TicketDetailActivity): Builder

            fun build(): TicketDetailComponent
        }

        fun inject(activity: TicketDetailActivity)
}
