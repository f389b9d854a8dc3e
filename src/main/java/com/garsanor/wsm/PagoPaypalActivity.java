/*
 * Shows the PayPal approval page in a WebView and, once PayPal sends the browser back, finishes
 * the payment in the background. The redirect address and the PayPal payment and payer ids come
 * from paypalOutData, which init reads from the shared value store. handleRedirectUrl looks at an
 * address. On a cancel it closes the screen. Otherwise it runs PurchaseTask when the stored flow
 * is 18 or 29, or sets flow 20 and runs PaypalConfirmTask. Both tasks store tripList under
 * "listadoviajes" and then start LoadTripsTask, which reloads the trips and shows either the final
 * confirmation or a storage error dialog. The tasks share the activity fields tripList,
 * paypalOutData and addToCalendar, as well as the getValue/putValue store.
 */
package com.garsanor.wsm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import com.garsanor.wsm.admin.AppConfig;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.FlowManager;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.payment.PaypalResponse;
import com.garsanor.wsm.bean.application.ticket.TicketBean;
import com.garsanor.wsm.bean.application.travel.Card;
import com.garsanor.wsm.bean.application.travel.TripBean;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.bean.webservice.paypal.PaymentParams;
import com.garsanor.wsm.bean.webservice.paypal.PaypalInData;
import com.garsanor.wsm.bean.webservice.paypal.PaypalOutData;
import com.garsanor.wsm.bean.webservice.paypal.PaypalRequest;
import com.garsanor.wsm.bean.webservice.purchase.PaymentResult;
import com.garsanor.wsm.bean.webservice.purchase.PurchaseRequest;
import com.garsanor.wsm.bean.webservice.ticketing.ChangeRequest;
import com.garsanor.wsm.request.AssociationService;
import com.garsanor.wsm.service.api.ConfirmationService;
import com.garsanor.wsm.service.client.AnnulmentClient;
import com.garsanor.wsm.utilidades.FormalizationService;

import java.text.ParseException;
import java.util.ArrayList;

public class PagoPaypalActivity extends IntermediateActivity implements View.OnClickListener{
	
	private Card cardList;
	/**
	 * Read from the stored "flow" value in init. Only 18 changes the header, and handleRedirectUrl
	 * re-reads "flow" instead of using this field.
	 */
	private int flowType = 0;
	/**
	 * PurchaseTask.onSuccess sets this flag from the first ticket's departure date and time.
	 * PaypalConfirmTask.onSuccess reads it. It stays false unless PurchaseTask has run.
	 */
	private boolean addToCalendar;
	
	private Boolean isGuest; // Variable para saber si el usuario es invitado
	
	private ConfirmationService ticketService;
	private AssociationService requestBuilder;
	/**
	 * Supplies the header, channel, language, operation, currency, amount and trips copied into
	 * the PayPal confirmation request.
	 */
	private PaypalInData paypalInData;
	/**
	 * Supplies the redirect address loaded by setupWebView and the payment and payer ids that both
	 * payment tasks send.
	 */
	private PaypalOutData paypalOutData;
	/**
	 * The trip being bought. Each payment task writes the locator returned by the server into it
	 * before storing it as "listadoviajes".
	 */
	private TripBean tripList;
	private AlertDialog confirmDialog;	
	
	private WebView webView;
	private String url;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pago_paypal);
		
		// webView must be bound before init, because setupWebView at the end of init configures it
		// and loads the page.
		webView = (WebView) findViewById(R.id.visor_web);
		
		init();
	}

	/**
	 * Any exception in these steps is wrapped in an AppException and shown by showError, and the
	 * remaining steps, including loading the page, are skipped. For example, a missing "flow"
	 * value fails when it is unboxed to int.
	 */
	private void init() {
		try {
				paypalOutData = (PaypalOutData) getValue("BUNDLE_PAYPALOUT");
				paypalInData = (PaypalInData) getValue("BUNDLE_PAYPALIN");
				
				putValue("lastActivity", 6);
				setSubmenuText(R.string.compraPaypal);
				
				setHeaderText(R.string.horariosComprar);

				flowType = (Integer) getValue("flow");
				
				FlowManager.register(flowType, this);

				// A user counts as a guest only when the login, after trimming, equals "INVITADO".
				// A missing user or login throws into the catch below.
				if (((UserSession) getValue("user")).getLogin().trim().equals("INVITADO")) {
					isGuest = true;
				} else {
					isGuest = false;
				}
				
				ticketService = new AnnulmentClient(this);
				requestBuilder = new AssociationService();
				
				tripList = (TripBean) getValue("viajeCompra");
				
				// The stored card list is only read when this field is still unset.
				if(cardList == null)
				{
					cardList = (Card) getValue("listadotarjetas");
				}
				
				if(flowType != 0){
					// Flow 18 replaces the purchase header set a few lines above. Every other flow
					// keeps it.
					switch(flowType){
					case 18:
						setHeaderText(R.string.cabeceraFlujoCambio);
						break;
					}
				}
				
				// setupButtons reads isGuest, so it must run after the guest check above.
				setupButtons();
				
				setupWebView();
		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}
	}
	
	private void setupButtons() {		
		Button btnConfig = null;
		Button btnHelp = null;
		
		Button iconoUser = (Button) findViewById(R.id.iconUserHeader);
		iconoUser.setOnClickListener(this);
		if (isGuest) {
			iconoUser.setBackgroundResource(R.drawable.icon_user_grey);
		} else {
			iconoUser.setBackgroundResource(R.drawable.icon_user_green);
		}

		btnConfig = (Button) findViewById(R.id.btn_config);
		btnConfig.setOnClickListener(this);
		
		btnHelp = (Button) findViewById(R.id.btn_help);
		btnHelp.setOnClickListener(this);
	}
	
	/**
	 * The WebViewClient is attached before loadUrl so that the very first navigation already goes
	 * through it. JavaScript and DOM storage are enabled for the page being loaded.
	 */
	private void setupWebView() {
		url = paypalOutData.getRedirectUrl();
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		
		WebChromeClient webChromeClient = new WebChromeClient();     
	    webView.setWebChromeClient(webChromeClient);         

		webView.setWebViewClient(new PaypalWebViewClient(this));
		webView.invalidate();
		
		webView.loadUrl(url);
	}
	
	@Override
	protected void navigateByButton(int viewId) throws AppException {
		try {
			switch (viewId) {
				case R.id.btn_config:
					showContactDialog();
					break;
				case R.id.iconUserHeader:
					// Before opening the login screen, the flow is reset to 0 and the current flow
					// is saved under "firstTimeHelp".
					putValue("flow", 0);
					putValue("firstTimeHelp", flowType);
					navigateTo(this, LoginActivity.class);
					break;
				case R.id.btn_help:					
					putValue("url", "file:///android_asset/horarios_compra_pago_help.html");
					
					putValue("flow", 0);
					
					navigateTo(this, WebBrowserActivity.class);
					break;
				default:
					super.navigateByButton(viewId);
					break;
			}
		} catch (AppException e) {
			throw e;
		} catch (Exception ex) {
			throw new AppException(ex.getMessage());
		}
	}
	
	/**
	 * The error page stops loading and shows the error dialog. Any other address has its query cut
	 * off at the first "?", and only the three response addresses are acted on. A matching address
	 * must carry a query, because index 1 of the split is read. Only the first parameter is
	 * checked. For example, a query "cancel=true&x=1" closes the screen, while "x=1&cancel=true"
	 * goes on to payment.
	 */
	private void handleRedirectUrl(String redirectUrl){
		
		// Vemos primero si se produce un error durante el proceso.
		if(redirectUrl.equals("http://int.ticketing.example/vol/error.jsp")){
			webView.stopLoading();
			showErrorDialog(this);
		}else{			
	        String[] urlConsumeEndJsp = redirectUrl.split("\\?");
	        String path = urlConsumeEndJsp[0];
	        
	        if(path.equals("http://int.ticketing.example/vol/respuestaPayPal.do") ||
	        	path.equals("http://dev.ticketing.example/vol/respuestaPayPal.do") || 
	        	path.equals("https://sales.ticketing.example/vol/respuestaPayPal.do") ){
	        	
	        	String[] couples = urlConsumeEndJsp[1].split("&");
	        	
	        	boolean cancel = couples[0].equals("cancel=true");
				
	        	if(cancel){
					webView.stopLoading();
					finish();
				}else{
					webView.stopLoading();
					
					// The stored Integer is compared by value with the boxed 18 or 29. Any other
					// flow is overwritten with 20 before the confirmation task starts.
					if(getValue("flow").equals(18) || getValue("flow").equals(29)){
						new PurchaseTask().execute(this);
					}else{
						putValue("flow", 20);
						new PaypalConfirmTask().execute(this);
					}		
				}
	        }
		}
	}

	/**
	 * The dialog cannot be cancelled, so it can only be closed with its OK button. That button's
	 * listener gets both this activity and the one passed in.
	 */
	public void showErrorDialog(final IntermediateActivity current) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.errorPaypal);
		
		builder.setMessage(R.string.stError00);

		builder.setPositiveButton(R.string.stAlertBtOk,
								  new ErrorDialogOkListener(this, current));
		
		AlertDialog dialog = builder.create();
		dialog.setCancelable(false);
		dialog.setIcon(R.drawable.icon);
		dialog.show();
	}
	
	private void startLoadTrips() {
		new LoadTripsTask().execute(this);

	}
	
	/**
	 * Runs after either payment task succeeds. It reloads the trips through the ticket service and
	 * asks the user to confirm the purchase.
	 */
	class LoadTripsTask extends
									BaseAsyncTask<PagoPaypalActivity, Void, AppException> {

		private ProgressDialog progressDialog;
		
		PagoPaypalActivity activity;
		TripBean tripBean;
		private ChangeRequest changeRequest;

		private LoadTripsTask() {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(PagoPaypalActivity.this, null, 
                    							 getString(R.string.stAlertCargando), true);
		}

		@Override
		protected Void runInBackground(PagoPaypalActivity... activities) throws AppException {
			try {
				activity = activities[0];
				// The user id is kept aside because loadTrips returns a new bean. It is copied
				// back once the result is non-null.
				tripBean = (TripBean) getValue("listadoviajes");
				String userId = tripBean.getUserId();
				
				changeRequest = requestBuilder.buildChangeRequest(activity);
				
				// A failed connection check does not stop the task. It switches onlineMode off, so
				// loadTrips runs offline.
				try {
					ensureConnection(true);
				} catch (AppException e) {
					onlineMode = false;
				}
				
				tripBean = ticketService.loadTrips(tripBean,
														changeRequest, onlineMode,
														activity);
				
				if (tripBean != null) {
					tripBean.setUserId(userId);
					
					// When no tickets come back, a server error dialog is shown whose button does
					// nothing. The bean is still stored below.
					if(tripBean.getTickets() == null || tripBean.getTickets().size() == 0){								
						AlertDialog.Builder builder = new AlertDialog.Builder(PagoPaypalActivity.this);
						builder.setMessage(R.string.stError07)
								.setCancelable(false)
						        .setPositiveButton("Aceptar" , new DialogInterface.OnClickListener() {
									           public void onClick(DialogInterface dialog, int id) {
									           }
						       });
				         AlertDialog alert = builder.create();
				         alert.setTitle("Error del servidor");
						 alert.setIcon(R.drawable.icon);
				         alert.setCancelable(false);
				         alert.show();	    		         
					}
					
					putValue("listadoviajes", tripBean);
				}
				
				return null;
			} catch (AppException ex) {
				if (ex.getCode().equals("stError07")) {
					throw ex;
				}
				throw ex;
			}
		}

		@Override
		protected void onSuccess(Void result) {
			
			// The confirmation is shown only in local or online mode and when the reloaded bean
			// has a ticket list. Otherwise the storage error dialog is shown.
			if ((AppConfig.localMode || onlineMode) && tripBean.getTickets() != null) {
				
				tripBean = (TripBean) getValue("listadoviajes");
				
				if (AppConfig.localMode) {
						AppConfig.pendingRefresh = false;
				}
				
				// The flow is set to 20 before the confirmation dialog appears.
				putValue("flow", 20);
				
				progressDialog.dismiss();
				
				AlertDialog.Builder builder = new AlertDialog.Builder(
						PagoPaypalActivity.this);
				builder.setTitle(R.string.confCompra);
				builder.setMessage(R.string.verDetalle);

				builder.setPositiveButton(R.string.stAlertBtOk,
										  new ConfirmationListener(this));

				// The dialog is kept in the activity field confirmDialog and cannot be cancelled.
				// Its OK listener receives this task.
				confirmDialog = builder.create();
				
				confirmDialog.setCancelable(false);
				confirmDialog.setIcon(R.drawable.icon);
				confirmDialog.show();

					
			} else {

				progressDialog.dismiss();

				AlertDialog.Builder builder = new AlertDialog.Builder(
						PagoPaypalActivity.this);
				builder.setMessage(R.string.stAlert06)
						.setCancelable(false)
						.setPositiveButton("Aceptar",
								new StorageErrorListener(this));
				AlertDialog alert = builder.create();
				alert.setTitle("Error de almacenaje de datos");
				alert.setIcon(R.drawable.icon);
				alert.setCancelable(false);
				alert.show();
			}
		}

		@Override
		protected void onError(AppException ex) {
			progressDialog.dismiss();
			if (ex.getCode().equals("stError07")) {
				showOfflineTimeoutDialog(PagoPaypalActivity.this, ListaViajesActivity.class.toString());
			} else {
				activity.showError(ex);
			}
		}
	}
	
	/**
	 * Finishes a PayPal payment for flows other than 18 and 29, by sending a confirmation request
	 * that is built from paypalInData.
	 */
	private class PaypalConfirmTask
		extends	BaseAsyncTask <PagoPaypalActivity, Object, AppException> {
		
		private ProgressDialog progressDialog;
		
		private PagoPaypalActivity activity;
		private PaypalResponse response;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();					
			progressDialog = ProgressDialog.show(PagoPaypalActivity.this, null, 
                    							 getString(R.string.stAlertCargando), true);
		}
		
		@Override
		protected PaypalResponse runInBackground(PagoPaypalActivity... activities) {
			activity = activities[0];
			
			// A new PaymentParams replaces whatever paypalInData held. The PayPal ids from
			// paypalOutData and method code "14" are then written into it before it is copied into
			// the request.
			PaymentParams params = new PaymentParams();
			
			paypalInData.setPaymentParams(params);
			
			paypalInData.getPaymentParams().setPaymentId(paypalOutData.getPaymentId());
			paypalInData.getPaymentParams().setPayerId(paypalOutData.getPayerId());
			paypalInData.getPaymentParams().setPaymentMethod("14");
			
			PaypalRequest paypalRequest = new PaypalRequest();
			
			paypalRequest.setHeader(paypalInData.getHeader());
			paypalRequest.setChannel(paypalInData.getChannel());
			paypalRequest.setLanguage(paypalInData.getLanguage());		
			paypalRequest.setOperation(paypalInData.getOperation());		
			paypalRequest.setPaymentParams(paypalInData.getPaymentParams());
			paypalRequest.setCurrency(paypalInData.getCurrency());
			paypalRequest.setAmount(paypalInData.getAmount());
			paypalRequest.setTrips(paypalInData.getTrips());
			
			// The locator from the response goes into tripList, which is stored before the task
			// returns.
			response = ticketService.confirmPaypal(paypalRequest);
			
			tripList.setLocator(response.getLocator());
			
			putValue("listadoviajes", tripList);
			
			return response;
		}
		
		@Override
		protected void onSuccess(Object result) {			
			
			/**
			 *  Miramos si se debe agregar esta compra al calendario del movil (dispositivo).
			 */
			if(addToCalendar){
				
				TripBean viajesACalendario = tripList;
				try {
					FormalizationService.addToCalendar(PagoPaypalActivity.this, (TicketBean) viajesACalendario.getTickets().get(0));
				} catch (ParseException e) {										
					e.printStackTrace();
				}													
			}
			
			progressDialog.dismiss();
			
			// The loading dialog is dismissed first, then the trips are reloaded.
			startLoadTrips();	
		}
		
		@Override
		protected void onError(AppException ex) {
			progressDialog.dismiss();
			if (ex.getCode().equals("stError07")) {
				// On a timeout, this screen's own class name is passed to the offline dialog.
				showOfflineTimeoutDialog(PagoPaypalActivity.this, PagoPaypalActivity.class.toString());
			} else {
				activity.showError(ex);
			}			
		}
	}
	
	/**
	 * Finishes the payment for flows 18 and 29 by sending a purchase request that carries the
	 * PayPal payment and payer ids.
	 */
	private class PurchaseTask
		extends	BaseAsyncTask <PagoPaypalActivity, PaymentResult, AppException> {
	
		private ProgressDialog progressDialog;
	
		private PurchaseRequest request;
		private PaymentResult result;
		private PagoPaypalActivity activity;
	
	
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			progressDialog = ProgressDialog.show(PagoPaypalActivity.this, null,
												 getString(R.string.stAlertCargando), true);
		}
	
		@Override
		protected PaymentResult runInBackground(PagoPaypalActivity... activities) {
	
			activity = activities[0];
	
			// Se crean los datos que atacan a la pasarela y se desglosa la sección de datos de compra
			PaymentParams  params = new PaymentParams();
	
	        // Controlamos la posible seleccion grafica de asientos
	        boolean selGraf = (Boolean) getValue("sel_graf");
	        // With graphical seat selection, the outbound and return seat lists are passed to the
	        // seat purchase request builder. "sel_graf" must be stored, because it is unboxed
	        // here.
	        if (selGraf){
	        	ArrayList seleccionGraficaIda = (ArrayList) getValue("BUNDLE_SELECCION_GRAFICA_ASIENTOS_IDA");
	        	ArrayList seleccionGraficaVuelta = (ArrayList) getValue("BUNDLE_SELECCION_GRAFICA_ASIENTOS_VUELTA");
	        	request = requestBuilder.buildSeatPurchaseRequest(activity, seleccionGraficaIda, seleccionGraficaVuelta);
	        }
	        else {
	        	request = requestBuilder.buildPurchaseRequest(activity);
	        }
	
	        // The new params are attached before the ids are written, so the ids end up on the
	        // request's own params.
	        request.setPaymentParams(params);
	
		    /*
		     *  Se crearán los datos declarados por parte de paypal. Esto es,
		     *  el paymentId y el PayerId
		     */
		    request.getPaymentParams().setPaymentId(paypalOutData.getPaymentId());
		    request.getPaymentParams().setPayerId(paypalOutData.getPayerId());
		    request.getPaymentParams().setPaymentMethod("14");
	
			result = ticketService.buy(request);
	
			return result;
		}
	
		@Override
		protected void onSuccess(PaymentResult result) {
	
			tripList.setLocator(result.getLocator());
			tripList.setUserId("00001");
	
			/**
			 *  Miramos si se debe agregar esta compra al calendario del movil (dispositivo).
			 */
			try {
				// The first ticket's departure date and time decide addToCalendar. If parsing
				// fails, it is logged and the flag keeps its previous value.
				TicketBean auxTicketIda = (TicketBean) tripList
						.getTickets().get(0);
				
				if(auxTicketIda != null)
					addToCalendar = FormalizationService
							.shouldAddToCalendar(PagoPaypalActivity.this, auxTicketIda.getDepartureDate(),
									auxTicketIda.getDepartureTime());
			} catch (ParseException e) {

				e.printStackTrace();
			}
	
			putValue("listadoviajes", tripList);
			
			// LoadTripsTask opens its own progress dialog in onPreExecute, before this task's
			// dialog is dismissed.
			new LoadTripsTask().execute(PagoPaypalActivity.this);
			progressDialog.dismiss();
		}
	
		@Override
		protected void onError(AppException ex) {
			progressDialog.dismiss();
			if (ex.getCode().equals("stError07")) {
				// On a timeout, the card payment screen's class name is passed to the offline
				// dialog.
				showOfflineTimeoutDialog(PagoPaypalActivity.this, PagoTarjetaActivity.class.toString());
			} else {
				activity.showError(ex);
			}
		}
}
	
}
