/*
 * Empty Dagger module for the purchase menu; it declares no bindings.
 */
package ticket.ui.purchase.menu.di

import dagger.Module

@Module
class PurchaseMenuModule {

}
