/*
 * Menu screen with three buttons, each of which starts another activity: CreateExercise,
 * RemoveExerciseFromDB or ExStats. The new screen is pushed on top of this one, so going back from
 * it returns here.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lanvevio.lamiaschedalite.R;

public class CreateRemoveExercise extends Activity {

	Button create;
	Button stats;
	Button remove;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_remove_exercise);

		// B1 opens creation, B2 removal, B3 stats.
		create = (Button)findViewById(R.id.B1);
		// Each listener only builds an explicit Intent for its screen and starts it. No extras are
		// attached.
		create.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//switch the screen to exercise creation
				Intent openCreateExercise = new Intent(CreateRemoveExercise.this, CreateExercise.class);
				startActivity(openCreateExercise);
			}
		});

		remove = (Button)findViewById(R.id.B2);
		remove.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//switch the screen to exercise removal
				Intent openRemoveExerciseFromDB = new Intent(CreateRemoveExercise.this, RemoveExerciseFromDB.class);
				startActivity(openRemoveExerciseFromDB);
				
			}
		});
		
		// show exercise stats
		stats = (Button)findViewById(R.id.B3);
		stats.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//switch the screen to exercise stats
				Intent openExStats = new Intent(CreateRemoveExercise.this, ExStats.class);
				startActivity(openExStats);
				
			}
		});

	}

}
