package com.garsanor.wsm.vlm.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adobe.mobile.k;
import com.garsanor.wsm.ListaBilletesAnulacionActivity;
import com.garsanor.wsm.LoginActivity;
import com.garsanor.wsm.MenuPcpalActivity;
import com.garsanor.wsm.R;
import com.garsanor.wsm.WebBrowserActivity;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.bean.application.travel.TripBean;
import com.garsanor.wsm.vlm.dialogs.ContactDialog;
import com.garsanor.wsm.vlm.dialogs.DialogHelper;
import com.garsanor.wsm.vlm.fragments.ListaTrenesFragment;
import com.garsanor.wsm.vlm.fragments.ListaViajesCambioFragment;
import com.garsanor.wsm.vlm.fragments.PaypalFragment;
import com.garsanor.wsm.vlm.fragments.SeleccionViajeFragment;
import com.garsanor.wsm.vlm.fragments.VentaMenuFragment;
import com.garsanor.wsm.vlm.helpers.NavigationHelper;
import com.garsanor.wsm.vlm.utils.BundleFactory;

import java.util.HashMap;

/**
 * ACTIVIDAD principal de la pantalla de compra de billetes.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener,
															ActivityNavigator {
	
	// Navegacion
	private NavigationHelper navigationHelper;
	
	// Botones Pie - Navegación principal
	private RelativeLayout compraFooter;
	private RelativeLayout cambioFooter;
	private RelativeLayout anulacionFooter;
	private RelativeLayout inicioFooter;
	
	// Menu
	private Fragment menuFragment;
	
	// Diálogos
	private ContactDialog contactDialog;
	private ProgressDialog progressDialog;
	
	// Cabecera
	private Button userButton;
	private Button helpButton;
	private Button configButton;
	private TextView cabeceraText;
	private TextView submenuText;
    
    // URL WEB
	private String webUrl;
    
    private int returnCode;
    private TripBean viajeCompra;
	    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Metodo Heredado
		super.onCreate(savedInstanceState);
		// Establecer el Layout - ActivityMain
		setContentView(R.layout.main_activity);
		// Establecer contexto aplicación para mensajes Omniture
		k.a(getApplicationContext());
		k.a(true);
		// Instanciar objetos
		navigationHelper = new NavigationHelper(this);
		
		// Solo si no se restaura un estado guardado
		if(savedInstanceState==null){
			// Creamos el objeto Fragment principal
			menuFragment = new VentaMenuFragment();
			// Instanciar transacciones sobre el fragment
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			// Reemplazar fragment
			transaction.replace(R.id.frgContenido, 
								menuFragment, 
								"VENTA_MENU_FRAGMENT");
			// Añadir fragment anterior a la pila de tal manera que si se pulsa "atras",
			// veremos el anterior fragment
			transaction.addToBackStack("VENTA_MENU_FRAGMENT");
			transaction.commit();
		}
		// Footer
		compraFooter = (RelativeLayout) findViewById(R.id.pieCompra);
		compraFooter.setOnClickListener(this);
		cambioFooter = (RelativeLayout) findViewById(R.id.pieCambio);
		cambioFooter.setOnClickListener(this);
		anulacionFooter = (RelativeLayout) findViewById(R.id.pieAnulacion);
		anulacionFooter.setOnClickListener(this);
		inicioFooter = (RelativeLayout) findViewById(R.id.pieInicio);
		inicioFooter.setOnClickListener(this);	
		// Cabecera
		userButton = (Button) findViewById(R.id.iconUserHeader);
		userButton.setOnClickListener(this);
		helpButton = (Button) findViewById(R.id.btn_help);
		helpButton.setOnClickListener(this);
		configButton = (Button) findViewById(R.id.btn_config);
		configButton.setOnClickListener(this);
		// Instanciamos los objetos
		progressDialog=new ProgressDialog(this);
		// Recuperar el intent
		Intent intent = getIntent();
		// Realizar operaciones con valores incluidos en el intent
		if (intent.getExtras()!=null){
			Bundle extras = intent.getExtras();
			// A missing key reads as false, so this branch runs only when the flag is present and
			// true.
			if (extras.getBoolean("FLOW_FROM_SELECCION_GRAFICA_TO_PAYPAL")){
				// Solo si no se restaura un estado guardado
				if (savedInstanceState==null){
				// Limpiar toda nuestra pila de "atras"
				getSupportFragmentManager().a(null, 1);
				// Seleccionar fragmento del pago
				PaypalFragment paypalFragment = new PaypalFragment();
				paypalFragment.g(extras);
				// Instanciar transacciones sobre el fragment
				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
				// Establecer animaciones para las transacciones
		  		transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
		  										android.R.anim.slide_in_left, android.R.anim.slide_out_right);
				// Reemplazar el fragment
				transaction.replace(R.id.frgContenido,
									paypalFragment,
									"COMPRA_PAYPAL_FRAGMENT");
	            // Realizar cambios
	            transaction.commit();
				}
				// A missing isCambio reads as false, so the compra footer is highlighted by
				// default.
				if (!extras.getBoolean("isCambio")){
					compraFooter.setBackgroundResource(R.drawable.fondopiepulsado);
				}
				else{
					cambioFooter.setBackgroundResource(R.drawable.fondopiepulsado);
				}
			}
		}
	}
	
	/**
	 * Runs on every start, so each handled extra is removed to keep it from acting again when the
	 * activity comes back to the front.
	 */
	@Override
	public void onStart(){
		// Metodo Heredado
		super.onStart();
		// Inicializar navegación en la barra inferior
		navigationHelper.initNavigation();
		// Recuperar el intent
		Intent intent = getIntent();
		// Comprobación y resolución de volver a selección de viaje desde pago
		if (intent.getExtras()!=null){
			Bundle extras = intent.getExtras();
			boolean volverSeleccionViaje = extras.getBoolean("VOLVER_A_SELECCION_VIAJE");
			boolean volverListaViajesCambio = extras.getBoolean("VOLVER_A_LISTA_CAMBIO");
			// getInt returns 0 when the key is absent, and 0 matches neither accepted code.
			int volverListaTrenes = extras.getInt("VOLVER_A_LISTA_TRENES");
			// The two flags are exclusive here; if both are set, only the seleccion one is handled
			// and the other stays in the intent.
			if (volverSeleccionViaje){
				navigationHelper.selectFooterButton(compraFooter);
				// Eliminar el extra para que no se ejecute cada vez
				intent.removeExtra("VOLVER_A_SELECCION_VIAJE");
			}
			else if (volverListaViajesCambio){
				navigationHelper.selectFooterButton(cambioFooter);
				// Eliminar el extra para que no se ejecute cada vez
				intent.removeExtra("VOLVER_A_LISTA_CAMBIO");
			}
			
			// Only 18 and 29 rebuild the trains list. The code is kept in returnCode so
			// onBackPressed can act on it later.
			if (volverListaTrenes == 18 || volverListaTrenes == 29) {
				returnCode = volverListaTrenes;
				// Eliminar el extra para que no se ejecute cada vez
				intent.removeExtra("VOLVER_A_LISTA_TRENES");
				viajeCompra = (TripBean)extras.getSerializable("viajeCompra");
				Bundle arguments=new Bundle();
				// Viaje
				arguments.putSerializable("viajeCompra", viajeCompra);
				arguments.putBoolean("VOLVER_A_LISTA_TRENES", true);
				
				// Volver a la lista de trenes tras el pago paypal
				arguments.putBoolean("isCambio", true);
				Fragment listaTrenesFragment = new ListaTrenesFragment();
				// Asignar parametros (bundle con los datos del viaje)
				listaTrenesFragment.g(arguments);
				// Instanciar transacciones sobre el fragment
				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
				// Establecer animaciones para las transacciones
		  		transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
		  				android.R.anim.slide_in_left, android.R.anim.slide_out_right);
				// Reemplazar el fragment
				transaction.replace(R.id.frgContenido,
									listaTrenesFragment,
									"COMPRA_LISTA_TRENES_FRAGMENT");
				// Realizar cambios en las trasacciones
				transaction.commit();
				cambioFooter.setBackgroundResource(R.drawable.fondopiepulsado);
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		k.c();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		k.d();
	}
	
	@Override
	public void onClick(View v) {		
		// Every tap pushes a fresh menu fragment onto the back stack.
		if (v == compraFooter) {
			// Seleccionar fragment
			VentaMenuFragment menuFragment = new VentaMenuFragment();
			// Instanciar transacciones sobre el fragment
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			// Establecer animaciones para las transacciones
	  		transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
	  										android.R.anim.slide_in_left, android.R.anim.slide_out_right);
			// Reemplazar el fragment
			transaction.replace(R.id.frgContenido, 
								menuFragment, 
								"VENTA_MENU_FRAGMENT");
			// Añadir fragment anterior a la pila de tal manera que si se pulsa "atras",
			// veremos el anterior fragment
			transaction.addToBackStack("VENTA_MENU_FRAGMENT");
			// Realizar cambios
			transaction.commit();
			// Actualizar color y funciones de los botones del pie
			navigationHelper.selectFooterButton(v);
		}else if ((v == cambioFooter) || (v == anulacionFooter) || (v == inicioFooter)){
			// Actualizar color y funciones de los botones del pie
			navigationHelper.selectFooterButton(v);
		}else if (v == userButton){
			navigationHelper.onUserButtonClick();
		}else if (v == configButton) {
			showContactDialog();
		}else if (v == helpButton){
			openWebBrowser();
		}
	}

	@Override
	public void showStationsLoading() {
		// notifica al usuario mediante un progressDialog que se esta cargando las estaciones
	    progressDialog=ProgressDialog.show(this, null, getString(R.string.stAlertCargandoEstaciones), false);		
	}
	
	@Override
	public void hideLoading() {
		// Dismisses whatever dialog the field holds: the last one from showStationsLoading, or the
		// never-shown one built in onCreate.
		progressDialog.dismiss();
	}

	@Override
	public void showSeleccionViaje(boolean isCompraMultiave) {
		// Actualizar cabecera
		MainActivity.this.setTitle(null);
		// Instanciar un Bundle
	    Bundle arguments = new Bundle();
		// Se añade isMultiAVE
		arguments.putSerializable("BUNDLE_IS_COMPRA_MULTIAVE", isCompraMultiave);
		// Seleccionar fragment para comprobar los billetes
		SeleccionViajeFragment seleccionViajeFragment = new SeleccionViajeFragment();
		// Pasar parametros al fragment
		seleccionViajeFragment.g(arguments);
		// Instanciar transacciones sobre el fragment
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Establecer animaciones para las transacciones
  		transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
										android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		// Reemplazar el fragment
		transaction.replace(R.id.frgContenido, 
							seleccionViajeFragment,
							"COMPRA_SELECCION_VIAJE_FRAGMENT");
		// Añadir fragment anterior a la pila de tal manera que si se pulsa "atras",
		// veremos el anterior fragment
		transaction.addToBackStack("COMPRA_SELECCION_VIAJE_FRAGMENT");
		// Realizar cambios en las trasacciones
		transaction.commit();
		// Finalmente, una vez se ha pasado a la vista correspondiente del fragment,
		// se establece el color correspondiente al botón de compra.
		compraFooter.setBackgroundResource(R.drawable.fondopiepulsado);
		
		// -1 matches neither 18 nor 29, so Back from here takes the default path.
		returnCode=-1;
	}

	@Override
	public void showCambioListaViajes() {
		// Actualizar cabecera
		MainActivity.this.setTitle(null);
		// Limpiamos la pila de fragment
		getSupportFragmentManager().b(1, 1);
		// Crear el fragment para mostrar la lista de viajes con cambios
		ListaViajesCambioFragment listaViajesCambioFragment = new ListaViajesCambioFragment();
		// Instanciar transacciones sobre el fragment
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Establecer animaciones para las transacciones
  		transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
				android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		// Reemplazar el fragment
		transaction.replace(R.id.frgContenido, 
				listaViajesCambioFragment,
							"CAMBIO_LISTA_VIAJES_FRAGMENT");
		// Añadir fragment anterior a la pila de tal manera que si se pulsa "atras",
		// veremos el anterior fragment
		transaction.addToBackStack("CAMBIO_LISTA_VIAJES_FRAGMENT");
		// Realizar cambios en las trasacciones
		transaction.commit();
		// Finalmente, una vez se ha pasado a la vista correspondiente del fragment,
		// se establece el color correspondiente al botón de cambio.
		cambioFooter.setBackgroundResource(R.drawable.fondopiepulsado);
	}
	
	@Override
	public void goToAnulacion() {
		anulacionFooter.setBackgroundResource(R.drawable.fondopiepulsado);
		// Crear una nueva instancia de una actividad concreta, en este caso
		// ListaBilletesAnulacionActivity, y cerrar la instancia actual (main_activity)
		
		// Instanciar los datos que necesitará el intent
		Bundle bundle = BundleFactory.createAnulacionBundle(MainActivity.this);
		
		// Instanciar cogerViaje
	    Intent cogerViaje = new Intent(this, ListaBilletesAnulacionActivity.class);
	    cogerViaje.putExtras(bundle);
		startActivity(cogerViaje);
		// Finishing after the start removes this activity, so Back from the new screen does not
		// come back here.
		finish();
	}

	@Override
	public void goToMenuPrincipal() {
		// Crear una nueva instancia de una actividad concreta, en este caso
		// MenuPcpalActivity, y cerrar la instancia actual (main_activity)
		
		// Instanciar los datos que necesitará el intent
		Bundle bundle = BundleFactory.createMenuBundle(MainActivity.this);
		// Instanciar cogerViaje
	    Intent cogerViaje = new Intent(this, MenuPcpalActivity.class);
	    cogerViaje.putExtras(bundle);
		startActivity(cogerViaje);
		finish();
	}

	@Override
	// Menu ventas o Login
	public void goToLogin() {
		// Instanciar loginActivity
		Bundle bundle = BundleFactory.createLoginBundle(MainActivity.this);
		
		Fragment menuVentasFragment = getSupportFragmentManager().findFragmentByTag("VENTA_MENU_FRAGMENT");
		Fragment seleccionViajeFragment = getSupportFragmentManager().findFragmentByTag("COMPRA_SELECCION_VIAJE_FRAGMENT");
		ListaTrenesFragment listaTrenesFragment = (ListaTrenesFragment)getSupportFragmentManager().findFragmentByTag("COMPRA_LISTA_TRENES_FRAGMENT");
		Fragment listaTrenesVueltaFragment = getSupportFragmentManager().findFragmentByTag("COMPRA_LISTA_TRENES_VUELTA_FRAGMENT");
		
		// Si la pulsacion sobre el login no se hace desde ninguno de estos fragments,
		// la lastActivity se reinicia para volver al menu
		if((menuVentasFragment==null || !menuVentasFragment.y()) &&
		   (seleccionViajeFragment==null || !seleccionViajeFragment.y()) &&
		   (listaTrenesFragment==null || !listaTrenesFragment.y() || listaTrenesFragment.isMenuReturnAllowed()) &&
		   (listaTrenesVueltaFragment==null || !listaTrenesVueltaFragment.y())){
			// Requires the login bundle to hold a HashMap under "mapa", or this cast or the put
			// will throw.
			HashMap<String,Integer> mapa = (HashMap<String, Integer>) bundle.getSerializable("mapa");
			mapa.put("lastActivity", 0);
		}
		Intent login = new Intent(this, LoginActivity.class);
		login.putExtras(bundle);			
		// Unlike the anulacion and main-menu paths, this activity is not finished and stays
		// beneath the login screen.
		startActivity(login);
	 }
	
	@Override
	public void setUserIconState(boolean active) {
		// active shows the grey icon and inactive shows the green one.
		if(active){
			userButton.setBackgroundResource(R.drawable.icon_user_grey);
		}
		else{
			userButton.setBackgroundResource(R.drawable.icon_user_green);
		}
	}
	
	@Override
	public void showVentaMenu() {
		DialogHelper.showMessage(this.getSupportFragmentManager(), 0);
	}

	@Override
	public void showAdminMessage(AppException error) {
		DialogHelper.showAdminMessage(this.getSupportFragmentManager(), error);
	}


	@Override
	public Context getAppContext() {
		return this.getApplicationContext();
	}
	
	@Override
	public void resetFooterStyles() {
		// Only the compra, cambio and anulacion footers are reset; inicio keeps its current style.
		compraFooter.setBackgroundColor(Color.TRANSPARENT);
		compraFooter.setEnabled(true);
		cambioFooter.setBackgroundColor(Color.TRANSPARENT);
		cambioFooter.setEnabled(true);
		anulacionFooter.setBackgroundColor(Color.TRANSPARENT);
		anulacionFooter.setEnabled(true);
	}
		
	@Override
	public void onBackPressed(){
		// Obtener referencia al fragmentMenuVentaGrafica
		Fragment menuVentaGraficaFragment = getSupportFragmentManager().
				findFragmentByTag("VENTA_MENU_FRAGMENT");
		// Si existe dicha referencia y está visible significa que estamos en la vista de venta gráfica
		if (menuVentaGraficaFragment != null && menuVentaGraficaFragment.y()){
			  goToMenuPrincipal();
		  }
		else {
			switch (returnCode) {
				case 18:
					// Relies on the tagged fragment existing. returnCode becomes 18 or 29 only in
					// onStart, together with adding that fragment.
					if (getSupportFragmentManager().
							findFragmentByTag("COMPRA_LISTA_TRENES_FRAGMENT").y()){
						returnCode = 0;
					}
					break;
		
				case 29:
					// The activity may be finished here, yet super.onBackPressed still runs
					// afterwards.
					finishIfCompraListaTrenes();
					break;
			}
			super.onBackPressed();
		}
	  }

	public void setHeader(String cabeceraStr, String submenuStr) {
		// The views are looked up again on every call, so the fields hold whatever the layout has
		// at that moment.
		cabeceraText = (TextView)findViewById(R.id.cabeceraFlujo);
		submenuText = (TextView)findViewById(R.id.submenuText);
		cabeceraText.setText(cabeceraStr);
		submenuText.setText(submenuStr);
	}

	public void showContactDialog() {
		contactDialog = new ContactDialog();
		// 0 is DialogFragment.STYLE_NORMAL; only the theme is overridden.
		contactDialog.setStyle(0, android.R.style.Theme_Dialog);
		contactDialog.show(
				getSupportFragmentManager(), 
				"CONTACTENOS_DIALOG_FRAGMENT");
	}

	public void openWebBrowser(){
		// webUrl stays null until setWebUrl is called.
		Bundle bundle = BundleFactory.createWebBrowserBundle(MainActivity.this, 
				webUrl);
		Intent intent = new Intent(this, WebBrowserActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	
	public void setWebUrl(String variable){
		this.webUrl=variable;
	}


	/**
	 * Obtiene la referencia al {@link Fragment} ListaTrenesFragment y llama al
	 * método {@code nextStepOfPurchase} implementado.
	 */
	public void nextStepOfPurchase(View v){
		// Obtener referencia al ListaTrenesFragment
		ListaTrenesFragment listaTrenesFragment = (ListaTrenesFragment)
				getSupportFragmentManager().findFragmentByTag("COMPRA_LISTA_TRENES_FRAGMENT");
		// Does nothing when the trains list fragment is not in the manager.
		if(listaTrenesFragment!=null){			
			listaTrenesFragment.nextStepOfPurchase(v);
		}
	}
	
	/**
	 * Obtiene la referencia al {@link Fragment} ListaTrenesFragment y llama al
	 * método {@code callWebBrowser} implementado.
	 */
	public void callWebBrowser(View view) {
		// Obtener referencia al ListaTrenesFragment:
		ListaTrenesFragment listatrenesFragment = (ListaTrenesFragment)
				getSupportFragmentManager().findFragmentByTag("COMPRA_LISTA_TRENES_FRAGMENT");
		if(listatrenesFragment!=null){
			listatrenesFragment.callWebBrowser(view);
		}
	}


	/**
	 * Muestra u oculta el menú del pie.
	 */
	public void setMenuPieVisible(boolean visible){
		LinearLayout menuPieContainer = (LinearLayout)findViewById(R.id.menu_pie);
		if (visible){
			menuPieContainer.setVisibility(View.VISIBLE);
    	}
    	else{
    		// GONE also releases the space, so the content above can take the footer's height.
    		menuPieContainer.setVisibility(View.GONE);
    	}
	}

	/**
	 * Si el fragment de la lista de trenes está visible, finaliza esta actividad.
	 */
	private void finishIfCompraListaTrenes() {
		if (getSupportFragmentManager().findFragmentByTag(
                "COMPRA_LISTA_TRENES_FRAGMENT").y()) {
				// Clearing the code before finishing keeps a later Back from re-entering this
				// path.
				returnCode = 0;
				finish();
		}
	}
	
	
}
