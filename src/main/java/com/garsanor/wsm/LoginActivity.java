/*
 * Runs the credential login screen. It fills the form from the stored "user" session and the
 * "filePrefs" preferences, checks the input, and then signs in from a background LoginTask, which
 * either logs in from the form or refreshes a session it already holds. The lifecycle order
 * matters: onStart builds the manager and the views, then onResume reloads remembered data and
 * clears currentUser, so the next accept click does a fresh form login. View clicks and a dialog's
 * positive button both reach handleAction with the stored view id. The task's result or error code
 * decides the next screen, which alert appears, or whether the session becomes a guest session.
 */
package com.garsanor.wsm;

import android.app.Activity;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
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
import com.garsanor.wsm.request.RequestBuilder;
import com.garsanor.wsm.server.serviceimpl.ServerClient;
import com.garsanor.wsm.utilidades.AppInfo;
import com.garsanor.wsm.utilidades.NetworkUtils;
import com.garsanor.wsm.utilidades.PasswordEncoder;
import com.garsanor.wsm.utilidades.PreferencesUtils;
import com.garsanor.wsm.utilidades.ProgressManager;
import com.garsanor.wsm.vlm.application.GlobalState;
import com.garsanor.wsm.vlm.bundle.BundleFactory;

/**
 * Actividad de logeo de la aplicacion.
 */
public class LoginActivity extends LoginBaseActivity implements DialogInterface.OnClickListener, View.OnClickListener {

	/**
	 * Session shared with LoginTask. When it is null the task logs in from the form; when it is
	 * non-null (set by loginAsGuest) the task refreshes that session instead.
	 */
	private UserSession currentUser;

	private EditText userField;

	private EditText passwordField;

	private LoginManager loginService;

	private CheckBox rememberCheckBox;

	CheckBox offlineCheckBox;

	/**
	 * Reference to this activity, set in onCreate and passed to LoginManager.login from the
	 * background task.
	 */
	private LoginActivity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		activity = this;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// init runs on every start, so the views are bound again and LoginManager is rebuilt each
		// time the screen returns to the foreground.
		init();
	}

	/**
	 * Cargamos todas variables class.
	 */
	private void init() {
		loginService = new LoginManager(this);
		// setupViews must run before restoreSavedCredentials, because it assigns the check boxes
		// that restoreSavedCredentials sets.
		setupViews();
		restoreSavedCredentials();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after init from onStart, so rememberCheckBox is already bound. Clearing currentUser
		// afterwards makes an accept click start a form login rather than a refresh.
		loadRememberedLogin();
		currentUser = null;
	}

	/**
	 * Cargamos los elementos del layout.
	 */
	private void setupViews() {
		// Button login and help.
		Button acceptBtn = (Button) findViewById(R.id.loginBtnAcept);
		acceptBtn.setOnClickListener(this);
		Button helpButton = (Button) findViewById(R.id.btn_help);
		helpButton.setOnClickListener(this);
		Button invitado = (Button) findViewById(R.id.logInvitado);

		invitado.setOnClickListener(this);

		((TextView) findViewById(R.id.label_version_splash)).setText(AppInfo.getVersion(LoginActivity.this));

		// A stored user whose trimmed name is not the guest name swaps the guest button's label
		// for the logout text.
		final UserSession userKiotsco = (UserSession) getValue("user");
		if (userKiotsco != null && userKiotsco.getUserName() != null && !userKiotsco.getUserName().trim().equals("INVITADO")) {
			invitado.setText(getString(R.string.configLogout));
		}

		rememberCheckBox = ((CheckBox) findViewById(R.id.loginCheckBox));
		rememberCheckBox.setOnClickListener(this);
		offlineCheckBox = (CheckBox) findViewById(R.id.loginOffline);
		offlineCheckBox.setOnClickListener(new OfflineCheckListener(this));
		CharSequence textLink = getResources().getString(R.string.userRegVOLP);
		TextView loginLink = (TextView) findViewById(R.id.loginLink);
		// Html.fromHtml turns the anchor into a span; the LinkMovementMethod set on the next line
		// is what makes it respond to taps.
		loginLink.setText(Html.fromHtml(textLink + " " + "<a href=http://www.railway.example/viajeros/movilidad/ticket/altausuarios.html>" + getString(R.string.hlinkLogin) + "</a> "));
		loginLink.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Recuperamos las credenciales guardadas del usuario.
	 */
	private void restoreSavedCredentials() {
		// The form is filled only for a stored session whose user is not the guest. The password
		// is decoded back into its field only when recordadPass is true. The offline box is only
		// ever checked here, never cleared. Any exception, such as a stored user with a null name,
		// is swallowed and leaves the form as it was.
		try {
			UserSession ust;

			passwordField = (EditText) findViewById(R.id.loginCdgoPass);
			userField = (EditText) findViewById(R.id.loginCdgoUsuario);

			ust = (UserSession) getValue("user");

			if (ust != null && !"INVITADO".equals(ust.getUserName().toString())) {
				userField.setText(ust.getUserName().toString());

				if (PreferencesUtils.getBoolean(this, "filePrefs", "recordadPass", false)) {
					String dpass = PasswordEncoder.decode(ust.getPassword());
					passwordField.setText(dpass);
					rememberCheckBox.setChecked(true);
				} else {
					rememberCheckBox.setChecked(false);
				}

				if (PreferencesUtils.getBoolean(this, "filePrefs", "prefsOffline", false)) {
					offlineCheckBox.setChecked(true);
				}

			}
		} catch (Exception e) {
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View view) {
		offlineCheckBox = (CheckBox) findViewById(R.id.loginOffline);
		try {
			// flow keeps the clicked view id so that onClick(DialogInterface, int) can replay the
			// same action when a dialog's positive button is pressed.
			offlineFlag = false;
			actionEnabled = true;
			flow = view.getId();

			switch (view.getId()) {
			case R.id.loginBtnAcept:
				offlineFlag = false;
				break;
			default:
				break;
			}
			if (actionEnabled) {
				// The connection check runs only when the offline box is unchecked, after that
				// state has been stored. With the box checked, the action goes straight to
				// handleAction.
				if (!offlineCheckBox.isChecked()) {
					saveOfflinePreference();
					ensureConnection(offlineFlag);
				}
				handleAction(flow);
			}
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
	protected void handleAction(int messageID) throws AppException {
		// Each case wraps its own work, so any failure reaches the caller as an AppException that
		// carries the original message. Because break sits inside each try, a throw never falls
		// into the next case.
		switch (messageID) {

		case R.id.loginBtnAcept:
			try {
				// When validation fails, an alert is shown and no task is started.
				if (validateCredentials()) {
					new LoginTask().execute(this);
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
		case R.id.logInvitado:
			try {
				ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));
				loginAsGuest();
				break;
			} catch (Exception e) {
				throw new AppException(e.getMessage());
			}
		case R.id.btn_help:
			try {
				// The help action stores the page address and a flow value of 0 in the shared
				// values before opening the in-app browser.
				putValue("url", "http://www.railway.example/empresa/informacion_legal/index.html");
				putValue("flow", Integer.valueOf(0));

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
	 * Builds a guest session before starting LoginTask, so currentUser is non-null and the task
	 * takes the refresh path instead of the form login. Without a connection it only shows a
	 * warning and dismisses the progress that handleAction showed.
	 */
	private void loginAsGuest() {
		if (checkConnection()) {
			currentUser = new UserSession();
			currentUser.setUserName("INVITADO");
			currentUser.setPassword(PasswordEncoder.encode("123456"));
			currentUser.setConnectionInfo(getVersionCode());

			// A guest login turns off the remembered password, both in preferences and on the
			// check box.
			clearRememberedPassword();
			new LoginTask().execute(this);
			((GlobalState) getApplicationContext()).resetSession();

		} else {
			AppInfo.showAlert(this, getString(R.string.advertencia), getString(R.string.advertencia_invitado_offline));
			ProgressManager.getInstance().dismiss();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			// Base handling runs first; only the positive button replays the action held in flow.
			super.onClick(dialog, which);
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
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
	 * Recuperamos los datos del usuario que están en persistencia(si ya se ha logueado alguna vez).
	 */
	private void loadRememberedLogin() {
		// Reloads the form on each resume and always refreshes the version label. When
		// recordadPass is true and the stored user is not the guest, the name and decoded password
		// are filled in; a stored guest instead clears the remembered-password setting. A true
		// flag with no stored user ends in the catch, which swallows the error.
		try {
			UserSession userKiotsco;
			passwordField = (EditText) findViewById(R.id.loginCdgoPass);

			userField = (EditText) findViewById(R.id.loginCdgoUsuario);

			TextView labelVersion = (TextView) findViewById(R.id.version);
			labelVersion.setText(getResources().getString(R.string.allRightReserved) + " " + AppInfo.getVersion(this));

			boolean flag = PreferencesUtils.getBoolean(this, "filePrefs", "recordadPass", false);

			if (flag) {

				userKiotsco = (UserSession) getValue("user");

				if (!"INVITADO".equals(userKiotsco.getUserName())) {
					rememberCheckBox.setChecked(flag);
					userField.setText(userKiotsco.getUserName());

					String dpass = PasswordEncoder.decode(userKiotsco.getPassword());
					passwordField.setText(dpass);
				} else {
					clearRememberedPassword();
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

		// showHelp is rewritten with its own value, defaulting to true. A missing key is therefore
		// stored as true, and an existing one is left unchanged.
		PreferencesUtils.putBoolean(this, "filePrefs", "showHelp", PreferencesUtils.getBoolean(this, "filePrefs", "showHelp", true));

	}

	/**
	 * Codificamos las credenciales del formulario y autenticamos al usuario en el servidor.
	 */
	@SneakyThrows
	private UserSession loginWithForm() {
		// Runs on LoginTask's background thread. The password is encoded before it goes into the
		// session. @SneakyThrows lets the AppException thrown below escape even though the method
		// declares none.
		String authenticationToken = userField.getText().toString();
		String password = PasswordEncoder.encode(passwordField.getText().toString());
		UserSession userSession = new UserSession();
		try {
			userSession.setUserName(authenticationToken);

			userSession.setPassword(password);
			userSession.setDeviceId(getDeviceIdOrSerial());
			userSession.setConnectionInfo(getVersionCode());

			// The offline state is saved when the box is checked or the device is online. When the
			// device is offline and the box is unchecked, the stored value stays as it was.
			if (offlineCheckBox.isChecked() || NetworkUtils.isOnline(this)) {
				saveOfflinePreference();
			}
			// Login in Server
			userSession = loginService.login(userSession, checkConnection(), activity);

			// Guardamos datos usuario
			if (userSession != null) {
				// Only a non-null result from LoginManager.login replaces the stored user. A null
				// result is returned as it is, and LoginTask.onResult then shows a warning.
				userSession.setConnectionInfo(getVersionCode());
				putValue("user", userSession);
			}

		} catch (AppException ae) {
			// On failure the assignment above never happened, so the session stored here is the
			// one built from the form, encoded password included.
			putValue("user", userSession);

			if ("stError06".equals(ae.getCode())) {

				// For code stError06 the session gets a fixed encoded PIN and is sent to the
				// server before the same exception is rethrown to LoginTask.onError.
				userSession.setPin(PasswordEncoder.encode("0000"));
				sendToServer(userSession);

			}

			throw ae;
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
		return userSession;
	}

	/**
	 * Enviamos los datos del usuario al servidor; indica si hubo respuesta.
	 */
	private boolean sendToServer(UserSession userSession) {
		// Builds a request from the session with RequestBuilder and sends it through ServerClient.
		// Any non-null response, whatever its content, yields true.
		boolean evento = false;
		ServerClient servericonfig = new ServerClient(this);

		RequestBuilder requestBuilder = new RequestBuilder();

		String jsonResponse = servericonfig.send(requestBuilder.build(userSession), this);

		if (jsonResponse != null) {

			evento = true;
		}
		return evento;
	}

	/**
	 * Mostramos error.
	 * 
	 * @param e
	 */
	private void showErrorDialog(AppException e) {
		// The alert gets an ErrorDialogListener built with this activity, so its button is handled
		// there rather than by this class's dialog onClick.
		AppInfo.showAlert(
				this, getResources().getString(R.string.advertencia),
				e.getUserMessage(), new ErrorDialogListener(this));
	}

	/**
	 * Refrescamos en el servidor los datos del {@link UserSession} actual.
	 */
	@SneakyThrows
	private UserSession refreshUser(boolean lowMemory) {

		try {

			// Refreshes the session already held in currentUser (for example, the guest one from
			// loginAsGuest) and stores the result under "user", with the version code as a string.
			// AppException passes through unchanged so that its code still reaches onError;
			// anything else is wrapped.
			currentUser = loginService.refreshSession(currentUser, checkConnection());
			currentUser.setConnectionInfo(String.valueOf(getVersionCode()));
			putValue("user", currentUser);

		} catch (AppException e) {
			throw e;
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}

		return currentUser;
	}

	/**
	 * Borramos la password en preferencias.
	 */
	private void clearRememberedPassword() {

		// Clears both the stored flag and the visible check box, so the two stay in step.
		PreferencesUtils.putBoolean(this, "filePrefs", "recordadPass", false);
		rememberCheckBox.setChecked(false);
	}

	/**
	 * Comprueba que usuario y contraseña estén rellenos; si no, muestra un aviso.
	 */
	private boolean validateCredentials() {

		// The user name is checked first, then the password. Each null or whitespace-only field
		// shows its own alert and returns false, so only the first missing field is reported.
		// Example: a user name of "  " trims to length 0, the user alert appears, and the password
		// is never checked.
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

		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
			// Pressing back when lastActivity equals 34 also opens MenuPcpalActivity. In every
			// case super.onKeyDown still runs the default back handling.
			Integer lastActivity = (Integer) getValue("lastActivity");
			if (Integer.valueOf(34).equals(lastActivity)) {
				navigateTo(this, MenuPcpalActivity.class);
			}
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Guardamos en preferencias el estado del modo offline.
	 */
	private void saveOfflinePreference() {
		// Mode 0 opens the private preferences file, and commit writes synchronously. This key is
		// the one restoreSavedCredentials reads back through PreferencesUtils.
		SharedPreferences.Editor editor = getSharedPreferences("filePrefs", 0).edit();
		editor.putBoolean("prefsOffline", offlineCheckBox.isChecked());
		editor.commit();
	}

	/**
	 * Clase privada para acceder al sistema.
	 */
	private class LoginTask extends BaseAsyncTask<LoginActivity, UserSession, AppException> {

		/**
		 * Cuadro de texto de proceso.
		 */
		private ProgressDialog progressDialog;

		/**
		 * Activity donde accede la tarea (llamada a autenticate).
		 */
		private LoginActivity activity;

		/**
		 * Metodo llamado antes de que la tarea se ejecute y se encarga de montar los distinto
		 * elementos gráficos.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A modal, indeterminate dialog is shown on the activity before the background work
			// starts; onResult and onError each dismiss it.
			progressDialog = ProgressDialog.show(LoginActivity.this, null, getString(R.string.stAlertCargando), true);
		}

		/**
		 * Método donde se produce la autentificación en el sistema.
		 */
		@Override
		protected UserSession runInBackground(LoginActivity... authenticateActivities) {
			// This field shadows the outer activity field; it takes the activity that was passed
			// to execute.
			activity = authenticateActivities[0];

			// Example: after onResume currentUser is null, so an accept click logs in from the
			// form. After loginAsGuest it holds the guest session, so refreshUser runs instead.
			if (currentUser == null) {
				currentUser = loginWithForm();
			} else {
				currentUser = refreshUser(activity.onlineMode);
			}
			return currentUser;
		}

		/**
		 * Método llamado cuando termina el proceso de authenticar.
		 * 
		 * @param userSession
		 *            usuario autentificado.
		 */
		@Override
		protected void onResult(UserSession userSession) {
			// A null session shows a warning and leaves the user on this screen. The dialog is
			// dismissed at the end in either case.
			if (userSession != null) {
				int intentActivity = 0;

				// lastActivity picks the next screen. A guest login forces it to 0 and stores flow
				// 5.
				if (getValue("lastActivity") != null) {
					intentActivity = (Integer) getValue("lastActivity");
				}
				Integer firstTimeHelp = 0;
				if (getValue("firstTimeHelp") != null) {
					firstTimeHelp = (Integer) getValue("firstTimeHelp");
				}

				activity.putValue("user", userSession);

				if (userSession.getUserName().equals("INVITADO")) {
					activity.putValue("flow", Integer.valueOf(5));
					intentActivity = 0;
				}

				// When createFlowActivity returns null, flow falls back to firstTimeHelp if it is
				// unset or 0, and a list screen is chosen. For ListaTrenesCompraActivity this
				// screen just closes; for anything else the stack is cleared to MenuPcpalActivity.
				Activity nextActivity = createFlowActivity(intentActivity);
				if (null == nextActivity) {
					int flow = 0;
					if (getValue("flow") != null) {
						flow = (Integer) getValue("flow");
					}
					if (flow == 0) {
						activity.putValue("flow", firstTimeHelp);
					}
					ListActivity nextListActivity = createFlowListActivity(intentActivity);

					if (nextListActivity.getClass().equals(ListaTrenesCompraActivity.class)) {
						finish();
					} else {
						activity.navigateToClearing(LoginActivity.this, MenuPcpalActivity.class);
						finish();
					}
				} else if (nextActivity.getClass().equals(MenuPrincipalBilletesActivity.class)) {

					// For MenuPrincipalBilletesActivity this screen only finishes; no activity is
					// started here.
					finish();
				} else {
					// Se crea bundle para recuperar datos con activities del
					// main
					Bundle bunlde = BundleFactory.createMainBundle(LoginActivity.this);
					// Any other activity leads to MenuPcpalActivity with the main bundle and
					// FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above an existing
					// instance.
					Intent intent = new Intent(LoginActivity.this, MenuPcpalActivity.class);
					intent.putExtras(bunlde);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);

					finish();

				}

			} else {
				AppInfo.showAlert(activity, getString(R.string.advertencia), getString(R.string.advertencia_invitado_offline));
			}
			progressDialog.dismiss();
		}

		/**
		 * Método llamado en caso de error.
		 * 
		 * @param ex
		 *            excpeción surgida.
		 */
		@Override
		protected void onError(AppException ex) {
			// Dismisses the dialog first, then maps the error code. stError06 and VL63 replace the
			// user message with the PIN request text. VL65, VL66 and VL67 show the message as it
			// is. VL02 and unknown codes show a linkified message, and stError07 opens the offline
			// dialog.
			progressDialog.dismiss();

			if ("stError06".equals(ex.getCode())) {
				ex.setUserMessage(getText(R.string.alerta_solicitar_pin).toString());

				showErrorDialog(ex);
			} else if ("VL63".equals(ex.getCode())) {
				ex.setUserMessage(getText(R.string.alerta_solicitar_pin).toString());

				showErrorDialog(ex);
			} else if ("VL64".equals(ex.getCode())) {
				// For VL64, a missing currentUser falls back to the stored user. That session is
				// renamed to the guest and stored before the main menu opens.
				if (currentUser == null) {
					currentUser = (UserSession) getValue("user");
				}
				currentUser.setUserName("INVITADO");
				putValue("user", currentUser);
				navigateTo(LoginActivity.this, MenuPcpalActivity.class);
			} else if ("VL65".equals(ex.getCode())) {

				showErrorDialog(ex);
			} else if ("VL66".equals(ex.getCode())) {

				showErrorDialog(ex);
			} else if ("VL02".equals(ex.getCode())) {

				activity.showLinkifiedMessage(ex, true);

			} else if ("VL67".equals(ex.getCode())) {

				showErrorDialog(ex);
			} else if ("stError07".equals(ex.getCode())) {
				showOfflineDialog(LoginActivity.this, LoginActivity.class.toString());
			} else {
				activity.showLinkifiedMessage(ex, true);
			}

		}

	}

}
