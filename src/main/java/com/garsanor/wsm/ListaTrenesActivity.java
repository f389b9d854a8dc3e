/*
 * Shows the trains running on the date held in the stored "formalizacion" value and lets the user
 * pick one to continue to ConfirmaFormalizaActivity. onCreate creates the services and marks a
 * session whose username is "INVITADO" as a guest. It then starts LoadTrainsTask and calls init,
 * which shows the date and saves the formalization. The two arrow buttons move that date one day
 * back or forward, within the start and end dates of the stored "abono". Each move rewrites the
 * stored formalization and reloads the list. LoadTrainsTask fetches the trains through
 * fetchTrains, installs a TrainAdapter and enables item clicks only after a successful load.
 */
package com.garsanor.wsm;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateListActivity;
import com.garsanor.wsm.adapter.TrainAdapter;
import com.garsanor.wsm.bean.application.abono.Abono;
import com.garsanor.wsm.bean.application.abono.Formalizacion;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.application.trenes.TrainItem;
import com.garsanor.wsm.bean.ws.trains.TrainRequest;
import com.garsanor.wsm.builder.TrainRepository;
import com.garsanor.wsm.service.api.AbonoService;
import com.garsanor.wsm.service.api.TrainService;
import com.garsanor.wsm.service.impl.AbonoServiceImpl;
import com.garsanor.wsm.service.impl.TrainServiceImpl;
import com.garsanor.wsm.utilidades.DateUtils;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.util.Date;
import java.util.List;

/**
 * Serves as the click listener for the header, config, help and arrow buttons, and as the item
 * click listener of the list once a load succeeds.
 */
public class ListaTrenesActivity extends IntermediateListActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Used only by init, which saves the stored formalization each time the screen is created.
     */
    private AbonoService formalizationSaver;
    private TrainService trainService;
    /**
     * Builds the TrainRequest from this activity inside fetchTrains.
     */
    private TrainRepository trainRepository;
    /**
     * The label's "dd/MM/yyyy" text is the day currently shown; both arrow handlers parse it back
     * to compute the next step.
     */
    private TextView dateText;
    /**
     * Set once in onCreate; here it only chooses the colour of the header user icon.
     */
    private Boolean isGuest;
    /**
     * Hidden whenever the day shown or reached is today.
     */
    private Button leftArrow;
    private Button rightArrow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lista_trenes);
        setHeaderText(R.string.cabeceraFlujoFormaliza);
        setSubmenuText(R.string.tituloViajeSeleccionado);

        initArrowButtons();

        try {
            trainService = new TrainServiceImpl(this);
            trainRepository = new TrainRepository();
            formalizationSaver = new AbonoServiceImpl(this);
            putStoredValue("lastActivity", 21);

            // A missing "user" value makes getUsername throw; the generic catch below reports it
            // through showError.
            UserSession userSession = (UserSession) getStoredValue("user");

            // The username is trimmed and then compared exactly, case included: " INVITADO "
            // counts as a guest, "invitado" does not.
            if (userSession.getUsername().trim().equals("INVITADO")) {
                isGuest = true;
            } else {
                isGuest = false;
            }

            Button iconUserHeader = (Button) findViewById(R.id.iconUserHeader);
            iconUserHeader.setOnClickListener(this);
            if (isGuest) {
                iconUserHeader.setBackgroundResource(R.drawable.icon_user_grey);
            } else {
                iconUserHeader.setBackgroundResource(R.drawable.icon_user_green);
            }

            // Only starts the asynchronous load; the list arrives after onCreate has returned.
            loadTrains();
            // dateText is assigned only inside init, so the today check below must stay
            // after this call.
            init();

            // The stored "flow" value is cast to Integer; a stored value of any other type throws
            // ClassCastException and ends up in the generic catch.
            FlowManager.navigateToFlow((Integer) getStoredValue("flow"), this);


            // Si es fecha hoy ocultamos la fecha anterior
            Boolean isToday = DateUtils.isToday(DateUtils.parseDate(
                    dateText.getText().toString(), "dd/MM/yyyy"));
            // The label was just filled by init, so this checks the formalization date itself.
            if (isToday) leftArrow.setVisibility(View.INVISIBLE);


        } catch (AppException e) {
            // AppExceptions are shown as they are; any other exception is wrapped with its message
            // only.
            showError(e);
        } catch (Exception e) {
            showError(new AppException(e.getMessage()));
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Sets the config and help listeners again and starts a fresh LoadTrainsTask with this
     * activity as its parameter; it is called from onCreate and after every date change.
     */
    private void loadTrains() {
        Button configButton = (Button) findViewById(R.id.btn_config);
        configButton.setOnClickListener(this);

        Button helpButton = (Button) findViewById(R.id.btn_help);
        helpButton.setOnClickListener(this);

        try {
            // Only failures that happen while starting the task land here; errors from the fetch
            // itself reach LoadTrainsTask.onFailure.
            new LoadTrainsTask().execute(this);
        } catch (Exception e) {
            showError(new AppException(e.getMessage()));
        }
    }

    /**
     * Shows the formalization date and saves the formalization data.
     *
     * @throws AppException
     */
    private void init() throws AppException {
        try {
            Formalizacion formlziData = (Formalizacion) getStoredValue("formalizacion");

            dateText = (TextView) findViewById(R.id.fechaFormaliza);

            // The stored date uses the long pattern "yyyy-MM-dd HH:mm:ss.S" and is shortened to
            // day precision for the label.
            String formalizationDate = DateUtils.convertDate(
                    formlziData.getFechaFormalizacion(), "yyyy-MM-dd HH:mm:ss.S",
                    "dd/MM/yyyy");

            dateText.setText(formalizationDate);
            // Any failure here, including a missing formalization, is rethrown as an AppException
            // carrying the original message, so onCreate shows it.
            formalizationSaver.save(formlziData, this);
        } catch (Exception e) {
            throw new AppException(e.getMessage());
        }
    }

    /**
     * Runs inside LoadTrainsTask.runInBackground. An AppException is rethrown unchanged so that
     * its code, such as "stError07", reaches onFailure; other exceptions keep only their message.
     */
    private List<TrainItem> fetchTrains() throws AppException {
        try {
            TrainRequest request = trainRepository.buildRequest(this);
            return trainService.listTrains(request);
        } catch (AppException e) {
            throw e;
        } catch (Exception e) {
            throw new AppException(e.getMessage());
        }
    }


    /**
     * Runs before the services are created, so the arrows and buttons are wired even if the later
     * setup in onCreate fails.
     */
    private void initArrowButtons() {
        leftArrow = (Button) findViewById(R.id.listaTrenesLeftArrow);
        rightArrow = (Button) findViewById(R.id.listaTrenesRightArrow);

        Button configButton = (Button) findViewById(R.id.btn_config);
        configButton.setOnClickListener(this);

        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);

        Button helpButton = (Button) findViewById(R.id.btn_help);
        helpButton.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        try {

            // The row is marked selected even when the train cannot be chosen.
            view.setSelected(true);

            TrainItem item = (TrainItem) parent.getAdapter().getItem(position);

            // Only a train that is available and not cancelled, full or suspended moves on; a tap
            // on any other row does nothing more.
            if (item.isAvailable() && !item.isCancelled() && !item.isFull()
                    && !item.isSuspended()) {

                Formalizacion formalizationData = (Formalizacion) getStoredValue("formalizacion");

                String applicationDate = formalizationData
                        .getFechaFormalizacion();

                // The departure value combines the formalization date with both the departure and
                // arrival times; the arrival value uses the date and the arrival time only.
                String departureDate = DateUtils.combineDate(applicationDate,
                        item.getDepartureTime(), item.getArrivalTime());
                formalizationData.setDepartureDateTime(departureDate);
                String arrivalDate = DateUtils.combineDate(applicationDate, item.getArrivalTime());
                formalizationData.setArrivalDateTime(arrivalDate);
                formalizationData.setTrainNumber(item.getTrainNumber());
                formalizationData.setCategory(item.getCategory());
                formalizationData.setTrainId(item.getId());

                // The updated formalization is written back before the confirmation screen is
                // launched.
                putStoredValue("formalizacion", formalizationData);
                launchScreen(this, ConfirmaFormalizaActivity.class);

            }
        } catch (Exception e) {
            showError(new AppException(e.getMessage()));
        }
    }

    @Override
    public void onClick(View view) {
        try{
            // The abono is read for every click, but only the arrow cases use its start and end
            // dates; if it is missing, those cases throw and the catch below shows the error.
            Abono trllData = (Abono) getStoredValue("abono");

            // The base handler runs first for every view, before the screen-specific case below.
            super.onClick(view);

            switch (view.getId()) {
                case R.id.iconUserHeader:
                    // The flow is reset to 0 before the login screen opens.
                    putStoredValue("flow", 0);
                    launchScreen(this, LoginActivity.class);
                    break;
                case R.id.btn_config:
                    showContactDialog();
                    break;
                case R.id.btn_help:
                    // The help page is a bundled asset shown in WebBrowserActivity, with the flow
                    // reset to 0.
                    putStoredValue("url", "file:///android_asset/abonos_mis_abonos_help.html");
                    putStoredValue("flow", 0);
                    launchScreen(this, WebBrowserActivity.class);
                    break;
                case R.id.listaTrenesLeftArrow:
                    ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));

                    Date currentDate = DateUtils.parseDate(dateText.getText().toString(),
                            "dd/MM/yyyy");
                    Date previousDate = DateUtils.previousDay(currentDate);

                    // Si es fecha hoy ocultamos la fecha anterior
                    Boolean isToday = DateUtils.isToday(previousDate);
                    // Reaching today hides the back arrow, so the screen offers no further step
                    // back.
                    if (isToday) {
                        leftArrow.setVisibility(View.INVISIBLE);
                    } else {
                        leftArrow.setVisibility(View.VISIBLE);
                    }

                    // The move back is refused when the previous day would be earlier
                    // than the abono start date (getFechaInicio, parsed as "yyyy-MM-dd
                    // HH:mm:ss.S").
                    if (previousDate.before(DateUtils.parseDate(trllData.getFechaInicio().toString(),
                            "yyyy-MM-dd HH:mm:ss.S"))) {
                        showAlert(getResources().getString(
                                R.string.sel_viaje_error_fecha_formalizacion_no_valida));
                        return;
                    }

                    // Updates the label and the stored formalization, then reloads the list.
                    setFormalizationDate(previousDate);
                    break;
                case R.id.listaTrenesRightArrow:
                    ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));

                    currentDate = DateUtils.parseDate(dateText.getText().toString(),
                            "dd/MM/yyyy");
                    Date nextDate = DateUtils.nextDay(currentDate);

                    // The limit for moving forward is the abono end date, getFechaFin, parsed with
                    // the same long pattern.
                    Date startTrllDate = DateUtils.parseDate(trllData.getFechaFin().toString(),
                            "yyyy-MM-dd HH:mm:ss.S");

                    // Si es fecha hoy ocultamos la fecha anterior
                    isToday = DateUtils.isToday(nextDate);
                    // The back arrow's visibility is recomputed for the new day; the forward arrow
                    // is never hidden here.
                    if (isToday) {
                        leftArrow.setVisibility(View.INVISIBLE);
                    } else {
                        leftArrow.setVisibility(View.VISIBLE);
                    }

                    // A next day equal to the end date is still accepted, because after() is
                    // strict.
                    if (nextDate.after(startTrllDate)) {
                        showAlert(getResources().getString(
                                R.string.sel_viaje_error_fecha_formalizacion_no_valida));
                        return;
                    }

                    setFormalizationDate(nextDate);
                    break;
                default:
                    super.onClick(view);
                    break;
            }
        }catch (Exception e) {
            showError(new AppException(e.getMessage()));
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the date selection screen is opened.
        super.onBackPressed();
        launchScreen(this, SeleccionFechaActivity.class);
    }

    /**
     * Updates the label and stores the date as the formalization date, using the
     * long format "yyyy-MM-dd HH:mm:ss.S". It then reloads the trains through loadTrains.
     */
    private void setFormalizationDate(Date date) {
        dateText.setText(DateUtils.formatDate(date, "dd/MM/yyyy"));

        Formalizacion formalizacion = (Formalizacion) getStoredValue("formalizacion");
        formalizacion.setFechaFormalizacion(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss.S"));
        putStoredValue("formalizacion", formalizacion);

        // The reload comes after the stored value is replaced, so anything that reads
        // "formalizacion" from then on sees the new day.
        loadTrains();
    }

    /**
     * A BaseAsyncTask that takes the activity, produces an ArrayAdapter of trains and reports
     * failures as AppException.
     */
    private class LoadTrainsTask
            extends BaseAsyncTask<ListaTrenesActivity, ArrayAdapter<TrainItem>, AppException> {

        /**
         * Created in onPreExecute and dismissed on both success and failure.
         */
        private ProgressDialog progressDialog;
        /**
         * Assigned in runInBackground; onSuccess and the non-offline failure path depend on it.
         */
        private ListaTrenesActivity activity;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(ListaTrenesActivity.this, null,
                    getString(R.string.stAlertCargando), true);
        }

        @Override
        protected ArrayAdapter<TrainItem> runInBackground(ListaTrenesActivity... params)
                throws AppException {
            // loadTrains always passes this activity as the single parameter.
            this.activity = params[0];
            List<TrainItem> trenes;
            trenes = activity.fetchTrains();

            // Each row uses the item_lista_trenes layout.
            TrainAdapter trainAdapter = new TrainAdapter(activity, R.layout.item_lista_trenes,
                    trenes);

            return trainAdapter;
        }

        @Override
        protected void onSuccess(final ArrayAdapter<TrainItem> list) {

            activity.setListAdapter(list);
            progressDialog.dismiss();
            // Item clicks are enabled only after the adapter is set, so nothing can be picked
            // before the first successful load.
            activity.getListView().setOnItemClickListener(activity);
        }

        @Override
        protected void onFailure(AppException e) {
            progressDialog.dismiss();
            // The error code "stError07" leads to the offline dialog for this class; e.getCode()
            // must not be null, or this line throws.
            if (e.getCode().equals("stError07")) {
                showOfflineDialog(ListaTrenesActivity.this, ListaTrenesActivity.class.toString());
            } else {
                this.activity.showError(e);
            }

        }
    }
}
