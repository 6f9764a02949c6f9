/*
 * Shows the stored user-defined training rows as a searchable list and opens a detail screen for
 * the tapped row. Each onResume rebuilds the layout and opens a fresh handler and cursor. It then
 * binds four columns to two text views and two image views. Typing in the search field replaces
 * the shared cursor and adapter with a name-filtered query that reuses the same column-to-view
 * mapping. Tapping a row stores its name in Controller.selectedTraining before starting
 * StatDataNew.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvevio.lamiaschedalite.R;

public class TrainStats extends Activity {
    EditText searchTrain;
    private UDTrainNameHandler uDbHandler;
    private String[] columns;
    private int[] to ;
    private Cursor cursor;
    private SimpleCursorAdapter dataAdapter;
    private ListView listView;
    Button delete;

    @Override
    protected void onResume() {
        super.onResume();
        // The layout is inflated again on every resume, so the search field, list and listeners
        // below are all new objects each time and rows saved on other screens show up on return.
        setContentView(R.layout.activity_train_stats);
        searchTrain = (EditText) findViewById(R.id.ET1);
        // Create the handler class
        if (uDbHandler != null) uDbHandler.close();
        // Any handler from an earlier resume was closed just above, so only one helper is held by
        // the activity at a time.
        uDbHandler = new UDTrainNameHandler(this);
        //setup the simple cursor adapter
        columns = new String[]{UDTrainNameHandler.KEY_DATE, UDTrainNameHandler.KEY_UDNAME , UDTrainNameHandler.KEY_LINKTOICON, UDTrainNameHandler.KEY_RATINGPIC};
        // Views are matched to columns by array index: date to TV1, name to TV2, icon link to IV1,
        // rating picture to IV2.
        to  = new int[]{R.id.TV1, R.id.TV2, R.id.IV1, R.id.IV2};
        //Query for data from the cursor
        if (cursor != null) cursor.close();
        // Rows come sorted by name, and the query includes the _id column that the cursor adapter
        // needs.
        cursor = uDbHandler.fetchAllRows();
        //put the cursor in the first position
        if (cursor != null) cursor.moveToFirst();
        //Create the data adapter and sets it in the listview
        dataAdapter = new SimpleCursorAdapter(this, R.layout.train_name_list_view,
                cursor, columns , to,0);
        listView = (ListView) findViewById(R.id.LV1);
        // Assign adapter to ListView
        listView.setAdapter(dataAdapter);

        searchTrain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filter the list by the typed name
                if (cursor != null) cursor.close();
                // An empty search field returns every row, but ordered by _id rather than by name
                // as on first display. Typing "arm" matches any name containing it, such as "Warm
                // up".
                cursor =  uDbHandler.fetchRowsByUDName(s.toString());
                if (cursor != null) cursor.moveToFirst();

                    // A new adapter is built on every keystroke over the new cursor, reusing the
                    // column and view arrays set in onResume.
                    dataAdapter = new SimpleCursorAdapter(TrainStats.this, R.layout.train_name_list_view,
                        cursor, columns , to, 0);
                listView = (ListView) findViewById(R.id.LV1);
                // Assign adapter to ListView
                listView.setAdapter(dataAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // OnCLickListener For List Items
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // TV2 holds the name column, per the mapping in the to array.
                TextView trainName = (TextView) view.findViewById(R.id.TV2);
                String name = trainName.getText().toString();
                // The static field carries the chosen name to the next screen, which is started
                // with no extras.
                Controller.selectedTraining = name;
                Intent openStatDataNew = new Intent(TrainStats.this, StatDataNew.class);
                startActivity(openStatDataNew);

            }
        });



    }



}
