/*
 * Shows the user's favorite trips and starts a purchase from one of them. onCreate sets the header
 * from the stored user's profile, then LoadFavoritesTask reads the favorites for that profile from
 * AbonoStore on a background thread and installs a FavoritesAdapter. Tapping a row stores the trip
 * under viajeCompra and opens SeleccionViajeActivity.
 */
package com.garsanor.wsm;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateListActivity;
import com.garsanor.wsm.adapter.FavoritesAdapter;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.bean.application.travel.TripBean;
import com.garsanor.wsm.storage.AbonoStore;
import com.garsanor.wsm.builder.AssociationService;
import com.garsanor.wsm.services.api.ConfirmationService;
import com.garsanor.wsm.services.impl.AnnulmentClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Mostrar los viajes favoritos.
 */
public class ListaFavoritosActivity extends IntermediateListActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private ConfirmationService service;
	private AssociationService builder;
	/**
	 * Only picks the header icon: grey for the INVITADO profile, green otherwise.
	 */
	private Boolean esInvitado;
	private AbonoStore abonoStore;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.lista_favoritos);
		// Built from the application context and used by loadFavorites on the background thread.
		this.abonoStore = new AbonoStore(this.getApplicationContext());
				
		try {
			UserSession user = (UserSession)this.getStoredValue("user");
			// A missing user makes this throw; the catch shows the message and the favorites task
			// is not started.
			if (user.getProfile().trim().equals("INVITADO"))
				esInvitado=true;
			else
				esInvitado=false;
			this.setSubmenuText(R.string.blueHeaderFavoritos);
			this.setHeaderText(R.string.horariosComprar);

			FlowManager.setCurrentFlow(12, this);
			
			Button myButton = (Button) findViewById(R.id.iconUserHeader);
			myButton.setOnClickListener(this);
			if (esInvitado)
				myButton.setBackgroundResource(R.drawable.icon_user_grey );
			else
				myButton.setBackgroundResource(R.drawable.icon_user_green );
		
			service = new AnnulmentClient(this);
			builder = new AssociationService();
			startFavoritesTask();
		}
		catch (Exception ex) {
			this.showError(new AppException(ex.getMessage()));
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Carga los adicionales a ejecutar al arrancar la activity Favoritos.
	 */
	private void startFavoritesTask() {
		((Button) findViewById(R.id.btn_help)).setVisibility(View.GONE);
		((Button) findViewById(R.id.btn_config)).setOnClickListener(this);
		// The help button is hidden above, so only the contact button gets a listener here; the
		// user button got its listener in onCreate.
		try {
			LoadFavoritesTask task = new LoadFavoritesTask();
			task.execute(this);
		}
		catch (Exception ex) {
			this.showError(new AppException(ex.getMessage()));	
		}
	}	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// The tapped trip is stored under viajeCompra before SeleccionViajeActivity is
			// launched.
			this.putStoredValue("viajeCompra", (TripBean)parent.getAdapter().getItem(position));
			launchScreen(this, SeleccionViajeActivity.class);
		}
		catch (Exception ex) {
			this.showError(new AppException(ex.getMessage()));	
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_config: 
				this.showContactDialog();
				break;
			case R.id.iconUserHeader:
				// Unlike the change screen, flow stays 0 after the login screen is launched.
				this.putStoredValue("flow", 0);
				this.launchScreen(this, LoginActivity.class);
				break;
		default:
			super.onClick(view);
			break;	
		}
	}
	
	/**
	 * Runs on the task's background thread and looks favorites up by the profile string. A null
	 * result becomes an empty list; any exception, a missing user included, is wrapped with its
	 * message.
	 */
	private List<TripBean> loadFavorites() throws AppException {
		try {
			UserSession user = (UserSession)this.getStoredValue("user");
			List<TripBean> trips = abonoStore.getFavorites(user.getProfile());
			
		    return (trips != null)? trips : new ArrayList<TripBean>();
		}
		catch (Exception ex) {
			throw new AppException(ex.getMessage());
		}
	}
	
	/**
	 * ASYNC TASKS
	 */
	private class LoadFavoritesTask extends BaseAsyncTask<ListaFavoritosActivity, ArrayAdapter<TripBean>, AppException>{

		private ProgressDialog progreso;
		private ListaFavoritosActivity activity;
		
		 @Override
		 protected void onPreExecute() {
			 
	    	super.onPreExecute();
	    	progreso = ProgressDialog.show(ListaFavoritosActivity.this, null, ListaFavoritosActivity.this.getString(R.string.stAlertCargando), true);
		}
		 
		@Override
		protected ArrayAdapter<TripBean> runInBackground(ListaFavoritosActivity... params) throws AppException {
			ArrayAdapter<TripBean> adapter = null;
			activity = params[0];
			List<TripBean> trips = loadFavorites();
			adapter = new FavoritesAdapter(activity, R.layout.item_lista_favoritos, trips);
			return adapter;
		}

		@Override
		protected void onResult(ArrayAdapter<TripBean> result) {
			activity.setListAdapter(result);
			progreso.dismiss();
			// Item taps reach this activity only once the adapter is in place.
			activity.getListView().setOnItemClickListener(activity);
		}

		@Override
		protected void onError(AppException ex) {
			progreso.dismiss();
			// stError07 shows the offline dialog; other codes use the generic error display.
			if (ex.getCode().equals("stError07")) {
	    	    ListaFavoritosActivity.this.showOfflineDialog(ListaFavoritosActivity.this,ListaFavoritosActivity.class.toString());
	    	}
	    	else {
	    		activity.showError(ex);
	    	}
		}
	}
}
