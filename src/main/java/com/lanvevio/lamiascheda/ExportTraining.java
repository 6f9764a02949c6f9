/*
 * Lists the saved trainings in a searchable list and, after a tapped row is confirmed in two
 * dialogs, writes that training as a plain-text file into the app's external files directory. A
 * text watcher runs a new query by name on every keystroke and swaps in a fresh adapter, closing
 * the previous cursor first. The navigation buttons save the list's scroll offset in Controller,
 * which onResume restores when this screen is shown again; a long press on a button opens a help
 * popup instead. The tapped row's name travels through Controller.selectedTraining to selectExMsg,
 * then confirmMessage, then exportToSD, which appends the file one line at a time through
 * writeStringToExtFile.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvevio.lamiaschedalite.R;

import java.io.File;
import java.io.FileOutputStream;

public class ExportTraining extends Activity {
	
	/**
	 * Training-name table: it feeds the list cursor, the name search and the header lookup in
	 * exportToSD.
	 */
	private UDTrainNameHandler uDbHandler;
	/**
	 * Exercise table, read only by exportToSD for the rows that belong to the selected training.
	 */
	private TrainingDbHandler tDbHandler;
	
	 /**
	  * The adapter and its cursor are replaced together on every resume and every search
	  * keystroke, and the old cursor is closed first, so only the current one stays open.
	  */
	 private SimpleCursorAdapter dataAdapter;
	 private Cursor cursor;
	 private ListView listView;
	 /**
	  * columns and to pair up by index: date goes to TV1, udName to TV2, linkToIcon to IV1 and
	  * ratingpic to IV2.
	  */
	 private String[] columns;
	 private int[] to;
	
	/**
	 * Besides being a button, print shows state: it gets arrow_pressed in onResume, and each
	 * navigation handler switches it to arrow2 just before leaving.
	 */
	Button title, chooseI, changeN, print, duplicate, delete, info;
	EditText searchTrain;
	
	/**
	 * All setup runs here rather than in onCreate, so the layout, handlers, cursor and every
	 * listener are rebuilt each time the screen comes back to the foreground.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		setContentView(R.layout.activity_load_training);
		
        title = (Button) findViewById(R.id.B0);
        title.setBackgroundResource(R.drawable.export_training2);
        
        searchTrain = (EditText) findViewById(R.id.ET1);
		
        uDbHandler = new UDTrainNameHandler(this);
        tDbHandler = new TrainingDbHandler(this);
		
		//colonne che prelevo dal db
		columns = new String[] {"date", "udName", "linkToIcon", "ratingpic"};
		  
		//dove inserisco le colonne precedenti
		to = new int[] { R.id.TV1, R.id.TV2, R.id.IV1, R.id.IV2 };
		
		 // On a repeated resume the field still holds the previous cursor, which is closed before
		 // the fresh query replaces it.
		 if (cursor != null) cursor.close();
		 cursor = uDbHandler.fetchAllRows();
         if (cursor != null) {
             cursor.moveToFirst(); 
         }
         // Flags 0 registers no content observer, so the list is a snapshot; changes show up only
         // when a new cursor is built here or in the search listener.
         dataAdapter = new SimpleCursorAdapter(this, R.layout.train_name_list_view, cursor, columns, to, 0);
         
         listView = (ListView) findViewById(R.id.LV1); 
         listView.setAdapter(dataAdapter);
         
      // Restores the saved scroll position: Controller.fvp is the first visible row and
      // Controller.top that row's pixel offset, so fvp 5 with top -13 places row 5 with its top
      // edge 13 pixels above the list's top.
      listView.setSelectionFromTop(Controller.fvp, Controller.top);
        
          searchTrain.addTextChangedListener(new TextWatcher()
          { 
          @Override 
          public void afterTextChanged(Editable s) 
          { 
          } 
          
          @Override 
          public void beforeTextChanged(CharSequence s, int start, 
                          int count, int after) 
          { 
          } 
          
          @Override 
          public void onTextChanged(CharSequence s, int start, 
                          int before, int count) 
          { 
              // Runs on every keystroke with the whole current text, not just the changed part,
              // and closes the previous cursor before querying.
              if (cursor != null) cursor.close();
              cursor = uDbHandler.fetchRowsByUDName(s.toString()); 
              if (cursor != null) { 
                  cursor.moveToFirst(); 
              } 
              
              // A new adapter is built instead of swapping the cursor into the existing one, so
              // the previous dataAdapter is simply dropped.
              dataAdapter = new SimpleCursorAdapter(ExportTraining.this, R.layout.train_name_list_view, cursor, columns, to, 0); 
              listView = (ListView) findViewById(R.id.LV1); 
              listView.setAdapter(dataAdapter); 
          } 
          });
          
          listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
 	        @Override
 			public void onItemClick (AdapterView<?> parent, View view,
 	        	int position, long id) {      
 	        	// The name comes from the row's displayed TV2 text, which the adapter filled from
 	        	// udName; it is stored in Controller so exportToSD can look it up after both
 	        	// dialogs.
 	        	TextView trainName = (TextView) view.findViewById(R.id.TV2);
 	        	Controller.selectedTraining = trainName.getText().toString(); 	
 	        	ExportTraining.this.selectExMsg();
 	        	
 	 	        }  
 	    }); 
          
	//per salvare la posizione della lista!!!!
          
          chooseI = (Button) findViewById(R.id.B1);
          chooseI.setBackgroundResource(R.drawable.choose_icon_selector);
          
          chooseI.setOnClickListener(new View.OnClickListener(){
  			@Override
  			public void onClick(View view) { 
  				// getChildAt(0) is null when no row is shown, and top then falls back to 0;
  				// otherwise a first child whose top is at -12 pixels gives a stored top of -13.
  				Controller.fvp = listView.getFirstVisiblePosition(); View v = listView.getChildAt(0); 
  				Controller.top = (v == null) ? 0 : v.getTop()-1;     					
  				print.setBackgroundResource(R.drawable.arrow2);

  				// Finishing before starting the next screen removes this one from the back stack,
  				// so returning here means a new launch that runs onResume again.
  				ExportTraining.this.finish();
  				// Passing 0 and 0 drops the exit animation; the NO_ANIMATION flag on the intent
  				// does the same for the incoming screen.
  				ExportTraining.this.overridePendingTransition(0, 0);
  			
  				Intent openAssignIconToTraining = new Intent(ExportTraining.this, AssignIconToTraining.class); 
  				openAssignIconToTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
  				ExportTraining.this.startActivity(openAssignIconToTraining);   				
  			}
  		});
          
          changeN = (Button) findViewById(R.id.B2);
          changeN.setBackgroundResource(R.drawable.change_name_selector);
        
          // Same save, finish and launch sequence as chooseI, opening ChangeTrainingName.
          changeN.setOnClickListener(new View.OnClickListener(){
  			@Override
  			public void onClick(View view) { 
  				Controller.fvp = listView.getFirstVisiblePosition(); View v = listView.getChildAt(0); 
  				Controller.top = (v == null) ? 0 : v.getTop()-1;     					
  				print.setBackgroundResource(R.drawable.arrow2);

  				ExportTraining.this.finish();
  				ExportTraining.this.overridePendingTransition(0, 0);
  			
  				Intent openChangeTrainingName = new Intent(ExportTraining.this, ChangeTrainingName.class); 
  				openChangeTrainingName.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
  				ExportTraining.this.startActivity(openChangeTrainingName);   				
  			}
  		});
          
          print = (Button) findViewById(R.id.B3);
          print.setBackgroundResource(R.drawable.arrow_pressed);
          // Only saves the position and finishes, which returns to the screen below this one
          // without opening anything new.
          print.setOnClickListener(new View.OnClickListener(){
   			@Override
   			public void onClick(View view) { 
   				Controller.fvp = listView.getFirstVisiblePosition(); View v = listView.getChildAt(0); 
   				Controller.top = (v == null) ? 0 : v.getTop()-1;     					
   				print.setBackgroundResource(R.drawable.arrow2);

   				ExportTraining.this.finish();
   				ExportTraining.this.overridePendingTransition(0, 0);
   			}
   		});
          
          duplicate = (Button) findViewById(R.id.B4);
          duplicate.setBackgroundResource(R.drawable.z2_duplicate_train_selector);
          
          //se non c'è nemmeno un allenamento, non posso duplicare nulla!!
          int length = cursor.getCount();
          
          // The count comes from the full list fetched in onResume, not from a later search, so
          // duplicate gets a click handler only when at least one training exists; with none it
          // stays inert until the next resume.
          if (length > 0) {
        	  
        	  duplicate.setOnClickListener(new View.OnClickListener(){
      			@Override
      			public void onClick(View view) { 
      				Controller.fvp = listView.getFirstVisiblePosition(); View v = listView.getChildAt(0); 
      				Controller.top = (v == null) ? 0 : v.getTop()-1;     					
      				print.setBackgroundResource(R.drawable.arrow2);
      				
      				// The intent is created before finish here, unlike the other handlers, but the
      				// launch still happens after this screen is finished.
      				Intent openDuplicateTraining = new Intent(ExportTraining.this, DuplicateTraining.class); 
      				ExportTraining.this.finish();
      				ExportTraining.this.overridePendingTransition(0, 0);
      				openDuplicateTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      				ExportTraining.this.startActivity(openDuplicateTraining);   
      				     				
      			}
      		});
        	  
          }
          
          
          delete = (Button) findViewById(R.id.B5);
          delete.setBackgroundResource(R.drawable.remove_ex_selector);
          
          // Same save, finish and launch sequence as chooseI, opening DeleteTraining.
          delete.setOnClickListener(new View.OnClickListener(){
    			@Override
    			public void onClick(View view) { 
    				Controller.fvp = listView.getFirstVisiblePosition(); View v = listView.getChildAt(0); 
    				Controller.top = (v == null) ? 0 : v.getTop()-1;     					
    				print.setBackgroundResource(R.drawable.arrow2);

    				ExportTraining.this.finish();
    				ExportTraining.this.overridePendingTransition(0, 0);
    			
    				Intent openDeleteTraining = new Intent(ExportTraining.this, DeleteTraining.class); 
    				openDeleteTraining.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    				ExportTraining.this.startActivity(openDeleteTraining);   				
    			}
    		});
          
          // Returning true consumes the long press, so the button's ordinary click handler does
          // not also run.
          chooseI.setOnLongClickListener(new View.OnLongClickListener() { 

    	        @Override
    	        public boolean onLongClick(View v) {
    	           
    	            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
    	            View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);
    	            // A new popup is built on every long press; it closes only through its own
    	            // dismiss button.
    	            final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);   
    	            
    	            TextView doc = (TextView) popupView.findViewById(R.id.TV1);
    	            doc.setText(Documentation.icons);
    	            
    	            Button dismiss = (Button) popupView.findViewById(R.id.B1);
    	            dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
    	            dismiss.setOnClickListener(new View.OnClickListener(){
    	    			@Override
    	    			public void onClick(View view) { 
    	    				popupWindow.dismiss();	
    	    			}
    	    		});
    	            
    	          //mostro il PopupWindow sotto il layout principale
    	            View parent = getWindow().getDecorView();
    	        	View v2 = parent.findViewById(R.id.LL1);
    	        	// The popup opens below LL1, with its height set to the space available under
    	        	// LL1 minus 50 pixels: 900 available gives 850.
    	        	int height = popupWindow.getMaxAvailableHeight(v2);
    	        	popupWindow.setHeight(height-50);
    	        	
    	        	popupWindow.showAsDropDown(v2);
    	            
    	            return true;
    	        } 

    	    }); 
          
          // Same popup as chooseI's, showing Documentation.pencil.
          changeN.setOnLongClickListener(new View.OnLongClickListener() { 

  	        @Override
  	        public boolean onLongClick(View v) {
  	           
  	            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
  	            View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);
  	            final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);   
  	            
  	            TextView doc = (TextView) popupView.findViewById(R.id.TV1);
  	            doc.setText(Documentation.pencil);
  	            
  	            Button dismiss = (Button) popupView.findViewById(R.id.B1);
  	            dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
  	            dismiss.setOnClickListener(new View.OnClickListener(){
  	    			@Override
  	    			public void onClick(View view) { 
  	    				popupWindow.dismiss();	
  	    			}
  	    		});
  	            
  	          //mostro il PopupWindow sotto il layout principale
  	            View parent = getWindow().getDecorView();
  	        	View v2 = parent.findViewById(R.id.LL1);
  	        	int height = popupWindow.getMaxAvailableHeight(v2);
  	        	popupWindow.setHeight(height-50);
  	        	
  	        	popupWindow.showAsDropDown(v2);
  	            
  	            return true;
  	        } 

  	    }); 
          
          // Same popup, showing Documentation.arrow.
          print.setOnLongClickListener(new View.OnLongClickListener() { 

  	        @Override
  	        public boolean onLongClick(View v) {
  	           
  	            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
  	            View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);
  	            final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);   
  	            
  	            TextView doc = (TextView) popupView.findViewById(R.id.TV1);
  	            doc.setText(Documentation.arrow);
  	            
  	            Button dismiss = (Button) popupView.findViewById(R.id.B1);
  	            dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
  	            dismiss.setOnClickListener(new View.OnClickListener(){
  	    			@Override
  	    			public void onClick(View view) { 
  	    				popupWindow.dismiss();	
  	    			}
  	    		});
  	            
  	          //mostro il PopupWindow sotto il layout principale
  	            View parent = getWindow().getDecorView();
  	        	View v2 = parent.findViewById(R.id.LL1);
  	        	int height = popupWindow.getMaxAvailableHeight(v2);
  	        	popupWindow.setHeight(height-50);
  	        	
  	        	popupWindow.showAsDropDown(v2);
  	            
  	            return true;
  	        } 

  	    }); 
          
          // Same popup, showing Documentation.remove_train.
          delete.setOnLongClickListener(new View.OnLongClickListener() { 

  	        @Override
  	        public boolean onLongClick(View v) {
  	           
  	            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
  	            View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);
  	            final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);   
  	            
  	            TextView doc = (TextView) popupView.findViewById(R.id.TV1);
  	            doc.setText(Documentation.remove_train);
  	            
  	            Button dismiss = (Button) popupView.findViewById(R.id.B1);
  	            dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
  	            dismiss.setOnClickListener(new View.OnClickListener(){
  	    			@Override
  	    			public void onClick(View view) { 
  	    				popupWindow.dismiss();	
  	    			}
  	    		});
  	            
  	          //mostro il PopupWindow sotto il layout principale
  	            View parent = getWindow().getDecorView();
  	        	View v2 = parent.findViewById(R.id.LL1);
  	        	int height = popupWindow.getMaxAvailableHeight(v2);
  	        	popupWindow.setHeight(height-50);
  	        	
  	        	popupWindow.showAsDropDown(v2);
  	            
  	            return true;
  	        } 

  	    }); 
          
          // Same popup, showing Documentation.copy; it works even when no click handler was
          // attached because the list was empty.
          duplicate.setOnLongClickListener(new View.OnLongClickListener() { 

  	        @Override
  	        public boolean onLongClick(View v) {
  	           
  	            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
  	            View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);
  	            final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);   
  	            
  	            TextView doc = (TextView) popupView.findViewById(R.id.TV1);
  	            doc.setText(Documentation.copy);
  	            
  	            Button dismiss = (Button) popupView.findViewById(R.id.B1);
  	            dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
  	            dismiss.setOnClickListener(new View.OnClickListener(){
  	    			@Override
  	    			public void onClick(View view) { 
  	    				popupWindow.dismiss();	
  	    			}
  	    		});
  	            
  	          //mostro il PopupWindow sotto il layout principale
  	            View parent = getWindow().getDecorView();
  	        	View v2 = parent.findViewById(R.id.LL1);
  	        	int height = popupWindow.getMaxAvailableHeight(v2);
  	        	popupWindow.setHeight(height-50);
  	        	
  	        	popupWindow.showAsDropDown(v2);
  	            
  	            return true;
  	        } 

  	    });
          
          info = (Button) findViewById(R.id.B6);
          info.setBackgroundResource(R.drawable.z93_info_selector); 
          
          // info gets only a long-press handler, so a plain tap does nothing.
          info.setOnLongClickListener(new View.OnLongClickListener() { 

  	        @Override
  	        public boolean onLongClick(View v) {
  	           
  	            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
  	            View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);
  	            final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);   
  	            
  	            TextView doc = (TextView) popupView.findViewById(R.id.TV1);
  	            doc.setText(Documentation.train_info);
  	            
  	            Button dismiss = (Button) popupView.findViewById(R.id.B1);
  	            dismiss.setBackgroundResource(R.drawable.z5_exit_selector);
  	            dismiss.setOnClickListener(new View.OnClickListener(){
  	    			@Override
  	    			public void onClick(View view) { 
  	    				popupWindow.dismiss();	
  	    			}
  	    		});
  	            
  	          //mostro il PopupWindow sotto il layout principale
  	            View parent = getWindow().getDecorView();
  	        	View v2 = parent.findViewById(R.id.LL1);
  	        	int height = popupWindow.getMaxAvailableHeight(v2);
  	        	popupWindow.setHeight(height-50);
  	        	
  	        	popupWindow.showAsDropDown(v2);
  	            
  	            return true;
  	        } 

  	    }); 
          
	}
	
	/**
	 * First of two confirmations: Esporta opens confirmMessage and Annulla closes the dialog,
	 * while setCancelable(false) stops the back key from dismissing it.
	 */
	private void selectExMsg() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Esportazione scheda!");
	 
			// set dialog message
			alertDialogBuilder
				.setMessage("Vuoi esportare la scheda selezionata?")
				.setCancelable(false)
				.setPositiveButton("Esporta",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {		
						ExportTraining.this.confirmMessage();
					}
				  })
				.setNegativeButton("Annulla",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
					}
				});
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
	 
				// show it
				alertDialog.show();
			
	}
	
	/**
	 * Builds the file from the training's header row and then one block per exercise, appending
	 * every line separately through writeStringToExtFile, which reopens the file for each call.
	 */
	private void exportToSD() {
		
		// Index 1 is written under TRAINING and also names the file; index 2 is written under
		// CREATED ON.
		String[] s = uDbHandler.getRowByUdName(Controller.selectedTraining);
		String s1 = "TRAINING:	"+s[1]+"\n";
		String s2 = "CREATED ON:	"+s[2]+"\n";
		
		String fileName = s[1]+".txt";
		// Each whitespace character becomes an underscore, so a training named "Leg Day A" is
		// saved as Leg_Day_A.txt.
		fileName = fileName.replaceAll("\\s","_");
		
		writeStringToExtFile(s1, fileName);
		writeStringToExtFile(s2, fileName);
		
		// Exercise rows are looked up by the same name held in Controller.selectedTraining.
		Cursor c = tDbHandler.fetchRowsByB1(Controller.selectedTraining);
		
		Exercise row;
		
		// The loop reads the cursor at its current position before any move, so the cursor must
		// already sit on its first row when fetchRowsByB1 returns it.
		while (!c.isAfterLast()) {
			
			// Column 0 is parsed as an integer id and used to load the full Exercise; a
			// non-numeric value there throws NumberFormatException.
			row = tDbHandler.getRowById(Integer.parseInt(c.getString(0)));
			
			String s3 = row.getTarget()+"\n";
			String s4 = row.getTag()+"\n";
			String s5 = "  	I 	II 	III 	IV 	V 	VI 	VII 	VIII \n";
			String s6 = "R 	"+row.getSet1()+" 	"+row.getSet2()+" 	"+row.getSet3()+" 	"+row.getSet4()+" 	"+row.getSet5()+" 	"+row.getSet6()+" 	"+row.getSet7()+" 	"+row.getSet8()+"\n";
			String s7 = "W 	"+row.getSet9()+" 	"+row.getSet10()+" 	"+row.getSet11()+" 	"+row.getSet12()+" 	"+row.getSet13()+" 	"+row.getSet14()+" 	"+row.getSet15()+" 	"+row.getSet16()+"\n";
			String s8 = "\n";
			String s9 = "------------------------------------------------------------------------\n";
			
				writeStringToExtFile(s3, fileName);
				writeStringToExtFile(s4, fileName);
				writeStringToExtFile(s5, fileName);
				writeStringToExtFile(s6, fileName);
				writeStringToExtFile(s7, fileName);
				writeStringToExtFile(s8, fileName);
				writeStringToExtFile(s9, fileName);
				
				c.moveToNext();		
		}		
		// Closed here once the loop has passed the last row.
		c.close();
	}
	
	/**
	 * Second confirmation. Its positive button runs exportToSD on the UI thread and shows the
	 * toast only after every line has been written.
	 */
	private void confirmMessage() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Assicurati che la SD card sia inserita!");
	 
			// set dialog message
			alertDialogBuilder
				.setMessage("Vuoi esportare la scheda selezionata?")
				.setCancelable(false)
				.setPositiveButton("Esporta",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						ExportTraining.this.exportToSD();
						Toast.makeText(getApplicationContext(), "Training exported!", Toast.LENGTH_LONG).show();
					}
				  })
				.setNegativeButton("Annulla",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						// if this button is clicked, just close
						// the dialog box and do nothing
						dialog.cancel();
					}
				});
	 
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
	 
				// show it
				alertDialog.show();
			
	}
	
	/**
	 * Opens the file in append mode, writes the line's bytes in the platform default charset and
	 * closes it again; any exception is printed and swallowed, so the caller goes on to its next
	 * line.
	 */
	private void writeStringToExtFile(String line, String fileName) {
		File myExternalFile = new File(getExternalFilesDir(null), fileName);
	    
	    FileOutputStream fos;
		try {
			// Note that using Context.getExternalFilesDir() method, the file will be
	        // stored in this folder: /storage/emulated/0/Android/data/your_package_name/files
			fos = new FileOutputStream(myExternalFile, true);
			//the second parameter in new FileOutputStream makes the stream append
	    	//the new data to the file if it exists, or create it otherwise
			fos.write(line.getBytes());
		    fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Leaves without a transition animation, matching the navigation buttons.
	 */
	@Override
	public void onBackPressed() {
		ExportTraining.this.finish();
		overridePendingTransition(0, 0);
		
	}
}
