package com.lanvevio.lamiascheda;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvevio.lamiaschedalite.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the app's screens as a user would: taps, dialogs, toasts, help popups. */
class Ui {

	static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	static <T extends Activity> ActivityController<T> open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup();
	}

	/** Leaves a screen: its save jobs in onPause/onDestroy run. */
	static void leave(ActivityController<?> screen) {
		screen.pause().stop().destroy();
		idle();
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
		idle();
	}

	/** The row views the list LV1 shows now. */
	static View row(Activity screen, int position) {
		ListView list = (ListView) screen.findViewById(R.id.LV1);
		shadowOf(list).populateItems();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** The cursor the list LV1 shows now. */
	static android.database.Cursor shown(Activity screen) {
		return ((android.support.v4.widget.CursorAdapter) ((ListView) screen.findViewById(R.id.LV1)).getAdapter()).getCursor();
	}

	static int rows(Activity screen) {
		return ((ListView) screen.findViewById(R.id.LV1)).getAdapter().getCount();
	}

	/** The text of view id in row position of LV1. */
	static String cell(Activity screen, int position, int id) {
		return ((TextView) row(screen, position).findViewById(id)).getText().toString();
	}

	static void tapRow(Activity screen, int position) {
		ListView list = (ListView) screen.findViewById(R.id.LV1);
		View row = row(screen, position);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	/** The class name of the screen the activity started last, or null. */
	static String next(Activity screen) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Types into the latest dialog's text box and presses one of its buttons. */
	static void answer(String text, int button) {
		((EditText) shadowOf(dialog()).getView()).setText(text);
		press(button);
	}

	static void press(int button) {
		dialog().getButton(button).performClick();
		idle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Long-presses a view, returns the help popup's text and closes the popup with its B1. */
	static String help(Activity screen, int id) {
		assertTrue(screen.findViewById(id).performLongClick());
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		String text = ((TextView) popup.getContentView().findViewById(R.id.TV1)).getText().toString();
		popup.getContentView().findViewById(R.id.B1).performClick();
		assertFalse(popup.isShowing());
		return text;
	}

	/** A new training named through MainChoice's name dialog, as the app makes it. */
	static void newTraining(String name) {
		MainChoice menu = start(MainChoice.class);
		tap(menu, R.id.B1);
		answer(name, AlertDialog.BUTTON_POSITIVE);
	}

	/** A training made as the app makes it: named in MainChoice, the first count exercises of a
	 * target ticked in CreateTraining. */
	static void makeTraining(String name, String target, int count) {
		start(MainActivity.class);
		newTraining(name);
		start(ChooseHowToCreateTraining.class);
		ActivityController<CreateTraining> screen = open(CreateTraining.class);
		type(screen.get(), R.id.ET2, target);
		for (int i = 0; i < count; i++)
			tapRow(screen.get(), i);
		leave(screen);
	}

	/** Opens the training from the archive, as a tap in LoadTraining does, and returns its screen. */
	static ActivityController<UDTrainingSmall> openTraining(String name) {
		LoadTraining archive = start(LoadTraining.class);
		type(archive, R.id.ET1, name);
		tapRow(archive, 0);
		org.junit.Assert.assertEquals(UDTrainingSmall.class.getName(), next(archive));
		return open(UDTrainingSmall.class);
	}

	/** Advances the clock and runs the tasks due then (a timer's tick reposts itself at once, so
	 * the looper is never idle while a timer runs). */
	static void tick(long millis) {
		org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(millis));
		for (int i = 0; i < 10 && !shadowOf(Looper.getMainLooper()).isIdle(); i++)
			shadowOf(Looper.getMainLooper()).runOneTask();
	}

	/** A screen's clock text stays as it is while time passes. */
	static void assertStopped(Activity screen, int clock) {
		String shown = ((TextView) screen.findViewById(clock)).getText().toString();
		tick(2_000);
		org.junit.Assert.assertEquals(shown, ((TextView) screen.findViewById(clock)).getText().toString());
	}

	/** The drawable resource a view shows as its background. */
	static int background(Activity screen, int id) {
		return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
	}
}
