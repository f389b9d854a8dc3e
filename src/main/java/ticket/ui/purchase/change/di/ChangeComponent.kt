/*
 * Dagger component, scoped to one activity, that injects ChangeActivity using dependencies exposed
 * by AppComponent and bindings from ChangeModule.
 */
package ticket.ui.purchase.change.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.purchase.change.ChangeActivity

@Component(dependencies = [AppComponent::class], modules = [ChangeModule::class])
@ActivityScope
interface ChangeComponent {

    fun inject(target: ChangeActivity)

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun activity(activity: ChangeActivity): Builder

        fun appComponent(component: AppComponent): Builder

        fun build(): ChangeComponent

        // Lets callers pass a ChangeModule instance explicitly, although that module declares no
        // bindings.
        fun plus(module: ChangeModule): Builder
    }
}
