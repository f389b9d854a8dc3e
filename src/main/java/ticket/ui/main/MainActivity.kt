/*
 * Runs the home screen where ticket purchase starts, wiring a Dagger-built MainPresenter and
 * handing it clicks, login and banner work. onCreate builds the component, injects and binds the
 * presenter, fills the RecyclerView of home buttons from a JSON-backed MainConfigModel, sets up
 * the toolbar, asks for storage permission and shows the privacy dialog once. Each onResume starts
 * an app-update check, clears the purchase and ancillary singletons, and refreshes the login icon
 * and banner. An update popup can offer the Play Store link and, on devices whose name matches the
 * huawei string, the AppGallery link too.
 */
package ticket.ui.main

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsanor.wsm.R
import com.garsanor.ticket.R as TicketR
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*
import ticket.app.App
import ticket.app.info.AppInfo
import ticket.app.log.ApplicationError
import ticket.components.toolbar.ToolBarCustom
import ticket.datamanager.moreapps.MoreAppsThread
import ticket.datamanager.updateapp.UpdateAppPresenter
import ticket.ui.ancillary.AncillaryManager
import ticket.ui.main.adapter.MainAdapter
import ticket.ui.main.data.MainConfigModel
import ticket.ui.main.di.DaggerMainComponent
import ticket.ui.main.di.MainComponent
import ticket.ui.main.di.MainModule
import ticket.ui.purchase.purchase.PurchaseManager
import ticket.utilidades.AlertManager
import ticket.utilidades.AppCompat
import ticket.utilidades.CheckPermission
import ticket.utilidades.DebounceOnClickListener
import ticket.utilidades.SnackbarNotification
import ticket.utilidades.cellGenerator.GetFromJSON
import ticket.utilidades.interfaces.OnClickCell

/**
 * Punto de entrada principal a la compra de billete
 */
class MainActivity : AppCompat(), OnClickCell {

    /**
     * Holds the last update popup so the next call to showPopUpDownloadNewApp and the popup's own
     * buttons can dismiss it.
     */
    var deprecationPopupWindow: PopupWindow? = null
    @Inject
    lateinit var presenter: MainPresenter

    lateinit var toolbar: ToolBarCustom
    private var updateAppContent: String? = null

    /**
     * Built on first access, which is the inject call in onCreate; the cast needs the Application
     * to be App.
     */
    val component: MainComponent by lazy {
        (application as App).appComponent.let { appComponent ->
            val builder = DaggerMainComponent.builder()
                .appComponent(appComponent)
                .activity(this)
                .plus(MainModule())
            builder.build()
        }
    }

    /**
     * Flujo inicial de la aplicacion
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Injection must come after setContentView and before bindView, since presenter is a
        // lateinit field filled here.
        component.inject(this)

        presenter.bindView(this)

        AppInfo.injectLogin(this)
        // A "Message" extra from the launching intent, when present, is shown as an info snackbar.
        this.intent.getStringExtra("Message")?.let {
            SnackbarNotification.info(
                this,
                it
            )
        }
        // Home items need buttonList from the inflated layout, and initView calls the presenter,
        // so both run after bindView.
        initHomeItems()
        initView()

        if (!CheckPermission.checkReadAndWritePermission(this)) {
            CheckPermission.requestReadAndWriteReadPermission(this)
        }
        checkFirstRun()
    }

    /**
     * Metodo llamado despues MainActivity.OnCreate
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public override fun onResume() {
        super.onResume()
        val updateAppPresenter = UpdateAppPresenter(this)
        // The block runs only once the lifecycle is at least CREATED, and it receives the
        // coroutine scope as its argument.
        lifecycleScope.launchWhenCreated {
            updateAppPresenter.loadAppUpdate(this)
        }
        // Runs on every resume, so returning to this screen drops any purchase or ancillary state
        // held in those singletons.
        resetInstances()
        refresh()
        App.context = this
    }

    private fun resetInstances() {
        PurchaseManager.resetInstance()
        AncillaryManager.resetInstance()
    }

    override fun onBackPressed() {
        // Closes this activity and every activity below it in the task with the same affinity,
        // rather than stepping back.
        finishAffinity()
    }

    /**
     * Metodo de inicializacion y configuracion del toolbar
     */
    private fun initView() {
        val toolBarCustom = findViewById<ToolBarCustom>(TicketR.id.mainToolbar)
        toolbar = toolBarCustom
        findViewById<ToolBarCustom>(TicketR.id.mainToolbar).findViewById<TextView>(TicketR.id.titleToolBar).setTextColor(
            ContextCompat.getColor(
                this,
                android.R.color.white
            )
        )
        // Taps are passed to onLoginClicked only when DebounceOnClickListener.performClick returns
        // true.
        findViewById<ToolBarCustom>(TicketR.id.mainToolbar)
            .getToolBarButton().setOnClickListener {
                // @todo: migrate to presenter
                if (DebounceOnClickListener.performClick(it)) {
                    presenter.onLoginClicked(this)
                }
            }
        // getBanner is called before setBanner, in the same order refresh uses.
        presenter.getBanner()
        presenter.setBanner()
    }

    @SuppressLint("WrongConstant")
    private fun restartAppOnError() {
        val intent = PendingIntent.getActivity(this, 0, Intent(Intent.parseUri("", 0)), Intent.parseUri("", 0).flags)

        // The handler logs the throwable, schedules the PendingIntent built above to fire 2000 ms
        // later on the RTC clock, and then ends the process with status 2.
        Thread.setDefaultUncaughtExceptionHandler { _, ex ->
            logError(ex)
            val mgr = this.getSystemService(ALARM_SERVICE) as AlarmManager
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, intent)
            System.exit(2)
        }
    }

    /**
     * Joins every stack frame into one string, puts a newline after each ")", and logs it with the
     * message. Frames "A.f(A.kt:3)" and "B.g(B.kt:9)" give "[A.f(A.kt:3)\nB.g(B.kt:9)\n]". Any
     * exception thrown while formatting is caught and nothing is logged.
     */
    private fun logError(throwable: Throwable) {
        try {
            val applicationError = ApplicationError()
            var stackTraceText = ""
            var i: Int = 0
            var j: Int = throwable.stackTrace.size - 1

            // An empty stack trace skips the loop and leaves stackTraceText empty.
            if (j >= 0) {
                do {
                    stackTraceText = stackTraceText + throwable.stackTrace[i].toString().trimIndent()
                    if (i == j) {
                        break
                    }
                   i += 1

                } while (true)
            }

            val characters: Array<String> = stackTraceText.toCharArray().map { it.toString() }.toTypedArray()
            i = characters.size - 1
            if (i >= 0) {
                j = 0
                do {
                    val character: String = characters[j]
                    if (character == ")") {
                        characters[j] = "$character\n"
                    }
                    if (j == i) {
                        break
                    }
                    j++
                } while (true)
            }

            applicationError.mErrorMessage = throwable.message
            // contentToString yields "[a, b, ...]", and removing ", " joins the one-character
            // strings again, keeping the outer brackets.
            applicationError.mStackTrace = characters.contentToString().replace(", ", "")
            Log.e("Fatal error:", applicationError.mErrorMessage + "\n" + applicationError.mStackTrace)

        } catch (exception: Exception) {

        }
    }

    override fun onClick(tag: String?) {
        presenter.onClick(tag)
    }

    /**
     * Metodo que actualiza los botones principales de home
     */
    fun refreshHomeItems() {
        // Each call reads the button config, has the presenter turn it into cells, and replaces
        // the adapter, so the list is rebuilt from scratch.
        val buttons = GetFromJSON.getButtons<MainConfigModel>(
            this,
            MainConfigModel::class.java
        )
        val buttonsArray = presenter.getButtonsModel(buttons)

        buttonList.setHasFixedSize(true)
        // Keeps up to 30 off-screen item views bound, so scrolling back does not rebind them.
        buttonList.setItemViewCacheSize(30)
        buttonList.adapter = MainAdapter(buttonsArray, buttonList)
    }

    /**
     * Metodo que inicializa el listView de los botones principales de home
     */
    private fun initHomeItems() {
        MoreAppsThread.getInfoApp(this, true)
        // The layout manager has to be set before refreshHomeItems attaches the adapter.
        buttonList.layoutManager = LinearLayoutManager(this)
        refreshHomeItems()
    }

    /**
     * Metodo que refresca el color del icono de login y el banner de home
     */
    fun refresh() {
        presenter.verifyLoginIconColor()
        presenter.getBanner()
        presenter.setBanner()
    }

    //@todo: move into presenter
    @SuppressLint("NewApi")
    fun showPopUpDownloadNewApp(result: String?) {
        // Any popup already open is dismissed first, so only one is shown at a time.
        deprecationPopupWindow?.dismiss()
        val layoutInflater = this
            .getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val customView = layoutInflater!!.inflate(R.layout.popup_view, null)
        deprecationPopupWindow = PopupWindow(
            customView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val textViewAutotren = customView.findViewById<TextView>(R.id.tv_url)
        val textViewHuawei = customView.findViewById<TextView>(R.id.tv_url_huawei)
        val elementsSeparator = customView.findViewById<View>(R.id.separador_tv1)

        val huaweiLinkLayout = customView.findViewById<LinearLayout>(R.id.popup_lyt_tv)
        val textViewCancelar = customView.findViewById<TextView>(R.id.tv_cancelar)
        val textViewPopup = customView.findViewById<TextView>(R.id.popup_lbl_texto)
        textViewCancelar.text = getString(R.string.closeButton)
        // An empty result shows the default text, a non-empty result is shown as given, and null
        // keeps the layout's own text.
        if (result?.isEmpty() == true) {
            textViewPopup.text = getString(R.string.texto_popup_download_new_app)
        } else if (result != null) {
            textViewPopup.text = result
        }

        textViewAutotren.text = Html.fromHtml(getString(R.string.ir_play_store), FROM_HTML_MODE_LEGACY)
        textViewHuawei.text = Html.fromHtml(getString(R.string.ir_app_gallery), FROM_HTML_MODE_LEGACY)

        textViewCancelar.setOnClickListener {
            deprecationPopupWindow?.dismiss()
        }
        textViewAutotren.setOnClickListener {
            goPlayStore()
            deprecationPopupWindow?.dismiss()
        }
        // The AppGallery link and its separator are made visible only when the presenter's
        // deviceName matches the huawei string, ignoring case.
        if (presenter.deviceName.equals(getString(R.string.huawei), ignoreCase = true)) {
            elementsSeparator.visibility = View.VISIBLE
            huaweiLinkLayout.visibility = View.VISIBLE
            textViewHuawei.setOnClickListener {
                goAppGallery()
            }
            deprecationPopupWindow?.dismiss()
        }

        // Showing is posted to main_layout, so it runs after the current layout pass, centred on
        // that view.
        main_layout.post { deprecationPopupWindow?.showAtLocation(this.findViewById<View>(R.id.main_layout), Gravity.CENTER, 0, 0) }
        // Focusability is applied before the posted show runs, which lets the popup take touch and
        // key input.
        deprecationPopupWindow?.let {
            it.isFocusable = true
            it.update()
        }
    }

    fun goPlayStore() {
        val downloadUrl = getString(R.string.url_download_new_app)
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(downloadUrl)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * redirect to App Gallery for HUAWEI devices
     */
    fun goAppGallery() {
        val downloadUrl = getString(R.string.url_download_new_app_huawei)
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(downloadUrl)
        intent.data = uri
        startActivity(intent)
    }

    private fun checkFirstRun() {
        val VERSION_ACTUAL = 89

        val preferences = getSharedPreferences(
            "MyPrefsFile",
            Context.MODE_PRIVATE
        )
        // Gives -1 when the key was never written, which is the only case that opens the privacy
        // dialog.
        val version_code = preferences.getInt("version_code", -1)

        if (version_code == -1) {
            // VERSION_ACTUAL is stored only in the dialog's callback, so the dialog comes back on
            // each launch until that callback runs; any stored value, even a different one, skips
            // it.
            AlertManager.privacyConditions(this) {
                preferences.edit().putInt("version_code", VERSION_ACTUAL).apply()
            }
        }
    }
}
