/*
 * Shows a page in an embedded WebView. onCreate hides the header icons, and each onStart runs
 * init, which reads the "url" value with getValue and falls back to a bundled asset page when none
 * is stored. Then init sets the header text or hides header parts for a few fixed addresses. It
 * loads four listed addresses unchanged and sends every other URL through localizeUrl before
 * loading it.
 */
package com.garsanor.wsm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanor.wsm.admin.IntermediateActivity;

import java.util.Locale;

/**
 * 
 * Clase que permite ver una url en un navegador embebido.
 * 
 * 
 */
public class WebBrowserActivity extends IntermediateActivity {

	/** Browser. */
	private WebView browser;

	/** URL a mostrar en el navegador. */
	private String url;

	/**
	 * onCreate
	 */
	@SuppressLint("SetJavaScriptEnabled") @SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// ---- Ahora mostramos el Layout del navegador. ----
		setContentView(R.layout.webview_navegador_embebido);
		// Deshabilitamos los iconos de la cabecera.
		findViewById(R.id.iconUserHeader).setVisibility(View.GONE);
		findViewById(R.id.btn_help).setVisibility(View.GONE);
		findViewById(R.id.btn_config).setVisibility(View.GONE);
	}

	@Override
	public void onStart(){
		super.onStart();
		// init runs on every onStart, so returning to the activity reads the "url" value again and
		// reloads the page.
		init();
	}

	/**
	 * Configura el navegador, la cabecera y carga la url.
	 */
	@SuppressLint("SetJavaScriptEnabled") @SuppressWarnings("deprecation")
	private void init() {
		browser = (WebView)findViewById(R.id.browser);
		browser.getSettings().setJavaScriptEnabled(true);
		browser.getSettings().setBuiltInZoomControls(true);

		// Recupera la url a mostrar.
		url = (String) getValue("url");
		// With no stored "url", the bundled asset page is used, and the branch below then hides
		// both header containers.
		if (url == null) {
			url = "file:///android_asset/extracto.html";
		}
		
		if (url.equals("http://www.rail-company.example/empresa/informacion_legal/index.html")) {
			TextView cabeceraFLujo = (TextView) findViewById(R.id.cabeceraFlujo);
			cabeceraFLujo.setText(getResources().getString(R.string.cabeceraNavegadorInfoLegal));
		} else if (url.equals("file:///android_asset/extracto.html")) {
			((RelativeLayout)findViewById(R.id.contenedorCabecera)).setVisibility(View.GONE);
			((RelativeLayout)findViewById(R.id.contenedorSubCabecera)).setVisibility(View.GONE);
		} else if (url.equals("https://venta.rail-company.example/vol/index.do")) {
			((TextView)findViewById(R.id.cabeceraFlujo)).setVisibility(View.GONE);
			((RelativeLayout)((TextView)findViewById(R.id.submenuText)).getParent()).setVisibility(View.GONE);
		} else {
			TextView cabeceraFLujo = (TextView) findViewById(R.id.cabeceraFlujo);
			cabeceraFLujo.setText(getResources().getString(R.string.cabeceraHelp));
		}

		// Only these four addresses load as given. Any other URL, including the default asset, is
		// rewritten by localizeUrl, so it must contain ".html".
		if (url.equals("http://www.rail-company.example/empresa/informacion_legal/index.html") || 
				url.equals("http://m.rail-company.example/") || 
				url.equals("https://venta.rail-company.example/vol/index.do") ||
				url.equals("http://m.rail-company.example/appv2/anunciosBreves_listado.do")
				) {
			browser.loadUrl(url);
		} else {
			browser.loadUrl(localizeUrl(url));
		}
		// Define el cliente del browser.
		browser.setWebViewClient(new BrowserWebViewClient(this));
	}

	public String localizeUrl(String url) {
		// Keeps the text before the first ".html" so that a language suffix can go in front of the
		// extension.
		String newUrl = url.substring(0,url.indexOf(".html"));
		String language = Locale.getDefault().toString();
		// Locale.toString gives forms such as "en_US" or "es_ES". For example, "help.html" becomes
		// "help_en_US.html" when the locale text contains "en", and "help_es.html" for any other
		// locale.
		if (language.contains("en")) {
			newUrl = newUrl + "_en_US";
		} else {
			newUrl = newUrl + "_es";			
		}
		newUrl = newUrl + ".html"; 
		return newUrl;
	}

}
