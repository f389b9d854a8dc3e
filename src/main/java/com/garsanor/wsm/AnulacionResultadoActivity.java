package com.garsanor.wsm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.garsanor.wsm.adapter.AnnulmentResultAdapter;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateListActivity;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.application.travel.TripBean;
import com.garsanor.wsm.bean.ws.annulment.TravelLeg;
import com.garsanor.wsm.bean.ws.train.TrainInfo;
import com.garsanor.wsm.request.AssociationService;
import com.garsanor.wsm.service.client.AnnulmentClient;
import com.garsanor.wsm.utilidades.FormalizationService;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Result screen after an annulment. It lists the legs stored under "BUNDLE_ANULACION_RESULTADO"
 * and sends an update for each annulled trip.
 */
public class AnulacionResultadoActivity extends IntermediateListActivity
		implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	
	private Boolean isGuest;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
    	
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.lista_billetes_anulacion_resultado);
		// Each trip in "listAnnulment" is sent once, with its own client and a fresh request. An
		// AppException on one trip is logged, the remaining trips are still sent and the error is shown.
		requestAnnulmentDetails();
	}
	
	/**
	 * loadExtras runs from onStart, so the header and list are redone every time the
	 * screen becomes visible.
	 */
	protected void onStart(){
		super.onStart();
		loadExtras();
		
	}

	
	private void loadExtras() {

		putStoredValue("lastActivity",
				11);
		
		UserSession session = (UserSession) getStoredValue("user");
		if (session.getLogin().trim().equals(
				"INVITADO")) {
			isGuest = true;
		} else {
			isGuest = false;
		}
		
		setSubmenuText(R.string.anulacion_head_detalle);
		setHeaderText(R.string.anulacion_head);
		FlowManager.setupFlow((Integer) getStoredValue("flow"),
				this);
		findViewById(R.id.btn_help).setOnClickListener(this);
		findViewById(R.id.btn_config).setOnClickListener(this);


		init();

	}

	private void init(){
		
		Button headerButton = (Button) findViewById(R.id.iconUserHeader);
        headerButton.setOnClickListener(this);
        
        
        if(isGuest==true){
			headerButton.setBackgroundResource(R.drawable.icon_user_grey);
		}else{
			headerButton.setBackgroundResource(R.drawable.icon_user_green);
		}


        // The same list feeds both the per-leg processing and the adapter.
        List<TravelLeg> trainList = (List<TravelLeg>) getStoredValue("BUNDLE_ANULACION_RESULTADO");
		
		showTrainDetails(trainList);
		
		setListAdapter(new AnnulmentResultAdapter(this,
				R.layout.item_anulacion_resultado, trainList));

		
	}
	
	/**
	 * Procesa los datos de cada tren anulado.
	 * 
	 * @param trainList
	 */
	private void showTrainDetails(List<TravelLeg> trainList) {
		// A ParseException on one leg is logged and the remaining legs are still processed.
		for (TravelLeg itemTravel : trainList) {
			try {
				TrainInfo train = itemTravel.getTrainInfo();
				FormalizationService.processTrip(
						this, train.getOriginStation(), train.getTravelDate(),
						train.getDepartureTime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Envia al servicio cada viaje de la lista de anulacion.
	 */
	private void requestAnnulmentDetails() {

		List<TripBean> annulmentList = (ArrayList<TripBean>) getStoredValue("listAnnulment");
		AppException failure = null;

		for (TripBean item : annulmentList) {
			try {
				AnnulmentClient serviceClient = new AnnulmentClient(this);
				serviceClient.updateTrip(item, new AssociationService().buildRequest(this), onlineMode, this);
			} catch (AppException e) {
				e.printStackTrace();
				failure = e;
			}
		}

		if (failure != null) {
			showError(failure);
		}
	}
	
	
	public void onClick(View v){
		try {

			offlineNoticeShown = false;
			allowNavigation = true;
			lastCode = v.getId();

			switch (v.getId()) {


			case R.id.btn_config:
				showContactDialog();
				break;

			case R.id.btn_help:
				putStoredValue("url", "file:///android_asset/PantallaAnulaciones.html");
				putStoredValue("flow", 0);
				launchScreen(this, WebBrowserActivity.class);
			
				break;

			
			case R.id.iconUserHeader:
				 putStoredValue("flow",
				 0);
				 launchScreen(this, LoginActivity.class);
				 break;

			default:
				try {
					// Errors from the parent navigation are logged and shown. Setting allowNavigation
					// to false then skips the local step below.
					super.navigateToFlow(v.getId());
				} catch (AppException e) {
					e.printStackTrace();
					showError(e);
				}

				allowNavigation = false;
			}

			if (allowNavigation) {
				checkConnection(offlineNoticeShown);
				navigateToFlow(lastCode);
			}

		} catch (AppException e) {
			showError(e);
		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}
	}
	
	@Override
	protected void navigateToFlow(int id) {
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		
		
	}
	
	@Override
	public void onBackPressed() {
		//Variable que indica si la anulacion fue llamada desde la navegacion por detalles
		boolean anulacion;
		// A missing or non-Boolean value counts as false. A true flag is cleared before leaving.
		try {
			anulacion = (Boolean) getStoredValue("anulacionDesdeDetalle");

		} catch (Exception e) {
			anulacion = false;
		}
		
		if(anulacion){
			putStoredValue("anulacionDesdeDetalle", false);
		}
		
		// Back always opens the main menu with flow 5, never the previous screen.
		putStoredValue("flow", 5);
		launchScreen(this, MenuPcpalActivity.class);
	}
}
