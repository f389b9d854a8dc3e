/*
 * Dagger component that injects CheckPointsActivity using bindings from AppComponent; its builder
 * needs the app component and the activity before build is called.
 */
package ticket.ui.plusrenfe.checkpoints.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.plusrenfe.checkpoints.CheckPointsActivity

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class))
interface CheckPointsComponent {

    /* Dependencies injection method */
    /* Activities*/
    open fun inject(target: CheckPointsActivity)


    @Component.Builder
    interface Builder{

        fun appComponent(component: AppComponent): Builder

        // Makes the passed activity itself injectable within this component.
        @BindsInstance
        fun activity(activity: CheckPointsActivity) : Builder

        fun build(): CheckPointsComponent



    }


}
