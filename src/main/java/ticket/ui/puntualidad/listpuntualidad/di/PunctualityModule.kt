/*
 * Empty Dagger module listed by the punctuality component; it declares no bindings.
 */
package ticket.ui.puntualidad.listpuntualidad.di

import dagger.Module

@Module
class PunctualityModule
