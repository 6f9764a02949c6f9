/*
 * Screen for defining a new exercise by choosing a target muscle group from a spinner and typing a
 * name. Nothing is saved while the screen is open. In onDestroy the views are looked up again and
 * the target label is mapped to a small drawable. If both target and name are non-empty, an
 * Exercise carrying name, target and icon id is added to DataBaseHandler, unless a row with the
 * same name and target already exists; each outcome is reported with a toast.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.lanvevio.lamiaschedalite.R;

public class CreateExercise extends Activity {

private DataBaseHandler dbHandler;	
	Spinner target;
	EditText ex;

	
	/**
	 * Fallback icon, also kept when the target matches none of the labels handled in onDestroy.
	 */
	int exIcon = R.drawable.quad_mini;
	
	/**
	 * Labels are matched by exact string in onDestroy, so renaming an entry here needs the same
	 * change there. The leading empty entry is the spinner's first choice, and leaving it selected
	 * means no exercise is saved.
	 */
	String[] available_targets =  { "", "Pettorali", "Pettorali Bassi", 
			"Pettorali Alti", "Dorsali", "Dorsali Alti", 
			"Dorsali Esterni", "Centro Schiena", "Lombari",
			"Bicipiti", "Tricipiti", "Avambracci", 
			"Quadricipiti", "Femorali", "Glutei", "Polpacci",
			"Spalle", "Deltoidi", "Trapezi", "Addominali", "Gambe", "Braccia", 
			"Collo", "Adduttori", "Abduttori", "Pettorali/Spalle", "Dorsali/Spalle", 
			"Spalle/Braccia", "Dorsali/Spalle/Braccia", "Pettorali/Spalle/Braccia", "Misto", "Altro" };
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_exercise);

		dbHandler = new DataBaseHandler(this);

		target = (Spinner) findViewById(R.id.ET1);
		ex = (EditText) findViewById(R.id.ET2);


		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.my_spinner_textview, available_targets);

		target.setAdapter(adapter);

		

	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		dbHandler = new DataBaseHandler(this);

		target = (Spinner) findViewById(R.id.ET1);
		ex = (EditText) findViewById(R.id.ET2);
		
		String targetString = target.getSelectedItem().toString();
	
		// select the exercise icon for the chosen target
		if (targetString.equals("Pettorali Bassi") ) {
			exIcon = R.drawable.chest_mini;
		}
		else if (targetString.equals("Pettorali Alti") ) {
			exIcon = R.drawable.chest_mini;
		}
		else if (targetString.equals("Lombari") ) {
			exIcon = R.drawable.lower_back_mini;
		}
		else if (targetString.equals("Centro Schiena") ) {
			exIcon = R.drawable.middle_back_mini;
		}
		else if (targetString.equals("Dorsali Alti") ) {
			exIcon = R.drawable.upper_back_mini;
		}
		else if (targetString.equals("Dorsali Esterni") ) {
			exIcon = R.drawable.lats_mini;
		}
		else if (targetString.equals("Bicipiti") ) {
			exIcon = R.drawable.biceps_mini;
		}
		else if (targetString.equals("Tricipiti") ) {
			exIcon = R.drawable.triceps_mini;
		}
		else if (targetString.equals("Avambracci") ) {
			exIcon = R.drawable.forearms_mini;
		}
		else if (targetString.equals("Quadricipiti") ) {
			exIcon = R.drawable.quadriceps_mini;
		}
		else if (targetString.equals("Femorali") ) {
			exIcon = R.drawable.hamstrings_mini;
		}
		else if (targetString.equals("Glutei") ) {
			exIcon = R.drawable.glutes_mini;
		}
		else if (targetString.equals("Polpacci") ) {
			exIcon = R.drawable.calves_mini;
		}
		else if (targetString.equals("Spalle") ) {
			exIcon = R.drawable.shoulders_mini;
		}
		else if (targetString.equals("Addominali") ) {
			exIcon = R.drawable.abdominals_mini;
		}
		else if (targetString.equals("Pettorali") ) {
			exIcon = R.drawable.chest_mini;
		}
		else if (targetString.equals("Dorsali") ) {
			exIcon = R.drawable.back_mini;
		}
		else if (targetString.equals("Gambe") ) {
			exIcon = R.drawable.legs_mini;
		}
		else if (targetString.equals("Braccia") ) {
			exIcon = R.drawable.arms_mini;
		}
		else if (targetString.equals("Collo") ) {
			exIcon = R.drawable.neck_mini;
		}
		else if (targetString.equals("Adduttori") ) {
			exIcon = R.drawable.adductors_mini;
		}
		else if (targetString.equals("Abduttori") ) {
			exIcon = R.drawable.abductors_mini;
		}
		else if (targetString.equals("Deltoidi") ) {
			exIcon = R.drawable.shoulder_mini;
		}
		else if (targetString.equals("Misto") ) {
			exIcon = R.drawable.quad_mini;
		}
		else if (targetString.equals("Pettorali/Spalle") ) {
			exIcon = R.drawable.chest_shoulders_mini;
		}
		else if (targetString.equals("Spalle/Braccia") ) {
			exIcon = R.drawable.shoulders_arms_mini;
		}
		else if (targetString.equals("Dorsali/Spalle") ) {
			exIcon = R.drawable.back_shoulders_mini;
		}
		else if (targetString.equals("Dorsali/Spalle/Braccia") ) {
			exIcon = R.drawable.back_shoulders_arms_mini;
		}
		else if (targetString.equals("Centro Schiena") ) {
			exIcon = R.drawable.middle_back_mini;
		}
		else if (targetString.equals("Pettorali/Spalle/Braccia") ) {
			exIcon = R.drawable.chest_shoulders_arms_mini;
		}
		else {
			exIcon = R.drawable.quad_mini;
		}
			
		String exString = ex.getText().toString();
		
		// An empty target or an empty name leaves the database unchanged and shows no message.
		if ((targetString.isEmpty()) || (exString.isEmpty())) {
			//DO NOTHING
		}
		else {
			Exercise newEx = new Exercise();
			// Only tag, target and linkToIcon carry data, and the muscle columns and other text
			// fields start empty. The ID is passed as 0, and the icon is stored as the decimal
			// string of the resource id.
			newEx = new Exercise (
					0, //ID
					exString, //Tag 
					"", //note 
					"", //lower_chest
					"", //upper_chest
					"", //lower_back
					"", //middle_back
					"", //upper_back
					"", //lats 
					"", //biceps
					"", //triceps
					"", //forearms
					"", //quadriceps
					"", //hamstrings
					"", //glutes 
					"", //calves
					"", //shoulders
					"", //deltoids
					"", //traps 
					targetString, //target
					"", //backup1
					"", //backup2
					"", //backup3
					"", //backup4
					Integer.toString(exIcon), //linkToIcon
					"", //storageName 
					"", //audio
					"", //video1
					"" //video2
					);
			

			
			// A non-null lookup by the same name and target counts as a duplicate, so the same
			// name under a different target is still added.
			if (dbHandler.getRowByTagAndTarget
					(exString,targetString) != null) {
				
				Toast.makeText(getApplicationContext(), 
						"Esercizio già esistente!", 
						Toast.LENGTH_LONG).show();	
				
				
			} else {
			
				dbHandler.addRow(newEx);	
				//Inform the user
				Toast.makeText(getApplicationContext(), "Nuovo esercizio disponibile!", 
						Toast.LENGTH_LONG).show();
				
			}
				
		}
		
	}

}
