/*
 * Dagger component that injects a CancelActivity in activity scope, built on AppComponent's
 * bindings; its builder takes the activity instance, the AppComponent and a CancelModule before
 * build().
 */
package ticket.ui.purchase.cancel.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.purchase.cancel.CancelActivity

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [CancelModule::class])
interface CancelComponent {

    fun inject(target: CancelActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: CancelActivity): Builder

        fun appComponent(component: AppComponent): Builder

        fun plus(module: CancelModule): Builder
        fun build(): CancelComponent
    }
}
