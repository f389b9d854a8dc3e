package ticket.ui.purchase.purchase.travelselector.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.purchase.purchase.travelselector.TravelSelectorActivity

/**
 * No modules are listed: the presenter and interactor are built by their @Inject constructors
 * and the purchase API comes from AppComponent.
 */
@ActivityScope
@Component(dependencies = [AppComponent::class])
interface TravelSelectorComponent {

    @Component.Builder
    interface Builder {

        fun appComponent(component: AppComponent): Builder

        @BindsInstance
        fun activity(activity: TravelSelectorActivity): Builder

        fun build(): TravelSelectorComponent
    }

    fun inject(target: TravelSelectorActivity)
}
