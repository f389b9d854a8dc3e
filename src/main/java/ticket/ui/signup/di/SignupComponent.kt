/*
 * Declares the Dagger graph for the signup screens. It takes its parent bindings from
 * AppComponent, binds the given Activity into the graph, and injects fields into SignupActivity
 * and AdditionalSignup.
 */
package ticket.ui.signup.di

import android.app.Activity

import dagger.BindsInstance
import dagger.Component

import ticket.app.di.ActivityScope
import ticket.app.di.AppComponent
import ticket.ui.signup.SignupActivity
import ticket.ui.signup.additional.AdditionalSignup

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [SignupModule::class])
interface SignupComponent {

    fun inject(target: SignupActivity)

    fun inject(target: AdditionalSignup)

    @Component.Builder
    interface Builder {

        fun appComponent(component: AppComponent): Builder

        // Binding the instance makes this Activity injectable into any object built by this
        // component.
        @BindsInstance
        fun activity(activity: Activity): Builder

        fun plus(module: SignupModule): Builder


        fun build(): SignupComponent
    }
}
