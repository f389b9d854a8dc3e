/*
 * Dagger component for the passbook screen, scoped to one activity; it takes shared bindings from
 * AppComponent and the activity from the builder, then injects that activity.
 */
package ticket.ui.passbook.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.passbook.PassbookActivity

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface PassbookComponent{

    @Component.Builder
    interface Builder {
        fun appComponent(component: AppComponent): Builder
        @BindsInstance
        fun activity(activity: PassbookActivity): Builder
        fun build():PassbookComponent
    }

    fun inject(target: PassbookActivity)
}
