/*
 * Shows the number and points balance of the Tempo card stored under "tempo", with the user icon
 * and the contact button as the wired buttons. init runs on each onStart: it records 32 as
 * "lastActivity", sets the guest flag and hides help. Only then does setupButtons read the card,
 * so the card must be stored before this screen starts. onClick sets flow and the flags, then
 * calls ensureConnection and navigateByButton for the ids it handles itself.
 */
package com.garsanor.wsm;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.tempo.TempoCard;
import com.garsanor.wsm.bean.application.session.UserSession;

public class PuntosTempoActivity extends IntermediateActivity implements View.OnClickListener{

    private Boolean isGuest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puntos_tempo);
        this.setHeaderText(R.string.cabeceraTempo);
    }

    @Override
    protected void onStart() {
        super.onStart();
        init();
    }

    private void init() {
        putValue("lastActivity", 32);

        UserSession session = (UserSession) getValue("user");
        if (session.getUserName().trim().equals("INVITADO")) {
            isGuest = true;
        } else {
            isGuest = false;
        }
        findViewById(R.id.btn_help).setVisibility(View.GONE);
        setupButtons();
    }

    @Override
    public void onClick(View v) {
        try {
            // When flagH stays true, offlineFlag is also true, so this screen always calls
            // ensureConnection with true.
            offlineFlag = true;
            flagH = true;
            flow = v.getId();
            switch (v.getId()) {
                // For the user icon flagH stays true. After the login navigation, the same id
                // therefore also goes through ensureConnection and navigateByButton, where it
                // reaches the default branch.
                case R.id.iconUserHeader:
                    this.putValue("flow", 0);
                    this.navigateTo(this, LoginActivity.class);
                    break;
                case R.id.btn_config:
                    offlineFlag = true;
                    break;
                default:
                    // Ids not handled here go to the base class, and setting flagH to false skips
                    // the second step.
                    super.onClick(v);
                    flagH = false;
                    break;
            }
            if (flagH) {
                this.ensureConnection(offlineFlag);
                this.navigateByButton(flow);
            }
        } catch (AppException ex) {
            showError(ex);
        } catch (Exception ex) {
            showError(new AppException(ex.getMessage()));
        }
    }

    @Override
    protected void navigateByButton(int flow) throws AppException {
        try {
            switch (flow) {
                case R.id.btn_config:
                    this.showContactDialog();
                    break;

                // Help is hidden in init, and this case falls through to the base handling.
                case R.id.btn_help:

                default:
                    // Passes the flow field rather than the parameter. Both hold the same id when
                    // the call comes from onClick.
                    super.navigateByButton(this.flow);
                    break;
            }
        } catch (AppException e) {
            throw e;
        } catch (Exception e) {
            throw new AppException(e.getMessage());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back always opens the Tempo main menu, and the key event still goes on to the
                // base handler afterwards.
                navigateTo(this, MenuPrincipalTempoActivity.class);
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setupButtons() {
        TempoCard tempo = (TempoCard) getValue("tempo");
        Button userButton = (Button) findViewById(R.id.iconUserHeader);
        userButton.setOnClickListener(this);
        if (isGuest) {
            userButton.setBackgroundResource(R.drawable.icon_user_grey);
        } else {
            userButton.setBackgroundResource(R.drawable.icon_user_green);
        }
        ((Button) findViewById(R.id.btn_config)).setOnClickListener(this);

        TextView uiNumTarjeta = (TextView) findViewById(R.id.numTarjetaTempo);
        TextView uiSaldoPuntos = (TextView) findViewById(R.id.saldoTarjetaTempo);
        uiNumTarjeta.setText(tempo.getCardNumber());
        // Points are joined to the localized R.string.puntos text with one space. For example, 150
        // points gives "150 " followed by that text.
        uiSaldoPuntos.setText(tempo.getPoints() + " " + getString(R.string.puntos));
    }
}
