/*
 * Shows a fare's cost breakdown, read from the shared value "precio", as a dialog with each amount
 * followed by the currency string. The close button goes through the usual click path. That path
 * shows the loading indicator, calls ensureConnection with the offline flag false, then sets
 * "flow" to 18 and finishes the activity.
 */
package com.garsanor.wsm;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.fare.FareResult;
import com.garsanor.wsm.utilidades.ProgressManager;

public class CostsDialogActivity extends IntermediateActivity  implements View.OnClickListener{
	/**
	 * Assigned in init on every onStart. A null "precio" value makes the first getCostBreakdown
	 * call throw.
	 */
	private FareResult 		prices;
	
	@Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.costs_dialog);       
    }
    @Override
	protected void onStart() {
    	// Hides any loading indicator still showing before the dialog renders its values.
    	ProgressManager.getInstance().hide();
    	super.onStart();
    	init();
    }
    
    /**
     * Runs on each onStart, so the amounts are re-read and re-rendered whenever the dialog comes
     * back. Both the costs total and the credit-card total show getTotal.
     */
    private void init() {
    	 // Obtenemos los precios del extra
    	prices = (FareResult) getValue("precio");
    	
    	//Definición del botón cerrar
		Button okButton				= (Button)	findViewById(R.id.btn_cerrar_dialog);
		okButton.setOnClickListener(this);

		// Actualización del valor de los precios

		((TextView) findViewById(R.id.oldTicketsValue)).setText(prices.getCostBreakdown().getOldTickets()+getResources().getString(R.string.moneda));
		((TextView) findViewById(R.id.newTicketsValue)).setText(prices.getCostBreakdown().getNewTickets()+getResources().getString(R.string.moneda));
		((TextView) findViewById(R.id.managementValue)).setText(prices.getCostBreakdown().getManagement()+getResources().getString(R.string.moneda));
		((TextView) findViewById(R.id.changeCancelValue)).setText(prices.getCostBreakdown().getChangeCancel()+getResources().getString(R.string.moneda));
		((TextView) findViewById(R.id.totalCostsValue)).setText(prices.getTotal()+getResources().getString(R.string.moneda));
		((TextView) findViewById(R.id.totalCreditCardValue)).setText(prices.getTotal()+getResources().getString(R.string.moneda));
		
    }
    
    @Override
	public void onClick(View v) {
        try {
			// Obtiene los datos del botón pulsado
			offlineFlag 	= false;
			handleClick		= true;
			flow 			= v.getId();
			
	        // Acción y navegación por el botón pulsado
	        switch(v.getId()) {
	        	case R.id.btn_cerrar_dialog:
	        		ProgressManager.getInstance().show(this, getString(R.string.stAlertCargando));
	        		break;
				default:
					break;
	        }
	        
	        // handleClick is never cleared here, so every click runs ensureConnection and
	        // navigateByButton. Any id other than the close button falls through navigateByButton
	        // without effect.
	        if (handleClick) {
				ensureConnection(offlineFlag);
				navigateByButton(this.flow);
	        }
	    } catch (AppException e) {
			showError(e);
		} catch (Exception e) {
			showError(new AppException(e.getMessage()));
		}
	}
    @Override
	protected void navigateByButton(int id) throws AppException {
		try {
			
			switch(id) {
	        	// Stores flow 18 in the shared values before finishing, for whichever screen reads
	        	// it next.
	        	case R.id.btn_cerrar_dialog:
	        		// Navegación hacia la pantalla correspondiente
		    	    putValue("flow", Integer.valueOf(18));
					finish();
					break;
	        }
		} catch (Exception e) {
			
			// Keeps only the message; onClick catches this AppException and passes it to
			// showError.
			throw new AppException(e.getMessage());
		}
	}
}
