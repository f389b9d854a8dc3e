package com.garsanor.wsm;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.application.travel.TripBean;
import com.garsanor.wsm.utilidades.DateUtils;

public class DetalleAnulacionActivity extends IntermediateActivity {
	private Boolean isGuest;
	
	/**
	 * Inicialización de la actividad. Esta actividad monta por defecto el
	 * contenido de manera común a todas las actividades
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.billete_anulado);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// ///////////////////////////
		// Cuerpo de la actividad
		// ///////////////////////////
		this.init();
	}

	/**
	 * Construye todos los campos del cuerpo de la actividad
	 * 
	 */
	private void init() {
		// Errors from any step are shown through showError; the screen stays open.
		try {
			// *** Controlo si es usuario Invitado
			isGuest = (((UserSession) getValue("user"))
					.getTipoUsuario().trim()
					.equals("INVITADO"));

			// Busco los elementos, los añado los listeners pertinentes y los
			// escondo si es conveniente
			this.bindButtons();

			// The fields are filled before the header, so a failure here skips applyFlowHeader and
			// the header text.
			this.fillAnulacionFields();

			// The body is built in onStart, so the fields and listeners are refreshed each time
			// the screen becomes visible.
			this.applyFlowHeader();

		} catch (AppException e) {
			this.showError(e);
		} catch (Exception e) {
			this.showError(new AppException(e.getMessage()));
		}
	}

	private void applyFlowHeader() {
		try {
			// Parsing toString() accepts the flow whether it is stored as an Integer or as text. A
			// null flow is reported through showError.
			final int flujo = Integer.parseInt(getValue("flow")
					.toString());
			// Flows other than 1 to 4 leave the header unchanged.
			switch (flujo) {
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
		} catch (Exception e) {
			this.showError(new AppException(e.getMessage()));
		}
	}

	private void bindButtons() {
		Button ayudaButton = (Button) findViewById(R.id.btn_config);
		ayudaButton.setOnClickListener(this);

		// Carga el icono del login
		Button iconoUsuario = (Button) findViewById(R.id.iconUserHeader);
		iconoUsuario.setOnClickListener(this);
		// isGuest must be set before this method runs; a null Boolean would fail when unboxed.
		if (isGuest)
			iconoUsuario.setBackgroundResource(R.drawable.icon_user_grey);
		else
			iconoUsuario.setBackgroundResource(R.drawable.icon_user_green);
	}

	/**
	 * Rellena los campos con los datos de la anulacion
	 * 
	 * @throws AppException
	 */
	private void fillAnulacionFields() throws AppException {
		try {
			TripBean anulacion = (TripBean) getValue("anulacion");

			TextView anulacionFecha = (TextView) findViewById(R.id.anulacionConfirmadaFecha);
			TextView anulacionOrigen = (TextView) findViewById(R.id.anulacionConfirmadaOrigen);
			TextView anulacionDestino = (TextView) findViewById(R.id.anulacionConfirmadaDestino);
			TextView anulacionTren = (TextView) findViewById(R.id.anulacionConfirmadaTren);
			TextView anulacionHoraSalida = (TextView) findViewById(R.id.anulacionConfirmadaHoraSalida);
			TextView anulacionHoraLlegada = (TextView) findViewById(R.id.anulacionConfirmadaHoraLlegada);
			TextView anulacionClase = (TextView) findViewById(R.id.anulacionConfirmadaClase);
			TextView anulacionTarifa = (TextView) findViewById(R.id.anulacionConfirmadaTarifa);

			// Help is not bound on this screen; it is hidden here rather than given a listener.
			TextView help = (TextView) findViewById(R.id.btn_help);
			help.setVisibility(View.GONE);

			// Only the date part of the departure is shown; the times come from the separate hour
			// fields.
			anulacionFecha.setText(DateUtils.formatDate(
					anulacion.getFechaSalida(), "yyyy-MM-dd HH:mm:ss.S",
					"dd/MM/yyyy"));
			anulacionOrigen.setText(anulacion.getOrigen());
			anulacionDestino.setText(anulacion.getDestino());
			anulacionTren.setText(anulacion.getTrenCodigo() + " "
					+ anulacion.getTrenNombre());
			anulacionHoraSalida.setText(anulacion.getHoraSalida());
			anulacionHoraLlegada.setText(anulacion.getHoraLlegada());
			anulacionClase.setText(anulacion.getClase());
			anulacionTarifa.setText(anulacion.getTarifa());
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.btn_config:
			showContactDialog();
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
}
