/*
 * Menu screen whose three buttons each start a statistics screen (TrainStats, ExStats or
 * AllTrainStats) on top of this one. A long press on any of them opens a help popup with the
 * matching Documentation text, anchored under the I1 view. Nothing here calls finish, so the back
 * key from a statistics screen returns to this menu. The handlers share no state; each popup is
 * built and dismissed independently.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvevio.lamiaschedalite.R;

public class LoadData extends Activity {
	
	Button tr, ex, all_tr;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_load_data);
		
		tr = (Button) findViewById(R.id.B1);
		// No scroll position or Controller state is saved before launching, unlike the list
		// screens.
		tr.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) { 
				Intent openTrainStats = new Intent(LoadData.this, TrainStats.class); 
				LoadData.this.startActivity(openTrainStats);
				
			}
		});
		
		ex = (Button) findViewById(R.id.B2);
		ex.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) { 
				Intent openExStats = new Intent(LoadData.this, ExStats.class); 
				LoadData.this.startActivity(openExStats);
				
			}
		});
		
		all_tr = (Button) findViewById(R.id.B3);
		all_tr.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) { 
				Intent openAllTrainStats = new Intent(LoadData.this, AllTrainStats.class); 
				LoadData.this.startActivity(openAllTrainStats);
				
			}
		});
		
		// Returning true consumes the long press, so the click that would open TrainStats does not
		// also run.
		tr.setOnLongClickListener(new View.OnLongClickListener() { 

	        @Override
	        public boolean onLongClick(View v) {
	           
	            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
	            View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);
	            // A new PopupWindow is created on every long press and closes only through its own
	            // dismiss button.
	            final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);   
	            
	            TextView doc = (TextView) popupView.findViewById(R.id.TV1);
	            doc.setText(Documentation.train_stats);
	            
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
	        	View v2 = parent.findViewById(R.id.I1);
	        	// The popup opens below I1, with its height set to the space available under I1
	        	// minus 50 pixels: 1200 available gives 1150.
	        	int height = popupWindow.getMaxAvailableHeight(v2);
	        	popupWindow.setHeight(height-50);
	        	
	        	popupWindow.showAsDropDown(v2);
	            
	            return true;
	        } 

	    }); 
		
		// Same popup as tr's, showing Documentation.ex_stats.
		ex.setOnLongClickListener(new View.OnLongClickListener() { 

	        @Override
	        public boolean onLongClick(View v) {
	           
	            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
	            View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);
	            final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);   
	            
	            TextView doc = (TextView) popupView.findViewById(R.id.TV1);
	            doc.setText(Documentation.ex_stats);
	            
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
	        	View v2 = parent.findViewById(R.id.I1);
	        	int height = popupWindow.getMaxAvailableHeight(v2);
	        	popupWindow.setHeight(height-50);
	        	
	        	popupWindow.showAsDropDown(v2);
	            
	            return true;
	        } 

	    }); 
		
		// Same popup again, showing Documentation.target_stats for the button that opens
		// AllTrainStats.
		all_tr.setOnLongClickListener(new View.OnLongClickListener() { 

	        @Override
	        public boolean onLongClick(View v) {
	           
	            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
	            View popupView = inflater.inflate(R.layout.popup_scroll_doc, null);
	            final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);   
	            
	            TextView doc = (TextView) popupView.findViewById(R.id.TV1);
	            doc.setText(Documentation.target_stats);
	            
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
	        	View v2 = parent.findViewById(R.id.I1);
	        	int height = popupWindow.getMaxAvailableHeight(v2);
	        	popupWindow.setHeight(height-50);
	        	
	        	popupWindow.showAsDropDown(v2);
	            
	            return true;
	        } 

	    });
			
	}	
}
