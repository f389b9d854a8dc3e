/*
 * Fragment-based counterpart that shows the same offline timeout dialog, with fragment-specific
 * accept and cancel listeners. Its view onClick is empty, so clicks on views routed to it have no
 * effect.
 */
package com.garsanor.wsm.admin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import com.garsanor.wsm.R;

/**
 * Actividad intermedia basada en fragmentos con el aviso de paso a modo offline.
 */
public class IntermediateFragmentActivity extends BaseFragmentActivity implements  android.content.DialogInterface.OnClickListener, View.OnClickListener
{	 
    
	@Override
	public void onClick(View control) {
		
	}
    


	public void showOfflineTimeoutDialog(Context context, String errorCode) {

		// Same message layout as the non-fragment dialog; the cancel listener receives the error
		// code and the context.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		StringBuilder strbAlert = new StringBuilder(context.getString(R.string.strMsgOfflineTimeoutPre));
		strbAlert.append("\n\n").append(context.getString(R.string.alertBecomeOffline));
		strbAlert.append("\n\n").append(context.getString(R.string.strMsgOfflineTimeoutPost));

		builder.setTitle(context.getString(R.string.stAlertTitulo))
				   .setPositiveButton(context.getString(R.string.alertAccept), new OfflineFragmentAcceptListener(this, context))
	               .setNegativeButton(R.string.alertCancel, new OfflineFragmentCancelListener(this, errorCode, context))
	               .setMessage(strbAlert);
		
		AlertDialog alert = builder.create();
		alert.setCancelable(false);
		alert.show();
	}

	/**
	 * Marca la aplicacion en modo offline en las preferencias.
	 */
	private static void setOfflinePref(Context context) {
		// Sets the same "prefsOffline" flag used by the non-fragment screens.
		SharedPreferences settings = context.getSharedPreferences("filePrefs", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("prefsOffline",true);
		editor.commit();
	}

}
