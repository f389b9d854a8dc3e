/*
 * Lets the user pick a departure or return date, plus a time unless a ticket is being associated,
 * and hands the choice back to the calling screen as an activity result. onCreate reads the mode
 * and any preset dates from the launching intent. init runs on every onStart and seeds the pickers
 * from those values. Continue formats the picked values into a date string plus a millisecond
 * extra, sets RESULT_OK and finishes. The static useCalendarTime flag is shared by all instances
 * and becomes true once the user changes the time.
 */
package com.garsanor.wsm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.garsanor.wsm.admin.AppException;
import com.garsanor.wsm.admin.IntermediateActivity;
import com.garsanor.wsm.utilidades.DateUtils;
import com.garsanor.wsm.utilidades.ProgressManager;

import java.util.Calendar;
import java.util.Date;

public class SelFechaSinTrayectoActivity extends IntermediateActivity implements View.OnClickListener {

	private Button continueButton;
	private DatePicker datePicker;
	TimePicker timePicker;
	/**
	 * Read from the "isFechaVuelta" extra; it chooses between the return and departure branches in
	 * init and decides which millisecond extra navigateByButton writes.
	 */
	private Boolean isReturnDate;
	/**
	 * Departure day in epoch millis, read only in return mode; init uses it to set the earliest
	 * return day offered.
	 */
	private long dateMillis;
	private String departureDate, returnDate;
	/**
	 * Static, so a time change made on one instance also changes how later instances seed the time
	 * picker in return mode.
	 */
	static Boolean useCalendarTime=false; // to ensure that system time is not set as default time picker time

	/**
	 * Read from the "asociarBillete" extra. When true the screen works with whole days: the time
	 * picker is hidden, and both parsing and the result string drop the HH:mm part.
	 */
	boolean associateTicket = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seleccion_fecha_sin_trayecto);
		continueButton = (Button) findViewById(R.id.selFechaSinTrayectoBtnContinuar);
		datePicker = (DatePicker) findViewById(R.id.selFechaSinTrayectoDatePicker);
		timePicker = (TimePicker) findViewById(R.id.selFechaSinTrayectoTimePicker);
		
		// Extras must be present; getBoolean falls back to false for an absent key, so a missing
		// flag means departure mode without ticket association.
		Bundle extras = getIntent().getExtras();
		associateTicket = extras.getBoolean("asociarBillete");
		
		// Must run after associateTicket is read, because it hides the time picker based on that
		// flag.
		hideTimeIfAssociating();
		
		ProgressManager pr = ProgressManager.getInstance();
		pr.hideProgress();
		
		// check if it is return date
		isReturnDate = extras.getBoolean("isFechaVuelta");
		
		if (isReturnDate)
			dateMillis = extras.getLong("fechaMilis");
		
		// init calls equals on these, so the one matching the mode must be non-null. An
		// empty string means no preselected value.
		departureDate = extras.getString("fechaIdaAux");
		returnDate = extras.getString("fechaVueltaAux");

	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// init runs on every start, not only on create, so coming back to this screen re-seeds the
		// date picker from the extras.
		try {
			init();
		} catch (AppException ae) {
			showError(ae);
		} catch (Exception ex) {
			showError(new AppException("stError00"));
		}
	}

	@Override
	public void onClick(View v) {
		try {
			// Only Continue is handled here. Any other id goes to the superclass, and flagH is
			// cleared so the local connection check and navigation are skipped.
			offlineFlag = false;
			flagH = true;
			flow = v.getId();

			switch (v.getId()) {

			case R.id.selFechaSinTrayectoBtnContinuar:
				offlineFlag = true;
				break;

				
			default:
				super.onClick(v);
				flagH = false;
				break;
			}

			if (flagH) {
				ensureConnection(offlineFlag);
				navigateByButton(flow);
			}
		} catch (AppException ae) {
			showError(ae);
		} catch (Exception ex) {
			showError(new AppException(ex.getMessage()));
		}
	}
	
	@Override
	protected void navigateByButton(int clickFlow) throws AppException {
		try {
			switch (clickFlow) {

			case R.id.selFechaSinTrayectoBtnContinuar:

				SeleccionViajeActivity.procesando = false;
				SeleccionViajeActivity.procesandoVuelta = false;
				
				// This intent is never started; it only carries the result extras back through
				// setResult.
				Intent intent = new Intent(this, SelFechaSinTrayectoActivity.class);

				String day, month, fullDate = "";
				// Zero-pads the day and the one-based month: day 5 with month index 0 becomes "05"
				// and "01".
				if(datePicker.getDayOfMonth()<10){//If the day of month is lower ten, fill the string with "0"
					day = "0" + datePicker.getDayOfMonth();
				}else{					
					day = String.valueOf(datePicker.getDayOfMonth());
				}
				if(datePicker.getMonth()+1<10){//If the month is lower ten, fill the string with "0"
					month = "0" + (datePicker.getMonth() + 1);
				}else{					
					month = String.valueOf(datePicker.getMonth() + 1);
				}
				
				fullDate = day + "/" + month + "/" + datePicker.getYear();//The date with the correct format
				
				// If it is ticket associating just pass the date of the month
				if (!associateTicket) {
					// Builds HH:mm with zero padding, so hour 7 and minute 5 give "07:05".
					String hour ="";
					int currentHour = timePicker.getCurrentHour();
					if (currentHour<10){
						hour += "0" +  timePicker.getCurrentHour().toString();
					}
					else
						hour += timePicker.getCurrentHour().toString();
					hour += ":";
					if (timePicker.getCurrentMinute() < 10){
						hour += "0" + timePicker.getCurrentMinute().toString();
					}
					else
						hour += timePicker.getCurrentMinute().toString();
					
					fullDate = day + "/" + month + "/" + datePicker.getYear() + " " + hour;//The date with the correct format
				}else {
					fullDate = day + "/" + month + "/" + datePicker.getYear(); 
				}
				// These are the same patterns init parses: "dd/MM/yyyy HH:mm", or
				// "dd/MM/yyyy" when associating a ticket.
				intent.putExtra("date", fullDate);		
				
				// The value is local midnight of the picked day, because Date takes years since
				// 1900 and a zero-based month. Departure mode writes it as fechaMilis, return mode
				// as fechaMilisVuelta.
				if (!isReturnDate)
					intent.putExtra("fechaMilis", new Date(datePicker.getYear() - 1900, datePicker.getMonth(), datePicker.getDayOfMonth()).getTime());
				
				if (isReturnDate)
					intent.putExtra("fechaMilisVuelta", new Date(datePicker.getYear() - 1900, datePicker.getMonth(), datePicker.getDayOfMonth()).getTime());
								
				setResult(RESULT_OK, intent);
				finish();
				break;
			default:
				super.navigateByButton(clickFlow);
				break;
			}
		} catch (AppException ae) {
			throw ae;
		} catch (Exception ex) {
			throw new AppException(ex.getMessage());
		}
	}
	
	private void init() throws AppException {

		try {
			
			continueButton.setOnClickListener(this);
			
			Calendar calendar = Calendar.getInstance();
			
			// The earliest return day is the day after departure. A preset return date replaces it
			// only if it is later, or whenever no departure string was passed. For example, a
			// departure on day 10 gives day 11; a preset on day 9 is ignored and a preset on day
			// 15 is used.
			if (isReturnDate){
				
				// fecha de vuelta
				long dateValue = dateMillis;
				Date fechaMinima = new Date(dateValue);
				
				Calendar date = Calendar.getInstance();
				date.setTime(fechaMinima);
				date.add(Calendar.DATE, 1);
				
				if (!returnDate.equals("")){
					Date fechaVu;
					if (!associateTicket)
						fechaVu = DateUtils.parse(returnDate, "dd/MM/yyyy HH:mm");
					else
						fechaVu = DateUtils.parse(returnDate, "dd/MM/yyyy");
					Calendar ca = Calendar.getInstance();
					ca.setTime(fechaVu);
					if (ca.after(date) || departureDate == null)
						date = ca;
				}
				
				// The time starts at 00:00 until a user has changed a time on this screen; after
				// that the chosen calendar's hour and minute are used.
				if (!associateTicket)
				{
					if (!useCalendarTime) {
						timePicker.setCurrentHour(0);
						timePicker.setCurrentMinute(0);
					}
					else {
						timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
						timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
					}
				}
				
				// The listener does nothing; the picked value is read straight from the picker
				// when Continue is pressed.
				datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE),
						new DatePicker.OnDateChangedListener() {
							@Override
							public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
							}
						});
			}
			else {
				//fecha de ida
					
				if (!departureDate.equals("")){
					Date now = new Date();
					Date fechaIda;
					if (!associateTicket)
						fechaIda = DateUtils.parse(departureDate, "dd/MM/yyyy HH:mm");
					else
						fechaIda = DateUtils.parse(departureDate, "dd/MM/yyyy");
					
					Calendar todayDate = Calendar.getInstance();
					todayDate.setTime(now);
					
					// calendar keeps the current moment unless a preset departure string is parsed
					// into it.
					calendar.setTime(fechaIda);
					
					// The preset hour and minute are applied only when the preset day is not today
					// and the time picker is in use.
					if ((todayDate.get(Calendar.DAY_OF_MONTH) != calendar.get(Calendar.DAY_OF_MONTH) || todayDate.get(Calendar.MONTH) != calendar.get(Calendar.MONTH) || todayDate.get(Calendar.YEAR) != calendar.get(Calendar.YEAR))
						&& !associateTicket){
						timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
						timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
					}
				}
				
				datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE),
						new DatePicker.OnDateChangedListener() {
							@Override
							public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
							}
						});
				
				
			}
			// Any time change sets the shared useCalendarTime flag, which only the return-mode
			// branch reads.
			if (!associateTicket){
				timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener(){

					@Override
					public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
						SelFechaSinTrayectoActivity.useCalendarTime=true;
					}

					
				});
			}

		} catch (Exception e) {
			// Any failure is rethrown as an AppException carrying its message, which onStart then
			// shows.
			throw new AppException(e.getMessage());
		}
	}
	
	/**
	 * With GONE the picker also takes no layout space.
	 */
	private void hideTimeIfAssociating(){
		if (associateTicket)
			timePicker.setVisibility(View.GONE);
	}

}
