/*
 * Activity-scoped Dagger component that injects MainActivity. It takes shared bindings from
 * AppComponent and the MainActivity instance bound through the builder, and both must be supplied
 * before build().
 */
package ticket.ui.main.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.main.MainActivity

@ActivityScope
@Component(
        modules = [MainModule::class],
        dependencies = [AppComponent::class]
)
interface MainComponent {

    fun inject(target: MainActivity)

    @Component.Builder
    interface Builder {
        fun plus(module: MainModule): Builder
        fun appComponent(component: AppComponent): Builder
        fun build(): MainComponent

        @BindsInstance
        fun activity(activity: MainActivity) : Builder
    }
}
