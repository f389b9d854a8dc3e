/*
 * A Dagger component that injects GarsanorTripsActivity in ActivityScope, drawing dependencies
 * from AppComponent and from the activity instance bound through the builder.
 */
package ticket.ui.renfetrips.di

import dagger.BindsInstance
import dagger.Component

import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.renfetrips.GarsanorTripsActivity

@ActivityScope
@Component(
    dependencies = [AppComponent::class],
    modules = [GarsanorTripsModule::class]
)
interface GarsanorTripsComponent {
    fun inject(sharedActivity: GarsanorTripsActivity)

    @Component.Builder
    interface Builder {
        // Must be called before build, since AppComponent is a declared dependency.
        fun appComponent(appComponent: AppComponent): Builder

        @BindsInstance
        fun activity(activity: GarsanorTripsActivity): Builder

        fun plus(module: GarsanorTripsModule): Builder

        fun build(): GarsanorTripsComponent
    }
}
