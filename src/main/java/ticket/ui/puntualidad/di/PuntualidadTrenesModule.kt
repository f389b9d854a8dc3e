/*
 * Dagger module with no provider methods, so it contributes no bindings.
 */
package ticket.ui.puntualidad.di

import dagger.Module

@Module
class PuntualidadTrenesModule {
}
