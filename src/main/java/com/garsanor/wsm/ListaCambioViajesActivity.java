/*
 * Lists the trips that can be changed and runs a change through a chain of background tasks.
 * onCreate clears earlier search keys and starts LoadTravelListTask, which asks for trips of type
 * CMB and fills the list. A tap stores the chosen trip under listadoviajes. Accepting the
 * conditions dialog starts LoadCardsTask, which starts ChangeTravelTask when a card exists.
 * ChangeTravelTask calls the change service, stores travelValidate and builds a new trip.
 * ValidateTravelTask then loads stations, stores purchase trips and opens MainActivity, so each
 * step relies on stored values the one before it wrote.
 */
package com.garsanor.wsm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.BaseListActivity;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateListActivity;
import com.garsanor.wsm.adapter.TicketListAdapter;
import com.garsanor.wsm.bean.application.ticket.TicketBean;
import com.garsanor.wsm.bean.application.station.Station;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.bean.application.travel.Card;
import com.garsanor.wsm.bean.application.travel.TripBean;
import com.garsanor.wsm.bean.service.ticket.TicketInfo;
import com.garsanor.wsm.bean.service.validation.TravelValidation;
import com.garsanor.wsm.bean.service.station.StationRequest;
import com.garsanor.wsm.bean.service.request.CardQueryRequest;
import com.garsanor.wsm.bean.service.request.ChangeRequest;
import com.garsanor.wsm.bean.service.request.TicketRequest;
import com.garsanor.wsm.builder.AssociationService;
import com.garsanor.wsm.services.api.ConfirmationService;
import com.garsanor.wsm.services.impl.AnnulmentClient;
import com.garsanor.wsm.vlm.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Mostrar los viajes para buscar cambio.
 */
public class ListaCambioViajesActivity extends IntermediateListActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Created in onCreate; loadTrips, LoadCardsTask, ChangeTravelTask and ValidateTravelTask all
	 * call it.
	 */
	private ConfirmationService service;
	/**
	 * Last list returned by loadTrips, written on the list task's background thread; a null
	 * service reply is replaced by an empty list.
	 */
	private List<TripBean> viajes;
	/**
	 * Trip tapped in the list; ValidateTravelTask copies its trip id onto the new trip, so it must
	 * be set before the change chain starts.
	 */
	private TripBean viajeSeleccionado;
	/**
	 * Builds the ticket, card and change requests from this activity's state.
	 */
	private AssociationService builder;
	/**
	 * True when the stored user profile, trimmed, equals INVITADO; it only picks the header icon.
	 */
	private Boolean esInvitado;
	

	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.lista_cambio_viajes);
		try {
			service = new AnnulmentClient(this);
			builder = new AssociationService();
			this.setSubmenuText(R.string.viajes_para_cambiar);
			this.setHeaderText(R.string.cabeceraFlujoCambio);
			this.putStoredValue("lastActivity", 7);
			// If no user is stored, getProfile throws, the catch below shows the message and the
			// trip list is not loaded.
			if (((UserSession)this.getStoredValue("user")).getProfile().trim().equals("INVITADO"))
				esInvitado=true;
			else
				esInvitado=false;
			this.setSubmenuText(R.string.viajes_para_cambiar);
			this.setHeaderText(R.string.cabeceraFlujoCambio);

			// 18 is also the value the help and login buttons restore into the flow key after
			// launching their screens.
			FlowManager.setCurrentFlow(18, this);
			
			Button myButton = (Button) findViewById(R.id.iconUserHeader);
			myButton.setOnClickListener(this);
			if (esInvitado)
				myButton.setBackgroundResource(R.drawable.icon_user_grey );
			else
				myButton.setBackgroundResource(R.drawable.icon_user_green );
			// Clears the keys a previous search or purchase left behind. It runs before
			// loadTravelList, so the list task and later screens never see stale values.
			this.clearSearchState();
						
			loadTravelList();
		}
		catch (Exception ex) {
			this.showError(new AppException(ex.getMessage()));
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Carga los adicionales a ejecutar al arrancar la activity Cambio de viajes.
	 */
	private void loadTravelList() {
		((Button) findViewById(R.id.btn_config)).setOnClickListener(this);
		findViewById(R.id.btn_help).setOnClickListener(this);
		try {
			LoadTravelListTask task = new LoadTravelListTask();
			// The activity itself is passed so the task can set the adapter and item listener on
			// it when it finishes.
			task.execute(this);
		}
		catch (Exception ex) {
			this.showError(new AppException(ex.getMessage()));	
		}
	}	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// The adapter item at the tapped position is the TripBean shown there; it is kept both
			// in the field and in stored values because later tasks read it from each.
			viajeSeleccionado = (TripBean)parent.getAdapter().getItem(position);
			
			// ChangeTravelTask reads the trip back from listadoviajes; the origin and destination
			// codes are stored separately under their own keys.
			this.putStoredValue("listadoviajes", viajeSeleccionado);
			this.putStoredValue("ORIGEN_CODE", viajeSeleccionado.getOriginCode());
			this.putStoredValue("DESTINO_CODE", viajeSeleccionado.getDestinationCode());
			
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setTitle(this.getResources().getString(R.string.condicionesCambioTitle));
	        builder.setMessage(this.getResources().getString(R.string.mensajeCondicionesCambio));
	        
	        builder.setPositiveButton(this.getString(R.string.alertAccept),
					new DialogInterface.OnClickListener() {
	        			public void onClick(final DialogInterface dialog, int id) {
	        				// Cards are fetched only after the conditions are accepted; the dialog
	        				// has no other button and cannot be cancelled, so accepting is the
	        				// only way to close it.
	        				new LoadCardsTask().execute(ListaCambioViajesActivity.this);
	        			}
	        });                    
	    	
	        AlertDialog alt = builder.create();
	        alt.setIcon(R.drawable.icon);
	        alt.setCancelable(false);
	        alt.show();   
	            
		}
		catch (Exception ex) {
			this.showError(new AppException(ex.getMessage()));	
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_config: 
				this.showContactDialog();
				break;
			case R.id.btn_help:
				// Flow is set to 0 only around the launchScreen call and back to 18 right after,
				// the same number passed to FlowManager in onCreate.
				this.putStoredValue("url", "file:///android_asset/PantallaCambio.html");
				this.putStoredValue("flow", 0);
				this.launchScreen(this, WebBrowserActivity.class);
				this.putStoredValue("flow", 18);
				break;
			case R.id.iconUserHeader:
				// Same 0-then-18 pattern as the help button.
				this.putStoredValue("flow", 0);
				this.launchScreen(this, LoginActivity.class);
				this.putStoredValue("flow", 18);
				break;
		default:
			// Any other view id is left to the base class.
			super.onClick(view);
			break;	
		}
	}
	
	/**
	 * Runs on LoadTravelListTask's background thread. It builds a ticket request, marks it as type
	 * CMB and asks the service for trips, passing onlineMode; a null reply becomes an empty list
	 * so the adapter gets a list. AppException passes through unchanged; any other exception is
	 * wrapped with its message.
	 */
	private List<TripBean> loadTrips() throws AppException {
		try {
			TicketRequest request;
			
			request = builder.buildTicketRequest((BaseListActivity) this, null);
			request.setTravelType("CMB");				
			// Conecta con el servicio, enviando un objeto request, y recibe un objero response, del cual se optiene el listado de trenes
			viajes = service.loadTravels(request, this.onlineMode,this);
			if(viajes == null)
			{
				viajes = new ArrayList<TripBean>();
			}
		    return viajes;
		}
		catch (AppException ex) {
			throw ex;
		}
		catch (Exception ex) {
			throw new AppException(ex.getMessage());
		}
	}

	/**
	 * Starts ValidateTravelTask with this activity and the trip built by ChangeTravelTask; if
	 * starting it throws, a dialog with the stError07 text and the train-page error title is shown
	 * instead and the flow stops there.
	 */
	private void validateTravel(TripBean doc) throws AppException {
		try {
			new ValidateTravelTask().execute(this, doc);
		}
		catch (Exception ex) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.stError07).setCancelable(false).setPositiveButton(getString(R.string.alertAccept), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				}
			});
			AlertDialog alert = builder.create();
			alert.setTitle(getString(R.string.err_msg_train_page));
			alert.setIcon(R.drawable.icon);
			alert.setCancelable(false);
			alert.show();
		}
	}
	
	/**
	 * Turns the change result stored under travelValidate into purchase state for the next screen.
	 * The background part only fetches stations; onResult matches them against the validation's
	 * origin and destination codes, builds an outbound trip and, for trip type IV, a return trip,
	 * stores them and opens MainActivity with the trip passed to validateTravel.
	 */
	private class ValidateTravelTask extends BaseAsyncTask<Object, TripBean, AppException> {
		List<Station> stations;
		TravelValidation validar;
		TripBean viajeIda, viajeVuelta;
		String fechafinal;
		String horafinal;
		TicketBean tiquetes = null;
		private ProgressDialog progreso;
		private ListaCambioViajesActivity activity;

		 @Override
		 protected void onPreExecute() {
			 super.onPreExecute();
			 activity = ListaCambioViajesActivity.this;
			 progreso = ProgressDialog.show(activity, null, ListaCambioViajesActivity.this.getString(R.string.stAlertCargandoEstaciones), true);
		     
		     viajeIda = new TripBean();
		     viajeVuelta = new TripBean();
		     tiquetes = new TicketBean();
		     // Read on the UI thread; ChangeTravelTask stores this key before calling
		     // validateTravel, and onResult needs it to be present.
		     validar = (TravelValidation) getStoredValue("travelValidate");
		 }
		 
		@Override
		protected TripBean runInBackground(Object...params) throws AppException {
			StationRequest request = new AssociationService().buildStationRequest(activity);
			stations = service.fetchStations(request);
			// params[1] is the trip handed to validateTravel; it comes back unchanged as the
			// result.
			return (TripBean)params[1];
		}

		@Override
		protected void onResult(TripBean doc) {
			putStoredValue("listaEstaciones",stations);
			// Completar los origenes-destinos
			for(Station esta: stations)
			{
				// A station whose code matches the origin or destination fills that side's code
				// and name; with no match, that side of the ticket stays unset.
				if(esta.getCode().equals(validar.getOriginCode()))
				{
					tiquetes.setOriginCode(esta.getCode());
					tiquetes.setOriginName(esta.getName());
				}

				if(esta.getCode().equals(validar.getDestinationCode()))
				{
					tiquetes.setDestinationCode(esta.getCode());
					tiquetes.setDestinationName(esta.getName());
				}
					
			}

			viajeIda.setCount(validar.getCount());
			viajeVuelta.setCount(validar.getCount());
			
			//Definir tiquetes de ida
			tiquetes.setOutbound(true);
			if (viajeIda.getTickets() == null)
				viajeIda.setTickets(new ArrayList<TicketBean>());
			// Slashes become dashes, so a date written dd/mm/yyyy is stored as dd-mm-yyyy; the
			// outbound time is set to 00:00.
			fechafinal = validar.getDepartureDate().replaceAll("/", "-");
			horafinal = "00:00";
			tiquetes.setDate(fechafinal);
			tiquetes.setTime(horafinal);
					
			viajeIda.getTickets().add(tiquetes);
			// Count is compared as the string 2; in that case the same TicketBean object is added
			// a second time, so the list holds two references to one ticket.
			if (viajeIda.getCount().equals("2"))
				viajeIda.getTickets().add(tiquetes);
			 
			 //En caso de ser IV
			if(validar.getTripType().equals("IV"))
			{
				//Definir tiquetes de vuelta
				if (viajeVuelta.getTickets() == null)
					viajeVuelta.setTickets(new ArrayList<TicketBean>());
			
				// Return ticket only for trip type IV: its date is the return date with dashes,
				// its time 23:59, and it reuses the outbound origin and destination codes.
				TicketBean tiqueteVuelta = new TicketBean();
				fechafinal = validar.getReturnDate();
				fechafinal = fechafinal.replace("/","-");
				// The key horaVuelta receives the converted return date, not a time.
				putStoredValue("horaVuelta", fechafinal);
				horafinal = "23:59";
				tiqueteVuelta.setOutbound(false);
				tiqueteVuelta.setTime(horafinal);
				tiqueteVuelta.setDate(fechafinal);
				tiqueteVuelta.setOriginCode(tiquetes.getOriginCode());
				tiqueteVuelta.setDestinationCode(tiquetes.getDestinationCode());
				
				viajeVuelta.getTickets().add(tiqueteVuelta);
				// The return trip is stored under viajeCompraVuelta only inside this count-2
				// branch; with any other count it is built but not stored.
				if (viajeVuelta.getCount().equals("2")) {
					viajeVuelta.getTickets().add(tiqueteVuelta);
					putStoredValue("viajeCompraVuelta", viajeVuelta);
				}
			}
			// comprarVuelta is set to false whatever the trip type.
			putStoredValue("comprarVuelta", new Boolean(false));

			putStoredValue("viajeCompra", viajeIda);
			putStoredValue("firstTimeHelp", 18);
			progreso.dismiss();
			doc.setTripId(viajeSeleccionado.getTripId());
			// This put replaces viajeIda stored under the same key a few lines up, so later
			// readers of viajeCompra get doc, now carrying the selected trip's id.
			putStoredValue("viajeCompra", doc);
			Bundle bundle = new Bundle();
			bundle.putSerializable("viajeCompra", doc);
			// VOLVER_A_LISTA_TRENES carries this screen's flow number 18 to MainActivity along
			// with the trip.
			bundle.putInt("VOLVER_A_LISTA_TRENES", 18);
			
			Intent intent =new Intent(ListaCambioViajesActivity.this, MainActivity.class);
			intent.putExtras(bundle);
			ListaCambioViajesActivity.this.startActivity(intent);
		}

		@Override
		protected void onError(AppException ex) {
			progreso.dismiss();
			// Code stError07 gets the offline dialog and any other code the generic error display;
			// each task in this class splits errors this way.
			if (ex.getCode().equals("stError07")) {
	    	    ListaCambioViajesActivity.this.showOfflineDialog(ListaCambioViajesActivity.this,ListaCambioViajesActivity.class.toString());
	    	}
	    	else {
	    	  activity.showError(ex);
	    	}				
		}
	}
	
	/**
	 * ASYNC TASKS
	 */
	private class LoadTravelListTask extends BaseAsyncTask<ListaCambioViajesActivity, ArrayAdapter<TripBean>, AppException>{

		private ProgressDialog progreso;
		private ListaCambioViajesActivity activity;
		/**
		 * ownerActivity is the enclosing activity captured when the task is created; activity
		 * comes from the execute argument, which loadTravelList also sets to the enclosing
		 * activity.
		 */
		private ListaCambioViajesActivity ownerActivity = ListaCambioViajesActivity.this;
		
		 @Override
		 protected void onPreExecute() {
			 
	    	super.onPreExecute();
	    	progreso = ProgressDialog.show(ListaCambioViajesActivity.this, null, ListaCambioViajesActivity.this.getString(R.string.stAlertCargando), true);
		}
		 
		@Override
		protected ArrayAdapter<TripBean> runInBackground(ListaCambioViajesActivity... params) throws AppException {
			ArrayAdapter<TripBean> adapter = null;
			activity = params[0];
			// loadTrips returns a non-null list, possibly empty, so the adapter is built even when
			// there are no trips.
			List<TripBean> trips = loadTrips();
			adapter = new TicketListAdapter(activity, R.layout.item_lista_trenes_mis_viajes, trips, ownerActivity);
			return adapter;
		}

		@Override
		protected void onResult(ArrayAdapter<TripBean> result) {
			activity.setListAdapter(result);
			progreso.dismiss();
			// The item listener is attached only after the adapter is set and the dialog
			// dismissed, so the list takes no taps through this activity before loading ends.
			activity.getListView().setOnItemClickListener(activity);
		}

		@Override
		protected void onError(AppException ex) {
			progreso.dismiss();
			if (ex.getCode().equals("stError07")) {
	    	    ListaCambioViajesActivity.this.showOfflineDialog(ListaCambioViajesActivity.this,ListaCambioViajesActivity.class.toString());
	    	}
	    	else {
	    		activity.showError(ex);
	    	}
		}
	}
	

	/**
	 * Sets each purchase and search key to null; ValidateTravelTask writes viajeCompra,
	 * viajeCompraVuelta, comprarVuelta, horaVuelta and listaEstaciones again later in the change
	 * flow.
	 */
	private void clearSearchState() {
		this.putStoredValue("fechaIda", null);
		this.putStoredValue("fechaVuelta", null);
		this.putStoredValue("viajeCompra", null);
		this.putStoredValue("viajeCompraVuelta", null);
		this.putStoredValue("destinoCompra", null);
		this.putStoredValue("origenCompra", null);
		this.putStoredValue("numPas", null);
		this.putStoredValue("comprarVuelta", null);
		this.putStoredValue("horaVuelta", null);
		this.putStoredValue("listaEstaciones", null);
		this.putStoredValue("listaTrenesIda", null);
		this.putStoredValue("listaTrenesVuelta", null);
	}
	
	

	/**
	 * Fetches the user's cards after the change conditions are accepted; when at least one exists,
	 * it stores the first and starts ChangeTravelTask.
	 */
	class LoadCardsTask extends BaseAsyncTask<ListaCambioViajesActivity, List<Card>, AppException> {
		
		private ProgressDialog progreso;		
		private ListaCambioViajesActivity activity;	
		private CardQueryRequest request ;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progreso = ProgressDialog.show(ListaCambioViajesActivity.this, null, ListaCambioViajesActivity.this.getString(R.string.stAlertCargando), true);
		}
		
		@Override
		protected List<Card> runInBackground(ListaCambioViajesActivity...params) throws AppException {		
			List<Card> listatarjetas = new ArrayList<Card>();
			activity = params[0];
			try {
				// On ParseException the trace is printed and fetchCards still runs with request as
				// it was, which is null for a new task.
				request = builder.buildCardQuery(activity);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			listatarjetas = service.fetchCards(request);
			return listatarjetas;
		}
			
		@Override
		protected void onResult(List<Card> result) {			
	
			// A null or empty result shows two chained non-cancelable dialogs, the second once the
			// first is accepted; neither starts another task.
			if (result==null || result.size() < 1) {
				
		    	AlertDialog.Builder builder = new AlertDialog.Builder(ListaCambioViajesActivity.this);
	            builder.setTitle(activity.getResources().getString(R.string.alertaTituloCompra));
	            builder.setMessage(activity.getResources().getString(R.string.alertaCambioSinTarjeta));
	            builder.setPositiveButton(activity.getString(R.string.alertAccept),
	            new DialogInterface.OnClickListener() {
	            	public void onClick(final DialogInterface dialog, int id) { 		        			
	            			
	            	    	AlertDialog.Builder builder = new AlertDialog.Builder(ListaCambioViajesActivity.this);
	            	        builder.setTitle(getResources().getString(R.string.alertaTituloCompra));
	            	        builder.setMessage(getResources().getString(R.string.ayudaInternetConexPGS));
	            	        builder.setNegativeButton(getString(R.string.alertCancel),null);	   
	            	        builder.setPositiveButton(getString(R.string.alertAccept),
            				new DialogInterface.OnClickListener() {
	            	        	public void onClick(final DialogInterface dialog, int id) { 		        			
	            	        	}
	            	        });
	            	        AlertDialog alt = builder.create();
	            	        alt.setIcon(R.drawable.icon);
	            	        alt.setCancelable(false);
	            	        alt.show();   
	            	}	    		
	            });

	            AlertDialog alt = builder.create();
	            alt.setIcon(R.drawable.icon);
	            alt.setCancelable(false);
	            alt.show();   
	            
			} else {
				Card card;				
				// Only the first card is used; it is stored under listadotarjetas before
				// ChangeTravelTask starts.
				card = result.get(0);
				activity.putStoredValue("listadotarjetas", card);

				ChangeTravelTask task = new ChangeTravelTask();
				task.execute(activity);
			}
			// The progress dialog is dismissed in both branches, after the next dialog or task has
			// been started.
			progreso.dismiss();
		}

		@Override
		protected void onError(AppException ex) {
			progreso.dismiss();
			if (ex.getCode().equals("stError07")) {
	    	    ListaCambioViajesActivity.this.showOfflineDialog(ListaCambioViajesActivity.this,ListaCambioViajesActivity.class.toString());
	    	}
	    	else {
				activity.showError(ex);
	    	}
		}
	}
	
	/**
	* ChangeTravelTask
	* Clase que cambia un viaje.
	**/
	class ChangeTravelTask extends BaseAsyncTask<ListaCambioViajesActivity, Void, AppException> {
		private ProgressDialog progreso;
		private ListaCambioViajesActivity activity;
		private ChangeRequest request;
		private TripBean viaje;
		private TravelValidation transaction;
		/**
		 * hayError is the only signal onResult reads; onPreExecute clears it and runInBackground
		 * sets it on an invalid or failed change and on any thrown error.
		 */
		private boolean hayError = false;
		/**
		 * newDoc is the trip passed to validateTravel; it holds the rebuilt tickets plus remaining
		 * count, cancelled count and total.
		 */
		private TripBean newDoc= new TripBean();
		private List<TicketBean> changeTickets= new ArrayList<TicketBean>();

		private ChangeTravelTask() {}
		
		@Override
		protected void onPreExecute() {
			 super.onPreExecute();
			 progreso = ProgressDialog.show(ListaCambioViajesActivity.this, null, ListaCambioViajesActivity.this.getString(R.string.stAlertCargando), true);
			 hayError = false;
		}

		@Override
		protected Void runInBackground(ListaCambioViajesActivity...params) {
			try {
				try {
					activity = params[0];
					// The trip tapped in the list, read back from where onItemClick stored it.
					viaje = (TripBean)getStoredValue("listadoviajes");

					request = builder.buildChangeRequest(activity);

					transaction = service.changeTravel(viaje, request, ListaCambioViajesActivity.this.onlineMode, activity);
					
		    		// Obtenemos el total
					viaje.setTotal(transaction.getTotal());
					// A result counts as failed when it is not valid or carries an error; the flag
					// is set, yet the tickets below are still built and the result still stored.
					if (!transaction.isValid() || transaction.getError() != null) {
		    			hayError = true;
		    			AlertDialog.Builder builder = new AlertDialog.Builder(ListaCambioViajesActivity.this);
		                builder.setMessage(R.string.stError07).setCancelable(false).setPositiveButton(activity.getString(R.string.alertAccept),new android.content.DialogInterface.OnClickListener() {
		                	public void onClick(DialogInterface dialog, int id) {  
		                	}
		    	        });
		    	        AlertDialog alert = builder.create();
		    	        alert.setTitle(activity.getString(R.string.err_msg_travel_chng));
		                alert.setIcon(R.drawable.icon);
		                alert.setCancelable(false);
		                alert.show();
		    			hayError = true;
		            }

					// ValidateTravelTask reads this key in onPreExecute.
					ListaCambioViajesActivity.this.putStoredValue("travelValidate", transaction);
					
					// A count that does not parse as an integer throws, and the outer catch turns
					// that into hayError.
					int count = Integer.parseInt(transaction.getCount());

					int contadorNewTickets=0;
					// One ticket per unit of count, copying train, stations, time, date and trip
					// id from the selected trip. contadorNewTickets walks ticketInfos in step:
					// ticket contador takes the next info only if that info's new ticket number
					// equals contador as text. Example: count 3 with new numbers 0 and 2 gives
					// ticket 0 the first info, leaves ticket 1 without numbers, and gives ticket 2
					// the second info.
					for(int contador = 0; contador < count; contador++)
					{			    		
						TicketBean ticket= new TicketBean();
				    			ticket.setTrainNumber(viaje.getTrainNumber());
				    			ticket.setTrainCategory(viaje.getTrainCategory());
				    			ticket.setDestinationCode(viaje.getDestinationCode());
				    			ticket.setDestinationName(viaje.getDestinationName());
				    			ticket.setOriginCode(viaje.getOriginCode());
				    			ticket.setOriginName(viaje.getOriginName());
				    			ticket.setTime(viaje.getTime());
				    			ticket.setDate(viaje.getDate());
				    			ticket.setTripId(viaje.getTripId());
				    			//Validamos que transaction.getTicketInfos() no sea nulo y que exista un getNewTicket para el tiquete que estamos creando ahora
				    			if(transaction.getTicketInfos()!=null && !transaction.getTicketInfos().isEmpty() && contadorNewTickets < transaction.getTicketInfos().size() && ((TicketInfo) transaction.getTicketInfos().get(contadorNewTickets)).getNewTicketNumber()!=null && ((TicketInfo) transaction.getTicketInfos().get(contadorNewTickets)).getNewTicketNumber().equalsIgnoreCase(Integer.toString(contador)))
				    			{
				    				ticket.setTicketNumber(((TicketInfo) transaction.getTicketInfos().get(contadorNewTickets)).getTicketNumber());			    				
				    				ticket.setNewTicketNumber(((TicketInfo) transaction.getTicketInfos().get(contadorNewTickets)).getNewTicketNumber());
				    				contadorNewTickets++;
				    			}
			    				changeTickets.add(ticket);
					}

					newDoc.setTickets(changeTickets);
					//Calcular cantidad de tiquetes que quedan 
					newDoc.setCount(Integer.toString(Integer.valueOf(transaction.getCount())-Integer.valueOf(transaction.getCancelledCount())));
					// With count 3 and cancelled count 1, the remaining count stored above is the
					// string 2.
					newDoc.setCancelledCount(transaction.getCancelledCount());
					newDoc.setTotal(transaction.getTotal());
							
				}catch (AppException e) {
					hayError=true;
					progreso.dismiss();
					// The rethrown exception is caught by the outer catch below, so
					// runInBackground returns null normally with hayError set rather than ending
					// in onError.
					throw new AppException(e.getDetail());
				}
			} catch (Throwable t) {
				hayError = true;
				// Los errores se descartan aqui; el resultado depende de hayError
			}
			return null;
		}
	
		
		@Override
		protected void onResult(Void ret) {

			// Without an error the new trip moves on to station loading; with one, a warning
			// dialog is shown and the flow stops here.
			if(!hayError){
				try {
					validateTravel(newDoc);
				} catch (AppException e) {
					e.printStackTrace();
				}
			}
			else
			{
				//Mostrar alerta de fallo.
	            AlertDialog alert = new AlertDialog.Builder(ListaCambioViajesActivity.this).create();
	            alert.setTitle(activity.getString(R.string.alertWarning));
                alert.setMessage(activity.getString(R.string.err_msg_travel_chng));
                alert.setButton(activity.getString(R.string.alertAccept), new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alert.setIcon(R.drawable.icon);
                alert.setCancelable(false);
                alert.show();
                
			}
			// Dismissed after either branch; after an AppException it was also dismissed in
			// runInBackground.
			progreso.dismiss();
		}

		@Override
		protected void onError(AppException ex) {
			progreso.dismiss();
			if (ex.getCode().equals("stError07")) {
	    	    ListaCambioViajesActivity.this.showOfflineDialog(ListaCambioViajesActivity.this,ListaCambioViajesActivity.class.toString());
	    	}
	    	else {
	    		activity.showError(ex);
	    	}
		}
	}	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    switch(keyCode)
	    {
	   
	        // Back stores flow 10, opens MainActivity and finishes this screen; super.onKeyDown
	        // still runs afterwards for every key.
	        case KeyEvent.KEYCODE_BACK:
	        	this.putStoredValue("flow", 10);
	            startActivity(new Intent(ListaCambioViajesActivity.this, MainActivity.class));
	            finish();
	        break;
	    }

	    return super.onKeyDown(keyCode, event);
	}
	     


}
