package com.garsanor.wsm;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateListActivity;
import com.garsanor.wsm.adapter.FormalizaAdapter;
import com.garsanor.wsm.bean.application.abono.Abono;
import com.garsanor.wsm.bean.application.abono.Formalizacion;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.request.abono.AbonoQuery;
import com.garsanor.wsm.builder.AbonoRequestBuilder;
import com.garsanor.wsm.service.abono.AbonoServiceImpl;
import com.garsanor.wsm.utilidades.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Actividad Lista Formaliza que despliega la lista de los Trayectos de los que
 * es posible formalizar un Abono.
 * 
 * Las funciones de la pantalla son:
 * - Seleccionar un trayecto de la lista para acceder a consultar su informacion.
 */
public class ListaFormalizaActivity extends IntermediateListActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	/** Atributo que indica si el usuario actual es invitado. */
	private Boolean isGuest;
	
	/**
	 * Evento que define la creacion de la actividad.
	 * @param savedInstanceState Objeto que contiene informacion previa de la actividad.
	 */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        
    	super.onCreate(savedInstanceState);
        // The layout must be set before loadExtras, because every step there looks up views in it.
        this.setContentView(R.layout.lista_formaliza);
       
        /* Se cargan los elementos de la actividad. */
        this.loadExtras();
    }

    /**
     * Evento de inicio de la actividad.
     */
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	/**
     * Funcion que carga los elementos de la pestaña.
     */
	private void loadExtras() {
		
		try{
		
			this.putStoredValue("lastActivity", 20);
			
			FlowManager.setupFlow((Integer) this.getStoredValue("flow"), this);
				
			// isGuest must be assigned here, before setupButtons runs, because setupButtons
			// unboxes it to pick the icon. A missing "user" value throws here and skips every step
			// below.
			if (((UserSession) getStoredValue("user")).getUserType().trim().equals("INVITADO")){
				this.isGuest = true;
			}else{
				this.isGuest = false;
			}
			
			this.setupButtons();
			this.setupAndLoadList();
			this.showTripLabel();
			this.init();
			
			this.setSubmenuText(R.string.titleConsultarViaje);
			final ListView this_ = (ListView) this.findViewById(android.R.id.list);
			this_.setDivider(null);
			
		}catch(Exception e){
			// Any failure stops the remaining steps, so a failure in an earlier step also skips
			// loading the list.
			showError(new AppException(e.getMessage()));
		}
		
	}
	
	/**
     * Funcion que carga la leyenda de ayuda de la cabecera.
     */
	private void init() {
		
		try{
		 
			/* Se agrega la leyenda de ayuda de la cabecera dependiendo del flujo. */
			switch (Integer.parseInt(this.getStoredValue("flow").toString())) {
				case 1:
					this.setHeaderText(R.string.cabeceraFlujoAbonos);
					break;	
					
				case 2:
					this.setHeaderText(R.string.cabeceraFlujoConsultaAbonos);
					break;
						
				case 3:
					this.setHeaderText(R.string.cabeceraFlujoFormaliza);
					break;
							
				case 4:
					this.setHeaderText(R.string.cabeceraFlujoDesformaliza);
					break;
			}
		
		}catch(Exception e){
			showError(new AppException(e.getMessage()));
		}
		
	}
	
	/**
     * Funcion que carga la lista de trayectos del abono seleccionado.
     */
	private void setupAndLoadList() {
		
		/* Se asigna el evento del boton de configuracion. */
		final Button this_ = (Button) this.findViewById(R.id.btn_config);
		this_.setOnClickListener(this);
		
		try{
			
			final LoadListTask loadListTask = new LoadListTask();
			// Loading runs through the task, so the list is filled only later, in onSuccess.
			// Nothing after this line can rely on the adapter being set.
			loadListTask.execute(this);
			
		}catch(Exception e){
			showError(new AppException(e.getMessage()));
		}
		
	}
	
	/**
     * Funcion que muestra el label con informacion del trayecto seleccionado en la pantalla anterior.
     */
	private void showTripLabel() {

		final Abono abono = (Abono) getStoredValue("abono");
		final TextView labelTv = (TextView) this.findViewById(R.id.trayecto);
		
		/* Se carga en la etiqueta el nombre del trayecto o los origen y destino seleccionados. */
		if (abono!=null && abono.getType()!=null && abono.getType().equals("1")){
			labelTv.setText(abono.getRouteName());
		}else{
			// Any other type shows the stored origin and destination. A missing value appears as
			// "null" through string concatenation.
			labelTv.setText(((String) this.getStoredValue("origenListaForm")) + " >> " +((String) this.getStoredValue("arrivListaForm")));
		}
		
	}
	
	/**
     * Evento que carga la otra pantalla cuando se toca un trayecto.
     */
	@Override
	public void onItemClick(final android.widget.AdapterView<?> arg0, final View view,
			final int pos,
			final long id) {
		
		try{
		
			/* Se busca el trayecto seleccionado. */
			final Formalizacion trayecto = (Formalizacion) arg0.getAdapter().getItem(pos);
			
			/* Se almacena el trayecto seleccionado. */
			this.putStoredValue("formalizacion", trayecto);
			final Integer flujo = (Integer) this.getStoredValue("flow");
			
			/* Se inicia la actividad indicada y se almacenan los datos del trayecto seleccionado. */
			if (1==flujo || 2 == flujo){
				this.startFormalizaTask(trayecto);
			}else{
				this.launchScreen(this, ConfirmaFormalizaActivity.class);
			}
			
		}catch(Exception e){
			showError(new AppException(e.getMessage()));
		}
		
	}
	
	/**
	 * Funcion que asigna los eventos de los botones de la cabecera.
	 */
	private void setupButtons(){
		
		/* Se asignan los eventos de los botones de configuracion y ayuda. */
		Button this_ = (Button) this.findViewById(R.id.btn_config);
		this_.setOnClickListener(this);
		
		this_ = (Button) this.findViewById(R.id.btn_help);
		this_.setOnClickListener(this);
		
		/* Se agrega el evento al boton de login y se cambia el icono de acuerdo al usuario. */
		this_ = (Button) this.findViewById(R.id.iconUserHeader);
		this_.setOnClickListener(this);
		
		/* Se cambia el icono dependiendo del tipo de usuario. */
		if (this.isGuest){
			this_.setBackgroundResource(R.drawable.icon_user_grey);
		}else{
			this_.setBackgroundResource(R.drawable.icon_user_green);
		}
		
	}
		
	/**
	 * Evento que carga la pantalla en base al boton seleccionado.
	 * @param v Objeto que contiene la informacion de la vista donde se ejecuto la accion.
	 */
	@Override
	public void onClick(final View v) {
		
		final Object previousFlow = this.getStoredValue("flow");
		
		switch (v.getId()) {
			
			case R.id.btn_config:
				showContactDialog();
				break;
				
			case R.id.btn_help:
				// The flow is set to 0 while the help screen is launched. Afterwards it is set back to
				// the value it held before.
				this.putStoredValue("url", "file:///android_asset/abonos_mis_abonos_help.html");
				this.putStoredValue("flow", 0);
				this.launchScreen(this, WebBrowserActivity.class);
				this.putStoredValue("flow", previousFlow);
				break;
				
			case R.id.iconUserHeader:
				/* Se abre la ventana de login. */
				this.putStoredValue("flow", 0);
				this.launchScreen(this, LoginActivity.class);
				this.putStoredValue("flow", previousFlow);
				break;
				
			default:
				super.onClick(v);
				break;
		}
	}
	
	/**
     * Funcion que regresa una lista con los trayectos de un abono y un usuario.
     *
     * @return List Lista con los trayectos del abono o una lista vacia.
     */
	private List<Formalizacion> loadTrayectos() throws AppException {
		
		/* Se crea una lista vacia que guardara los trayectos encontrados de la formalizacion. */
		final List<Formalizacion> result = new ArrayList<Formalizacion>();
	
		try{
		
			/* Se recupera el abono seleccionado. */
			final Abono abono = (Abono) this.getStoredValue("abono");
				
			/* Se recuperan del abono, las formalizacion correspondientes al origen del trayecto seleccionado. */
			final List<Formalizacion> formalizaciones = abono.getFormalizaciones();
			final String origenTrayectoId = (String) this.getStoredValue("origenListaFormCdgo");
			
			// A null formalizacion list yields an empty list. A null abono fails on the line above
			// and surfaces as AppException.
			if(formalizaciones == null){
				return new ArrayList<Formalizacion>();	
			}else{
				
				/* Se buscan las formalizaciones del trayecto seleccionado y se guardan en la lista de resultados. */
				if (abono!=null && abono.getType()!=null && abono.getType().equals("1")){
					// For type "1" every formalizacion of the abono is returned without filtering
					// by origin.
					return abono.getFormalizaciones();
				}else{
					
					for (final Formalizacion formalizacion : formalizaciones) {
						
						// Routes are matched by origin code against the stored origin. If that
						// stored code is null, nothing matches and the result is empty. A
						// formalizacion with a null origin code makes this throw, and it is
						// rethrown as AppException.
						if(formalizacion.getOriginCode().equals(origenTrayectoId)){
							result.add(formalizacion);
						}
						
					}
					
				}
								
			}
		
		}catch(Exception e){
			throw new AppException(e.getMessage());
		}
		
		return result;
		
	}
	
	/**
     * Carga y filtra la lista de Trayectos recuperados del objeto abono. La lista se despliega para que el
     * usuario seleccione el trayecto para el cual desea formalizar su tarjeta.
     */
	class LoadListTask extends BaseAsyncTask<ListaFormalizaActivity, ArrayAdapter<Formalizacion>, AppException> {
		
		/** Objeto usado para mostrar el dialogo de progreso. */
		private ProgressDialog progressDialog;
		
		/** Objeto que contiene los datos de la actividad donde se invoca el objeto. */
		private ListaFormalizaActivity activity;
		
		/** Lista que almacena los datos de los trayectos recuperados. */
		private List<Formalizacion> trayectos;
		
		/**
	     * Funcion que define las acciones necesarias para mostrar la interfaz.
	     */
		@Override
		protected void onPreExecute() {
			
			super.onPreExecute();
			// The dialog is indeterminate. Both onSuccess and onError dismiss it.
			this.progressDialog = ProgressDialog.show(ListaFormalizaActivity.this, null, getString(R.string.stAlertCargando), true);
		}
		
		/**
		   * Operaci&oacute;n as&iacute;ncrona que recupera la lista de trayectos y operaciones realizadas sobre dicha lista.
		   *
		   * @param activity Array de objetos del tipo ListaFormalizaActivity.
		   * @return ArrayAdapter<Formalizacion> Objeto que contiene la lista de trayectos del abono seleccionado.
		   */
		@Override
		protected ArrayAdapter<Formalizacion> runInBackground(final ListaFormalizaActivity... activity) throws AppException {
			
			this.activity = activity[0];
			// The filtered routes are kept in this field so that onSuccess can check whether the
			// list is empty.
			this.trayectos = loadTrayectos();
			final Abono abono = (Abono) getStoredValue("abono");
  		
			return new FormalizaAdapter(this.activity, R.layout.item_lista_formaliza, trayectos, abono);
			
		}
	
		/**
		   * Operación que se ejecuta al terminar la carga de la lista de trayectos.
		   *
		   * @param result Adaptador con los trayectos del abono seleccionado.
		   */
		@Override
		protected void onSuccess(final ArrayAdapter<Formalizacion> result) {
			
			this.progressDialog.dismiss();
			
			/* Si no hay trayectos disponibles para una formalizacion. */
			if ((Boolean) getStoredValue("modoOnline")==false && trayectos.size()<1){
				AppInfo.showAlert(this.activity, getString(R.string.headerSinFormalizacion),
							getString(R.string.msgSinFormalizacion),
							new DialogInterface.OnClickListener() {      
									// This listener does nothing, so tapping only closes the
									// alert.
									public void onClick(DialogInterface dialog, int id) {
									}			    	
							});	
				
			/* Hay trayectos disponibles para la formalizacion. */
			}else{
				
				/* Se agrega el adaptador a la lista con los datos de los trayectos. */
				activity.setListAdapter(result);
		    	
				/* Se asigna el evento de la lista para mostrar una vista de cada trayecto. */
		    	activity.getListView().setOnItemClickListener(activity);
	    	
			}
			
		}
		
		/**
		   * Operación que muestra el error ocurrido durante la carga de la lista de trayectos.
		   *
		   * @param exception Objeto de la excepcion ocurrida en el sistema.
		   */
		@Override
		protected void onError(final AppException exception) {
			
			this.progressDialog.dismiss();
			
			/* Se muestra un mensaje de error. */
			if (exception.getErrorKey().equals("stError07")){
				showOfflineDialog(ListaFormalizaActivity.this, ListaFormalizaActivity.class.toString());
			}else{
				this.activity.showError(exception);
			}
			
		}
		
	}
	
	/**
	 * Funcion que regresa a la pantalla anterior dependiendo del tipo de abono.
	 */
	@Override
	public void onBackPressed() {
		
		final Abono abono = (Abono) getStoredValue("abono");
		
		/* Se inicia la actividad indicada dependiendo del tipo de abono. */
		if (abono!=null && abono.getType()!=null && abono.getType().equals("1")){
			this.launchScreen(this, DatosAbonoActivity.class);
		}else{
			this.launchScreen(this, SeleccionTrayectoListaFormActivity.class);
		}
		
	}

	/**
	 * Funcion que lanza la consulta de la formalizacion del trayecto seleccionado.
	 * @param trayecto Trayecto seleccionado en la lista.
	 */
	private void startFormalizaTask(final Formalizacion trayecto){
		new FormalizaTask(this, trayecto).execute();
	}

	/**
	 * Clase que contiene los metodos y atributos para realizar la llamada
	 * al servicio que carga la formalizacion.
	 */
	private class FormalizaTask extends BaseAsyncTask<Void, Formalizacion, AppException>{
		
		private ProgressDialog progressDialog;
		
		private ListaFormalizaActivity activity;
		
		private AbonoRequestBuilder service;
		
		private AbonoServiceImpl loader;
		
		private Formalizacion trayecto;
		
		public FormalizaTask(final ListaFormalizaActivity activity,Formalizacion trayecto){
			
			this.activity = activity;
			this.trayecto = trayecto;
			this.service = new AbonoRequestBuilder();
			this.loader = new AbonoServiceImpl(activity);
		
		}
		
		@Override
		protected void onPreExecute() {
			
			super.onPreExecute();
			this.progressDialog = ProgressDialog.show(ListaFormalizaActivity.this, null, getString(R.string.stAlertCargando), true);
		}

		/**
		 * Método sobrecargado en el que se declara el proceso en background
		 * donde se llama al servicio de consulta del listado de formalizacion.
		 * @param parameters parámetros necesarios para hacer las llamadas.
		 * @return Formalizacion Trayecto para el abono seleccionado.
		 */
		@Override
		protected Formalizacion runInBackground(final Void... parameters) throws AppException {
			
			// Index 0 is used both for the returned abono list and for that abono's formalizacion
			// list.
			int FORMALIZACION_POS = 0;
			
			/* Se recuperan los datos del usuario y de su abono. */
			final UserSession user = (UserSession) getStoredValue("user");	
			final Abono abono = (Abono) getStoredValue("abono");
			/* Se construye el objeto de envio. */	
			final AbonoQuery abonoQuery = this.service.build(user, user.getUserId(), true, abono.getCode(), false, 
					this.trayecto.getCode());
			/* Se realiza la llamada al servicio para obtener el listado. */
			try{
				// If the connection check fails, the query runs offline. If it passes, onlineMode
				// keeps whatever value it already had.
				checkConnection(true);

			}catch(AppException exception){				
				onlineMode = false;
			}					
			final List<Abono> abonos = this.loader.loadAbonos(abonoQuery, onlineMode, this.activity);
			
			if (abonos!=null && !abonos.isEmpty() && abonos.get(FORMALIZACION_POS)!=null && 
					abonos.get(FORMALIZACION_POS).getFormalizaciones()!=null && !abonos.get(FORMALIZACION_POS).getFormalizaciones().isEmpty()){
				// The previous abono is saved under "abono_aux" before it is overwritten.
				// Reversing these two lines would lose the original.
				this.activity.putStoredValue("abono_aux", getStoredValue("abono"));						
				this.activity.putStoredValue("abono",abonos.get(FORMALIZACION_POS));				
				/* Se recupera el resultado de la consulta. */
				return abonos.get(FORMALIZACION_POS).getFormalizaciones().get(FORMALIZACION_POS);		
			}
			// Null is returned when the service gives no abono or no formalizacion. onSuccess
			// shows an alert instead of opening the detail screen.
			return null;
		}

		/**
		 * Método sobrecargado que es llamado cuando la tarea ha completado
		 * el proceso en background. 
		 */
		@Override
		protected void onSuccess(final Formalizacion result) {	
			this.progressDialog.dismiss();
			if (result == null){
				AppInfo.showAlert(this.activity, getString(R.string.headerSinFormalizacion),
							getString(R.string.msgSinFormalizacion),
							new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
									}
							});
				return;
			}
			/* Se pasa el objeto trayecto a la siguiente vista */
			ListaFormalizaActivity.this.putStoredValue("formalizacion", result);
			ListaFormalizaActivity.this.launchScreen(this.activity, DetalleFormalizaActivity.class);
			
		}

		/**
		 * Método sobrecargado que es llamado cuando se da algún error.
		 * @param exception Excepción para mostrar el error.
		 */
		@Override
		protected void onError(final AppException exception) {
			
			progressDialog.dismiss();
			
			if (exception.getErrorKey().equals("stError07")) {
				
				this.activity.showOfflineDialog(ListaFormalizaActivity.this, ListaFormalizaActivity.class.toString());
			} else {
				
				/* Se muestra el mensaje de error. */
				this.activity.showError(exception);				
			}		
		}		
	} 
}
