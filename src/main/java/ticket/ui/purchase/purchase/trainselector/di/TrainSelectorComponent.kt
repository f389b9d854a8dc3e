package ticket.ui.purchase.purchase.trainselector.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.purchase.purchase.trainselector.TrainSelectorActivity

/**
 * Interfaz del componente de Dagger para Train Selector
 */
@ActivityScope
@Component (dependencies = [AppComponent::class])
interface TrainSelectorComponent {

    /**
     * Método de construcción del componente de Dagger de Train Selector
     */
    @Component.Builder
    interface Builder {

        /**
         * Relaciona el activity con el builder
         * @param activity [TrainSelectorActivity] - Actividad de Train Selector sobre la que construir el componente
         * @return [Builder] de Dagger
         */
        @BindsInstance
        fun activity(activity: TrainSelectorActivity): Builder

        /**
         * Relaciona el appComponent con el builder
         * @param component [AppComponent] de la aplicación
         * @return [Builder] de Dagger
         */
        fun appComponent(component: AppComponent): Builder

        /**
         * Construcción del component de Dagger
         * @return [TrainSelectorComponent] de Dagger
         */
        fun build(): TrainSelectorComponent
    }

    /**
     * Inyección en el activity de Train Selector
     *
     * @param target [TrainSelectorActivity] de Train Selector
     */
    fun inject(target: TrainSelectorActivity)

}
