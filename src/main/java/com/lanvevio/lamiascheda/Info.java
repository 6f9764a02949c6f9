/*
 * Full-screen page that shows Documentation.app_info in TV1 and closes when B1 is tapped.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvevio.lamiaschedalite.R;

public class Info extends Activity {
	
	Button dismiss;
	TextView doc;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		
		dismiss = (Button) findViewById(R.id.B1);
        dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
        dismiss.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) { 
				// finish returns to whichever screen started this one.
				finish();		
			}
		});
        
        doc = (TextView) findViewById(R.id.TV1);
        doc.setText(Documentation.app_info);
	}
}
