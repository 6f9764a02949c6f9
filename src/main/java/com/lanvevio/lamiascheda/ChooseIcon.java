/*
 * Lets the user pick an icon from a grid and stores it for the training named in
 * Controller.selectedTraining. A tap highlights the cell, writes the chosen drawable id into that
 * training's row in UDTrainNameHandler, then copies the same id to every StatDbHandler row fetched
 * for that training, and closes the screen.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.lanvevio.lamiaschedalite.R;

public class ChooseIcon extends Activity {

	static int w;
	static int h;
	View lastClicked = null;
	private UDTrainNameHandler uDbHandler;
	private StatDbHandler sDbHandler;

	Button select;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_icon);

		uDbHandler = new UDTrainNameHandler(this);

		sDbHandler = new StatDbHandler(this);

		// retrieve the GridView
		final GridView grid_view = (GridView) findViewById(R.id.grid_view_icons);
	
		// set the custom adapter to the GridView
		grid_view.setAdapter(new ImageAdapter(this));
		
		// Cell side is a fifth of the screen width minus 5, so displayW 1080 gives 211, and h
		// equals w so cells are square. Both are static with package access, so other classes in
		// the package can read them.
		w = (Controller.displayW/5) - 5;
		h = w;
		
		
		grid_view.setOnItemClickListener(
				new AdapterView.OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> parent,
							final View v, int position, long id) 		{


						int position_num;                               

						// The click position counts from the start of the data, but getChildAt
						// indexes only on-screen children. With position 12 and first visible
						// position 10, the child index is 2.
						position_num = position - parent.getFirstVisiblePosition();

						// lastClicked remembers the last clicked cell so that only one stays selected.
						if(lastClicked != null)
							lastClicked.setSelected(false);

						v.setSelected(true);

						lastClicked = v;  

						View child = parent.getChildAt(position_num);

						child.setBackgroundColor(Color.GREEN);
						
						
						int choosenIcon = ImageAdapter.getThumbIdByPosition(position);
						
						String[] trainRow = uDbHandler.getRowByUdName(Controller.selectedTraining);	
						
						// Index 3 of the training row carries the icon id as a decimal string. All
						// six values are written back, and only this one changes.
						trainRow[3] = Integer.toString(choosenIcon);
						
						uDbHandler.updateRow(trainRow[0], trainRow[1], trainRow[2], 
								trainRow[3]	, trainRow[4], trainRow[5]);
						
						
						// updates the icon of all associated strings and exercises
						
						Cursor sc = sDbHandler.fetchRowsByTrain(Controller.selectedTraining);
						// On an empty cursor moveToFirst leaves it after the last row, so the loop
						// body never runs and only the training row is updated.
						sc.moveToFirst();
						DataRow dRow;		
						while(!sc.isAfterLast()) {

							// Gets row by ID
							dRow = sDbHandler.getRowById
									(Integer.parseInt(sc.getString(0)));
							
							dRow.set_linkToIcon(Integer.toString(choosenIcon));
							
							sDbHandler.updateRow(dRow);
							
							sc.moveToNext();
						}
						// The cursor is closed before finish so it is released once every linked
						// row has the new icon.
						sc.close();
						
						// end updating the icon associated to strings and exercises
						
						
						// go back
						finish();
						
						
					}//onItemClick
				});//grid_view.setOnItemClickListener(


	} // onCreate


}
