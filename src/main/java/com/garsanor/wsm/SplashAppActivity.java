package com.garsanor.wsm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.LoginBaseActivity;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.message.banner.BannerRequest;
import com.garsanor.wsm.bean.message.banner.BannerResponse;
import com.garsanor.wsm.builder.RequestFactory;
import com.garsanor.wsm.manager.LoginManager;
import com.garsanor.wsm.remote.service.BannerService;
import com.garsanor.wsm.remote.serviceimpl.BannerServiceImpl;
import com.garsanor.wsm.utilidades.PasswordEncoder;
import com.garsanor.wsm.utilidades.PreferencesUtils;
import com.garsanor.wsm.vlm.application.GlobalState;
import com.garsanor.wsm.vlm.store.ConfigStore;
import com.garsanor.wsm.vlm.store.CredentialsStore;
import com.garsanor.wsm.vlm.store.SessionStore;

import java.util.Locale;

/**
 * Splash View inicial de entrada de la aplicacion
 */
public class SplashAppActivity extends LoginBaseActivity {

	/** Context */
	private SplashAppActivity splashActivity;

	/** Gestor de usuario. */
	private LoginManager userRepository;

	/** Generador de peticiones. */
	private RequestFactory requestFactory;

	/** Servicio de banners. */
	private BannerService bannerService;

	/** Identificador usuario */
	private String userId;

	/** Password Token */
	private String sessionToken;

	/** Password */
	private String password;

	private UserSession currentUser;

	/** Handler del hilo de arranque. */
	private final Handler launchHandler = new Handler();

	/** Hilo de arranque pendiente. */
	private Runnable launchTask;

	/**
	 * onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Kept so that loadBanners can build the banner service and request against this activity.
		splashActivity = this;
		requestFactory = new RequestFactory();
		bannerService = new BannerServiceImpl(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_app);
		userRepository = new LoginManager(this);
	}

	/**
	 * @return lanza el hilo de arranque.
	 */
	private Runnable createLaunchTask() {
		return new SplashLaunchTask(this);
	}

	/**
	 * onStart
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// Every onStart posts a new launch task 2000 ms later on the Handler of the current
		// thread. onStop removes the pending task, so only one launch is ever scheduled.
		launchTask = createLaunchTask();
		launchHandler.postDelayed(launchTask, 2000);
	}

	/**
	 * onStop
	 */
	@Override
	protected void onStop() {
		launchHandler.removeCallbacks(launchTask);
		super.onStop();
	}

	/**
	 * Actualiza el usuario de la sesion
	 * 
	 * @param rememberUser
	 *            booleano que indica si se debe actualizar el usuario
	 * @throws AppException
	 *             error al actualizar el usuario de la sesion
	 */
	private UserSession loadUser(boolean rememberUser) throws AppException {
		// Any exception that is not an AppException is wrapped with only its message, so the
		// task's onFailure always gets an AppException.
		try {
			// ---- Actualiza el usuario de la sesion. ----
			UserSession currentUser = resolveStoredUser();
			// The manager updates the user only when rememberUser is true. Otherwise the stored or
			// guest user is passed on unchanged.
			if (rememberUser) {
				// Si es invitado existe otro metodo de actualizar usuario
				if ("INVITADO".equals(currentUser
						.getUserName())) {
					// The guest is recognised by the user name that createGuestUser sets.
					currentUser = userRepository.updateGuestUser(
							currentUser, rememberUser);
				} else {
					currentUser = userRepository.updateUser(currentUser,
							rememberUser);
				}
			}
			// ---- Guarda el usuario y el flujo en el Extra del bundle. ----
			putValue("user", currentUser);
			putValue("flow", Integer.valueOf(5));

			return currentUser;
		} catch (AppException e) {
			throw e;
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	/**
	 * Recupera el usuario guardado (o crea el invitado) y aplica el idioma
	 * guardado.
	 */
	private UserSession resolveStoredUser() {
		// Defaults to false, so without the saved preference the session always starts as guest.
		boolean rememberStoredLogin = PreferencesUtils.getBoolean(this,
				"filePrefs", "recordadPass", false);
		String rememberStoredLanguageCode = PreferencesUtils
				.getString(this, "filePrefs", "recordarIdioma", null);

		UserSession currentUser;
		if (rememberStoredLogin) {
			try {
				currentUser = userRepository.loadStoredUser();
				currentUser.setState(getVersionCode());
			} catch (AppException e) {
				// If loading the stored user fails, it falls back to the guest, so this step never
				// propagates that failure.
				currentUser = createGuestUser();
			}
		} else {
			currentUser = createGuestUser();
		}

		// A null or empty code keeps the device locale. The code is set both as the JVM default
		// and in the resources configuration, and WebBrowserActivity.localizeUrl reads
		// Locale.getDefault().
		if (rememberStoredLanguageCode != null && !rememberStoredLanguageCode.isEmpty()) {
			Locale userLocale = new Locale(rememberStoredLanguageCode);
			Locale.setDefault(userLocale);
			Configuration userConfig = new Configuration();
			userConfig.locale = userLocale;
			getBaseContext().getResources().updateConfiguration(userConfig,
					getBaseContext().getResources().getDisplayMetrics());
		}

		return currentUser;
	}

	/**
	 * Crea el usuario invitado y lo copia en los almacenes globales.
	 */
	private UserSession createGuestUser() {
		UserSession guestUser = new UserSession();
		guestUser.setUserName("INVITADO");
		guestUser.setPassword(PasswordEncoder.encode("123456"));
		guestUser.setPasswordToken(PasswordEncoder.encode("0000"));
		guestUser.setState(getVersionCode());

		// Requires the application class to be GlobalState, or the cast throws ClassCastException.
		GlobalState globalState = (GlobalState) getApplication();
		SessionStore sessionStore = globalState.getUserSessionStore();
		sessionStore.setUserName(guestUser.getUserName());
		sessionStore.setPassword(guestUser.getPassword());
		// Fields not set on the guest above are copied as UserSession leaves them. This overwrites
		// whatever a previous user left in the stores.
		sessionStore.setDocumentNumber(guestUser.getDocumentNumber());
		sessionStore.setFirstName(guestUser.getFirstName());
		sessionStore.setLastName(guestUser.getLastName());
		sessionStore.setDocumentType(guestUser.getDocumentType());
		sessionStore.setEmail(guestUser.getEmail());
		sessionStore.setPhone(guestUser.getPhone());
		sessionStore.setMobilePhone(guestUser.getMobilePhone());
		sessionStore.setTariff(guestUser.getTariff());
		sessionStore.setCardNumber(guestUser.getCardNumber());
		sessionStore.setAccount(guestUser.getAccount());

		CredentialsStore loginStore = globalState.getLoginStore();
		loginStore.setUserName(guestUser.getUserName());
		loginStore.setPassword(guestUser.getPassword());
		loginStore.setDocumentType(guestUser.getDocumentType());
		loginStore.setDocumentNumber(guestUser.getDocumentNumber());

		globalState.getTariffStore().setTariff(guestUser.getTariff());
		
        ConfigStore configStore = globalState.getSessionStore();
        configStore.setFilesVersion("00");
        configStore.setState(getVersionCode());

		return guestUser;
	}

	/**
	 * Actualiza el listado de la informacion de banners
	 * 
	 * @throws AppException
	 *             error al actualizar la informacion de banners
	 */
	private BannerResponse loadBanners() throws AppException {
		try {
			BannerResponse bannerResponse;
			// Replaces the service built in onCreate on every call.
			bannerService = new BannerServiceImpl(splashActivity);
			// Genera la peticion de banners.
			BannerRequest bannerRequest = requestFactory.createBannerRequest(
					splashActivity, userId, password, sessionToken);
			// ---- Devuelve la nueva lista de anuncios. ----
			bannerResponse = bannerService.getBanners(bannerRequest,
					this);
			return bannerResponse;
		} catch (AppException e) {
			throw e;
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}

	/**
	 * UserLoadTask
	 */
	class UserLoadTask extends
			BaseAsyncTask<Activity, UserSession, AppException> {

		private boolean rememberUser;

		public UserLoadTask(boolean rememberUser) {
			this.rememberUser = rememberUser;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.garsanor.wsm.admin.BaseAsyncTask#runInBackground(T[])
		 */
		@Override
		protected UserSession runInBackground(Activity... params) throws AppException {
			// ---- Actualiza el usuario de la sesion. ----
			return loadUser(rememberUser);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.garsanor.wsm.admin.BaseAsyncTask#onSuccess(java.lang
		 * .Object)
		 */
		@Override
		protected void onSuccess(UserSession result) {
			// Must be set before the banner task runs, because BannerLoadTask reads it to choose
			// the next screen.
			currentUser = result;
			// ---- Pide el listado de banners. ----
			new BannerLoadTask().execute();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.garsanor.wsm.admin.BaseAsyncTask#onFailure(java.lang
		 * .Throwable)
		 */
		@Override
		protected void onFailure(AppException result) {
			alertBuilder = new AlertDialog.Builder(SplashAppActivity.this);
			if (result.isError()) {
				alertBuilder.setTitle(getString(R.string.stErrorTitulo));
			} else {
				alertBuilder.setTitle(getString(R.string.stAlertTitulo));
			}

			// stError07 is shown with the text of stError08.
			if (result.getMessageKey().equals("stError07")) {
				result.setMessageKey("stError08");
			}

			String mensajeError = null;
			try {
				// An unknown key makes getIdentifier return 0. getString(0) then throws
				// Resources.NotFoundException, which falls back to stError08.
				int idMensajeError = getResources().getIdentifier(
						result.getMessageKey(), "string",
						getPackageName());
				mensajeError = getString(idMensajeError);
			} catch (Exception e) {
				mensajeError = getString(R.string.stError08);
			}

			alertBuilder.setNeutralButton(
					getString(R.string.stAlertBtOk),
					new SplashErrorListener(this));

			alertBuilder.setMessage(mensajeError);
			AlertDialog dialog = alertBuilder.create();
			// Not cancelable, so the only way out is the OK button's SplashErrorListener.
			dialog.setCancelable(false);
			dialog.show();
		}
	}

	/**
	 * BannerLoadTask
	 */
	private class BannerLoadTask
			extends BaseAsyncTask<Activity, BannerResponse, AppException> {
		/**
		 * Constructor por defecto.
		 */
		public BannerLoadTask() {
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.garsanor.wsm.admin.BaseAsyncTask#runInBackground(T[])
		 */
		@Override
		protected BannerResponse runInBackground(Activity... params) throws AppException {
			return loadBanners();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.garsanor.wsm.admin.BaseAsyncTask#onSuccess(java.lang
		 * .Object)
		 */
		@Override
		protected void onSuccess(BannerResponse result) {
			// ---- Guarda el listado de banners. ----
			if (result.getBanners() != null && result.getBanners().size() > 0) {
				// The saved list is replaced only when the response has at least one banner. A
				// null or empty list keeps the previous one.
				PreferencesUtils.putList(getApplicationContext(),
						"filePrefs", "savedBanners",
						result.getBanners());
			}

			// Main menu when a user was loaded, login screen otherwise.
			if (currentUser != null) {

				if ("INVITADO".equals(currentUser
						.getUserName())) {
					currentUser.setPasswordToken(PasswordEncoder
							.encode("0000"));
				}
				putValue("user", currentUser);

				// ---- Guarda los banners en el Extra del bundle. ----
				putValue("banner",
						result);

				navigateTo(SplashAppActivity.this, MenuPcpalActivity.class);
				finish();
			} else {
				// ---- Lanza la actividad de login. ----
				navigateTo(SplashAppActivity.this, LoginActivity.class);
				finish();
			}
			finish();
		}

		/**
		 * Continua la navegacion sin info de banners.
		 */
		@Override
		protected void onFailure(AppException bannerException) {

			// A banner failure still navigates, only without the "banner" value.
			if (currentUser != null) {
				if ("INVITADO".equals(currentUser
						.getUserName())) {
					currentUser.setPasswordToken(PasswordEncoder
							.encode("0000"));
				}
				putValue("user", currentUser);
				navigateTo(SplashAppActivity.this, MenuPcpalActivity.class);
				finish();
			} else {
				// ---- Lanza la actividad de login. ----
				navigateTo(SplashAppActivity.this, LoginActivity.class);
				finish();
			}

			finish();
		}
	}
}
