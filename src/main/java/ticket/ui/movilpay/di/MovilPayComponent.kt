/*
 * Dagger component that injects MovilPayActivity, depends on AppComponent, uses MovilPayModule and
 * is scoped with ActivityScope.
 */
package ticket.ui.movilpay.di

import dagger.BindsInstance
import dagger.Component

import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.movilpay.MovilPayActivity

@[Component(dependencies = [AppComponent::class], modules = [MovilPayModule::class]) ActivityScope]
interface MovilPayComponent {

    fun inject(target: MovilPayActivity)

    @Component.Builder
    interface Builder {
        fun build(): MovilPayComponent
        fun plus(module: MovilPayModule): Builder
        fun appComponent(component: AppComponent): Builder
        // Binds the activity instance into the graph, so it must be given before build().
        @BindsInstance
        fun activity(activity: MovilPayActivity): Builder
    }
}
