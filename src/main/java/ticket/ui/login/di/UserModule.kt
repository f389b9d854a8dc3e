/*
 * Declares an empty Dagger module, with no bindings, installed by LoginComponent.
 */
package ticket.ui.login.di

import dagger.Module

@Module
class UserModule
