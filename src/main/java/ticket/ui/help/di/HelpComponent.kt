/*
 * Dagger component for the help screen, built on the app component; its builder takes the
 * HelpActivity instance so it can be injected into that activity.
 */
package ticket.ui.help.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.help.HelpActivity

@ActivityScope
@Component (dependencies = [AppComponent::class])
interface HelpComponent {

    fun inject(target: HelpActivity)

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun activity(activity: HelpActivity): Builder

        fun appComponent(component: AppComponent): Builder

        fun build(): HelpComponent

    }

}
