package com.garsanor.wsm;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.tempo.TempoCard;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.request.fideliza.FidelizaRequest;
import com.garsanor.wsm.builder.FidelizaRequestBuilder;
import com.garsanor.wsm.logic.serviceimpl.FidelizaServiceImpl;
import com.garsanor.wsm.logic.service.FidelizaService;
import com.garsanor.wsm.store.AbonoStore;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for querying the points of a Tempo card from the card number and DNI typed in. Cards
 * saved for the current user are loaded into the card field.
 */
public class ConsultaTempoActivity extends IntermediateActivity implements View.OnClickListener {
	
	private FidelizaService tempoService;
	private FidelizaRequestBuilder tariffProvider;	// Crear los extras para Fideliza
	private AbonoStore tempoCache;					// Almacén local de las tarjetas Tempo
	private Boolean isGuest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		 
		super.onCreate(savedInstanceState);
        setContentView(R.layout.consultar_tempo);
		
		// Se inicializa el almacén local de las tarjetas Tempo guardadas
		tempoCache 	= new AbonoStore(getApplicationContext());
	}	
	  	
	/**
	 * The screen is rebuilt on every start, not only on creation, so services, buttons and saved
	 * cards are reloaded each time the activity comes back to the foreground.
	 */
	@Override
    protected void onStart() {
    	super.onStart();
    	init();
    }

    @Override
    public void onResume() {
        super.onResume();
        com.adobe.mobile.a.a("Consultar puntos +Garsanor", null);
    }

    /**
	 * Inicializa la pantalla: cabecera, servicios, botones y tarjetas guardadas
	 */
    private void init() {
    	
    	putValue("lastActivity", Integer.valueOf(30));
    	setHeaderTitle(R.string.menuTempoConsulta);
    	setHeaderSubtitle(R.string.menuPuntosTempo);
    	FlowManager.setFlow(17, this);
    	tempoService 	= new FidelizaServiceImpl(this);
    	tariffProvider 	= new FidelizaRequestBuilder();
    	
    	// El usuario invitado se muestra con el icono gris
    	if (((UserSession) getValue("user")).getUsername().trim().equals("INVITADO")) {
    		isGuest = true;
    	} else {
    		isGuest = false;
    	}
    	// bindButtons unboxes isGuest to pick the header icon, so the guest check must run first.
    	bindButtons();
    	loadSavedCards();
    }
    
    /**
	 * Realiza una acción dependiendo del botón pulsado en la pantalla
	 */
	@Override
	public void onClick(View v) {
        try {
			// Obtiene los datos del botón pulsado
			offlineFlag = true;
			handleClick	= true;
			flow 		= v.getId();
	        
	        // Acción y navegación por el botón pulsado
	        switch(v.getId()) {
	        	// Every handled button leaves offlineFlag true, so ensureConnection gets the same
	        	// value for all three.
	        	case R.id.btn_consulta_tempo:
	        	    
	        		ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));
	        		offlineFlag = true;
					break;
	        	case R.id.btn_config:
	        		
	        		offlineFlag 	= true;
					break;
				case R.id.btn_help:
					
					offlineFlag 	= true;
					break;
				// Other views go to the parent handler. Clearing handleClick keeps them from being
				// navigated a second time below.
				default:
					super.onClick(v);
					handleClick 	= false;
					break;
	        }
	        
	        if (handleClick) {
				ensureConnection(offlineFlag);
				navigateByButton(this.flow);
	        }
	    } catch (AppException e) {
			showError(e);
		} catch (Exception e) {
			// Any other exception is wrapped so it is always shown through showError. Its message
			// may be null.
			showError(new AppException(e.getMessage()));
		}
	}

    @Override
	protected void navigateByButton(int id) throws AppException {
		try {
			switch (id) {
				case R.id.btn_consulta_tempo:

					// The query runs in a background task. This activity is passed as the task
					// parameter so runInBackground can call queryTempoPoints on it.
					new ConsultaTempoTask().execute(this);

				case R.id.tempoCheckBox:
					
					saveCheckboxState();
					break;
				case R.id.btn_config:
					
					openSettings();
					break;
				case R.id.btn_help:
					
					putValue("url", "file:///android_asset/puntos_tempo_help.html");
					putValue("flow", Integer.valueOf(0));
					navigateTo(this, WebBrowserActivity.class);
					break;
				case R.id.iconUserHeader:

					putValue("flow", Integer.valueOf(0));
					navigateTo(this, LoginActivity.class);
					break;
				default:

					super.navigateByButton(id);
					break;
			}
		} catch (Exception e) {

			// Only the message is kept. The original cause and stack trace are dropped before
			// onClick shows the error.
			throw new AppException(e.getMessage());
		}
	}
	
	/**
	 * Captura la acción de la tecla pulsada
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Acciones a realizar al pulsar la tecla física
		switch(keyCode) {
		    case KeyEvent.KEYCODE_BACK:
		    	
		    	// After navigating, the default key handling still runs for the back key.
		    	navigateTo(this, MenuPrincipalTempoActivity.class);
		    	break;
		}
		
		// Se hace lo que sea por defecto
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Consulta los puntos de la tarjeta Tempo introducida y guarda el resultado
	 */
	private void queryTempoPoints() {
		
		// Called from ConsultaTempoTask.runInBackground rather than on a button press. It reads the
		// form, queries the points and stores the result.
		TempoCard tempoCard;
		TextView tarjTempoText;
		TextView dniTempoText;
		
		tempoCard = new TempoCard();
		UserSession session = ((UserSession) getValue("user"));
		tarjTempoText = (TextView) findViewById(R.id.consultaTarjetaTempo);
		dniTempoText = (TextView) findViewById(R.id.consultaTempoDNI);
		
		tempoCard.setCardNumber(tarjTempoText.getText().toString().trim());
		tempoCard.setDni(dniTempoText.getText().toString().trim());

		// The typed card is stored under "tempo" before the request is built, and is replaced by
		// the service result afterwards.
		putValue("tempo", tempoCard);
		
		FidelizaRequest request = tariffProvider.build(this);
		com.adobe.mobile.a.b("Confirmación de consulta de puntos +Garsanor",null);

		// Realizo la llamada al servicio FidelizaTempo
		TempoCard res;
		res = tempoService.queryPoints(tempoCard, request, this);
		// The result gets the DNI exactly as typed, not trimmed, before it is stored and possibly
		// saved.
		res.setDni(((TextView) findViewById(R.id.consultaTempoDNI)).getText()
				.toString());
		putValue("tempo", res);

		// Compruebo si está seleccionado el check de la tarjeta para guardar la
		// información en local, si no está seleccionado no se guarda
		CheckBox tempoCheckbox = (CheckBox) findViewById(R.id.tempoCheckBox);
		// The card is saved only when the box is checked. It is keyed by username, so each user
		// gets back only their own cards in loadSavedCards.
		if (tempoCheckbox.isChecked()) {
			tempoCache.saveCard(res, session.getUsername());
		}
	}
	
	/**
	 * With more than one saved card, the remember checkbox is hidden and all numbers are offered
	 * as suggestions. With exactly one, the checkbox state is restored and, if remembered, its
	 * number is put in the field. Any failure leaves the form as it is.
	 */
	private void loadSavedCards() {
		
		final List<String> tempoCardSpinnerList = new ArrayList<String>();
		List<TempoCard> tempoCards = new ArrayList<TempoCard>();
		
		try {
			UserSession session = ((UserSession) this.getValue("user"));
			tempoCards = tempoCache.getCards(session.getUsername());
			CheckBox tempoCheckbox = (CheckBox) findViewById(R.id.tempoCheckBox);
			EditText dniTempoText = (EditText) findViewById(R.id.consultaTempoDNI);
			AutoCompleteTextView numTarjTempo = (AutoCompleteTextView) findViewById(R.id.consultaTarjetaTempo);
			// Suggestions appear after the first typed character.
			numTarjTempo.setThreshold(1);
			
			// Si existe mas de una tarjeta se carga en el autocomplete, si no, se pone directamente
			if (null != tempoCards) {
				if (tempoCards.size() > 1) {
					
					// Ocultamos el check de Recordar
					tempoCheckbox.setVisibility(View.INVISIBLE);
					TextView recordarMsg = (TextView) findViewById(R.id.tv_recordarTarjeta);
					recordarMsg.setVisibility(View.INVISIBLE);
					
					// Se cargan todas las tarjetas tempo en un array
					for(TempoCard tempoCard:tempoCards) {
						tempoCardSpinnerList.add(tempoCard.getCardNumber());
					}
					
					// Se carga el adaptador del autocompletado
				    ArrayAdapter<String> dataAdapter = new CardSpinnerAdapter(
							this, this, R.layout.my_spinner_style,
							tempoCardSpinnerList);
				    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				    numTarjTempo.setAdapter(dataAdapter);
					
				} else {

					// Same file and key that saveCheckboxState writes. It defaults to unchecked.
					SharedPreferences settings = getSharedPreferences("filePrefs", 0);
					boolean rememberTempo = settings.getBoolean("recordarSoloTempo", false);
					tempoCheckbox.setChecked(rememberTempo);
					TempoCard tempoCard;
					// With no saved cards this throws, and the catch below leaves the form blank.
					tempoCard = tempoCards.get(0);
					if (rememberTempo && tempoCard != null) {
						numTarjTempo.setText(tempoCard.getCardNumber());
					}
				}
			}
		} catch (Exception e) {
			
			// Si llega aquí no hacemos nada
		}
	}
	
	/**
	 * Defino los botones de la pantalla y cargo sus acciones
	 */
	private void bindButtons() {
		
		Button tempoButton		= (Button) findViewById(R.id.btn_consulta_tempo);
		Button configButton		= (Button) findViewById(R.id.btn_config);
		Button helpButton		= (Button) findViewById(R.id.btn_help);
		Button eUserButton		= (Button) findViewById(R.id.iconUserHeader);
			
		tempoButton.setOnClickListener(this);
		configButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		eUserButton.setOnClickListener(this);
		// Grey icon for the guest session, green otherwise.
		if (isGuest) {
			eUserButton.setBackgroundResource(R.drawable.icon_user_grey);
		} else {
			eUserButton.setBackgroundResource(R.drawable.icon_user_green);
		}
	}
	
	/**
	 * Graba el estado del botón para recordar la tarjeta tempo
	 */
	private void saveCheckboxState() {
		
		CheckBox tempoCheckbox 	= (CheckBox) findViewById(R.id.tempoCheckBox);
		SharedPreferences settings = getSharedPreferences("filePrefs", 0);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean("recordarSoloTempo", tempoCheckbox.isChecked());
		// commit writes synchronously, so the value is already stored when loadSavedCards reads it
		// on the next start.
		editor.commit();
	}
	
	/**
     * Realiza la consulta en segundo plano
     */
    private class ConsultaTempoTask extends BaseAsyncTask<ConsultaTempoActivity, Void, AppException> {

    	/**
    	 * Shows a non-cancelable progress dialog while queryTempoPoints runs, then opens
    	 * PuntosTempoActivity or shows the error.
    	 */
    	private ProgressDialog	progressDialog;
    	/**
    	 * Set only in runInBackground. Both result callbacks depend on runInBackground having run.
    	 */
    	private ConsultaTempoActivity activity;
    	
		@Override
		protected void onPreExecute() {
			
			// Mostramos el diálogo de progreso
			super.onPreExecute();
			progressDialog = ProgressDialog.show(ConsultaTempoActivity.this, null, getString(R.string.stAlertProcesando), true);
		}
		
		@Override
		protected Void runInBackground(ConsultaTempoActivity... arg0) {
			
			// Obtenemos el objeto activity
			activity = arg0[0];
			activity.queryTempoPoints();
			return null;
		}
		
		@Override
		protected void onQuerySuccess(Void arg0) {

			// Oculta el progreso y navega a los puntos
			progressDialog.dismiss();
			activity.navigateTo(activity, PuntosTempoActivity.class);
		}
		
		@Override
		protected void onQueryError(AppException e) {

			// Oculta el progreso y muestra el error
			progressDialog.dismiss();
			// Calling equals on getCode assumes every error here carries a code. Code stError07
			// gets the offline timeout dialog, and every other code goes to showError.
			if(e.getCode().equals("stError07")) {
				
				showOfflineTimeoutDialog(ConsultaTempoActivity.this, ConsultaTempoActivity.class.toString());
			} else {
				activity.showError(e);
			}
		}
    }
}
