package ticket.ui.linkticket.di

import dagger.BindsInstance
import dagger.Component
import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.linkticket.LinkTicketActivity

/**
 * Dagger component que gestiona la dependencia de la activity [LinkTicketActivity]
 *
 * @see AppComponent
 * @see ActivityScope
 */
@Component(dependencies = [AppComponent::class])
@ActivityScope
interface LinkTicketComponent {
    /**
     * función que inyecta las dependencias declaradas
     * @param target activity donde se inyectan las dependencias
     */
    fun inject(target: LinkTicketActivity)

    /**
     * Contrato de un builder construido por Dagger2
     * @see LinkTicketComponent
     */
    @Component.Builder
    interface Builder {
        /**
         * referencia a la activity donde se produce la inyección de dependencias
         * @param activity Referencia a la activity de la aplicación
         * @see LinkTicketActivity
         * @see Builder
         */
        @BindsInstance
        fun activity(activity: LinkTicketActivity): LinkTicketComponent.Builder

        /**
         * inyección del componente de la aplicación
         * @param component componente de la aplicación
         * @see AppComponent
         */
        fun appComponent(component: AppComponent): LinkTicketComponent.Builder

        /**
         * Construye el Dagger2 component
         */
        fun build(): LinkTicketComponent
    }
}
