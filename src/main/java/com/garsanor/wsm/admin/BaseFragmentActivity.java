/*
 * Same extras state scheme as the plain activity base, with the "mapa" HashMap read and written by
 * getValue and putValue and onlineMode forwarded on navigation, but for FragmentActivity
 * subclasses. Here extras and onlineMode are set only in onCreate, not refreshed on resume, and
 * the connection check ignores the offline preference. showError also sends code "AB08" messages
 * to AB08OkListener, and no alert here closes the progress indicator.
 */
package com.garsanor.wsm.admin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.adobe.mobile.Config;
import com.garsanor.wsm.R;

import java.util.HashMap;

public class BaseFragmentActivity extends FragmentActivity implements DialogInterface.OnClickListener{

	protected Bundle extras;
	protected AlertDialog.Builder alertBuilder;
	protected boolean offlineFlag = false;
	protected boolean activeFlag = true;
	protected boolean onlineMode = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The analytics Config gets the application context before any lifecycle collection in
		// onResume.
		Config.setContext(this.getApplicationContext());
		Config.setDebugLogging(true);
		
		// restoreState first reads "modoOnline" from the incoming map, and checkConnection then
		// replaces onlineMode with the live network result.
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
		
		// Only resumes analytics collection. extras and onlineMode keep the values set in
		// onCreate.
		Config.collectLifecycleData();
	}
	
    @Override
    protected void onPause() {
        super.onPause();
        
        Config.pauseCollectingLifecycleData();
    }
	
	@Override
	public void onClick(DialogInterface dialog, int which){
		dialog.cancel();
	}

    private boolean checkConnection(){
        
    	ConnectivityManager conectivityManager;
        Boolean conected;

        // No "prefsOffline" check is made here, so only the network state decides.
        conectivityManager = (ConnectivityManager)
        getSystemService(CONNECTIVITY_SERVICE);
        
        
        // Without mobile network info, only the WIFI state counts.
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
        // onlineMode is updated here as a side effect, and navigateTo forwards it.
        onlineMode= conected.booleanValue();
        return conected;
    }

    protected void showError(AppException e){
        
    	String message;
    	alertBuilder = new AlertDialog.Builder(this);

        try{
        	if (e.isError()) {
				alertBuilder.setTitle(getString(R.string.stErrorTitulo));
        	} else {
				alertBuilder.setTitle(getString(R.string.stAlertTitulo));
        	}
        	
        	if (e.hasText()) {
				message = e.getText();
				// Messages given as text with code "AB08" get AB08OkListener. All other text
				// messages get DefaultOkListener.
				if(e.getCode().equals("AB08")){
					alertBuilder.setNeutralButton(getString(R.string.stAlertBtOk),new AB08OkListener(this));
					
				}else{
					alertBuilder.setNeutralButton(getString(R.string.stAlertBtOk),new DefaultOkListener(this));
				}
			} else {
				// The code names a string resource. A name with no resource makes getString throw,
				// and the catch shows stError00.
				message = getString(getResources().getIdentifier(e.getCode(), "string", getPackageName()));
				
				// The no-internet code gets OK and Cancel buttons and its own title, and both
				// buttons only cancel the dialog.
				if ("stError04".equals(e.getCode())) {
					alertBuilder.setPositiveButton(getString(R.string.stAlertBtOk),this);						
					alertBuilder.setNegativeButton(getString(R.string.stAlertBtNok),this);
					alertBuilder.setTitle(getString(R.string.stNoInternetTitulo));
				} else {
					alertBuilder.setNeutralButton(getString(R.string.stAlertBtOk),this);
				}
				
			}
        	
			

        } catch(Exception ex){
			message = getString(R.string.stError00);
			// Sin boton el dialogo no cancelable no se podria cerrar
			alertBuilder.setNeutralButton(getString(R.string.stAlertBtOk),this);
		}

		alertBuilder.setMessage(message);
		AlertDialog alert = alertBuilder.create();
		alert.setCancelable(false);
		alert.show();
    }

    public void navigateTo(Context context, Class<?> clss) {

        try {
        	Intent intent = new Intent(context, clss);
        	
        	// onlineMode is written into the map before the Bundle is attached, so the next
        	// screen's restoreState reads it.
        	if (extras != null) {
        		this.putValue("modoOnline", Boolean.valueOf(onlineMode));
        		intent.putExtras(extras);
        	}
        	
        	startActivity(intent);
        	
        } catch (Exception e){
        	showError(new AppException("stError00"));
        }
    }
    
    private void restoreState() {
		
		try{
        	// If copying the intent's extras throws, the screen starts from an empty Bundle with
        	// an empty map.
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
     * Any exception, including a null extras or a non-HashMap "mapa", yields null.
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
		// Creates the Bundle or the map if missing, then stores the changed map under "mapa"
		// again. Exceptions are swallowed.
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
     * Non-cancelable purchase alert whose OK button is handled by PurchaseAlertOkListener.
     */
    protected void showPurchaseAlert(String mensaje){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.alertaTituloCompra));
        builder.setMessage(mensaje);
        builder.setNeutralButton(getString(R.string.stAlertBtOk), new PurchaseAlertOkListener(this));
        AlertDialog alert = builder.create();
		alert.setCancelable(false);
		alert.show();
	}
	
}
