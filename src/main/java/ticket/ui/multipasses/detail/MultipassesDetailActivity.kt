/*
 * The activity shows the details of the first multipass held in MyMultipassesManager. In onCreate
 * it injects itself through a lazily built Dagger component and binds the presenter. It then
 * filters the tickets, picks either the outbound or the return list, and has the presenter build
 * the bar, view and bottom navigation. The details themselves load only after the enter animation
 * ends. onResume shows the local button only for a stored multipass while offline, and back
 * navigation depends on PurchaseManager.type.
 */
package ticket.ui.multipasses.detail

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.garsanor.wsm.R
import io.realm.RealmList
import kotlinx.android.synthetic.main.activity_multipass_details.*
import ticket.app.App
import ticket.app.constants.Constants
import ticket.app.dialog.LoadingManager
import ticket.components.bottommenu.BottomSheetMenu
import ticket.components.button.Button
import ticket.components.toolbar.DialogClickDispatcher
import ticket.datamanager.multipasses.MultiPassesRealmModel
import ticket.datamanager.multipasses.mymultipasses.MyMultipassesManager
import ticket.ui.ancillary.ViewClickRouter
import ticket.ui.main.MainRouter
import ticket.ui.multipasses.detail.di.DaggerMultipassesDetailComponent
import ticket.ui.multipasses.detail.di.MultipassesDetailComponent
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.AlertManager
import ticket.utilidades.AppCompat
import ticket.utilidades.Listed
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.UtilWebService
import javax.inject.Inject

class MultipassesDetailActivity : AppCompat() {

    @Inject
    lateinit var presenter: MultipassesDetailPresenter

    /**
     * This is built on first access, which is the inject call in onCreate, and it needs the
     * application object to be App.
     */
    val component: MultipassesDetailComponent by lazy {
        DaggerMultipassesDetailComponent
                .builder()
                .appComponent((application as App).appComponent)
                .activity(this)
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multipass_details)

        // Injection must run before bindView, because presenter is lateinit and is unset until
        // then.
        component.inject(this)

        presenter.bindView(this@MultipassesDetailActivity)

        // Without the reload flag, the first multipass's formalizations are filtered, using an
        // empty RealmList when they are null. With the flag, only an info snackbar is shown and
        // the earlier filtered lists are kept.
        if (!intent.getBooleanExtra(Constants.FLOW_RELOAD, false)) {
            MyMultipassesManager.filterTickets(MyMultipassesManager.myMultipassesList!![0]!!.listaFormalizaciones ?: RealmList())
        } else {
            SnackbarNotification.info(this, getString(R.string.stAlert08))
        }
        // The flag is true only when multipasses exist and the outbound list is null or empty. For
        // example, with no outbound and three return tickets, the return tickets are shown and the
        // flag is true. With no multipasses, an alert finishes the activity through
        // DialogClickDispatcher.
        val filterReturn: Boolean = if (MyMultipassesManager.myMultipassesList != null && !MyMultipassesManager.myMultipassesList!!.isEmpty()) {
            if (MyMultipassesManager.ticketsFilteredGo == null || MyMultipassesManager.ticketsFilteredGo!!.isEmpty()) {
                presenter.showTickets(MyMultipassesManager.ticketsFilteredReturn)
                true
            } else {
                presenter.showTickets(MyMultipassesManager.ticketsFilteredGo)
                false
            }
        } else {
            AlertManager.showAlertWithFinish(this,
                    getString(R.string.headerSinFormalizacion),
                    getString(R.string.msgSinFormalizacion),
                    DialogClickDispatcher(this))
            false
        }

        presenter.refactorBar()
        presenter.initView(filterReturn)
        presenter.bottomNavListeners()

    }

    /**
     * Loading is dismissed and the details are shown only once the enter animation has completed.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        LoadingManager.dismiss()
        presenter.showDetails()
    }

    override fun onResume() {
        super.onResume()
        // The multipass must already be saved in Realm under its purchaseSeasonTkCode, and there
        // must be no internet connection.
        if (MultiPassesRealmModel.existMultiPass(MyMultipassesManager.myMultipassesList!![0]!!.purchaseSeasonTkCode) && !UtilWebService.checkInternetConnection(applicationContext)) {
            //El botón local es visible sin conexion a internet
            btnlocal.visibility = View.VISIBLE
            btnlocal.setOnClickListener(ViewClickRouter(this))
        } else {
            btnlocal.visibility = View.GONE
        }
    }


    override fun onPause() {
        super.onPause()
        // The custom transition applies only when the activity is finishing, not when another
        // screen merely covers it.
        if (isFinishing) {
            overridePendingTransition(R.animator.left_to_right, R.animator.right_to_left)
        }
    }

    override fun onBackPressed() {
        val type = PurchaseManager.type
        // Normal back is used only when reached from the MyMultipasses flow. Any other or null
        // type clears the stack and opens the main screen.
        if (type != null && type == Listed.TypeTicket.MyMultipasses.value) {
            super@MultipassesDetailActivity.onBackPressed()
        } else {
            MainRouter.closeAllActivitiesAndLaunch(this)
        }
    }

    companion object {
        @JvmStatic
        fun showLastSavedDialog(activity: MultipassesDetailActivity, view: View) {
            // The text is the prefix string, then lastTimeDDBB, then the continuation string.
            BottomSheetMenu.createTextDialog(activity, activity.getString(R.string.ultimaGuardado) + MyMultipassesManager.myMultipassesList!![0]!!.lastTimeDDBB + activity.getString(R.string.ultimaGuardadoCont)).show()
        }

        @JvmStatic
        fun finishOnDialogClick(activity: MultipassesDetailActivity, dialog: DialogInterface, which: Int) {
            activity.finish()
        }
    }
}
