/*
 * Passes submenu: each start records lastActivity 15, checks whether the session user is the guest
 * account and sets this activity as the listener of the buttons. onClick stores the button id in
 * flow, shows a progress indicator for the four pass entries, passes offlineFlag to
 * ensureConnection and calls navigateByButton. navigateByButton stores a flow number and opens the
 * target screen, and a positive dialog answer repeats the same flow. The back key returns to the
 * main menu.
 */
package com.garsanor.wsm;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.utilidades.ProgressManager;

public class MenuPrincipalAbonoActivity extends IntermediateActivity implements DialogInterface.OnClickListener,
        View.OnClickListener {

    private Boolean invitedUser;

    /** CONSTRUCTOR */
    public MenuPrincipalAbonoActivity() {
    }

    /**
     * LISTENERS
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout
        setContentView(R.layout.menu_principal);
        setHeaderText(R.string.menuMisAbonos);

    }

    @Override
    protected void onStart() {
        super.onStart();

        init();

    }

    private void init() {

        // Runs on every start, so coming back to this screen always resets lastActivity to 15.
        this.putValue("lastActivity", 15);

        // Invited user
        UserSession us = (UserSession) this.getValue("user");
        // Same guest test as the main menu: only the trimmed id "INVITADO" counts as the guest.
        if (us.getUserId().trim().equals("INVITADO")) {
            invitedUser = true;
        } else {
            invitedUser = false;
        }

        setupButtons();

    }

    private void setupButtons() {

        /** Principal Buttons */
        findViewById(R.id.menuItemConsultaAbonos).setOnClickListener(this);
        findViewById(R.id.menuItemAsociaAbonos).setOnClickListener(this);
        findViewById(R.id.menuItemFormaliza).setOnClickListener(this);
        findViewById(R.id.menuItemDesformaliza).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_config)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_help)).setOnClickListener(this);
        Button iconUserHeader = (Button) findViewById(R.id.iconUserHeader);
        iconUserHeader.setOnClickListener(this);

        // Here the guest state only changes the colour of the header icon; none of the entries
        // below check it.
        if (invitedUser) {
            iconUserHeader.setBackgroundResource(R.drawable.icon_user_grey);
        } else {
            iconUserHeader.setBackgroundResource(R.drawable.icon_user_green);
        }

    }

    @Override
    public void onClick(View v) {

        // Same two phases as the main menu. The switch shows progress and picks offlineFlag, then
        // ensureConnection and navigateByButton run unless the default case cleared
        // shouldNavigate.
        try {
            offlineFlag = false;
            shouldNavigate = true;
            flow = v.getId();

            switch (v.getId()) {

                // Consulting passes is the only entry here that passes false to ensureConnection;
                // all the others pass true.
                case R.id.menuItemConsultaAbonos:
                    ProgressManager.getInstance().show(MenuPrincipalAbonoActivity.this, getString(R.string.stAlertCargando));
                    offlineFlag = false;
                    break;
                case R.id.menuItemAsociaAbonos:
                    ProgressManager.getInstance().show(MenuPrincipalAbonoActivity.this, getString(R.string.stAlertCargando));
                    offlineFlag = true;
                    break;
                case R.id.menuItemFormaliza:
                    ProgressManager.getInstance().show(MenuPrincipalAbonoActivity.this, getString(R.string.stAlertCargando));
                    offlineFlag = true;
                    break;
                case R.id.menuItemDesformaliza:
                    ProgressManager.getInstance().show(MenuPrincipalAbonoActivity.this, getString(R.string.stAlertCargando));
                    offlineFlag = true;
                    break;

                case R.id.btn_config:
                    offlineFlag = true;
                    break;
                case R.id.btn_help:
                    offlineFlag = true;
                    break;
                default:
                    // Unknown ids are handled by the base class, and shouldNavigate is cleared so
                    // navigation does not run twice.
                    super.onClick(v);
                    shouldNavigate = false;
                    break;

            }

            if (shouldNavigate) {
                ensureConnection(offlineFlag);
                navigateByButton(flow);
            }

        } catch (AppException e) {
            showError(e);
        } catch (Exception e) {
            showError(new AppException(e.getMessage()));
        }

    }

    @Override
    protected void navigateByButton(int buttonId) throws AppException {

        try {

            switch (buttonId) {

                // Consult, formalise and unformalise all open ListaAbonosActivity. Only the stored
                // flow, 1, 3 or 4, tells that screen which action to run.
                case R.id.menuItemConsultaAbonos: // MIS ABONOS
                    putValue("flow", 1);
                    navigateTo(this, ListaAbonosActivity.class);
                    break;
                case R.id.menuItemAsociaAbonos: // ASOCIAR NUEVO ABONO
                    putValue("flow", 2);
                    navigateTo(this, BuscarAbonoActivity.class);
                    break;
                case R.id.menuItemFormaliza: // FORMALIZAR ABONO
                    putValue("flow", 3);
                    navigateTo(this, ListaAbonosActivity.class);
                    break;
                case R.id.menuItemDesformaliza: // DESFORMALIZAR ABONO
                    putValue("flow", 4);
                    navigateTo(this, ListaAbonosActivity.class);
                    break;

                case R.id.btn_config: // CONTACTAR
                    showContactDialog();
                    break;

                // Help shows a bundled HTML page in the in-app browser with flow 0.
                case R.id.btn_help: // AYUDA
                    putValue("url", "file:///android_asset/abonos_mis_abonos_help.html");
                    putValue("flow", 0);
                    navigateTo(this, WebBrowserActivity.class);
                    break;
                case R.id.iconUserHeader:
                    putValue("flow", 0);
                    navigateTo(this, LoginActivity.class);
                    break;

                default:
                    super.navigateByButton(buttonId);
                    break;

            }

        } catch (AppException e) {
            // AppException goes to the caller unchanged. Other exceptions are wrapped with only
            // their message.
            throw e;
        } catch (Exception e) {
            throw new AppException(e.getMessage());
        }
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        try {
            // After the base class handles the dialog, a positive answer repeats the navigation
            // for the button stored in flow.
            super.onClick(arg0, arg1);
            switch (arg1) {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            // Back opens the main menu with flow 0, and the key event is still passed on to the
            // base class.
            putValue("flow", 0);
            navigateTo(this, MenuPcpalActivity.class);
            break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
