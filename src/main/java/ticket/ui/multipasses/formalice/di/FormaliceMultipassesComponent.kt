/*
 * Declares the activity-scoped Dagger component that injects the multipass activity, built from
 * the app component plus the activity instance.
 */
package ticket.ui.multipasses.formalice.di

import dagger.BindsInstance
import dagger.Component

import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.multipasses.formalice.FormaliceMultipassesActivity

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface FormaliceMultipassesComponent {
    fun inject(target: FormaliceMultipassesActivity)

    @Component.Builder
    interface Builder{
        fun appComponent(component: AppComponent): Builder

        // Binds the given activity into the graph so it can be injected wherever it is needed.
        @BindsInstance
        fun activity(activity: FormaliceMultipassesActivity): Builder

        fun build(): FormaliceMultipassesComponent
    }
}
