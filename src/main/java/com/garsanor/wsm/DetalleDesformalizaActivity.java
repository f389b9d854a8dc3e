/*
 * Shows the confirmation screen for a cancelled formalization and sends that cancellation as soon
 * as the screen is built. onCreate sets the layout and headers, then runs init. init marks this
 * screen as the last visited, works out whether the session user is a guest, wires the buttons and
 * fills the fields from the "formalizacion" and "abono" values held by the shared store. Filling
 * ends by showing a notice that cannot be cancelled and passing the formalization to
 * FormalizationService. Both continuing and going back lead to the subscription main menu.
 */
package com.garsanor.wsm;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.abono.Abono;
import com.garsanor.wsm.bean.application.abono.Formalizacion;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.utilidades.DateUtils;
import com.garsanor.wsm.utilidades.FormalizationService;
import com.garsanor.wsm.utilidades.ProgressManager;
import com.garsanor.wsm.webservice.service.AbonoService;
import com.garsanor.wsm.webservice.serviceimpl.AbonoServiceImpl;

import java.text.ParseException;

public class DetalleDesformalizaActivity extends IntermediateActivity {
	/**
	 * Set in init from the session user type; setupButtons unboxes it, so it must be assigned
	 * before that call.
	 */
	private Boolean isGuest;
	private AbonoService associationHandler;
	
	/**
	 * Inicialización de la actividad. Esta actividad monta por defecto el
	 * contenido de manera común a todas las actividades
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.detalles_desformaliza);
		this.setSubmenuText(R.string.cabecera_anulacion_confirmacion);
		this.setHeaderText(R.string.cabeceraFlujoDesformaliza);

		// Runs from onCreate rather than onStart, so the fields are filled and the formalization
		// is sent once per creation, not each time the screen becomes visible again.
		this.init();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	/**
	 * Construye todos los campos del cuerpo de la actividad
	 */
	private void init() {
		try {

			//Iniciamos el webService de formalización
			this.associationHandler = new AbonoServiceImpl(this);
			
			// Registramos esta actividad como la última visitada
			putValue("lastActivity", 24);

			// *** Controlo si es usuario Invitado
			isGuest = (((UserSession) getValue("user")).getTipoUsuario().trim().equals("INVITADO"));
			// Busco los elementos, los añado los listeners pertinentes y los
			// escondo si es conveniente
			this.setupButtons();

			// Any failure inside is rethrown as AppException and reported by the first catch; the
			// notice and the send are then skipped.
			this.fillFormalizacionFields();

		} catch (AppException e) {
			this.showError(e);
		} catch (Exception e) {
			this.showError(new AppException(e.getMessage()));
		}
	}

	private void setupButtons() {
		Button ayudaButton = (Button) findViewById(R.id.btn_help);
		ayudaButton.setOnClickListener(this);

		Button ayudaButton1 = (Button) findViewById(R.id.btn_config);
		ayudaButton1.setOnClickListener(this);

		Button formalizar = (Button) findViewById(R.id.confirmDesformalizaCont);
		formalizar.setOnClickListener(this);
		
		// Carga el icono del login
		Button iconoUsuario = (Button) findViewById(R.id.iconUserHeader);
		iconoUsuario.setOnClickListener(this);
		if (isGuest)
			iconoUsuario.setBackgroundResource(R.drawable.icon_user_grey);
		else
			iconoUsuario.setBackgroundResource(R.drawable.icon_user_green);
	}

	/**
	 * Rellena los campos con los datos de la búsqueda
	 * 
	 * @throws AppException
	 */
	private void fillFormalizacionFields() throws AppException {
		try {
			Formalizacion formalizacion = (Formalizacion) getValue("formalizacion");
			Abono abono = (Abono) getValue("abono");

			TextView anulacionFecha = (TextView) findViewById(R.id.anulacionConfirmadaFecha);
			TextView anulacionOrigen = (TextView) findViewById(R.id.anulacionConfirmadaOrigen);
			TextView anulacionDestino = (TextView) findViewById(R.id.anulacionConfirmadaDestino);
			TextView anulacionTren = (TextView) findViewById(R.id.anulacionConfirmadaTren);
			TextView anulacionHoraSalida = (TextView) findViewById(R.id.anulacionConfirmadaHoraSalida);
			TextView anulacionHoraLlegada = (TextView) findViewById(R.id.anulacionConfirmadaHoraLlegada);
			TextView anulacionClase = (TextView) findViewById(R.id.anulacionConfirmadaClase);
			TextView anulacionTarifa = (TextView) findViewById(R.id.anulacionConfirmadaTarifa);
			TextView tvOrigenConfir = (TextView) findViewById(R.id.origenValue);
			TextView tvDestinoConfir = (TextView) findViewById(R.id.destinoValue);

			// The departure value, in the yyyy-MM-dd HH:mm:ss.S pattern, feeds two fields: this
			// one keeps day/month/year and the departure-time field below keeps hours:minutes.
			anulacionFecha.setText(DateUtils.formatDate(formalizacion.getFechaSalida(),"yyyy-MM-dd HH:mm:ss.S","dd/MM/yyyy"));
			tvOrigenConfir.setText(formalizacion.getOrigen());
			tvDestinoConfir.setText(formalizacion.getDestino());
			anulacionOrigen.setText(formalizacion.getOrigen());
			anulacionDestino.setText(formalizacion.getDestino());
			anulacionTren.setText(formalizacion.getTrenCodigo() + " "	+ formalizacion.getTrenNombre());
			anulacionHoraSalida.setText(DateUtils.formatDate(formalizacion.getFechaSalida(),"yyyy-MM-dd HH:mm:ss.S","HH:mm"));
			anulacionHoraLlegada.setText(DateUtils.formatDate(formalizacion.getFechaLlegada(),"yyyy-MM-dd HH:mm:ss.S","HH:mm"));
			anulacionClase.setText(formalizacion.getClase());
			// The fare comes from the subscription, not from the formalization, so "abono" must
			// also be present in the store.
			anulacionTarifa.setText(abono.getTarifa());
			
			// Creamos un manejador de la ventana de alerta
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// The notice can only be closed through its accept button, whose action is handled by
			// AlertAcceptListener.
			builder.setMessage(R.string.stAlert08)
					.setCancelable(false)
					.setPositiveButton(R.string.alertAccept,
									new AlertAcceptListener(this));

			AlertDialog alert = builder.create();
			alert.setTitle(R.string.anulacion_head);
			alert.setIcon(R.drawable.icon);
			alert.setCancelable(false);
			alert.show();
			// Called right after show, which does not wait for the user, so the notice is on
			// screen while the send runs.
			this.sendFormalizacion(formalizacion);
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.confirmDesformalizaCont:
				ProgressManager.getInstance().show(this,this.getString(R.string.stAlertCargando));
				// Flow 7 is stored before navigating; the back button leads to the same menu but
				// leaves the stored flow unchanged.
				putValue("flow", 7);
				navigateTo(this, MenuPrincipalAbonoActivity.class);
				break;
			case R.id.btn_config:
				showContactDialog();
				break;
			case R.id.btn_help:
				putValue("url", "file:///android_asset/abonos_mis_abonos_help.html");
				// Opens a bundled HTML help page in the browser screen and resets the flow to 0.
				putValue("flow", 0);
				navigateTo(this, WebBrowserActivity.class);
				break;
			case R.id.iconUserHeader:
				putValue("flow", 0);
				navigateTo(this, LoginActivity.class);
				break;
			default:
				super.onClick(v);
				break;
		}
	}
	// Capturo el evento backButton para volver al menú principal
	@Override
	public void onBackPressed() {
		
		ProgressManager.getInstance().show(this,this.getString(R.string.stAlertCargando));
		navigateTo(this, MenuPrincipalAbonoActivity.class);
	}
	
	/**
	 * Envía la desformalización
	 * @param formalizacion 
	 */
	private void sendFormalizacion(Formalizacion formalizacion) {
		try {
			FormalizationService.send((Activity) this, formalizacion);
		} catch (ParseException e) {
			// A ParseException from the send is only printed and not rethrown, so the screen stays
			// as filled and no error is shown.
			e.printStackTrace();
		}
	}
}
