/*
 * Dagger component for the summary screen: it is built from an AppComponent dependency with the
 * SummaryActivity bound as an instance, then used to inject that activity.
 */
package ticket.ui.purchase.purchase.summary.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.purchase.purchase.summary.SummaryActivity

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface SummaryComponent {

    fun inject(target: SummaryActivity)

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun activity(activity: SummaryActivity): Builder

        fun appComponent(component: AppComponent): Builder

        fun build(): SummaryComponent
    }

}
