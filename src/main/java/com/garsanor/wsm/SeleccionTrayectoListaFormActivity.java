/*
 * Shows the journeys (Formalizacion entries) of the abono stored in the shared values in a
 * spinner, and writes the origin and arrival of the picked journey back into those values for
 * later screens. Each onStart runs init, which records this screen as the last activity, applies
 * the current flow, sets the user icon from the session profile, loads the spinner and then sets
 * the header. Footer buttons are routed through navigateByButton. The continue button checks
 * connectivity, stores the result under "modoOnline" and opens ListaFormalizaActivity. Back always
 * leads to DatosAbonoActivity.
 */
package com.garsanor.wsm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.abono.Abono;
import com.garsanor.wsm.bean.application.abono.Formalizacion;
import com.garsanor.wsm.bean.application.usuario.UserSession;
import com.garsanor.wsm.service.definition.AbonoService;
import com.garsanor.wsm.service.implementation.AbonoServiceImpl;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.util.List;

public class SeleccionTrayectoListaFormActivity extends IntermediateActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener{

    /**
     * Filled by setupTrayectoSpinner and read by position in onItemSelected, so it must stay the
     * same list the spinner adapter holds.
     */
    private List<Formalizacion> trayectos;
    /**
     * Stays null until init reads the session profile.
     */
    private Boolean isGuest;
    private AbonoService trayectoService;
    private int selectedPosition = 0;
    Abono abono;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seleccion_trayecto);
        setHeaderText(R.string.cabeceraFlujoAbonos);
        setSubmenuText(R.string.cabeceraSelTrayecto);
    }

    /*
     * configuracion previa antes de mostrar la página
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, not only once, so returning to this screen reloads the journeys
        // from the service and registers the listeners again.
        init();
    }

    private void init() {
        try {
            putValue("lastActivity", Integer.valueOf(18));
            FlowManager.applyFlow((Integer)getValue("flow"), this);
            trayectoService = new AbonoServiceImpl(this);
            UserSession user;
            // A missing session user makes the profile check throw, and the generic catch turns
            // that into an AppException shown to the user.
            user = (UserSession)getValue("user");

            // Only the exact text "INVITADO" after trimming counts as a guest: " INVITADO " is a
            // guest, but "invitado" is not.
            if ((user.getPerfil().trim()).equals("INVITADO")){
                isGuest = true;
            }else{
                isGuest = false;
            }

            // isGuest must be set before this call, because setupButtons unboxes it. A failure
            // in setupTrayectoSpinner skips setupHeader, so the header stays as set in onCreate.
            setupButtons();
            setupTrayectoSpinner();
            setupHeader();
        } catch (AppException e) {
            showError(e);
        } catch (Exception e) {
            showError(new AppException(e.getMessage()));
        }
    }

    /**
     * Establece la cabecera según el flujo actual
     */
    private void setupHeader() {
        try {
            // Going through toString and parseInt accepts any stored value whose text is a number.
            // A flow outside 1 to 4 leaves the current header untouched, and a missing flow throws
            // and is reported here rather than in init.
            int flow = Integer.parseInt(getValue("flow").toString());
            switch (flow) {
                case 1:
                    setHeaderText(R.string.cabeceraFlujoAbonos);
                    break;
                case 2:
                    setHeaderText(R.string.cabeceraFlujoConsultaAbonos);
                    break;
                case 3:
                    setHeaderText(R.string.cabeceraFlujoFormaliza);
                    break;
                case 4:
                    setHeaderText(R.string.cabeceraFlujoDesformaliza);
                    break;
            }
        } catch (Exception e) {
            showError(new AppException(e.getMessage()));
        }
    }

    /**
     * Carga los datos del combo de trayectos
     */
    private void setupTrayectoSpinner() throws AppException {
        try {
            abono = (Abono)getValue("abono");
            trayectos = trayectoService.getTrayectos(abono);
            //CARGA TRAYECTOS
            Spinner spinTrayecto = (Spinner) findViewById(R.id.selSpinTrayecto);

            // The adapter shows each Formalizacion through its toString, using the custom item
            // layout for the closed spinner and the platform layout for the drop-down list.
            ArrayAdapter<Formalizacion> adapter = new ArrayAdapter<Formalizacion>(this, R.layout.item_lista_trayectos, trayectos);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spinTrayecto.setAdapter(adapter);
            // Once the spinner lays out a non-empty adapter it normally selects position 0, so
            // onItemSelected usually fires for the first journey without any user action.
            spinTrayecto.setOnItemSelectedListener(this);

        } catch (Exception e) {
            // Any failure, including an empty flow or a missing "abono", reaches init as
            // an AppException.
            throw new AppException(e.getMessage());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Formalizacion trayecto = null;
        String origenForm= null;
        String arrivFormCdgo= null;
        String arrivForm= null;
        String origenFormCdgo= null;
        try {
            // An index past the end of the list throws and is shown as an error. A null entry
            // stores null under all four keys.
            trayecto = this.trayectos.get(position);
            if(trayecto != null) {
                origenForm= trayecto.getOrigen();
                arrivFormCdgo = trayecto.getArriv();
                arrivForm = trayecto.getOrigenCdgo();
                origenFormCdgo = trayecto.getArrivCdgo();
            }

            // Each key takes its value from one getter: origenListaForm from getOrigen,
            // arrivListaForm from getArriv, origenListaFormCdgo from getOrigenCdgo and
            // arrivListaFormCdgo from getArrivCdgo. These pairs follow the keys, not the local
            // variable names.
            putValue("origenListaForm", origenForm);
            putValue("arrivListaForm", arrivFormCdgo);
            putValue("origenListaFormCdgo", arrivForm);
            putValue("arrivListaFormCdgo", origenFormCdgo);

        } catch(Exception e) {
            showError(new AppException(e.getMessage()));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    /**
     * Configura los botones del pie
     */
    private void setupButtons() {
        try {
            // Atached listeners
            ((Button)findViewById(R.id.btn_continuar)).setOnClickListener(this);
            ((Button)findViewById(R.id.btn_config)).setOnClickListener(this);
            ((Button)findViewById(R.id.btn_help)).setOnClickListener(this);
            Button btn = (Button)findViewById(R.id.iconUserHeader);
            btn.setOnClickListener(this);

            // Guests get the grey icon and any other profile gets the green one.
            if(isGuest){
                btn.setBackgroundResource(R.drawable.icon_user_grey);
            }
            else{
                btn.setBackgroundResource(R.drawable.icon_user_green);
            }

        } catch (Exception e) {
            showError(new AppException(e.getMessage()));
        }
    }

    /**
     * Navega a una acción determinada según el id del botón
     */
    @Override
    protected void navigateByButton(int id) throws AppException {
        try {
            switch (id) {
                case R.id.btn_config:
                    showContactDialog();
                    break;
                case R.id.btn_help:
                    // Help opens a local asset page in the browser screen and resets the flow to
                    // 0.
                    putValue("url", "file:///android_asset/abonos_mis_abonos_help.html");
                    putValue("flow", Integer.valueOf(0));
                    this.navigateTo(this, WebBrowserActivity.class);
                    break;
                case R.id.iconUserHeader:
                    putValue("flow", Integer.valueOf(0));
                    this.navigateTo(this, LoginActivity.class);
                    break;
                case R.id.btn_continuar :
                    // The progress indicator is shown before the connectivity check. A failed
                    // check only switches to offline mode, and navigation still continues to the
                    // list screen.
                    ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));
                    try {
                        ensureConnection(true);
                        onlineMode = true;
                    } catch (AppException ex) {
                        onlineMode = false;
                    }
                    putValue("modoOnline", Boolean.valueOf(onlineMode));

                    this.navigateTo(this, ListaFormalizaActivity.class);
                    break;
                default:
                    super.navigateByButton(id);
            }
        } catch (AppException e) {
            // An AppException passes through unchanged, and any other exception is wrapped, so
            // callers only ever see AppException.
            throw e;
        } catch (Exception e) {
            throw new AppException(e.getMessage());
        }
    }

    /**
    * Sobreescribe el comportamiento por defecto al pulsar el botón "Atras" del teléfono
    */
    @Override
    public void onBackPressed() {
        // Replaces the default back handling by always opening DatosAbonoActivity.
        this.navigateTo(this, DatosAbonoActivity.class);
    }

}
