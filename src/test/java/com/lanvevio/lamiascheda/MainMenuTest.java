/*
 * Checks the lite launcher menu MainChoice: where each button leads, the long-press help texts,
 * and the naming dialog that creates a training. A new training is stored through
 * UDTrainNameHandler as a row of strings, and its name goes into Controller.newTrainingName before
 * the chooser opens. An empty or taken name stops before anything is stored or started.
 */
package com.lanvevio.lamiascheda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.SystemClock;

import com.lanvevio.lamiaschedalite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void infoOpensAndCloses() {
		MainChoice menu = Ui.start(MainChoice.class);
		Ui.tap(menu, R.id.B0);
		assertEquals(Info.class.getName(), Ui.next(menu));
		Info info = Ui.start(Info.class);
		Ui.tap(info, R.id.B1);
		assertTrue(info.isFinishing());
	}

	@Test
	public void nameDialogStoresTheNewTrainingAndOpensTheChooser() {
		// Icon and clock are fixed first because the stored row records both: the creation day in
		// column 2 and the icon id in column 3, with the empty rating drawable in column 5.
		Controller.choosenIcon = R.drawable.sheet;
		Calendar day = Calendar.getInstance();
		day.set(2014, Calendar.MARCH, 5, 10, 0);
		SystemClock.setCurrentTimeMillis(day.getTimeInMillis());
		MainChoice menu = Ui.start(MainChoice.class);
		Ui.tap(menu, R.id.B1);
		assertEquals("Assegna un nome alla nuova scheda!!!", org.robolectric.Shadows.shadowOf(Ui.dialog()).getTitle());
		Ui.answer("Lunedi", AlertDialog.BUTTON_POSITIVE);

		String[] row = new UDTrainNameHandler(menu).getRowByUdName("Lunedi");
		assertEquals("2014-Mar-5", row[2]);
		assertEquals(Integer.toString(R.drawable.sheet), row[3]);
		assertEquals(Integer.toString(R.drawable.rating_bar_empty), row[5]);
		assertEquals("Lunedi", Controller.newTrainingName);
		assertEquals(ChooseHowToCreateTraining.class.getName(), Ui.next(menu));
	}

	@Test
	public void emptyOrTakenNameStoresNothing() {
		MainChoice menu = Ui.start(MainChoice.class);
		Ui.tap(menu, R.id.B1);
		// An empty name stores no row and starts no screen.
		Ui.answer("", AlertDialog.BUTTON_POSITIVE);
		assertTrue(new UDTrainNameHandler(menu).fetchAllUDNames().isEmpty());
		assertNull(Ui.next(menu));

		Ui.newTraining("Lunedi");
		// Consumes the chooser start left by newTraining, so the later assertNull only sees what
		// the second tap starts.
		Ui.next(menu);
		Ui.tap(menu, R.id.B1);
		Ui.answer("Lunedi", AlertDialog.BUTTON_POSITIVE);
		// A name already stored is refused with a toast, and there is still only one row.
		assertTrue(Ui.toast().startsWith("Scheda già esistente!!!"));
		assertEquals(1, new UDTrainNameHandler(menu).fetchAllUDNames().size());
		assertNull(Ui.next(menu));
	}

	@Test
	public void liteStatsButtonOnlyWarns() {
		MainChoice menu = Ui.start(MainChoice.class);
		Ui.tap(menu, R.id.B3);
		// In the lite build, B3 shows a notice dialog and opens no screen.
		assertEquals("Questa è la versione lite", org.robolectric.Shadows.shadowOf(Ui.dialog()).getTitle());
		assertNull(Ui.next(menu));
	}

	@Test
	public void archiveAndExerciseButtonsOpenTheirScreens() {
		MainChoice menu = Ui.start(MainChoice.class);
		Ui.tap(menu, R.id.B2);
		assertEquals(LoadTraining.class.getName(), Ui.next(menu));
		Ui.tap(menu, R.id.B4);
		assertEquals(CreateRemoveExercise.class.getName(), Ui.next(menu));
	}

	@Test
	public void longPressShowsHelp() {
		MainChoice menu = Ui.start(MainChoice.class);
		assertEquals(Documentation.create_train, Ui.help(menu, R.id.B1));
		assertEquals(Documentation.load_train, Ui.help(menu, R.id.B2));
		assertEquals(Documentation.stats, Ui.help(menu, R.id.B3));
		assertEquals(Documentation.exercise, Ui.help(menu, R.id.B4));
	}
}
