package com.garsanor.wsm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.adobe.mobile.a;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseActivity;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.store.AbonoStore;
import com.garsanor.wsm.utilidades.AppInfo;
import com.garsanor.wsm.utilidades.PasswordEncoder;
import com.garsanor.wsm.utilidades.PreferencesUtils;
import com.garsanor.wsm.utilidades.ProgressManager;
import com.garsanor.wsm.vlm.application.GlobalState;

import java.util.Locale;

/**
 * Clase para mostrar la pantalla de configuración
 */
public class ConfiguracionActivity extends BaseActivity implements
		OnClickListener, OnItemSelectedListener {

	// Tag de la clase
	private String className = ConfiguracionActivity.class.getName();
	// Usuario invitado
	private Boolean isGuest;
	private AbonoStore session;

	// Locale para cambiar el idioma
	private Locale locale;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The store is built from the application context, so it does not keep a reference to this
		// activity once the screen is destroyed.
		session = new AbonoStore(getApplicationContext());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.configuracion);

		setTitle(R.string.accesConfiguracion);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// This runs on every onStart, not only in onCreate. Returning to this screen therefore
		// re-reads the saved preferences and sets all listeners again.
		restoreState();
	}

	@Override
	public void onResume() {

		super.onResume();
		a.a("Consulta configuración", null);
	}

	/***************************************************************************
	 * Método para recuperar los datos de la clase
	 */
	private void restoreState() {

		try {

			putValue("lastActivity", 34);

			// A guest is recognised only by the exact login "INVITADO", after trimming. This must
			// match createGuestUser. If there is no user or login, an exception is thrown and
			// shown through showError. In that case isGuest stays null and the controls are never
			// set up.
			if (((UserSession) getValue("user")).getLogin().trim()
					.equals("INVITADO")) {
				showInvitedUserDialog();
				// isGuest must be set before init, which unboxes it. A null value would
				// throw there.
				isGuest = true;
			} else {
				isGuest = false;
			}

			init();

		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}
	}

	/***************************************************************************
	 * Se inicializan los controles de la pantalla según las preferencias
	 * guardadas y el tipo de usuario
	 */
	private void init() {
		// Every setting on this screen is kept in "filePrefs". The keys read here must match the
		// ones written by the save methods below.
		SharedPreferences settings = getSharedPreferences("filePrefs",
				Context.MODE_PRIVATE);
		// Checkbox y TextView Ayuda
		CheckBox cbShowHelp = (CheckBox) findViewById(R.id.checkShowHelp);
		// Textview, checkbox y Button billetes Canceladas
		TextView tvShowHelp = (TextView) findViewById(R.id.textViewShowCanceled);
		CheckBox cbShowCanceled = (CheckBox) findViewById(R.id.checkShowCanceled);
		// Checkbox Modo sin conexión
		CheckBox cbIModeOffline = (CheckBox) findViewById(R.id.checkModeOffline);
		// Checkbox Nuevas Funcionalidades
		CheckBox cbIShowAutoUpdate = (CheckBox) findViewById(R.id.checkShowFeatures);

		TextView version = (TextView) findViewById(R.id.version_splash);
		version.setText(AppInfo.getVersion(this));

		// Booleano que almacena si se tiene el checkbox de ayuda
		boolean showHelp = settings.getBoolean("showHelp", true);
		// Booleano que almacena si se tiene el checkbox de mostrar canceladas
		boolean showCancelled = settings.getBoolean("showCancelled", false);
		// Booleano que almacena si se tiene el checkbox de modo fuera de
		// cobertura
		boolean prefsModeOffline = settings.getBoolean("prefsOffline", false);
		boolean showFeatures = settings.getBoolean("showFeatures", false);

		// The offline checkbox has its own listener instead of this activity. For that reason
		// onClick has no case for checkModeOffline.
		cbIModeOffline.setOnClickListener(new OfflineModeClickListener(this));
		// Se marca el CheckBox de ayuda según la preferencia guardada
		cbShowHelp.setChecked(showHelp);
		// Se comrueba si el usuario no es invitado para jugar con los
		// checkboxes y el boton de billetes canceladas
		if (isGuest) {
			tvShowHelp.setVisibility(View.GONE);
			cbShowCanceled.setVisibility(View.GONE);
			cbIShowAutoUpdate.setVisibility(View.GONE);
			cbIModeOffline.setChecked(prefsModeOffline);

		} else {
			tvShowHelp.setVisibility(View.VISIBLE);
			cbShowCanceled.setVisibility(View.VISIBLE);
			cbIModeOffline.setVisibility(View.VISIBLE);
			cbIShowAutoUpdate.setVisibility(View.VISIBLE);
			// Se marcan los checkboxes según las preferencias guardadas
			cbShowCanceled.setChecked(showCancelled);
			cbIModeOffline.setChecked(prefsModeOffline);
			cbIShowAutoUpdate.setChecked(showFeatures);
		}

		// Comprobamos que el usuario no es invitado para poder borrar la
		// memoria. El usuario invitado por pantalla no lo puede hacer
		UserSession user = (UserSession) getValue("user");

		// Boton de borrar memoria
		Button btnDeleteMemory = (Button) findViewById(R.id.configBtnDelMemory);
		// Boton de cerrar sesión
		Button btnLogout = (Button) findViewById(R.id.configBtnLogout);

		// Si el usuario es invitado se oculta el boton
		if (isGuest) {
			btnLogout.setVisibility(View.GONE);
			btnDeleteMemory.setVisibility(View.GONE);
		}
		else {
			// Si el usuario no es invitado se muestra y se le pone listener
			btnLogout.setVisibility(View.VISIBLE);
			// Logout and delete-memory get a listener only for registered users. The hidden guest
			// buttons have no handler.
			btnLogout.setOnClickListener(this);
			btnDeleteMemory.setVisibility(View.VISIBLE);
			btnDeleteMemory.setOnClickListener(this);
		}
		
		// Boton ayuda
		Button btnShowHelp = (Button) findViewById(R.id.checkShowHelp);
		btnShowHelp.setOnClickListener(this);
		// Boton de mostrar caenceladas
		Button btnShowCanceled = (Button) findViewById(R.id.checkShowCanceled);
		btnShowCanceled.setOnClickListener(this);
		// Boton de mostrar actualización
		Button btnShowFeatures = (Button) findViewById(R.id.checkShowFeatures);
		btnShowFeatures.setOnClickListener(this);
		// Boton de aviso legal
		Button btnInfo = (Button) findViewById(R.id.info);
		btnInfo.setOnClickListener(this);
		TextView sessionUserView;
		sessionUserView = (TextView) findViewById(R.id.userConf);
		sessionUserView.setText(user.getUserName());

		// Boton de config para ir a la activity
		Button btnConfig = (Button) findViewById(R.id.btn_config);
		btnConfig.setOnClickListener(this);

		// Button para cambiar usuario
		Button changeUser = (Button) findViewById(R.id.iconUserHeader);
		changeUser.setOnClickListener(this);

		if (isGuest) {
			changeUser.setBackgroundResource(R.drawable.icon_user_grey);
		} else {
			changeUser.setBackgroundResource(R.drawable.icon_user_green);
		}
		// Spinner
		Spinner spinnerLanguage = (Spinner) findViewById(R.id.spinnerLanguage);

		// A Spinner also reports its initial selection after layout. Position 0 changes no locale
		// and leaves recordarIdioma and the country and language settings untouched.
		spinnerLanguage.setOnItemSelectedListener(this);

	}

	/***************************************************************************
	 * Metodo para pulsar sobre uno de los botones
	 */
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.configBtnDelMemory:
				// Both the builder and the dialog are made non-cancelable. Only the accept or
				// cancel listener can close the dialog, and each receives this activity.
				ProgressManager.getInstance().show(this,
						getString(R.string.stAlertCargando));
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(R.string.stAlertBorrarBilletes)
						.setCancelable(false)
						.setPositiveButton(R.string.alertAccept,
								new DeleteMemoryAcceptListener(this))
						.setNegativeButton(R.string.alertCancel,
								new DeleteMemoryCancelListener(this));
				AlertDialog alerta = builder.create();
				alerta.setTitle(R.string.titleConfirmDeleteMemory);
				alerta.setIcon(R.drawable.icon);
				alerta.setCancelable(false);
				alerta.show();
				break;
			case R.id.checkShowHelp:
				saveShowHelp();
				break;
			case R.id.checkShowCanceled:
				saveShowCanceled();
				break;
			case R.id.checkShowFeatures:
				saveShowFeatures();
				break;
			case R.id.configBtnLogout:
				// Se desactiva el modo sin conexión
				SharedPreferences prefs = getSharedPreferences("filePrefs",
						Context.MODE_PRIVATE);
				// Offline mode is switched off before anything else, so the login screen never
				// opens in offline mode after a logout.
				SharedPreferences.Editor prefsEditor = prefs.edit();
				// Se guarda el boleano en el fichero de preferencias
				prefsEditor.putBoolean("prefsOffline", false);
				// commit writes synchronously, so the value is on disk before the screen changes.
				prefsEditor.commit();
				ProgressManager.getInstance().show(this,
						getString(R.string.stAlertCargando));
				clearState();
				// The guest user is stored after clearState, so whatever clearState removes cannot
				// remove it.
				putValue("user", createGuestUser());
				clearRememberedPassword();

				putValue("lastActivity", 34);
				navigateTo(this, LoginActivity.class);
				((GlobalState) getApplicationContext()).onLogout();
				break;
			case R.id.btn_config:
				onConfigButtonPressed();
				break;
			case R.id.iconUserHeader:
				// Flow 0 is set before opening login from the user icon.
				putValue("flow", 0);
				navigateTo(this, LoginActivity.class);
				break;
			case R.id.info:
				String url = "http://www.operador.example/empresa/informacion_legal/index.html";
				// WebBrowserActivity receives the page through the "url" value.
				putValue("url", url);
				navigateTo(this, WebBrowserActivity.class);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}
	}

	/***************************************************************************
	 * Método para actualizar la sesión
	 */
	final void syncSession() {
		try {
			session.sync();

		} catch (AppException e) {
			// Sync failures are shown to the user and are not rethrown to the caller.
			showError(e);
		}
	}

	/***************************************************************************
	 * Método que guarda las preferencias del CheckBox de mostrar ayuda
	 */
	private void saveShowHelp() {
		CheckBox cbShowHelp = (CheckBox) findViewById(R.id.checkShowHelp);
		SharedPreferences prefs = getSharedPreferences("filePrefs",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		// Se guarda el boleano en el fichero de preferencias
		prefsEditor.putBoolean("showHelp", cbShowHelp.isChecked());
		prefsEditor.commit();
	}

	/***************************************************************************
	 * Método que guarda las preferencias del CheckBox de mostrar canceladas
	 */
	private void saveShowCanceled() {
		CheckBox cbShowCanceled = (CheckBox) findViewById(R.id.checkShowCanceled);
		SharedPreferences prefs = getSharedPreferences("filePrefs",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		// Se guarda el boleano en el fichero de preferencias
		prefsEditor.putBoolean("showCancelled", cbShowCanceled.isChecked());
		prefsEditor.commit();
	}

	/***************************************************************************
	 * Método que guarda las preferencias del CheckBox de Nuevas funcionalidades
	 */
	private void saveShowFeatures() {
		CheckBox cbShowAutoUpdate = (CheckBox) findViewById(R.id.checkShowFeatures);
		SharedPreferences prefs = getSharedPreferences("filePrefs",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		// Se guarda el boleano en el fichero de preferencias
		prefsEditor.putBoolean("showFeatures", cbShowAutoUpdate.isChecked());
		prefsEditor.commit();
	}

	/***************************************************************************
	 * Método que guarda las preferencias del CheckBox de modo fueras de
	 * cobertura
	 */
	final void saveOfflineMode() {
		// Modo sin conección
		CheckBox cbIModeOff = (CheckBox) findViewById(R.id.checkModeOffline);
		SharedPreferences prefs = getSharedPreferences("filePrefs",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		// Se guarda el boleano en el fichero de preferencias
		prefsEditor.putBoolean("prefsOffline", cbIModeOff.isChecked());
		prefsEditor.commit();
	}

	/***************************************************************************
	 * Se crea el usuario invitado
	 * 
	 * @return el usuario con la información del invitado
	 */
	private UserSession createGuestUser() {
		UserSession user = new UserSession();
		// The login must be exactly "INVITADO" so that restoreState and other screens treat this
		// session as a guest.
		user.setLogin("INVITADO");
		user.setPassword(PasswordEncoder.encode("123456"));
		PackageInfo packageInfo = null;
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The version is the app's versionCode as text, for example "57". If the package lookup
		// fails, it falls back to "".
		user.setVersion((packageInfo != null) ? String
				.valueOf(packageInfo.versionCode) : "");
		return user;
	}

	private void clearRememberedPassword() {
		// The key is spelled "recordadPass" and must match wherever the remembered-password flag
		// is read.
		PreferencesUtils.putBoolean(this,
				"filePrefs",
				"recordadPass",
				false);
	}

	private void showInvitedUserDialog() {

		InvitedUserDialogListener allowListener = new InvitedUserDialogListener(this);

		AppInfo.showAlert(this,
				getString(R.string.alertInvitedUserTitle),
				getString(R.string.alertInvitedUserMsg),
				allowListener);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		String aplicado = new String();
		String country="ES";
		String idioma="es";
		
		// Position 1 maps to es/ES and position 2 to en/GB. Any other position changes nothing
		// and does not call changeLanguage.
		switch (pos) {
		case 1:
			changeLanguage("es");
			aplicado = "es";
			country = "ES";
			idioma = "es";
			break;
		case 2:
			changeLanguage("en");
			aplicado = "en";
			country = "GB";
			idioma = "en";
			break;
		default:
			return;
		}
		// Se guarda el idioma elegido en el spinner
		PreferencesUtils.putString(this, "filePrefs",
				"recordarIdioma",
				aplicado);
		
		GlobalState app = (GlobalState) getApplicationContext();
		app.getSettings().setCountry(country);
	    app.getSettings().setLanguage(idioma);

	}

	/**
	 * The new locale becomes both the JVM default and the configuration of the base context's
	 * resources.
	 */
	public void changeLanguage(String idioma) {
		// Elegimos el una nueva configuración
		locale = new Locale(idioma);
		// Guardamos en Locale
		Locale.setDefault(locale);
		// Guardamos, Locale como configuración principal de la aplicación
		Configuration config = new Configuration();
		config.locale = locale;
		// Actualizamos la configuración
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
		// Views that are already inflated keep their old text, so the main menu is reopened with
		// the stack cleared.
		navigateToClearing(this, MenuPcpalActivity.class);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

		// With no selection, this screen is reopened with the stack cleared.
		navigateToClearing(this, ConfiguracionActivity.class);

	}
	@Override
	public void onBackPressed() {
		
		// Back always goes to the main menu with the stack cleared, not to the previous screen.
		navigateToClearing(this, MenuPcpalActivity.class);		

	}

}
