/*
 * Empty Dagger module with no bindings, listed as a module by ChangeComponent.
 */
package ticket.ui.purchase.change.di

import dagger.Module

@Module
class ChangeModule
