/*
 * Lets a user claim loyalty points for a ticket against a Tempo card number and reports the
 * outcome. onCreate creates the card store, then init wires the service, the request builder and
 * the buttons and fills the form from saved cards. A tap on the submit button checks the
 * connection and, when both number fields hold at least two characters, runs ConfirmTask. Its
 * result decides whether showPoints fills pointsMessage before ShowResultTask runs. ShowResultTask
 * calls confirmFideliza, which confirms again through the service's three-argument confirm and may
 * store the card, then shows an alert built from a fixed text plus pointsMessage.
 */
package com.garsanor.wsm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adobe.mobile.Analytics;
import com.garsanor.wsm.admin.AppConfig;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.tempo.TempoCard;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.bean.ws.fideliza.FidelizaRequest;
import com.garsanor.wsm.bean.ws.fideliza.FidelizaResult;
import com.garsanor.wsm.builder.FidelizaRequestBuilder;
import com.garsanor.wsm.service.api.FidelizaService;
import com.garsanor.wsm.service.impl.FidelizaServiceImpl;
import com.garsanor.wsm.store.AbonoStore;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.util.ArrayList;
import java.util.List;

/**
 * This class controls the actions that the user can do with the loyalty
 * service.
 */
public class FidelizaTempoActivity extends IntermediateActivity implements View.OnClickListener {

    /**
     * Created in init and used both by ConfirmTask and by confirmFideliza.
     */
    private FidelizaService fidelizaService;
    private FidelizaRequestBuilder requestBuilder;
    /**
     * Set in init from the session user name before bindButtons reads it to pick the header icon;
     * unboxing it while still null would throw.
     */
    private Boolean isGuest;
    /**
     * Appended to the result alert only when non-empty; init empties it and showPoints is its only
     * other writer.
     */
    private String pointsMessage;
    /**
     * Holds saved cards per user name; loadSavedTempo reads it and confirmFideliza writes to it
     * when the remember checkbox is checked.
     */
    private AbonoStore tempoCardStore;

    /**
     * Sends the request built in navigateByButton through the one-argument confirm while a
     * progress dialog shows, then routes the result to the plain or the points path.
     */
    private class ConfirmTask extends BaseAsyncTask<Void, FidelizaResult, AppException> {
        private FidelizaService fidelizaService;
        private FidelizaRequest request;
        private FidelizaResult result;

        private ProgressDialog progressDialog;

        public ConfirmTask(FidelizaService fidelizaService, FidelizaRequest request) {
            this.fidelizaService = fidelizaService;
            this.request = request;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Kept in a field so both onSuccess and onFailure can dismiss it; the last argument
            // makes the dialog indeterminate.
            progressDialog = ProgressDialog.show(FidelizaTempoActivity.this, null,
                    getString(R.string.stAlertProcesando), true);
        }

        @Override
        protected FidelizaResult runInBackground(Void... params) {
            return fidelizaService.confirm(request);
        }

        @Override
        protected void onSuccess(FidelizaResult fidelizaResult) {
            progressDialog.dismiss();
            result = fidelizaResult;

            // Only a null result or the exact code CODE_WITHOUT_POINTS skips the points line. In
            // that case pointsMessage keeps its current value, which init sets to "".
            if (result == null || (result.getCode() != null && result.getCode().equals(AppConfig.CODE_WITHOUT_POINTS))) {

                new ShowResultTask().execute(FidelizaTempoActivity.this);

            } else {
                // showPoints sets pointsMessage and starts ShowResultTask itself, so both branches
                // end in ShowResultTask.
                showPoints(result);
            }
        }

        @Override
        protected void onFailure(AppException error) {
            progressDialog.dismiss();
            // Error code stError07 gets the offline timeout dialog, which is passed this class's
            // name; every other code goes to the generic error display.
            if (error.getErrorCode().equals("stError07")) {
                showOfflineTimeoutDialog(FidelizaTempoActivity.this, FidelizaTempoActivity.class.toString());
            } else {
                showError(error);
            }
        }

    }

    /**
     * Takes this activity as its single parameter. runInBackground calls confirmFideliza, which
     * records the card, confirms through the service and may store the card. onSuccess then shows
     * the alert.
     */
    class ShowResultTask extends BaseAsyncTask<FidelizaTempoActivity, Void, AppException> {
        private ProgressDialog progressDialog;
        /**
         * Set from the execute argument in runInBackground and used by onFailure to show errors.
         */
        private FidelizaTempoActivity activity;

        private ShowResultTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(FidelizaTempoActivity.this, null,
                    getString(R.string.stAlertProcesando), true);
        }

        @Override
        protected Void runInBackground(FidelizaTempoActivity... activities) {
            activity = activities[0];
            // confirmFideliza records the card under "tempo", confirms through the service and
            // stores the card when the checkbox is checked; the task returns nothing.
            activity.confirmFideliza();
            return null;
        }

        @Override
        protected void onSuccess(Void aVoid) {
            progressDialog.dismiss();

            String msg = getString(R.string.msgFidelizaAlert);

            // The points line follows the fixed text after a blank line only when showPoints
            // filled it; otherwise the alert shows the fixed text alone.
            if (pointsMessage.length() > 0) {
                msg = msg.concat("\n\n").concat(pointsMessage);
            }
            AlertDialog.Builder infoAlert = new AlertDialog.Builder(FidelizaTempoActivity.this);

            // The accept button only closes the dialog, and because the dialog is not cancelable
            // the back key cannot close it.
            infoAlert.setMessage(msg).setCancelable(false).setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    return;

                }
            });
            AlertDialog alertDialog = infoAlert.create();
            alertDialog.setTitle(R.string.titleFidelizaAlert);
            alertDialog.setIcon(R.drawable.icon);
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

        @Override
        protected void onFailure(AppException error) {
            progressDialog.dismiss();
            if (error.getErrorCode().equals("stError07")) {
                showOfflineTimeoutDialog(FidelizaTempoActivity.this, FidelizaTempoActivity.class.toString());
            } else {
                activity.showError(error);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fidelizacion_tempo);

        // A stored flow of 21 hides the footer menu; the cast and equals throw if no flow value is
        // stored.
        if (((Integer) getValue("flow")).equals(21)) {

            ((LinearLayout) findViewById(R.id.menu_pie)).setVisibility(View.GONE);
        }

        // The store has to exist before init, because loadSavedTempo reads saved cards
        // from it.
        tempoCardStore = new AbonoStore(getApplicationContext());

        init();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen state to Adobe Analytics on every resume, not only on creation.
        Analytics.trackState("Fidelizar puntos +Garsanor", null);
    }

    /**
     * Shows the loyalty form.
     */
    private void init() {

        // Records 31 as the last activity and sets flow 16 through FlowManager before the form is
        // filled.
        putValue("lastActivity", 31);
        setSubmenuText(R.string.menuTempoFidelizacion);
        setHeaderText(R.string.menuPuntosTempo);
        FlowManager.setFlow(16, this);

        UserSession userSession = (UserSession) getValue("user");
        // The name is trimmed but compared case-sensitively, so " INVITADO " counts as a guest and
        // "invitado" does not.
        if (userSession.getUserName().trim().equals("INVITADO")) {
            isGuest = true;
        } else {
            isGuest = false;
        }

        // The service and builder are created before any click can reach navigateByButton or
        // confirmFideliza, which both use them.
        fidelizaService = new FidelizaServiceImpl(this);
        requestBuilder = new FidelizaRequestBuilder();

        // bindButtons reads isGuest, which is set just above.
        bindButtons();

        loadSavedTempo();

        // Cleared after the form is filled, so the first result alert starts without a points
        // line.
        pointsMessage = "";

    }

    @Override
    public void onClick(View v) {

        try {
            // networkBoolean, shouldNavigate and flow are inherited fields; flow takes the clicked
            // view's id, which navigateByButton's default branch passes on.
            networkBoolean = true;
            shouldNavigate = true;
            flow = v.getId();
            switch (v.getId()) {
                case R.id.btn_fideliza_tempo:
                    // The progress indicator opens before the connection check. navigateByButton
                    // or the error handling below hides it again.
                    ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));
                    networkBoolean = true;
                    break;
                case R.id.btn_config:
                    networkBoolean = true;
                    break;
                case R.id.btn_help:
                    networkBoolean = true;
                    break;
                default:
                    // Any other id goes to the parent handler and skips the connection check and
                    // navigateByButton here.
                    super.onClick(v);
                    shouldNavigate = false;
                    break;
            }
            if (shouldNavigate) {
                // The connection check comes first; an AppException from it skips navigation and
                // reaches the catch below, which hides the progress indicator.
                ensureConnection(networkBoolean);
                navigateByButton(flow);
            }

        } catch (AppException error) {
            ProgressManager.getInstance().hide();
            showError(error);
        } catch (Exception error) {
            ProgressManager.getInstance().hide();
            // Other exceptions are wrapped so that showError always receives an AppException.
            showError(new AppException(error.getMessage()));
        }
    }

    /**
     * Factors the navigation between the different screens.
     *
     * @param buttonId Button identifier when the user clicks on them.
     */
    @Override
    protected void navigateByButton(int buttonId) throws AppException {
        try {
            switch (buttonId) {
                case R.id.btn_config:
                    showContactDialog();
                    break;
                case R.id.btn_help:
                    putValue("url", "file:///android_asset/puntos_tempo_help.html");
                    putValue("flow", 0);
                    // Flow 0 is stored before the help page opens in WebBrowserActivity.
                    navigateTo(this, WebBrowserActivity.class);
                    break;
                case R.id.btn_fideliza_tempo:
                    TextView tempoText = (TextView) findViewById(R.id.fidelizacionNumTempo);
                    TextView billeteText = (TextView) findViewById(R.id.fidelizacionNumBillete);
                    TextView documentoText = (TextView) findViewById(R.id.fidelizacionNumDocumentos);

                    // check if the fields are filled.
                    if (tempoText.getText().toString().length() > 1 && billeteText.getText().toString().length() > 1) {

                        UserSession userSession = (UserSession) getValue("user");

                        // Both numbers need at least two characters, so "A1" passes and "7" fails;
                        // the documents field is not checked and is sent as typed.
                        FidelizaRequest request = requestBuilder.buildRequest(userSession, tempoText.getText().toString(), billeteText.getText().toString(),
                                documentoText.getText().toString());
                        // The indicator shown in onClick is hidden before ConfirmTask opens its
                        // own progress dialog.
                        ProgressManager.getInstance().hide();
                        new ConfirmTask(fidelizaService, request).execute();

                    }
                    // There are blank fields.
                    else {

                        // Opcion 1: Accept.
                        DialogInterface.OnClickListener alertLoginAccept = new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                return;

                            }
                        };


                        AlertDialog.Builder infoAlert = new AlertDialog.Builder(this);
                        infoAlert.setMessage(R.string.camposNoRellenados).setCancelable(false)
                                .setPositiveButton(R.string.alertAccept, alertLoginAccept);

                        ProgressManager.getInstance().hide();
                        AlertDialog alerta = infoAlert.create();
                        alerta.setTitle(R.string.alertaTituloCompra);
                        alerta.setIcon(R.drawable.icon);
                        alerta.setCancelable(false);


                        alerta.show();
                    }
                    // The remember preference is saved after every submit, whether or not the
                    // fields passed the check.
                    saveRememberPreference();
                    break;
                case R.id.tempoFidCheckBox:
                    saveRememberPreference();
                    break;
                case R.id.iconUserHeader:
                    // navegar al login
                    putValue("flow", 0);
                    navigateTo(this, LoginActivity.class);
                    break;
                default:
                    // Passes the flow field set in onClick instead of buttonId; the two match when
                    // the call comes from onClick.
                    super.navigateByButton(flow);
                    break;
            }


        } catch (AppException error) {
            // AppExceptions pass through unchanged and any other exception is wrapped in one.
            throw error;
        } catch (Exception error) {
            throw new AppException(error.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        return;
    }

    /**
     * Builds a TempoCard that holds only the typed Tempo number and stores it under "tempo". It
     * then builds a second request from this activity and the ticket number and passes card,
     * request and activity to the three-argument confirm. It reads the form views directly, so it
     * needs the form's views to exist.
     */
    private void confirmFideliza() {

        TempoCard tempo = new TempoCard();
        UserSession user = (UserSession) getValue("user");
        TextView tempoText = (TextView) findViewById(R.id.fidelizacionNumTempo);
        TextView billeteText = (TextView) findViewById(R.id.fidelizacionNumBillete);
        tempo.setTempoNumber(tempoText.getText().toString());
        String billete = billeteText.getText().toString();
        putValue("tempo", tempo);
        FidelizaRequest request = requestBuilder.buildRequest(this, billete);

        // Records the confirmation as an Adobe Analytics action.
        Analytics.trackAction("Confirmaci\u00f3n de fidelizaci\u00f3n de billete", null);

        fidelizaService.confirm(tempo, request, this);

        CheckBox checkbox = (CheckBox) findViewById(R.id.tempoFidCheckBox);
        if (checkbox.isChecked()) {
            // The card is saved under the session user name only when the remember checkbox is
            // checked.
            tempoCardStore.save(tempo, user.getUserName());
        }


    }

    /**
     * Fills the form in one of three ways. If a stored card with a ticket number exists, the
     * ticket is restored and the Tempo number comes from the store. If more than one saved card
     * exists, the numbers are offered as autocomplete and the remember checkbox is hidden.
     * Otherwise the checkbox state comes from preferences and, if remembered, the first saved
     * card is used.
     */
    private void loadSavedTempo() {

        List<TempoCard> tempoCards = new ArrayList<TempoCard>();
        List<String> tempoNumbers = new ArrayList<String>();

        try {
            UserSession user = (UserSession) getValue("user");

            //obtenemos lista guardada
            tempoCards = tempoCardStore.loadTempos(user.getUserName());

            TempoCard tempo = (TempoCard) getValue("tempo");

            CheckBox checkbox = (CheckBox) findViewById(R.id.tempoFidCheckBox);
            AutoCompleteTextView tempoText = (AutoCompleteTextView) findViewById(R.id.fidelizacionNumTempo);
            EditText billeteText = (EditText) findViewById(R.id.fidelizacionNumBillete);

            // A stored card with a ticket number takes priority; the Tempo number then comes from
            // loadTempo, not from that card.
            if (tempo != null && tempo.getBilleteNumber() != null) {
                billeteText.setText(tempo.getBilleteNumber());
                TempoCard tempoCard = tempoCardStore.loadTempo(user.getUserName());
                if (tempoCard.getTempoNumber() != null) {
                    tempoText.setText(tempoCard.getTempoNumber());
                }
            } else {
                // Two or more saved cards fill the autocomplete list; for example, three cards
                // give three suggestions.
                if (tempoCards.size() > 1) {
                    // INVISIBLE hides the checkbox and its label but keeps them in the layout, so
                    // saveRememberPreference can still read the checkbox.
                    checkbox.setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.tv_recordar_tarjeta)).setVisibility(View.INVISIBLE);
                    for (TempoCard tarjeta : tempoCards) {
                        tempoNumbers.add(tarjeta.getTempoNumber());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.my_spinner_style, tempoNumbers);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    tempoText.setAdapter(adapter);

                } else {
                    SharedPreferences settings = getSharedPreferences("filePrefs", MODE_PRIVATE);
                    boolean rememberTempo = settings.getBoolean("recordarSoloTempo", false);
                    checkbox.setChecked(rememberTempo);
                    // With an empty list get(0) throws, and the catch below ends the method after
                    // the checkbox has already been set from preferences.
                    TempoCard tempoCard = (TempoCard) tempoCards.get(0);
                    if (rememberTempo && tempoCard != null) {
                        tempoText.setText(tempoCard.getTempoNumber());
                    }
                }
            }

        } catch (Exception error) {
            // Any failure while filling the form is absorbed here; the only effect is hiding the
            // progress indicator.
            ProgressManager.getInstance().hide();
        }

    }

    /**
     * Writes the checkbox state to "recordarSoloTempo" in "filePrefs", the key loadSavedTempo
     * reads with a default of false; commit writes synchronously.
     */
    private void saveRememberPreference() {

        CheckBox checkbox = (CheckBox) findViewById(R.id.tempoFidCheckBox);
        SharedPreferences.Editor editor = getSharedPreferences("filePrefs", MODE_PRIVATE).edit();
        editor.putBoolean("recordarSoloTempo", checkbox.isChecked());
        editor.commit();

    }

    /**
     * Registers this activity for the submit, contact, help and user buttons and picks the user
     * icon: grey for a guest, green otherwise.
     */
    private void bindButtons() {
        ((Button) findViewById(R.id.btn_fideliza_tempo)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_config)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_help)).setOnClickListener(this);
        Button userButton = (Button) findViewById(R.id.iconUserHeader);
        userButton.setOnClickListener(this);
        if (isGuest) {
            userButton.setBackgroundResource(R.drawable.icon_user_grey);
        } else {
            userButton.setBackgroundResource(R.drawable.icon_user_green);
        }
    }

    /**
     * load loyalty result message to show
     *
     * @param result
     */
    public void showPoints(FidelizaResult result) {
        // For example, 150 points gives the txtMensajePuntos text, a space, 150, a space and the
        // txtPuntos text. result must be non-null, and ConfirmTask calls this only after its null
        // check.
        pointsMessage = getString(R.string.txtMensajePuntos) + " " + result.getPoints() + " " + getString(R.string.txtPuntos);
        new ShowResultTask().execute(this);
    }

}
