/*
 * Activity-scoped Dagger component that injects PunctualityActivity, combining AppComponent's
 * exposed bindings with those of PuntualidadTrenesModule. Its builder takes the app component, the
 * module instance and the activity itself before build.
 */
package ticket.ui.puntualidad.di

import dagger.BindsInstance
import dagger.Component

import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.puntualidad.listpuntualidad.PunctualityActivity

@ActivityScope
@Component(modules = [PuntualidadTrenesModule::class], dependencies = [AppComponent::class])
interface PuntualidadTrenesComponent {

    fun inject(target: PunctualityActivity)

    @Component.Builder
    interface Builder {
        fun appComponent(component: AppComponent): Builder
        fun plus(module: PuntualidadTrenesModule): Builder
        @BindsInstance fun activity(activity: PunctualityActivity): Builder
        fun build(): PuntualidadTrenesComponent
    }
}
