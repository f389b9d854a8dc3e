/*
 * Shows each leg of the ticket chosen on the previous screen as a checkbox row, and passes the
 * checked legs on to the annulment confirmation. LoadTicketAdapterTask reads the TripBean list
 * stored under "anulacionAdapter", wraps it in TicketSelectionAdapter and builds a
 * TicketSelectionHelper over the listaAnulaciones layout. When continue is pressed,
 * collectSelectedTickets walks those rows and pairs each checked box with the trip at the same
 * index in tickets. It stores the result under "listAnnulment", together with flags telling
 * whether any return or outbound leg was chosen. An empty choice shows an alert; otherwise
 * AnulacionConfirmacionActivity is launched.
 */
package com.garsanor.wsm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateListActivity;
import com.garsanor.wsm.adapter.TicketSelectionAdapter;
import com.garsanor.wsm.adapter.TicketSelectionHelper;
import com.garsanor.wsm.bean.application.trip.TripBean;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Muestra un listado con todos los tramos como tren independiente del trayecto al que pertenece, 
 * sobre los que el usuario puede realizar una anulacion.
 */
public class ListaBilletesAnulacionTrayectoActivity extends IntermediateListActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener{

	/**
	 * Trips read from "anulacionAdapter"; row i of listaAnulaciones is read as tickets.get(i), so
	 * this order must match the row order.
	 */
	private List<TripBean> tickets;
	private Boolean isGuest;
	/**
	 * Helper built in onTaskSuccess from the adapter items and the listaAnulaciones layout.
	 */
	private TicketSelectionHelper adapter;
	/**
	 * Number of loaded trips, set from the stored list's size in the background task.
	 */
	private int ticketCount;
	private Button continueButton;
	/**
	 * Created once in loadTickets, then cleared and refilled on each continue press, so the same
	 * list object is stored under "listAnnulment" each time.
	 */
	private List<TripBean> selectedTickets;
	
	/**
	 * Cargamos los datos del usuario y construimos la pantalla. Si el usuario selecciona algun recorrido,
	 * al mismo se le aplican las acciones de anulacion sobre su referencia.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lista_billetes_anulacion);
		ticketCount = 0;
		continueButton = (Button)findViewById(R.id.btn_anulacion_continuar);
		continueButton.setEnabled(true);
		// Stores 9 under "lastActivity", where the ticket list screen stores 8.
		putStoredValue("lastActivity", Integer.valueOf(9));
		setSubmenuText(R.string.anulacion_head_trayecto);
		setHeaderText(R.string.anulacion_head);
		FlowManager.initFlow((Integer)getStoredValue("flow"), this);
		findViewById(R.id.btn_help).setOnClickListener(this);
		findViewById(R.id.btn_config).setOnClickListener(this);
		
		UserSession us = (UserSession) getStoredValue("user");
		
		if(us.getLogin().trim().equals("INVITADO")){
			isGuest = true;
		} else {
			isGuest = false;
		}
		
		// loadTickets only starts the task, so init attaches the listeners before the
		// list is loaded.
		loadTickets();
		init();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();	
		// Continue is disabled when confirmation is launched; enabling it again here lets the user
		// press it after coming back.
		continueButton.setEnabled(true);
	}

	private void loadTickets() {
		try {
			selectedTickets = new ArrayList<TripBean>();
			new LoadTicketAdapterTask().execute(this);
		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}
	}
    
	    
	/**
	 * Añadimos los event listeners de la pagina.
	 */
	private void init() {
		try {
			continueButton.setOnClickListener(this);
									
			//	Asignamos la decoración del icono de usuario
			Button b = (Button)findViewById(R.id.iconUserHeader);
			b.setOnClickListener(this);
			if(isGuest){
				b.setBackgroundResource(R.drawable.icon_user_grey);
			}else{
				b.setBackgroundResource(R.drawable.icon_user_green);
			}
			
		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}
	}
	
	@Override
	public void onClick(View view) {
		
			switch (view.getId()) {
			case R.id.btn_config:
				this.showContactDialog();
				break;
			case R.id.btn_help:
    			putStoredValue("url", "file:///android_asset/PantallaAnulaciones.html");
    			putStoredValue("flow", Integer.valueOf(0));
    			launchScreen(this, WebBrowserActivity.class);
    			break;
			case R.id.iconUserHeader:
				putStoredValue("flow", Integer.valueOf(0));
				launchScreen(this, LoginActivity.class);
				break;
			case R.id.btn_anulacion_continuar:
				
				// This progress is hidden by showSelectionError when nothing is checked.
				ProgressManager.getInstance().showProgress(this, this.getString(R.string.stAlertCargando));
            	
				// Must run before the store below, because it refills selectedTickets and sets
				// both direction flags.
				collectSelectedTickets();          	  
                putStoredValue("listAnnulment", selectedTickets);                        	                        

            	
            	// With no checked row, the alert is shown and the button stays enabled; otherwise
            	// the button is disabled so a second press cannot launch confirmation again.
            	if(selectedTickets.size() <1){
            		showSelectionError();
            	}else{
            		continueButton.setEnabled(false);
            		//lo lanzamos
            		launchScreen(this,  AnulacionConfirmacionActivity.class);
            	}
			break;
			default:
				try {
					// Other ids go straight to the base navigateToFlow, and an AppException from
					// it is only logged.
					super.navigateToFlow(view.getId());
				} catch (AppException e) {
					e.printStackTrace();
				}
			}
	}

	
	@Override
	protected void navigateToFlow(int viewId) {
		
	}
	
	private void collectSelectedTickets() {    	
    	
		// Cleared first so that repeated presses do not add the same trips twice.
		selectedTickets.clear();
		    	
    	LinearLayout container = (LinearLayout) findViewById(R.id.listaAnulaciones);
    	// Both flags are reset to false before the loop, so a leg that was checked on an earlier
    	// press and is now unchecked no longer sets them.
    	putStoredValue("existeVueltaAnulacion", false);
    	putStoredValue("existeIdaAnulacion", false);
    	for(int i = 0; i < container.getChildCount(); i++) {    		
    		LinearLayout horizontalLayout = (LinearLayout)container.getChildAt(i);
    		// seleccionamos el layout que contiene el checkbox asociado
    		horizontalLayout = (LinearLayout)horizontalLayout.getChildAt(3);
    		
    		CheckBox chk = (CheckBox)horizontalLayout.getChildAt(1);    		
    		
    		if(chk.isChecked()) {   
    			selectedTickets.add(tickets.get(i));
    			// Example: checking one leg of type "00001" and one of type "00002" stores true
    			// for both flags. Any type other than "00002" counts as outbound, and a null type
    			// throws NullPointerException here.
    			if( tickets.get(i).getTripType().equals("00002")){
    				putStoredValue("existeVueltaAnulacion", true);
    			}else{
    				//es ida
    				putStoredValue("existeIdaAnulacion", true);
    			}
    		}
    	}
				
    }
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
	 
	/**
	 * Cargamos los datos y rellenamos todo el contenido de la pantalla.
	 * 
	 */
	private class LoadTicketAdapterTask extends BaseAsyncTask<ListaBilletesAnulacionTrayectoActivity , ArrayAdapter<TripBean>, AppException> {
		    
		private ProgressDialog progressDialog;
		private ListaBilletesAnulacionTrayectoActivity activityRef;
		private ListaBilletesAnulacionTrayectoActivity activityCopy = ListaBilletesAnulacionTrayectoActivity.this; 
				
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(ListaBilletesAnulacionTrayectoActivity.this, null, 
					getString(R.string.stAlertCargando), true);
			
		}
		
		@Override
		protected ArrayAdapter<TripBean> runInBackground(ListaBilletesAnulacionTrayectoActivity... activityRef) {

			// The new list is replaced at once by the list the previous screen's LoadTicketTask
			// stored under "anulacionAdapter".
			tickets = new ArrayList<TripBean>();
			this.activityRef = activityRef[0];
			this.activityCopy = activityRef[0];
	
			tickets = (ArrayList<TripBean>)this.activityRef.getStoredValue("anulacionAdapter");
			ticketCount = tickets.size();
	
			ArrayAdapter<TripBean> adapter = new TicketSelectionAdapter(
					this.activityRef, R.layout.item_lista_anulacion_billetes,
					tickets, this.activityRef);
			
			return adapter;
		}

		//CALBACK FIRED WHEN BACKGROUND THREAD ENDS
		@Override
		protected void onTaskSuccess(ArrayAdapter<TripBean> adapter) {
			
			// The cast holds because runInBackground returns a TicketSelectionAdapter on its only
			// path; its items feed the helper that fills listaAnulaciones.
			TicketSelectionAdapter adapterAux = (TicketSelectionAdapter) adapter;
			LinearLayout parentLayout = (LinearLayout)findViewById(R.id.listaAnulaciones);
			
			ListaBilletesAnulacionTrayectoActivity.this.adapter = new TicketSelectionHelper(activityRef,
					adapterAux.items, activityCopy, parentLayout); 		 
			
			activityRef.setListAdapter(adapter);

			progressDialog.dismiss();
			activityRef.getListView();
			activityRef.getListView().setOnItemClickListener(activityRef);
		}

		@Override
		protected void onTaskError(AppException e) {
			progressDialog.dismiss();
			// Code "stError07" opens the offline dialog for this screen; every other code is shown
			// through showError.
			if(e.getCode().equals("stError07")){
				showOfflineDialog(ListaBilletesAnulacionTrayectoActivity.this, ListaBilletesAnulacionTrayectoActivity.class.toString());
			}else{
				activityRef.showError(e);
			}
		}
	}
	 		
		/**
		 * Si no se ha seleccionado ningun recorrido mostramos en pantalla el error concreto.
		 */
		
	@Override
	public void showSelectionError() {

		// Hides the progress shown when continue was pressed, before the alert appears.
		ProgressManager.getInstance().hideProgress();
		// prepare the alert box
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);


		// set the message to display
		alertbox.setMessage(R.string.anulNotSelected);

		// set a positive/yes button and create a listener
		alertbox.setCancelable(false).setPositiveButton(R.string.stAlertBtOk, new NoSelectionDialogListener(this));
	

		// display box
		AlertDialog alert = alertbox.create();
		
		alert.setTitle(R.string.alertTitleNotSelected);
		alert.setIcon(R.drawable.icon);
		alert.setCancelable(false);
		alert.show();
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			boolean isAnulacionDesdeDetalle = false;
			try{
				// If the value is missing, unboxing null throws; the exception is caught, the flag
				// stays false, and only the base handler acts.
				isAnulacionDesdeDetalle = (Boolean) this.getStoredValue("anulacionDesdeDetalle");
			}catch(Exception e){}
			if(isAnulacionDesdeDetalle){
				// When the flow came from trip detail, back stores flow 30, clears the flag and
				// opens DatosMisViajesActivity before the base handler runs.
				putStoredValue("flow", Integer.valueOf(30));
				putStoredValue("anulacionDesdeDetalle", false);
				launchScreen(this, DatosMisViajesActivity.class);
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
