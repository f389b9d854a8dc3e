/*
 * Declares the activity-scoped Dagger component that injects LoginActivity, drawing on
 * AppComponent's bindings and on UserModule.
 */
package ticket.ui.login.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.login.LoginActivity

@ActivityScope
@Component(
    dependencies = [AppComponent::class],
    modules = [UserModule::class]
)
interface LoginComponent {
    fun inject(target: LoginActivity)

    @Component.Builder
    interface Builder {
        fun appComponent(component: AppComponent): Builder
        fun plus(module: UserModule): Builder
        // The activity is bound as an instance, so LoginActivity itself can be injected.
        @BindsInstance fun activity(activity: LoginActivity): Builder
        fun build(): LoginComponent
    }
}
