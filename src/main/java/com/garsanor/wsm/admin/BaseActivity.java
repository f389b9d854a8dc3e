/*
 * Shared base for the app's screens. Each screen keeps its state in the extras Bundle, inside a
 * HashMap stored under "mapa", which it reads and writes with getValue and putValue. restoreState
 * and checkConnection run on create and again on every resume, so extras is rebuilt from the
 * launching intent and onlineMode is reset from the live network check. navigateTo and
 * navigateToClearing write onlineMode back into the map before handing the Bundle to the next
 * activity. showError and showLinkifiedMessage turn an AppException into a non-cancelable alert,
 * and the onClick handlers serve the contact dialog's buttons.
 */
package com.garsanor.wsm.admin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.adobe.mobile.Config;
import com.garsanor.wsm.R;
import com.garsanor.wsm.utilidades.AppInfo;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.util.HashMap;

/**
 * Clase base, utilizada para controlar ciertas caracteristicas de todas las pantallas.
 */
public class BaseActivity extends Activity implements DialogInterface.OnClickListener {

	protected Bundle extras;
	protected boolean offlineFlag = false;
	protected boolean activeFlag = true;
	protected AlertDialog.Builder alertBuilder;
	protected boolean onlineMode = true;
	protected int flow;
	protected Dialog contactDialog;
	/**
	 * Static, so it is shared by every screen. ensureConnection sets it to false after raising
	 * stError04 and back to true once a check succeeds, so that warning is raised only once per
	 * loss of connection.
	 */
	public static boolean noInternetAlerted = true;
	
	/**
	 * Control de la creacion de la activity.
	 * 
	 * - Activar el log
	 * - Inicicializar el dialog
	 * - Recuperar el estado
	 * - Chequear la conexion.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The analytics Config gets the application context here, before onResume starts lifecycle
		// collection.
		Config.setContext(this.getApplicationContext());
		Config.setDebugLogging(true);
		
		// Created once per activity. showContactDialog fills and shows it, and onClickCancelar
		// dismisses it.
		this.contactDialog = new Dialog(this);
		// Order matters: restoreState sets onlineMode from the "modoOnline" value passed in, and
		// checkConnection then overwrites it with the current network result, so the live check
		// wins.
		this.restoreState();
		this.checkConnection();
		
		
	}
	
	@Override
    protected void onStart() {
        super.onStart();
        
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		// extras is replaced with a fresh copy of the intent's extras on each resume, and
		// onlineMode is then recomputed from the network.
		this.restoreState();
		this.checkConnection();
		// Closes any progress indicator still showing when this screen comes back to the front.
		ProgressManager.getInstance().dismiss();
		Config.collectLifecycleData();
	}
	
    @Override
    protected void onPause() {
        super.onPause();
        
        Config.pauseCollectingLifecycleData();
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which){
		// Every button that passes this activity as its listener just cancels the dialog,
		// including both stError04 buttons.
		dialog.cancel();
	}

	/**
     * Verifica que hay conexion a internet.
     * 
     * @return boolean 
     */
    public boolean checkConnection(){

        ConnectivityManager conectivityManager;
        SharedPreferences spPreferences;
        Boolean conected;
        
        // A true "prefsOffline" flag in "filePrefs" forces offline mode, whatever the network
        // state.
        spPreferences = getSharedPreferences("filePrefs", MODE_PRIVATE);
        if (spPreferences.getBoolean("prefsOffline", false)) {
        	conected = false;
        } else {
        	conectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        	
            // When the device reports no mobile network info, only the WIFI state decides the
            // result.
            if(conectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null){
	            conected = (((conectivityManager.
	            				getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState()
	            				)==NetworkInfo.State.CONNECTED)
	                        ||
	                        ((conectivityManager.
	                        		getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState()
	                        		)==NetworkInfo.State.CONNECTED));
            } else {
            	conected = ((conectivityManager.
	            				getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState()
	            				)==NetworkInfo.State.CONNECTED);
            }
            
        }
        
        // Besides returning the result, this updates onlineMode, which navigateTo later forwards
        // to the next screen.
        onlineMode= conected.booleanValue();
        return conected;
    }
 
    /**
     * Comprueba que hay conexión a internet
     * 
     * Si no lo hay:
     * - doShowError es verdadero: Lanza el error stError05
     * - doShowError es falso y noInternetAlerted es verdadero: Lanza el error stError04 y pone noInternetAlerted a falso.
     * 
     * @param doShowError
     */
    public void ensureConnection(boolean doShowError) throws AppException {
    	
    	// Example with doShowError false: on the first offline call noInternetAlerted is true, so
    	// it becomes false and stError04 is thrown. Later offline calls return without throwing.
    	// The first online call resets the flag to true.
    	if (!checkConnection()) {
    		if (doShowError){
    			throw new AppException("stError05");
    		}
    		if (noInternetAlerted){
    			noInternetAlerted = false;
    			throw new AppException("stError04");
    		} 
    	} else {
    		noInternetAlerted = true;
    	}
    	
    }
    
    /**
     * Muestra un error con an objeto AppException.
     *
     * @param e AppException
     */
    protected void showError(AppException e){
        
    	// Any progress indicator is closed first so it does not stay showing with the alert.
    	ProgressManager.getInstance().dismiss();
    	String mensaje;
        alertBuilder = new AlertDialog.Builder(this);

        try{
        	if (e.isError()) {
				alertBuilder.setTitle(getString(R.string.stErrorTitulo));
        	} else {
				alertBuilder.setTitle(getString(R.string.alertWarning));
        	}
        	
        	// Literal text takes priority over the code and gets an OK button with ErrorOkListener
        	// instead of this activity.
        	if (e.hasText()) {
				mensaje = e.getText();
				alertBuilder.setNeutralButton(getString(R.string.stAlertBtOk),new ErrorOkListener(this));
				
			} else {
				if (e.getCode()!=null) {
					// The code is used as the name of a string resource, so code "stError05" shows
					// R.string.stError05. If no such resource exists, getIdentifier returns 0 and
					// getString throws, which the catch below turns into stError00.
					mensaje = getString(getResources().getIdentifier(e.getCode(), "string", getPackageName()));
				} else {
					mensaje = getString(R.string.stError00);
				}
				
				// The no-internet code gets OK and Cancel buttons plus its own title. Both buttons
				// only cancel the dialog.
				if ("stError04".equals(e.getCode())) {
					alertBuilder.setPositiveButton(getString(R.string.stAlertBtOk),this);						
					alertBuilder.setNegativeButton(getString(R.string.stAlertBtNok),this);
					alertBuilder.setTitle(getString(R.string.stNoInternetTitulo));
				} else {
					alertBuilder.setNeutralButton(getString(R.string.stAlertBtOk),this);
				}
				
			}
        	
			

        } catch(Exception ex){
			// Reached on any failure inside the try. An OK button is still added, because the
			// dialog is non-cancelable and could not be closed without one.
			mensaje = getString(R.string.stError00);
			alertBuilder.setNeutralButton(getString(R.string.stAlertBtOk),this);
		}

		alertBuilder.setMessage(mensaje);
		AlertDialog alert = alertBuilder.create();
		alert.setCancelable(false);
		alert.show();
    }
    
    /**
     * Works like showError, but the text goes into a custom TextView with clickable web links.
     * Non-error alerts are titled with stAlertTitulo, and messages given as text use
     * MessageOkListener.
     */
    public void showLinkifiedMessage (AppException e, boolean porfavor) {
    	ProgressManager.getInstance().dismiss();
    	String mensaje;
        alertBuilder = new AlertDialog.Builder(this);

        try{
        	if (e.isError()) {
				alertBuilder.setTitle(getString(R.string.stErrorTitulo));
        	} else {
				alertBuilder.setTitle(getString(R.string.stAlertTitulo));
        	}
        	
        	if (e.hasText()) {
				mensaje = e.getText();
				alertBuilder.setNeutralButton(getString(R.string.stAlertBtOk),new MessageOkListener(this));
				
			} else {
				mensaje = getString(getResources().getIdentifier(e.getCode(), "string", getPackageName()));
				
				if ("stError04".equals(e.getCode())) {
					alertBuilder.setPositiveButton(getString(R.string.stAlertBtOk),this);						
					alertBuilder.setNegativeButton(getString(R.string.stAlertBtNok),this);
					alertBuilder.setTitle(getString(R.string.stNoInternetTitulo));
				} else {
					alertBuilder.setNeutralButton(getString(R.string.stAlertBtOk),this);
				}
				
			}
        	
			

        } catch(Exception ex){
			mensaje = getString(R.string.stError00);
			alertBuilder.setNeutralButton(getString(R.string.stAlertBtOk),this);
		}
        
        // Turns the two-character sequence backslash plus n into a real line break. For example,
        // text stored as "Uno\nDos" shows on two lines.
        mensaje=mensaje.replaceAll("\\\\n", "\n");
        
        // Añadir las URLs a los enlaces
        TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		textView.setTextColor(getResources().getColor(R.color.blanco));
        textView.setPadding(40, 10, 40, 20);
        final SpannableString s = new SpannableString(mensaje);
        // Web URLs in the text become link spans. The LinkMovementMethod set below is what makes
        // those spans react to taps.
        Linkify.addLinks(s, Linkify.WEB_URLS);
        textView.setText(s);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

		// The TextView replaces setMessage so that its links stay clickable.
		alertBuilder.setView(textView);
		AlertDialog alert = alertBuilder.create();
		alert.setCancelable(false);
		alert.show();
    }

    /**
     * Navega entre pantallas, enviando los extras.
     * 
     * @param context
     * @param clss
     */
    public void navigateTo(Context context, Class<?> clss) {

        try {
        	Intent intent = new Intent(context, clss);
        	
        	// Nothing is forwarded when extras is null. Otherwise the current onlineMode goes into
        	// the map so the next screen's restoreState picks it up.
        	if (extras != null) {
        		this.putValue("modoOnline", Boolean.valueOf(onlineMode));
        		intent.putExtras(extras);
        	}
        	
        	startActivity(intent);
        	
        } catch (Exception e){
        	// Any failure, such as a target that cannot be started, shows the generic stError00
        	// alert.
        	showError(new AppException("stError00"));
        }
    }
    
    /**
     * Starts the target as the root of a new task and clears the old one. The map sent along keeps
     * only "user", "modoOnline" and a "flow" of 0.
     */
    protected void navigateToClearing(Context context, Class<?> clss) {
    	
        try {
        	Intent intent = new Intent(context, clss);
        	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        	
        	if (extras != null) {
        		// "user" must be read before clearState wipes the map, so it can be put back.
        		Object u = this.getValue("user");
				this.clearState();
				this.putValue("user", u);
				this.putValue("modoOnline", Boolean.valueOf(onlineMode));
				this.putValue("flow", Integer.valueOf(0));
				intent.putExtras(extras);
        	}
        	// This screen finishes before the new one starts. CLEAR_TASK removes the other
        	// activities of the task.
        	finish();
        	startActivity(intent);
        	
        } catch (Exception e){
        	showError(new AppException("stError00"));
        }
    }
    
    /**
     * Restaura el estado.
     * - Recupera los extras.
     * - Recupera el estadoonline.
     */
	private void restoreState() {
		
		// If copying the intent's extras throws, the screen starts from an empty Bundle that holds
		// an empty map, so getValue and putValue still work.
		try{
        	extras = new Bundle(getIntent().getExtras());
		}catch (Exception e){
			extras = new Bundle();
			extras.putSerializable("mapa", new HashMap<String, Object>());
		}
        
		Boolean okMode = (Boolean)this.getValue("modoOnline");
		// If "modoOnline" is missing, the screen defaults to online.
		if (okMode==null) {
			okMode = (onlineMode = true);
	    } else {
			onlineMode = okMode.booleanValue();
	    }
	}
	
	/**
	 * Borra los extras.
	 */
	protected void clearState(){
		// An empty "mapa" is put back right away so later getValue and putValue calls find a map.
		this.extras.clear();
		this.extras.putSerializable("mapa", new HashMap<String, Object>());
	}
	
	/**
	 * Returns null for a missing key or map, and also when extras is null or "mapa" is not a
	 * HashMap, because the resulting exception is caught.
	 */
	public Object getValue(String key){
		try{
			@SuppressWarnings("unchecked")
			HashMap<String, Object> mapa = (HashMap<String, Object>) extras.getSerializable("mapa");
			return mapa==null?null:mapa.get(key);
		}catch (Exception e){
			return null;
		}
		
	}
	
	@SuppressWarnings("unchecked")
	public void putValue(String key, Object value){
		// The map is changed and then stored again under "mapa". A null extras or a missing map is
		// created on demand. Any exception is swallowed, so a failed write is simply lost.
		try{
			HashMap<String, Object> mapa;
			if(extras==null){
				mapa = new HashMap<String, Object>();
				extras = new Bundle();
			}else{
				mapa = (HashMap<String, Object>) extras.getSerializable("mapa");
			}
			
			if(mapa==null){
				mapa = new HashMap<String, Object>();
			}
			mapa.put(key, value);
			extras.putSerializable("mapa", mapa);
		}catch(Exception e){}
	}
	
	/**
	 * Closes the progress indicator, then shows a non-cancelable purchase alert whose only button
	 * is handled by PurchaseOkListener.
	 */
	public void showPurchaseAlert(String message){
		
		ProgressManager.getInstance().dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.alertaTituloCompra));
        builder.setMessage(message);
        builder.setNeutralButton(getString(R.string.stAlertBtOk),new PurchaseOkListener(this));
        AlertDialog alert = builder.create();
		alert.setCancelable(false);
		alert.show();
	}
	
	protected void showContactDialog(){
		// Inflate and set the layout for the dialog
		// Pass null as the parent view because its going in the dialog layout
		
		View v= LayoutInflater.from(this).inflate(R.layout.dialog_contactanos, null);
		// Uses the dialog created in onCreate. The layout is inflated anew on each call and
		// replaces the previous content.
		contactDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.whiteTransparent)));
		contactDialog.setTitle(getString(R.string.contact));
		contactDialog.setContentView(v);
		// Display the dialog
		contactDialog.show();
	}
	
	/**
	 * 1. Avisos ni incidencias
	 * 
	 * Lleva a la web de consulta de avisos
	 * 
	 * @param view
	 */
public void onClickButtonIrene(View view){
		// Opens the page with ACTION_VIEW, so whatever app handles web links shows it.
		String uri = "http://consulta.rail.example/movil/main";
		
		Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
		startActivity(i);
		
	}
	
	/**
	 * 2. Llamada
	 * 
	 * Llama al telefono de atencion al cliente
	 * 
	 * @param view
	 */
	public void onClickLlamada(View view){
		
		// ACTION_DIAL only opens the dialer with the number filled in. The user still has to place
		// the call.
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + "900000000"));
		startActivity(intent);
		
	}
	
	/**
	 * 3. Escribenos
	 * 
	 * Manda un email de contacto
	 * 
	 * @param view
	 */
	public void onClickEmail(View view){
		// ACTION_SEND is offered through a chooser, with the recipient preset and an empty
		// subject.
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "ticket@rail.example" } );
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		// The body carries device and app details from buildEmailBody.
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, buildEmailBody());
		startActivity(Intent.createChooser(emailIntent, ""));
	}
	
	/**
	 * 4. Facebook
	 * 
	 * Intenta ir a Facebook
	 * 
	 * @param view
	 * 
	 */
	public void onClickFacebook(View view){
		
		try {
			// First tries the native app's profile URI. If no activity can handle it,
			// startActivity throws and the catch opens the web page instead.
			this.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("fb://profile/000000000000000")));
		} catch (Exception e) {
			this.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.facebook.com/ExampleRail")));
		}
		
		
	}
	
	/**
	 * 5. Twitter
	 * 
	 * Intenta ir a Twitter
	 * 
	 * @param view 
	 */
	public void onClickTwitter(View view){
		try {
			// Same fallback as above: if the app URI cannot be started, the web profile opens with
			// ACTION_VIEW.
			this.startActivity(new Intent(Intent.ACTION_SEND,Uri.parse("twitter://user?id=000000000")));
		} catch (Exception e) {
			this.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://twitter.com/examplerail")));
		}	
	}
	
	/**
	 * 6. Youtube
	 * 
	 * Redirecciona al canal de Youtube
	 * 
	 * @param view
	 */
	public void onClickYoutube(View view){
		
		// Opens the channel page with ACTION_VIEW, with no app fallback.
		this.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.youtube.com/ExampleRail")));
	}
	
	/**
	 * 7. Flickr
	 * 
	 * Redirecciona a la galeria de Flickr
	 * 
	 * @param view
	 */
	public void onClickFlickr(View view){
		this.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.flickr.com/photos/examplerail/")));
	}
	
	/**
	 * 8. Blog
	 * 
	 * Redirecciona a la web del blog
	 * 
	 * @param view
	 */
	public void onClickBlog(View view){
		this.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://blog.rail.example/")));
	}
	
	/**
	 * Cierra el diaog de contacto
	 * 
	 * @param view
	 */
	public void onClickCancelar(View view){
		// Closes the shared contact dialog that showContactDialog opened.
		this.contactDialog.dismiss();
	}
	
	private String buildEmailBody(){
		// Three leading blank lines leave room for the user's message above the device details.
		StringBuffer body = new StringBuffer("\n").append("\n").append("\n");
		
		body.append("Model: ")
		        .append(android.os.Build.MANUFACTURER)
		        .append(" ")
		        .append(android.os.Build.MODEL);
		body.append("\n");
		body.append("SystemName: Android");
		body.append("\n");
		body.append("SistemVersion: ").append(android.os.Build.VERSION.RELEASE);
		body.append("\n");
		// The version line is the abbreviation string followed by the version name from AppInfo.
		body.append("appVersion: ").append(getString(R.string.abreviatura_version)).append(AppInfo.getVersionName(this));
		
		return body.toString();
	}
	
	/**
	 * Returns the live Bundle, not a copy, so a caller's changes reach what navigateTo forwards.
	 */
	public Bundle getExtras() {
		return this.extras;
	}
	
}
