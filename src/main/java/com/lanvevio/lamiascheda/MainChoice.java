/*
 * Home screen of the app, with five buttons: a short tap opens another screen or a dialog, and a
 * long tap on four of them shows a scrolling help popup. Creating a training asks for a name,
 * checks it against the names returned by UDTrainNameHandler, stores a new row with today's date
 * and then opens ChooseHowToCreateTraining. The choices made here reach later screens through
 * static fields on Controller (buildingExJustStarted, newTrainingName, choosenIcon) and not
 * through Intent extras.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevio.lamiaschedalite.R;

import java.io.FileOutputStream;
import java.util.ArrayList;

public class MainChoice extends Activity {
	
	String date="";
	Button create,load,check,addEx, info;
	/**
	 * the save handler of the naming dialog reads this, so it must be set in onCreate before any
	 * button can open that dialog.
	 */
	UDTrainNameHandler uDbHandler; 
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_choice);
 
    	uDbHandler=new UDTrainNameHandler(this);
        // goto Info
        info= (Button)findViewById(R.id.B0);
        info.setOnClickListener(new OnClickListener() {
            @Override
           public void onClick(View arg0) 
            {
            	Intent openInfo = new Intent(MainChoice.this, Info.class);
                startActivity(openInfo);
          	}
        });      
        
        //goto ChooseHowToCreateTraining
        create= (Button)findViewById(R.id.B1);
        create.setOnClickListener(new OnClickListener() {
            @Override
           public void onClick(View arg0) 
            {
            	// the flag is raised before the dialog opens, so it stays true even when the user
            	// then presses Annulla or gives a name that is refused.
            	Controller.buildingExJustStarted=true;
            	assignName2NewTraining();
          	}
        });        
		
        //goto LoadTraining
        load = (Button)findViewById(R.id.B2);
        load.setOnClickListener(new OnClickListener() {       	 
            @Override
           public void onClick(View arg0) 
            {   		
            	Intent openLoadTraining = new Intent(MainChoice.this, LoadTraining.class);
	            startActivity(openLoadTraining);
          	}
        }); 
        
        //Stats - not available in the lite version, show a warning
        check = (Button)findViewById(R.id.B3);
        check.setOnClickListener(new OnClickListener() {	 
            @Override
           public void onClick(View arg0) 
            {
            	warningMsg();
          	}
        });
        
        //goto CreateRemoveExercise
        addEx= (Button)findViewById(R.id.B4);
        addEx.setOnClickListener(new OnClickListener() {
            @Override
           public void onClick(View arg0) 
            {
            	Intent openCreateRemoveExercise = new Intent(MainChoice.this, CreateRemoveExercise.class);
                startActivity(openCreateRemoveExercise);
            	
          	}
        }); 
        
        //Create - show Doc
        create.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				// a new popup is inflated on every long press, so each one starts with fresh views
				// and its own dismiss button.
				LayoutInflater layoutInflater
    	        = (LayoutInflater)getBaseContext()
    	        .getSystemService(LAYOUT_INFLATER_SERVICE);  
		  
				View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
				// the popup starts at wrap-content size, but its height is replaced below once the
				// anchor is known.
				final PopupWindow popupWindow = new PopupWindow(
				         popupView, 
				         LayoutParams.WRAP_CONTENT, 
				         LayoutParams.WRAP_CONTENT);
				
				TextView textView=(TextView)popupView.findViewById(R.id.TV1);
				textView.setText(Documentation.create_train);
				
			
				Button okB = (Button)popupView.findViewById(R.id.B1);
				// the ok button of the shared popup layout gets the exit look here, and it only
				// closes this popup.
				okB.setBackgroundResource(R.drawable.z5_exit_selector);
				okB.setOnClickListener(new Button.OnClickListener(){
			
					@Override
					public void onClick(View arg0) {
					// popupWindow is final so this inner listener can capture it and dismiss
					// exactly the window it belongs to.
					popupWindow.dismiss();

					}	
				});
				
				// the popup hangs below view I1 of this screen's layout, looked up through the
				// decor view.
				View back=getWindow().getDecorView().findViewById(R.id.I1);
				// the height is the space the window can use at that anchor less 50 pixels, so
				// with 1000 px available the popup is 950 px high.
				popupWindow.setHeight(popupWindow.getMaxAvailableHeight(back)-50);
				popupWindow.showAsDropDown(back);
				// returning true consumes the long press, so the normal click listener does not
				// also fire.
				return true;
			}	 
        });
        
        //Load - show Doc
        load.setOnLongClickListener(new OnLongClickListener() {
			// same popup as the create button, showing the text for loading a training.
			@Override
			public boolean onLongClick(View arg0) {
				LayoutInflater layoutInflater
    	        = (LayoutInflater)getBaseContext()
    	        .getSystemService(LAYOUT_INFLATER_SERVICE);  
		  
				View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
				final PopupWindow popupWindow = new PopupWindow(
				         popupView, 
				         LayoutParams.WRAP_CONTENT, 
				         LayoutParams.WRAP_CONTENT);
				
				TextView textView=(TextView)popupView.findViewById(R.id.TV1);
				textView.setText(Documentation.load_train);
				
			
				Button okB = (Button)popupView.findViewById(R.id.B1);
				okB.setBackgroundResource(R.drawable.z5_exit_selector);
				okB.setOnClickListener(new Button.OnClickListener(){
			
					@Override
					public void onClick(View arg0) {
					popupWindow.dismiss();

					}	
				});
				
				View back=getWindow().getDecorView().findViewById(R.id.I1);
				popupWindow.setHeight(popupWindow.getMaxAvailableHeight(back)-50);
				popupWindow.showAsDropDown(back);
				return true;
			}	 
        });
        
        //Stats - show Doc
        check.setOnLongClickListener(new OnLongClickListener() {
			// same popup again, showing the stats text, while a short tap on this button only
			// shows the lite warning.
			@Override
			public boolean onLongClick(View arg0) {
				LayoutInflater layoutInflater
    	        = (LayoutInflater)getBaseContext()
    	        .getSystemService(LAYOUT_INFLATER_SERVICE);  
		  
				View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
				final PopupWindow popupWindow = new PopupWindow(
				         popupView, 
				         LayoutParams.WRAP_CONTENT, 
				         LayoutParams.WRAP_CONTENT);
				
				TextView textView=(TextView)popupView.findViewById(R.id.TV1);
				textView.setText(Documentation.stats);
				
			
				Button okB = (Button)popupView.findViewById(R.id.B1);
				okB.setBackgroundResource(R.drawable.z5_exit_selector);
				okB.setOnClickListener(new Button.OnClickListener(){
			
					@Override
					public void onClick(View arg0) {
					popupWindow.dismiss();

					}	
				});
				
				View back=getWindow().getDecorView().findViewById(R.id.I1);
				popupWindow.setHeight(popupWindow.getMaxAvailableHeight(back)-50);
				popupWindow.showAsDropDown(back);
				return true;
			}	 
        });
        
        
      //Exercise - show Doc
        addEx.setOnLongClickListener(new OnLongClickListener() {
			// same popup again, showing the exercise text.
			@Override
			public boolean onLongClick(View arg0) {
				LayoutInflater layoutInflater
    	        = (LayoutInflater)getBaseContext()
    	        .getSystemService(LAYOUT_INFLATER_SERVICE);  
		  
				View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
				final PopupWindow popupWindow = new PopupWindow(
				         popupView, 
				         LayoutParams.WRAP_CONTENT, 
				         LayoutParams.WRAP_CONTENT);
				
				TextView textView=(TextView)popupView.findViewById(R.id.TV1);
				textView.setText(Documentation.exercise);
				
			
				Button okB = (Button)popupView.findViewById(R.id.B1);
				okB.setBackgroundResource(R.drawable.z5_exit_selector);
				okB.setOnClickListener(new Button.OnClickListener(){
			
					@Override
					public void onClick(View arg0) {
					popupWindow.dismiss();

					}	
				});
				
				View back=getWindow().getDecorView().findViewById(R.id.I1);
				popupWindow.setHeight(popupWindow.getMaxAvailableHeight(back)-50);
				popupWindow.showAsDropDown(back);
				return true;
			}	 
        });
        
    }
    
     
    
	//****************************************************************************************************    
    private void assignName2NewTraining()
    { 
    	// the dialog is not cancelable, so it closes only through Salva or Annulla, never through
    	// the back key or a tap outside.
    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Assegna un nome alla nuova scheda!!!");
		 
		final EditText input = new EditText(this);


		// set dialog message
		alertDialogBuilder
			.setMessage("Scegli il nuovo nome!")
			.setCancelable(false)
			.setPositiveButton("Salva",new DialogInterface.OnClickListener() 
			{
				// Salva dismisses the dialog before this runs, so an empty or duplicate name
				// simply closes it and the user must tap create again.
				public void onClick(DialogInterface dialog,int id) 
				{
					boolean sameTrainigName=false;
					ArrayList<String>udTrnNameList=new ArrayList<String>();
					// the empty list made on the line above is discarded and replaced by the names
					// read from the handler.
					udTrnNameList=uDbHandler.fetchAllUDNames();	
					//first I have to check if the user put en empty name
					if(!input.getText().toString().isEmpty())
					{
						// the comparison uses equals, so it is exact and case-sensitive: "Legs"
						// and "legs" count as different trainings, and the loop does not stop at
						// the first match.
						for(int i=0;i<udTrnNameList.size();i++)
						{
							if(udTrnNameList.get(i).equals(input.getText().toString()))
								sameTrainigName=true;
						}
						
						if(!sameTrainigName)
						{	
				    		// the name is stored in Controller before the row is written, so later
				    		// screens find it there.
				    		Controller.newTrainingName=input.getText().toString();
				    		Time time = new Time(Time.getCurrentTimezone());//assign time zone
				    		// Time.month counts from 0, which the switch below maps to a
				    		// three-letter English name, so a month of 2 gives "Mar".
				    		time.setToNow(); //set time to current time
				    		String month = null;
				    		switch(time.month)
				    		{
				    			case 0:
				    				month="Jan";
				    				break;
				    			case 1:
				    				month="Feb";
				    				break;
				    			case 2:
				    				month="Mar";
				    				break;
				    			case 3:
				   					month="Apr";
				   					break;
				    			case 4:
				   					month="May";
				   					break;
				    			case 5:
				    				month="Jun";
				    				break;
				    			case 6:
				    				month="Jul";
				    				break;
				    			case 7:
				   					month="Aug";
				   					break;
				    			case 8:
				   					month="Sep";
				   					break;
				    			case 9:
				    				month="Oct";
				    				break;
				    			case 10:
				    				month="Nov";
				    				break;	    					
				    			case 11:
				    				month="Dec";
				    				break;			    					
				    		}  		 
				    		// the date is year, month name and day joined by dashes, with no zero
				    		// padding, so month 2 and monthDay 7 give a value ending in "-Mar-7".
				    		String date=new StringBuilder().append(Integer.toString(time.year)).append("-").append(month).append("-").append(Integer.toString(time.monthDay)).toString();	
				    		// the new row holds the name, the date, the current icon id and a
				    		// drawable id as text, with "0" in the fourth place and the empty
				    		// rating bar as the starting rating.
				    		uDbHandler.addRow(Controller.newTrainingName,date,Integer.toString(Controller.choosenIcon),"0",Integer.toString(R.drawable.rating_bar_empty));
							 
				    		// the next screen opens only after the row is saved, and only when the
				    		// name was new.
				    		Intent intent = new Intent(MainChoice.this, ChooseHowToCreateTraining.class);
				    		startActivity(intent);
						}
						else
						{
							// a duplicate name is refused with a long toast, and nothing is
							// written.
							Toast.makeText(getApplicationContext(),"Scheda già esistente!!!" +
									"\n" + "Scegli un altro nome...",Toast.LENGTH_LONG).show();
						}   		
					}						  
				}
			}).setView(input)
			.setNegativeButton("Annulla",new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog,int id) 
				{
					// cancelling only closes the dialog; Controller.buildingExJustStarted keeps
					// the value set before it opened.
					dialog.cancel();
				}				
			});
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();
	}
	 
	/**
	 * appends the bytes of sSource, in the platform default charset, to the app-private file
	 * fName, creating it if absent; any exception is printed and not passed on to the caller.
	 */
	private void writeStringToFile(String sSource,String fName)
	{
		FileOutputStream fos;
		try {	
				// MODE_APPEND adds to the end of an existing file instead of overwriting it.
				fos = openFileOutput(fName,Context.MODE_APPEND);
				fos.write(sSource.getBytes());
				fos.close();	
		} 
		catch (Exception e) 
		{
				e.printStackTrace();
		}		  
	}
	
	/**
	 * shown in place of stats in the lite build; its only button closes it, because it is not
	 * cancelable either.
	 */
	private void warningMsg()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Questa è la versione lite");

		alertDialogBuilder
			.setMessage("Per salvare i progressi scarica la versione completa!")
			.setCancelable(false)
			.setNegativeButton("Annulla!",new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog,int id) 
				{
					dialog.cancel();
				}
			});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// show it
		alertDialog.show();
		return;
	}
}
