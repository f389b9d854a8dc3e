/*
 * Application subclass holding the app-wide stores for user session, credentials, tickets, tariffs
 * and config, plus a station list, all created once in onCreate. At start it restores a remembered
 * user through LoginManager when the "recordadPass" preference is set, falls back to a guest
 * session otherwise or when loading fails, and copies the session's fields into the stores. The
 * build methods later read those stores back into new beans, so the stores are the state shared
 * between startup, resetSession and those builders. It also sets up the Adobe Mobile Config with
 * this context.
 */
package com.garsanor.wsm.vlm.application;

import android.app.Application;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.accessibility.AccessibilityManager;

import com.adobe.mobile.Config;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.bean.application.station.StationSummary;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.bean.service.ticketinfo.AccountBean;
import com.garsanor.wsm.bean.service.ticketinfo.PurchaseDataBean;
import com.garsanor.wsm.bean.service.ticketinfo.SessionBean;
import com.garsanor.wsm.login.LoginManager;
import com.garsanor.wsm.utilidades.PasswordEncoder;
import com.garsanor.wsm.utilidades.PreferencesUtils;
import com.garsanor.wsm.vlm.data.ConfigStore;
import com.garsanor.wsm.vlm.data.CredentialsStore;
import com.garsanor.wsm.vlm.data.SessionStore;
import com.garsanor.wsm.vlm.data.TariffStore;
import com.garsanor.wsm.vlm.data.TicketStore;
import com.garsanor.wsm.vlm.data.model.Station;

import java.util.ArrayList;
import java.util.List;

public class GlobalState extends Application {

	private SessionStore userSessionStore;
	private CredentialsStore loginStore;

	private TicketStore ticketStore;
	private TariffStore tariffStore;
	private ConfigStore sessionStore;

	private boolean ready = true;
	private List<Station> trips;

	/**
	 * Holds whatever setStateCode last stored; nothing in this class reads or changes it
	 * otherwise.
	 */
	private int stateCode;

	@Override
	public void onCreate() {

		// The stores must exist before the session is loaded, because createGuestSession and
		// applySession write into them.
		userSessionStore = new SessionStore();
		loginStore = new CredentialsStore();

		ticketStore = new TicketStore(this);
		tariffStore = new TariffStore();
		sessionStore = new ConfigStore();
		trips = new ArrayList<Station>();
		// Reads the "recordadPass" flag from the "filePrefs" preferences; it is false when unset.
		boolean recordado = PreferencesUtils.getBoolean(this,
				"filePrefs", "recordadPass", false);

		LoginManager loginManager = new LoginManager(this);
		UserSession session = new UserSession();
		if (recordado) {
			try {
				session = loginManager.loadSavedUser();
			} catch (AppException e) {
				// Any AppException while restoring the saved user falls back to the guest session.
				session = createGuestSession();
			}
		} else {
			session = createGuestSession();
		}
		// On the guest path the stores are already filled, so this writes them again from the same
		// session; if loadSavedUser returns null, nothing is written and the stores keep their
		// initial state.
		applySession(session);
		Config.setContext(this);
		Config.setDebugLogging(Boolean.valueOf(true));
		AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
		// The accessibility check runs only after Config has this context.
		if (accessibilityManager.isEnabled()) {
			com.adobe.mobile.a.a("Acceso de usuario con accesibilidad activado",
					null);
		}

		super.onCreate();

	}

	public SessionStore getUserSessionStore() {
		return userSessionStore;
	}

	public CredentialsStore getLoginStore() {
		return loginStore;
	}

	public TicketStore getTicketStore() {
		return ticketStore;
	}

	public TariffStore getTariffStore() {
		return tariffStore;
	}

	public ConfigStore getSessionStore() {
		return sessionStore;
	}

	public List<Station> getTrips() {
		return trips;
	}

	public void setTrips(List<Station> stations) {
		trips = stations;
	}

	public List<StationSummary> getTripSummaries() {
		// Builds a new list with one StationSummary per station, copying three values each; no
		// stations gives an empty list, and a null list set through setTrips makes the loop throw.
		List<StationSummary> stationList = new ArrayList<StationSummary>();
		for (Station station : trips) {
			StationSummary stationSummary = new StationSummary();
			stationSummary.a(station.a());
			stationSummary.b(station.b());
			stationSummary.c(station.c());

			stationList.add(stationSummary);
		}
		return stationList;
	}

	public int getStateCode() {
		return stateCode;
	}

	public void setStateCode(int implicitStatus) {
		this.stateCode = implicitStatus;
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// False when there is no active network at all, or when it exists but is not connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Fills a session with the "INVITADO" value, two encoded fixed values and the app version,
	 * copies it into every store and returns it; resetSession calls this to fall back to the guest
	 * and ignores the result.
	 */
	private UserSession createGuestSession() {
		UserSession session = new UserSession();
		session.h("INVITADO");
		session.i(PasswordEncoder.encode("123456"));
		session.j(PasswordEncoder.encode("0000"));
		session.a(getAppVersionCode());
		userSessionStore.a(session.h());
		userSessionStore.b(session.i());
		userSessionStore.i(session.k());
		userSessionStore.g(session.g());
		userSessionStore.h(session.f());
		userSessionStore.l(session.m());
		userSessionStore.d(session.c());
		userSessionStore.e(session.d());
		userSessionStore.f(session.e());
		userSessionStore.c(session.b());
		userSessionStore.j(session.l());
		userSessionStore.k(session.n());
		userSessionStore.m(session.o());
		userSessionStore.n(session.r());
		userSessionStore.o(session.p());
		userSessionStore.p(session.q());
		loginStore.a(session.h());
		loginStore.b(session.i());
		loginStore.d(session.m());
		loginStore.c(session.k());
		tariffStore.a(session.b());
		sessionStore.b("00");
		sessionStore.a(getAppVersionCode());
		return session;
	}

	private void applySession(UserSession session) {
		if (session != null) {
			userSessionStore.a(session.h());
			userSessionStore.b(session.i());
			userSessionStore.i(session.k());
			userSessionStore.g(session.g());
			userSessionStore.h(session.f());
			userSessionStore.l(session.m());
			userSessionStore.d(session.c());
			userSessionStore.e(session.d());
			userSessionStore.f(session.e());
			userSessionStore.c(session.b());
			userSessionStore.j(session.l());
			userSessionStore.k(session.n());
			userSessionStore.a(session.j());
			userSessionStore.m(session.o());
			userSessionStore.n(session.r());
			userSessionStore.o(session.p());
			userSessionStore.p(session.q());
			loginStore.a(session.h());
			loginStore.b(session.i());
			loginStore.d(session.m());
			loginStore.c(session.k());
			tariffStore.a(session.b());
			sessionStore.b("00");
			sessionStore.a(getAppVersionCode());
		}
	}

	public void resetSession() {
		createGuestSession();
	}

	/**
	 * Returns the versionCode as decimal text, for example 42 becomes "42"; if the package lookup
	 * fails, the stack trace is printed and the initial value is returned.
	 */
	private String getAppVersionCode() {

		String appVersion = "";
		try {
			appVersion = String.valueOf(getPackageManager().getPackageInfo(
					getPackageName(), PackageManager.GET_META_DATA).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appVersion;

	}

	public PurchaseDataBean buildUserData() {
		// Builds a new bean on every call from four credential values in loginStore.
		PurchaseDataBean user = new PurchaseDataBean();
		user.d(loginStore.d());
		user.c(loginStore.c());
		user.a(loginStore.a());
		user.b(loginStore.b());
		return user;
	}

	public AccountBean buildTicketData() {
		// Reads both values from ticketStore into a new bean on every call.
		AccountBean ticket = new AccountBean();
		ticket.a(ticketStore.a());
		ticket.b(ticketStore.b());
		return ticket;
	}

	public SessionBean buildSessionData() {
		SessionBean session = new SessionBean();
		session.b(sessionStore.a());
		session.a(sessionStore.b());
		return session;
	}

	public UserSession buildCurrentUser() {
		// Rebuilds a UserSession from the stores on every call; one value comes from sessionStore
		// and the rest from userSessionStore.
		UserSession user = new UserSession();
		user.h(userSessionStore.b());
		user.i(userSessionStore.c());
		user.j(userSessionStore.j());
		user.g(userSessionStore.h());
		user.f(userSessionStore.i());
		user.l(userSessionStore.m());
		user.c(userSessionStore.e());
		user.d(userSessionStore.f());
		user.e(userSessionStore.g());
		user.b(userSessionStore.d());
		user.k(userSessionStore.k());
		user.m(userSessionStore.l());
		user.a(sessionStore.b());
		user.a(userSessionStore.n());
		user.n(userSessionStore.o());
		user.q(userSessionStore.p());
		user.o(userSessionStore.q());
		user.p(userSessionStore.r());

		return user;

	}
}
