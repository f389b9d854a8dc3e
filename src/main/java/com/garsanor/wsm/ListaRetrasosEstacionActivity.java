/*
 * Shows train delay rows in one of three modes picked in onCreate from the shared store: by ticket
 * reference, by train number, or by station. Each mode has its own background task. The task
 * builds a request with TicketMapper and fetches a DelayResponse; the train task can reuse a
 * stored response instead. It then refills the shared items list with arrival or departure rows,
 * depending on the arrivals flag, and returns an adapter that its completion callback installs on
 * the list. The two tab buttons flip that flag and rerun the task for the current mode. The ticket
 * and train tasks also store headerPosition, the row indices where a combined journey's origin
 * changes.
 */
package com.garsanor.wsm;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.garsanor.wsm.adapter.StationDelayAdapter;
import com.garsanor.wsm.adapter.TicketDelayAdapter;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.IntermediateListActivity;
import com.garsanor.wsm.bean.application.punctuality.DelayItem;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.application.station.Station;
import com.garsanor.wsm.bean.service.punctuality.DelayRequest;
import com.garsanor.wsm.bean.service.punctuality.DelayResponse;
import com.garsanor.wsm.builder.AssociationService;
import com.garsanor.wsm.builder.TicketMapper;
import com.garsanor.wsm.ws.service.ConfirmationService;
import com.garsanor.wsm.ws.service.PunctualityApi;
import com.garsanor.wsm.ws.serviceimpl.AnnulmentClient;
import com.garsanor.wsm.ws.serviceimpl.PunctualityApiImpl;
import com.garsanor.wsm.utilidades.DateUtils;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Reads all its inputs from the shared store through getStoredValue and writes results back with
 * putStoredValue; the mode flags, station names and times are fields shared between onCreate, the
 * tasks and their callbacks.
 */
public class ListaRetrasosEstacionActivity extends IntermediateListActivity implements View.OnClickListener,AdapterView.OnItemClickListener {

        /**
         * Used by all three tasks to fetch delays; created in onCreate before any task runs.
         */
        private PunctualityApi punctualityService;
        private ConfirmationService stationPunctualityService;
        private Button arrivalsButton;
        private Button departuresButton;
        /**
         * Rows behind the list; each task run replaces it with a new list before filling it, so
         * reloading a tab does not append to the previous rows.
         */
        private List<DelayItem> items = new ArrayList<DelayItem>();
        /**
         * True selects arrivals and false departures; onCreate sets it to true and only the two
         * tab buttons change it afterwards.
         */
        private Boolean arrivals;

        /**
         * Ticket header panel; assigned only in the ticket branch of startLoading and filled by
         * TicketDelayTask's completion callback.
         */
        private View ticketDetailView;
        /**
         * ticketMode and trainMode are set as a pair in onCreate so at most one is true; both
         * false means station mode.
         */
        private Boolean ticketMode = false;
        private Boolean trainMode = false;
        /**
         * Set in onCreate from the stored session's user type and read in startLoading to colour
         * the user icon.
         */
        private Boolean isGuest;

        private TicketMapper ticketMapper;
        private AssociationService stationMapper;

        /**
         * Ticket number or train number read from the store and appended to the submenu title.
         */
        private String referenceCode;        
    	/**
    	 * In train mode origin and destination come from the store and are put on the train
    	 * request; in ticket mode TicketDelayTask overwrites them with the ticket's stations for
    	 * the header panel.
    	 */
    	private String originStation;
    	private String destinationStation;
    	/**
    	 * Written by TicketDelayTask after reformatting and shown in the header panel; stays an
    	 * empty string when the response gives no times.
    	 */
    	private String departureTime;

        
        private List<String> headerLabels; 

        public Boolean getArrivals() {
    		return arrivals;
 
    	}

    	

    	//onCreate
    	@Override
        public void onCreate(final Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.lista_retrasos_billetes);
                // The screen opens on the arrivals tab; this must be set before startLoading,
                // whose task reads it.
                arrivals = true;

                try {

                	// A missing session makes this line throw, and the catch at the end handles it
                	// like any other setup failure; only an exact INVITADO type after trimming
                	// counts as guest.
                	if (((UserSession) getStoredValue("user")).getUserType().trim().equals("INVITADO")) {
                		isGuest = true;
                	} else {
                		isGuest = false;
                	}

                	putStoredValue("lastActivity", 27);
                    punctualityService = new PunctualityApiImpl(this);
                    stationPunctualityService=new AnnulmentClient(this);

                    ticketMapper = new TicketMapper();
                    stationMapper = new AssociationService();

                    
                	// Título flujo
	                ((TextView) findViewById(R.id.cabeceraFlujo)).setText(getResources().getString(R.string.menuInformacionGeneral));


                    // Mode precedence: a stored ticket reference wins over a stored train number,
                    // and with neither the screen uses station mode, which needs a stored Station
                    // for the title.
                    if((String)getStoredValue("ticketRetraso")!=null){
                            referenceCode = (String)getStoredValue("ticketRetraso");

                            // Título submenú
        	    			setSubmenuText(getResources().getString(R.string.detallesFormNumBillete)+" "+referenceCode);
                            
                            ticketMode = true;
                            trainMode = false;
                    }else if((String)getStoredValue("trenRetraso")!=null){
                            referenceCode = (String)getStoredValue("trenRetraso");

                            trainMode = true;
                            ticketMode = false;
                            // Train mode hides the ticket header panel; ticket mode makes it
                            // visible later in startLoading.
                            findViewById(R.id.detailTicket).setVisibility(View.GONE);
                            // Both stations are optional; when one is not stored the field keeps
                            // its earlier value, which is null on first creation.
                            if((String)getStoredValue("stationOriPunctuality")!=null)originStation = (String)getStoredValue("stationOriPunctuality");
                            if((String)getStoredValue("stationDesPunctuality")!=null)destinationStation = (String)getStoredValue("stationDesPunctuality");                            
                            
                            // Título submenú
        	    			setSubmenuText(getResources().getString(R.string.detallesFormTren)+" "+referenceCode);

        	    			
                    }else{
                    	// Station mode has no ticket details, so the panel is hidden; a missing
                    	// Station throws on getName and ends in the catch below.
                    	findViewById(R.id.detailTicket).setVisibility(View.GONE);
                    	
                    	// Título submenú
                    	setSubmenuText(((Station) getStoredValue("estacionRetraso")).getName());

                    }
                    // init must run before startLoading and before any click, since it sets the
                    // tab button fields that onClick uses.
                    init();
                    startLoading();


                }catch (Exception e) {
                	// With a station stored, the error is shown and the screen stays open; without
                	// one, an alert is shown and the activity finishes.
                	if(getStoredValue("estacionRetraso")!=null){
                		showError(new AppException(e.getMessage()));
                    }else{
                        showAlert(getResources().getString(R.string.puntualidad_error_estacion));
                        finish();
                    }
                }
        }
        
        @Override
        protected void onStart() {
                super.onStart();
        }

        @Override
        public void onResume() {
                super.onResume();

                // The label sent uses the same precedence as onCreate: ticket first, then train,
                // then station.
                if((String)getStoredValue("ticketRetraso")!=null){
			    	// Enviar los datos al Analytics
	    			com.adobe.mobile.a.a("Puntualidad trenes – billete", null);
                }else if((String)getStoredValue("trenRetraso")!=null){
			    	// Enviar los datos al Analytics
	    			com.adobe.mobile.a.a("Puntualidad trenes – tren", null);
                }else{
			    	// Enviar los datos al Analytics
	    			com.adobe.mobile.a.a("Puntualidad trenes – estación", null);                	
                }
        }

	    private void init() {
	            // Both tab buttons send their clicks to this activity's onClick.
	            arrivalsButton = (Button) findViewById(R.id.btnLlegadas);
	            arrivalsButton.setOnClickListener(this);
	            departuresButton = (Button) findViewById(R.id.btnSalidas);
	            departuresButton.setOnClickListener(this);
	    }

	    /**
	     * Wires the header buttons, picks the user icon, then starts the task for the current
	     * mode.
	     */
	    private void startLoading() {
	            ((Button) findViewById(R.id.btn_config)).setOnClickListener(this);
	            ((Button) findViewById(R.id.btn_help)).setOnClickListener(this);
	            // Call user session
	            Button userSession = (Button) findViewById(R.id.iconUserHeader);
	            userSession.setOnClickListener(this);

	            // Visualización del botón del login
	            if(isGuest){
	            	// Relies on isGuest having been set in onCreate before this method runs.
	            	userSession.setBackgroundResource(R.drawable.icon_user_grey);

	            }else{
	            	userSession.setBackgroundResource(R.drawable.icon_user_green);
	            }

	            
	            try{
	            	
	            	// Only ticket mode shows the detail panel, and its field is assigned here
	            	// because TicketDelayTask's completion callback writes into it.
	            	if (ticketMode) {
	                    new TicketDelayTask().execute(this);
	                    ticketDetailView = findViewById(R.id.detailTicket);
	                    ticketDetailView.setVisibility(View.VISIBLE);
	            	} else if (trainMode) {
	                    new TrainDelayTask().execute(this);
	                }else {
	                    new StationDelayTask().execute(this);
	                    
	                }
	                
	            }catch (Exception e) {
                    // Any failure while starting a task is shown as an AppException built from the
                    // exception message.
                    showError(new AppException(e.getMessage()));  
	            }                
	    }

	    /**
	     * Train mode registers this activity as the row click listener after loading; the click
	     * itself triggers nothing here.
	     */
	    @Override
	    public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {

	    }

	    @Override
	    public void onClick(View found) {
	    	// Tab buttons set the arrivals flag, swap the tab backgrounds and reload with the task
	    	// for the current mode; the other ids open screens or dialogs, and unknown ids go to
	    	// the base class.
	    	switch (found.getId()) {
            case R.id.btnLlegadas:
            	
            	// Barra de progreso
                ProgressManager.getInstance().show(ListaRetrasosEstacionActivity.this,getString(R.string.stAlertCargando));

                // Set before the task starts because runInBackground reads it to choose
                // fillArrivals over fillDepartures.
                arrivals = true;
                arrivalsButton.setBackgroundResource(R.drawable.enabled_left);
                departuresButton.setBackgroundResource(R.drawable.disabled_right);
                departuresButton.setTypeface(null, Typeface.BOLD);
                
                if (ticketMode) {
            		new TicketDelayTask().execute(this);
            	} else if (trainMode) {
            		new TrainDelayTask().execute(this);
            	} else {
                    new StationDelayTask().execute(this);	
            	}                 
                
                break;
            case R.id.btnSalidas:
            	
            	// Barra de progreso
                ProgressManager.getInstance().show(ListaRetrasosEstacionActivity.this,getString(R.string.stAlertCargando));
                
                // False makes the reloaded task call fillDepartures instead.
                arrivals = false;
                arrivalsButton.setBackgroundResource(R.drawable.disabled_left);
                departuresButton.setBackgroundResource(R.drawable.enabled_right);
                
                if (ticketMode) {
            		new TicketDelayTask().execute(this);
            	} else if (trainMode) {
            		new TrainDelayTask().execute(this);
            	} else {
                    new StationDelayTask().execute(this);	
            	}  
                
                break;
            case R.id.btn_config:
                    showContactDialog();
                    break;
            case R.id.btn_help:
                    // Help opens a bundled HTML page in the in-app browser, with flow reset to 0
                    // first.
                    putStoredValue("url", "file:///android_asset/PantallaPuntualidadTrenes.html");
                    putStoredValue("flow", 0);
                    launchScreen(this, WebBrowserActivity.class);
                    break;
            case R.id.iconUserHeader:
	    		// flow is reset to 0 before opening the login screen.
	    		putStoredValue("flow", 0);
                launchScreen(this, LoginActivity.class);
                break;
            default:
                    // Ids not handled above, such as shared header buttons, are passed to the base
                    // class.
                    super.onClick(found);
            }
	    	
	    }
	    
        


        /**
         * Loads delays for the stored ticket and derives the first departure and last arrival for
         * the header panel. For combined journeys it also records the list rows where a new origin
         * starts.
         */
        @SuppressWarnings("rawtypes")
        private class TicketDelayTask extends
                        BaseAsyncTask<ListaRetrasosEstacionActivity, ArrayAdapter<DelayItem>, AppException> {
                private ProgressDialog progressDialog;
                private ListaRetrasosEstacionActivity activity;
                /**
                 * host starts as the outer activity and is then replaced by the executed
                 * parameter, which every caller passes as this same activity.
                 */
                private ListaRetrasosEstacionActivity host = ListaRetrasosEstacionActivity.this;
                private DelayResponse response;
                private String arrivalTime;
                

                @Override
                protected void onPreExecute() {
                        super.onPreExecute();
                        // The dialog cannot be cancelled by the user and is dismissed in both the
                        // completion and error callbacks.
                        progressDialog = ProgressDialog.show(
                                        ListaRetrasosEstacionActivity.this, null,
                                        getString(R.string.stAlertCargando), true);

                }

                @Override
                protected ArrayAdapter<DelayItem> runInBackground(ListaRetrasosEstacionActivity... params) {
                        activity = params[0];
                        host = params[0];
                		// Fresh lists on each run, so header indices and rows from an earlier tab
                		// are never mixed in.
                		headerLabels = new ArrayList<String>();
                		List<Integer> idx = new ArrayList<Integer>();
                		items = new ArrayList<DelayItem>();
                		
                		int i = 0;
                        DelayRequest request = ticketMapper.buildTicketRequest(activity);
                        response = punctualityService.getDelays(request);
                        // A null response leaves the stations unchanged and skips all date, row
                        // and header work, so the adapter gets an empty list.
                        if (response != null) {
                                originStation = response.getTicketInfo().getOrigin();
                                destinationStation = response.getTicketInfo().getDestination();
                        }
                		departureTime = "";
                		arrivalTime = "";

                        if (response !=null) {
                        	// For combined journeys the departure is the first group's first
                        	// departure stop and the arrival is the last group's last arrival
                        	// stop; the day comes from the ticket info.
                        	if (response.isCombined()){
                        		activity.putStoredValue("isCombined",true);
	                  			// With no groups both time strings stay empty and the panel shows
	                  			// them blank.
	                  			if(response.getGroups().size()>0) {
		                  			int cont = response.getGroups().size();
	                        		int arrivalStopCount = response.getGroups().get(cont-1).getArrivalStops().size();
			                  		// Fecha Inicio
			                          String firstOrigin = response.getGroups().get(0).getDepartureStops().get(0).getTime();
			                          String lastOrigin = response.getGroups().get(cont-1).getArrivalStops().get(arrivalStopCount-1).getTime();                      		
			                          departureTime = response.getTicketInfo().getDate();                    		
			                          // The arrival day is derived from the departure day: leaving
			                          // at 22:30 and arriving at 01:15 moves the arrival to the
			                          // following day.
			                          arrivalTime = lastOrigin + " " + adjustArrivalDate(departureTime, firstOrigin, lastOrigin);
			                          // Se construye la cadena Fecha con la hora y el día
			                          departureTime = firstOrigin + " " + departureTime;
			                          departureTime.replace("-","/");
			                          arrivalTime.replace("-","/");              	           	
			                          departureTime = DateUtils.formatDate(departureTime, "HH:mm yyyy-MM-dd","dd/MM/yyyy");
			                          arrivalTime = DateUtils.formatDate(arrivalTime, "HH:mm yyyy-MM-dd","dd/MM/yyyy");	                  			
	                  			}
                        	} else {
                        		// For a single train both times and the departure day come from
                        		// trainInfo's first departure stop and last arrival stop.
                        		activity.putStoredValue("isCombined",false);
                        		// Fecha Inicio
                                String firstOrigin = response.getTrainInfo().getDepartureStops().get(0).getTime();
                                String lastOrigin = response.getTrainInfo().getArrivalStops().get(response.getTrainInfo().getArrivalStops().size()-1).getTime();                      		
                                departureTime = response.getTrainInfo().getDepartureStops().get(0).getDate();                    		
                                arrivalTime = lastOrigin + " " + adjustArrivalDate(departureTime, firstOrigin, lastOrigin);
                                // Se construye la cadena Fecha con la hora y el día
                                departureTime = firstOrigin + " " + departureTime;
                                departureTime.replace("-","/");
                                arrivalTime.replace("-","/");              	           	
                                departureTime = DateUtils.formatDate(departureTime, "HH:mm yyyy-MM-dd","dd/MM/yyyy");
                                arrivalTime = DateUtils.formatDate(arrivalTime, "HH:mm yyyy-MM-dd","dd/MM/yyyy");
                        	}
                        	// This branch uses the tab chosen at the moment the task runs.
                        	if (arrivals) {
                                ticketMapper.fillArrivals(response,items);
                        	} else {
                                ticketMapper.fillDepartures(response,items);
                        	}

		                  	// Index 0 and each index whose origin differs from the previous row
		                  	// are marked; origins A, A, B, B, C give header positions 0, 2 and 4.
		                  	// Non-combined responses leave the list empty.
		                  	if(response.isCombined()){
		                        // Posición de cabecera en cada cambio de origen
		                        String origenActual = "";
		                        for(DelayItem key : items) {
		                        	if(i==0){
		                        		idx.add(i);
		                        		origenActual = key.getOrigin();
			                        }else if(!origenActual.equals(key.getOrigin())){
				    					idx.add(i);
				    					origenActual = key.getOrigin();
				    				}

		                        	i++;
		                        }
		                  		
		                  	}
                		// Written on every run with a response, replacing any positions stored by
                		// an earlier run.
                		activity.putStoredValue("headerPosition",idx);  
                        }                   

                        // The same row layout is used in ticket and train mode, with the activity
                        // passed both as context and as host.
                        return new TicketDelayAdapter(activity,
                                        R.layout.item_lista_retrasos_billete, items, host);

                }
                
                // Si la hora de llegada no es posterior a la de salida, la llegada es al día siguiente
                private String adjustArrivalDate(String time, String firstOrigin, String lastOrigin) {
                    // Times are compared as strings, which orders zero-padded HH:mm correctly:
                    // 00:20 against 23:50 compares lower, so a day is added. Equal times also
                    // count as the next day.
                    boolean arrivesTheDayAfter = lastOrigin.compareTo(firstOrigin)<=0;
                    String result = time;
                    if (arrivesTheDayAfter) {
                    	// The date is parsed as yyyy-MM-dd, moved forward one calendar day (month
                    	// and year roll over through Calendar) and formatted back in the same
                    	// pattern. If parsing fails, the calendar keeps its initial current time,
                    	// so the result is the day after today.
                    	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    	Calendar cal = Calendar.getInstance();
                    	try {
                    		cal.setTime(dateFormat.parse(time));
                    	} catch (ParseException e) {}
                    	cal.add(Calendar.DATE, 1);
                    	result = dateFormat.format(cal.getTime());
                    }
                    return result;
                }

                @Override
                protected void onTaskCompleted(
                                ArrayAdapter<DelayItem> adapter) {
                	// Installs the list, then fills the header panel from the fields written
                	// during the background run, and closes the dialog last.
                	activity.setListAdapter(adapter);
                	((TextView)ticketDetailView.findViewById(R.id.origenBillete)).setText(originStation);
                	((TextView)ticketDetailView.findViewById(R.id.destinoBillete)).setText(destinationStation);
                	((TextView)ticketDetailView.findViewById(R.id.fechaSalida)).setText(departureTime);
                	((TextView)ticketDetailView.findViewById(R.id.fechaLlegada)).setText(arrivalTime);
                	progressDialog.dismiss();
                }

                @Override
                protected void onTaskError(AppException error) {
                        progressDialog.dismiss();
                        // Error code stError07 opens the offline dialog for this screen; any other
                        // code is shown through showError.
                        if (error.getCode().equals("stError07")) {
                                showOfflineDialog(
                                		ListaRetrasosEstacionActivity.this,
                                		ListaRetrasosEstacionActivity.class
                                                                .toString());
                        } else {
                                activity.showError(error);
                        }
                }
        }

        

        /**
         * Loads delays for one train. It reuses a stored response when one exists and, on every
         * run, stores header positions and the combined flag.
         */
        private class TrainDelayTask
        extends
        BaseAsyncTask<ListaRetrasosEstacionActivity, ArrayAdapter<DelayItem>, AppException> {
			private ProgressDialog progressDialog;
			private ListaRetrasosEstacionActivity activity;
			private ListaRetrasosEstacionActivity host = ListaRetrasosEstacionActivity.this;
			private DelayResponse response;
			
			@Override
			protected void onPreExecute() {
			    super.onPreExecute();
			    progressDialog = ProgressDialog.show(
			            ListaRetrasosEstacionActivity.this, null,
			            getString(R.string.stAlertCargando), true);
			}
			
			@Override
			protected ArrayAdapter<DelayItem> runInBackground(ListaRetrasosEstacionActivity... params) {
			    activity = params[0];
			
			    items = new ArrayList<DelayItem>();
			
			    // A response stored under outbeanTrenRetrasos is reused, so switching tabs refills
			    // from it without a new request; otherwise a train request is built.
			    if((DelayResponse)activity.getStoredValue("outbeanTrenRetrasos") != null){
			        response = (DelayResponse)activity.getStoredValue("outbeanTrenRetrasos");
			    }
			    else{
			            DelayRequest request = ticketMapper.buildTrainRequest(activity);
			            // Origin and destination come from onCreate and may be null when they were
			            // not stored.
			            request.setDestination(destinationStation);
			            request.setOrigin(originStation);
			            response = punctualityService.getDelays(request);
			    }
			    // As in the other tasks, the arrivals flag picks which stops become rows.
			    if (arrivals) {
			        ticketMapper.fillArrivals(response, items);
			    } else {
			        ticketMapper.fillDepartures(response, items);
			    }
			    
			    	List<Integer> idx = new ArrayList<Integer>();
			    	
        	        // Same header scheme as the ticket task: a position at index 0 and at each
        	        // change of origin.
        	        if(response.isCombined()) {
			    		// Posición de cabecera en cada cambio de origen
			    		int i = 0;
			    		String origenActual = "";
			    		for (DelayItem t: items) {
			    			if(i==0){
			    				idx.add(i);
			    				origenActual = t.getOrigin();
			    			}else if(!origenActual.equals(t.getOrigin())){
			    				idx.add(i);
			    				origenActual = t.getOrigin();
			    			}
			    			i = i +1;
			    		} 
        	        }
			    	
                    // Both values are stored on every run, and the combined flag is stored after
                    // the header positions.
                    activity.putStoredValue("headerPosition",idx);
                    activity.putStoredValue("isCombined",response.isCombined());
			    
			    return new TicketDelayAdapter(activity,
			            R.layout.item_lista_retrasos_billete, items, host);
			}
			
			@Override
			protected void onTaskCompleted(ArrayAdapter<DelayItem> adapter) {
			    activity.setListAdapter(adapter);
			    progressDialog.dismiss();
			    // Only train mode makes list rows clickable, routing them to this activity's
			    // onItemClick.
			    activity.getListView().setOnItemClickListener(activity);
			}
			
			@Override
			protected void onTaskError(AppException error) {
			    progressDialog.dismiss();
			    // Error code stError07 opens the offline dialog; any other code is shown through
			    // showError.
			    if (error.getCode().equals("stError07")) {
			            showOfflineDialog(ListaRetrasosEstacionActivity.this,
			                            ListaRetrasosEstacionActivity.class
			                                            .toString());
			    } else {
			            activity.showError(error);
			    }
			}
        
        }

        
    	// Method to control del back
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
        	// If bundle_aux is true, one Back press only clears it. Otherwise a flow whose text is
        	// 27 is set to 31 and opens DatosMisViajesActivity, and any other flow opens
        	// SelCriterioPuntualidadActivity. The flow check needs a stored flow value.
        	Boolean bundleAux = (Boolean)getStoredValue("bundle_aux");
                            switch (keyCode) {
                                    case KeyEvent.KEYCODE_BACK:

                                    	if (bundleAux!=null && bundleAux){
                                    		putStoredValue("bundle_aux",false);
                                    	} else {

											// Comparing the string form matches both an Integer 27
											// and a String "27".
											if (getStoredValue("flow").toString().equals(Integer.toString(27))) {
												putStoredValue("flow", 31);
												launchScreen(this, DatosMisViajesActivity.class);

											} else {
												launchScreen(this, SelCriterioPuntualidadActivity.class);
											}
										}

                            }
                            
            // The key is passed to the base class in every case, including after another screen
            // has been launched.
            return super.onKeyDown(keyCode, event);
        }
        

        /**
         * Loads delays for the stored station and shows them with StationDelayAdapter and the
         * station row layout; it computes no header positions.
         */
        @SuppressWarnings("rawtypes")
        private class StationDelayTask extends
                        BaseAsyncTask<ListaRetrasosEstacionActivity, ArrayAdapter<DelayItem>, AppException> {
                private ProgressDialog progressDialog;
                private ListaRetrasosEstacionActivity activity;
                private ListaRetrasosEstacionActivity host = ListaRetrasosEstacionActivity.this;
                private DelayResponse response;

                @Override
                protected void onPreExecute() {
                        super.onPreExecute();
                        progressDialog = ProgressDialog.show(
                                        ListaRetrasosEstacionActivity.this, null,
                                        getString(R.string.stAlertCargando), true);

                }

                @Override
                protected ArrayAdapter<DelayItem> runInBackground(ListaRetrasosEstacionActivity... params) {
                        activity = params[0];
                        host = params[0];
                        // A new list on each run, so switching tabs replaces the rows.
                        items = new ArrayList<DelayItem>();
                        // The request is built by TicketMapper from the activity's stored values.
                        DelayRequest request = ticketMapper.buildStationRequest(activity);
                        response = punctualityService.getDelays(request);
                        // The tab flag at run time decides whether arrival or departure rows are
                        // built.
                        if (arrivals) {
                                ticketMapper.fillArrivals(response,items);
                        } else {
                                ticketMapper.fillDepartures(response,items);
                        }      
                                
                                return new StationDelayAdapter(activity,
                                                R.layout.item_lista_retrasos_estacion, items, host);

                }

                @Override
                protected void onTaskCompleted(
                                ArrayAdapter<DelayItem> adapter) {
                        // Installs the list before closing the loading dialog.
                        activity.setListAdapter(adapter);
                        progressDialog.dismiss();
                }

                @Override
                protected void onTaskError(AppException error) {
                        progressDialog.dismiss();
                        // Error code stError07 opens the offline dialog; any other code is shown
                        // through showError.
                        if (error.getCode().equals("stError07")) {
                                showOfflineDialog(
                                		ListaRetrasosEstacionActivity.this,
                                		ListaRetrasosEstacionActivity.class
                                                                .toString());
                        } else {
                                activity.showError(error);
                        }
                }
        }
}
