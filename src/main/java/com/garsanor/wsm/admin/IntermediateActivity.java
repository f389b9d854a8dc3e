/*
 * Handles the footer buttons that move between flows, with the current flow kept as an integer
 * under "flow" through the inherited getValue and putValue. setupButtons runs on start, restart
 * and resume; it reads the flow and the user session, attaches this listener only to the footer
 * buttons of that flow's group, and refreshes the header. A click disables the pressed button,
 * runs ensureConnection, and then calls navigateByButton, which stores the new flow and opens the
 * target screen. An AppException goes to showError, and the positive button of that dialog replays
 * navigateByButton with lastCode. Guest users get an invitation dialog instead of the exchange and
 * annulment screens.
 */
package com.garsanor.wsm.admin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsanor.wsm.BuscarAbonoActivity;
import com.garsanor.wsm.ConsultaTempoActivity;
import com.garsanor.wsm.FidelizaTempoActivity;
import com.garsanor.wsm.ListaAbonosActivity;
import com.garsanor.wsm.ListaBilletesAnulacionActivity;
import com.garsanor.wsm.MenuPcpalActivity;
import com.garsanor.wsm.R;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.data.AssociationService;
import com.garsanor.wsm.service.api.ConfirmationService;
import com.garsanor.wsm.service.client.AnnulmentClient;
import com.garsanor.wsm.utilidades.ProgressManager;
import com.garsanor.wsm.vlm.activities.MainActivity;

/**
 * Actividad intermedia que gestiona la navegacion entre flujos desde los botones del pie.
 */
public class IntermediateActivity extends BaseActivity implements  android.content.DialogInterface.OnClickListener, View.OnClickListener
{	 
    private AssociationService dataModel;

    private ConfirmationService serviceClient;

    /**
     * True si el usuario es invitado.
     */
    private Boolean isGuest;
    
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	     super.onCreate(savedInstanceState);

	}
	
	@Override
    protected void onStart()
    {
    	super.onStart();
    	// onStart, onRestart and onResume all call setupButtons, so listeners and guest status are
    	// refreshed each time the screen becomes visible.
    	setupButtons();
    }
	
	@Override
    protected void onRestart() {
		super.onRestart();
		setupButtons();
	}

	
	/**
	 * In the season-ticket flows (1, 2, 3, 4, 7), a button disabled by an earlier click becomes
	 * usable again before the new click is handled.
	 */
	private void setButtonsEnabled() {
		findViewById(R.id.pieMisAbonos).setEnabled(true);
		findViewById(R.id.pieVerAbonos).setEnabled(true);
		findViewById(R.id.pieFormalizar).setEnabled(true);
		findViewById(R.id.pieDesformalizar).setEnabled(true);
	}

	@Override
	public void onClick(View control)
    {
		try
		{
			boolean checkConnection = false;
			// A missing flow makes intValue throw, and the generic catch turns that into
			// stError00.
			Integer flow = (Integer) getValue("flow");
			
			if (1 == flow.intValue() || 2 == flow.intValue()
					|| 3 == flow.intValue() || 4 == flow.intValue()
					|| 7 == flow.intValue()) {
				
				setButtonsEnabled();
					
			}
		
			// Stored so that onClick(DialogInterface) can repeat the navigation after the
			// no-internet dialog.
			lastCode = control.getId();
			switch (lastCode)
			{
				case R.id.pieMisAbonos:
					// The pressed button is disabled to block repeated taps; both catch blocks
					// enable it again when navigation fails.
					control.setEnabled(false);
					checkConnection=false;
					break;
				case R.id.pieVerAbonos:
					control.setEnabled(false);
					// Only VerAbonos, Formalizar and Desformalizar pass true to ensureConnection;
					// every other button passes false.
					checkConnection=true;
					break;
				case R.id.pieFormalizar:
					control.setEnabled(false);
					checkConnection=true;
					break;
				case R.id.pieDesformalizar:
					control.setEnabled(false);
					checkConnection=true;
					break;
				case R.id.pieInicio:
					// The progress indicator shown here is hidden again in onResume.
					ProgressManager.getInstance().show(this, getString(R.string.cargando));
					control.setEnabled(false);
					checkConnection=false;
					break;
				case R.id.pieCompra:
					control.setEnabled(false);
					checkConnection=false;
					break;
				case R.id.pieCambio:
					control.setEnabled(false);
					checkConnection=false;
					break;
				case R.id.pieAnulacion:
					control.setEnabled(false);
					checkConnection=false;
					break;
				case R.id.pieFideliza:
					control.setEnabled(false);
					checkConnection=false;
					break;
					
				case R.id.pieConsultarTempo:
					control.setEnabled(false);
					checkConnection=false;
					break;
				case R.id.pieInicioTempo:
					control.setEnabled(false);
					checkConnection=false;
					break;
				default:
					break;
			}
			// The connection check runs before navigation, so an AppException skips navigation
			// entirely.
			ensureConnection(checkConnection);
			navigateByButton(lastCode);
		}
		catch (AppException e)
		{
			control.setEnabled(true);
			showError(e);
		}
		catch (Exception ex)       // Error inesperado
		{
			control.setEnabled(true);
			AppException e = new AppException("stError00");
			showError(e);

		}
    }
	
	@Override
    public void onClick(DialogInterface dialog, int which)
    {
    	try
		{
    		super.onClick(dialog, which);
    		switch (which) {
 
            case DialogInterface.BUTTON_POSITIVE:
            	// Only the positive button replays the last footer action; other buttons do
            	// nothing further here.
            	navigateByButton(lastCode);
                break;
            }
		}
    	catch (AppException e)
		{
			showError(e);
		}
		catch (Exception ex)       // Error inesperado
		{
			AppException e = new AppException("stError00");
			showError(e);
		}
    }
    
    
    
    /**
     * Navega a la pantalla correspondiente al boton pulsado.
     * 
     * @param action identificador del boton pulsado
     * @throws AppException si falla la navegacion
     */
    protected void navigateByButton(int action) throws AppException{

		// Maps each button to a flow and a target: MisAbonos 1, VerAbonos 2, Formalizar 3,
		// Desformalizar 4, Inicio and InicioTempo 0 with a cleared task, Compra 12, Anulacion 13,
		// Fideliza 16, ConsultarTempo 17. Cambio stores no flow, and an unknown id does nothing.
		switch (action) {
			
			case R.id.pieMisAbonos:
				try 
				{
					// The flow is stored before navigateTo runs, so the value is already set when
					// the state is handed on.
					putValue("flow", Integer.valueOf(1));					
					navigateTo(this, ListaAbonosActivity.class);
					
				} catch (Exception e) {
					throw new AppException("stError00");
				}
			break;
			
			case R.id.pieVerAbonos:
				try 
				{
					putValue("flow", Integer.valueOf(2));
					navigateTo(this, BuscarAbonoActivity.class);
				} catch (Exception e) {
					throw new AppException("stError00");
				}
			break;
			
			case R.id.pieFormalizar:
				try 
				{
					putValue("flow", Integer.valueOf(3));
					// Same list screen as MisAbonos; only the stored flow, 3 or 4, tells the two
					// apart.
					navigateTo(this, ListaAbonosActivity.class);					
				} catch (Exception e) {
					throw new AppException("stError00");
				}
			break;		
			
			case R.id.pieDesformalizar:
				try
				{
					putValue("flow", Integer.valueOf(4));
					navigateTo(this, ListaAbonosActivity.class);
				} catch (Exception e) {
					throw new AppException("stError00");
				}
			break;
			
			case R.id.pieInicio:
				try
		       
		        {
					putValue("flow", Integer.valueOf(0));
					
					Class<?> cls = MenuPcpalActivity.class;
					navigateToClearing(this, cls);
					
				} catch (Exception e) {
					throw new AppException("stError00");
				}
				break;
				
			
			case R.id.pieCompra:
				try 
				{	
					putValue("flow", Integer.valueOf(12));
					// The stored outbound and return trips are cleared so that the purchase starts
					// without a previous trip.
					putValue("viajeCompra", null);
					putValue("viajeCompraVuelta", null);
					Intent intComp = new Intent(this, MainActivity.class);
					Bundle bunCom = new Bundle();
					// MainActivity gets a new bundle holding only the flag, not the flow state,
					// and finish removes this screen from the back stack.
					bunCom.putBoolean("VOLVER_A_SELECCION_VIAJE",true);					
					intComp.putExtras(bunCom);
					startActivity(intComp);
					this.finish();
					
				} catch (Exception e) {
					throw new AppException("stError00");
				}
				break;
				
				
			case R.id.pieCambio:
				try 
				{	
					// A null isGuest, when no session was found, counts as a registered user,
					// because only TRUE blocks.
					if(!Boolean.TRUE.equals(isGuest)){
						
						Intent intCam = new Intent(this, MainActivity.class);						
						Bundle bunCam = new Bundle();
						bunCam.putBoolean("VOLVER_A_LISTA_CAMBIO",true);
						intCam.putExtras(bunCam);
						startActivity(intCam);
						this.finish();
					}										
					else{
						showAlertDialog();
						// onClick disabled the button, but nothing was navigated to, so the button
						// is enabled again.
						if(!findViewById(R.id.pieCambio).isEnabled())
							findViewById(R.id.pieCambio).setEnabled(true);						
					}
				} catch (Exception e) {
					throw new AppException("stError00");
				}
				break;

			case R.id.pieAnulacion:
				try 
				{					
					if(!Boolean.TRUE.equals(isGuest)){
						putValue("flow", Integer.valueOf(13));
						navigateTo(this, ListaBilletesAnulacionActivity.class) ;
						
					}											
					else{
						showAlertDialog();
						if(!findViewById(R.id.pieAnulacion).isEnabled())
							findViewById(R.id.pieAnulacion).setEnabled(true);						
					}	
				} catch (Exception e) {
					throw new AppException("stError00");
				}
				break;
			case R.id.pieFideliza:
				try 
				{	

					putValue("flow", Integer.valueOf(16));
					navigateTo(this, FidelizaTempoActivity.class);
					
				} catch (Exception e) {
					throw new AppException("stError00");
				}
				break;

			case R.id.pieConsultarTempo:
				try 
				{	
					
					putValue("flow", Integer.valueOf(17));
					navigateTo(this, ConsultaTempoActivity.class);
					
				} catch (Exception e) {
					throw new AppException("stError00");
				}
				break;
				
				
			case R.id.pieInicioTempo:
				try
		       
		        {
					putValue("flow", Integer.valueOf(0));		
					Class<?> cls = MenuPcpalActivity.class;
					navigateToClearing(this, cls);
					ProgressManager.getInstance().hide();
					
				} catch (Exception e) {
					throw new AppException("stError00");
				}
				break;

		}
    }

    /**
     * Establece el texto de la cabecera de flujo, si existe.
     * @param textId recurso de texto a mostrar
     */
    protected void setHeaderText(int textId)
    {
        // The null check lets layouts without this header call the method safely.
        TextView header = (TextView) findViewById(R.id.cabeceraFlujo);
        if (header != null)
     	   header.setText(textId);
    }
    
   /**
    * Establece el texto del submenu, si existe.
    * @param textId recurso de texto a mostrar
    */
   protected void setSubmenuText(int textId)
   {
       TextView submenuText = (TextView) findViewById(R.id.submenuText);
       if (submenuText != null)
    	   submenuText.setText(textId);
   }

    /**
     * Actualiza las textviews del cabecero en funcion del flujo
     */   
    protected void updateHeader()
    {
    	int i;
	   	Integer flow = (Integer) getValue("flow");
    	
	    TextView cabeceraFlujo = (TextView) findViewById(R.id.cabeceraFlujo);
	    
	    if ((flow != null) && (cabeceraFlujo != null))
	    {
	    	// Only flows 1 to 4 change the header; any other flow leaves the current text as it
	    	// is.
	    	switch (flow)
			{
				case 1:
			    	i = R.string.cabeceraFlujoAbonos;
			    	cabeceraFlujo.setText(i);
			    	break;

			    case 2:
			    	i = R.string.cabeceraFlujoConsultaAbonos;			    	
			    	cabeceraFlujo.setText(i);
			    	break;
			    	
			    case 3:
			    	i = R.string.cabeceraFlujoFormaliza;			    	
			    	cabeceraFlujo.setText(i);

                    break;

    			case 4:
    				i = R.string.cabeceraFlujoDesformaliza;
    				cabeceraFlujo.setText(i);
    				break;

			    default:
			    break;
	    	}
	    }
    }

    public void showAlertDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		 // The accept and cancel listeners both receive this activity; the dialog can only be
		 // closed with its buttons.
		 builder.setMessage(R.string.alertInvitedUserMsg)
				 	.setCancelable(false)
			       .setPositiveButton(R.string.alertInvitedPossitiveButton, new InvitedAcceptListener(this))
			       .setNegativeButton(R.string.alertCancel, new InvitedCancelListener(this));
			AlertDialog alert = builder.create();
			alert.setTitle(R.string.alertInvitedUserTitle);
			alert.setIcon(R.drawable.icon);
			alert.setCancelable(false);
			alert.show();		
	}

    @Override
    protected void onResume() {
		super.onResume();
		// Hides the progress indicator shown by the pieInicio click once this screen is back in
		// front.
		ProgressManager.getInstance().hide();
		setupButtons();
	}

	/**
	 * Configuracion para los botones del pie
	 */
	private void setupButtons() {
		
		Integer flow = (Integer) getValue("flow");
		
		this.serviceClient = new AnnulmentClient(this);
		this.dataModel = new AssociationService();
		UserSession session =(UserSession) getValue("user");
		if(session != null){
			// Only a user type equal to "INVITADO" after trimming marks a guest. A null session
			// leaves isGuest as it was, which starts as null.
			if (session.getUserType() != null && session.getUserType().trim().equals("INVITADO")){
	    		isGuest = true;		    		
	    	}
	    	else{
	    		isGuest = false;
	    	}
		}
		
		// Button groups by flow: 1, 2, 3, 4, 7 get the season-ticket buttons and Inicio; 10, 12,
		// 13, 14, 18 get purchase, exchange, annulment and Inicio; 9, 16, 17 get the loyalty
		// buttons; 8, 26 and 27 get Inicio only. A null or other flow attaches no listeners.
		if (flow != null && (flow == 1 || flow == 2 || flow == 3 || flow == 4 || flow == 7)) {
			
				findViewById(R.id.pieMisAbonos).setOnClickListener(this);
				findViewById(R.id.pieVerAbonos).setOnClickListener(this);
				findViewById(R.id.pieFormalizar).setOnClickListener(this);
				findViewById(R.id.pieDesformalizar).setOnClickListener(this);
				findViewById(R.id.pieInicio).setOnClickListener(this);
			
		}		

		else if (flow != null && (flow == 12 || flow == 18 || 
				flow == 10 || flow == 13 || flow == 14)) {
	           	findViewById(R.id.pieCompra).setOnClickListener(this);
	           	findViewById(R.id.pieCambio).setOnClickListener(this);
	           	findViewById(R.id.pieAnulacion).setOnClickListener(this);
				findViewById(R.id.pieInicio).setOnClickListener(this);
				
	         }
		
		 else if (flow != null && (flow == 9 || flow == 16
					|| flow == 17)) {
				findViewById(R.id.pieFideliza).setOnClickListener(this);
				findViewById(R.id.pieConsultarTempo).setOnClickListener(this);
				findViewById(R.id.pieInicioTempo).setOnClickListener(this);
				
				}

		else if(flow != null && flow == Integer.valueOf(8)) {
			findViewById(R.id.pieInicio).setOnClickListener(this);
		}
		
		else if(flow != null && (flow == Integer.valueOf(27) || flow == Integer.valueOf(26))){
			findViewById(R.id.pieInicio).setOnClickListener(this);
		}
		
		updateHeader();
	    
	}
	
	


	public void showOfflineTimeoutDialog(Context context, String errorCode) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		// The message is three string resources separated by blank lines; the cancel listener also
		// receives the error code.
		StringBuilder strbAlert = new StringBuilder(context.getString(R.string.strMsgOfflineTimeoutPre));
		strbAlert.append("\n\n").append(context.getString(R.string.alertBecomeOffline));
		strbAlert.append("\n\n").append(context.getString(R.string.strMsgOfflineTimeoutPost));

		builder.setTitle(context.getString(R.string.stAlertTitulo))
				   .setPositiveButton(context.getString(R.string.alertAccept), new OfflineAcceptListener(this, context))
	               .setNegativeButton(R.string.alertCancel, new OfflineCancelListener(this, errorCode, context))
	               .setMessage(strbAlert);
		
		AlertDialog alert = builder.create();
		alert.setCancelable(false);
		alert.show();
	}

	/**
	 * Marca la aplicacion en modo offline en las preferencias.
	 */
	private static void setOfflinePref(Context context) {
		// Writes the same "prefsOffline" flag that the offline check reads first; commit writes it
		// synchronously before returning.
		SharedPreferences settings = context.getSharedPreferences("filePrefs", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("prefsOffline",true);
		editor.commit();
	}

}
