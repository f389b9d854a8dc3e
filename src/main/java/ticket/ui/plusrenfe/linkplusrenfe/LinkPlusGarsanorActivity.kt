/*
 * Screen where the user enters a card number and a ticket number to link them. onCreate sets the
 * layout, injects the presenter and binds it, and the presenter then wires the listeners and fills
 * the card field. The ticket field can be prefilled from the intent.
 */
package ticket.ui.plusrenfe.linkplusrenfe

import android.os.Bundle
import com.adobe.mobile.Analytics
import com.google.android.material.textfield.TextInputEditText
import com.garsanor.ticket.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_link_plus_garsanor.*
import ticket.app.App
import ticket.app.constants.Constants
import ticket.ui.plusrenfe.linkplusrenfe.di.DaggerLinkPlusGarsanorComponent
import ticket.ui.plusrenfe.linkplusrenfe.di.LinkPlusGarsanorComponent
import ticket.utilidades.AppCompat
import ticket.utilidades.DebounceOnClickListener

class LinkPlusGarsanorActivity : AppCompat() {

    /**
     * Built on first access, which is the inject call in onCreate; the cast needs the application
     * to be an App.
     */
    val component : LinkPlusGarsanorComponent by lazy {
        DaggerLinkPlusGarsanorComponent.builder()
                .appComponent((application as App).appComponent)
                .activity(this)
                .build()
    }

    @Inject
    public lateinit var presenter: LinkPlusGarsanorPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the presenter runs, since the presenter looks up views
        // through the synthetic layout accessors.
        setContentView(com.garsanor.wsm.R.layout.activity_link_plus_garsanor)
        component.inject(this)

        presenter.bindView(this)
        presenter.initListeners()
        initView()
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackState(Constants.OMNITURE_VENTANA_CONSULTA_PUNTOS, null)
    }

    private fun initView(){
        onListenerCreate()
        // An absent or empty ticketNumber extra leaves the field untouched.
        if(!intent.getStringExtra("ticketNumber").isNullOrEmpty()) {
            linkPlusGarsanorTicketNumber.findViewById<TextInputEditText>(R.id.editTextCompuest).
            setText(intent.getStringExtra("ticketNumber"))
        }
        presenter.setCardNumber()

    }

    private fun onListenerCreate(){
        toolbarLinkPlusGarsanor.getToolBarButton().setOnClickListener {
            if(DebounceOnClickListener.performClick(it))
                onBackPressed()
        }
    }
}
