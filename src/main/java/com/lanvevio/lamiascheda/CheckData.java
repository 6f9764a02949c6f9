/*
 * Activity whose onCreate only calls the superclass; it sets no layout or views.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.os.Bundle;

public class CheckData extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
