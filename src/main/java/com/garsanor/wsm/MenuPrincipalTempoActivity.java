package com.garsanor.wsm;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.utilidades.ProgressManager;

/**
 * # MENU PRINCIPAL TEMPO #
 *     -Fideliza
 *     -Consulta
 */
public class MenuPrincipalTempoActivity extends IntermediateActivity 
										implements 
										DialogInterface.OnClickListener, 
										View.OnClickListener  {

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
		setContentView(R.layout.menu_tempo);
	}
	
	/**
	 * Se llama cuando la actividad esta a punto de estar visible.
	 * 
	 * @see #init()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		init();
	}
	
	/**
	 * Carga en memoria los objetos necesario para el funcionamiento 
	 * de la actividad
	 */
	private void init() {		
		// Marks this menu as the last screen shown. This is written again on every onStart.
		putValue("lastActivity", Integer.valueOf(29));							
		// Obtenemos tipo de usuario
		if(((UserSession)getValue("user")).getUserType().trim().equals("INVITADO"))
			isGuest = true;
		else
			isGuest = false;	
		
		// setupButtons reads isGuest, so it must follow the user type check. That check needs a
		// UserSession under "user" with a non-null user type, or onStart throws.
		setupButtons();
		setHeaderText(R.string.menuPuntosTempo);
	}

	/**
	 * Crea en memoria los botones de la actividad
	 */
	private void setupButtons() {
		// Se añade el listener a los botones.
		Button iconUserHeader = (Button) findViewById(R.id.iconUserHeader);
		iconUserHeader.setOnClickListener(this);
		// Has iniciado sesión?
		if(isGuest)
			iconUserHeader.setBackgroundResource(R.drawable.icon_user_grey);
		else
			iconUserHeader.setBackgroundResource(R.drawable.icon_user_green);
		
		findViewById(R.id.menuItemTempoConsulta).setOnClickListener(this);
		findViewById(R.id.menuItemTempoFideliza).setOnClickListener(this);
		((Button) findViewById(R.id.btn_config)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_help)).setOnClickListener(this);
	}

	/**
	 * Tratamiento de los eventos de los botones de la vista
	 */
	@Override
	public void onClick (View v){
		try {
			// Flags and flow are reset per click. Flow is kept so the dialog's positive button can
			// replay it.
			offlineFlag = false;
			shouldNavigate = true;
			flow = v.getId();
   			switch (flow){
	   			// Config and help pass true to ensureConnection without showing a loading
	   			// indicator.
	   			case R.id.btn_config:
	   				offlineFlag = true;
   				break;
	   			case R.id.btn_help: 					
	   				offlineFlag = true;
	   			break;
	   			case R.id.menuItemTempoFideliza: 
	   				// Flow 9 stored here is overwritten in navigateByButton with 16 for Fideliza
	   				// or 17 for Consulta. It stays 9 if ensureConnection throws first.
	   				ProgressManager.getInstance().showProgress(this,getString(R.string.stAlertCargando));
	   				putValue("flow", Integer.valueOf(9));							
	   				// Fideliza passes false to ensureConnection, and Consulta passes true.
	   				offlineFlag = false;
	   			break;
	   			case R.id.menuItemTempoConsulta:
	   				ProgressManager.getInstance().showProgress(this,getString(R.string.stAlertCargando));
	   				putValue("flow", Integer.valueOf(9));							
	   				offlineFlag = true;	   				
	   			break;
	   			default:
	   				// The user icon and any other view go to the base class and skip the
	   				// connection check.
	   				super.onClick(v);
					shouldNavigate=false;
	   			break;
   			}
   			if(shouldNavigate){
   				ensureConnection(offlineFlag);
   				navigateByButton(flow);
   			}
   		} catch (AppException e) {
			showError(e);
		} catch (Exception e) {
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
					putValue("url","file:///android_asset/puntos_tempo_help.html");
					putValue("flow", Integer.valueOf(0));
					navigateTo(this, WebBrowserActivity.class);
				break;
				case R.id.iconUserHeader:		
					putValue("flow", Integer.valueOf(0));
					navigateTo(this, LoginActivity.class);
				break;
				case R.id.menuItemTempoFideliza:
					putValue("flow",Integer.valueOf(16));
					navigateTo(this,FidelizaTempoActivity.class);
				break;
				case R.id.menuItemTempoConsulta:				
					putValue("flow", Integer.valueOf(17));		
					navigateTo(this, ConsultaTempoActivity.class);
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
	 * Tratamiento de eventos para el pop-up
	 */
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		try {
			super.onClick(arg0, arg1);
			switch (arg1) {
				// After the base class has handled the dialog, only the positive button replays
				// the stored flow.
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
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    switch (keyCode) {
	    case KeyEvent.KEYCODE_BACK:	    	
		    // To avoid people to leave the screen and being in the menu,
		    // we consider that pressing back is like pressing the button "HOME"
		    // of the terminal. So, we need to show the menu again:   
	    	putValue("flow", Integer.valueOf(0)); 
	    	// Back returns to the main menu with flow 0, and the key event still reaches the base
	    	// class.
	    	navigateTo(this, MenuPcpalActivity.class);
	    break;
	    }

	    return super.onKeyDown(keyCode, event);
	}	
}
