/*
 * Lets the user pick an origin and a destination station for a train punctuality query. init runs
 * on every onStart and reads the two station lists stored under "listStationOriPunctuality" and
 * "listStationDesPunctuality", which SelCriterioPuntualidadActivity's train search puts into the
 * shared values. It turns each list into station names for an autocomplete field, then wires the
 * buttons and item listeners. The continue button checks originCode and destinationCode before
 * opening ListaRetrasosEstacionActivity. A confirmed dialog replays the stored flow through
 * navigateByButton.
 */
package com.garsanor.wsm;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.application.station.Station;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.util.ArrayList;
import java.util.List;

public class PunctualityIntermediateStationsActivity extends IntermediateActivity {
    /**
     * Station lists as read from the shared values, in the same order as the name lists built from
     * them for the adapters.
     */
    List<Station> originStations;
    List<Station> destinationStations;
    private Boolean isGuest;
    AutoCompleteTextView originStationView;
    AutoCompleteTextView destinationStationView;

    private List<String> originNames;
    private List<String> destinationNames;
    /**
     * These codes start as null and are never assigned in this class. The continue step treats a
     * null origin as no selection.
     */
    String originCode;
    String destinationCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retrasos_intermediate_stations);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Calling init here rather than in onCreate rebuilds the lists, adapters and listeners
        // each time the screen comes back into view, so newly stored station lists are picked up.
        init();
    }

    private void init() {
        // A null stored value passes these casts and makes the loop in fillOriginAdapter or
        // fillDestinationAdapter fail, which surfaces as an AppException.
        originStations = (ArrayList<Station>) getValue("listStationOriPunctuality");
        destinationStations = (ArrayList<Station>) getValue("listStationDesPunctuality");

        ((TextView) findViewById(R.id.cabeceraFlujo)).setText(getResources().getString(R.string.retrasoTren));
        findViewById(R.id.btn_help).setOnClickListener(this);

        setSubmenuText(R.string.puntualidad_sel_origen_destino);

        UserSession session = (UserSession) getValue("user");
        // Only the exact trimmed user name "INVITADO" counts as a guest. The flag decides between
        // the grey and the green user icon in setupButtons.
        if (session.getUserName().trim().equals("INVITADO")) {
            isGuest = true;
        } else {
            isGuest = false;
        }

        // Adapter failures are only printed, so setupButtons still runs and the affected field
        // simply offers no suggestions.
        try {
            fillOriginAdapter();
            fillDestinationAdapter();
        } catch (AppException ex) {
            ex.printStackTrace();
        }
        setupButtons();
    }

    private void setupButtons() {
        findViewById(R.id.btn_cont_retrasos).setOnClickListener(this);

        Button userButton = (Button) findViewById(R.id.iconUserHeader);
        userButton.setOnClickListener(this);
        if (isGuest) {
            userButton.setBackgroundResource(R.drawable.icon_user_grey);
        } else {
            userButton.setBackgroundResource(R.drawable.icon_user_green);
        }

        originStationView = (AutoCompleteTextView) findViewById(R.id.spinnerRetrasosEstOrigen);
        originStationView.setOnClickListener(this);
        originStationView.setOnItemClickListener(new OriginStationClickListener(this));

        destinationStationView = (AutoCompleteTextView) findViewById(R.id.spinnerRetrasosEstDestino);
        destinationStationView.setOnClickListener(this);
        destinationStationView.setOnItemClickListener(new DestinationStationClickListener(this));
    }

    /**
     * Adds one name per station in list order and binds them through OriginStationAdapter. Any
     * failure, such as a null list, is rethrown as an AppException carrying only the original
     * message.
     */
    private void fillOriginAdapter() throws AppException {
        originNames = new ArrayList<String>();
        try {
            for (Station station : originStations)
                originNames.add(station.getName());

            ArrayAdapter<String> adapter = new OriginStationAdapter(this, this,
                    R.layout.my_spinner_style, originNames);

            originStationView = (AutoCompleteTextView) findViewById(R.id.spinnerRetrasosEstOrigen);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            originStationView.setAdapter(adapter);
        } catch (Exception e) {
            throw new AppException(e.getMessage());
        }
    }

    /**
     * Works the same way as fillOriginAdapter, but for the destination field and its adapter.
     */
    private void fillDestinationAdapter() throws AppException {
        destinationNames = new ArrayList<String>();
        try {
            for (Station station : destinationStations)
                destinationNames.add(station.getName());

            ArrayAdapter<String> adapter = new DestinationStationAdapter(this, this,
                    R.layout.my_spinner_style, destinationNames);

            destinationStationView = (AutoCompleteTextView) findViewById(R.id.spinnerRetrasosEstDestino);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            destinationStationView.setAdapter(adapter);
        } catch (Exception e) {
            throw new AppException(e.getMessage());
        }
    }

    @Override
    protected void navigateByButton(int flow) throws AppException {
        try {
            switch (flow) {
                case R.id.btn_help:
                    putValue("url", "file:///android_asset/PantallaPuntualidadTrenes.html");
                    putValue("flow", 0);
                    navigateTo(this, WebBrowserActivity.class);
                    break;
                case R.id.btn_config:
                    this.showContactDialog();
                    break;
                case R.id.iconUserHeader:
                    putValue("flow", 0);
                    navigateTo(this, LoginActivity.class);
                    break;
                case R.id.btn_cont_retrasos:
                    // The progress indicator is shown before the checks below, so it is already up
                    // when the same-station error is thrown.
                    ProgressManager.getInstance().showProgress(this, getString(R.string.stAlertCargando));

                    // With originCode null, this call throws a NullPointerException that lands in
                    // the generic catch below. Equal codes raise the "stAlertEstaciones" error
                    // instead.
                    if (originCode.equals(destinationCode)) {
                        throw new AppException("stAlertEstaciones", false);
                    }
                    navigateTo(this, ListaRetrasosEstacionActivity.class);
                    break;
                default:
                    super.navigateByButton(flow);
                    break;
            }

        } catch (AppException e) {
            // AppExceptions, including the same-station one, reach the caller unchanged.
            throw e;
        } catch (Exception e) {
            // A missing origin or destination selection is reported to the user instead of failing
            if (originCode == null || destinationCode == null) {
                showPurchaseAlert(getString(R.string.puntualidad_error_estacion));
                return;
            }
            // Any other failure with both codes set is wrapped, keeping only its message.
            throw new AppException(e.getMessage());
        }
    }

    /**
     * Runs the base dialog handling first. On the positive button it replays the flow field
     * through navigateByButton. Errors, wrapped or not, are shown rather than thrown.
     */
    @Override
    public void onClick(DialogInterface dialog, int buttonLaunched) {
        try {
            super.onClick(dialog, buttonLaunched);
            switch (buttonLaunched) {
                case DialogInterface.BUTTON_POSITIVE:
                    navigateByButton(flow);
                    break;
                default:
                    break;
            }
        } catch (AppException e) {
            showError(e);
        } catch (Exception e) {
            showError(new AppException(e.getMessage()));
        }
    }
}
