/*
 * Base list screen that carries a per-screen Bundle of flow data, keeping a serializable HashMap
 * under "mapa" with values such as "flow", "user" and "modoOnline". onCreate copies the incoming
 * extras into stateBundle through loadExtras. Each launch method writes the current online mode
 * into the map before attaching the bundle to the next Intent, so the map travels from screen to
 * screen. Connection checks read an offline preference and the ConnectivityManager, and an
 * AppException ends in showError, which builds a dialog the user must answer. A contact dialog's
 * buttons open web, dial, mail and social intents, and Config collects lifecycle data while the
 * screen is resumed.
 */
package com.garsanor.wsm.admin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.adobe.mobile.Config;
import com.garsanor.wsm.R;
import com.garsanor.wsm.utilidades.AppInfo;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.util.HashMap;

public class BaseListActivity extends ListActivity implements DialogInterface.OnClickListener
{
	protected boolean offlineNoticeShown = false;

	/**
	 * Código del error producido.
	 */
	String errorCode;

	/**
	 * Utilidad para mostrar mensajes al usuario
	 */
	protected AlertDialog.Builder alertBuilder;

	/**
	 * Datos de flujo que se pasan entre actividades.
	 */
	protected Bundle stateBundle;

	protected boolean allowNavigation = true;

	/**
	 * Dialog de contacto para abrir la web, llamar, etc.
	 */
	protected Dialog contactDialog;

	/**
	 * Id of the last pressed control; subclasses store it so that a dialog's positive button can
	 * replay the same navigation.
	 */
	protected int lastCode;

	/**
	 * Indica si la aplicación trabaja en modo online.
	 */
	protected boolean onlineMode = true;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Config needs the application context before collectLifecycleData runs in onResume.
		Config.setContext(this.getApplicationContext());
		Config.setDebugLogging(true);
		// One dialog instance is created here and reused by showContactDialog and onClickCancelar;
		// loadExtras runs after super.onCreate so that getIntent can be read.
		contactDialog = new Dialog(this);
		loadExtras();
	}

	@Override
    protected void onStart()
    {
    	super.onStart();
    }
    @Override
	protected void onResume()
	{
		super.onResume();
		Config.collectLifecycleData();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Pairs with collectLifecycleData in onResume, so collection only runs while the screen is
		// in the foreground.
		Config.pauseCollectingLifecycleData();
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Default dialog handling is to cancel the dialog on any button; subclasses override this
		// to act on BUTTON_POSITIVE.
		dialog.cancel();
	}

	/**
    * Determina si existe una conexión de red.
    * @return boolean indicando la presencia de red disponible.
    */
	private boolean isOnline() {
    	// The "prefsOffline" flag in "filePrefs" forces offline mode whatever the network state
    	// is.
    	SharedPreferences settings = getSharedPreferences("filePrefs", MODE_PRIVATE);
    	if (settings.getBoolean("prefsOffline", false)) {
    		onlineMode = false;
    		return false;
    	}else{
			ConnectivityManager connec = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			// Types 0 and 1 are ConnectivityManager's mobile and wifi types. When a mobile entry
			// exists, either one being connected counts as online; otherwise only wifi is checked.
			// Every branch also updates onlineMode, so later launches pass the result on.
			if (connec.getNetworkInfo(0) != null) {
				if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED ||
						connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) { // Wifi
					onlineMode = true;
					return true;
				}
			} else {
				if (connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {
					onlineMode = true;
					return true;
				}
				onlineMode = false;
				return false;
			}
			onlineMode = false;
			return false;
		}
    }

    /**
     * Lanza el mensaje de aviso de modo offline en caso de que se haya detectado falta de conexion.
     * @throws AppException en caso de que no haya conexion de red.
     */
    public void checkConnection(boolean forceOffline)throws AppException
    {
    	// When offline with forceOffline, stError05 is always thrown. When offline without it,
    	// stError04 is thrown only while noInternetAlerted is true, and the flag flips to false,
    	// so the next offline check passes silently. Going online sets the flag back to true, so
    	// the notice can appear again after a later drop.
    	if (!isOnline()) {
    		if (forceOffline)
    			throw new AppException("stError05");
    		else {
	    		if (BaseActivity.noInternetAlerted) {
	    			BaseActivity.noInternetAlerted = false;
	    			throw new AppException("stError04");
    			}
	    	}
    	} else
    		BaseActivity.noInternetAlerted = true;
    }

	/**
	 * Muestra el error en una alerta o dialog
	 * @param e de tipo AppException con el error a mostrar
	 */
    public void showError(AppException e)
    {
    	// The progress indicator is hidden first so it does not stay over the dialog.
    	ProgressManager.getInstance().hide();
    	errorCode = e.getCode();

    	// The current flow is handed to FlowErrorListener only on the custom-message path.
    	Integer flow = (Integer) getStoredValue("flow");

    	alertBuilder = new AlertDialog.Builder(this);
    	String message;

    	try{
    		if(e.isError())
    			alertBuilder.setTitle(getString(R.string.stErrorTitulo));
    		else
    	    	alertBuilder.setTitle(getString(R.string.stAlertTitulo));

    		if (e.hasCustomMessage()) {
    			message = e.getCustomMessage();
    			alertBuilder.setNeutralButton(getString(R.string.stAlertBtOk), new FlowErrorListener(this, flow));
    		} else {
    			// The error code is treated as a string resource name, so "stError04" resolves to
    			// R.string.stError04. If no resource matches, getIdentifier gives 0, getString
    			// throws, and the catch shows stError00 instead.
    			message = getString(getResources().getIdentifier(e.getCode(), "string", this.getPackageName()));

    			// The no-internet error gets OK and cancel buttons, both wired to this, so an
    			// overriding onClick can retry on the positive button.
    			if ("stError04".equals(e.getCode()))
    			{
    				alertBuilder.setPositiveButton(getString(R.string.stAlertBtOk), this);
					alertBuilder.setNegativeButton(getString(R.string.stAlertBtNok), this);

    				alertBuilder.setTitle(getString(R.string.stNoInternetTitulo));
    			}
    			else
    				alertBuilder.setNeutralButton(getString(R.string.stAlertBtOk), this);
    		}
    	}
    	catch (Exception x)
    	{
			message = getString(R.string.stError00);
			alertBuilder.setNeutralButton(getString(R.string.stAlertBtOk), this);
		}

		alertBuilder.setMessage(message);

		AlertDialog alert = alertBuilder.create();
		// The dialog is not cancelable, so only its buttons close it.
		alert.setCancelable(false);
		alert.show();
    }

    public void launchScreen(Context context, Class<?> cls){

    	try {
			Intent intent = new Intent(context, cls);
			// With a null stateBundle, the intent starts without extras. Otherwise modoOnline is
			// stored first, so the next screen's loadExtras restores the same mode.
			if (stateBundle != null) {
				putStoredValue("modoOnline", onlineMode);
				intent.putExtras(stateBundle);
			}
           startActivity(intent);
        }catch (Exception e) {
        	// Any failure while starting the screen is reported as the generic stError00.
        	showError(new AppException("stError00"));
        }
    }
    
    protected void launchDocumentScreen(Context context, Class<?> cls, String docFamNumGenV1, String docFamNumGenV2, String docFamNumEspV1, String docFamNumEspV2) {
    	
    	try {
			Intent intent = new Intent(context, cls);
			if (stateBundle != null) {
				putStoredValue("modoOnline", onlineMode);
				intent.putExtras(stateBundle);
			}
			// The four document values go as plain extras next to the copied bundle, not inside
			// the "mapa" map.
			intent.putExtra("docFamNumGenV1", docFamNumGenV1);
            intent.putExtra("docFamNumGenV2", docFamNumGenV2);
            intent.putExtra("docFamNumEspV1", docFamNumEspV1);
            intent.putExtra("docFamNumEspV2", docFamNumEspV2);
			startActivity(intent);
        }catch (Exception e) {
        	showError(new AppException("stError00"));
        }
    }

	private void loadExtras()
    {
    	 try
    	 {
             // If copying the extras fails, a fresh bundle with an empty map is used instead, so
             // the get and put helpers always find a bundle.
             stateBundle = new Bundle(getIntent().getExtras());

        } catch (Exception e) {
        	stateBundle = new Bundle();
        	stateBundle.putSerializable("mapa", new HashMap<Object,Object>());
        }

        
        // A missing modoOnline value defaults to online.
        Boolean modoOnline = (Boolean)getStoredValue("modoOnline");

        if(modoOnline == null)
        	onlineMode = true;
        else
        	onlineMode = modoOnline;
    }

	 public Bundle getStateBundle(){
		 return stateBundle;
	 }

	protected void resetState(){
    	// Everything is cleared, including the user; callers that need a value must read it before
    	// calling this and store it again afterwards.
    	stateBundle.clear();
   		stateBundle.putSerializable("mapa", new HashMap<Object,Object>());
    }


    /**
     * Returns null when the map is absent, when the key is missing, or when any exception is
     * swallowed, for example a value under "mapa" that is not a HashMap.
     */
    public Object getStoredValue(String key){
    	Object result = null;
    	try{
    		//noinspection unchecked
    		HashMap<String, Object> temp = (HashMap<String, Object>)stateBundle.getSerializable("mapa");
	   		if( temp == null)
	   		{
	   			return null;
	   		}
	   		result = temp.get(key);
    	}
    	catch (Exception e) {}

    	return result;
    }

    /**
     * Read, modify and write back: the map is put again so that a newly created map is stored in
     * the bundle. Failures are ignored, so a lost write only shows as a null on a later read.
     */
    public void putStoredValue(String key, Object value){
    	try{
    		//noinspection unchecked
    		HashMap<String, Object> temp = (HashMap<String, Object>)stateBundle.getSerializable("mapa");
	   		if( temp == null)
	   		{
	   			temp = new HashMap<String, Object>();
	   		}

	   		temp.put(key, value);
	   		stateBundle.putSerializable("mapa", temp);
    	}
    	catch (Exception e) {}
    }

    protected void showAlert(String message){
		ProgressManager.getInstance().hide();
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle(getResources().getString(R.string.alertaTituloCompra));
		alertDialogBuilder.setMessage(message);
		// ErrorOkListener2 handles the single OK button; the dialog cannot be dismissed any other
		// way.
		alertDialogBuilder.setNeutralButton(getString(R.string.stAlertBtOk), new ErrorOkListener2(this));
		AlertDialog alertLogin = alertDialogBuilder.create();
		alertLogin.setCancelable(false);
		alertLogin.show();
	}

    protected void showContactDialog() {

    	LayoutInflater factory = LayoutInflater.from(this);

		final View dialogContact = factory.inflate(R.layout.dialog_contactanos, null);
		// The shared dialog's window background and content are set again on each call before it
		// is shown.
		contactDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.whiteTransparent)));

		contactDialog.setTitle("Contactanos");
		contactDialog.setContentView(dialogContact);

		contactDialog.show();
	}

	public void onClickButtonIrene(View view) {
		// Opens a web page in whatever app handles the URL.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://consulta.examplerail.example/movil/main"));
		startActivity(intent);
	}

	public void onClickLlamada(View view) {
		Intent intent = new Intent(Intent.ACTION_DIAL);
		// ACTION_DIAL opens the dialer with the number filled in, without placing the call.
		intent.setData(Uri.parse("tel:900000000"));
		startActivity(intent);
	}

	public void onClickEmail(View view) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "ticket@examplerail.example" });
		intent.putExtra(Intent.EXTRA_SUBJECT, "");
		intent.putExtra(Intent.EXTRA_TEXT, buildEmailBody());
		// A chooser lets the user pick a mail app; the body carries the device details from
		// buildEmailBody.
		startActivity(Intent.createChooser(intent, ""));
	}

	public void onClickFacebook(View view) {

		// The app-specific URI is tried first. When no app handles it, startActivity throws
		// ActivityNotFoundException and the web page opens instead.
		try {

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000000001"));
			startActivity(intent);

		} catch (Exception e) {

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExampleRail"));
			startActivity(intent);
		}
	}

	public void onClickTwitter(View view) {

		// Same fallback as the previous handler: app URI first, web URL if no app handles it.
		try {

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?id=100000001"));
			startActivity(intent);

		} catch (Exception e) {

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplerail"));
			startActivity(intent);
		}
	}

	public void onClickYoutube(View view) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/ExampleRail"));
		startActivity(intent);
	}

	public void onClickFlickr(View view) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.flickr.com/photos/examplerail/"));
		startActivity(intent);
	}

	public void onClickBlog(View view) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.examplerail.example/"));
		startActivity(intent);
	}

	public void onClickCancelar(View view) {

		// dismiss keeps the instance, so showContactDialog can show it again.
		contactDialog.dismiss();
	}
	/**
	 * Carga una actividad limpiando la tarea actual y conservando
	 * solo el usuario y el modo online en los datos de flujo.
	 * @param context contexto desde el que se navega
	 * @param cls al que se desea navegar
	 */
	protected void navigateClearing(Context context, Class<?> cls){

		try {
			Intent intent = new Intent(context, cls);
			// NEW_TASK together with CLEAR_TASK removes the existing activities, so the target
			// becomes the only screen in the task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			if (stateBundle != null)
		       {
		    	   	// The user is read before resetState wipes the map; after the reset only
		    	   	// "user" and "modoOnline" remain in the state.
		    	   	Object user = getStoredValue("user");
		    	   	resetState();
		    	   	putStoredValue("user", user);
		    	   	putStoredValue("modoOnline", onlineMode);
					intent.putExtras(stateBundle);
		       }
	       startActivity(intent);
		}catch (Exception e) {
			showError(new AppException("stError00"));
		}
	}

	private String buildEmailBody() {

        StringBuffer properties = new StringBuffer();
        // Leading blank lines leave room above the device details for the user's own text.
        properties.append("\n").append("\n").append("\n");

        properties.append("Model: ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL);
        properties.append("\n");
        properties.append("SystemName: ").append("Android");
        properties.append("\n");
        properties.append("SistemVersion: ").append(Build.VERSION.RELEASE);

        properties.append("\n");
        // The app version is the abbreviation string followed by the value from
        // AppInfo.getAppVersion.
        properties.append("appVersion: ").append(
                getString(R.string.abreviatura_version)).append(
                AppInfo.getAppVersion(this));

        return properties.toString();
    }

}
