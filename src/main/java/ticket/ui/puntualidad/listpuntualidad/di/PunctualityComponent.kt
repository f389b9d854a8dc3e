/*
 * Dagger component for the punctuality screen, scoped to the activity and taking shared bindings
 * from AppComponent. Its builder needs the activity, the module and the app component before
 * build. inject then fills the activity's injected members.
 */
package ticket.ui.puntualidad.listpuntualidad.di

import dagger.BindsInstance
import dagger.Component

import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.puntualidad.listpuntualidad.PunctualityActivity

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [PunctualityModule::class])
interface PunctualityComponent {
    @Component.Builder
    interface Builder {
        /**
         * Binds the given activity instance into the graph, so it can be injected without a module
         * provider.
         */
        @BindsInstance
        fun activity(activity: PunctualityActivity): Builder

        fun plus(module: PunctualityModule): Builder
        fun appComponent(component: AppComponent): Builder
        fun build(): PunctualityComponent
    }

    fun inject(target: PunctualityActivity)
}
