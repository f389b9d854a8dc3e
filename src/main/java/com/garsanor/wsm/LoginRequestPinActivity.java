/*
 * Collects the user name, device alias and phone number needed to request an access PIN, starting
 * from the UserSession stored under "user". Each onStart reads that session, fills the user name
 * and a device name into the form, binds the three buttons and closes any progress dialog. A click
 * records its view id in flow, checks the connection and then dispatches in handleAction. The SMS
 * button validates alias and phone and starts a RegistroTask with the completed session, the
 * PIN-available button passes the edited user name on to LoginPinActivity, and help opens a web
 * page.
 */
package com.garsanor.wsm;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.LoginBaseActivity;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.tasks.registro.RegistroTask;
import com.garsanor.wsm.utilidades.ProgressManager;

/**
 * Actividad para solicitar el PIN de acceso del usuario
 */
public class LoginRequestPinActivity extends LoginBaseActivity implements View.OnClickListener {

	private EditText editUsuario;
	private EditText editAlias;
	private EditText editTelefono;
	/**
	 * Session read from the value store in setup; it stays null until the first onStart, so the
	 * click handlers depend on setup having run.
	 */
	private UserSession user = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.login_request_pin);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so user name and alias are rewritten from the session and the
		// device each time the screen returns, replacing any edits.
		this.setup();
	}

	private void setup() {
		this.user = (UserSession) this.getValue("user");
		this.fillFields(this.user);
		this.bindClickListeners();
		ProgressManager.getInstance().dismiss();
	}

	private void bindClickListeners() {
		Button recibir_sms = (Button) this.findViewById(R.id.recibir_sms);
		Button pin_ya_disponible = (Button) this.findViewById(R.id.pin_ya_disponible);
        recibir_sms.setOnClickListener(this);
        pin_ya_disponible.setOnClickListener(this);
		((Button) this.findViewById(R.id.btn_help)).setOnClickListener(this);
	}

	private void fillFields(UserSession currentUser) {
        this.editUsuario = (EditText) this.findViewById(R.id.edit_text_usuario);
		this.editAlias = (EditText) this.findViewById(R.id.edit_text_alias);
		this.editTelefono = (EditText) this.findViewById(R.id.edit_text_telefono);

        this.editUsuario.setText(currentUser.getUserName());
		String deviceName = getDeviceNameOrDefault();

		this.editAlias.setText(deviceName);
	}

    @Override
    public void onClick(View v) {
        try {
            // The flag and the clicked id are stored on the instance before the connection check,
            // which receives the flag.
            this.offlineFlag = true;
            this.flow = v.getId();
            this.ensureConnection(this.offlineFlag);
            this.handleAction(this.flow);
        } catch (AppException e) {
            this.showError(e);
        } catch (Exception e) {
            this.showError(new AppException(e.getMessage()));
        }
    }

	protected void handleAction(int idClick) throws AppException {
		try {
            switch (idClick) {
            case R.id.btn_help:
                this.putValue("url", "http://www.railco.example/empresa/informacion_legal/index.html");
                this.navigateTo(this, WebBrowserActivity.class);
                break;
			case R.id.recibir_sms:
				ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));
				if (this.validateFields())
				    this.sendRegistration();
				break;
			case R.id.pin_ya_disponible:
				ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));
				// The typed user name is copied into the session and stored again so the next
				// screen sees it; alias and phone are not copied on this path.
				this.user.setUserName(this.editUsuario.getText().toString());
				this.putValue("user", this.user);
				this.navigateTo(this, LoginPinActivity.class);
				break;
            }
        } catch (Exception e) {
            // Every failure, an AppException included, is wrapped again keeping only its message.
            throw new AppException(e.getMessage());
        }
	}

	private void sendRegistration() {

		this.user.setAlias(this.editAlias.getText().toString());
		this.user.setPhone(this.editTelefono.getText().toString());
		// Alias, phone and device id are set on the shared session object before the task receives
		// it.
		this.user.setDeviceId(this.getDeviceIdOrSerial());
        RegistroTask task = new RegistroTask(this, new RespuestaRegistro(this), this.user);
        task.execute();
	}

	/**
	 * Checks alias, then phone, and shows the alert for the first failing field only;
	 * whitespace-only text such as "  " trims to length zero and fails like empty text.
	 */
	private boolean validateFields() {
		if (this.editAlias.getText() == null) {
			this.showPurchaseAlert(getString(R.string.alertaAlias));
			return false;
		}else if (this.editAlias.getText().toString().trim().length() == 0) {
			this.showPurchaseAlert(getString(R.string.alertaAlias));
			return false;
		}

		if (this.editTelefono.getText() == null) {
			this.showPurchaseAlert(getString(R.string.alertaTelefono));
			return false;
		}else if (this.editTelefono.getText().toString().trim().length() == 0) {
			this.showPurchaseAlert(getString(R.string.alertaTelefono));
			return false;
		}

		return true;
	}
}
