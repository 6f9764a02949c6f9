/*
 * Start screen for making a new training. On first access it creates the database, writes a marker
 * file and clears Controller.firstAccess, so later calls in the same process skip that step. Each
 * of the two buttons sets Controller.buildingExJustStarted, opens either CreateTraining or
 * TrainingAssistant, and finishes this activity. A long press on either button shows a help popup
 * anchored under view I1.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvevio.lamiaschedalite.R;

import java.io.FileOutputStream;

public class ChooseHowToCreateTraining extends Activity{

	Button addEx, assist;
	DataBaseHandler dbHandler;
	UDTrainNameHandler uDbHandler;
	String date="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_how_to_create_training);
		dbHandler= new DataBaseHandler(this);
		// Database creation and the marker write happen only while the flag is set; clearing it
		// keeps later onCreate calls from running createDB again.
		if(Controller.firstAccess)
		{
			dbHandler.createDB();
			writeStringToFile("First access done", Controller.firstAccessFile);
			Controller.firstAccess=false;
		}
		addEx=(Button) findViewById(R.id.B0);
		addEx.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				Controller.buildingExJustStarted=true;
				Intent openIntent= new Intent(ChooseHowToCreateTraining.this, CreateTraining.class);
				// Finishing after the start removes this screen from the back stack, so Back from
				// the new screen does not return here.
				startActivity(openIntent);
				finish();
			}
			
		});
		assist=(Button) findViewById(R.id.B1);
		assist.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				Controller.buildingExJustStarted=true;
				Intent openIntent= new Intent(ChooseHowToCreateTraining.this, TrainingAssistant.class);
				startActivity(openIntent);
				finish();
			}
		});
		/*LongPress*/
				addEx.setOnLongClickListener(new OnLongClickListener(){
					public boolean onLongClick(View v)
					{			
						LayoutInflater layoutInflater
						   = (LayoutInflater)getBaseContext()
						   .getSystemService(LAYOUT_INFLATER_SERVICE);  
						     View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
						final  PopupWindow popupWindow = new PopupWindow(
						  popupView, 
						  LayoutParams.WRAP_CONTENT,  
						  LayoutParams.WRAP_CONTENT);  
						
						TextView doc=(TextView) popupView.findViewById(R.id.TV1);
						doc.setText(Documentation.add_exercise);
						Button dismiss=(Button) popupView.findViewById(R.id.B1);
						dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
						dismiss.setOnClickListener(new Button.OnClickListener(){
	
						  public void onClick(View v) {
						   popupWindow.dismiss();
						  }});
						View backView= getWindow().getDecorView().findViewById(R.id.I1);
						// Popup height is the space getMaxAvailableHeight reports for the I1
						// anchor less 50 pixels.
						popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
						popupWindow.showAsDropDown(backView);
						return true;
					}
				});
		
				// Same help popup for the assistant button, with the Documentation.assistant text.
				assist.setOnLongClickListener(new OnLongClickListener(){
					public boolean onLongClick(View v)
					{			
						LayoutInflater layoutInflater
						   = (LayoutInflater)getBaseContext()
						   .getSystemService(LAYOUT_INFLATER_SERVICE);  
						     View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);  
						final  PopupWindow popupWindow = new PopupWindow(
						  popupView, 
						  LayoutParams.WRAP_CONTENT,  
						  LayoutParams.WRAP_CONTENT);  
						
						TextView doc=(TextView) popupView.findViewById(R.id.TV1);
						doc.setText(Documentation.assistant);
						Button dismiss=(Button) popupView.findViewById(R.id.B1);
						dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
						dismiss.setOnClickListener(new Button.OnClickListener(){
	
						  public void onClick(View v) {
						   popupWindow.dismiss();
						  }});
						View backView= getWindow().getDecorView().findViewById(R.id.I1);
						popupWindow.setHeight(popupWindow.getMaxAvailableHeight(backView)-50);
						popupWindow.showAsDropDown(backView);
						return true;
					}
				});
				
	}
	/**
	 * Writes the string's bytes in the platform default charset to a file in the app's private
	 * storage; MODE_PRIVATE replaces any earlier content. Exceptions are only printed, so a failed
	 * write does not stop onCreate, and the flag is still cleared afterwards.
	 */
	private void writeStringToFile(String line, String fileName){
		try{
		FileOutputStream fos= openFileOutput(fileName, Context.MODE_PRIVATE);
		fos.write(line.getBytes());
		fos.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

}
