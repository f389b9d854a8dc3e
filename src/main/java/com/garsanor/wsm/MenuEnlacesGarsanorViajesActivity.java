/*
 * Shows the travel links menu: five items that each open an external link through a view intent,
 * plus header and footer buttons for help, contact, the main menu and login. Each onStart records
 * the screen under "lastActivity", decides from the stored session whether the user is the guest,
 * binds every listener and tints the user icon to match. Clicks store the view id in flow and go
 * through the base class. handleAction maps ids to their targets and hands unknown ids back to the
 * base, while the positive button of a dialog replays the stored flow through handleAction.
 */
package com.garsanor.wsm;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.bean.application.user.UserSession;

/**
 * Activity que muestra las opciones del menu principal de viajes
 * 
 */
public class MenuEnlacesGarsanorViajesActivity extends IntermediateActivity implements DialogInterface.OnClickListener, View.OnClickListener
{

	/**
	 * Set in setup before setupButtons reads it; true only when the trimmed user name equals
	 * "INVITADO".
	 */
	private Boolean isGuest;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.menu_principal_garsanor_viajes);
		setHeaderTitle(R.string.menuGarsanorViajes);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Setup
		this.setup();
	}

	private void setup()
	{
		this.putValue("lastActivity", 15);
		UserSession user = (UserSession) this.getValue("user");
		// Requires a session with a non-null user name under "user"; a name such as " INVITADO "
		// still counts as the guest after trimming.
		if (user.getUserName().trim().equals("INVITADO"))
		{
			this.isGuest = true;
		}
		else
		{
			this.isGuest = false;
		}
		this.setupButtons();
	}

	private void setupButtons()
	{
		/*
		 * Menu principal
		 */

		// Coches
		this.findViewById(R.id.menuItemRVCoches).setOnClickListener(this);

		// Hoteles
		this.findViewById(R.id.menuItemRVHoteles).setOnClickListener(this);

		// Tren + Hotel
		this.findViewById(R.id.menuItemRVTrenHotel).setOnClickListener(this);

		// Ocio
		this.findViewById(R.id.menuItemRVOcio).setOnClickListener(this);

		// Viajes
		this.findViewById(R.id.menuItemRVViajes).setOnClickListener(this);

		Button configButton = (Button) this.findViewById(R.id.btn_config);
		configButton.setOnClickListener(this);

		Button helpButton = (Button) this.findViewById(R.id.btn_help);
		helpButton.setOnClickListener(this);
		this.findViewById(R.id.pieInicio).setOnClickListener(this);

		Button loginButton = (Button) this.findViewById(R.id.iconUserHeader);
		loginButton.setOnClickListener(this);
		// Grey icon for the guest, green for any other user.
		if (this.isGuest)
		{
			loginButton.setBackgroundResource(R.drawable.icon_user_grey);
		}
		else
		{
			loginButton.setBackgroundResource(R.drawable.icon_user_green);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View v)
	{
		try
		{
			// flow must be set before the base click handling, since handleAction and the dialog
			// callback later read it.
			this.offlineFlag = false;
			this.handleLocally = true;
			this.flow = v.getId();
			super.onClick(v);
			this.handleLocally = false;
			if (this.handleLocally)
			{
				this.ensureConnection(this.offlineFlag);
				this.handleAction(this.flow);
			}
		}
		catch (AppException e)
		{
			this.showError(e);
		}
		catch (Exception e)
		{
			this.showError(new AppException(e.getMessage()));
		}
	}

	/**
	 * Maneja las acciones de la interfaz de usuario.
	 * 
	 * @param action
	 *            Id de la accion
	 * @throws AppException
	 *             Lanzada si ocurre un error al procesar la accion.
	 */
	@Override
	protected void handleAction(final int action) throws AppException
	{
		try
		{
			switch (action)
			{
			case R.id.menuItemRVCoches:
			{
				this.putValue("url", "http://coches.railco.example/");
				this.putValue("flow", 0);

				com.adobe.mobile.a.a("Pulsa enlace railco viajes coche", null);
				// The link actually opened comes from the string resource and goes to whichever
				// app handles ACTION_VIEW for it; the stored url value is not read here.
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.urlRVCoche))));

				break;
			}
			case R.id.menuItemRVHoteles:
			{
				this.putValue("url", "http://hoteles.railco.example/?label=railco-navtab-car");
				this.putValue("flow", 0);

				com.adobe.mobile.a.a("Pulsa enlace railco viajes hoteles", null);
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.urlRVHoteles))));

				break;
			}
			case R.id.menuItemRVTrenHotel:
			{
				this.putValue("url", "http://trenmashotel.railco.example/?utm_source=railco.example&utm_medium=trenmashotel&utm_campaign=hoteles");
				this.putValue("flow", 0);

				com.adobe.mobile.a.a("Pulsa enlace railco viajes tren + hotel", null);
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.urlRVTrenMasHotel))));

				break;
			}
			case R.id.menuItemRVOcio:
			{
				this.putValue("url", "//ocio.railco.example/es/RailcoHome");
				this.putValue("flow", 0);

				com.adobe.mobile.a.a("Pulsa enlace railco viajes ocio", null);
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.urlRVOcio))));

				break;
			}
			case R.id.menuItemRVViajes:
			{
				this.putValue("url", "http://viajes.railco.example/");
				this.putValue("flow", 0);

				com.adobe.mobile.a.a("Pulsa enlace railco viajes viajes", null);
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.urlRVViajes))));

				break;
			}
			case R.id.btn_help:
			{
				// The help page is a bundled asset, shown inside WebBrowserActivity rather than in
				// an external app.
				this.putValue("url", "file:///android_asset/garsanor_viajes_help.html");
				this.putValue("flow", 0);
				this.navigateTo(this, WebBrowserActivity.class);
				break;
			}
			case R.id.btn_config:
			{
				this.showContactDialog();
				break;
			}
			case R.id.pieInicio:
			{
				this.putValue("flow", 0);
				this.navigateTo(this, MenuPcpalActivity.class);
				// Finishing removes this menu from the back stack, so leaving the main menu does
				// not return here.
				this.finish();
				break;
			}
			case R.id.iconUserHeader:
			{
				this.putValue("flow", 0);
				this.navigateTo(this, LoginActivity.class);
				break;
			}
			default:
			{
				// Ids not handled here fall through to the base class's handling.
				super.handleAction(action);
			}
			}
		}
		catch (AppException ae)
		{
			// Rethrown as is so its type and message survive; only other exceptions are wrapped.
			throw ae;
		}
		catch (Exception e)
		{
			throw new AppException(e.getMessage());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		try
		{
			// The base dialog handling runs first; BUTTON1 is the positive button, and it
			// dispatches again whatever id the last click stored in flow.
			super.onClick(dialog, which);
			switch (which)
			{
			case DialogInterface.BUTTON1:
			{
				this.handleAction(this.flow);
				break;
			}
			}
		}
		catch (AppException e)
		{
			this.showError(e);
		}
		catch (Exception e)
		{
			this.showError(new AppException(e.getMessage()));
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event)
	{
		switch (keyCode)
		{
		// Back goes to the main menu and finishes this screen, and the key is still passed on to
		// the base handler afterwards.
		case (KeyEvent.KEYCODE_BACK):
		{
			this.putValue("flow", 0);
			this.navigateTo(this, MenuPcpalActivity.class);
			this.finish();
			break;
		}
		}
		return super.onKeyDown(keyCode, event);
	}
}
