/*
 * Dagger component that injects RaltaVioActivity with bindings from AppComponent within
 * ActivityScope. Its builder takes the app component and binds the activity instance itself, so
 * that instance can be injected.
 */
package ticket.ui.purchase.purchase.raltavio.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.purchase.purchase.raltavio.RaltaVioActivity

@ActivityScope
@Component(modules = [], dependencies = [AppComponent::class])
interface RaltaVioComponent {

    fun inject(target: RaltaVioActivity)


    @Component.Builder
    interface Builder {
        fun appComponent(component: AppComponent) : Builder
        @BindsInstance
        fun activity(activity: RaltaVioActivity): Builder

        fun build(): RaltaVioComponent
    }
}
