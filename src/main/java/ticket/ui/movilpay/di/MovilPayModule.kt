/*
 * Empty Dagger module used by MovilPayComponent, with no bindings.
 */
package ticket.ui.movilpay.di

import dagger.Module

@Module
class MovilPayModule
