/*
 * Shows the exercises of the training named by Controller.selectedTraining, read from the temp
 * training table, and deletes a tapped exercise from both training tables once the user confirms.
 * Everything is rebuilt in onResume, so the list and all listeners are recreated each time the
 * screen comes back. Each of the five toolbar buttons saves the list's scroll position into
 * Controller.fvp1 and Controller.top1, recomputes the training's average rate, stores that rate
 * and a matching rating-bar drawable id in the training-name table, and closes the screen without
 * animation. A long press on any toolbar button opens a scrolling popup with a help text from
 * Documentation.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvevio.lamiaschedalite.R;

public class RemoveExercise extends Activity {
	
	private SimpleCursorAdapter dataAdapter;
	/**
	 * Handler for the main training table; the item click looks rows up in it and the confirm
	 * dialog deletes from it.
	 */
	TrainingDbHandler tDBHandler;
	private ListView listView;
   	/**
   	 * Opened on the main training table in onResume, but never bound to the adapter; it is only
   	 * closed and reopened there.
   	 */
   	private Cursor cursor;
   	Button stat;
   	Button add;
   	Button save;
   	Button remove;
   	Button info;
   	Button timer;
   	/**
   	 * Handler for the temp training table, whose rows back the visible list.
   	 */
   	TempTrainingDbHandler ttDBHandler;
   	private String[] columns;
    private int[] to;
    /**
     * The cursor bound to the adapter; it is closed and replaced after each confirmed deletion.
     */
    private Cursor tempCursor;
	
	@Override
    protected void onResume() {
        super.onResume();
    	
    	// Setting the layout here rather than in onCreate means every resume inflates fresh views
    	// and the old listeners are dropped.
    	setContentView(R.layout.activity_remove_exercise);
	    
	    // DB Handler defs
        tDBHandler = new TrainingDbHandler(this);
        ttDBHandler = new TempTrainingDbHandler (this);
        // The previous cursor is closed before it is replaced, so repeated resumes do not leave
        // older cursors open.
        if (cursor != null) cursor.close();
        cursor = tDBHandler.fetchRowsByB1(Controller.selectedTraining);
        if (cursor != null) {
        	cursor.moveToFirst();
        }
        
        // The same close-then-replace step for the list's cursor.
        if (tempCursor != null) tempCursor.close();
        tempCursor = ttDBHandler.fetchRowsByB1(Controller.selectedTraining);
        if (tempCursor != null) {
        	tempCursor.moveToFirst();
        }
        
        // displayed columns
     	columns = new String [] {
        	"target",
        	"tag", 
        	"set1",
        	"set2",
        	"set3",
        	"set4",
        	"set5",
        	"set6",
        	"set7",
        	"set8",
        	"set9",
        	"set10",
        	"set11",
        	"set12",
        	"set13",
        	"set14",
        	"set15",
        	"set16",
        	"temp1",
        	"data1"
        };
     	// corresponding ui to be replaced
     	to = new int [] {
     			R.id.TV00, 
     			R.id.TV01,
     			R.id.TV21,
     			R.id.TV22,
     			R.id.TV23,
     			R.id.TV24,
     			R.id.TV25,
     			R.id.TV26,
     			R.id.TV27,
     			R.id.TV28,
     			R.id.TV31,
     			R.id.TV32,
     			R.id.TV33,
     			R.id.TV34,
     			R.id.TV35,
     			R.id.TV36,
     			R.id.TV37,
     			R.id.TV38,
     			R.id.IV0,
     			R.id.IVrateBar
        };
     	
     	// extracted data referred with ids contained in cursor adapter
     	dataAdapter = new SimpleCursorAdapter( this, R.layout.udex_list_view, tempCursor, columns, to,0);
        
        // put data in listView
        listView = (ListView) findViewById(R.id.LV1);
        // columns and to pair up by index: target to TV00, tag to TV01, set1 to set8 to TV21 to
        // TV28, set9 to set16 to TV31 to TV38, temp1 to IV0 and data1 to IVrateBar. The two arrays
        // must keep the same length and order. The flag 0 turns off automatic requery, so the list
        // changes only when a new adapter is set.
        listView.setAdapter(dataAdapter);
        // Restores the scroll position saved by a toolbar button: fvp1 is the first visible row
        // index and top1 its pixel offset. After a deletion both are 0, so the list opens at the
        // top.
        listView.setSelectionFromTop(Controller.fvp1, Controller.top1);
	    
        // Only a long press is wired on this button; it shows the train_info help text.
        info = (Button) findViewById(R.id.B6);
        info.setBackgroundResource (R.drawable.z6_info_selector);
        info.setOnLongClickListener (new View.OnLongClickListener (){
        	public boolean onLongClick(View view) {
		        // custom popup scrolling doc
        		LayoutInflater inflater = (LayoutInflater) RemoveExercise.this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        		// Inflated with a null parent, so the popup's size comes from the WRAP_CONTENT
        		// values passed to PopupWindow.
        		final View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);  
        		final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);       		
        		// definitions for popup
        		TextView doc = (TextView) popupView.findViewById(R.id.TV1);
        		doc.setText(Documentation.train_info);
        		Button exit = (Button) popupView.findViewById(R.id.B1);
        		exit.setBackgroundResource(R.drawable.z5_exit_selector);
        		exit.setOnClickListener(new Button.OnClickListener(){
        			public void onClick(View arg0) {
        				popupWindow.dismiss();   
        			}
        		});
        		View thisView = getWindow().getDecorView().findViewById(R.id.LL1);
        		// The popup height is the space available below LL1 minus 50 pixels, and
        		// showAsDropDown anchors it just under LL1.
        		popupWindow.setHeight(popupWindow.getMaxAvailableHeight(thisView)-50);
        		popupWindow.showAsDropDown(thisView);
	        	return true;
	        } 
        });
	    stat = (Button) findViewById(R.id.B1);
	    
	    stat.setBackgroundResource (R.drawable.pie_chart_selector);
	    stat.setOnClickListener (new View.OnClickListener() {
	    	public void onClick(View arg0) {
			 	// Saves the scroll position for the next visit. With an empty list getChildAt(0)
			 	// is null and top1 becomes 0. Otherwise, for example, a first child at top -12
			 	// gives top1 = -13.
			 	Controller.fvp1 = listView.getFirstVisiblePosition();
                View v = listView.getChildAt(0);
                Controller.top1 = (v == null) ? 0 : (v.getTop()-1);
	    		
				// The rate is recomputed before finishing, so the stored average reflects any
				// deletions made on this screen.
				updateTrainingRate();
	        	finish();
	        	// Passing 0 for both animations closes the screen without a transition.
	        	overridePendingTransition( 0, 0 );
	        }
		 });
	    // The add, timer and save click handlers run the same steps as stat: save the scroll
	    // position, update the rate, then finish.
	    add = (Button) findViewById(R.id.B2);
	    add.setBackgroundResource (R.drawable.add_selector);
	    add.setOnClickListener (new View.OnClickListener() {
	    	public void onClick(View arg0) {
			 	Controller.fvp1 = listView.getFirstVisiblePosition();
                View v = listView.getChildAt(0);
                Controller.top1 = (v == null) ? 0 : (v.getTop()-1);
                
                updateTrainingRate();
	        	finish();
	        	overridePendingTransition( 0, 0 );
	        }
		 });
	    
	    timer = (Button) findViewById(R.id.B4);
	    timer.setBackgroundResource (R.drawable.timer_selector);
	    timer.setOnClickListener (new View.OnClickListener() {
	    	public void onClick(View arg0) {
			 	Controller.fvp1 = listView.getFirstVisiblePosition();
                View v = listView.getChildAt(0);
                Controller.top1 = (v == null) ? 0 : (v.getTop()-1);
                
                updateTrainingRate();
	        	finish();
	        	overridePendingTransition( 0, 0 );
	        	}
		 });
		save = (Button) findViewById(R.id.B3);
	    save.setBackgroundResource (R.drawable.print_selector);
	    save.setOnClickListener (new View.OnClickListener() {
	    	public void onClick(View arg0) {
			 	Controller.fvp1 = listView.getFirstVisiblePosition();
                View v = listView.getChildAt(0);
                Controller.top1 = (v == null) ? 0 : (v.getTop()-1);
			 	
			 	updateTrainingRate();
	        	finish();
	        	overridePendingTransition( 0, 0 );
	        	}
		 });
	    remove = (Button) findViewById(R.id.B5);
	    remove.setBackgroundResource (R.drawable.remove_ex_pressed);
	    remove.setOnClickListener (new View.OnClickListener() {
	    	public void onClick(View arg0) {
			 	Controller.fvp1 = listView.getFirstVisiblePosition();
                View v = listView.getChildAt(0);
                Controller.top1 = (v == null) ? 0 : (v.getTop()-1);
			 	// The remove button switches to another background before the screen closes.
			 	arg0.setBackgroundResource(R.drawable.remove_ex2);
			 	updateTrainingRate();
	        	finish();
	        	overridePendingTransition( 0, 0 );
	        }
		 });
	    
	    
	    
	    // remove exercise from training
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Target and tag are read from the row's visible text. Together with the training name
			// they identify the exercise in both tables.
			public void onItemClick(AdapterView<?> listView, View itemView, int position, long id) {

				// copy exercise in general training variable to remove it
				String s1 = ((TextView) itemView.findViewById(R.id.TV01)).getText().toString();
				String s2 = Controller.selectedTraining;
				String s3 = ((TextView) itemView.findViewById(R.id.TV00)).getText().toString();
				
				// The matching rows are kept in Controller so that the dialog's confirm handler
				// can delete them by id later.
				Controller.selectedEx = tDBHandler.getRowByTagAndTargetAndB1(s1, s3, s2);
				Controller.selectedTempEx = ttDBHandler.getRowByTagAndTargetAndB1(s1, s3, s2);

				// Nothing is deleted here; the deletion waits for the user to confirm in the
				// dialog.
				removeExMsg();

			}
			
		});
	    
	    // Long press on stat shows the diagram help text, using the same popup setup as the info
	    // button.
	    stat.setOnLongClickListener (new View.OnLongClickListener (){
        	public boolean onLongClick(View view) {
		        // custom popup scrolling doc
        		LayoutInflater inflater = (LayoutInflater) RemoveExercise.this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        		final View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);  
        		final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);       		
        		// definitions for popup
        		TextView doc = (TextView) popupView.findViewById(R.id.TV1);
        		doc.setText(Documentation.diagram);
        		Button exit = (Button) popupView.findViewById(R.id.B1);
        		exit.setBackgroundResource(R.drawable.z5_exit_selector);
        		exit.setOnClickListener(new Button.OnClickListener(){
        			public void onClick(View arg0) {
        				popupWindow.dismiss();
        			}
        		});
        		View thisView = getWindow().getDecorView().findViewById(R.id.LL1);
        		popupWindow.setHeight(popupWindow.getMaxAvailableHeight(thisView)-50);
        		popupWindow.showAsDropDown(thisView);
	        	return true;
	        } 
        });
	    // Same popup for add, with the add help text.
	    add.setOnLongClickListener (new View.OnLongClickListener (){
	        	public boolean onLongClick(View view) {
			        // custom popup scrolling doc
	        		LayoutInflater inflater = (LayoutInflater) RemoveExercise.this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
	        		final View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);  
	        		final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);       		
	        		// definitions for popup
	        		TextView doc = (TextView) popupView.findViewById(R.id.TV1);
	        		doc.setText(Documentation.add);
	        		Button exit = (Button) popupView.findViewById(R.id.B1);
	        		exit.setBackgroundResource(R.drawable.z5_exit_selector);
	        		exit.setOnClickListener(new Button.OnClickListener(){
	        			public void onClick(View arg0) {
	        				popupWindow.dismiss();
	        			}
	        		});
	        		View thisView = getWindow().getDecorView().findViewById(R.id.LL1);
	        		popupWindow.setHeight(popupWindow.getMaxAvailableHeight(thisView)-50);
	        		popupWindow.showAsDropDown(thisView);
		        	return true;
		        } 
	        });
	    // Same popup for timer, with the timer help text.
	    timer.setOnLongClickListener (new View.OnLongClickListener (){
        	public boolean onLongClick(View view) {
		        // custom popup scrolling doc
        		LayoutInflater inflater = (LayoutInflater) RemoveExercise.this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        		final View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);  
        		final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);       		
        		// definitions for popup
        		TextView doc = (TextView) popupView.findViewById(R.id.TV1);
        		doc.setText(Documentation.timer);
        		Button exit = (Button) popupView.findViewById(R.id.B1);
        		exit.setBackgroundResource(R.drawable.z5_exit_selector);
        		exit.setOnClickListener(new Button.OnClickListener(){
        			public void onClick(View arg0) {
        				popupWindow.dismiss();
        			}
        		});
        		View thisView = getWindow().getDecorView().findViewById(R.id.LL1);
        		popupWindow.setHeight(popupWindow.getMaxAvailableHeight(thisView)-50);
        		popupWindow.showAsDropDown(thisView);
	        	return true;
	        } 
       });
	   // Same popup for save, with the book help text.
	   save.setOnLongClickListener (new View.OnLongClickListener (){
     	public boolean onLongClick(View view) {
	        // custom popup scrolling doc
     		LayoutInflater inflater = (LayoutInflater) RemoveExercise.this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
     		final View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);  
     		final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);       		
     		// definitions for popup
     		TextView doc = (TextView) popupView.findViewById(R.id.TV1);
     		doc.setText(Documentation.book);
     		Button exit = (Button) popupView.findViewById(R.id.B1);
     		exit.setBackgroundResource(R.drawable.z5_exit_selector);
     		exit.setOnClickListener(new Button.OnClickListener(){
     			public void onClick(View arg0) {
     				popupWindow.dismiss();
     			}
     		});
     		View thisView = getWindow().getDecorView().findViewById(R.id.LL1);
     		popupWindow.setHeight(popupWindow.getMaxAvailableHeight(thisView)-50);
     		popupWindow.showAsDropDown(thisView);
	        	return true;
	        } 
       });
	  // Same popup for remove, with the remove_ex help text.
	  remove.setOnLongClickListener (new View.OnLongClickListener (){
       public boolean onLongClick(View view) {
	        // custom popup scrolling doc
       		LayoutInflater inflater = (LayoutInflater) RemoveExercise.this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
       		final View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);  
       		final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);       		
       		// definitions for popup
       		TextView doc = (TextView) popupView.findViewById(R.id.TV1);
       		doc.setText(Documentation.remove_ex);
       		Button exit = (Button) popupView.findViewById(R.id.B1);
       		exit.setBackgroundResource(R.drawable.z5_exit_selector);
       		exit.setOnClickListener(new Button.OnClickListener(){
       			public void onClick(View arg0) {
       				popupWindow.dismiss();
       			}
       		});
       		View thisView = getWindow().getDecorView().findViewById(R.id.LL1);
       		popupWindow.setHeight(popupWindow.getMaxAvailableHeight(thisView)-50);
       		popupWindow.showAsDropDown(thisView);
       		return true;
	        } 
	   });
	    
	}
	
	/**
	 * Builds a confirmation dialog that cannot be cancelled. Back or an outside touch does not
	 * close it, so only its two buttons can.
	 */
	private void removeExMsg(){
    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle("Elimina esercizio!!!");
 
		// set dialog message
		alertDialogBuilder
			.setMessage("Vuoi rimuovere l'esercizio selezionato?")
			.setCancelable(false)
			.setPositiveButton("Elimina",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				// Rows shift after a deletion, so the saved scroll position is reset to the top.
				Controller.fvp1 = 0;
				Controller.top1 = 0;
				// remove exercise and update database
				tDBHandler.deleteRow(Controller.selectedEx.getID());
				ttDBHandler.deleteRow(Controller.selectedTempEx.getID());
				
				// update ex training view
				if (tempCursor != null) tempCursor.close();
				tempCursor = ttDBHandler.fetchRowsByB1(Controller.selectedTraining);
				if (tempCursor != null) {
		        	tempCursor.moveToFirst();
		        }
				dataAdapter = new SimpleCursorAdapter( RemoveExercise.this, R.layout.udex_list_view, tempCursor, columns, to,0);
				// put data in listView
		        listView = (ListView) findViewById(R.id.LV1);
		        listView.setAdapter(dataAdapter);
			}
		  })
				.setNegativeButton("Annulla",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						// Cancelling leaves both tables unchanged.
						dialog.cancel();
					}
				});  
				AlertDialog alertDialog = alertDialogBuilder.create();
			 
				alertDialog.show();
    }
	
	/**
	 * Averages column 22 over the training's rows in the main table. It writes that average, and a
	 * rating-bar drawable chosen from it, into the training-name table.
	 */
	private void updateTrainingRate (){
		// open train database and get all exercise links
	 	TrainingDbHandler tDBH = new TrainingDbHandler(this);
    	UDTrainNameHandler uTDBH = new UDTrainNameHandler(this);
    	Cursor c = tDBH.fetchRowsByB1(Controller.selectedTraining);
    	Float trainRate = new Float (0);
    	int i = 0;
    	while (!c.isAfterLast()){
    		// i counts every row visited, including rows whose rate is empty, so those rows still
    		// enlarge the divisor.
    		i++;
    		if(!c.getString(22).isEmpty()){
    			trainRate += Float.parseFloat(c.getString(22));
    		}
    		c.moveToNext();
    	}
    	// The cursor and handler are closed before the training-name table is updated.
    	c.close();
    	tDBH.close();
    	// Example: rates "2", "" and "4" give 6 / 3 = 2.0. With no rows the rate stays 0.
    	if (i > 0) trainRate /= i;
		//get train and update db
	   	UDTrainNameHandler uDBH = new UDTrainNameHandler(this);
	   	// The row comes back as a string array; index 4 receives the rate text and index 5 the
	   	// drawable id as text.
	   	String [] row = uDBH.getRowByUdName(Controller.selectedTraining);
	   	row[4] = Float.toString(trainRate);
		// Buckets are half a point wide and centred on whole and half values. For example, 2.0
		// lies in (1.75, 2.25] and picks rate04, and anything above 5.75 picks rate12. Only the
		// 0.75 bound is strict, so exactly 0.75 falls into the next bucket and picks rate02.
		if (trainRate<=0.25){
   			row[5] = Integer.toString(R.drawable.rating_bar_empty);
   		}
   		else if (trainRate<0.75){
   			row[5] = Integer.toString(R.drawable.rate01);
   		}
   		else if (trainRate<=1.25){
   			row[5] = Integer.toString(R.drawable.rate02);
   		}
   		else if (trainRate<=1.75){
   			row[5] = Integer.toString(R.drawable.rate03);
   		}
   		else if (trainRate<=2.25){
   			row[5] = Integer.toString(R.drawable.rate04);
   		}
   		else if (trainRate<=2.75){
   			row[5] = Integer.toString(R.drawable.rate05);
   		}
   		else if (trainRate<=3.25){
   			row[5] = Integer.toString(R.drawable.rate06);
   		}
   		else if (trainRate<=3.75){
   			row[5] = Integer.toString(R.drawable.rate07);
   		}
   		else if (trainRate<=4.25){
   			row[5] = Integer.toString(R.drawable.rate08);
   		}
   		else if (trainRate<=4.75){
   			row[5] = Integer.toString(R.drawable.rate09);
   		}
   		else if (trainRate<=5.25){
   			row[5] = Integer.toString(R.drawable.rate10);
   		}
   		else if (trainRate<=5.75){
   			row[5] = Integer.toString(R.drawable.rate11);
   		}
   		else {
   			row[5] = Integer.toString(R.drawable.rate12);
   		}
		// All six fields are written back, with indexes 0 to 3 unchanged.
		uDBH.updateRow (row [0], row [1], row [2], row [3], row [4], row [5]);
	}
	
	@Override
	public void onBackPressed (){
		// Back closes the screen without animation and, unlike the toolbar buttons, without
		// recomputing the rate.
		finish();
    	overridePendingTransition( 0, 0 );
		}

}
