/*
 * Shows the exercises of the training named in Controller.selectedTraining as a list and lets the
 * user delete one after confirming in a dialog. Each onResume rebuilds the layout, reopens cursors
 * from the two database handlers, binds the temp handler's rows to the list and restores the
 * scroll offset kept in Controller.fvp1 and Controller.top1. Tapping a row looks the exercise up
 * in both tables by tag, target and training name; removeExMsg then deletes both rows and rebinds
 * the list. Each toolbar button saves the scroll offset, recomputes the training's average rating
 * through updateTrainingRate and closes the screen, while long presses on five of them open help
 * popups.
 */
package com.lanvevio.lamiascheda;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvevio.lamiaschedalite.R;

/**
 * Screen state lives partly in these fields and partly in static Controller fields, which carry
 * the selected training, the selected exercise rows, the list layout choice and the scroll offset
 * between screens.
 */
public class RemoveExerciseSmall extends Activity {
    /**
     * Toolbar buttons, looked up again on every resume because the content view is set again
     * there.
     */
    Button info, stat, add, timer, save, remove;
    TrainingDbHandler tDBHandler;
    TempTrainingDbHandler ttDBHandler;
    private ListView listView;
    /**
     * Both cursors are closed and reopened on each resume; tempCursor is the one bound to the list
     * and is replaced again after a delete.
     */
    private Cursor cursor, tempCursor;
    /**
     * Source column names for the adapter, paired by index with the view ids in to, so both arrays
     * must keep the same length and order.
     */
    private String[] columns;
    private int[] to;
    /**
     * Rebuilt whenever tempCursor is replaced, because the adapter is created around a specific
     * cursor.
     */
    private SimpleCursorAdapter dataAdapter;

    /**
     * The whole screen is built here rather than in onCreate, so returning to this activity
     * reloads the data and restores the saved scroll position.
     */
    @SuppressLint("InflateParams")
    protected void onResume() {
        super.onResume();
        // Setting the content view again discards the previous views and listeners, so every
        // lookup and listener below is redone on each resume.
        setContentView(R.layout.activity_remove_exercise);
        tDBHandler = new TrainingDbHandler(this);
        ttDBHandler = new TempTrainingDbHandler(this);
        // Cursors from a previous resume are closed before the fields are overwritten, so they are
        // not left open.
        if (cursor != null) cursor.close();
        if (tempCursor != null) tempCursor.close();
        cursor = tDBHandler.fetchRowsByB1(Controller.selectedTraining);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        // Rows of the selected training from the temp handler; these are what the list displays.
        tempCursor = ttDBHandler.fetchRowsByB1(Controller.selectedTraining);
        if (tempCursor != null) {
            tempCursor.moveToFirst();
        }
        // Twenty columns: target and tag, set1 to set16, then temp1 and data1.
        columns = new String[]{
                "target", "tag", "set1",
                "set2", "set3", "set4",
                "set5", "set6", "set7",
                "set8", "set9", "set10",
                "set11", "set12", "set13",
                "set14", "set15", "set16",
                "temp1", "data1"
        };
        // Twenty target views matching columns index by index: set1 to set8 go to TV21 to TV28,
        // set9 to set16 to TV31 to TV38, temp1 to IV0 and data1 to IVrateBar.
        to = new int[]{
                R.id.TV00, R.id.TV01, R.id.TV21,
                R.id.TV22, R.id.TV23, R.id.TV24,
                R.id.TV25, R.id.TV26, R.id.TV27,
                R.id.TV28, R.id.TV31, R.id.TV32,
                R.id.TV33, R.id.TV34, R.id.TV35,
                R.id.TV36, R.id.TV37, R.id.TV38,
                R.id.IV0, R.id.IVrateBar
        };

        // Controller.radioTrainView chooses the compact row layout; both branches bind the same
        // cursor and mapping, so the row layouts must contain every id in to.
        if (Controller.radioTrainView) {
            dataAdapter = new SimpleCursorAdapter(this, R.layout.udex_list_view_small, tempCursor, columns, to, 0);
            listView = (ListView) findViewById(R.id.LV1);
            // Assign adapter to ListView
            listView.setAdapter(dataAdapter);
        } else {
            dataAdapter = new SimpleCursorAdapter(this, R.layout.udex_list_view, tempCursor, columns, to, 0);
            listView = (ListView) findViewById(R.id.LV1);
            // Assign adapter to ListView
            listView.setAdapter(dataAdapter);
        }
        // Restores the offset saved by a button handler here or reset to 0,0 after a delete; for
        // example fvp1 5 and top1 -31 put row 5 at the top, shifted 31 pixels up.
        listView.setSelectionFromTop(Controller.fvp1, Controller.top1);

        info = (Button) findViewById(R.id.B6);
        info.setBackgroundResource(R.drawable.z96_check_button_selector);
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Saves the scroll position before leaving so the next onResume can restore it.
                Controller.fvp1 = listView.getFirstVisiblePosition();
                View v0 = listView.getChildAt(0);
                // Offset of the first visible row, minus one pixel; an empty list has no child, so
                // 0 is stored instead.
                Controller.top1 = (v0 == null) ? 0 : v0.getTop() - 1;
                // The rating is recomputed before finishing so the screen returned to reads the
                // updated average.
                updateTrainingRate();
                finish();
                // Passing 0 for both animations makes the activity close without a transition.
                overridePendingTransition(0, 0);
            }
        });

        // The stat, add, timer and save buttons run the same steps as the check button: save
        // scroll, update rating, finish.
        stat = (Button) findViewById(R.id.B1);
        stat.setBackgroundResource(R.drawable.pie_chart_selector);
        stat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Controller.fvp1 = listView.getFirstVisiblePosition();
                View v0 = listView.getChildAt(0);
                Controller.top1 = (v0 == null) ? 0 : v0.getTop() - 1;
                updateTrainingRate();
                finish();
                overridePendingTransition(0, 0);
            }
        });

        add = (Button) findViewById(R.id.B2);
        add.setBackgroundResource(R.drawable.add_selector);
        add.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Controller.fvp1 = listView.getFirstVisiblePosition();
                View v0 = listView.getChildAt(0);
                Controller.top1 = (v0 == null) ? 0 : v0.getTop() - 1;
                updateTrainingRate();
                finish();
                overridePendingTransition(0, 0);
            }
        });

        timer = (Button) findViewById(R.id.B4);
        timer.setBackgroundResource(R.drawable.timer_selector);
        timer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Controller.fvp1 = listView.getFirstVisiblePosition();
                View v0 = listView.getChildAt(0);
                Controller.top1 = (v0 == null) ? 0 : v0.getTop() - 1;
                updateTrainingRate();
                finish();
                overridePendingTransition(0, 0);
            }
        });

        save = (Button) findViewById(R.id.B3);
        save.setBackgroundResource(R.drawable.print_selector);
        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Controller.fvp1 = listView.getFirstVisiblePosition();
                View v0 = listView.getChildAt(0);
                Controller.top1 = (v0 == null) ? 0 : v0.getTop() - 1;
                updateTrainingRate();
                finish();
                overridePendingTransition(0, 0);
            }
        });

        remove = (Button) findViewById(R.id.B5);
        // This screen's own button is shown in its pressed state to mark the current mode.
        remove.setBackgroundResource(R.drawable.delete_pressed);
        remove.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // save scroll position of current activity
                Controller.fvp1 = listView.getFirstVisiblePosition();
                View v0 = listView.getChildAt(0);
                Controller.top1 = (v0 == null) ? 0 : v0.getTop() - 1;
                // Swaps the icon before closing; otherwise this handler does the same as the other
                // buttons.
                v.setBackgroundResource(R.drawable.delete2);
                updateTrainingRate();
                finish();
                overridePendingTransition(0, 0);
            }
        });

        // LISTVIEW ACTIONS:
        listView.setOnItemClickListener(new OnItemClickListener() {
            // Identifies the tapped exercise from the texts shown in its row rather than from
            // position or id.
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // look up the selected exercise:
                String b1, target, tag;
                // TV01 holds the tag and TV00 the target, as set by the column mapping above.
                TextView tv1 = (TextView) view.findViewById(R.id.TV01);
                tag = tv1.getText().toString();

                b1 = Controller.selectedTraining;
                TextView tv2 = (TextView) view.findViewById(R.id.TV00);
                target = tv2.getText().toString();
                // The same tag, target and training name locate the exercise in both tables; the
                // two results are stored separately because each table has its own row ids.
                Controller.selectedEx = tDBHandler.getRowByTagAndTargetAndB1(tag, target, b1);
                Controller.selectedTempEx = ttDBHandler.getRowByTagAndTargetAndB1(tag, target, b1);
                // Nothing is deleted here; removal only happens if the user confirms the dialog.
                removeExMsg();
            }
        });

        // Long press opens a scrolling help popup instead of leaving the screen; the other four
        // long-press handlers differ only in the Documentation text shown.
        stat.setOnLongClickListener(new OnLongClickListener() {
            @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
            public boolean onLongClick(View v) {
                LayoutInflater layoutInflater
                        = (LayoutInflater) getBaseContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because a PopupWindow has no parent view to attach
                // to.
                final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
                final PopupWindow popupWindow = new PopupWindow(
                        popupView,
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);

                TextView tv = (TextView) popupView.findViewById(R.id.TV1);
                tv.setText(Documentation.diagram);
                Button btnDismiss = (Button) popupView.findViewById(R.id.B1);
                btnDismiss.setBackgroundResource(R.drawable.z5_exit_selector);
                btnDismiss.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                View fatherView = getWindow().getDecorView().findViewById(R.id.LL1);
                // Height available for a popup anchored at LL1; 50 pixels are kept free below the
                // popup.
                int maxHeight = popupWindow.getMaxAvailableHeight(fatherView);
                popupWindow.setHeight(maxHeight - 50);
                // Drops the popup down from LL1 so it sits beneath that view.
                popupWindow.showAsDropDown(fatherView);
                // Returning true consumes the long press, so the button's normal click handler
                // does not also run and close the screen.
                return true;
            }
        });
        add.setOnLongClickListener(new OnLongClickListener() {
            @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
            public boolean onLongClick(View v) {
                LayoutInflater layoutInflater
                        = (LayoutInflater) getBaseContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
                final PopupWindow popupWindow = new PopupWindow(
                        popupView,
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);

                TextView tv = (TextView) popupView.findViewById(R.id.TV1);
                // Same popup as the stat long press, showing the add text.
                tv.setText(Documentation.add);
                Button btnDismiss = (Button) popupView.findViewById(R.id.B1);
                btnDismiss.setBackgroundResource(R.drawable.z5_exit_selector);
                btnDismiss.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                View fatherView = getWindow().getDecorView().findViewById(R.id.LL1);
                int maxHeight = popupWindow.getMaxAvailableHeight(fatherView);
                popupWindow.setHeight(maxHeight - 50);
                popupWindow.showAsDropDown(fatherView);
                return true;
            }
        });
        timer.setOnLongClickListener(new OnLongClickListener() {
            @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
            public boolean onLongClick(View v) {
                LayoutInflater layoutInflater
                        = (LayoutInflater) getBaseContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
                final PopupWindow popupWindow = new PopupWindow(
                        popupView,
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);

                TextView tv = (TextView) popupView.findViewById(R.id.TV1);
                // Same popup, showing the timer text.
                tv.setText(Documentation.timer);
                Button btnDismiss = (Button) popupView.findViewById(R.id.B1);
                btnDismiss.setBackgroundResource(R.drawable.z5_exit_selector);
                btnDismiss.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                View fatherView = getWindow().getDecorView().findViewById(R.id.LL1);
                int maxHeight = popupWindow.getMaxAvailableHeight(fatherView);
                popupWindow.setHeight(maxHeight - 50);
                popupWindow.showAsDropDown(fatherView);
                return true;
            }
        });
        save.setOnLongClickListener(new OnLongClickListener() {
            @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
            public boolean onLongClick(View v) {
                LayoutInflater layoutInflater
                        = (LayoutInflater) getBaseContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
                final PopupWindow popupWindow = new PopupWindow(
                        popupView,
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);

                TextView tv = (TextView) popupView.findViewById(R.id.TV1);
                // Same popup, showing the book text.
                tv.setText(Documentation.book);
                Button btnDismiss = (Button) popupView.findViewById(R.id.B1);
                btnDismiss.setBackgroundResource(R.drawable.z5_exit_selector);
                btnDismiss.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                View fatherView = getWindow().getDecorView().findViewById(R.id.LL1);
                int maxHeight = popupWindow.getMaxAvailableHeight(fatherView);
                popupWindow.setHeight(maxHeight - 50);
                popupWindow.showAsDropDown(fatherView);
                return true;
            }
        });

        remove.setOnLongClickListener(new OnLongClickListener() {
            @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
            public boolean onLongClick(View v) {
                LayoutInflater layoutInflater
                        = (LayoutInflater) getBaseContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View popupView = layoutInflater.inflate(R.layout.popup_scroll_doc, null);
                final PopupWindow popupWindow = new PopupWindow(
                        popupView,
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);

                TextView tv = (TextView) popupView.findViewById(R.id.TV1);
                // Same popup, showing the remove-exercise text.
                tv.setText(Documentation.remove_ex);
                Button btnDismiss = (Button) popupView.findViewById(R.id.B1);
                btnDismiss.setBackgroundResource(R.drawable.z5_exit_selector);
                btnDismiss.setOnClickListener(new Button.OnClickListener() {
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                View fatherView = getWindow().getDecorView().findViewById(R.id.LL1);
                int maxHeight = popupWindow.getMaxAvailableHeight(fatherView);
                popupWindow.setHeight(maxHeight - 50);
                popupWindow.showAsDropDown(fatherView);
                return true;
            }
        });

    } // end onResume()


    /**
     * Confirmation dialog for the exercise stored in Controller.selectedEx and
     * Controller.selectedTempEx by the item click handler.
     */
    private void removeExMsg() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Elimina esercizio!!!");
        // Not cancelable, so a back press or outside touch cannot close it; only Elimina or
        // Annulla does.
        alertDialogBuilder
                .setMessage("Vuoi rimuovere l'esercizio selezionato?")
                .setCancelable(false)
                .setPositiveButton("Elimina", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The deleted row may have been the one scrolled to, so the saved offset
                        // is reset to the top.
                        Controller.fvp1 = 0;
                        Controller.top1 = 0;
                        // Deletes the exercise from both tables by the ids found at tap time,
                        // keeping the two tables in step.
                        tDBHandler.deleteRow(Controller.selectedEx.getID());
                        ttDBHandler.deleteRow(Controller.selectedTempEx.getID());
                        // Closes the old temp cursor before querying again, since it no longer
                        // reflects the deleted row.
                        tempCursor.close();
                        tempCursor = ttDBHandler.fetchRowsByB1(Controller.selectedTraining);
                        if (tempCursor != null) {
                            tempCursor.moveToFirst();
                        }
                        // The list is rebound to the new cursor with the same layout choice as in
                        // onResume, so the deleted row disappears without leaving the screen.
                        if (Controller.radioTrainView) {
                            dataAdapter = new SimpleCursorAdapter(RemoveExerciseSmall.this, R.layout.udex_list_view_small, tempCursor, columns, to, 0);
                            listView = (ListView) findViewById(R.id.LV1);
                            // Assign adapter to ListView
                            listView.setAdapter(dataAdapter);
                        } else {
                            dataAdapter = new SimpleCursorAdapter(RemoveExerciseSmall.this, R.layout.udex_list_view, tempCursor, columns, to, 0);
                            listView = (ListView) findViewById(R.id.LV1);
                            // Assign adapter to ListView
                            listView.setAdapter(dataAdapter);
                        }
                    }
                })
                .setNegativeButton("Annulla", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Closes the dialog and leaves both tables unchanged.
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Averages the value in column 22 over all exercise rows of the selected training and stores
     * the average and a matching rating drawable in that training's name row.
     */
    private void updateTrainingRate() {
        // updatetraining rates:
        TrainingDbHandler tDBH = new TrainingDbHandler(this);
        new UDTrainNameHandler(this);

        // Rows are read from the current position onward, without moving to the first row first.
        Cursor c = tDBH.fetchRowsByB1(Controller.selectedTraining);
        Float trainRate = new Float(0);
        // Counts every row visited, including rows whose rating is empty.
        int i = 0;
        while (!c.isAfterLast()) {
            i++;
            String rate = c.getString(22);
            // Empty values add nothing to the sum but still count in i, so they pull the average
            // down; rows "2", "", "4" give 6 / 3 = 2.0.
            if (!rate.isEmpty()) {
                trainRate = trainRate + Float.parseFloat(c.getString(22));
            }
            c.moveToNext();
        }
        c.close();
        tDBH.close();
        // With no rows the average stays 0 and the division is skipped.
        if (i > 0) {
            trainRate = trainRate / i;
        }
        UDTrainNameHandler uDBH = new UDTrainNameHandler(this);
        // Fetches the name row of the selected training; only fields 4 and 5 are replaced and the
        // rest are written back unchanged.
        String row[] = uDBH.getRowByUdName(Controller.selectedTraining);
        // Stored as text, for example 2.0 becomes "2.0".
        row[4] = Float.toString(trainRate);
        // Picks a drawable in bands half a point wide: up to 0.25 is empty, below 0.75 is rate01,
        // up to 1.25 is rate02, and so on until above 5.75, which is rate12; an average of 2.0
        // falls in the band up to 2.25 and gets rate04, and exactly 0.75 gets rate02.
        if (trainRate <= 0.25) {
            // Stores the drawable resource id as a decimal string so it fits the string row.
            row[5] = Integer.toString(R.drawable.rating_bar_empty);
        } else {
            if (trainRate < 0.75) {
                row[5] = Integer.toString(R.drawable.rate01);
            } else {
                if (trainRate <= 1.25) {
                    row[5] = Integer.toString(R.drawable.rate02);
                } else {
                    if (trainRate <= 1.75) {
                        row[5] = Integer.toString(R.drawable.rate03);
                    } else {
                        if (trainRate <= 2.25) {
                            row[5] = Integer.toString(R.drawable.rate04);
                        } else {
                            if (trainRate <= 2.75) {
                                row[5] = Integer.toString(R.drawable.rate05);
                            } else {
                                if (trainRate <= 3.25) {
                                    row[5] = Integer.toString(R.drawable.rate06);
                                } else {
                                    if (trainRate <= 3.75) {
                                        row[5] = Integer.toString(R.drawable.rate07);
                                    } else {
                                        if (trainRate <= 4.25) {
                                            row[5] = Integer.toString(R.drawable.rate08);
                                        } else {
                                            if (trainRate <= 4.75) {
                                                row[5] = Integer.toString(R.drawable.rate09);
                                            } else {
                                                if (trainRate <= 5.25) {
                                                    row[5] = Integer.toString(R.drawable.rate10);
                                                } else {
                                                    if (trainRate <= 5.75) {
                                                        row[5] = Integer.toString(R.drawable.rate11);
                                                    } else {
                                                        row[5] = Integer.toString(R.drawable.rate12);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Writes all six fields back, with the new average and drawable in positions 4 and 5.
        uDBH.updateRow(row[0], row[1], row[2], row[3], row[4], row[5]);

    }

    /**
     * Back closes the screen without animation and, unlike the toolbar buttons, neither saves the
     * scroll position nor recomputes the rating.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }
}
