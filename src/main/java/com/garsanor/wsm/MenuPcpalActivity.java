/*
 * Main menu screen: each start picks the next saved banner in rotation, checks whether the session
 * user is the guest account, and makes this activity the click listener of every menu entry. A
 * click stores the button id in flow, sets offlineFlag and shouldNavigate, and normally runs
 * ensureConnection and then navigateByButton, which opens the target screen, an external app or a
 * dialog. A positive answer in a dialog runs navigateByButton again with the same flow.
 * OtherAppsTask, started once in onCreate, loads the list of other apps, and populateOtherApps
 * builds the collapsible icon row from it, using a cached JSON copy or a default layout when the
 * list can't be shown.
 */
package com.garsanor.wsm;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garsanor.wsm.admin.AppConfig;
import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.BaseAsyncTask;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.session.UserSession;
import com.garsanor.wsm.bean.ws.banner.Banner;
import com.garsanor.wsm.bean.ws.otherapps.OtherApp;
import com.garsanor.wsm.bean.ws.otherapps.OtherAppsResponse;
import com.garsanor.wsm.builder.RequestFactory2;
import com.garsanor.wsm.utilidades.PreferencesUtils;
import com.garsanor.wsm.utilidades.ProgressManager;
import com.garsanor.wsm.vlm.activities.MainActivity;
import com.garsanor.wsm.vlm.application.GlobalState;
import com.garsanor.wsm.ws.serviceimpl.OtherAppsService;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MenuPcpalActivity extends IntermediateActivity implements DialogInterface.OnClickListener, View.OnClickListener {

    /** GlobalState */
    GlobalState globalState;

    /** Banners */
    private ArrayList<Banner> banners;
    /**
     * Banner chosen for this start. It stays null when no banners are saved, and then the banner
     * item is hidden, so its click handler is not reached.
     */
    private Banner currentBanner;

    /** Invited User flag */
    private Boolean invitedUser;

    /** Other apps layout */
    private View otherAppsLayout;

    /** CONSTRUCTOR */
    public MenuPcpalActivity() {
    }

    /**
     * LISTENERS
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Banners are read and the other-apps task is started only here, not in onStart. Later
        // starts rotate through the same list, and the app icons are added only once per creation.
        super.onCreate(savedInstanceState);

        // Layout
        setContentView(R.layout.menu_principal_app);

        // GlobalState
        globalState = (GlobalState) getApplicationContext();

        // Banners
        banners = PreferencesUtils.getBannerList(this, "filePrefs", "savedBanners");

        // Obtención de las otras apps (consulta asíncrona)
        new OtherAppsTask().execute();
    }

    @Override
    protected void onStart() {

        // Resets the stored flow before the base start logic and init run, so a flow left by a
        // previous screen does not carry over.
        putValue("flow", 0);

        super.onStart();
        init();

    }

    private void init() {

        // Rotates through the banners using the state code in GlobalState as the next index,
        // wrapping to 0 when it runs past the end. With 3 banners and a state code of 3, the code
        // is reset to 0, banner 0 is shown and 1 is stored, so the next start shows banner 1.
        if (banners != null && !banners.isEmpty()) {
            if (globalState.getStateCode() >= banners.size()) {
                globalState.setStateCode(0);
            }
            currentBanner = banners.get(globalState.getStateCode());
            int index = globalState.getStateCode();
            index++;
            globalState.setStateCode(index);
        }

        // Invited user
        UserSession us = (UserSession) this.getValue("user");
        // Only the exact id "INVITADO", after trimming, counts as the guest. Any other id is
        // treated as a registered user.
        if (us.getUserId().trim().equals("INVITADO")) {
            invitedUser = true;
        } else {
            invitedUser = false;
        }

        SharedPreferences settings = getSharedPreferences("filePrefs", 0);
        @SuppressWarnings("unused")
        boolean forzarOffline = settings.getBoolean("prefsOffline", false);

        // Must run after currentBanner and invitedUser are set above, because setupButtons reads
        // both of them.
        setupButtons();

        // Resets the shared lastActivity and flowReingenieria values each time the main menu
        // starts.
        putValue("lastActivity", 0);
        putValue("flowReingenieria", false);

    }

    private void setupButtons() {

        /** Principal Buttons */
        findViewById(R.id.menuItemMisAbonos).setOnClickListener(this);
        findViewById(R.id.menuItemGarsanorViajes).setOnClickListener(this);
        findViewById(R.id.menuItemMisViajes).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_config)).setOnClickListener(this);
        findViewById(R.id.menuItemGarsanorMobi).setOnClickListener(this);
        findViewById(R.id.menuItemPuntosTempo).setOnClickListener(this);
        findViewById(R.id.menuItemMisBilletes).setOnClickListener(this);
        findViewById(R.id.menuItemPuntualidadTrenes).setOnClickListener(this);
        ((Button) findViewById(R.id.info)).setOnClickListener(this);
        Button iconUserHeader = (Button) findViewById(R.id.iconUserHeader);
        iconUserHeader.setOnClickListener(this);

        ImageView iconUserMisViajes = (ImageView) findViewById(R.id.iconUserMisViajes);
        ImageView iconUserMisAbonos = (ImageView) findViewById(R.id.iconUserMisAbonos);
        View asociarBillete = findViewById(R.id.menuItemAsociarBillete);
        asociarBillete.setOnClickListener(this);
        ImageView iconUserAsociarBillete = (ImageView) findViewById(R.id.iconUserAsociarBillete);
        View menuItemBanner = findViewById(R.id.menuItemBanner);
        menuItemBanner.setOnClickListener(this);
        ImageView imgBanner = (ImageView) findViewById(R.id.imgBanner);
        // Picasso loads the banner image into the view from its URL. With no banner, the whole
        // banner item is removed from the layout.
        if (currentBanner != null) {
            Picasso.with(this).load(currentBanner.getImageUrl()).into(imgBanner);
            imgBanner.setContentDescription(currentBanner.getDescription());
        } else {
            menuItemBanner.setVisibility(View.GONE);
        }

        // The associate-ticket entry is shown or hidden only by the static AppConfig flag.
        if (AppConfig.asociarBilleteVisible) {
            asociarBillete.setVisibility(View.VISIBLE);
        } else {
            asociarBillete.setVisibility(View.GONE);
        }

        // Guests see grey user markers on the header and on the entries that need a login.
        // Registered users get a green header, and those markers are hidden.
        if (invitedUser) {
            iconUserHeader.setBackgroundResource(R.drawable.icon_user_grey);
            iconUserMisViajes.setImageResource(R.drawable.icon_user_grey);
            iconUserMisAbonos.setImageResource(R.drawable.icon_user_grey);
            iconUserAsociarBillete.setImageResource(R.drawable.icon_user_grey);
        } else {
            iconUserHeader.setBackgroundResource(R.drawable.icon_user_green);
            iconUserMisViajes.setVisibility(View.GONE);
            iconUserMisAbonos.setVisibility(View.GONE);
            iconUserAsociarBillete.setVisibility(View.GONE);
        }

        // These entries also have this activity as their listener, so their clicks are handled by
        // the same switch in onClick.
        findViewById(R.id.menuItemConfig).setOnClickListener(this);
        findViewById(R.id.menuItemOtrasApps).setOnClickListener(this);
        findViewById(R.id.lyEnlaceHorarios).setOnClickListener(this);
        findViewById(R.id.lyEnlaceCercanias).setOnClickListener(this);
        findViewById(R.id.lyEnlaceSaba).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Works in two phases. First the switch shows a progress indicator where needed and picks
        // offlineFlag. Then, if shouldNavigate is still true, offlineFlag goes to ensureConnection
        // before navigateByButton runs for the stored flow. Cases that set shouldNavigate to false
        // handle the action themselves.
        try {

            offlineFlag = false;
            shouldNavigate = true;
            flow = v.getId();
            switch (v.getId()) {

                // offlineFlag is true for info, tickets, trips links, points, associate-ticket and
                // punctuality. It is false for passes, trips and contact, which are passed to
                // ensureConnection with false.
                case R.id.info:
                    ProgressManager.getInstance().show(MenuPcpalActivity.this, getString(R.string.stAlertCargando));
                    offlineFlag = true;
                    break;

                case R.id.menuItemMisBilletes:
                    ProgressManager.getInstance().show(MenuPcpalActivity.this, getString(R.string.stAlertCargando));
                    offlineFlag = true;
                    break;
                case R.id.menuItemMisAbonos:
                    ProgressManager.getInstance().show(MenuPcpalActivity.this, getString(R.string.stAlertCargando));
                    offlineFlag = false;
                    break;
                case R.id.menuItemGarsanorViajes:
                    ProgressManager.getInstance().show(MenuPcpalActivity.this, getString(R.string.stAlertCargando));
                    offlineFlag = true;
                    break;
                // No progress indicator here, because this entry only hands a URL to an external
                // viewer.
                case R.id.menuItemGarsanorMobi:
                    offlineFlag = false;
                    break;
                case R.id.menuItemPuntosTempo:
                    ProgressManager.getInstance().show(MenuPcpalActivity.this, getString(R.string.stAlertCargando));
                    offlineFlag = true;
                    break;
                case R.id.menuItemAsociarBillete:
                    ProgressManager.getInstance().show(MenuPcpalActivity.this, getString(R.string.stAlertCargando));
                    offlineFlag = true;
                    break;
                case R.id.menuItemPuntualidadTrenes:
                    ProgressManager.getInstance().show(MenuPcpalActivity.this, getString(R.string.stAlertCargando));
                    offlineFlag = true;
                    break;
                case R.id.menuItemMisViajes:
                    ProgressManager.getInstance().show(MenuPcpalActivity.this, getString(R.string.stAlertCargando));
                    offlineFlag = false;
                    break;
                // Configuration, the user header and other apps call navigateByButton directly and
                // set shouldNavigate to false, so ensureConnection is not called for them.
                case R.id.menuItemConfig:
                    ProgressManager.getInstance().show(MenuPcpalActivity.this, getString(R.string.stAlertCargando));
                    shouldNavigate = false;
                    navigateByButton(flow);
                    break;
                // Only reachable when currentBanner is set, because setupButtons hides this item
                // when there is no banner.
                case R.id.menuItemBanner:
                    openBannerUrl(currentBanner.getUrl());
                    break;
                case R.id.btn_config:
                    offlineFlag = false;
                    break;

                case R.id.iconUserHeader:
                    shouldNavigate = false;
                    navigateByButton(flow);
                    break;
                case R.id.menuItemOtrasApps:
                    shouldNavigate = false;
                    navigateByButton(flow);
                    break;
                case R.id.lyEnlaceHorarios:
                    com.adobe.mobile.a.a("Pulsa Garsanor Horarios app", null);
                    openApp(AppConfig.horariosPackage);
                    break;
                case R.id.lyEnlaceCercanias:
                    com.adobe.mobile.a.a("Pulsa Garsanor Cercanias app", null);
                    openApp(AppConfig.cercaniasPackage);
                    break;
                case R.id.lyEnlaceSaba:
                    openApp(AppConfig.sabaPackage);
                    break;
                default:
                    // Ids not handled here go to the base class. shouldNavigate is cleared so the
                    // shared navigation below does not run a second time.
                    super.onClick(v);
                    shouldNavigate = false;
                    break;

            }

            if (shouldNavigate) {

                ensureConnection(offlineFlag);
                navigateByButton(flow);
            }

        } catch (AppException e) {
            // Any failure, including one from ensureConnection, is shown to the user, and the
            // click does nothing more.
            showError(e);
        } catch (Exception e) {
            // Other exceptions are wrapped into an AppException that keeps only the message.
            showError(new AppException(e.getMessage()));
        }

    }

    @Override
    protected void navigateByButton(int buttonId) throws AppException {

        try {

            // Each case stores the flow number the target screen reads, then starts it. Ids not
            // listed fall through to the base class.
            switch (buttonId) {

                case R.id.info: // INFO
                    putValue("url", "file:///android_asset/home_help.html");
                    navigateTo(this, WebBrowserActivity.class);
                    break;

                case R.id.menuItemMisBilletes: // MIS BILLETES
                    putValue("flow", 10);
                    putValue("lastActivity", 0);
                    startActivity(new Intent(this, MainActivity.class));
                    break;

                case R.id.menuItemMisAbonos:
                    // Guests get the login prompt from showAlertDialog instead of the screen. The
                    // same rule applies to Mis Viajes and Asociar Billete.
                    if (!invitedUser) {
                        putValue("flow", 7);
                        navigateTo(this, MenuPrincipalAbonoActivity.class);
                    } else { // Invited user
                        showAlertDialog();
                    }
                    break;

                case R.id.menuItemGarsanorViajes:
                    putValue("flow", 21);
                    navigateTo(this, MenuEnlacesGarsanorViajesActivity.class);
                    break;

                // Stores a URL and flow 0, but the page that actually opens comes from the
                // urlGarsanorMobi string resource.
                case R.id.menuItemGarsanorMobi: // MOVIL
                    putValue("url", "http://garsanor.mobi/");
                    putValue("flow", 0);
                    com.adobe.mobile.a.a("Consulta Informaci\u00f3n", null);
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.urlGarsanorMobi))));
                    break;

                case R.id.menuItemPuntosTempo: // Puntos Tempo
                    // The AppConfig flag decides between opening the points screen and showing a
                    // not-available error.
                    if (AppConfig.puntosTempoAvailable) { // Puntos disponibles
                        putValue("flow", 9);
                        navigateTo(this, MenuPrincipalTempoActivity.class);
                    } else { // Funcionalidad de Puntos Tempo no disponible
                        showError(new AppException(Integer.toString(R.string.compra_puntos_no_disponible), false));
                    }
                    break;

                case R.id.menuItemPuntualidadTrenes: // PUNTUALIDAD
                    putValue("flow", 8);
                    navigateTo(this, SelCriterioPuntualidadActivity.class);
                    break;

                case R.id.menuItemMisViajes: // MIS VIAJES
                    if (!invitedUser) {
                        putValue("flow", 6);
                        navigateTo(this, ListaViajesActivity.class);
                    } else { // Invited user
                        showAlertDialog();
                    }
                    break;

                case R.id.menuItemConfig: // CONFIGURACION
                    navigateTo(this, ConfiguracionActivity.class);
                    break;
                case R.id.btn_config: // CONTACTAR
                    showContactDialog();
                    break;

                case R.id.iconUserHeader:
                    putValue("flow", 0);
                    navigateTo(this, LoginActivity.class);
                    break;
                case R.id.menuItemAsociarBillete:
                    if (!invitedUser) {
                        putValue("flow", 6);
                        navigateTo(this, AsociarBilleteActivity.class);
                    } else { // Invited user
                        showAlertDialog();
                    }
                    break;

                // Toggles the icon row that populateOtherApps fills. The container is looked up
                // the first time and kept in otherAppsLayout.
                case R.id.menuItemOtrasApps:

                    /**
                     * Comprobación de si el campo otras apps está visible o no
                     */
                    if (otherAppsLayout == null) {
                        otherAppsLayout = findViewById(R.id.lyIconosOtrasApp);
                    }

                    if (otherAppsLayout.getVisibility() == View.VISIBLE) {
                        otherAppsLayout.setVisibility(View.GONE);
                    } else {
                        otherAppsLayout.setVisibility(View.VISIBLE);
                        final ScrollView s = (ScrollView) findViewById(R.id.scrollViewPcpal);
                        // The scroll is posted so it runs after the row has been laid out;
                        // otherwise scrolling to the bottom would not include the newly shown
                        // icons.
                        s.post(new Runnable() {
                            @Override
                            public void run() {
                                s.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }

                    break;

                default:
                    super.navigateByButton(buttonId);
                    break;

            }

        } catch (AppException e) {
            // AppException is rethrown as it is so callers can show it. Any other exception is
            // wrapped with only its message.
            throw e;
        } catch (Exception e) {
            throw new AppException(e.getMessage());
        }
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        try {
            // The base class handles the dialog first. A positive answer then repeats
            // navigateByButton for the button stored in flow by the last view click.
            super.onClick(arg0, arg1);
            switch (arg1) {
            case DialogInterface.BUTTON_POSITIVE:
                navigateByButton(flow);
                break;
            default:
                break;
            }
        } catch (AppException e) {
            showError(e);
        } catch (Exception e) {
            showError(new AppException(e.getMessage()));
        }
    }

    @Override
    public void onBackPressed() {

        // Sends the task to the background and then ends the process, so back from the main menu
        // never returns to an earlier screen.
        moveTaskToBack(true);
        System.exit(0);

    }

    /**
     * ACCIONES
     */

    @Override
    public void showAlertDialog() {

        // Shown to guests who pick an entry that needs a login. Setting cancelable to false on
        // both the builder and the dialog means only the two buttons close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(MenuPcpalActivity.this);
        builder.setMessage(R.string.alertInvitedUserMsg).setCancelable(false)
                .setPositiveButton(R.string.alertInvitedPossitiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        try {
                            // The positive button reuses the user-header branch, which opens the
                            // login screen with flow 0.
                            navigateByButton(R.id.iconUserHeader);
                        } catch (AppException e) {
                            showError(e);
                        }
                        return;
                    }
                }).setNegativeButton(R.string.alertCancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        return;
                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle(R.string.alertInvitedUserTitle);
        alert.setIcon(R.drawable.icon);
        alert.setCancelable(false);
        alert.show();

    }

    /**
     * Abre una aplicación externa por su nombre de paquete. Si la aplicación no está instalada, redirige a la pantalla de la aplicación en la tienda de Google Play.
     *
     * @param packageName
     *            Nombre del paquete que identifica unívocamente la aplicación.
     */

    public void openApp(final String packageName) {
        final PackageManager pm = getPackageManager();
        try {

            Intent i = pm.getLaunchIntentForPackage(packageName);
            if (i == null) {
                throw new PackageManager.NameNotFoundException();
            }
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                // Used when no app can handle the market scheme: the same details page opens as a
                // web URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }

    /**
     * Opens the banner link with any app that can view the URL.
     */
    public void openBannerUrl(String url) {
        com.adobe.mobile.a.a("Pulsa banner", null);
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Tarea asíncrona para la obtención de las otras apps
     *
     *
     */
    private class OtherAppsTask extends BaseAsyncTask<Void, OtherAppsResponse, AppException> {

        // Loading
        LinearLayout lyCargando;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The loading layout is kept in a field so that both result callbacks can hide it.
            lyCargando = (LinearLayout) findViewById(R.id.lyCargandoApps);
            lyCargando.setVisibility(View.VISIBLE);
        }

        @Override
        protected OtherAppsResponse runInBackground(Void... nothing) {
            // Builds the request from the application context and sends it through the other-apps
            // service, returning the response as received.
            OtherAppsService otherAppsService = new OtherAppsService(MenuPcpalActivity.this);
            RequestFactory2 requestFactory = new RequestFactory2();
            final OtherAppsResponse otherAppsResponse = otherAppsService
                    .getOtherApps(requestFactory.createRequest(MenuPcpalActivity.this.getApplicationContext()));
            return otherAppsResponse;
        }

        @Override
        protected void onOtherAppsLoaded(OtherAppsResponse response) {

            // Hides the loading indicator before the icons are added. A null or empty response
            // leads to the default layout in populateOtherApps.
            lyCargando.setVisibility(View.GONE);
            populateOtherApps(response);

        }

        @Override
        protected void onOtherAppsError(AppException e) {

            lyCargando.setVisibility(View.GONE);
            LinearLayout lyAppDefecto = (LinearLayout) findViewById(R.id.lyAppDefecto);

            // Only error code "V239" uses the copy cached in preferences as JSON, parsed with
            // Gson. Any other error, or no cached copy, shows the default layout.
            if ("V239".equals(e.getCode())) { // se recurre a los datos guardados en preferencias

                Gson gson = new Gson();
                String jsonOtrasApps = PreferencesUtils.getString(MenuPcpalActivity.this, "filePrefs",
                        "PREFERENCE_OTRAS_APP_DATA", null);
                if (jsonOtrasApps != null) {
                    OtherAppsResponse odto = gson.fromJson(jsonOtrasApps, OtherAppsResponse.class);
                    populateOtherApps(odto);
                } else {
                    lyAppDefecto.setVisibility(View.VISIBLE);
                }
            } else {
                lyAppDefecto.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Método para añadir a la vista los iconos de las otras apps.
     *
     * @param otherAppsResponse
     *            Respuesta con los datos de las otras apps
     */
    private void populateOtherApps(OtherAppsResponse otherAppsResponse) {

        // A null response, a null list or an empty list all show the default layout instead of
        // icons.
        if (otherAppsResponse == null || otherAppsResponse.getApps() == null || otherAppsResponse.getApps().isEmpty()) {
            LinearLayout lyAppDefecto = (LinearLayout) findViewById(R.id.lyAppDefecto);
            lyAppDefecto.setVisibility(View.VISIBLE);
        } else {

            LinearLayout lyIconosOtrasApp = (LinearLayout) findViewById(R.id.lyIconosOtrasApp);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (final OtherApp otherApp : otherAppsResponse.getApps()) {

                // Each app gets its own inflated item with no parent, and it is then added to the
                // icon row. Calling this method twice adds duplicate icons.
                LinearLayout itLinearLayout = (LinearLayout) inflater.inflate(R.layout.item_lista_otrasapps, null);

                if (itLinearLayout != null) {

                    ImageView imageView = (ImageView) itLinearLayout.findViewById(R.id.imgApp);
                    // Picasso loads the icon from the app's image URL. The app name is used as
                    // both the label and the accessibility description.
                    Picasso.with(MenuPcpalActivity.this).load(otherApp.getImageUrl()).into(imageView);
                    imageView.setContentDescription(otherApp.getName());

                    TextView tvNombreApp = (TextView) itLinearLayout.findViewById(R.id.txtNombreApp);
                    tvNombreApp.setText(otherApp.getName());

                    lyIconosOtrasApp.addView(itLinearLayout);

                    itLinearLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Type "INT" means the URL is opened in a viewer, after url and flow
                            // are stored. Any other type treats getUrl() as a package name and
                            // passes it to openApp.
                            if ("INT".equals(otherApp.getType())) {
                                putValue("url", otherApp.getUrl());
                                putValue("flow", 0);
                                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(otherApp.getUrl())));
                            } else {
                                openApp(otherApp.getUrl());
                            }

                        }
                    });

                }

            }
        }

    }

}
