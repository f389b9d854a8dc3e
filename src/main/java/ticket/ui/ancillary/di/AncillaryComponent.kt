/*
 * Declares an activity-scoped Dagger component for AncillaryActivity that draws its bindings from
 * AppComponent. Its builder takes the app component and the activity instance before build, and
 * inject then fills the activity's fields.
 */
package ticket.ui.ancillary.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.ancillary.AncillaryActivity

@Component(dependencies = [AppComponent::class])
@ActivityScope
interface AncillaryComponent {

    @Component.Builder
    interface Builder {

        fun appComponent(component: AppComponent): Builder

        @BindsInstance
        fun activity(activity: AncillaryActivity): Builder

        fun build(): AncillaryComponent
    }

    fun inject(target: AncillaryActivity)
}
