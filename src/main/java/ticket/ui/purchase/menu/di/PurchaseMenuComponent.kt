/*
 * Builds the activity-scoped Dagger graph for the purchase menu screen from the activity instance,
 * the AppComponent it depends on and PurchaseMenuModule, then inject fills the activity's @Inject
 * fields.
 */
package ticket.ui.purchase.menu.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.purchase.menu.PurchaseMenuActivity

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [PurchaseMenuModule::class])
interface PurchaseMenuComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun activity(menuActivity: PurchaseMenuActivity): Builder

        fun appComponent(component: AppComponent): Builder

        /**
         * Supplies the module instance; a module with a no-argument constructor may be left out.
         */
        fun plus(menuModule: PurchaseMenuModule): Builder

        fun build(): PurchaseMenuComponent
    }

    fun inject(target: PurchaseMenuActivity)
}
