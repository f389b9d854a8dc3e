/*
 * An empty Dagger module that contributes no bindings.
 */
package ticket.ui.renfetrips.di

import dagger.Module

@Module
class GarsanorTripsModule
