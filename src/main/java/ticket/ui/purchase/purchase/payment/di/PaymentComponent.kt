/*
 * Dagger component for the payment screen, scoped to the activity and built on the bindings
 * AppComponent exposes; its builder takes the PaymentActivity instance, which becomes injectable,
 * and the app component before build().
 */
package ticket.ui.purchase.purchase.payment.di

import dagger.BindsInstance
import dagger.Component

import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.purchase.purchase.payment.PaymentActivity

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface PaymentComponent {

    fun inject(target: PaymentActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: PaymentActivity): Builder
        fun appComponent(component: AppComponent): Builder
        fun build(): PaymentComponent
    }
}
