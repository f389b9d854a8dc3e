/*
 * Dagger component for the multipasses activity, scoped per activity and taking bindings from
 * AppComponent; the builder needs appComponent and activity before build, and inject then fills
 * the activity's fields.
 */
package ticket.ui.multipasses.mymultipasses.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.multipasses.mymultipasses.MyMultipassesActivity

@ActivityScope
@Component(dependencies = [(AppComponent::class)])
interface MyMultipassesComponent {

    fun inject(target: MyMultipassesActivity)

    @Component.Builder
    interface Builder {
        fun appComponent(component: AppComponent):Builder

        @BindsInstance
        fun activity(activity: MyMultipassesActivity):Builder

        fun build(): MyMultipassesComponent
    }
}
