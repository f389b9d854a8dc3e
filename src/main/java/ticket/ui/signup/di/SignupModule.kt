/*
 * Empty Dagger module for the signup graph, providing no bindings.
 */
package ticket.ui.signup.di

import dagger.Module

@Module
class SignupModule
