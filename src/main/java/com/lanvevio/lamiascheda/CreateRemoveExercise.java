package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lanvevio.lamiaschedalite.R;

/**
 * Menu screen: each button opens another activity while this one stays underneath.
 */
public class CreateRemoveExercise extends Activity {

	Button create;
	Button stats;
	Button remove;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_remove_exercise);

		// B1 opens creation, B2 removal, B3 stats; the class passed to each Intent decides the
		// screen, not the variable name.
		create = (Button)findViewById(R.id.B1);
		create.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//switch the screen to exercise creation
				Intent openLoadTraining = new Intent(CreateRemoveExercise.this, CreateExercise.class);
				startActivity(openLoadTraining);
			}
		});

		remove = (Button)findViewById(R.id.B2);
		remove.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//switch the screen to exercise removal
				Intent openLoadStats = new Intent(CreateRemoveExercise.this, RemoveExerciseFromDB.class);
				startActivity(openLoadStats);
				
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
