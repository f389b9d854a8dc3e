/*
 * Dagger component that injects ConfirmCancelationActivity in activity scope, built on
 * AppComponent; its builder needs the activity, the AppComponent and a ConfirmCancelationModule
 * before build().
 */
package ticket.ui.purchase.cancel.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.purchase.cancel.detail.ConfirmCancelationActivity

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ConfirmCancelationModule::class])
interface ConfirmCancelationComponent {

    fun inject(target: ConfirmCancelationActivity)

    @Component.Builder
    interface Builder {
        // Binds the activity instance itself into the graph, so injected classes can ask for
        // ConfirmCancelationActivity directly.
        @BindsInstance
        fun activity(cancelItemActivity: ConfirmCancelationActivity): Builder

        fun appComponent(component: AppComponent): Builder

        fun plus(detailModule: ConfirmCancelationModule): Builder
        fun build(): ConfirmCancelationComponent
    }
}
