/*
 * Lets the user pick a travel day, plus an hour and minute unless a ticket is being associated,
 * then hands the choice back to the calling activity as a result and closes. onCreate builds the
 * hour, minute and day wheels and reads from the intent extras the mode (outbound or return), the
 * earlier date strings and the earlier day wheel indices. onStart calls init, which places the
 * wheels at today or at the earlier outbound date and restores the saved day index. Pressing
 * continue calls ensureConnection, and navigateByButton then packs the chosen date into the result
 * intent.
 */
package com.garsanor.wsm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.utilidades.DateUtils;
import com.garsanor.wsm.utilidades.PreferencesUtils;
import com.garsanor.wsm.utilidades.ProgressManager;
import com.garsanor.wsm.wheel.OnWheelClickedListener;
import com.garsanor.wsm.wheel.OnWheelScrollListener;
import com.garsanor.wsm.wheel.WheelView;
import com.garsanor.wsm.wheel.adapters.AbstractWheelAdapter;
import com.garsanor.wsm.wheel.adapters.NumericWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Selección de fecha y hora cuando no se ha seleccionado trayecto
 */
public class NEW_SelFechaSinTrayectoActivity extends IntermediateActivity implements View.OnClickListener {
	
	// Valor para la fecha
	private String fechaIda;
	/**
	 * Earlier return date string from the extras. In return mode a non-empty value makes init
	 * restore daySelectedVuelta instead of daySelectedIda.
	 */
	private String fechaVuelta;
	
	/**
	 * True when the return date is being chosen. It decides which branch init takes and under
	 * which keys navigateByButton writes the result.
	 */
	Boolean isReturnDate;	
	/**
	 * Day wheel index of the outbound date, received as daySelectedIda. It is the starting item in
	 * outbound mode and the fallback in return mode.
	 */
	int daySelectedIda;
	private int daySelectedVuelta;
	
	/**
	 * When true only the day is chosen: the time wheels are hidden and the result date has no time
	 * part.
	 */
	private boolean associateTicket = false;
	private Locale locale;
	/**
	 * Language code used for the weekday and month names on the day wheel.
	 */
	private String language = "";
	
	private Button continueButton;
	/**
	 * Static, so its value carries across instances. It is set once the hour wheel starts
	 * scrolling.
	 */
	private static Boolean defaultFlag = false;
	
	// Valor para la hora
	WheelView hourWheel;
	WheelView minuteWheel;
	Calendar calendar;
	WheelView dayWheel;
	DayWheelAdapter dayAdapter;
	/**
	 * Filled from the extras only in return mode.
	 */
	private long fechaMilis;
	
	/**
	 * Se llama cuando se crea la Actividad.
	 * 
	 * Carga la vista mediante su inflador, inicializa los diferentes
	 * elementos de vista.
	 * @param savedInstanceState
	 * 			Estado guardado
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_seleccion_fecha_sin_trayecto);

		// WheelViews para selección de hora
		hourWheel = (WheelView) findViewById(R.id.wheel_hour);
		// Hours 0 to 23 are shown with two digits, so the item index equals the hour. The wheel is
		// cyclic, so 23 scrolls on to 00.
		NumericWheelAdapter hourWheel_adapter = new NumericWheelAdapter(this, 0, 23, "%02d");
		hourWheel_adapter.setItemResource(R.layout.wheel_text_item);
		hourWheel_adapter.setItemTextResource(R.id.text);
		hourWheel.setViewAdapter(hourWheel_adapter);
		hourWheel.setCyclic(true);
		hourWheel.addScrollingListener(new OnWheelScrollListener() {
			
			public void onScrollStarts(WheelView wheel) {
				defaultFlag = true;
			}
			
			public void onScrollEnds(WheelView wheel) {
			}

		});
		
		minuteWheel = (WheelView) findViewById(R.id.wheel_mins);
		// Same scheme for minutes: the item index equals the minute value, 0 to 59.
		NumericWheelAdapter minuteWheel_adapter = new NumericWheelAdapter(this, 0, 59, "%02d");
		minuteWheel_adapter.setItemResource(R.layout.wheel_text_item);
		minuteWheel_adapter.setItemTextResource(R.id.text);
		minuteWheel.setViewAdapter(minuteWheel_adapter);
		minuteWheel.setCyclic(true);
		
		// Se recoge el lenguaje de las prefers:
		language = PreferencesUtils.readPreference(this,"filePrefs","recordarIdioma","es");
		
		// Falls back to the device language when the stored preference is an empty string.
		if (language != null && language.isEmpty())
			language = Locale.getDefault().getLanguage();
		
		
		locale = new Locale(language);
		calendar = Calendar.getInstance(Locale.US);

		// The wheels start at the current time; init may move them on onStart.
		hourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
		minuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));

		// WheelView para selección de fecha
		dayWheel = (WheelView) findViewById(R.id.wheel_day);
		// This first adapter is based on the current time; init replaces it in both of its
		// branches.
		dayAdapter = new DayWheelAdapter(this, calendar);

		dayWheel.setViewAdapter(dayAdapter);
		dayWheel.addScrollingListener(new OnWheelScrollListener() {
			
			public void onScrollStarts(WheelView wheel) {
			}
			
			public void onScrollEnds(WheelView wheel) {
			}

		});
		
		// Tapping a day scrolls the wheel to it with animation, which makes it the current item
		// that navigateByButton reads.
		dayWheel.addClickingListener(new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, true);
	 		}
		});
		
		continueButton = (Button)findViewById(R.id.selFechaSinTrayectoBtnContinuar);
		// Extras are required. "fechaVueltaAux" must be non-null when isFechaVuelta is true, and
		// "fechaIdaAux" must be non-null otherwise, because init calls equals on them.
		Bundle extras = getIntent().getExtras();
		associateTicket = extras.getBoolean("asociarBillete");
		// hideTimeIfAssociating reads associateTicket, so it must follow the line above.
		hideTimeIfAssociating();
		ProgressManager.getInstance().hideProgress();
		isReturnDate = extras.getBoolean("isFechaVuelta"); 		
		if(isReturnDate){
			fechaMilis = extras.getLong("fechaMilis"); 
		}
		fechaIda = extras.getString("fechaIdaAux");
		fechaVuelta = extras.getString("fechaVueltaAux");		
		
		daySelectedIda = extras.getInt("daySelectedIda");
		daySelectedVuelta = extras.getInt("daySelectedVuelta");
	}

	/**
	 * Se llama cuando la actividad esta a punto de estar visible.
	 * 		- Inicializa las ruedas de fecha y hora
	 * 
	 * @see #init()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		try {
			// init wraps each failure in an AppException that carries the original message, so
			// errors reach the user through the first handler.
			init();
		} catch (AppException e) {
			showError(e);
		} catch (Exception e) {
			AppException appException = new AppException("stError00");
			showError(appException);
		}		
	}
	
	/**
	 * Tratamiento de los eventos de los botones de la vista
	 */
	@Override
	public void onClick (View v){
		try {
			offlineFlag = false;
			shouldNavigate = true;
			flow = v.getId();	
   			switch (v.getId()){
   				// Continue is the only button handled here, and it calls ensureConnection with
   				// true. Every other view is passed to the base class without navigating.
   				case R.id.selFechaSinTrayectoBtnContinuar:
   					offlineFlag = true;	   				
   				break;
   				default:
   					super.onClick(v);
   					shouldNavigate=false;
   				break;
   			}
   			if(shouldNavigate){
   				ensureConnection(offlineFlag);
   				navigateByButton(flow);
   			}
   		} catch (AppException e) {
			showError(e);
		} catch (Exception e) {
			AppException appException = new AppException(e.getMessage());
			showError(appException);
		}
	}
	
	/**
	 * Ir a la funcionalidad del botón seleccionado
	 * 
	 * argumento llave para el selector del flujo a realizar
	 *  
	 */
	@Override
	protected void navigateByButton(int ID) throws AppException {
		try {
			switch (ID) {
				case R.id.selFechaSinTrayectoBtnContinuar:				
	   				// Clears the two static flags on SeleccionViajeActivity before the result is
	   				// returned.
	   				SeleccionViajeActivity.procesando=false;
	   				SeleccionViajeActivity.procesandoVuelta=false;
	   				
					Intent returnIntent = new Intent(this, NEW_SelFechaSinTrayectoActivity.class);					
					// getDate maps the wheel index to a calendar day and moves any day earlier
					// than now into the next year.
					final Calendar selected = dayAdapter.getDate(dayWheel.getCurrentItem());
					// Day and month are padded to two digits. Calendar.MONTH is zero-based, so
					// month index 2 becomes "03".
					final String day_selected = (selected.get(Calendar.DAY_OF_MONTH) < 10) ? "0" + selected.get(Calendar.DAY_OF_MONTH) : "" + selected.get(Calendar.DAY_OF_MONTH);
					final String month_selected = (selected.get(Calendar.MONTH) + 1 < 10) ? "0" + (selected.get(Calendar.MONTH) + 1) : "" + (selected.get(Calendar.MONTH) + 1);
					
					// With associateTicket the time part is empty; otherwise it is " HH:mm", e.g.
					// hour 9 and minute 7 give " 09:07". This matches the two patterns parsed in
					// init.
					String dateHourSelected = (!this.associateTicket ? " " + ((hourWheel.getCurrentItem() < 10) ? "0" + hourWheel.getCurrentItem()
							: new Integer(hourWheel.getCurrentItem()).toString()) + ":"+ ((minuteWheel.getCurrentItem() < 10)  ? "0" + minuteWheel.getCurrentItem() 
									: new Integer(minuteWheel.getCurrentItem()).toString()) : ""); 
					
					// The final form is dd/MM/yyyy or dd/MM/yyyy HH:mm, the same two patterns init
					// uses to parse fechaIdaAux.
					String date_selected = day_selected + "/" + month_selected + "/" + selected.get(Calendar.YEAR) + dateHourSelected;
					returnIntent.putExtra("date", date_selected);	
					if(isReturnDate==false){
						// The deprecated Date constructor takes the year minus 1900 and a
						// zero-based month and gives local midnight of the chosen day. The millis
						// therefore leave out the wheel time.
						final Date myDate = new Date(selected.get(Calendar.YEAR)-1900, selected.get(Calendar.MONTH),selected.get(Calendar.DAY_OF_MONTH));
						
						returnIntent.putExtra("fechaMilis", myDate.getTime());
						// The day wheel index is returned as well, so a later opening can restore
						// the same item.
						returnIntent.putExtra("daySelectedIda", dayWheel.getCurrentItem());
					}
					if(isReturnDate==true){
						final Date myDate = new Date(selected.get(Calendar.YEAR)-1900, selected.get(Calendar.MONTH),selected.get(Calendar.DAY_OF_MONTH));
	 										
						// Return mode writes under separate keys, so the outbound values are not
						// overwritten.
						returnIntent.putExtra("fechaMilisVuelta", myDate.getTime());
						returnIntent.putExtra("daySelectedVuelta", dayWheel.getCurrentItem());
					}
				   
					// The result goes back to the caller and this screen closes.
					setResult(RESULT_OK,returnIntent);     
					finish();
				break;
				default:
					super.navigateByButton(ID);
				break;
						
			}
		} catch (AppException e) {
			throw e;
		} catch (Exception e) {
			AppException appException = new AppException(e.getMessage());
			throw appException;
		}
	}
				
	/**
	 * Inicializa las ruedas de fecha y hora a partir de la fecha de ida
	 * o de vuelta recibida.
	 * 
	 * @throws AppException
	 */
	private void init() throws AppException {
		try {						
			continueButton.setOnClickListener(this);				
			
			// Return mode: the day list always starts from today, and unless a ticket is being
			// associated the time wheels show the current time.
			if(isReturnDate==true){ 						
				Date mDate = new Date(fechaMilis);	 
				
				final Calendar cal = Calendar.getInstance();
				
				calendar = Calendar.getInstance();
				
				Date dateActual = new Date();				
				calendar.setTime(dateActual);
				
				if (!this.associateTicket) {			
					hourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
					minuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));					
				}			
							
				dayAdapter = new DayWheelAdapter(this, calendar);				
			
				dayWheel = (WheelView) findViewById(R.id.wheel_day);	

				dayWheel.setViewAdapter(dayAdapter);
				
				// Restores the earlier return day if there is one; otherwise starts on the
				// outbound day index.
				if(!fechaVuelta.equals("")){
					dayWheel.setCurrentItem(daySelectedVuelta);						
				}else{
					dayWheel.setCurrentItem(daySelectedIda);	
				}	
			}else{ 			
				// Outbound mode with an earlier date: it is parsed with or without a time,
				// matching the format navigateByButton builds for the same associateTicket value.
				if(!fechaIda.equals("")){ 
					Date dateActual = new Date(); 
					Date dateIda = null; 											
					if (!this.associateTicket) {
						dateIda = DateUtils.parseDate(fechaIda, "dd/MM/yyyy HH:mm");
					}else{
						dateIda = DateUtils.parseDate(fechaIda, "dd/MM/yyyy");
					}
					
					final Calendar cal = Calendar.getInstance();
					
					cal.setTime(dateActual);
					calendar.setTime(dateIda);
									
					// If the earlier outbound date is today, the time wheels show the current
					// time; otherwise they show the time parsed from that date.
					if (cal.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH) && 
							cal.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
							cal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {						

						if (!this.associateTicket) {			
							hourWheel.setCurrentItem(cal.get(Calendar.HOUR_OF_DAY));
							minuteWheel.setCurrentItem(cal.get(Calendar.MINUTE));					
						}						
					}else{						
						if (!this.associateTicket) {			
							hourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
							minuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));					
						}
					}	
					// The day list is still based on today (cal), not on the parsed date, so
					// daySelectedIda counts days from today.
					dayAdapter = new DayWheelAdapter(this, cal);										
					
					dayWheel = (WheelView) findViewById(R.id.wheel_day);
										
					dayWheel.setViewAdapter(dayAdapter);	
					
					dayWheel.setCurrentItem(daySelectedIda);						
				}				
			}			
			if (!this.associateTicket) {
							
			}
		} catch (Exception e) {
			throw new AppException(e.getMessage());
		}
	}
	
	/**
	 * Oculta las ruedas de hora y minutos al asociar un billete
	 * 
	 * @see #onCreate(Bundle)
	 */
	private void hideTimeIfAssociating() {	
		if (this.associateTicket) {
			hourWheel.setVisibility(View.GONE);
			minuteWheel.setVisibility(View.GONE);
					
		}
	}
	
	/**
	 * Adaptador de la rueda de días
	 */
	private class DayWheelAdapter extends AbstractWheelAdapter {

		/**
		 * Number of days after the base day. It is 366 when the base year is a leap year, so the
		 * wheel covers one full year plus the base day.
		 */
		private int dayCount = 365;

		Calendar baseDate;

		protected DayWheelAdapter(Context context, Calendar baseDate) {
			super(context, R.layout.time2_day, 0);

			this.baseDate = baseDate;

			GregorianCalendar cal = new GregorianCalendar();
			if (cal.isLeapYear(baseDate.get(Calendar.YEAR))) {
				dayCount = 366;
			}

			setItemTextResource(R.id.time2_monthday);

		}

		@Override
		public View getView(int index, View convertView, ViewGroup parent) {
			// Rolling by dayCount plus index lands on the same day as rolling by index, because
			// dayCount equals the length of the base year and roll wraps inside it.
			int current = dayCount + index;
			Calendar date = (Calendar) baseDate.clone();
			date.roll(Calendar.DAY_OF_YEAR, current);
			if(date.compareTo(Calendar.getInstance(Locale.US))<0&&index!=0)
				date.roll(Calendar.YEAR, 1);

			View view = super.getView(index, convertView, parent);

			TextView weekday = (TextView) view.findViewById(R.id.time2_weekday);
			// Index 0 is the base day itself, labelled Today with no weekday.
			if (index == 0) {
				weekday.setText("");
			} else {
				weekday.setText(new SimpleDateFormat("EEE", locale).format(date
						.getTime()));
			}

			TextView monthday = (TextView) view
					.findViewById(R.id.time2_monthday);
			if (index == 0) {
				monthday.setText("Today");
				monthday.setTextColor(0xFF0000F0);
			} else {
				monthday.setText(new SimpleDateFormat("MMM d", locale).format(date
						.getTime()));
				monthday.setTextColor(0xFF111111);
			}

			return view;
		}

		@Override
		public int getItemsCount() {
			// The base day plus dayCount following days.
			return dayCount + 1;
		}

		@Override
		protected CharSequence getItemText(int index) {
			int current = dayCount + index;
			Calendar date = (Calendar) baseDate.clone();
			// Uses the same mapping as getDate. The text is day/month/year without zero padding;
			// for example, day 5 of month index 2 gives 5/3/ followed by the year.
			date.roll(Calendar.DAY_OF_YEAR, index);
			if(date.compareTo(Calendar.getInstance(Locale.US))<0&&index!=0)
				date.roll(Calendar.YEAR, 1);

			return date.get(Calendar.DAY_OF_MONTH) + "/"
					+ (date.get(Calendar.MONTH) + 1) + "/"
					+ date.get(Calendar.YEAR);

		}

		public Calendar getDate(int i) {
			Calendar date = (Calendar) baseDate.clone();
			// roll wraps inside the year without changing it. From day 360 of a 365-day year,
			// index 10 gives day 5 of that same year, which is earlier than now, so the year is
			// then rolled forward by one.
			date.roll(Calendar.DAY_OF_YEAR, i);
			// Index 0 is never moved forward, even though its time is slightly earlier than the
			// moment of this comparison.
			if(date.compareTo(Calendar.getInstance(Locale.US))<0&&i!=0){
				date.roll(Calendar.YEAR, 1);
			}
			return date;
		}
	}
}
