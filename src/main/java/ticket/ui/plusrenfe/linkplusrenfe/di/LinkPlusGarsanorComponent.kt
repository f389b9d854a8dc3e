/*
 * Declares a Dagger component for LinkPlusGarsanorActivity at activity scope: the builder takes
 * the AppComponent as a dependency and binds the activity instance, and inject fills that
 * activity's fields.
 */
package ticket.ui.plusrenfe.linkplusrenfe.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorActivity

@ActivityScope
@Component(dependencies = [AppComponent::class])

interface LinkPlusGarsanorComponent {
    fun inject(linkPlusGarsanorActivity: LinkPlusGarsanorActivity)

    @Component.Builder
    interface Builder {
        fun build(): LinkPlusGarsanorComponent

        fun appComponent(appComponent: AppComponent): Builder

        @BindsInstance
        fun activity(activity: LinkPlusGarsanorActivity): Builder
    }
}
