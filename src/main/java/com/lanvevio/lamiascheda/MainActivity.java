/*
 * Runs at launch. It stores the screen size in Controller and sets Controller.firstAccess by
 * checking whether a marker file exists in the app's private files directory. The button then
 * opens MainChoice and closes this screen. Two private helpers read and write whole text files in
 * that same private storage.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.lanvevio.lamiaschedalite.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class MainActivity extends Activity {
	
	Button getStarted;
	File firstAccessFile;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		//mi carico subito le dimensioni dello schermo
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		// getSize fills the Point in place: x is the width and y the height in pixels, stored as
		// displayW and displayL.
		display.getSize(size);
		Controller.displayW = size.x;
		Controller.displayL = size.y;
		
		//l'esistenza di questo file indica se l'app e' gia' stata avviata
		firstAccessFile = new File(getFilesDir(), Controller.firstAccessFile);
		
		//controllo se l'app e' alla prima partenza
		if (!firstAccessFile.exists()) {
			// This screen only checks whether the marker file exists and never creates it, so
			// firstAccess stays true until the file is written.
			Controller.firstAccess = true;
		} else {
			Controller.firstAccess = false;
		}
		
		getStarted = (Button) findViewById(R.id.B1);
		getStarted.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent openMainChoice = new Intent(MainActivity.this, MainChoice.class);
				openMainChoice.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				openMainChoice.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				startActivity(openMainChoice);
				// Finishing after the start keeps this launch screen out of the back stack, so
				// Back from MainChoice does not return here.
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * Lines are joined with no separator, so a file holding "a" and "b" on two lines returns "ab".
	 * On an IOException the error is printed and "" is returned.
	 */
	private String readStringFromFile(String inFile) {
		String ret = "";

		try {
		    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openFileInput(inFile)));
		    StringBuffer stringBuffer = new StringBuffer();
		    String receiveString = "";

		    while ( (receiveString = bufferedReader.readLine()) != null ) {
		        stringBuffer.append(receiveString);
		    }
		    ret = stringBuffer.toString();
		}
		catch (IOException e) {
		    e.printStackTrace();
		}

		return ret;
	}
	
	private void writeStringToFile(String textToWrite, String outFile) {
		try {
		    // MODE_PRIVATE replaces any existing content. Bytes use the platform default charset,
		    // and any exception is printed and swallowed.
		    FileOutputStream fOut = openFileOutput(outFile, MODE_PRIVATE);
		    fOut.write(textToWrite.getBytes());
		    fOut.close();
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}
}
