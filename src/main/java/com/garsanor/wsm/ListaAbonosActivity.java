/*
 * Lists the user's passes and opens the chosen one according to the stored flow value. loadExtras
 * runs once from onCreate: it sets up the service, the request builder and the buttons, then init
 * starts LoadAbonosTask, which fetches the passes and installs the adapter and the item listener.
 * A tap runs AbonoSelectTask, which fetches that pass's detail, stores it under "abono" and opens
 * DatosAbonoActivity, or in flow 3 warns when the used rides reach the total. The stored flow (1,
 * 3 or 4 here) also picks the header text and the analytics state.
 */
package com.garsanor.wsm;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.adobe.mobile.Analytics;
import com.garsanor.wsm.adapter.AbonoAdapter;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateListActivity;
import com.garsanor.wsm.bean.application.abono.Abono;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.bean.ws.abono.AbonoQuery;
import com.garsanor.wsm.builder.AbonoRequestBuilder;
import com.garsanor.wsm.service.api.AbonoService;
import com.garsanor.wsm.service.impl.AbonoServiceImpl;
import com.garsanor.wsm.utilidades.AppInfo;

import java.util.List;

/**
 * This class is used to select the desired pass.
 *
 */
public class ListaAbonosActivity extends IntermediateListActivity implements AdapterView.OnItemClickListener {

	/**
	 * Created in loadExtras and used by both fetch methods.
	 */
	private AbonoService abonoService;
	private AbonoRequestBuilder abonoRequestBuilder;
	private Boolean isGuest;





	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.lista_abonos);
		loadExtras();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Only flows 1, 3 and 4 report a state; other values and a missing flow report nothing.
		Integer flujo = (Integer) getStoredValue("flow");
		if (flujo != null) {
			switch (flujo) {
				case 1:
					Analytics.trackState("Consultar mis abonos", null);
					break;
				case 3:
					Analytics.trackState("Formalizar viajes abono", null);
					break;
				case 4:
					Analytics.trackState("Anular viajes abono", null);
					break;
			}
		}

	}

	/**
	 * Shows the list of valid passes for the userId
	 */
	private void loadExtras() {

		try {

			// Records 16 as the last activity and passes the stored flow to FlowManager.
			putStoredValue("lastActivity", 16);

			FlowManager.setFlow((Integer) getStoredValue("flow"), this);

			abonoService = new AbonoServiceImpl(this);

			abonoRequestBuilder = new AbonoRequestBuilder();

			final ListView listView = (ListView) findViewById(android.R.id.list);
			listView.setDivider(null);
			
			UserSession user = (UserSession) getStoredValue("user"); 
			
	    	// A user is a guest when the trimmed user name equals "INVITADO". isGuest must be set
	    	// before init unboxes it.
	    	if (user.getUserName().trim().equals("INVITADO")) {
                isGuest = true;
            } else {
                isGuest = false;
            }
			
			bindBackButtons();
			
			// init starts the pass list loading, then applyFlowTitle sets the header; any
			// exception here is reported through showError.
			init();

            applyFlowTitle();
		} catch (Exception error) {

			showError(new AppException(error.getMessage()));
		}

	}
	
	private void init() {




		((Button) findViewById(R.id.btn_config)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_help)).setOnClickListener(this);
		Button userButton = (Button) findViewById(R.id.iconUserHeader);
		userButton.setOnClickListener(this);
		// Grey icon for a guest, green otherwise.
		if (isGuest) {
			userButton.setBackgroundResource(R.drawable.icon_user_grey);
		} else {
			userButton.setBackgroundResource(R.drawable.icon_user_green);
		}
		
		try {
			
			new LoadAbonosTask().execute(this);
		}
		catch(Exception error) {
			
			showError(new AppException(error.getMessage()));
		}
		

	}

	private void applyFlowTitle() {

		try {
			// The stored value is parsed from its text; flows other than 1, 3 and 4 keep the
			// current header, and a missing flow throws and is reported.
			switch (Integer.parseInt(getStoredValue("flow").toString())) {

				case 1:

					setHeaderText(R.string.cabeceraFlujoAbonos);
					break;
				case 3:

					setHeaderText(R.string.cabeceraFlujoFormaliza);
					break;
				case 4:

					setHeaderText(R.string.cabeceraFlujoDesformaliza);
					break;
			}
		} catch (Exception error) {

			showError(new AppException(error.getMessage()));
		}
	}

	@Override
	public void onClick(View view) {
		
		// Unboxing throws if no flow is stored.
		int flow = (Integer)getStoredValue("flow");

		switch (view.getId()) {
			case R.id.btn_help:

				putStoredValue("url", "file:///android_asset/abonos_mis_abonos_help.html");
	        	// The stored flow becomes 0 only around the launch and is put back after
	        	// launchScreen returns, so this list keeps its flow for later taps.
	        	putStoredValue("flow", 0);
				launchScreen(this, WebBrowserActivity.class);
				putStoredValue("flow", flow);
				break;
				case R.id.iconUserHeader:
					// navegar al login
					putStoredValue("flow", 0);
					launchScreen(this,LoginActivity.class);
					putStoredValue("flow", flow);
					break;

			case R.id.btn_config:
				showContactDialog();
				break;

			default:
				super.onClick(view);
				break;
		}
	}

	/**
	 * Registers the click listener on the config and help buttons.
	 */
	private void bindBackButtons() {

		((Button) findViewById(R.id.btn_config)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_help)).setOnClickListener(this);
	}

	/**
	 * Builds the request to list the available passes.
	 * 
	 * @return list of passes
	 */
	private List<Abono> loadAbonos() throws AppException {
		
		try {
			
			UserSession user = (UserSession) getStoredValue("user");

			// Asks for all of the user's passes: consulta false, no card number, enrich true.
			AbonoQuery query = abonoRequestBuilder.buildQuery(user, user.getUserId(), false, null, true, null);

			// onlineMode is inherited and stays false once loadAbonoByNumber has turned it off.
			return abonoService.fetchAbonos(query, onlineMode, this);
			
		} catch (AppException error) {
			
        	// An AppException resets the stored flow to 0 before it is rethrown; other exceptions
        	// are wrapped without that reset.
        	putStoredValue("flow", 0);
			throw error;
		}
		catch (Exception error) {

			throw new AppException(error.getMessage());
		}
		

	}
	
	/**
	 * Detailed search pass by number abono
	 * @param cardNumber number to look for
	 * 
	 * @return the detail of abono
	 */
	private Abono loadAbonoByNumber(String cardNumber) throws AppException {
		
		boolean consulta;
        Integer flow;
        boolean enrich = true;
        try {
        	UserSession user = (UserSession) getStoredValue("user");
        	flow = (Integer)getStoredValue("flow");
        	if (flow != null)
        	{	
	            // Flows 1 and 4 query with consulta true, flow 3 with consulta false, all three
	            // enriched; any other or a missing flow sets both to false.
	            switch (flow) {
	            case 1: consulta = true;
	            	break;
	            case 3: consulta = false;
	            	break;
	            case 4: consulta = true;
	            	break;
	            default:
	            	enrich = false;
	            	consulta = false;
	            	break;
	            }
	        } else {
	            enrich = false;
	            consulta = false;
	        }
            
            AbonoQuery query = abonoRequestBuilder.buildQuery(user, user.getUserId(),consulta,cardNumber, enrich, null);

            // Falls back to offline mode when there is no connection
            try {
                // A failed connection check switches the onlineMode field off, for this fetch and
                // for later ones.
                checkConnection(true);
            } catch(AppException e) {
                onlineMode = false;
            }
            
            List<Abono> abonos = abonoService.fetchAbonos(query, onlineMode,  this);
            
            // Only the first returned pass is used; an empty list throws and becomes an
            // AppException.
            return (Abono)abonos.get(0);
            
        } catch (AppException error) {

        	putStoredValue("flow", 0);
            throw error;
        } catch (Exception error) {

            throw new AppException(error.getMessage());
        }
		
	}

	/**
	 * Loads the detail of the selected pass.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
		
		Abono selectedAbono = (Abono) parent.getAdapter().getItem(position);
    	// The list item only supplies the number; the task fetches the full detail.
    	new AbonoSelectTask(selectedAbono).execute(this);		
		
	}

	/**
	 * Goes back to the passes menu when the back key is pressed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The back key opens MenuPrincipalAbonoActivity and the event is still passed to the
			// parent handler.
			launchScreen(this, MenuPrincipalAbonoActivity.class);
			break;
		}


		return super.onKeyDown(keyCode, event);
	}
	
	

	


	private class AbonoSelectTask extends BaseAsyncTask<ListaAbonosActivity, Abono, AppException> {

		private ListaAbonosActivity activity;
		Abono abono;
		Integer flow;
		Integer usados;
		Integer total;
		Abono selectedAbono;
		private ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(ListaAbonosActivity.this, null, getString(R.string.stAlertCargando), true);
		}
		
		public AbonoSelectTask(Abono selectedAbono) {
			this.selectedAbono = selectedAbono;
		}

		@Override
		protected Abono runInBackground(ListaAbonosActivity... activities) throws AppException {

			activity = activities[0];
			
			
			// The flow is read before the fetch, and onSuccess uses this copy.
			flow = (Integer)getStoredValue("flow");
			abono = loadAbonoByNumber(selectedAbono.getNumber());
			// Stores the fetched detail under "abono" before any screen is opened.
			putStoredValue("abono", abono);
			
			return abono;
		}

		@Override
		protected void onSuccess(Abono result) {
			
			progressDialog.dismiss();
			
			if (flow == null) {
				return;
			}

			// Flows 1, 2 and 4 always open the detail, flow 3 depends on the ride count, and other
			// flows do nothing.
			if (1 == flow || 2 == flow || 4 == flow) {

				launchScreen(activity, DatosAbonoActivity.class);

			} else if (3 == flow) {
				usados = result.getUsedRides();
				total = result.getTotalRides();

				// For example, 10 used of 10 shows the warning, while 9 of 10 opens the detail.
				if (usados >= total) {
					
					AppInfo.showMessage(activity, "Aviso", "No se admiten mas formalizaciones");

				} else {
					
					launchScreen(activity, DatosAbonoActivity.class);
					
				}
			}
			
			
		}

		@Override
		protected void onFailure(AppException error) {
			progressDialog.dismiss();
			if(error.getErrorCode().equals("stError07")){
				showOfflineDialog(ListaAbonosActivity.this, ListaAbonosActivity.class.toString());
			}else{
				activity.showError(error);
			}
			
		}

		
	}
	
	

	

	

	private class LoadAbonosTask extends BaseAsyncTask<ListaAbonosActivity, ArrayAdapter<Abono>, AppException> {

		private ListaAbonosActivity activity;

		private ProgressDialog progressDialog;
		

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(ListaAbonosActivity.this, null, getString(R.string.stAlertCargando), true);
		}

		@Override
		protected ArrayAdapter<Abono> runInBackground(ListaAbonosActivity... activities) throws AppException {

			activity = activities[0];
			// loadAbonos builds the query and fetches the list; an AppException from it goes to
			// onFailure.
			List<Abono> abonos = activity.loadAbonos();
			
			return new AbonoAdapter(activity, R.layout.item_lista_abonos, abonos);
		}

		@Override
		protected void onSuccess(ArrayAdapter<Abono> result) {

			activity.setListAdapter(result);
			
			progressDialog.dismiss();
			
			// Items become tappable only after the adapter is set, so a selection cannot start
			// before the list has loaded.
			activity.getListView().setOnItemClickListener(activity);
		}

		@Override
		protected void onFailure(AppException error) {

			progressDialog.dismiss();
			// stError07 gets the offline dialog; every other code goes to the generic error
			// display.
			if(error.getErrorCode().equals("stError07")){
				showOfflineDialog(ListaAbonosActivity.this, ListaAbonosActivity.class.toString());
			}else{
				activity.showError(error);
			}
		}
	}
}
