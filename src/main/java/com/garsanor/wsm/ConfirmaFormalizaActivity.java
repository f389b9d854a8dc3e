/*
 * Shows the confirmation screen for a pass trip, then commits a new formalization or cancels an
 * existing one, depending on the integer "flow" value. onCreate calls init, which reads the
 * session and the "abono" and "formalizacion" beans from the shared values, binds the buttons,
 * fills the views and adjusts the texts for the flow. For flow 3 it also starts PlazaCheckTask.
 * When continue is pressed, the user either goes to seat selection (checkbox ticked) or
 * FormalizaTask runs formalizeAbono (flows 1 and 3) or cancelFormalizacion (any other flow) in the
 * background, then navigates to a detail screen. Flow 3 also starts CloseTicketTask. Screens and
 * tasks share state through getValue/putValue keys such as "flow", "abono", "formalizacion" and
 * "viajeCompra".
 */
package com.garsanor.wsm;

import android.app.ProgressDialog;
import android.net.ParseException;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.abono.Abono;
import com.garsanor.wsm.bean.application.abono.Formalizacion;
import com.garsanor.wsm.bean.application.ticket.TicketBean;
import com.garsanor.wsm.bean.application.trip.TripBean;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.bean.ws.plaza.schema.FormalizaParams;
import com.garsanor.wsm.bean.ws.plaza.schema.FormalizaResponse;
import com.garsanor.wsm.bean.ws.request.AnulacionRequest;
import com.garsanor.wsm.bean.ws.request.FormalizaRequest;
import com.garsanor.wsm.builder.AbonoRequestBuilder;
import com.garsanor.wsm.builder.DataSource;
import com.garsanor.wsm.database.AbonoStore;
import com.garsanor.wsm.init.AppInitializer;
import com.garsanor.wsm.service.api.AbonoService;
import com.garsanor.wsm.service.api.RequestFactory;
import com.garsanor.wsm.service.impl.AbonoServiceImpl;
import com.garsanor.wsm.service.impl.FormalizaClient;
import com.garsanor.wsm.utilidades.DateUtils;
import com.garsanor.wsm.utilidades.NetworkUtils;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lombok.SneakyThrows;

/**
 * Listens to its own buttons: onClick decides whether a click should navigate, and
 * navigateByButton then performs the action for the clicked view id.
 */
public class ConfirmaFormalizaActivity extends IntermediateActivity
		implements View.OnClickListener {

    /**
     * ****************************************
     * Atributos específicos de la actividad *****************************************
     */

    // Flag de usuario invitado.
    private Boolean isGuest;

    // Interface de comunicación con el servicio remoto para la formalización
    // de un abono.
    private AbonoService formalizaService;

    // Módulo encargado de crear la request al servicio remoto para la
    // formalización de un abono.
    private AbonoRequestBuilder requestBuilder;

    // Indica si se muestra la capa de selección de plaza.
    private boolean hasPlazaSelection;

    /**
     * Set only in FormalizaTask.onSuccess for flow 3, when the confirmed formalization is sent to
     * close its ticket.
     */
    private CloseTicketTask closeTicketTask;

    //Data bean para el check de gráfica de plazas.
    private TripBean viajeCompra;
    //Botón de la vista.
    private TextView continueButton;

    /**
     * ****************************************
     * Métodos de ciclo de vida de la actividad *****************************************
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Se configura la vista.
        setContentView(R.layout.confirma_formaliza);
        //Obtenemos el botón.
        continueButton = (TextView) findViewById(R.id.confirmFormalizaBtnContinuar);
        // Se configuran todos los botones y se dibuja el cuerpo.
        setSubmenuText(R.string.cabeceraFormalizaConfirmacion);
        // These header and submenu texts are defaults; applyFlowTexts, called from init, replaces
        // them for flows 1, 2, 3 and 4.
        setHeaderText(R.string.cabeceraFlujoFormaliza);
        // init must run after setContentView and after continueButton is looked up, because
        // applyFlowTexts writes to continueButton and fillDetails looks up views in this layout.
        init();

        // Reached in every case, since init catches all its own exceptions and reports them with
        // showError.
        AppInitializer.initialize(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Método encargado de rellenar todos los datos de la vista.
     */
    private void init() {
        // Both catch blocks turn any failure in the steps below into an error shown on screen, so
        // onCreate finishes normally even when data is missing.
        try {
            this.formalizaService = new AbonoServiceImpl(this);
            this.requestBuilder = new AbonoRequestBuilder();

            // Se almacena el código identificativo de la actividad.
            this.putValue("lastActivity", 23);

            // Obtenemos el user y en base a él, decidimos la imagen que vamos a
            // colocar en el botón.
            UserSession u = (UserSession) this.getValue("user");

            // A missing "user" value throws NullPointerException here, which the generic catch
            // wraps. isGuest must be set before bindButtons, which unboxes it to pick the header
            // icon.
            if (u.getUserId().trim().equals("INVITADO")) {

                this.isGuest = true;
            } else {
                this.isGuest = false;
            }

            // Se dibuja el cuerpo.
            this.bindButtons();
            // fillDetails wraps its own failures in AppException, which the first catch below
            // shows directly.
            this.fillDetails();
            //Ponemos el texto del botón adecuado y establecemos nuevos elementos visuales según el flujo.
            this.applyFlowTexts();
            //Obtenemos el flujo y lo procesamos.
            Integer flow = (Integer) this.getValue("flow");
            // The comparison on the next line unboxes flow, so an absent "flow" value throws here
            // and ends in showError.
            FlowManager.apply(flow, this);
            if (3 == flow) {
                // Only flow 3 checks whether seat selection is offered and prepares the
                // "viajeCompra" trip used by the seat-map screen.
                new PlazaCheckTask().execute(this);
            }
        } catch (AppException e) {
            showError(e);
        } catch (Exception e) {
            showError(new AppException(e.getMessage()));
        }
    }

    /**
     * Ajusta los textos de la cabecera y del botón según el flujo.
     */
    private void applyFlowTexts() {
        // The flow is read through toString and parseInt, so any stored value whose text is a
        // number works; e.g. an Integer 4 gives "4" and then case 4. Values outside 1 to 4 leave
        // the texts set in onCreate.
        try {
            // Obtenemos el flujo.
            String flowString = this.getValue("flow").toString();
            int flow = Integer.parseInt(flowString);
            switch (flow) {
                case 1:
                    setHeaderText(R.string.cabeceraFlujoAbonos);
                    break;
                case 2:
                    setHeaderText(R.string.cabeceraFlujoConsultaAbonos);
                    break;
                case 3:
                    // Only flows 3 and 4 relabel the continue button, as confirm and as cancel
                    // respectively.
                    continueButton.setText(R.string.formalizaConfirma);
                    setHeaderText(R.string.cabeceraFlujoFormaliza);
                    break;
                case 4:
                    continueButton.setText(R.string.desformalizaAbono);
                    setHeaderText(R.string.cabeceraFlujoDesformaliza);
                    // The cancel flow also overrides the submenu text that onCreate set.
                    setSubmenuText(R.string.cabecera_anulacion_confirmacion);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            showError(new AppException(e.getMessage()));
        }
    }

    /**
     * ****************************************
     * Métodos de personalización del layout *****************************************
     */

    /**
     * Fuerza la asociación de los botones de la vista a los manejadores
     * adecuados.
     */
    private void bindButtons() {
        // Se relacionan los botones con los manejadores.
        Button b = (Button) this.findViewById(R.id.confirmFormalizaBtnContinuar);
        // All four buttons share this activity as listener; onClick tells them apart by view id.
        b.setOnClickListener(this);

        b = (Button) this.findViewById(R.id.btn_config);
        b.setOnClickListener(this);

        b = (Button) this.findViewById(R.id.btn_help);
        b.setOnClickListener(this);

        b = (Button) this.findViewById(R.id.iconUserHeader);
        b.setOnClickListener(this);
        // The header user icon is grey for the guest session and green otherwise.
        if (isGuest) {
            b.setBackgroundResource(R.drawable.icon_user_grey);
        } else {
            b.setBackgroundResource(R.drawable.icon_user_green);
        }
    }

    /**
     * Rellena los datos de la formalización en la vista.
     */
    private void fillDetails() throws AppException {
        // Any exception while filling, such as a missing bean or a date string not in the expected
        // format, is rethrown as AppException with the original message.
        try {
            // Obteniendo los objetos.
            Formalizacion formalizacion = (Formalizacion) this.getValue("formalizacion");
            Abono abono = (Abono) this.getValue("abono");

            // Obtencion de las referencias de las vistas a utilizar.
            TextView tvFecha = (TextView) this.findViewById(R.id.confirmFormalizaFecha);
            TextView tvOrigen = (TextView) this.findViewById(R.id.confirmFormalizaOrigen);
            TextView tvDestino = (TextView) this.findViewById(R.id.confirmFormalizaDestino);
            TextView tvTren = (TextView) this.findViewById(R.id.confirmFormalizaTren);
            TextView tvHoraSalida = (TextView) this.findViewById(R.id.confirmFormalizaHoraSalida);
            TextView tvHoraLlegada = (TextView) this.findViewById(R.id.confirmFormalizaHoraLlegada);
            TextView tvClase = (TextView) this.findViewById(R.id.confirmFormalizaClase);
            TextView tvTarifa = (TextView) this.findViewById(R.id.lblTarifa);
            TextView tvNumTren = (TextView) this.findViewById(R.id.confirmFormalizaNumTren);

            TextView tvPrice = (TextView) this.findViewById(R.id.lblPrice);
            TextView tvppTicket = (TextView) this.findViewById(R.id.lblBilleteONE);

            LinearLayout lyDoc = (LinearLayout) this.findViewById(R.id.lyDocumento);
            TextView tvDoc = (TextView) this.findViewById(R.id.lblDoc);
            TextView tvDocValue = (TextView) this.findViewById(R.id.lblDocValue);

            // Fecha de operación.
            tvFecha.setText(DateUtils.convert(formalizacion.getDepartureDate(), "yyyy-MM-dd HH:mm:ss.S", "dd/MM/yyyy"));

            // Origen y destino.
            if (formalizacion.getOriginCode().equals(abono.getOriginCode())) {

                // The pass stores a single direction. When the formalization's origin code matches
                // the pass origin, the trip runs that way; otherwise it is the reverse leg and the
                // names are swapped. E.g. a pass A→B with formalization origin B shows origin B
                // and destination A.
                tvOrigen.setText(abono.getOriginName());
                tvDestino.setText(abono.getDestinationName());
            } else {
                tvOrigen.setText(abono.getDestinationName());
                tvDestino.setText(abono.getOriginName());
            }

            // Tren.
            tvTren.setText(formalizacion.getTrainName());
            tvNumTren.setText(formalizacion.getTrainNumber());

            // Hora de salida y de llegada.
            tvHoraSalida.setText(DateUtils.convert(formalizacion.getDepartureDate(),
                    "yyyy-MM-dd HH:mm:ss.S", "HH:mm"));
            // Departure and arrival use the same input pattern as the operation date, shown only
            // as hours and minutes.
            tvHoraLlegada.setText(DateUtils.convert(formalizacion.getArrivalDate(),
                    "yyyy-MM-dd HH:mm:ss.S", "HH:mm"));

            // Resto de datos.

            tvClase.setText(formalizacion.getTravelClass());
            tvTarifa.setText(abono.getTariff());


            // The passenger caption and the document row appear only when the pass has a passenger
            // list; lyDoc is made visible only inside this branch.
            if (abono != null && abono.getPassengers() != null) {

                int flow = (Integer) this.getValue("flow");

                // Índice del viajero a mostrar.
                int nTravel = 0;

                try {
                    // Flows 1 and 4 take the passenger index from the formalization, the other
                    // flows from the pass. An index that is not a number is ignored, leaving
                    // nTravel at 0, the first passenger.
                    if (flow == 1 || flow == 4)
                        nTravel = Integer.parseInt(formalizacion.getPassengerIndex());
                    else
                        nTravel = Integer.parseInt(abono.getPassengerIndex());
                } catch (NumberFormatException ie) {
                }

                // The price label is reused to hold the passenger caption.
                tvPrice.setText(R.string.txtViajero);
                // An index outside the passenger list throws here. That becomes an AppException,
                // which init shows as an error.
                tvppTicket.setText(abono.getPassengers().get(nTravel).toString());

                lyDoc.setVisibility(View.VISIBLE);

                tvDoc.setText(R.string.txtDocumento);
                tvDocValue.setText(abono.getPassengers().get(nTravel).getDocument());
            }

        } catch (Exception error) {
            throw new AppException(error.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // offlineFlag and shouldNavigate are reset on every click. The three buttons handled
            // here keep navigation on, while any other id is passed to the superclass handler and
            // navigation is switched off so the click is not handled twice.
            this.offlineFlag = true;
            this.shouldNavigate = true;
            // The inherited flow field holds the clicked view id here, not the stored "flow"
            // value; it is passed to navigateByButton below.
            this.flow = view.getId();

            //Configuramos general.
            switch (view.getId()) {
                case R.id.confirmFormalizaBtnContinuar:
                    this.offlineFlag = true;
                    break;
                case R.id.btn_config:
                    this.offlineFlag = true;
                    break;
                case R.id.btn_help:
                    this.offlineFlag = true;
                    break;
                default:
                    super.onClick(view);
                    this.shouldNavigate = false;
                    break;
            }

            // The connection check runs before any navigation, using the offlineFlag chosen above.
            if (this.shouldNavigate) {
                //Aseguramos conexión.
                this.ensureConnection(this.offlineFlag);
                //Gestionamos la navegación.
                this.navigateByButton(this.flow);
            }

        } catch (AppException e) {
            showError(e);
        } catch (Exception e) {
            showError(new AppException(e.getMessage()));
        }
    }

    @SneakyThrows
    @Override
    protected void navigateByButton(int buttonId) {
        try {

            switch (buttonId) {
                case R.id.confirmFormalizaBtnContinuar:
                    // The progress indicator shown here is hidden before going to seat selection,
                    // or by FormalizaTask in onSuccess or onError.
                    ProgressManager.getInstance().show(this, this.getString(R.string.stAlertProcesando));
                    CheckBox cb = (CheckBox) this.findViewById(R.id.checkBoxSelGraficaForm);
                    // With the seat-map checkbox present and ticked, the user goes to seat
                    // selection instead of formalizing. The trip built by PlazaCheckTask is stored
                    // under "viajeCompra" only when nothing is stored there yet. Otherwise
                    // FormalizaTask formalizes or cancels in the background.
                    if (cb != null && cb.isChecked()) {
                        TripBean t = (TripBean) this.getValue("viajeCompra");
                        if (t == null)
                            this.putValue("viajeCompra", this.viajeCompra);
                        ProgressManager.getInstance().hide();
                        this.navigateTo(this, SeleccionGraficaActivity.class);
                    } else
                        new FormalizaTask().execute(this);
                    break;
                case R.id.btn_config:
                    this.showContactDialog();
                    break;
                case R.id.btn_help:

                    // Help opens a bundled asset page in the web view, and "flow" is reset to 0
                    // before leaving this screen.
                    this.putValue("url", "file:///android_asset/abonos_mis_abonos_help.html");
                    this.putValue("flow", 0);

                    this.navigateTo(this, WebBrowserActivity.class);

                    break;
                case R.id.iconUserHeader:
                    // The user icon also resets "flow" to 0 before opening the login screen.
                    this.putValue("flow", 0);
                    this.navigateTo(this, LoginActivity.class);
                    break;
                default:
                    // Ids not handled here are left to the superclass.
                    super.navigateByButton(buttonId);
                    break;
            }
        } catch (AppException fe) {
            throw fe;
        } catch (Exception e) {
            throw new AppException(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the screen for the flow is opened: flows 3 and 1 return
        // to the train list, every other flow to the formalization list.
        super.onBackPressed();
        Integer flow = (Integer) this.getValue("flow");
        if (3 == flow || 1 == flow)
            this.navigateTo(this, ListaTrenesActivity.class);
        else {
            if (4 == flow) {
                // When leaving the cancel flow, a pass saved under "abono_aux" replaces "abono" if
                // one is present.
                Abono abono = (Abono) this.getValue("abono_aux");
                if (abono != null) this.putValue("abono", abono);
            }

            this.navigateTo(this, ListaFormalizaActivity.class);
        }
    }

    /**
     * ****************************************
     * Métodos auxiliares y tareas asíncronas *****************************************
     */

    /**
     * Realiza la formalización de un abono.
     */
    @SneakyThrows
    private void formalizeAbono() {
        // Runs on FormalizaTask's background thread. The remote formalization is sent first, and
        // the pass and local store are updated only after it returns, so a failed call leaves
        // nothing stored.
        try {

            // Se obtiene el abono que se quiere formalizar.
            Abono abono = (Abono) this.getValue("abono");

            // Se obtiene el usuario logado actualmente.
            UserSession usuario = (UserSession) this.getValue("user");

            // Se obtiene la formalizacion.
            Formalizacion formalizacion = (Formalizacion) this.getValue("formalizacion");

            // Plazas seleccionadas en la ida.
            List<String> idSessionPlazas = (List<String>) this.getValue("BUNDLE_SELECCION_GRAFICA_ASIENTOS_IDA");
            // Posibles plazas de vuelta.
            Boolean isVuelta = (Boolean) this.getValue("FLAG_IS_VUELTA_VIEW");
            // Outbound seat ids come first. When the return-view flag is true, the return ids are
            // appended to a new list, so the stored outbound list object is not changed; e.g.
            // outbound [s1] and return [s2] give [s1, s2].
            if (isVuelta != null && isVuelta == true) {
                List<String> idSessionPlazasVuelta = (List<String>) this.getValue("BUNDLE_SELECCION_GRAFICA_ASIENTOS_VUELTA");
                idSessionPlazas = new ArrayList<>(idSessionPlazas);
                idSessionPlazas.addAll(idSessionPlazasVuelta);
            }

            // Preparamos y enviamos la request de formalizacion al servicio
            // remoto.
            FormalizaRequest request = this.requestBuilder.buildFormalizaRequest(usuario,
                    abono, formalizacion, idSessionPlazas);

            // Se obtiene una instancia del objeto que accede a la BBDD.
            AbonoStore bd = new AbonoStore(this.getApplicationContext());

            List<Abono> abonos = new ArrayList<>();

            // Enviamos la operación.
            com.adobe.mobile.a.b("Confirmación de formalización en abono",
                    null);
            // The confirmed formalization replaces "formalizacion" in the shared values, so
            // FormalizaTask.onSuccess reads the confirmed one.
            Formalizacion formalizacionConfirmada = this.formalizaService
                    .formaliza(request);
            this.putValue("formalizacion", formalizacionConfirmada);

            // Actualización del abono tras la formalización.
            if (abono.getFormalizaciones() == null) {
                // A pass with no formalization list gets an empty one before the append, and the
                // counter is kept in step with it by adding one.
                abono.setFormalizaciones(new ArrayList<Formalizacion>());
            }

            abono.getFormalizaciones().add(formalizacionConfirmada);
            abono.setNumFormalizaciones(abono.getNumFormalizaciones() + 1);

            // Actualización en la BBDD.

            List<Abono> abonosActualizar = bd.getAbonos(usuario.getUserId());
            // The user's stored passes are rebuilt in stored order, with the updated pass in place
            // of the entry that has the same id. A pass id absent from the store is not added, and
            // an empty store saves an empty list.
            for (Abono abonoActualizar : abonosActualizar) {
                if (abonoActualizar.getId().equals(abono.getId())) {
                    abonos.add(abono);
                } else {
                    abonos.add(abonoActualizar);
                }
            }

            bd.saveAbonos(abonos, usuario.getUserId());

            // The formalization is also saved separately, keyed by the pass id.
            bd.saveFormalizacion(formalizacionConfirmada, abono.getId());
        } catch (AppException fe) {
            throw fe;
        } catch (Exception e) {
            throw new AppException(e.getMessage());
        }
    }

    /**
     * Realiza la anulación de una formalización.
     */
    @SneakyThrows
    private void cancelFormalizacion() {
        // Runs on FormalizaTask's background thread for any flow other than 1 and 3. The remote
        // cancellation comes first; the service-side removal and the local updates follow only if
        // it returns without throwing.
        try {

            // Se obtiene el usuario logado actualmente.
            UserSession usuario = (UserSession) this.getValue("user");

            // Se obtiene la formalización que se quiere anular.
            Formalizacion formalizacion = (Formalizacion) this
                    .getValue("formalizacion");

            // Preparamos y enviamos la request de anulación al servicio remoto.
            AnulacionRequest request = this.requestBuilder.buildAnulacionRequest(usuario,
                    formalizacion);
            com.adobe.mobile.a.b("Confirmación de anulación en abono",
                    null);
            this.formalizaService.anula(request);

            this.formalizaService.removeFormalizacion(formalizacion, this);

            // Se obtiene una instancia del objeto que accede a la BBDD.
            AbonoStore bd = new AbonoStore(this.getApplicationContext());

            List<Formalizacion> formalizaciones = new ArrayList<>();
            Abono abono = (Abono) this.getValue("abono");

            // Actualización en la BBDD.
            bd.deleteFormalizacion(formalizacion.getId());

            // The pass keeps every formalization whose id differs from the cancelled one. A null
            // list leaves the pass with an empty list. The counter is then reduced by one.
            if (abono.getFormalizaciones() != null) {
                for (Formalizacion formalizacionAbono : abono.getFormalizaciones()) {
                    if (!formalizacionAbono.getId().equals(
                            formalizacion.getId())) {
                        formalizaciones.add(formalizacionAbono);
                    }
                }
            }

            abono.setFormalizaciones(formalizaciones);
            abono.setNumFormalizaciones(abono.getNumFormalizaciones() - 1);

            // Only this pass is written back for the user.
            bd.saveAbono(abono, usuario.getUserId());
        } catch (AppException fe) {
            throw fe;
        } catch (Exception e) {
            throw new AppException(e.getMessage());
        }
    }

    /**
     * Tarea asíncrona encargada de formalizar el abono elegido.
     */
    private class FormalizaTask extends
            BaseAsyncTask<ConfirmaFormalizaActivity, Void, AppException> {

        // Referencia de la actividad para las alertas y la navegación.
        private ConfirmaFormalizaActivity activity;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void runInBackground(ConfirmaFormalizaActivity... activities) {

            // Obtenemos la referencia de la vista externa.
            this.activity = activities[0];
            Integer flow = (Integer) this.activity.getValue("flow");

            // Flows 3 and 1 formalize; every other flow value cancels. Both helpers are methods of
            // the enclosing activity and read its shared values.
            if (3 == flow || 1 == flow) {
                formalizeAbono();
            } else
                cancelFormalizacion();


            // No value is returned; results travel through the shared values.
            return null;
        }

        @Override
        protected void onSuccess(Void result) {
            int flow = (Integer) this.activity.getValue("flow");

            // For flow 3, the confirmed formalization is handed to CloseTicketTask, and navigation
            // to the detail screen starts without waiting for that task. Every other flow goes to
            // DetalleDesformalizaActivity.
            if (3 == flow) {
                Formalizacion formalizacion = (Formalizacion) ConfirmaFormalizaActivity.this.getValue("formalizacion");
                List<Object> formalizaciones = new ArrayList<>();
                formalizaciones.add(formalizacion);
                closeTicketTask = new CloseTicketTask();
                closeTicketTask.execute(formalizaciones);
                this.activity.navigateTo(this.activity, DetalleFormalizaActivity.class);

            } else {
                this.activity.navigateTo(this.activity, DetalleDesformalizaActivity.class);
            }

            ProgressManager.getInstance().hide();
        }

        @Override
        protected void onError(AppException excp) {
            // Error code "stError07" opens the offline timeout dialog; any other error is shown
            // through the activity.
            ProgressManager.getInstance().hide();
            if (excp.getCode().equals("stError07"))
                showOfflineTimeoutDialog(ConfirmaFormalizaActivity.this,ConfirmaFormalizaActivity.class.toString());
            else
                this.activity.showError(excp);
        }

    }

    /**
     * Sends a list of formalizations with the "CloseTicket" operation through NetworkUtils while
     * an indeterminate progress dialog is shown.
     */
    private class CloseTicketTask extends BaseAsyncTask<List<Object>, Object, AppException> {

        private ArrayList<Object> tickets;
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = ProgressDialog.show(ConfirmaFormalizaActivity.this, null, ConfirmaFormalizaActivity.this.getString(R.string.stAlertCargando), true);
        }

        @SneakyThrows
        @Override
        protected Object runInBackground(List<Object>... params) {
            // The caller passes an ArrayList, which this cast requires.
            tickets = (ArrayList<Object>) params[0];

            try {
                NetworkUtils.send(tickets, "CloseTicket");

            } catch (Exception ex) {
                // Any failure leaves as an AppException, with @SneakyThrows letting the checked
                // exception out of runInBackground.
                throw ex instanceof AppException ? (AppException) ex : new AppException(ex.getMessage());
            }
            return null;
        }

        @Override
        protected void onSuccess(Object result) {

            progressDialog.dismiss();
        }

        @Override
        protected void onError(AppException e) {
            progressDialog.dismiss();
            // Only the timeout code gets extra feedback; other errors just close the dialog.
            if (e.getCode().equals("stError07"))
                showOfflineTimeoutDialog(ConfirmaFormalizaActivity.this, ConfirmaFormalizaActivity.class.toString());
        }
    }

    /**
     * Started by init for flow 3 only. When "viajeCompra" is empty it builds a one-ticket trip
     * from the formalization and stores it in the shared values and in the viajeCompra field. It
     * then asks the remote service whether seat selection is offered.
     */
    private class PlazaCheckTask extends BaseAsyncTask<ConfirmaFormalizaActivity, Object, AppException> {

        private ProgressDialog progressDialog;
        private DataSource dataSource;
        private RequestFactory client;
        private ConfirmaFormalizaActivity activity;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = ProgressDialog.show(ConfirmaFormalizaActivity.this, null, ConfirmaFormalizaActivity.this.getString(R.string.stAlertCargando), true);
        }

        @Override
        protected Object runInBackground(ConfirmaFormalizaActivity... vistas) {

            activity = vistas[0];
            FormalizaParams params = null;
            FormalizaResponse formalizaSchema = null;
            //Client del webservice.
            try {
                this.dataSource = new DataSource();
                this.client = new FormalizaClient(activity);
                //Solo creamos el viaje si no hay.
                TripBean t = (TripBean) ConfirmaFormalizaActivity.this.getValue("viajeCompra");
                // An existing trip, e.g. one kept from an earlier visit, is reused unchanged.
                if (t == null) {

                    //Obtenemos el viaje del bundle
                    Formalizacion formalizacion = (Formalizacion) ConfirmaFormalizaActivity.this.getValue("formalizacion");
                    TripBean viaje = new TripBean();
                    List<TicketBean> l = new ArrayList<TicketBean>();
                    TicketBean ticketBean = new TicketBean();


                    //Obtenemos la fecha al día
                    Date dIda = DateUtils.parse(formalizacion.getDepartureDate(), "yyyy-MM-dd HH:mm:ss.S");
                    //Obtenemos calendario.
                    Calendar c = Calendar.getInstance();
                    //Establecemos fecha.
                    c.setTime(dIda);
                    //limpiamos horas, minutos, segundos y milisegundos.
                    c.clear(Calendar.HOUR);
                    c.clear(Calendar.MINUTE);
                    c.clear(Calendar.SECOND);
                    c.clear(Calendar.MILLISECOND);
                    //Obtenemos fecha limpia.
                    dIda = c.getTime();
                    // The departure timestamp is parsed with the same pattern used in fillDetails,
                    // its time fields are cleared, and the day is formatted as "dd-MM-yyyy" for
                    // the ticket.
                    ticketBean.setDate(DateUtils.format(dIda, "dd-MM-yyyy"));
                    ticketBean.setDestinationCode(formalizacion.getDestinationCode());
                    ticketBean.setOriginCode(formalizacion.getOriginCode());
                    ticketBean.setTrainNumber(formalizacion.getTrainNumber());
                    ticketBean.setServiceCode(formalizacion.getServiceCode());
                    l.add(ticketBean);

                    viaje.setTickets(l);
                    // The count matches the single ticket added above.
                    viaje.setTicketCount("1");

                    // The field copy lets navigateByButton store the trip again if the shared
                    // value is empty by then.
                    ConfirmaFormalizaActivity.this.putValue("viajeCompra", viaje);
                    ConfirmaFormalizaActivity.this.viajeCompra = viaje;
                    //Obtenemos y metemos el código del bono.
                    Abono abono = (Abono) ConfirmaFormalizaActivity.this.getValue("abono");
                    viaje.setAbonoCode(abono.getAbonoCode());

                }
                // Request parameters come from the activity's extras. A seat-selection flag of "1"
                // in the response turns the layer on; any other value turns it off.
                params = dataSource.buildParams(activity.extras);
                formalizaSchema = client.send(params);
                if (formalizaSchema.getSeatSelection().equals("1"))
                    hasPlazaSelection = true;
                else
                    hasPlazaSelection = false;


            } catch (ParseException e) {
                // A date parse failure is only printed; the task then returns whatever response it
                // has, possibly null, and hasPlazaSelection keeps its previous value.
                e.printStackTrace();
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }

            return formalizaSchema;
        }

        @Override
        protected void onSuccess(Object result) {
            this.progressDialog.dismiss();
            // INVISIBLE hides the seat-selection layer but keeps its space in the layout.
            if (hasPlazaSelection) {
                findViewById(R.id.capaSeleccionPlazaForm).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.capaSeleccionPlazaForm).setVisibility(View.INVISIBLE);
            }
        }

        @Override
        protected void onError(AppException e) {
            this.progressDialog.dismiss();
            // As in the other tasks, the timeout code shows the offline dialog and other errors go
            // to showError.
            if (e.getCode().equals("stError07"))
                showOfflineTimeoutDialog(ConfirmaFormalizaActivity.this, ConfirmaFormalizaActivity.class.toString());
            else
                activity.showError(e);
        }
    }


}
