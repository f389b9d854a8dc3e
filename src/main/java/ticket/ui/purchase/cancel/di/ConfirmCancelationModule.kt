/*
 * Empty Dagger module that adds no bindings of its own to ConfirmCancelationComponent.
 */
package ticket.ui.purchase.cancel.di

import dagger.Module

@Module
class ConfirmCancelationModule
