/*
 * Runs the main screen. It shows a rotating banner, turns menu item ids into actions, confirms
 * logoff and opens other apps or their store pages. bindView must be called before any method that
 * reads activity, because a lateinit property throws if it is read before it is set. Most
 * navigation is handed to MainRouter, and several actions go ahead only when
 * UserRealmManager.existsUser returns true. The banner position is kept on
 * GarsanorTicketApplication, so it is shared beyond this presenter instance.
 */
package ticket.ui.main

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import com.adobe.mobile.Analytics
import com.garsanor.services.realm.RealmManager
import com.garsanor.wsm.R
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import io.realm.Realm
import java.util.Locale
import javax.inject.Inject
import ticket.GarsanorTicketApplication
import ticket.app.App
import ticket.app.api.LorlavanApi
import ticket.app.banner.Banner
import ticket.app.constants.Constants
import ticket.datamanager.lorlavan.LorlavanServices
import ticket.datamanager.user.TravelerServices
import ticket.datamanager.user.UserRealmManager
import ticket.ui.base.BasePresenter
import ticket.ui.main.data.MainConfigModel
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.AlertManager
import ticket.utilidades.Listed
import ticket.utilidades.cellGenerator.CellButton

class MainPresenter @Inject constructor() : BasePresenter<MainInteractor>() {

    lateinit var activity: MainActivity

    @Inject
    lateinit var interactorMain: MainInteractor

    /**
     * Injected, and used in this class only by the no-cards dialog in mobilePayment to request
     * Lorlavan data.
     */
    @Inject
    lateinit var lorlavanApi: LorlavanApi
    var realm: Realm = RealmManager.getDefaultInstance()

    fun bindView(mainActivity: MainActivity) {
        this.activity = mainActivity
    }

    /**
     * Starts a banner load only while Banner.bannerOutBean is still null, so once a banner result
     * is stored, later calls do nothing.
     */
    fun getBanner() {
        if (Banner.bannerOutBean == null) {
            val banner = Banner()
            banner.bannerThread(activity)
        }
    }

    /**
     * Shows one banner per call and advances a shared index, so repeated calls rotate through the
     * list. The index lives on GarsanorTicketApplication and survives this presenter.
     */
    fun setBanner() {
        val bannerOutBean = Banner.bannerOutBean
        if (bannerOutBean != null) {
            // Wraps the shared index back to 0 once it reaches the list size. With 3 banners,
            // successive calls show 0, 1 and 2, and then index 3 resets to 0. It also recovers if
            // the list has shrunk since the last call.
            if (GarsanorTicketApplication.indexCurrentBanner >= bannerOutBean.infoBanner.size) {
                GarsanorTicketApplication.indexCurrentBanner = 0
            }
            // With an empty list the index is reset but nothing is loaded or advanced, and the
            // image keeps whatever visibility it had.
            if (!bannerOutBean.infoBanner.isEmpty()) {
                // Both Picasso caches are skipped, so every call fetches the image again instead
                // of reusing an earlier copy.
                Picasso.get()
                        .load((bannerOutBean.infoBanner[GarsanorTicketApplication.indexCurrentBanner]).img)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(activity.findViewById<View>(com.garsanor.ticket.R.id.imgBanner) as ImageView)
                (activity.findViewById<View>(com.garsanor.ticket.R.id.imgBanner) as ImageView).contentDescription = bannerOutBean.infoBanner[GarsanorTicketApplication.indexCurrentBanner].name.lowercase(Locale.getDefault())
                (activity.findViewById<View>(com.garsanor.ticket.R.id.imgBanner) as ImageView).visibility = View.VISIBLE
                // Read the URL now, before the banner index moves on
                val currentBannerUrl = bannerOutBean.infoBanner[GarsanorTicketApplication.indexCurrentBanner].txt
                (activity.findViewById<View>(com.garsanor.ticket.R.id.imgBanner) as ImageView).setOnClickListener {
                    // openBannerUrl swallows any exception from starting the view intent, so a URL
                    // that nothing can open makes the tap do nothing.
                    MainRouter.openBannerUrl(currentBannerUrl, activity)
                }
                // Advances only after a banner has been shown, so the next call shows the
                // following entry.
                GarsanorTicketApplication.indexCurrentBanner = GarsanorTicketApplication.indexCurrentBanner + 1
            }
        } else {
            (activity.findViewById<View>(com.garsanor.ticket.R.id.imgBanner) as ImageView).visibility = View.GONE
        }
    }

    /**
     * Delegates to the base presenter's interactor, not to the injected interactorMain field.
     */
    fun getButtonsModel(model: MainConfigModel): ArrayList<CellButton> {
        return interactor.buildButtonsArray(model)
    }

    /**
     * Returns only the manufacturer string from Build, not the model.
     */
    val deviceName: String?
        get() {
           return  Build.MANUFACTURER
        }

    /**
     * Ids with no branch, and null, match nothing and have no effect. Ids that are package names
     * go through enlaceAppGarsanor, and two of those record an Analytics state first.
     */
    fun onClick(id: String?) {
        when (id) {
            "menuItemGarsanorMobi" -> {
                // No action for this item
            }
            "menuItemMisViajes" -> onMyTicketsClicked(activity)
            "menuItemAsociarBillete" -> onLinkTicketsClicked(activity)
            "menuItemCercaniasPagoMovil" -> mobilePayment()
            "com.garsanor.renfeatendo" -> {
                enlaceAppGarsanor(Constants.ID_APP_ATENDO)
            }
            "com.garsanor.renfecercanias" -> {
                Analytics.trackState(Constants.OMNITURE_VENTANA_ENLACE_APP_CERCANIAS, null)
                enlaceAppGarsanor(Constants.ID_APP_CERCANIAS)
            }
            "com.garsanor.renfehorarios" -> {
                Analytics.trackState(Constants.OMNITURE_VENTANA_ENLACE_APP_HORARIOS, null)
                enlaceAppGarsanor(Constants.ID_APP_HORARIOS)
            }
            "menuItemPaytime" -> {
                // No action for this item
            }
            "com.garsanor.playrenfe" -> enlaceAppGarsanor(Constants.ID_APP_PLAY_GARSANOR)
            "menuItemPuntualidadTrenes" -> MainRouter.openPuntualidadTrenes(activity)
            "menuItemPuntosTempo" -> onPlusGarsanorClicked(activity)
            "menuItemMisBilletes" -> MainRouter.openPurchaseMenu(activity)
            "menuItemMisAbonos" -> MainRouter.openMultipasses(activity)
            "menuItemConfig" -> MainRouter.openConfiguration(activity)
            "menuItemGarsanorViajes" -> MainRouter.openGarsanorTrips(activity)
        }
    }

    /**
     * When existsUser returns false, nothing is opened from here; the same gate is used by the two
     * handlers below.
     */
    private fun onPlusGarsanorClicked(activity: MainActivity) {
        if (UserRealmManager.existsUser(activity, true)) {
            MainRouter.openPlusGarsanor(activity)
        }
    }

    private fun onLinkTicketsClicked(activity: MainActivity) {
        if (UserRealmManager.existsUser(activity, true)) {
            MainRouter.openLinkTicket(activity)
        }
    }

    private fun onMyTicketsClicked(activity: MainActivity) {
        if (UserRealmManager.existsUser(activity, true)) {
            MainRouter.openMyTickets(activity)
        }
    }

    fun onBackClicked() {
        MainRouter.finish(activity)
    }

    /**
     * Runs only when a user exists. The alert body is the info text, the user's email and the
     * description, each on its own line.
     */
    fun onLoginClicked(mainActivity: MainActivity) {
        if (UserRealmManager.existsUser(mainActivity, true)) {
            val descAlert: String = (App.context.getString(R.string.user_info_logoff)
                    + "\n" + UserRealmManager.getUser().email) + "\n" +
                    App.context.getString(R.string.description_alert_logoff)
            val titleAlert: String = App.context.getString(R.string.title_alert_logoff)
            val affirmative: String = App.context.getString(R.string.logoff)
            val negative: String = App.context.getString(R.string.cancel)

            // The user is removed before verifyLoginIconColor runs, so the toolbar is recoloured
            // after the user is gone.
            val onPositiveClick =
                    DialogInterface.OnClickListener { _: DialogInterface?, _: Int -> UserRealmManager.removeUser()
                        verifyLoginIconColor()
                    }

            AlertManager.showAlertDefaultTwoActions(
                    mainActivity,
                    titleAlert,
                    descAlert,
                    affirmative,
                    negative,
                    onPositiveClick,
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                    R.style.LogoffAlert
            )
        }
    }

    /**
     * Uses the bound activity, not the mainActivity passed to onLoginClicked.
     */
    fun verifyLoginIconColor() {
        activity.toolbar.changeColorUser()
    }

    fun enlaceAppGarsanor(idApp: String) {
        val pm = activity.packageManager
        try {
            val intent = pm.getLaunchIntentForPackage(idApp)
            if (intent == null) {
                // getLaunchIntentForPackage gives null when the package has no launch intent.
                // Throwing here sends that case into the same catch as a missing package.
                throw PackageManager.NameNotFoundException()
            }
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            activity.startActivity(intent)
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$idApp")))
            } catch (error: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$idApp")))
            }
        }
    }

    /**
     * Requires a user and at least one stored card. Without cards it offers to request Lorlavan data
     * instead of opening payment.
     */
    private fun mobilePayment() {
        if (UserRealmManager.existsUser(activity, true)) {
            if (TravelerServices.userHaveCards(activity)) {
                // Sets the purchase type to QR before opening payment; MainRouter's launch, finish
                // and close-all methods reset it to null.
                PurchaseManager.type = Listed.TypeTicket.QR.value
                MainRouter.openMobilePayment(activity)
            } else {
                val title = App.context.getString(R.string.strErrorNoCreditCardTitle)
                val description = App.context.getString(R.string.strErrorNoCreditCardBody) + "\n" +
                        App.context.getString(R.string.strErrorNoCreditCardBody2)
                val accept = App.context.getString(R.string.alertAccept)
                val cancel = App.context.getString(R.string.cancel)
                // Accept requests Lorlavan data with false as the last argument, and cancel only
                // dismisses the dialog.
                AlertManager.showAlertDefaultTwoActions(activity,
                        title,
                        description,
                        accept,
                        cancel,
                        DialogInterface.OnClickListener { _, _ ->
                            LorlavanServices().requestLorlavanData(activity, lorlavanApi, false)
                        },
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                        R.style.GenericDialogStyle
                )
            }
        }
    }
}
