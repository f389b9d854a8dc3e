/*
 * Defines the singleton Dagger component that merges AppModule, RetrofitModule and UserModule into
 * one graph. It exposes the four API interfaces for code that asks the component directly. It also
 * has one inject method per activity, which fills that activity's @Inject fields.
 */
package ticket.app.di

import dagger.Component

import javax.inject.Singleton

import ticket.app.api.PurchaseApi
import ticket.app.api.QRApi
import ticket.app.api.LorlavanApi
import ticket.app.api.UserApi
import ticket.app.di.modules.AppModule
import ticket.app.di.modules.RetrofitModule
import ticket.ui.help.HelpActivity
import ticket.ui.linkticket.LinkTicketActivity
import ticket.ui.login.LoginActivity
import ticket.ui.login.di.UserModule
import ticket.ui.main.MainActivity
import ticket.ui.multipasses.MultipassesActivity
import ticket.ui.multipasses.detail.MultipassesDetailActivity
import ticket.ui.multipasses.formalice.FormaliceMultipassesActivity
import ticket.ui.multipasses.mymultipasses.MyMultipassesActivity
import ticket.ui.passbook.PassbookActivity
import ticket.ui.plusrenfe.checkpoints.CheckPointsActivity
import ticket.ui.plusrenfe.linkplusrenfe.LinkPlusGarsanorActivity
import ticket.ui.plusrenfe.menu.PlusGarsanorActivity
import ticket.ui.renfetrips.GarsanorTripsActivity
import ticket.ui.splash.SplashActivity
import ticket.ui.ticketdetail.TicketDetailActivity

@Singleton
@Component(modules = [
    AppModule::class,
    RetrofitModule::class, UserModule::class])
interface AppComponent {
    fun getPurchaseApi(): PurchaseApi
    fun getLorlavanApi(): LorlavanApi
    fun getQrApi(): QRApi
    fun getUserApi(): UserApi

    /**
     * Dagger injects by the declared parameter type, so a subclass passed here only gets the
     * fields of the class named. Each new activity that needs injection needs its own method.
     */
    fun inject(mainActivity: MainActivity)
    fun inject(splashActivity: SplashActivity)
    fun inject(linkTicketActivity: LinkTicketActivity)
    fun inject(checkPointsActivity: CheckPointsActivity)
    fun inject(linkPlusGarsanorActivity: LinkPlusGarsanorActivity)
    fun inject(passbookActivity: PassbookActivity)
    fun inject(plusGarsanorActivity: PlusGarsanorActivity)
    fun inject(multipassesActivity: MultipassesActivity)
    fun inject(helpActivity: HelpActivity)
    fun inject(myMultipassesActivity: MyMultipassesActivity)
    fun inject(multipassesDetailActivity: MultipassesDetailActivity)
    fun inject(formaliceMultipassesActivity: FormaliceMultipassesActivity)
    fun inject(loginActivity: LoginActivity)
    fun inject(ticketDetailActivity: TicketDetailActivity)
    fun inject(garsanorTripsActivity: GarsanorTripsActivity)
}
