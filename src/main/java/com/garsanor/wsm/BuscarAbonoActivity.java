/*
 * Searches for an abono by number or, if no number is typed, by locator, and opens its detail
 * screen. init runs from onStart on each start: it records lastActivity, applies the stored flow,
 * sets guestUser and binds buttons. A search click goes through onClick, ensureConnection and
 * navigateByButton, which starts SearchPassTask; its background step calls searchAbono, which
 * stores the first match under "abono" and sets flow 2 before DatosAbonoActivity opens. An
 * AppException in searchAbono resets flow to 0, and a failed task shows an error or, for
 * "stError07", the offline timeout dialog.
 */
package com.garsanor.wsm;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.abono.Abono;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.bean.ws.abono.AbonoQuery;
import com.garsanor.wsm.gateway.impl.AbonoServiceImpl;
import com.garsanor.wsm.gateway.service.AbonoService;
import com.garsanor.wsm.requests.AbonoRequestBuilder;
import com.garsanor.wsm.utilidades.ProgressManager;

/**
 * Busqueda de abonos por numero o localizador.
 *
 */
public class BuscarAbonoActivity extends IntermediateActivity implements
		View.OnClickListener {

	// Variables de negocio recibidas
	private Boolean guestUser;
	/**
	 * Created in init and queried by searchAbono on the task's background thread.
	 */
	private AbonoService passService;
	/**
	 * Builds the number or locator query for searchAbono.
	 */
	private AbonoRequestBuilder searchService;
	
	@Override	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buscar_abono);	
	} 
	
	@Override
	protected void onStart(){
		// init runs here rather than in onCreate, so it repeats each time the screen is started
		// again.
		super.onStart();
		
		init();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.garsanor.wsm.admin.IntermediateActivity#onResume()
	 */
	@Override
    public void onResume() 
    {
        super.onResume();
        
		com.adobe.mobile.a.a("Asociar abono", null);
    }
	
	private void init() {
		// Records 25 in session under "lastActivity".
		this.putValue("lastActivity", 25);
		Integer flow = (Integer) this.getValue("flow");
		this.setHeaderText(R.string.cabeceraFlujoConsultaAbonos);
		// The session's "flow" value is applied to this screen through FlowManager.
		FlowManager.applyFlow(flow, this);
		
		if (((UserSession) this.getValue("user")).getUserId().trim().equals("INVITADO")){
			guestUser = true;
		}else{
			guestUser = false;
		}

		passService = new AbonoServiceImpl(this);
		searchService = new AbonoRequestBuilder();
		
		bindButtons();
	}
	
	
	/**
	 * OnClick del boton
	 */
	public void onClick(View v) {
		// Every handled id sets offlineFlag to true for ensureConnection; only search also shows
		// the progress indicator. Other ids go to the base handler and skip navigateByButton.
		try {	
			offlineFlag = true;
			flagH= true;
			flow=v.getId();
			switch(v.getId()) {
			
			case R.id.idBuscaBtBuscar: 
				ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));
				offlineFlag=true;
			break;
			
			case R.id.btn_config: 
				offlineFlag=true;
			break;
			
			case R.id.btn_help: 
				offlineFlag=true;
			break;
			
			default:
				super.onClick(v);
				flagH=false;
			break;
			}
			
			if(flagH){
				ensureConnection(offlineFlag);
				navigateByButton(flow);
			}
			
		} catch (AppException e) {
			showError(e);
		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}
	}
	

	/**
	 * Navegacion.
	 *
	 * @param id the view id
	 */
	@Override
	protected void navigateByButton(int id){
		try{
		
		switch(id) {
		
			
			case R.id.idBuscaBtBuscar:
				new SearchPassTask().execute(this);
				break;
			case R.id.iconUserHeader:
				this.putValue("flow", 0);
				this.navigateTo(this, LoginActivity.class);
				break;
			case R.id.btn_config:
				showContactDialog();
				break;
			case R.id.btn_help:
				putValue("url", "file:///android_asset/abonos_mis_abonos_help.html");
				this.putValue("flow", 0);
				navigateTo(this, WebBrowserActivity.class);
				break;						
			default:
				// Passes the flow field, which onClick set to the same id.
				super.navigateByButton(flow);
		}
		
		}catch(AppException e){
			// AppExceptions keep their code; other exceptions become AppExceptions with their
			// message.
			throw e;
		}catch(Exception e){
			throw new AppException(e.getMessage());
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back opens MenuPrincipalAbonoActivity, then still passes the key to the base
				// class.
				navigateTo(this, MenuPrincipalAbonoActivity.class);
				break;
			default:
				break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Buscar pase task.
	 */
	private class SearchPassTask extends BaseAsyncTask<BuscarAbonoActivity,Void,AppException> {
		
		/** The activity. */
		private BuscarAbonoActivity activity;
		
		/** The dialog. */
		private ProgressDialog dialog;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(BuscarAbonoActivity.this, null, 
					BuscarAbonoActivity.this.getString(R.string.stAlertProcesando), true);
		}

		@Override
		protected Void runInBackground(BuscarAbonoActivity... activities) {
			this.activity = activities[0];
			// searchAbono does the search and stores the result; onSuccess opens the detail
			// screen only after it returns.
			this.activity.searchAbono();
			return null;
		}
		
		@Override
		protected void onSuccess(Void nothing) {
			this.dialog.dismiss();
			this.activity.navigateTo(this.activity, DatosAbonoActivity.class);
		}

		@Override
		protected void onFailure(AppException result) {
			this.dialog.dismiss();
			
			if (result.getCode().equals("stError07")) {
				BuscarAbonoActivity.this.showOfflineTimeoutDialog(BuscarAbonoActivity.this, BuscarAbonoActivity.class.toString());
			} else {
				this.activity.showError(result);
			}
		}
	}
	
	/**
	 * Busca el abono por numero o localizador y lo guarda en sesion.
	 */
	private void searchAbono() {

		try {			
			UserSession user = (UserSession) getValue("user");
			TextView noAbono = (TextView) findViewById(R.id.idBuscaNumAbono);
			TextView loc = (TextView) findViewById(R.id.idBuscaLocalizador);
			AbonoQuery abonoRequest = null;
			Abono abono = null;

			// A typed number takes priority over the locator. When both fields are empty the
			// search fails with "stError03".
			if (!"".equals(noAbono.getText().toString())) {
				 abonoRequest = searchService.buildNumberRequest(user, noAbono.getText().toString(), false, null, true, null);
			}else if ("".equals(loc.getText().toString())){
				throw new AppException("stError03");
			}else{
				 abonoRequest = searchService.buildLocatorRequest(user, loc.getText().toString(), false, null, true, null);
			}

			// Only the first result is kept. An empty list makes get(0) throw, which becomes an
			// AppException carrying that exception's message.
			abono = (Abono) passService.searchAbonos(abonoRequest, true, this).get(0);

			
			putValue("user",user);
			putValue("abono",abono);
			putValue("flow", 2);

		} catch (AppException e) {
			// Resets flow to 0 before rethrowing; the task's onFailure then shows the error.
			this.putValue("flow", 0);
			throw e;

		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}
	
	/**
	 * Bind buttons.
	 */
	private void bindButtons() {
		
		Button buscar = (Button) findViewById(R.id.idBuscaBtBuscar);
		buscar.setOnClickListener(this);
		
		Button config = (Button) findViewById(R.id.btn_config);
		config.setOnClickListener(this);
		
		Button btnHelp = (Button) findViewById(R.id.btn_help);
		btnHelp.setOnClickListener(this);
		
		Button btnUser = (Button) findViewById(R.id.iconUserHeader);
		btnUser.setOnClickListener(this);
		// Grey icon for guests, green for signed-in users, using guestUser set earlier in init.
		if(guestUser)  btnUser.setBackgroundResource(R.drawable.icon_user_grey);
		else btnUser.setBackgroundResource(R.drawable.icon_user_green);
	}

}
