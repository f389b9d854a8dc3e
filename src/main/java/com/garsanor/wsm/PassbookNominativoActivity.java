/*
 * Collects a passenger's name, surnames and document for a nominative passbook, requests the
 * passbook in the background and opens the address that comes back. The "flow" extra chooses the
 * source: flow 3 uses a Formalizacion, and other flows use a TripBean plus the index of the
 * pressed ticket. The fields are filled from the ticket when it is already nominative, or from the
 * session user for the first ticket. On accept, the fields are checked, prepareRequest derives the
 * train code, and PassbookSubmitTask builds and sends the request. It then writes the passbook
 * addresses back into the trip, returns it in the result intent, opens the address and finishes.
 */
package com.garsanor.wsm;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.formalization.Formalizacion;
import com.garsanor.wsm.bean.application.ticket.TicketBean;
import com.garsanor.wsm.bean.application.travel.TripBean;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.bean.webservice.ticketing.Passenger;
import com.garsanor.wsm.bean.webservice.ticketing.PassengerList;
import com.garsanor.wsm.bean.webservice.ticketing.PassbookEntry;
import com.garsanor.wsm.bean.webservice.ticketing.PassbookRequest;
import com.garsanor.wsm.bean.webservice.ticketing.PassbookResult;
import com.garsanor.wsm.request.AssociationService;
import com.garsanor.wsm.service.client.AnnulmentClient;

public class PassbookNominativoActivity extends IntermediateActivity{
	
	/**
	 * Set only outside flow 3. In flow 3 it stays null and tripListing is used instead.
	 */
	private TripBean selectedTrip;
	private Formalizacion tripListing;
	private AssociationService requestBuilder;
	private UserSession user;
	
	private String passengerType;
	private String extraInfo;
	private String trainCode;
	
	private EditText nameField;
	private EditText surname1Field;
	private EditText surname2Field;
	private EditText dniField;
 	
	private int selectedIndex; // Para saber el viaje que se ha pulsado y así ir a esos datos
	private int flowType; // Para saber la pantalla que se está utilizando
	private int itemCount;    // Uno en el flujo 3; si no, el número de billetes del viaje

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.datos_passbook_nominativo);
		// This only binds the views and button listeners. It must follow setContentView and come
		// before fillPassengerFields fills the fields.
		init();
		
		// Obtenemos los datos de la lista de viajes actuales seleccionado
		flowType = getExtras().getInt("flow");
		// Index into selectedTrip's ticket list. It is used for prefilling, for the train code and
		// for writing back the passbook addresses.
		selectedIndex = getExtras().getInt("scrollViewActual");
				
		
		if (flowType == 3) {
			tripListing = (Formalizacion) getExtras().get("listadoviajes");
		} else {
			selectedTrip = (TripBean) getExtras().get("listadoviajes");
			
		}
			// The user is read in every flow and is passed to both request builders.
			user = (UserSession) getExtras().get("user");
			fillPassengerFields();
	}

    @Override
    protected void onStart() {
        
       super.onStart();
       
       // The fields are filled once in onCreate, so what the user typed is kept each time the
       // screen becomes visible.
       
    }

	private void init() {
		
		Button aceptar = (Button) findViewById(R.id.datosNominativoBtnAceptar);
		aceptar.setOnClickListener(this);
		
		Button cancelar = (Button) findViewById(R.id.datosNominativoBtnCancelar);
		cancelar.setOnClickListener(this);
		
		nameField = (EditText) findViewById(R.id.nombreNominativo);
		surname1Field = (EditText) findViewById(R.id.apellido1Nominativo);
		surname2Field = (EditText) findViewById(R.id.apellido2Nominativo);
		dniField = (EditText) findViewById(R.id.dniNominativo);
	}
	
	private void fillPassengerFields() {
		
		// Flow 3 always takes the else branch, because selectedTrip is null there. A ticket whose
		// nominative flag is "1" fills name, surnames and document from its passenger and locks
		// them. Otherwise only index 0 is prefilled, with the user's names, and the document stays
		// blank. For example, index 2 without the flag starts empty.
		if(selectedTrip != null && ((TicketBean)selectedTrip.getTickets().get(selectedIndex)).getNominativeFlag() != null && 
				((TicketBean) selectedTrip.getTickets().get(selectedIndex)).getNominativeFlag().equals("1") ){
			
			nameField.setText(((TicketBean) selectedTrip.getTickets().get(selectedIndex)).getPassenger().getName());
			surname1Field.setText(((TicketBean) selectedTrip.getTickets().get(selectedIndex)).getPassenger().getFirstSurname());
			surname2Field.setText(((TicketBean) selectedTrip.getTickets().get(selectedIndex)).getPassenger().getSecondSurname());
			
			nameField.setEnabled(false);
			surname1Field.setEnabled(false);
			surname2Field.setEnabled(false);
			
			dniField.setText(((TicketBean) selectedTrip.getTickets().get(selectedIndex)).getPassenger().getDocument());
			dniField.setEnabled(false);
			
			// This is the only place extraInfo is read from a ticket.
			extraInfo = ((TicketBean) selectedTrip.getTickets().get(selectedIndex)).getPassenger().getExtraInfo();
		} else {
			if (selectedIndex == 0) {
				UserSession user = (UserSession) getExtras().get("user");
				nameField.setText(user.getName());
				surname1Field.setText(user.getFirstSurname());
				surname2Field.setText(user.getSecondSurname());
			}
		}
		
	}
	
	private void prepareRequest() {
		// extraInfo keeps the value read in fillPassengerFields; it defaults to an empty string
		// when nothing was read.
		if (extraInfo == null) {
			extraInfo = "";
		}
		
		// Flow 3 takes the train code from the formalization and counts one item. Other flows take
		// it from the selected ticket and count all tickets of the trip.
		if (flowType == 3) {
			trainCode = tripListing.getTrainCode();
			itemCount = 1;
		} else {
			trainCode =  ((TicketBean)selectedTrip.getTickets().get(selectedIndex)).getTrainCode();
			itemCount =  selectedTrip.getTickets().size();
		}
	}

	@Override
	public void onClick(View view) {
	
		try {
			switch (view.getId()) {
			case R.id.datosNominativoBtnAceptar:
				// The fields are checked in order: name, first surname, document. A field that is
				// empty or equal to its prompt string counts as missing, and the toast shows that
				// prompt. The second surname is never checked.
				if (nameField.getText().toString().equals(""
						) || nameField.getText().toString().equals((String) getResources().getString(R.string.intNombrePassbook))){
					Toast.makeText(getApplicationContext(),getResources().getString(R.string.intNombrePassbook), Toast.LENGTH_LONG).show();
				} else if (surname1Field.getText().toString().equals("") || surname1Field.getText().toString().equals((String) getResources().getString(R.string.intPrimerApellidoPassbook))){
					Toast.makeText(getApplicationContext(),getResources().getString(R.string.intPrimerApellidoPassbook), Toast.LENGTH_LONG).show();
				} else if (dniField.getText().toString().equals("") || dniField.getText().toString().equals((String) getResources().getString(R.string.intDNIPassbook))){
					Toast.makeText(getApplicationContext(),getResources().getString(R.string.intDNIPassbook), Toast.LENGTH_LONG).show();
				} else {
					prepareRequest();
					
					new PassbookSubmitTask().execute(this);
					
				}
				break;
			// Cancelling finishes without setting a result.
			case R.id.datosNominativoBtnCancelar:
				finish();
				break;
			default:
				super.onClick(view);
				break;
			}
		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}
	}
	
	/**
	 * Sends a passbook request for the single passenger typed on screen and handles its result on
	 * the screen.
	 */
	private class PassbookSubmitTask extends BaseAsyncTask<PassbookNominativoActivity, PassbookResult, AppException> {
		
		private ProgressDialog progressDialog;
		
		private PassbookNominativoActivity activity;
		private PassbookRequest request;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(PassbookNominativoActivity.this, null, 
												 getString(R.string.stAlertProcesando), true);
			// The activity is taken from the enclosing instance here, because runInBackground
			// ignores its argument.
			activity = PassbookNominativoActivity.this;
		}
		
		@Override
		protected PassbookResult runInBackground(PassbookNominativoActivity... activities) {
			
			// The list always holds exactly one passenger, built from the current field texts plus
			// the extraInfo and trainCode set by prepareRequest.
			PassengerList travelers = new PassengerList();
			
			Passenger passenger = new Passenger();
							
			passenger.setName(nameField.getText().toString());
			passenger.setFirstSurname(surname1Field.getText().toString());
			passenger.setSecondSurname(surname2Field.getText().toString());
			passenger.setType(passengerType);
			passenger.setDocument(dniField.getText().toString());
			passenger.setExtraInfo(extraInfo);
			passenger.setTrainCode(trainCode);
			
			travelers.add(passenger);
			
			requestBuilder = new AssociationService();
			
			// Flow 3 builds a formalization passbook request. Other flows build one from the
			// selected trip.
			if (flowType == 3) {
				request = requestBuilder.buildFormalizationPassbookRequest(user, tripListing, travelers);
			} else {
				request = requestBuilder.buildPassbookRequest(user, selectedTrip, travelers);
			}
			
			AnnulmentClient ticketOfficeService = new AnnulmentClient(activity);
			
			return ticketOfficeService.requestPassbook(request);			
		}
		
		@Override
		protected void onSuccess(PassbookResult result) {
			// The dialog is dismissed and the reference cleared before the result is handled.
			progressDialog.dismiss();
			progressDialog = null;
			
			Intent i = new Intent();
			
			// Only the first entry of the response is used for both the web and the mobile
			// address.
			if (flowType == 3) {
				tripListing.setPassbookUrl(((PassbookEntry) result.getResponse().getEntries().get(0)).getUrl()); 
				tripListing.setPassbookMobileUrl(((PassbookEntry) result.getResponse().getEntries().get(0)).getMobileUrl());
				i.putExtra("listadoviajes", tripListing);
			} else {
				((TicketBean)selectedTrip.getTickets().get(selectedIndex)).setPassbookUrl(((PassbookEntry) result.getResponse().getEntries().get(0)).getUrl());
				((TicketBean)selectedTrip.getTickets().get(selectedIndex)).setPassbookMobileUrl(((PassbookEntry) result.getResponse().getEntries().get(0)).getMobileUrl());
				// Enviamos el viaje con el resultado de la operacion
				i.putExtra("listadoviajes", selectedTrip);
			}			
			
			// selectedTrip is stored under "listadoviajes" in every flow, so in flow 3 a null
			// value is stored.
			putValue("listadoviajes", selectedTrip);
			// The result code is RESULT_CANCELED even on success. The intent still carries the
			// updated trip or formalization.
			setResult(RESULT_CANCELED,i);
			
        	openPassbookUrl(result);
			
			// The screen finishes right after the browser intent is sent.
			PassbookNominativoActivity.this.finish();
			
		}
		
	    /**
	     * Abre en el navegador la url del passbook obtenida en el resultado
	     */
	    public void openPassbookUrl(PassbookResult result) {
	    	// The mobile address is preferred. It falls back to the plain address when the mobile
	    	// one is null or empty. If no activity can handle the view intent, an error is shown
	    	// instead of a crash.
	    	String urlAbrir = ((PassbookEntry) result.getResponse().getEntries().get(0)).getMobileUrl(); 
	    	if ((urlAbrir == null) || (urlAbrir.isEmpty())) {
	    		urlAbrir = ((PassbookEntry) result.getResponse().getEntries().get(0)).getUrl();						
			}
	        //Crea el intent que activa la actividad browser
	        Intent intent = new Intent(Intent.ACTION_VIEW);
	        intent.setData(Uri.parse(urlAbrir));
	        try{
	        	startActivity(intent);  
	        }catch(ActivityNotFoundException activityNotFoundException){
	        	showError(new AppException(activityNotFoundException.getMessage()));
	        }
	    }
		
		@Override
		protected void onError(AppException ex) {
			// Error code "stError07" shows the offline timeout dialog with this screen's class
			// name. Other errors go to showError.
			progressDialog.dismiss();
			progressDialog = null;
			
			if (ex.getCode().equals("stError07")) {
				PassbookNominativoActivity.this
						.showOfflineTimeoutDialog(PassbookNominativoActivity.this,
								PassbookNominativoActivity.class.toString());
			} else {
				activity.showError(ex);
			}
		}
	}
}
