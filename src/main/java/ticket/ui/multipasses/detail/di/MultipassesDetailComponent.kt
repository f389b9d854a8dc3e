/*
 * Activity-scoped Dagger component that injects MultipassesDetailActivity using AppComponent's
 * bindings. Its builder needs the app component, and the activity is bound as an instance so
 * dependencies can receive it.
 */
package ticket.ui.multipasses.detail.di

import dagger.BindsInstance
import dagger.Component

import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.multipasses.detail.MultipassesDetailActivity

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface MultipassesDetailComponent {

    fun inject(activity: MultipassesDetailActivity)

    @Component.Builder
    interface Builder {
        fun build(): MultipassesDetailComponent

        fun appComponent(appComponent: AppComponent): Builder

        @BindsInstance
        fun activity(activity: MultipassesDetailActivity): Builder
    }
}
