package com.garsanor.wsm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.application.station.Station;
import com.garsanor.wsm.bean.request.stationrequest.StationRequest;
import com.garsanor.wsm.business.AssociationService;
import com.garsanor.wsm.remote.client.AnnulmentClient;
import com.garsanor.wsm.remote.service.ConfirmationService;
import com.garsanor.wsm.utilidades.ProgressManager;
import com.garsanor.wsm.vlm.application.GlobalState;
import com.garsanor.wsm.vlm.data.station.StationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * # MENU PRINCIPAL BILLETES #
 */
public class MenuPrincipalBilletesActivity extends IntermediateActivity implements
		DialogInterface.OnClickListener, View.OnClickListener {
	private ConfirmationService trainService;
	private AssociationService stationSearcher;
	private Boolean isGuest;
	

	/**
	 * Se llama cuando se crea la Actividad.
	 * 
	 * Carga la vista mediante su inflador.
	 * @param savedInstanceState
	 * 			Estado guardado
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_billetes);
		// Marks this menu as the last screen shown. showAlertDialog writes the same value again
		// before it shows the guest prompt.
		putValue("lastActivity", Integer.valueOf(1));	
	}

	/**
	 * Se llama cuando la actividad esta a punto de estar visible.
	 * 
	 * @see #init()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// This runs on every onStart, not only on creation. Stored trip data is cleared and the
		// guest check repeated each time the screen comes back.
		init();
	}

	/**
	 * Carga en memoria los objetos necesario para el funcionamiento 
	 * de la actividad, limpia los datos de viaje guardados
	 * y prepara los botones según el tipo de usuario.
	 */
	private void init() {
		
		trainService = new AnnulmentClient(this);
		stationSearcher = new AssociationService();

		// Clearing comes first, so a trip chosen on an earlier visit is gone before any button can
		// start a new flow.
		clearTripValues();
		// Obtenemos el tipo de usuario
		if (((UserSession) getValue("user")).getUserType().trim().equals("INVITADO"))
			isGuest = true;
		else
			isGuest = false;

		// setupButtons reads isGuest, so it must run after the user type check. That check needs
		// a UserSession stored under "user" with a non-null user type; otherwise onStart throws.
		setupButtons();
	}

	/**
	 * Establece a nulo los atributos creados para los viajes
	 * 
	 * @see #init()
	 */
	private void clearTripValues() {
		
		putValue("fechaIda", null);
		putValue("fechaVuelta",null);
		putValue("viajeCompra",null);
		putValue("viajeCompraVuelta",null);
		putValue("destinoCompra", null);
		putValue("origenCompra", null);
		putValue("numPas", null);
		putValue("listaTrenesIda", null);
		putValue("listaTrenesVuelta", null);
		putValue("ORIGEN_CODE", null);
		putValue("DESTINO_CODE", null);
		
		putValue("horaVuelta", null);
		putValue("fechaMilisIda", null);
		putValue("origenCompra", null);
		putValue("tarifaVuelta", null);
		putValue("tarifaVuelta2",null);
		putValue("listaFares", null);
		putValue("listaFaresVuelta", null);
		putValue("precio", null);
		putValue("docPosition", null);
		putValue("docPosition2", null);
		putValue("farePosition", null);
		putValue("farePosition2", null);
	}

	/**
	 * Segunda función para la creacion de los botones
	 *   - Botones del menú
	 *   - Boton ayuda
	 *   - Boton de configuración
	 *   - Botón de usuario
	 */
	private void setupButtons() {
		findViewById(R.id.menuItemCompraBilletes).setOnClickListener(this);
		findViewById(R.id.btn_help).setOnClickListener(this);
		findViewById(R.id.menuItemCambioBilletes).setOnClickListener(this);
		findViewById(R.id.menuItemAnulacionBilletes).setOnClickListener(this);
		((Button) findViewById(R.id.btn_config)).setOnClickListener(this);
		Button iconUserHeader = (Button) findViewById(R.id.iconUserHeader);				
		iconUserHeader.setOnClickListener(this);
		ImageView iconUserCambio = (ImageView) findViewById(R.id.iconUserCambio);
		ImageView iconUserAnulacion = (ImageView) findViewById(R.id.iconUserAnulacion);

		// Has iniciado sesión?
		if (isGuest) {
			iconUserHeader.setBackgroundResource(R.drawable.icon_user_grey);
			iconUserCambio.setImageResource(R.drawable.icon_user_grey);
			iconUserAnulacion.setImageResource(R.drawable.icon_user_grey);
		} else {
			iconUserHeader.setBackgroundResource(R.drawable.icon_user_green);
			iconUserCambio.setVisibility(View.GONE);
			iconUserAnulacion.setVisibility(View.GONE);
		} 
	}

	/**
	 * Tratamiento de los eventos de los botones de la vista
	 */
	@Override
	public void onClick(View v) {
		try {
			// Flags and flow are reset on every click. Flow is kept in a field so the dialog's
			// positive button can replay the same navigation later.
			offlineFlag = false;
			shouldNavigate = true;
			flow = v.getId(); 
	   		switch (flow) {			
				// Each menu entry shows the loading indicator before the connection check.
				// Purchase and cancellation pass true to ensureConnection, and change passes
				// false.
				case R.id.menuItemCompraBilletes:
					ProgressManager.getInstance().showProgress(this,getString(R.string.stAlertCargando));
					offlineFlag = true;
				break;
				case R.id.menuItemCambioBilletes:
					ProgressManager.getInstance().showProgress(this,getString(R.string.stAlertCargando));
					offlineFlag = false;
				break;
				case R.id.menuItemAnulacionBilletes: 
					ProgressManager.getInstance().showProgress(this,getString(R.string.stAlertCargando));
					offlineFlag = true;
				break;
				default:
					// Any other view is left to the base class and skips the connection check and
					// navigation below.
					super.onClick(v);
					shouldNavigate=false;
				break;
			}
			if (shouldNavigate){	
				// If ensureConnection throws, navigateByButton is never reached and the error is
				// shown by the catch below.
				ensureConnection(offlineFlag);
				navigateByButton(flow);			
			}
		} catch (AppException e) {
			showError(e);
		} catch (Exception e) {
			// Other exceptions are wrapped, keeping only their message, so every failure goes
			// through showError.
			AppException appException = new AppException(e.getMessage());
			showError(appException);
		}
	}

	/**
	 * Ir a la funcionalidad del botón seleccionado
	 * 
	 * argumento llave para el selector del flujo a realizar
	 *  
	 */
	@Override
	protected void navigateByButton(int ID) throws AppException {
		try {
			switch (ID) {
				case R.id.btn_config:
					this.showContactDialog();
				break;
				case R.id.btn_help:				
					putValue("url","file:///android_asset/horarios_compra_menu_help.html");
					putValue("flow", Integer.valueOf(0));		
					navigateTo(this, WebBrowserActivity.class);
				break;
				case R.id.iconUserHeader:		
					putValue("flow", Integer.valueOf(0));
					navigateTo(this, LoginActivity.class);
				break;
				case R.id.menuItemCompraBilletes:
					// Flow 12 is set before the station load starts. The task navigates on
					// success, so this case returns while loading is still running.
					putValue("flow", Integer.valueOf(12)); 
					putValue("viajeCompra", null);
					putValue("viajeCompraVuelta", null);
					new LoadStationsTask().execute(this);
				break;

				case R.id.menuItemCambioBilletes:
					// Guests reach this point with the loading indicator from onClick still
					// showing, so it is hidden before the login prompt appears.
					if (!isGuest){
						putValue("flow", Integer.valueOf(18));
						navigateTo(this, ListaCambioViajesActivity.class);					
					}
					else{
						ProgressManager.getInstance().hideProgress();
						showAlertDialog();
					}
				break;
				case R.id.menuItemAnulacionBilletes:
					if (!isGuest) {
						putValue("flow", Integer.valueOf(13));
						navigateTo(this, ListaBilletesAnulacionActivity.class);	
					}else{
						ProgressManager.getInstance().hideProgress();
						showAlertDialog();
					}
				break;
				default:
					super.navigateByButton(ID);
				break;
			}
		} catch (AppException e) {
			throw e;
		} catch (Exception e) {
			AppException appException = new AppException(e.getMessage());
			throw appException;
		}
	}

	/**
	 * Tratamiento de eventos para el pop-up de Contacto
	 */
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		try {
			// The base class handles the dialog first, and only the positive button replays the
			// stored flow.
			super.onClick(arg0, arg1);
			switch (arg1) {
				case DialogInterface.BUTTON1:
					this.navigateByButton(this.flow);
				break;
				default:
				break;
			}
		} catch (AppException e) {
			showError(e);
		} catch (Exception e) {
			AppException appException = new AppException(e.getMessage());
			showError(appException);
		}
	}

	/**
	 * Esta clase define el procedimiento para la descarga y carga en memoria
	 * de las estaciones. Se ejecutará en segundo plano
	 * 
	 *  Muestra un popup indicado el progreso de la acción
	 */
	private class LoadStationsTask extends
			BaseAsyncTask<MenuPrincipalBilletesActivity, Void, AppException> {

		private StationRequest selectedStation;
		private ProgressDialog progressDialog;
		private MenuPrincipalBilletesActivity activity;
		private List<Station> stationList = new ArrayList<Station>();

		/**
		 * @see android.os.AsyncTask#onPreExecute()
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Indeterminate dialog, shown before the station download starts.
			progressDialog = ProgressDialog.show(
					MenuPrincipalBilletesActivity.this, null,
					getString(R.string.stAlertCargandoEstaciones), true);
		}

		@Override
		protected Void runInBackground(MenuPrincipalBilletesActivity... arg0)
				{
			// The activity passed to execute is kept here for onSuccess and onFailure.
			activity = arg0[0];
			selectedStation = stationSearcher.buildStationRequest(activity);
			stationList = trainService.getStations(selectedStation);

			// The plain list is stored for later screens. Each station is also copied into the
			// application-wide list as a StationItem carrying code, name and description.
			putValue("listaEstaciones",stationList);

			// Obtenemos el estado global de la aplicación y le insertamos
			// la lista de estaciones
			final GlobalState globalState = (GlobalState) getApplicationContext();
			final List<StationItem> estactionsArray = globalState.getTrips();
			
			for (final Station obj : stationList) {
				final StationItem station = new StationItem();
				station.setCode(obj.getCode());
				station.setName(obj.getName());
				station.setDescription(obj.getDescription());
	
				estactionsArray.add(station);
			}
			return null;
		}

		@Override
		protected void onSuccess(Void arg0) {
			progressDialog.dismiss();
			activity.navigateTo(MenuPrincipalBilletesActivity.this,SeleccionViajeActivity.class);
		}

		@Override
		protected void onFailure(AppException arg0) {

			progressDialog.dismiss();
			// Code "stError07" gets the offline timeout dialog instead of the generic error.
			if(arg0.getCode().equals("stError07")){
				showOfflineTimeoutDialog(MenuPrincipalBilletesActivity.this, MenuPrincipalBilletesActivity.class.toString());
				
			}
			else{ 
				activity.showError(arg0);
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// To avoid people to leave the screen and being in the menu, we
			// consider that pressing back is like pressing the button "HOME"
			// of the terminal. So, we need to show the menu again

			putValue("flow", Integer.valueOf(12398));
			// Back is turned into a return to the main menu with flow 12398. The key event is
			// still passed to the base class afterwards.
			navigateTo(this, MenuPcpalActivity.class);
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Muestra el aviso de usuario invitado con la opción de iniciar sesión.
	 */
	@Override
	public void showAlertDialog(){
		putValue("lastActivity", Integer.valueOf(1));					
		// The prompt cannot be dismissed with back. The positive button opens login with flow 0,
		// and the negative one only closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.alertInvitedUserMsg)
			   .setCancelable(false)
			   .setPositiveButton(R.string.alertInvitedPossitiveButton, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int id) {		        	   
		        	putValue("flow", Integer.valueOf(0)); 
					navigateTo(MenuPrincipalBilletesActivity.this, LoginActivity.class);
        	   		
		        }
		        
		    })
		    .setNegativeButton(R.string.alertCancel, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int id) {
		        	
		        }
		    
		    });
		    AlertDialog alert = builder.create();  					
		    alert.setTitle(R.string.alertInvitedUserTitle);	  	    
		    alert.setIcon(R.drawable.icon);
		    alert.setCancelable(false);		    
		    alert.show();					
	}	
}
