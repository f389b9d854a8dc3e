package com.garsanor.wsm;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.IntermediateActivity;

/**
 * Help dialog over the train list. The checkbox state is stored under "showHelp" and the close
 * button finishes the dialog.
 */
public class ContextHelpListaTrenesDialogActivity extends IntermediateActivity implements View.OnClickListener {

	@Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.context_help_lista_trenes_compra);
    }
	
	@Override
    protected void onStart() {

    	super.onStart();
    	init();
    }
    
	/**
	 * Inicializa los controles de la vista
	 */
    private void init() {

    	Button closeButton		 = (Button) findViewById(R.id.btn_close_help);
    	closeButton.setOnClickListener(this);
    	
    	// Defino el check del mensaje a mostrar
        CheckBox checkShowHelp	 = (CheckBox) findViewById(R.id.checkShowHelp);
        checkShowHelp.setOnClickListener(this);
    }

	/**
	 * Captura la acción que se neceista hacer al pulsar
	 */
	@Override
	public void onClick(final View v) {

        try {
        	
			// Obtiene los datos del botón pulsado
			offlineFlag = false;
			handleClick	= true;
			flow 		= v.getId();
			
	        // Acción y navegación por el botón pulsado
	        switch(v.getId()) {
	        	case R.id.btn_close_help:
	        		// Closing needs no connection, so ensureConnection is skipped.
	    			handleClick 	= false;
					navigateByButton(this.flow);
					break;
	        }
	        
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
	protected void navigateByButton(final int id) throws AppException {
		
		try {
			
			switch (id) {
				
				// The state is saved on every click, so the stored value always matches the box
				// after each toggle.
				case R.id.checkShowHelp:

					saveShowHelp();
					break;
				case R.id.btn_close_help:
					
					// Only finishes. No flow value is stored before closing.
					finish();
					break;
			}
		} catch (Exception e) {
			
			throw new AppException(e.getMessage());
		}
	}

	private void saveShowHelp() {
		
		// Guarda en las preferencias el estado del check de la ayuda
		CheckBox checkShowHelp = (CheckBox) findViewById(R.id.checkShowHelp);
		SharedPreferences settings = getSharedPreferences("filePrefs", 0);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean("showHelp", checkShowHelp.isChecked());
		// commit is synchronous, so the value is stored before the dialog can be closed.
		editor.commit();
	}
}
