/*
 * Provides shared helpers for login screens: the app's version code, a readable device name and a
 * device identifier. It also has two tables that turn a numeric flow id into a new instance of its
 * screen. One table returns Activity and the other ListActivity; each id from 0 to 34 appears in
 * exactly one of them. onCreate reads the version code once, so getVersionCode only returns the
 * stored value. The class can also show an offline-timeout dialog whose buttons go to
 * login-specific listeners, and it can write an offline flag to shared preferences.
 */
package com.garsanor.wsm.admin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.garsanor.wsm.AnulacionConfirmacionActivity;
import com.garsanor.wsm.AnulacionResultadoActivity;
import com.garsanor.wsm.BuscarAbonoActivity;
import com.garsanor.wsm.ConfirmaBilleteActivity;
import com.garsanor.wsm.ConfirmaFormalizaActivity;
import com.garsanor.wsm.ConsultaTempoActivity;
import com.garsanor.wsm.DatosAbonoActivity;
import com.garsanor.wsm.DatosMisViajesActivity;
import com.garsanor.wsm.DatosMisViajesCombinadoActivity;
import com.garsanor.wsm.DetalleDesformalizaActivity;
import com.garsanor.wsm.DetalleFormalizaActivity;
import com.garsanor.wsm.FidelizaTempoActivity;
import com.garsanor.wsm.ListaAbonosActivity;
import com.garsanor.wsm.ListaBilletesAnulacionActivity;
import com.garsanor.wsm.ListaBilletesAnulacionTrayectoActivity;
import com.garsanor.wsm.ListaCambioViajesActivity;
import com.garsanor.wsm.ListaFormalizaActivity;
import com.garsanor.wsm.ListaRetrasosEstacionActivity;
import com.garsanor.wsm.ListaTrenesActivity;
import com.garsanor.wsm.ListaTrenesCompraActivity;
import com.garsanor.wsm.ListaViajesActivity;
import com.garsanor.wsm.MenuPcpalActivity;
import com.garsanor.wsm.MenuPrincipalAbonoActivity;
import com.garsanor.wsm.MenuPrincipalBilletesActivity;
import com.garsanor.wsm.MenuPrincipalTempoActivity;
import com.garsanor.wsm.PagoTarjetaActivity;
import com.garsanor.wsm.PunctualityIntermediateStationsActivity;
import com.garsanor.wsm.PuntosTempoActivity;
import com.garsanor.wsm.R;
import com.garsanor.wsm.SelCriterioPuntualidadActivity;
import com.garsanor.wsm.SeleccionFechaActivity;
import com.garsanor.wsm.SeleccionTarifaCompraActivity;
import com.garsanor.wsm.SeleccionTrayectoListaFormActivity;
import com.garsanor.wsm.SeleccionViajeActivity;
import com.garsanor.wsm.WebBrowserActivity;

public class LoginBaseActivity extends BaseActivity {

	
	/**
	 * Decimal string form of the package version code, set once during onCreate.
	 */
	private String versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                
        loadVersionCode();
    }

    /**
     * Converts PackageInfo.versionCode to a string, so a version code of 42 is stored as "42".
     */
    private void loadVersionCode() {
        
        try {
            // versionCode stays null if the package lookup fails, and getVersionCode then returns
            // null.
            versionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).versionCode);
        } catch( PackageManager.NameNotFoundException e ) {
            e.printStackTrace();
        }

    }

    public String getVersionCode() {
        return (String) versionCode;
    }

    /**
     * Falls back to the defatul_model string resource when getDeviceName returns null or an empty
     * name.
     */
    public String getDeviceNameOrDefault() {
        String model = this.getDeviceName();
        if( model == null || model.length() == 0 )
            return getResources().getString( R.string.defatul_model);

        return model;
    }

    /**
     * The check is a case-sensitive prefix test, so the manufacturer is written only once. For
     * example, manufacturer "maker" with model "maker x1" gives "Maker x1", and with model "X1"
     * gives "Maker X1". Returns null only when the model is null.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model != null && model.startsWith(manufacturer)) {
            return capitalize(model);
        } else if ( model != null ) {
            return capitalize(manufacturer) + " " + model;
        } else {
            return null;
        }
    }

    /**
     * Uses the telephony device id and falls back to Build.SERIAL when getDeviceId returns null.
     */
    public String getDeviceIdOrSerial() {
        TelephonyManager manager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = manager.getDeviceId();
        return deviceId == null ? Build.SERIAL : deviceId;
    }

    /**
     * Only the first character changes, so "maker" becomes "Maker" and "Maker" is returned
     * unchanged. Null or empty input gives "".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0)
            return "";

        char first = s.charAt(0);

        if (Character.isUpperCase(first))
            return s;

        return Character.toUpperCase(first) + s.substring(1);
    }


	// Maps a flow id to the screen that handles it
	protected Activity createFlowActivity( int flow ) {

		Activity activity = null;

		// Ids not listed return null. Ids 0 and 34 both give MenuPcpalActivity, and list-screen
		// ids such as 3 or 12 belong to createFlowListActivity instead.
		switch (flow) {
			case 0:					activity = (MenuPcpalActivity) new MenuPcpalActivity(); break;

			case 1:		activity = (MenuPrincipalBilletesActivity) new MenuPrincipalBilletesActivity(); break;
			case 2:					activity = (SeleccionViajeActivity) new SeleccionViajeActivity(); break;
			case 13:					activity = (DatosMisViajesActivity) new DatosMisViajesActivity(); break;
			case 14:			activity = (DatosMisViajesCombinadoActivity) new DatosMisViajesCombinadoActivity(); break;

			case 15:		activity = (MenuPrincipalAbonoActivity) new MenuPrincipalAbonoActivity(); break;
			case 17:				activity = (DatosAbonoActivity) new DatosAbonoActivity(); break;
			case 18:				activity = (SeleccionTrayectoListaFormActivity) new SeleccionTrayectoListaFormActivity(); break;
			case 19:			activity = (SeleccionFechaActivity) new SeleccionFechaActivity(); break;

			case 22:			activity = (DetalleFormalizaActivity) new DetalleFormalizaActivity(); break;
			case 23:		activity = (ConfirmaFormalizaActivity) new ConfirmaFormalizaActivity(); break;
			case 24:		activity = (DetalleDesformalizaActivity) new DetalleDesformalizaActivity(); break;
			case 25:				activity = (BuscarAbonoActivity) new BuscarAbonoActivity(); break;
            
            case 26:		activity = (SelCriterioPuntualidadActivity) new SelCriterioPuntualidadActivity(); break;
            case 28:	activity = (PunctualityIntermediateStationsActivity) new PunctualityIntermediateStationsActivity(); break;
            
            case 6:	activity = (PagoTarjetaActivity) new PagoTarjetaActivity(); break;
            case 29:				activity = (MenuPrincipalTempoActivity) new MenuPrincipalTempoActivity(); break;
            case 30:				activity = (ConsultaTempoActivity) new ConsultaTempoActivity(); break;
            case 31:			activity = (FidelizaTempoActivity) new FidelizaTempoActivity(); break;
            case 32:				activity = (PuntosTempoActivity) new PuntosTempoActivity(); break;
		    case 33:	              activity = (WebBrowserActivity) new WebBrowserActivity(); break;
		    case 34:	              activity = (MenuPcpalActivity) new MenuPcpalActivity(); break;
			default: break;
		}

		return activity;
	}

	// Maps a flow id to the list screen that handles it
	protected ListActivity createFlowListActivity( int flow ) {

		// The result starts as a plain ListActivity, so an unlisted id returns that instance
		// rather than null.
		ListActivity activity = (ListActivity) new ListActivity();

		switch (flow) {
			case 3:				activity = (ListaTrenesCompraActivity) new ListaTrenesCompraActivity(); break;
			case 4:				activity = (SeleccionTarifaCompraActivity) new SeleccionTarifaCompraActivity(); break;
			case 5:					activity = (ConfirmaBilleteActivity) new ConfirmaBilleteActivity(); break;
			case 7:				activity = (ListaCambioViajesActivity) new ListaCambioViajesActivity(); break;
			case 8:			activity = (ListaBilletesAnulacionActivity) new ListaBilletesAnulacionActivity(); break;
			case 9:	activity = (ListaBilletesAnulacionTrayectoActivity) new ListaBilletesAnulacionTrayectoActivity(); break;
			case 10:				activity = (AnulacionConfirmacionActivity) new AnulacionConfirmacionActivity(); break;
			case 11:			activity = (AnulacionResultadoActivity) new AnulacionResultadoActivity(); break;

			case 12:		activity = (ListaViajesActivity) new ListaViajesActivity(); break;
			case 16:		activity = (ListaAbonosActivity) new ListaAbonosActivity(); break;

			case 20:		activity = (ListaFormalizaActivity) new ListaFormalizaActivity(); break;
			case 21:			activity = (ListaTrenesActivity) new ListaTrenesActivity(); break;
			
			case 27:	activity = (ListaRetrasosEstacionActivity) new ListaRetrasosEstacionActivity(); break;
			
		    default: break;
		}

		return activity;
	}
	
	/**
	 * Shows the same three-part offline message as the list screens' version, but its buttons go
	 * to LoginOfflineAcceptListener and LoginOfflineCancelListener. The message argument reaches
	 * only the cancel listener, and the dialog cannot be dismissed without pressing a button.
	 */
	public void showOfflineDialog(Context context, String message){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        StringBuilder dialogoOffline = new StringBuilder();
        dialogoOffline.append(context.getString(R.string.strMsgOfflineTimeoutPre)).append("\n\n");
        dialogoOffline.append(context.getString(R.string.alertBecomeOffline)).append("\n\n");
        dialogoOffline.append(context.getString(R.string.strMsgOfflineTimeoutPost));

        builder.setTitle(context.getString(R.string.stAlertTitulo))
                .setPositiveButton(context.getString(R.string.alertAccept), new LoginOfflineAcceptListener(this, context))
                .setNegativeButton(R.string.alertCancel, new LoginOfflineCancelListener(this, message, context))
                .setMessage(dialogoOffline);
        AlertDialog alert = builder.create();
        alert.setCancelable(false);
        alert.show();
    }
	
    /**
     * Sets prefsOffline to true in the private "filePrefs" preferences; commit() writes
     * synchronously and returns only after the write.
     */
    private static void setOfflineFlag(Context ctx){
        SharedPreferences settings = ctx.getSharedPreferences("filePrefs", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("prefsOffline", true);
        editor.commit();
    }

}
