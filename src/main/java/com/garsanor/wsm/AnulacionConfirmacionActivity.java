/*
 * Shows the annulment confirmation for the trips stored under "listAnnulment" and lets the user
 * submit the annulment. LoadConfirmationTask splits the trips into outbound and return codes and
 * asks confirmationService for a confirmation. It then builds a list adapter from the legs of the
 * selected direction, and on success fillTripDetails fills the detail views from the first leg and
 * the refund figures. The idaSelected, hasVuelta and confirmation fields are shared by the click
 * handlers, the task and fillTripDetails. Every click passes through onClick, which shows a
 * progress indicator, calls checkConnection and then navigateToFlow; Continue hands the stored
 * trips to AnnulmentSubmitTask.
 */
package com.garsanor.wsm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.net.ParseException;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.garsanor.wsm.adapter.ConfirmationAdapter;
import com.garsanor.wsm.admin.AppConfig;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateListActivity;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.application.travel.TripBean;
import com.garsanor.wsm.bean.ws.annulment.AnnulmentConfirmation;
import com.garsanor.wsm.bean.ws.annulment.AnnulmentRequest;
import com.garsanor.wsm.bean.ws.annulment.Journey;
import com.garsanor.wsm.bean.ws.annulment.TravelLeg;
import com.garsanor.wsm.request.AssociationService;
import com.garsanor.wsm.service.api.ConfirmationService;
import com.garsanor.wsm.service.client.AnnulmentClient;
import com.garsanor.wsm.task.annulment.AnnulmentSubmitTask;
import com.garsanor.wsm.utilidades.NetworkUtils;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.util.ArrayList;
import java.util.List;

public class AnulacionConfirmacionActivity extends IntermediateListActivity
        implements View.OnClickListener {

    /**
     * Set only in init and only when hasVuelta is true, so it stays null otherwise; navigateToFlow
     * touches it only inside hasVuelta branches.
     */
    private TextView vueltaButton;
    private TextView idaButton;
    /**
     * Replaced at the start of each load, first by an empty list and then by the stored
     * "listAnnulment" list.
     */
    private List<TripBean> annulmentList;
    /**
     * An AnnulmentClient bound to this activity; LoadConfirmationTask calls requestConfirmation on
     * it.
     */
    private ConfirmationService confirmationService;
    /**
     * True only when both stored existence flags are true, which is what enables the
     * outbound/return tabs.
     */
    private Boolean hasVuelta;
    /**
     * Chooses the grey or green header user icon in init.
     */
    private Boolean isGuest;
    private AssociationService requestFactory;
    /**
     * True means the outbound direction is selected. Tab clicks flip it before reloading, and both
     * leg selection and detail filling read it.
     */
    private Boolean idaSelected;
    /**
     * Null until the first load starts. Each load sets it to an empty object and then replaces it
     * with the downloaded confirmation.
     */
    private AnnulmentConfirmation confirmation;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anulacion_confirmacion_v2);
        confirmationService = new AnnulmentClient(this);
        requestFactory = new AssociationService();

        putStoredValue("lastActivity", 10);
        setSubmenuText(R.string.anulacion_head_confirmar);
        setHeaderText(R.string.anulacion_head);

        // The trimmed login must match "INVITADO" exactly, including case, for the user to count
        // as a guest.
        UserSession session = (UserSession) getStoredValue("user");
        if (session.getLogin().trim().equals(
                "INVITADO")) {
            isGuest = true;
        } else {
            isGuest = false;
        }

        // The stored "flow" value is unboxed here, so it must be present as an Integer.
        FlowManager.setupFlow((Integer) getStoredValue("flow"), this);

        findViewById(R.id.btn_help).setOnClickListener(this);
        findViewById(R.id.btn_config).setOnClickListener(this);

        // Outbound is shown first. Both fillTripDetails and LoadConfirmationTask read this flag to
        // pick which direction to display.
        idaSelected = true;

        // Both stored flags are unboxed, so both must be present. For example, outbound true with
        // return false gives hasVuelta false and the return tab stays hidden.
        if (((Boolean) getStoredValue("existeIdaAnulacion"))
                && (((Boolean) getStoredValue("existeVueltaAnulacion")))) {
            hasVuelta = true;
        } else {
            hasVuelta = false;
        }

        // The return tab stays hidden unless hasVuelta is true. Its listener is attached in
        // init under the same condition, so vueltaButton stays null otherwise.
        if (hasVuelta) {
            final TextView confirmVuelta = (TextView) findViewById(R.id.btnConfirmVuelta);
            confirmVuelta.setText(getResources().getString(R.string.btnVUELTA));
            confirmVuelta.setVisibility(View.VISIBLE);

            // This local variable shadows the idaButton field; init assigns the field from the
            // same view id.
            final TextView idaButton = (TextView) findViewById(R.id.btnConfirmIDA);
            idaButton.setText(getResources().getString(R.string.btnIDA));
        }


        init();
    }

    protected void onStart() {
        super.onStart();
    }

    /**
     * Wires the click listeners, sets the header icon and starts the first confirmation download.
     */
    private void init() {
        findViewById(R.id.btnContinuar).setOnClickListener(this);
        idaButton = (TextView) findViewById(R.id.btnConfirmIDA);
        idaButton.setOnClickListener(this);
        findViewById(R.id.btn_help).setOnClickListener(this);

        // Icono para ir al login
        Button headerButton = (Button) findViewById(R.id.iconUserHeader);
        headerButton.setOnClickListener(this);


        // Guests get the grey user icon and logged-in users the green one.
        if (isGuest == true) {
            headerButton.setBackgroundResource(R.drawable.icon_user_grey);
        } else {
            headerButton.setBackgroundResource(R.drawable.icon_user_green);
        }

        if (hasVuelta) {
            vueltaButton = (TextView) findViewById(R.id.btnConfirmVuelta);
            vueltaButton.setOnClickListener(this);
        }

        // On success the task sets the list adapter and then calls fillTripDetails, so the detail
        // views are only filled after the download.
        new LoadConfirmationTask().execute(this);
    }

    /**
     * Metodo que rellena los datos de la confirmacion de la anulacion.
     */
    private void fillTripDetails() {

        // The placeholder leg is always replaced by one of the branches below.
        TravelLeg travelInfo = new TravelLeg();

        TextView travelDate = (TextView) findViewById(R.id.travelDate);
        TextView lblNumTren = (TextView) findViewById(R.id.lblNumTren);
        TextView lblNomTren = (TextView) findViewById(R.id.lblNomTren);
        TextView compraViajeHoraSalidaValue = (TextView) findViewById(R.id.compraViajeHoraSalidaValue);
        TextView compraViajeEstOrigenValue = (TextView) findViewById(R.id.compraViajeEstOrigenValue);
        TextView compraViajeHoraDestinoVlue = (TextView) findViewById(R.id.compraViajeHoraDestinoVlue);
        TextView compraViajeEstDestinoValue = (TextView) findViewById(R.id.compraViajeEstDestinoValue);
        TextView lblClase = (TextView) findViewById(R.id.lblClase);
        TextView devolverVal = (TextView) findViewById(R.id.devolverVal);
        TextView valueGastos = (TextView) findViewById(R.id.valueGastos);

        // Actualizar datos del tren
        if (idaSelected && confirmation.getOutboundJourneys() != null) {
            travelInfo = confirmation.getOutboundJourneys().get(0).getLegs().get(0);
        } else {
            travelInfo = confirmation.getReturnJourneys().get(0).getLegs().get(0);

        }
        travelDate.setText(travelInfo.getTrainInfo().getTravelDate());
        lblNumTren.setText(travelInfo.getTrainInfo().getTrainNumber());
        lblNomTren.setText(travelInfo.getTrainInfo().getTrainName());
        compraViajeHoraSalidaValue.setText(travelInfo.getTrainInfo()
                .getDepartureTime());
        compraViajeEstOrigenValue.setText(travelInfo.getTrainInfo().getOriginStation());
        compraViajeHoraDestinoVlue.setText(travelInfo.getTrainInfo().getArrivalTime());
        compraViajeEstDestinoValue.setText(travelInfo.getTrainInfo().getDestinationStation());
        lblClase.setText(travelInfo.getTrainInfo().getTravelClass());

        // Amounts are shown in points when the payment type equals either AppConfig points
        // constant, and in euros otherwise. For example, a refund of 12.50 paid by card shows
        // "12.50 €".
        String unidad;
        if ((confirmation != null)
                && (confirmation.getPaymentType() != null)
                && (confirmation.getPaymentType().equals(AppConfig.POINTS_PAYMENT_TYPE) ||
                confirmation.getPaymentType().equals(AppConfig.POINTS_PAYMENT_ALT_TYPE))) {
            unidad = getString(R.string.puntos);
        } else {
            unidad = "€";
        }
        // The same text goes into the content description, so accessibility services read the
        // amount with its unit.
        devolverVal.setText(confirmation.getRefundAmount() + " " + unidad);
        devolverVal
                .setContentDescription(confirmation.getRefundAmount() + " " + unidad);
        valueGastos.setText(confirmation.getCharges() + " " + unidad);
        valueGastos.setContentDescription(confirmation.getCharges() + " "
                + unidad);

        if (confirmation != null) {
            // Se muestra el aviso del primer viaje, si lo hay
            List<Journey> listaViajes;
            // Uses the same direction rule as the leg lookup above, so the notice always matches
            // the leg shown.
            if (idaSelected && confirmation.getOutboundJourneys() != null) {
                listaViajes = confirmation.getOutboundJourneys();
            } else {
                listaViajes = confirmation.getReturnJourneys();
            }
            TextView aviso = (TextView) findViewById(R.id.txtAvisoCosteAnulacion);

            // The notice of the first journey is shown only when it is non-null and non-empty.
            // Otherwise the view is set to GONE, which also hides a notice left from the other
            // direction.
            if ((listaViajes != null)
                    && (!listaViajes.isEmpty())
                    && (listaViajes.get(0).getNotice() != null)
                    && (!listaViajes.get(0).getNotice().isEmpty())) {
                aviso.setText(listaViajes.get(0).getNotice());
                aviso.setVisibility(View.VISIBLE);
            } else {
                aviso.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Resets the navigation flags for each click and records the id in lastCode. Continue and both
     * tabs fall through to checkConnection and navigateToFlow; any other id goes to the parent
     * handler and skips local navigation.
     */
    @Override
    public void onClick(View view) {

        try {
            offlineNoticeShown = false;
            allowNavigation = true;
            lastCode = view.getId();

            switch (view.getId()) {

                case R.id.btnContinuar:
                    ProgressManager.getInstance().show(
                            this,
                            (String) getString(R.string.stAlertCargando));
                    break;
                // Without hasVuelta, allowNavigation stays true but navigateToFlow does nothing
                // for this id, so the click has no effect. With hasVuelta, offlineNoticeShown is
                // set to true and passed to checkConnection.
                case R.id.btnConfirmIDA:
                    if (hasVuelta) {
                        ProgressManager.getInstance().show(
                                this,
                                (String) getString(R.string.stAlertCargando));
                        offlineNoticeShown = true;
                    }
                    break;
                case R.id.btnConfirmVuelta:
                    if (hasVuelta) {
                        ProgressManager.getInstance().show(
                                this,
                                (String) getString(R.string.stAlertCargando));
                        offlineNoticeShown = true;
                    }
                    break;
                default:
                    super.onClick(view);
                    allowNavigation = false;
            }

            // checkConnection runs before navigateToFlow. An AppException from either one ends in
            // showError instead of navigating.
            if (allowNavigation) {
                checkConnection(offlineNoticeShown);
                navigateToFlow(lastCode);
            }

        } catch (AppException e) {
            showError(e);
        } catch (Exception e) {
            // Exceptions other than AppException are wrapped using only their message.
            showError(new AppException(e.getMessage()));
        }
    }


    /**
     * Performs the action for a clicked id. AppException is rethrown unchanged and any other
     * exception is rewrapped, so callers only ever see AppException.
     */
    @Override
    protected void navigateToFlow(int id) throws AppException {

        try {
            switch (id) {
                case R.id.btnConfirmIDA: // Se muestra la ida por pantalla
                    // Switching tabs first rebuilds the details from the confirmation already held
                    // and restyles both tabs. It then downloads the confirmation again for the new
                    // direction, and the fillTripDetails call in onSuccess overwrites these views.
                    if (hasVuelta) {
                        idaSelected = true;
                        fillTripDetails();
                        idaButton.setBackgroundResource(R.drawable.enabled_left);
                        idaButton.setTextColor(getResources().getColor(R.color.textForConfirmBuy));
                        idaButton.setText(getResources().getString(R.string.btnIDA));
                        // The unselected tab gets white text and the disabled background, the
                        // mirror image of the selected tab.
                        vueltaButton.setTextColor(Color.rgb(255, 255, 255));
                        vueltaButton.setBackgroundResource(R.drawable.disabled_right);
                        vueltaButton.setText(getResources().getString(R.string.btnVUELTA));

                        new LoadConfirmationTask().execute(this);
                    }
                    break;
                case R.id.btnConfirmVuelta: // Se muestra la vuelta por pantalla
                    if (hasVuelta) {
                        idaSelected = false;
                        fillTripDetails();
                        idaButton.setBackgroundResource(R.drawable.disabled_left);
                        idaButton.setTextColor(Color.rgb(255, 255, 255));
                        vueltaButton.setBackgroundResource(R.drawable.enabled_right);
                        vueltaButton.setTextColor(getResources().getColor(R.color.textForConfirmBuy));
                        vueltaButton.setText(getResources().getString(R.string.btnVUELTA));

                        new LoadConfirmationTask().execute(this);

                    }
                    break;
                // Submits the annulment through AnnulmentSubmitTask, with the result handled by
                // ResultCallback.
                case R.id.btnContinuar:
                    submitAnnulment();
                    break;
                case R.id.btn_help:
                    // Help opens a bundled local HTML page in WebBrowserActivity after setting the
                    // stored flow to 0.
                    putStoredValue("url", "file:///android_asset/PantallaAnulaciones.html");
                    putStoredValue("flow",
                            0);
                    launchScreen(this, WebBrowserActivity.class);
                    break;
                case R.id.btn_config:
                    showContactDialog();
                    break;

                // The header user icon opens the login screen with the flow reset to 0.
                case R.id.iconUserHeader:
                    putStoredValue("flow",
                            0);
                    launchScreen(this, LoginActivity.class);
                    break;

                default:
                    // Ids not handled here are passed to the parent's navigation.
                    super.navigateToFlow(id);

            }
        } catch (AppException e) {
            throw e;
        } catch (Exception e) {
            throw new AppException(e.getMessage());
        }
    }

    /**
     * Envio de la informacion para la anulacion
     */
    private void submitAnnulment() {

        // Reads the same stored list the loader used, so the trips submitted are the ones whose
        // confirmation was shown.
        @SuppressWarnings("unchecked")
        ArrayList<TripBean> trains = (ArrayList<TripBean>) getStoredValue("listAnnulment");
        UserSession session = (UserSession) getStoredValue("user");

        AnnulmentSubmitTask task = new AnnulmentSubmitTask(
                this,
                new ResultCallback(this),
                trains,
                session);

        // The activity is passed both to the constructor and as the execute argument.
        task.execute((Activity) this);

    }

    /**
     * Descarga la confirmacion de la anulacion.
     */
    private class LoadConfirmationTask
            extends
            BaseAsyncTask<AnulacionConfirmacionActivity, ArrayAdapter<TravelLeg>, AppException> {

        /**
         * Shown in onPreExecute and dismissed in both onSuccess and onError, so it never stays
         * open after a load ends.
         */
        private ProgressDialog progressDialog;
        private AnnulmentRequest request;
        private AnulacionConfirmacionActivity activity;

        /**
         * Holds the downloaded response until it is copied into the activity's confirmation field.
         */
        AnnulmentConfirmation confie;

        /**
         * Opens an indeterminate progress dialog with no title before the background work starts.
         */
        protected void onPreExecute() {

            super.onPreExecute();

            progressDialog = ProgressDialog.show(
                    AnulacionConfirmacionActivity.this, null,
                    getString(R.string.stAlertCargando), true);
        }

        @Override
        protected ArrayAdapter<TravelLeg> runInBackground(
                AnulacionConfirmacionActivity... arg0) throws AppException {

            // Both fields are reset before the request. confirmation is replaced by the downloaded
            // result only at the end of runInBackground.
            annulmentList = new ArrayList<TripBean>();
            confirmation = new AnnulmentConfirmation();
            // Always true, so the last branch below runs whenever the earlier branches fail and
            // return journeys exist. For example, outbound selected with no outbound journeys
            // loads the return legs, which matches the fallback in fillTripDetails.
            boolean totalAnnulment = true;

            // The activity comes from the execute argument, which is always this activity.
            activity = arg0[0];

            // Listas con codigos de viaje
            List<String> departureCodeList = new ArrayList<String>();
            List<TravelLeg> travelList = new ArrayList<TravelLeg>();
            List<String> returnCodeList = new ArrayList<String>();

            annulmentList = (ArrayList<TripBean>) activity.getStoredValue("listAnnulment");

            try {
                request = requestFactory.buildAnnulmentRequest(activity);

                // Obtener listas de ida y vuelta
                for (TripBean item : annulmentList) {

                    // Trip type "00001" marks an outbound trip and every other type counts as a
                    // return. For example, trips of types 00001 and 00002 give one outbound code
                    // and one return code.
                    if (item.getTripType().equals("00001")) {
                        // Incluir el codigo en la lista de ida
                        departureCodeList.add(item.getCode());
                    } else {
                        // Incluir el codigo en la lista de vuelta
                        returnCodeList.add(item.getCode());
                    }
                }

                // Incluir listas
                if (departureCodeList.size() > 0) {
                    request.setOutboundCodes(NetworkUtils
                            .join(departureCodeList));
                }

                if (returnCodeList.size() > 0) {
                    request.setReturnCodes(NetworkUtils
                            .join(returnCodeList));
                }

                // Obtener confirmacion
                confie = confirmationService.requestConfirmation(request);

            } catch (ParseException e) {
                e.printStackTrace();
                // A ParseException is logged and turned into the error code "stError00".
                throw new AppException("stError00");
            }
            // Obtener los tramos para rellenar el adaptador
            boolean isVuelta = false;
            // The legs of every journey in the chosen direction are flattened in order. Journeys
            // whose leg list is null add nothing.
            if (confie.getOutboundJourneys() != null && idaSelected) {
                for (Journey item : confie.getOutboundJourneys()) {
                    if (item.getLegs() != null) {
                        for (TravelLeg itemTravel : item.getLegs()) {
                            travelList.add(itemTravel);
                        }
                    }
                    isVuelta = false;
                }
            } else if (confie.getReturnJourneys() != null && !idaSelected) {

                for (Journey item : confie.getReturnJourneys()) {
                    if (item.getLegs() != null) {
                        for (TravelLeg itemTravel : item.getLegs()) {
                            travelList.add(itemTravel);
                        }
                    }
                    isVuelta = false;
                }

            } else if (confie.getReturnJourneys() != null && totalAnnulment ){
                for (Journey item : confie.getReturnJourneys()) {
                    if (item.getLegs() != null) {
                        for (TravelLeg itemTravel : item.getLegs()) {
                            travelList.add(itemTravel);
                        }
                    }
                }
            }

            // Published only after the legs are collected; getConfirmation and fillTripDetails read
            // this field.
            confirmation = confie;


            // The payment type goes to the adapter along with the legs, as in fillTripDetails.
            return new ConfirmationAdapter(
                    activity, R.layout.item_lista_anulacion_confirmacion,
                    travelList, confie.getPaymentType());

        }

        @Override
        protected void onSuccess(
                ArrayAdapter<TravelLeg> annulmentAdapter) {
            // The adapter is set before the dialog is dismissed, and fillTripDetails runs last
            // because it reads the confirmation published by runInBackground.
            activity.setListAdapter(annulmentAdapter);
            progressDialog.dismiss();

            activity.fillTripDetails();

        }

        @Override
        protected void onError(AppException arg0) {

            progressDialog.dismiss();

            // Code "stError07" opens the offline dialog for this class, and any other code is
            // shown as a normal error.
            if (arg0.getCode().equals("stError07")) {
                showOfflineDialog(AnulacionConfirmacionActivity.this,
                        AnulacionConfirmacionActivity.class.toString());
            } else {
                activity.showError(arg0);
            }
        }
    }


    /**
     * During a reload this returns the empty placeholder confirmation until the background work
     * publishes the downloaded one.
     */
    public AnnulmentConfirmation getConfirmation() {
        return confirmation;
    }


}
