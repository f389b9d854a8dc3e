/*
 * Activity-scoped Dagger component that injects PlusGarsanorActivity using only bindings exposed
 * by AppComponent. Its builder must receive the app component and the activity before build.
 */
package ticket.ui.plusrenfe.menu.di

import dagger.BindsInstance
import dagger.Component

import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.plusrenfe.menu.PlusGarsanorActivity

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface PlusGarsanorComponent {
    fun inject(target: PlusGarsanorActivity)

    @Component.Builder
    interface Builder {
        fun appComponent(component: AppComponent): Builder
        // Binds the activity instance itself so it can be injected without a module.
        @BindsInstance fun activity(activity: PlusGarsanorActivity): Builder
        fun build(): PlusGarsanorComponent
    }
}
