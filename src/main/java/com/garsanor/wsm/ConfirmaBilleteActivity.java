package com.garsanor.wsm;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateListActivity;
import com.garsanor.wsm.adapter.TicketAdapter;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.application.station.Station;
import com.garsanor.wsm.bean.application.ticket.TicketBean;
import com.garsanor.wsm.bean.application.travel.TripBean;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Clase para mostrar la pantalla de confirmación de compra de billetes
 */
public class ConfirmaBilleteActivity extends IntermediateListActivity implements
		OnClickListener, OnItemClickListener {

	// Botones de IDA y VUELTA
	private TextView confirmIDA;
	private TextView confirmVUELTA;
	// Boleano que almacena si el usuario es o no invitado
	private Boolean isGuest;
	// Bean de viaje seleccion compra para la IDA y para la VUELTA
	private TripBean viajeCompra;
	private TripBean viajeCompraVuelta;
	// Boleano para comprobar si es o no ida
	private Boolean isIDA = true;
	// Lista de billetes
	private List<TicketBean> listaBilletes;
	// Lista de estaciones
	private List<Station> listaEstaciones;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compra_billete_confirmacion);

		// Cargamos los datos enviados lal activity
		loadExtras();
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	/***************************************************************************
	 * Método para recuperar los datos de la clase
	 */
	private void loadExtras() {
		// Se asignan los títulos de la cabecera
		setHeaderSubTitle(R.string.cabeceraCompraConfirmacion);
		setHeaderTitle(R.string.horariosComprar);

		// Recogemos el estado de source
		Integer source = (Integer) getValue("flow");

		// source may be null here, because applyFlow is called before the null check below.
		FlowManager.applyFlow(source, this);

		// Guardamos la última activity lanzada
		putValue("lastActivity", 5);
		// Recogemos el usuario de la pantalla de login
		if (((UserSession) getValue("user")).getLogin().trim()
				.equals("INVITADO")) {
			isGuest = true;
		} else {
			isGuest = false;
		}

		try {

			viajeCompra = (TripBean) getValue("viajeCompra");
			viajeCompraVuelta = (TripBean) getValue("viajeCompraVuelta");
			listaEstaciones = (ArrayList<Station>) getValue("listaEstaciones");

			// Se muestra el boton de vuelta si se tiene un objeto de vuelta
			if (viajeCompraVuelta != null) {
				// Boton de idavuelta
				TextView btnVuelta = (TextView) this
						.findViewById(R.id.btnConfirmVuelta);
				// Se rellena el titulo del boton
				btnVuelta.setText(this.getResources().getString(
						R.string.btnVUELTA));
				btnVuelta.setVisibility(View.VISIBLE);
			}

			// Comprobamos que flujo se está realizando

			if (source != null) {

				// Flows 6 and 18 replace the purchase title set above with the change-flow title.
				// Other flows keep the purchase title.
				switch (source) {

				case 6:

					setHeaderTitle(R.string.cabeceraFlujoCambio);

					break;

				case 18:

					setHeaderTitle(R.string.cabeceraFlujoCambio);

					break;
				}

			}

			// This runs after the trips are read, because it checks viajeCompraVuelta and fills
			// the trip details.
			init();
		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}

	}

	/***************************************************************************
	 * Cargar botones iniciales
	 */
	private void init() {
		// Boton de config para ir a la activity
		Button btnConfig = (Button) findViewById(R.id.btn_config);
		btnConfig.setOnClickListener(this);
		// Boton de continuar
		Button btnContinuar = (Button) findViewById(R.id.btnContinuar);
		btnContinuar.setOnClickListener(this);
		// Boton de ayuda
		Button btnHelp = (Button) findViewById(R.id.btn_help);
		btnHelp.setOnClickListener(this);
		// Botones de idavuelta
		confirmIDA = (TextView) findViewById(R.id.btnConfirmIDA);
		confirmIDA.setOnClickListener(this);
		// Boton de VUELTA
		if (viajeCompraVuelta != null) {
			confirmVUELTA = (TextView) findViewById(R.id.btnConfirmVuelta);
			confirmVUELTA.setOnClickListener(this);
		}
		Button iconoDatosUsuario = (Button) findViewById(R.id.iconUserHeader);
		iconoDatosUsuario.setOnClickListener(this);

		if (isGuest) {
			iconoDatosUsuario.setBackgroundResource(R.drawable.icon_user_grey);
		} else {
			iconoDatosUsuario.setBackgroundResource(R.drawable.icon_user_green);
		}

		// Rellenamos los datos de los trenes de ida y vuelta.
		try {
			// A failure here is shown, and the ticket list task is not started.
			showTripDetails();
		} catch (AppException e) {
			e.printStackTrace();
			showError(e);
			return;
		}

		// Se rellena la lista de billetes
		new LoadTicketsTask().execute(this);

	}

	/***************************************************************************
	 * Rellenar datos de los trenes
	 */
	private void showTripDetails() throws AppException {
		try {

			TicketBean ticket = null;

			if (isIDA) {
				// The header labels always come from the first ticket of the selected trip. An
				// empty ticket list throws, and the error is rethrown as AppException.
				ticket = this.viajeCompra.getTickets().get(0);
			} else {
				ticket = this.viajeCompraVuelta.getTickets().get(0);
			}

			// Nombre de las estaciones origen y destino
			TextView lblOrigen = (TextView) findViewById(R.id.leftTextStation);
			TextView lblDestino = (TextView) findViewById(R.id.rightTextStation);
			// Recorremos la lista de estaciones y cogemos la información que
			// necesitamos
			for (Station estacion : listaEstaciones) {
				// Cuando coincidimos el origen de idavuelta con los de la
				// estación
				if (estacion.getCode().equals(ticket.getOriginCode())) {
					// Rellenamos los datos
					lblOrigen.setText(estacion.getName());
					ticket.setOriginName(estacion.getName());
				}
				if (estacion.getCode().equals(ticket.getDestinationCode())) {
					// Rellenamos los datos
					lblDestino.setText(estacion.getName());
					ticket.setDestinationName(estacion.getName());
				}
			}

			TextView lblFecha = (TextView) findViewById(R.id.travelDate);
			TextView lblHoraSalida = (TextView) findViewById(R.id.departureHour);
			TextView lblHoraLLegada = (TextView) findViewById(R.id.arrivalHour);

			// Rellenamos Fecha, Hora de salida y hora de llegada del viaje
			lblFecha.setText(ticket.getDate());
			lblHoraSalida.setText(ticket.getDepartureTime());
			lblHoraLLegada.setText(ticket.getArrivalTime());

			TextView lblClase, lblTipoTren, lblNumTren;
			// Recogemos los datos de la clase
			lblClase = (TextView) findViewById(R.id.lblClase);
			// Recogemos los datos del tipo de tren (AVE, Intercity...
			lblTipoTren = (TextView) findViewById(R.id.lblNomTren);
			// Recogemos los datos del Número de Tren
			lblNumTren = (TextView) findViewById(R.id.lblNumTren);

			// Rellenamos Clase, tipo tren y numero tren
			lblClase.setText(ticket.getTravelClass());
			lblTipoTren.setText(ticket.getTrainType() + " ");
			lblNumTren.setText(ticket.getTrainNumber());

			// Precio total del viaje
			TextView lblPriceJourney = (TextView) findViewById(R.id.txtPriceJourney);

			double dPrice = 0;

			// Recogemos la lista de los billetes seleccionados
			// Declaramos la lista que recoge los billetes
			listaBilletes = new ArrayList<TicketBean>();
			// Se le asigna la lista de billetes
			if (!isIDA) {
				listaBilletes.addAll(this.viajeCompraVuelta.getTickets());
			} else {
				listaBilletes.add(this.viajeCompra.getTickets().get(0));
				// Se comprueba si es o no idavuelta para mostrar o no ese
				// segundo billete
				if (this.viajeCompra.getTripType().equals("2")) {
					listaBilletes.add(this.viajeCompra.getTickets().get(1));
				}
			}

			// Se recorre la lista
			for (TicketBean billete : listaBilletes) {
				// For example, "12,50€" becomes "12.50", which is 12.5. With a space, "12,50 €"
				// also parses, because Double trims surrounding whitespace. A non-numeric price
				// throws, and the error is rethrown as AppException.
				String price = billete.getPrice().replace(",", ".");
				if (price.endsWith("€")) {
					price = price.substring(0, price.length() - 1);
				}
				dPrice = dPrice + new Double(price);
			}

			// Se formatea para que se muestren correctamente los datos
			NumberFormat formatter = new DecimalFormat("0.00");

			lblPriceJourney.setText(formatter.format(dPrice).replace(".", ",")
					+ " €");
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	/***************************************************************************
	 * Metodo para pulsar sobre uno de los botones
	 */
	@Override
	public void onClick(View v) {
		try {
			// These inherited flags are reset on every click, before the switch reads them.
			offlineNoticeShown = true;
			allowNavigation = true;

			lastCode = v.getId();

			// Se comprueba el boton pulsado
			switch (v.getId()) {
			// Si pulsamos IDA, se cambia el estilo de los botones y se
			// rellenan con los datos de IDA
			case R.id.btnConfirmIDA:
				ProgressManager.getInstance().show(this,
						getString(R.string.stAlertCargando));
				// Se pone el Flag de los mensajes de offline para que no
				// aparezcan dos.
				offlineNoticeShown = true;
				break;
			case R.id.btnConfirmVuelta:
				ProgressManager.getInstance().show(this,
						getString(R.string.stAlertCargando));
				// Se pone el Flag de los mensajes de offline para que no
				// aparezcan dos.
				offlineNoticeShown = true;
				break;
			case R.id.btn_config:
				// Se pone el Flag de los mensajes de offline para que no
				// aparezcan dos.
				offlineNoticeShown = true;
				break;
			default:
				// Other ids go to the base class, and allowNavigation is cleared so this method
				// does not also navigate.
				super.onClick(v);
				allowNavigation = false;
			}

			if (allowNavigation) {
				// If checkConnection throws, the error is shown and navigateToFlow is skipped.
				checkConnection(offlineNoticeShown);
				// Se ejecuta la acción del boton pulsado
				navigateToFlow(lastCode);
			}
		} catch (AppException e) {
			showError(e);
			return;
		}

		catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}

	}

	/***************************************************************************
	 * Habilitamos los botones de IDA o VUELTA
	 */
	@Override
	protected void navigateToFlow(int buttonId) throws AppException {
		try {
			switch (buttonId) {
			// Each tab switch first refreshes the labels and listaBilletes. It then reloads the
			// list with a new task, so the list shows the newly selected trip.
			case R.id.btnConfirmIDA:
				isIDA = true;
				// Rellenamos las etiquetas de los trenes elegidos
				showTripDetails();

				// Modificamos imagen y color del texto de idavuelta
				confirmIDA.setBackgroundResource(R.drawable.enabled_left);
				confirmIDA.setTextColor(getResources().getColor(
						R.color.textForConfirmBuy));
				confirmIDA.setText(this.getResources().getString(
						R.string.btnIDA));

				// Modificamos imagen y color del texto de vuelta
				if (confirmVUELTA != null) {
					confirmVUELTA.setTextColor(Color.rgb(255, 255, 255));
					confirmVUELTA
							.setBackgroundResource(R.drawable.disabled_right);
					confirmVUELTA.setText(this.getResources().getString(
							R.string.btnVUELTA));
				}
				
				// Se rellena la lista con la nueva
				new LoadTicketsTask().execute(this);
				break;

			case R.id.btnConfirmVuelta:
				isIDA = false;

				// Rellenamos las etiquetas de los trenes elegidos par vuelta
				showTripDetails();

				// Modificamos imagen y color del texto de idavuelta
				confirmIDA.setBackgroundResource(R.drawable.disabled_left);
				confirmIDA.setTextColor(Color.rgb(255, 255, 255));
				// Se asigna el recurso con los colores del boton cuando esta
				// habilitado
				confirmVUELTA.setBackgroundResource(R.drawable.enabled_right);
				confirmVUELTA.setTextColor(getResources().getColor(
						R.color.textForConfirmBuy));
				confirmVUELTA.setText(this.getResources().getString(
						R.string.btnVUELTA));
				// Se rellena la lista con la nueva
				new LoadTicketsTask().execute(this);
				break;

			case R.id.btnContinuar:
				ProgressManager.getInstance().show(this,
						getString(R.string.stAlertCargando));
				// Se lanza la activity para un nuevo intent
				launchScreen(this, PagoTarjetaActivity.class);
				break;

			case R.id.btn_config:
				handleConfigButton();
				break;

			case R.id.btn_help:
				// Se mete en la url la página web con los datos y se llama al
				// Webbrowser para que muestre el html
				String url = "file:///android_asset/horarios_compra_resumen_help.html";

				putValue("url", url);
				putValue("flow", 0);
				launchScreen(this, WebBrowserActivity.class);
				break;

			case R.id.iconUserHeader:
				putValue("flow", 0);
				launchScreen(this, LoginActivity.class);
				break;

			default:
				super.navigateToFlow(buttonId);
				break;
			}

		} catch (AppException e) {
			// AppException passes through unchanged. Any other exception is wrapped, keeping only
			// its message.
			throw e;
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	/***************************************************************************
	 * Tarea que rellena la lista de billetes
	 */
	private class LoadTicketsTask extends
			BaseAsyncTask<ConfirmaBilleteActivity, ArrayAdapter<TicketBean>, AppException> {
		private ProgressDialog progress;
		private ConfirmaBilleteActivity activity;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progress = ProgressDialog.show(ConfirmaBilleteActivity.this,
					null,
					ConfirmaBilleteActivity.this.getString(R.string.stAlertProcesando), true);
		}

		@Override
		protected ArrayAdapter<TicketBean> runInBackground(
				ConfirmaBilleteActivity... activities) {
			// The activity passed to execute is kept for onSuccess and onError. The adapter wraps
			// listaBilletes as it stands at this moment.
			activity = activities[0];
			return new TicketAdapter(activity, R.layout.item_ticket_confirm,
					listaBilletes);
		}

		@Override
		protected void onSuccess(final ArrayAdapter<TicketBean> adapter) {

			activity.setListAdapter(adapter);
			progress.dismiss();
			// The item listener is attached only after the adapter is set, and onItemClick does
			// nothing.
			activity.getListView().setOnItemClickListener(activity);
		}

		@Override
		protected void onError(AppException e) {
			// The progress dialog is dismissed on both the success path and the error path.
			progress.dismiss();

			// Error key "stError07" opens the offline dialog. Any other error is shown normally.
			if (e.getErrorKey().equals("stError07")) {
				ConfirmaBilleteActivity.this.showOfflineDialog(ConfirmaBilleteActivity.this, ConfirmaBilleteActivity.class
						.toString());
			} else {
				activity.showError(e);
			}
		}
	}

	/***************************************************************************
	 * Listener de la lista de billetes, sin acción
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/***************************************************************************
	 * Método para detectar que se ha pulsado la tecla de atras en el movil
	 */
	@Override
	public void onBackPressed() {
		// Si es flujo de reingeniería se vuelve directamente
		if ((Boolean) getValue("flowReingenieria")) {
			super.onBackPressed();
		} else {
			// The screen records whether a return trip was being bought and asks for the fare to
			// be recalculated before going back.
			ProgressManager.getInstance().show(this,
					getString(R.string.stAlertCargando));
			if (viajeCompraVuelta == null) {
				putValue("comprarVuelta", false);
			} else {
				putValue("comprarVuelta", true);
			}
			putValue("recalcularTarifa", true);
			super.onBackPressed();
		}

	}
}
