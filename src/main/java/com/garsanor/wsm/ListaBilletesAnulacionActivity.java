/*
 * Lists the user's tickets that can be annulled and, when one is tapped, fetches its detail and
 * hands its legs to the per-leg annulment screen. onCreate builds the header and starts
 * LoadTicketListTask. That task calls loadTickets in the background and binds the result through
 * TicketListAdapter, and only then attaches the list's item click listener. onItemClick stores the
 * chosen TripBean and runs LoadTicketTask. LoadTicketTask maps the outbound and return records of
 * the detail response into one list, stores it under "anulacionAdapter", and then launches
 * ListaBilletesAnulacionTrayectoActivity. Values pass between screens through putStoredValue and
 * getStoredValue.
 */
package com.garsanor.wsm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ParseException;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.garsanor.wsm.adapter.TicketListAdapter;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateListActivity;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.bean.application.trip.TripBean;
import com.garsanor.wsm.bean.ws.response.TicketRecord;
import com.garsanor.wsm.bean.ws.response.TicketResponse;
import com.garsanor.wsm.bean.ws.request.TicketRequest;
import com.garsanor.wsm.bean.ws.request.ChangeRequest;
import com.garsanor.wsm.mapper.AssociationService;
import com.garsanor.wsm.service.api.ConfirmationService;
import com.garsanor.wsm.service.client.AnnulmentClient;
import com.garsanor.wsm.vlm.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Muestra un listado con todos los billetes de su historial
 * sobre los que el usuario puede realizar una anulación.
 */
public class ListaBilletesAnulacionActivity extends IntermediateListActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Fetches ticket lists and ticket detail; it is created in onCreate as an AnnulmentClient,
	 * before either task can use it.
	 */
	private ConfirmationService ticketService;
	/**
	 * Builds the list and detail requests and converts each TicketRecord of a detail response into
	 * a TripBean.
	 */
	private AssociationService ticketMapper;
	/**
	 * Result of the last loadTickets call; loadTickets never leaves it null, because a null reply
	 * is replaced by an empty list.
	 */
	private List<TripBean> tickets;
	/**
	 * True when the stored login, trimmed, equals "INVITADO"; it decides between the grey and
	 * green user icon.
	 */
	private Boolean isGuest;
	/**
	 * Row picked in onItemClick; LoadTicketTask reads it to build the detail request, so it must
	 * be set before that task is started.
	 */
	private TripBean selectedTicket;

	/**
	 * Cargamos los datos del usuario y construimos la pantalla.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lista_cambio_viajes);
		ticketService = new AnnulmentClient(this);
		ticketMapper = new AssociationService();

		// Stores 8 under "lastActivity"; the per-leg screen stores 9 under the same key.
		putStoredValue("lastActivity", Integer.valueOf(8));
		setSubmenuText(R.string.anulacion_head_lista_billetes);
		setHeaderText(R.string.anulacion_head);
		FlowManager.initFlow((Integer) getStoredValue("flow"), this);
		findViewById(R.id.btn_help).setOnClickListener(this);
		findViewById(R.id.btn_config).setOnClickListener(this);

		// Requires a UserSession stored under "user"; without one, getLogin throws
		// NullPointerException outside any try block.
		UserSession us = (UserSession) getStoredValue("user");

		if (us.getLogin().trim().equals("INVITADO")) {
			isGuest = true;
		} else {
			isGuest = false;
		}

		Button b = (Button) findViewById(R.id.iconUserHeader);
		b.setOnClickListener(this);
		if (isGuest) {
			b.setBackgroundResource(R.drawable.icon_user_grey);
		} else {
			b.setBackgroundResource(R.drawable.icon_user_green);
		}

		// Only starts LoadTicketListTask; item clicks are not handled until its onTaskSuccess
		// registers this activity as the listener.
		loadTicketList();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		com.adobe.mobile.a.a("Anulaci\u00f3n de billetes", null);
	}

	
	private void loadTicketList() {
		try {
			// This activity is the task's only parameter; runInBackground reads it as
			// activityRef[0].
			new LoadTicketListTask().execute(this);
		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}
	}

	    
	@Override
	public void onClick(View view) {
		try {
			super.offlineNoticeShown = false;
			allowNavigation = true;
			super.lastCode = view.getId();

			int i = view.getId();
			switch (i) {

			default:
				break;
			}

			super.onClick(view);
			allowNavigation = false;

			if (allowNavigation) {
				checkConnection(super.offlineNoticeShown);
				navigateToFlow(super.lastCode);
			}
		} catch (AppException e) {
			showError(e);
		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}
	}

	
	@Override
	protected void navigateToFlow(int viewId) throws AppException {

		try {
			// btn_help opens the bundled help page in WebBrowserActivity with flow 0; btn_config
			// opens the contact dialog; iconUserHeader opens LoginActivity with flow 0; any other
			// id goes to the base class.
			switch (viewId) {
			case R.id.btn_help:
				//Mostramos la pg de ayuda
    			putStoredValue("url", "file:///android_asset/PantallaAnulaciones.html");
    			putStoredValue("flow", Integer.valueOf(0));
    			launchScreen(this, WebBrowserActivity.class);
    			break;
			case R.id.btn_config:
				this.showContactDialog();
				break;
			case R.id.iconUserHeader:
				putStoredValue("flow", Integer.valueOf(0));
				launchScreen(this, LoginActivity.class);
				break;

			default:
				super.navigateToFlow(viewId);
				break;
			}

		} catch (AppException e) {
			// AppException is rethrown unchanged and any other Exception is wrapped with its
			// message, so callers only have to handle AppException.
			throw e;
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	
	/**
	 * Filtramos el viaje a través del apartado del grid clicado.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		try {
			// Casting to TripBean holds because the bound adapter is the TicketListAdapter built
			// over a List<TripBean>.
			selectedTicket = (TripBean) parent.getAdapter().getItem(position);
			// The chosen trip is stored under "listadoviajes" before its detail is requested.
			putStoredValue("listadoviajes", selectedTicket);

			new LoadTicketTask().execute(this);

		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}
	}
	
	private List<TripBean> loadTickets() throws AppException {
		try {
				
			// The request is built with a null second argument; operation "ANU" narrows it, and
			// onlineMode is passed to the service call.
			TicketRequest request = ticketMapper.createListRequest(this, null);
			request.setOperation("ANU");
			
			//realizamos la llamada al servicio solicitando los billetes anulables.
			tickets = ticketService.getTickets(request, onlineMode, this);
			
				// Returning an empty list instead of null means TicketListAdapter always gets a
				// list, and no tickets shows an empty screen rather than an error.
				if(tickets == null){
					tickets = new ArrayList<TripBean>();
				}
			
			return tickets;
		} catch (AppException e) {
			throw e;
		} catch (Exception e) {
			// Failures of any other type are wrapped here and reach LoadTicketListTask.onTaskError
			// as AppException.
			throw new AppException(e.getMessage());
		}
	}

	/**
	 * Cargamos los datos y rellenamos todo el contenido de la pantalla.
	 * 
	 */
	private class LoadTicketListTask extends
			BaseAsyncTask<ListaBilletesAnulacionActivity, ArrayAdapter<TripBean>, AppException> {

		private ProgressDialog progressDialog;
		private ListaBilletesAnulacionActivity activityRef;
		/**
		 * Passed to TicketListAdapter as its last argument; it is the outer activity, the same
		 * object loadTicketList passes to execute.
		 */
		private ListaBilletesAnulacionActivity activityCopy = ListaBilletesAnulacionActivity.this;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(ListaBilletesAnulacionActivity.this, null,
					getString(R.string.stAlertCargando), true);
		}

		@Override
		protected ArrayAdapter<TripBean> runInBackground(ListaBilletesAnulacionActivity... activityRef) throws AppException {

			// activityRef is set only here, so onTaskSuccess and onTaskError act on the instance
			// given to execute.
			this.activityRef = activityRef[0];
			List<TripBean> tickets = loadTickets();
			ArrayAdapter<TripBean> adapter = new TicketListAdapter(this.activityRef,
					R.layout.item_lista_trenes_mis_viajes, tickets, this.activityCopy);
			return adapter;
		}

		@Override
		protected void onTaskSuccess(ArrayAdapter<TripBean> adapter) {
			activityRef.setListAdapter(adapter);

			progressDialog.dismiss();
			// Item clicks become active only after the adapter is bound.
			activityRef.getListView().setOnItemClickListener(activityRef);
		}

		@Override
		protected void onTaskError(AppException e) {
			progressDialog.dismiss();
			// Code "stError07" opens the offline dialog for this screen; every other code is shown
			// through showError.
			if(e.getCode().equals("stError07")){
				showOfflineDialog(ListaBilletesAnulacionActivity.this, ListaBilletesAnulacionActivity.class.toString());
			}	else {
				activityRef.showError(e);
			}
		}
	}
	
	/**
	 * Carga el trayecto sobre el que realizar la anulacion y redirige al flujo
	 * asociado 
	 */
	class LoadTicketTask extends
			BaseAsyncTask<ListaBilletesAnulacionActivity, Void, AppException> {
		    
		private TicketResponse response;
		private ChangeRequest query;
		private ListaBilletesAnulacionActivity activityCopy = ListaBilletesAnulacionActivity.this;
		private ListaBilletesAnulacionActivity activityRef;
		private ProgressDialog progressDialog;

		private LoadTicketTask() {
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(ListaBilletesAnulacionActivity.this, null,
					getString(R.string.stAlertCargando), true);
		}
		
		@Override
		protected Void runInBackground(ListaBilletesAnulacionActivity... activityRef) {
			
	        // Outbound legs are added first and return legs after, so every outbound item comes
	        // before any return item in the stored list.
	        List<TripBean> listAdapter = new ArrayList<TripBean>();

			this.activityRef = activityRef[0];
			
			// Only NameNotFoundException and ParseException are caught and logged; after either
			// one, response stays null and onTaskSuccess reports stError00.
			try {
				query = ticketMapper.createDetailRequest(this.activityRef, selectedTicket);
				response = ticketService.getTicketDetail(query);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			int lastIndex = 0;
			int firstIndex = 0;
            
			// The list is filled only when the response has no error code; otherwise an empty list
			// is still stored, so the key is written on every run that gets this far.
			if (response != null && response.getErrorCode() == null) {
	            if (response.getOutboundTrips() != null) {
	            	for (TicketRecord item : response.getOutboundTrips()) {
		            	
		        		TripBean trip = new TripBean();
		            	trip = ticketMapper.toTripBean(item);             	            	
		            	// A mapped trip with no type gets "00001" here and "00002" in the return
		            	// loop; the next screen treats "00002" as return and any other type as
		            	// outbound.
		            	if(trip.getTripType()==null){
		            		//ESTABLECEMOS QUE SEA IDA
		            		trip.setTripType("00001");
		            	}
		        		listAdapter.add(trip);            		            	
		            	lastIndex++;
		            }	              	
	            }
	            if (response.getReturnTrips() != null) {
	            	for (TicketRecord item : response.getReturnTrips()) {
		            	
		        		TripBean trip = new TripBean();
		            	trip = ticketMapper.toTripBean(item);            	
		            	if(trip.getTripType()==null){
		            		//ESTABLECEMOS QUE SEA VUELTA
		            		trip.setTripType("00002");
		            	}
		        		listAdapter.add(trip);            		            	
		            	firstIndex++;
		            }	              	
	            }   
	            	          
	        }		

			// Stored on the activity passed to execute, before onTaskSuccess decides whether to
			// move on.
			this.activityRef.putStoredValue("anulacionAdapter", listAdapter);

			return null;
		}
		
		@Override
		protected void onTaskSuccess(Void result) {
			progressDialog.dismiss();
			// A null response means the detail call threw one of the caught exceptions or returned
			// nothing; the user sees stError00 and stays on this list.
			if (response == null) {
				activityRef.showError(new AppException("stError00"));
			} else if (response.getErrorCode() != null) {
				
				// A service error code is shown with its message in a non-cancelable dialog; its
				// OK button is handled by TicketErrorDialogListener, which is given this task.
				AlertDialog.Builder builder = new AlertDialog.Builder(ListaBilletesAnulacionActivity.this);
				builder.setMessage(response.getErrorMessage())
						.setCancelable(false)
						.setPositiveButton(R.string.stAlertBtOk,
								new TicketErrorDialogListener(
										this));
				AlertDialog alert = builder.create();
				alert.setTitle(R.string.alertWarning);
				alert.setIcon(R.drawable.icon);
				alert.setCancelable(false);
				alert.show();
				
			}else{

				// Lanzamos la pantalla de anulaciones
				activityRef.launchScreen(ListaBilletesAnulacionActivity.this,
						ListaBilletesAnulacionTrayectoActivity.class);

			}
		}
		
		@Override
		protected void onTaskError(AppException e) {
			progressDialog.dismiss();
			// En caso de error mostramos el mensaje.
			if(e.getCode().equals("stError07")){
				showOfflineDialog(ListaBilletesAnulacionActivity.this, ListaBilletesAnulacionActivity.class.toString());
			}	else {
				activityRef.showError(e);
			}		
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back stores flow 10, opens MainActivity and finishes this screen, and then the base
			// handler also receives the key.
			putStoredValue("flow", Integer.valueOf(10));
			Intent main = new Intent(this, MainActivity.class);
			startActivity(main);
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
