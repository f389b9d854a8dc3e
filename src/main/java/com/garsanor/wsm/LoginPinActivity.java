/*
 * Runs the PIN login screen. It fills in the user name and, when recordadPass is set, the decoded
 * password from the stored "user" session. On accept it checks the connection, validates name,
 * password and PIN, and logs in with LoginManager.loginWithPin inside LoginPinTask. The task
 * stores the resulting session, routes to the next screen using lastActivity, flow and
 * firstTimeHelp, and maps error codes to dialogs or a guest session. Progress goes through the
 * shared ProgressManager and is dismissed when the task ends, fails, or back is pressed.
 */
package com.garsanor.wsm;

import android.app.Activity;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import lombok.SneakyThrows;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.LoginBaseActivity;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.manager.LoginManager;
import com.garsanor.wsm.utilidades.AppInfo;
import com.garsanor.wsm.utilidades.PasswordEncoder;
import com.garsanor.wsm.utilidades.PreferencesUtils;
import com.garsanor.wsm.utilidades.ProgressManager;

/**
 * Actividad de logeo con PIN.
 */
public class LoginPinActivity extends LoginBaseActivity implements DialogInterface.OnClickListener, View.OnClickListener {

	/**
	 * Set to the form session before the server call, so onError's VL64 branch has a session to
	 * rename even when the login fails.
	 */
	private UserSession currentUser;

	private EditText userField;
	private EditText passwordField;
	private EditText pinField;

	private CheckBox rememberCheckBox;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_pin);
	}

	@Override
	protected void onStart() {
		super.onStart();
		init();
	}

	private void init() {
		// Read before the views are bound. populateFields accepts null and then leaves the name
		// empty.
		UserSession userSession = (UserSession) getValue("user");
		setupViews();
		populateFields(userSession);
	}

	/**
	 * Cargamos los elementos del layout.
	 */
	private void setupViews() {
		// Buttons.
		Button acceptBtn = (Button) findViewById(R.id.loginBtnAcept);
		acceptBtn.setOnClickListener(this);

		Button helpButton = (Button) findViewById(R.id.btn_help);
		helpButton.setOnClickListener(this);

		rememberCheckBox = ((CheckBox) findViewById(R.id.loginCheckBox));
		rememberCheckBox.setOnClickListener(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View view) {

		try {
			// Every click here calls ensureConnection with true, and only the accept button shows
			// the progress indicator first.
			offlineFlag = true;
			flow = view.getId();

			switch (view.getId()) {
			case R.id.loginBtnAcept:
				ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));
				break;
			default:
				break;
			}

			// Runs for every view id, including the check box and the help button, before
			// handleAction.
			ensureConnection(offlineFlag);

			handleAction(flow);

		} catch (AppException e) {
			showError(e);
		} catch (Exception ex) {
			// Error general
			showError(new AppException(ex.getMessage()));
		}
	}

	/**
	 * Handle the user action.
	 * 
	 * @parameter messageID
	 */
	@Override
	protected void handleAction(int messageID) throws AppException {

		// Each case wraps failures in an AppException that keeps the original message. Because
		// break sits inside each try, a throw never falls into the next case.
		switch (messageID) {

		case R.id.loginBtnAcept:
			try {
				if (validateCredentials()) {
					new LoginPinTask().execute(this);
				}
				break;
			} catch (Exception e) {
				throw new AppException(e.getMessage());
			} 
		case R.id.loginCheckBox:
			try {
				saveRememberPreference();
				break;
			} catch (Exception e) {
				throw new AppException(e.getMessage());
			}

		case R.id.btn_help:
			try {
				// No flow value is stored before the browser opens.
				putValue("url", "http://www.railway.example/empresa/informacion_legal/index.html");

				navigateTo(this, WebBrowserActivity.class);
				break;
			} catch (Exception ex) {
				throw new AppException(ex.getMessage());
			}
		default:
			break;
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			super.onClick(dialog, which);
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				// The positive button replays the last view id kept in flow.
				handleAction(flow);
				break;

			default:
				break;
			}
		} catch (AppException e) {
			showError(e);
		} catch (Exception ex) {
			// Error general
			showError(new AppException(ex.getMessage()));
		}
	}

	/**
	 * Recuperamos los datos del usuario que están en persistencia(si ya se ha logeado alguna vez).
	 */
	private void populateFields(UserSession userSession) {
		// The check box always mirrors recordadPass. The password is decoded into its field only
		// when the flag is set and a session exists, and the PIN is never prefilled. Any exception
		// is swallowed, leaving the fields as they are.
		try {

			passwordField = (EditText) findViewById(R.id.loginCdgoPass);
			userField = (EditText) findViewById(R.id.loginCdgoUsuario);

			pinField = (EditText) findViewById(R.id.loginPIN);

			if (userSession != null) {
				userField.setText(userSession.getUserName());
			}

			TextView labelVersion = (TextView) findViewById(R.id.version);
			labelVersion.setText(getResources().getString(R.string.allRightReserved) + " " + AppInfo.getVersion(this));

			boolean flag = PreferencesUtils.getBoolean(this, "filePrefs", "recordadPass", false);
			rememberCheckBox.setChecked(flag);

			if (userSession != null) {
				userField.setText(userSession.getUserName());

				if (flag) {
					String dpass = PasswordEncoder.decode(userSession.getPassword());
					passwordField.setText(dpass);
				}
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Almacenamos el valor del {@link CheckBox}.
	 */
	private void saveRememberPreference() {
		PreferencesUtils.putBoolean(this, "filePrefs", "recordadPass", rememberCheckBox.isChecked());

		// showHelp is rewritten with its own value, defaulting to true, so only a missing key
		// changes (to true).
		PreferencesUtils.putBoolean(this, "filePrefs", "showHelp", PreferencesUtils.getBoolean(this, "filePrefs", "showHelp", true));

	}

	/**
	 * Autenticamos al usuario con usuario, contraseña y PIN del formulario.
	 */
	@SneakyThrows
	private UserSession buildUserFromForm() {
		String authenticationToken;
		String password;
		String pin;

		// Runs on the task's background thread. Both the password and the PIN are encoded before
		// they go into the session, and @SneakyThrows lets the rethrown AppException escape
		// without being declared.
		authenticationToken = userField.getText().toString();
		password = passwordField.getText().toString();
		pin = pinField.getText().toString();

		password = PasswordEncoder.encode(password);
		pin = PasswordEncoder.encode(pin);

		UserSession userSession = new UserSession();

		try {
			userSession.setUserName(authenticationToken);
			userSession.setPassword(password);
			userSession.setPin(pin);
			userSession.setConnectionInfo(getVersionCode());
			userSession.setDeviceId(getDeviceIdOrSerial());
			currentUser = userSession;

			LoginManager loginmanaginService = new LoginManager(this);

			// The session returned by loginWithPin replaces the form session, then gets the
			// version code and is stored under "user".
			userSession = loginmanaginService.loginWithPin(userSession, checkConnection());

			userSession.setConnectionInfo(getVersionCode());
			putValue("user", userSession);

		} catch (AppException ae) {

			// Only stError06 stores the form-built session under "user"; other codes keep whatever
			// was stored. Every AppException then goes on to onError.
			if ("stError06".equals(ae.getCode())) {
				putValue("user", userSession);

			}

			throw ae;

		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}

		return userSession;
	}

	/**
	 * Comprueba que usuario, contraseña y PIN estén rellenos; si no, muestra un aviso.
	 */
	private boolean validateCredentials() {

		// Fields are checked in the order name, password, PIN, and each null or blank one shows
		// its own alert. Example: with a filled name and password, a PIN of " " trims to length 0
		// and shows the PIN alert.
		if (userField.getText() == null) {
			showPurchaseAlert(getString(R.string.alerta_user_name));

			return false;
		}

		else if (userField.getText().toString().trim().length() == 0) {
			showPurchaseAlert(getString(R.string.alerta_user_name));

			return false;
		}

		if (passwordField.getText() == null) {
			showPurchaseAlert(getString(R.string.alerta_user_pass));

			return false;
		}

		else if (passwordField.getText().toString().trim().length() == 0) {
			showPurchaseAlert(getString(R.string.alerta_user_pass));

			return false;
		}

		if (pinField.getText() == null) {
			showPurchaseAlert(getString(R.string.alertaPIN));

			return false;
		}

		else if (pinField.getText().toString().trim().length() == 0) {
			showPurchaseAlert(getString(R.string.alertaPIN));

			return false;

		}

		return true;
	}

	private void showErrorDialog(AppException e) {
		// The alert gets a PinErrorDialogListener built with this activity.
		AppInfo.showAlert(
				this, getResources().getString(R.string.advertencia),
				e.getUserMessage(), new PinErrorDialogListener(this));
	}

	/**
	 * Borramos la password en preferencias.
	 */
	final void clearRememberedPassword() {
		// Only the preference is reset; the check box keeps its current state.
		PreferencesUtils.putBoolean(this, "filePrefs", "recordadPass", false);
	}

	private class LoginPinTask extends BaseAsyncTask<LoginPinActivity, UserSession, AppException> {

		/**
		 * Activity
		 */
		private LoginPinActivity activity;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shows the shared ProgressManager indicator, which onResult, onError and
			// onBackPressed dismiss.
			ProgressManager.getInstance().show(LoginPinActivity.this, getString(R.string.stAlertCargando));
		}

		@Override
		protected UserSession runInBackground(LoginPinActivity... authenticateActivities) {
			activity = authenticateActivities[0];

			currentUser = buildUserFromForm();

			return currentUser;
		}

		@Override
		protected void onResult(UserSession userSession) {
			// A guest result forces lastActivity to 0 and flow to 5, and an unset or 0 flow takes
			// firstTimeHelp. When createFlowActivity returns null, the activity from
			// createFlowListActivity becomes the target. Only the class of the chosen activity is
			// passed to navigateTo, and this screen is not finished.
			int lastActivity = 0;
			if (getValue("lastActivity") != null) {
				lastActivity = (Integer) getValue("lastActivity");
			}
			Integer firstTimeHelp = 0;
			if (getValue("firstTimeHelp") != null) {
				firstTimeHelp = (Integer) getValue("firstTimeHelp");
			}

			activity.putValue("user", userSession);
			if (userSession.getUserName().equals("INVITADO")) {
				activity.putValue("flow", Integer.valueOf(5));
				lastActivity = 0;
			}

			Activity nextActivity = createFlowActivity(lastActivity);
			if (null == nextActivity) {

				int flow = 0;
				if (getValue("flow") != null) {

					flow = (Integer) getValue("flow");
				}
				if (flow == 0) {
					activity.putValue("flow", firstTimeHelp);

				}
				ListActivity nextListActivity = createFlowListActivity(lastActivity);
				nextActivity = nextListActivity;
				activity.navigateTo(LoginPinActivity.this, nextActivity.getClass());
			} else {
				activity.navigateTo(LoginPinActivity.this, nextActivity.getClass());
			}

			ProgressManager.getInstance().dismiss();
		}

		@Override
		protected void onError(AppException ex) {
			// VL63 and VL65 show the message in a PIN error dialog. VL64 turns currentUser into
			// the guest and opens the main menu. stError07 opens the offline dialog, and any other
			// code shows a linkified message. The progress is dismissed after every branch.
			if ("VL63".equals(ex.getCode())) {

				showErrorDialog(ex);
			} else if ("VL64".equals(ex.getCode())) {

				currentUser.setUserName("INVITADO");
				putValue("user", currentUser);

				navigateTo(LoginPinActivity.this, MenuPcpalActivity.class);
			} else if ("VL65".equals(ex.getCode())) {

				showErrorDialog(ex);
			} else if (ex.getCode().equals("stError07")) {
				showOfflineDialog(LoginPinActivity.this, LoginPinActivity.class.toString());
			} else {
				activity.showLinkifiedMessage(ex, true);
			}

			ProgressManager.getInstance().dismiss();
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Dismisses any progress still showing once the default back handling has run.
		ProgressManager.getInstance().dismiss();
	}

}
