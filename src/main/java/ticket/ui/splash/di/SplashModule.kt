/*
 * Dagger module for the splash component; it declares no bindings.
 */
package ticket.ui.splash.di

import dagger.Module

@Module
class SplashModule
