/*
 * Dagger module for the main screen that declares no provider methods.
 */
package ticket.ui.main.di

import dagger.Module

@Module
class MainModule(){
}
