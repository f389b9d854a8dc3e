/*
 * Wires the footer buttons of list screens to navigation, driven by the "flow" and "user" values
 * kept in stored state. setupFooterButtons runs on start, restart and resume. It reads the stored
 * flow, attaches this activity as click listener to the buttons that flow uses, records whether
 * the user type is "INVITADO" and refreshes the flow header. A footer click disables the button,
 * saves its id in lastCode, updates the submenu and passes the id to navigateToFlow, which stores
 * the next flow value and opens the matching screen. A positive dialog answer replays
 * navigateToFlow with lastCode.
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
import com.garsanor.wsm.ListaAbonosActivity;
import com.garsanor.wsm.ListaBilletesAnulacionActivity;
import com.garsanor.wsm.MenuPcpalActivity;
import com.garsanor.wsm.R;
import com.garsanor.wsm.bean.application.user.UserSession;
import com.garsanor.wsm.data.AssociationService;
import com.garsanor.wsm.service.api.ConfirmationService;
import com.garsanor.wsm.service.impl.AnnulmentClient;
import com.garsanor.wsm.utilidades.ProgressManager;
import com.garsanor.wsm.vlm.activities.MainActivity;

public class IntermediateListActivity extends BaseListActivity implements View.OnClickListener {

    /**
     * Both fields are replaced with new instances on every setupFooterButtons call, so each start,
     * restart or resume gets fresh objects.
     */
    private AssociationService dataStore;
    private ConfirmationService presenter;

    /**
     * Set from the stored session's user type in setupFooterButtons and left as it was when no
     * "user" value is stored; navigateToFlow checks it for the change and cancellation buttons.
     */
    private Boolean invitedUser;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

    }

    /**
     * Footer wiring repeats on start, restart and resume, so the listeners and header always match
     * the flow value stored at that moment.
     */
    protected void onStart() {
        super.onStart();
        setupFooterButtons();
    }

    protected void onRestart() {
        super.onRestart();
        setupFooterButtons();
    }


    /**
     * The pressed button is disabled before navigation, so further taps on it are ignored while it
     * runs; both catch blocks turn it back on after the error is shown, so the user can try again.
     */
    public void onClick(View v) {
        try {

            // Only pieVerAbonos, pieFormalizar and pieDesformalizar set this to true;
            // pieMisAbonos, the remaining buttons and any unlisted id pass false to showSubmenu.
            boolean showSub = false;
            // Kept in lastCode so the dialog handler below can repeat this same navigation after a
            // positive answer.
            lastCode = v.getId();

            switch (lastCode) {
                case R.id.pieMisAbonos:
                    v.setEnabled(false);
                    break;
                case R.id.pieVerAbonos:
                    v.setEnabled(false);
                    showSub = true;
                    break;
                case R.id.pieFormalizar:
                    v.setEnabled(false);
                    showSub = true;
                    break;
                case R.id.pieDesformalizar:
                    v.setEnabled(false);
                    showSub = true;
                    break;
                case R.id.pieInicio:

                    // The progress indicator shown here is hidden by navigateToFlow once
                    // navigateToClearing returns, and again by onResume.
                    ProgressManager.getInstance().showProgress(this, getString(R.string.cargando));
                    v.setEnabled(false);
                    break;
                    
                case R.id.pieCompra:
                        v.setEnabled(false);
                    break;

                case R.id.pieCambio:
                        v.setEnabled(false);
                    break;

                case R.id.pieAnulacion:
                        v.setEnabled(false);
                    break;
            }

            // showSubmenu runs before navigateToFlow, so the submenu is updated even when
            // navigation then throws.
            showSubmenu(showSub);
            navigateToFlow(lastCode);

        }
        catch (AppException ex) {
            v.setEnabled(true);
            showError(ex);
        }
        catch (Exception ex) {
            v.setEnabled(true);
            // Any failure that is not an AppException is reported with the generic code
            // "stError00".
            showError(new AppException("stError00"));
        }
    }

    /**
     * The base class handles the click first; only BUTTON_POSITIVE then reruns navigateToFlow with
     * lastCode, the id of the footer button pressed last, and any other answer does nothing here.
     */
    public void onClick(DialogInterface dialog, int which) {
        try {
            super.onClick(dialog, which);
            switch (which) {

                case DialogInterface.BUTTON_POSITIVE:
                    navigateToFlow(lastCode);
                    break;
            }

        }
        catch (AppException ex) {
            showError(ex);
        }

        catch (Exception ex) {
            showError(new AppException("stError00"));
        }
    }


    /**
     * Each branch stores "flow" before opening the next screen, because setupFooterButtons and
     * updateFlowHeader read that value back. Any exception is rethrown as
     * AppException("stError00").
     */
    protected void navigateToFlow( int buttonId ) throws AppException {

        // Ids not listed fall through and do nothing. For example, pieFormalizar stores flow 3 and
        // opens ListaAbonosActivity, and updateFlowHeader then maps 3 to cabeceraFlujoFormaliza.
        switch (buttonId) {
            // pieMisAbonos, pieFormalizar and pieDesformalizar all open ListaAbonosActivity; only
            // the stored flow (1, 3 or 4) tells those screens apart.
            case R.id.pieMisAbonos:

                try {

                    putStoredValue("flow", 1);

                    launchScreen(this, ListaAbonosActivity.class);
                }
                catch (Exception ex) {
                    throw new AppException("stError00");
                }
                break;
            case R.id.pieVerAbonos:

                try {

                    putStoredValue("flow", 2);

                    launchScreen(this, BuscarAbonoActivity.class);
                }
                catch (Exception ex) {
                    throw new AppException("stError00");
                }
                break;
            case R.id.pieFormalizar:

                try {

                    putStoredValue("flow", 3);

                    launchScreen(this, ListaAbonosActivity.class);
                }
                catch (Exception ex) {
                    throw new AppException("stError00");
                }
                break;
            case R.id.pieDesformalizar:

                try {

                    putStoredValue("flow", 4);

                    launchScreen(this, ListaAbonosActivity.class);
                }
                catch (Exception ex) {
                    throw new AppException("stError00");
                }
                break;
            case R.id.pieInicio:

                try {

                    // Flow 0 matches no branch in setupFooterButtons and no header in
                    // updateFlowHeader, so after returning home no footer listener is attached
                    // from the stored flow.
                    putStoredValue("flow", 0);

                    navigateToClearing(this, MenuPcpalActivity.class);
                    // Hides the progress indicator that onClick showed for pieInicio.
                    ProgressManager.getInstance().hideProgress();
                }
                catch (Exception ex) {
                    throw new AppException("stError00");
                }
                break;
                
            case R.id.pieCompra:

                try {
                        
                        // Purchase stores no flow value; it opens MainActivity with
                        // VOLVER_A_SELECCION_VIAJE set to true, and finish() then removes this
                        // screen from the back stack.
                        Intent intent = new Intent(this, MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("VOLVER_A_SELECCION_VIAJE",true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                        
                }
                catch (Exception ex) {
                    throw new AppException("stError00");
                }
                break;

            case R.id.pieCambio:

                try {

                    // Non-invited users go to MainActivity with VOLVER_A_LISTA_CAMBIO set. Invited
                    // users get the button turned back on, because onClick disabled it, and see
                    // the invited-user dialog instead.
                    if (!invitedUser){
                        
                        Intent intent = new Intent(this, MainActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("VOLVER_A_LISTA_CAMBIO",true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();                   
                        
                    } else {
                        findViewById(R.id.pieCambio).setEnabled(true);
                        isOnline();
                    }
                }
                catch (Exception ex) {
                    throw new AppException("stError00");
                }
                break;

            case R.id.pieAnulacion:

                try {
                    // Non-invited users store flow 13 and open the cancellation list; invited
                    // users are shown the invited-user dialog instead.
                    if (!invitedUser){

                        // 13 is also one of the flows for which setupFooterButtons wires the
                        // purchase, change and cancellation buttons.
                        putStoredValue("flow", 13);

                        launchScreen(this, ListaBilletesAnulacionActivity.class);
                    } else {
                        isOnline();
                    }
                }
                catch (Exception ex) {
                    throw new AppException("stError00");
                }
                    
                break;
        }
    }




    /**
     * Does nothing when the current layout has no cabeceraFlujo view.
     */
    protected void setHeaderText(int res) {
        TextView textView = (TextView) findViewById(R.id.cabeceraFlujo);
        if(textView!=null) {
            textView.setText(res);
        }
    }

    /**
     * Only flows 1 to 4 set a header, for example flow 2 gives cabeceraFlujoConsultaAbonos. Any
     * other flow, a missing flow value or a missing view leaves the text as it was.
     */
    protected void updateFlowHeader() {

        Integer flow = (Integer) getStoredValue("flow");

        TextView textView = (TextView) findViewById(R.id.cabeceraFlujo);
        if(textView!=null && flow != null) {

            switch (flow) {
              case 1: textView.setText(R.string.cabeceraFlujoAbonos); break;
              case 2: textView.setText(R.string.cabeceraFlujoConsultaAbonos); break;
              case 3: textView.setText(R.string.cabeceraFlujoFormaliza); break;
              case 4: textView.setText(R.string.cabeceraFlujoDesformaliza); break;
              default: break;
            }
        }
    }



    /**
     * This overload takes a string resource id and the one below takes literal text; both do
     * nothing when the layout has no submenuText view.
     */
    protected void setSubmenuText(int res) {
        TextView textView = (TextView) findViewById(R.id.submenuText);
        if(textView!=null) {
            textView.setText(res);
        }
    }

    protected void setSubmenuText(String text) {
        TextView textView = (TextView) findViewById(R.id.submenuText);
        if(textView!=null) {
            textView.setText(text);
        }
    }

    /**
     * Shows the invited-user dialog. It is made non-cancelable on both the builder and the dialog,
     * so the user must choose a button: the positive one goes to InvitedAcceptListener and the
     * negative one to InvitedCancelListener, each given this activity.
     */
    public void isOnline() {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
    
    /**
     * Clears any progress indicator left from a pieInicio click and turns pieCambio back on after
     * onClick disabled it. The null check covers layouts that have no pieCambio.
     */
    @Override
    protected void onResume() {
        super.onResume();
        
        ProgressManager.getInstance().hideProgress();
        
        if(findViewById(R.id.pieCambio) != null) {
            findViewById(R.id.pieCambio).setEnabled(true);
        }
        
        setupFooterButtons();
    }
    
    /**
     * Flows 1 to 4 attach listeners without null checks, so their layouts are expected to contain
     * all five buttons; the flows in the second group check each button first. For example, flow
     * 13 wires pieInicio, pieCompra, pieAnulacion and pieCambio wherever they exist.
     */
    private void setupFooterButtons() {
       
        Integer flow = (Integer) getStoredValue("flow");
        
        presenter = new AnnulmentClient(this);
        dataStore = new AssociationService();        
        
        UserSession userDatas = (UserSession) getStoredValue("user");

        if(userDatas != null){

            // The type is trimmed before an exact, case-sensitive comparison, so "INVITADO " with
            // trailing spaces still counts as invited, but "invitado" does not.
            if(userDatas.getUserType().trim().equals("INVITADO")) {
                invitedUser = true;
            } else {
                invitedUser = false;
            }
        }

        // Footer buttons wired for the current flow
        if (flow != null) {

            // Flows 8, 26 and 27 wire only pieInicio. Any other value, such as 0, wires nothing,
            // but updateFlowHeader still runs below.
            if (flow == 1 || flow == 2 || flow == 3 || flow == 4) {

                (findViewById(R.id.pieMisAbonos)).setOnClickListener(this);
                (findViewById(R.id.pieVerAbonos)).setOnClickListener(this);
                (findViewById(R.id.pieFormalizar)).setOnClickListener(this);
                (findViewById(R.id.pieDesformalizar)).setOnClickListener(this);
                
                (findViewById(R.id.pieInicio)).setOnClickListener(this);
                
            } else if (flow == 12 || flow == 18 || flow == 10 || flow == 14
                     || flow == 13) {

            	if(findViewById(R.id.pieInicio) != null) {
            		(findViewById(R.id.pieInicio)).setOnClickListener(this);
            	}
            	if(findViewById(R.id.pieCompra) != null) {
            		(findViewById(R.id.pieCompra)).setOnClickListener(this);
            	}
            	if(findViewById(R.id.pieAnulacion) != null) {
            		(findViewById(R.id.pieAnulacion)).setOnClickListener(this);
            	}
            	if(findViewById(R.id.pieCambio) != null) {
            		(findViewById(R.id.pieCambio)).setOnClickListener(this);
            	}
                            
            } else if (flow == 8) {
                (findViewById(R.id.pieInicio)).setOnClickListener(this);
            } else if (flow == 27 || flow == 26) {
                (findViewById(R.id.pieInicio)).setOnClickListener(this);
            }
        }

        updateFlowHeader();

    }

    /**
     * Builds the message from three string resources separated by blank lines. The message
     * argument is not shown in the dialog; it is passed only to OfflineCancelListener. The dialog
     * cannot be dismissed without pressing a button.
     */
    public void showOfflineDialog(Context context, String message){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        StringBuilder dialogoOffline = new StringBuilder();
        dialogoOffline.append(context.getString(R.string.strMsgOfflineTimeoutPre)).append("\n\n");
        dialogoOffline.append(context.getString(R.string.alertBecomeOffline)).append("\n\n");
        dialogoOffline.append(context.getString(R.string.strMsgOfflineTimeoutPost));

        builder.setTitle(context.getString(R.string.stAlertTitulo))
                .setPositiveButton(context.getString(R.string.alertAccept), new OfflineAcceptListener(this, context))
                .setNegativeButton(R.string.alertCancel, new OfflineCancelListener(this, message, context))
                .setMessage(dialogoOffline);
        AlertDialog alert = builder.create();
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Writes prefsOffline=true to the "filePrefs" preferences in private mode; commit() writes
     * synchronously before returning.
     */
    private static void setOfflineFlag(Context ctx){
        SharedPreferences settings = ctx.getSharedPreferences("filePrefs", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("prefsOffline", true);
        editor.commit();
    }
}
