/*
 * Drives training creation from the launcher through the chooser into CreateTraining or
 * TrainingAssistant, then checks what reaches the catalogue and training tables. Setup starts
 * MainActivity, which must report a first access, and names a new training "Petto". Each test then
 * walks the chooser to a creation screen. App state is shared through Controller statics and the
 * databases, so the assertions depend on the order: setup, chooser, creation screen, leave. Ticked
 * or chosen exercises are written only when a creation screen is left.
 */
package com.lanvevio.lamiascheda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.lanvevio.lamiaschedalite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CreateTrainingTest {

	/** From the launcher: a new training "Petto", then the chooser's first access. */
	@Before
	public void newTrainingFromTheMenu() {
		Ui.start(MainActivity.class);
		assertTrue(Controller.firstAccess);
		Ui.newTraining("Petto");
	}

	/**
	 * Checks that the first-access marker file exists in the chooser's files dir before tapping
	 * B0, so a failure here points at setup and not at CreateTraining.
	 */
	private void openCreateTraining() {
		ChooseHowToCreateTraining chooser = Ui.start(ChooseHowToCreateTraining.class);
		assertTrue(new File(chooser.getFilesDir(), Controller.firstAccessFile).exists());
		Ui.tap(chooser, R.id.B0);
		assertEquals(CreateTraining.class.getName(), Ui.next(chooser));
	}

	@Test
	public void firstAccessSeedsTheCatalogueShownInCreateTraining() {
		openCreateTraining();
		ActivityController<CreateTraining> screen = Ui.open(CreateTraining.class);
		assertEquals("Crea la tua scheda!", org.robolectric.Shadows.shadowOf(Ui.dialog()).getTitle());
		// The catalogue seeded on first access holds at least 48 rows, and with no filter typed
		// the list shows every catalogue row.
		assertTrue(Ui.rows(screen.get()) >= 48);
		assertEquals(new DataBaseHandler(screen.get()).fetchAllRows().getCount(), Ui.rows(screen.get()));
	}

	@Test
	public void boxesFilterByNameAndTargetTogether() {
		openCreateTraining();
		CreateTraining screen = Ui.start(CreateTraining.class);
		// Name and target filters combine. Lower-case "curl" matches upper-case CURL tags, and
		// adding the target prefix "Bicip" narrows that same list to 3 rows, all biceps curls.
		Ui.type(screen, R.id.ET1, "curl");
		int curls = Ui.rows(screen);
		Ui.type(screen, R.id.ET2, "Bicip");
		assertTrue(curls > Ui.rows(screen));
		assertEquals(3, Ui.rows(screen));
		for (int i = 0; i < 3; i++) {
			assertEquals("Bicipiti", Ui.cell(screen, i, R.id.TV1));
			assertTrue(Ui.cell(screen, i, R.id.TV2).contains("CURL"));
		}
	}

	@Test
	public void tickedExercisesGoIntoTheNewTrainingWhenLeaving() {
		openCreateTraining();
		ActivityController<CreateTraining> screen = Ui.open(CreateTraining.class);
		CreateTraining ct = screen.get();
		Ui.type(ct, R.id.ET2, "Bicipiti");
		Ui.tapRow(ct, 0);
		Ui.tapRow(ct, 1);
		Ui.tapRow(ct, 2);
		Ui.tapRow(ct, 1); // unticked again: not copied
		String first = Ui.cell(ct, 0, R.id.TV2);
		String third = Ui.cell(ct, 2, R.id.TV2);
		DataBaseHandler catalogue = new DataBaseHandler(ct);
		// Before leaving, a tick is stored on the catalogue row itself, as the check drawable id
		// in backup2.
		assertEquals(Integer.toString(R.drawable.check), catalogue.getRowByTagAndTarget(first, "Bicipiti").getBackup2());
		Ui.leave(screen);

		// Leaving copies the two still-ticked rows in list order (rows 0 and 2) with the biceps
		// icon, and resets the catalogue tick to "".
		assertEquals("Nuova scheda creata!!!", Ui.toast());
		ArrayList<Exercise> rows = new TrainingDbHandler(ct).getRowsByB1("Petto");
		assertEquals(2, rows.size());
		assertEquals(first, rows.get(0).getTag());
		assertEquals(third, rows.get(1).getTag());
		assertEquals(Integer.toString(R.drawable.biceps_mini), rows.get(0).getLinkToIcon());
		assertEquals("", catalogue.getRowByTagAndTarget(first, "Bicipiti").getBackup2());
	}

	@Test
	public void assistantWritesTheChosenGroupsWhenLeaving() {
		ChooseHowToCreateTraining chooser = Ui.start(ChooseHowToCreateTraining.class);
		assertEquals(Documentation.assistant, Ui.help(chooser, R.id.B1));
		Ui.tap(chooser, R.id.B1);
		assertEquals(TrainingAssistant.class.getName(), Ui.next(chooser));
		ActivityController<TrainingAssistant> screen = Ui.open(TrainingAssistant.class);
		Ui.tap(screen.get(), R.id.B00);
		screen.recreate(); // rotated: rebuilt, nothing written yet
		assertEquals(0, new TrainingDbHandler(chooser).getRowsByB1("Petto").size());
		TrainingAssistant ta = screen.get();
		Ui.tap(ta, R.id.B00); // chest: Forza, 2 exercises, size M
		((Spinner) ta.findViewById(R.id.S01)).setSelection(1);
		((Spinner) ta.findViewById(R.id.S02)).setSelection(1);
		Ui.tap(ta, R.id.B10); // back: Resistenza, 1 exercise, size L
		((Spinner) ta.findViewById(R.id.S10)).setSelection(1);
		((Spinner) ta.findViewById(R.id.S12)).setSelection(2);
		Ui.tap(ta, R.id.B20);
		Ui.tap(ta, R.id.B20); // shoulders chosen and dropped again
		Ui.leave(screen);

		ArrayList<Exercise> rows = new TrainingDbHandler(ta).getRowsByB1("Petto");
		// The totals follow from the chosen sizes. Chest gives 4 and 3 set values and back gives
		// 4, so 4 + 3 + 4 = 11 sets over 2 groups. Shoulders, tapped twice, add nothing.
		assertEquals(3, rows.size());
		assertEquals("SPINTE PANCA PIANA BILANCERE|Pettorali|10 8 6 4    ", describe(rows.get(0)));
		assertEquals("SPINTE PANCA ALTA 2 MANUBRI|Pettorali|10 8 6     ", describe(rows.get(1)));
		assertEquals("LAT MACHINE DIETRO|Dorsali|20 20 20 20    ", describe(rows.get(2)));
		assertEquals(2, new TrainingDbHandler(ta).getNumOfTarg("Petto"));
		assertEquals(11, new TrainingDbHandler(ta).getNumOfSet("Petto"));
	}

	/**
	 * Joins tag, target and the eight rep fields with spaces, so empty sets show as trailing
	 * spaces, as in "10 8 6 4    ".
	 */
	private static String describe(Exercise e) {
		return e.getTag() + "|" + e.getTarget() + "|" + e.getSet1() + " " + e.getSet2() + " " + e.getSet3() + " " + e.getSet4()
				+ " " + e.getSet5() + " " + e.getSet6() + " " + e.getSet7() + " " + e.getSet8();
	}
}
