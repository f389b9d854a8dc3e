/*
 * Empty Dagger module with no bindings, listed by TicketsComponent.
 */
package ticket.ui.mytickets.di

import dagger.Module

@Module
class TicketsModule
