/*
 * Drives the training archive screen and its five modes, then checks the stored results through
 * the database handlers as well as through the screens. Each test saves its own trainings first.
 * The expected row positions follow from the lists sorting training names, so "Braccia B" comes
 * before "Gambe A".
 */
package com.lanvevio.lamiascheda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.GridView;

import com.lanvevio.lamiaschedalite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Compares trainings by their exercise names only, since copied rows get new _ids.
	 */
	private static ArrayList<String> tags(ArrayList<Exercise> rows) {
		ArrayList<String> tags = new ArrayList<String>();
		for (Exercise e : rows)
			tags.add(e.getTag());
		return tags;
	}

	@Test
	public void withNoTrainingsTheModesSayNoData() {
		LoadTraining archive = Ui.start(LoadTraining.class);
		// With no training saved, every mode button is expected to give the "Dati assenti!!!"
		// message and start nothing.
		for (int mode : new int[] { R.id.B1, R.id.B2, R.id.B3, R.id.B4, R.id.B5 }) {
			Ui.tap(archive, mode);
			assertEquals("Dati assenti!!!", Ui.toast());
			assertNull(Ui.next(archive));
		}
	}

	@Test
	public void listFiltersAndATapOpensTheTrainingUnticked() {
		Ui.makeTraining("Gambe A", "Quadricipiti", 2);
		Ui.makeTraining("Braccia B", "Bicipiti", 3);
		LoadTraining archive = Ui.start(LoadTraining.class);
		assertEquals(Documentation.train_info, Ui.help(archive, R.id.B6));
		assertEquals(2, Ui.rows(archive));
		// "racc" occurs inside "Braccia B" and not in "Gambe A", so one row is left.
		Ui.type(archive, R.id.ET1, "racc");
		assertEquals(1, Ui.rows(archive));
		assertEquals("Braccia B", Ui.cell(archive, 0, R.id.TV2));
		Ui.tapRow(archive, 0);

		assertEquals(UDTrainingSmall.class.getName(), Ui.next(archive));
		assertEquals("Braccia B", Controller.selectedTraining);
		TempTrainingDbHandler temp = new TempTrainingDbHandler(context);
		// Opening a training is expected to copy its rows into the temp table, and only the tapped
		// training's rows may be there.
		android.database.Cursor rows = temp.fetchRowsByB1("Braccia B");
		assertEquals(3, rows.getCount());
		while (!rows.isAfterLast()) {
			// Index 29 is temp1, the first column after the 29 catalogue columns, and each copied
			// row must hold the z4_check drawable id there.
			assertEquals(Integer.toString(R.drawable.z4_check), rows.getString(29));
			rows.moveToNext();
		}
		assertEquals(0, temp.fetchRowsByB1("Gambe A").getCount());
	}

	@Test
	public void aSearchMatchingNothingStillOpensEachMode() {
		Ui.makeTraining("Gambe A", "Quadricipiti", 1);
		LoadTraining archive = Ui.start(LoadTraining.class);
		Ui.type(archive, R.id.ET1, "zzz");
		// No row is shown, yet the checks below expect each mode button to open its screen anyway.
		assertEquals(0, Ui.rows(archive));
		int[] buttons = { R.id.B1, R.id.B2, R.id.B3, R.id.B4, R.id.B5 };
		Class<?>[] modes = { AssignIconToTraining.class, ChangeTrainingName.class, ExportTraining.class, DuplicateTraining.class, DeleteTraining.class };
		for (int i = 0; i < buttons.length; i++) {
			Ui.tap(archive, buttons[i]);
			assertEquals(modes[i].getName(), Ui.next(archive));
		}
		// A fresh rename screen is started for each button, because the tap finishes the one in
		// use.
		for (int i = 0; i < buttons.length; i++) {
			ChangeTrainingName rename = Ui.start(ChangeTrainingName.class);
			Ui.type(rename, R.id.ET1, "zzz");
			Ui.tap(rename, buttons[i]);
			assertTrue(rename.isFinishing());
			if (i != 1) // B2 is this mode: it only closes
				assertEquals(modes[i].getName(), Ui.next(rename));
		}
	}

	@Test
	public void iconModeStoresTheTappedIcon() {
		Ui.makeTraining("Gambe A", "Quadricipiti", 1);
		LoadTraining archive = Ui.start(LoadTraining.class);
		Ui.tap(archive, R.id.B1);
		assertEquals(AssignIconToTraining.class.getName(), Ui.next(archive));
		AssignIconToTraining mode = Ui.start(AssignIconToTraining.class);
		android.database.Cursor all = Ui.shown(mode);
		Ui.type(mode, R.id.ET1, "Gambe");
		// Typing a filter must close the cursor the list showed before, not just replace it.
		assertTrue(all.isClosed());
		Ui.tapRow(mode, 0);
		assertEquals(ChooseIcon.class.getName(), Ui.next(mode));
		ChooseIcon icons = Ui.start(ChooseIcon.class);
		GridView grid = (GridView) icons.findViewById(R.id.grid_view_icons);
		// ImageAdapter holds 20 icons: the default sheet, seven days and twelve months.
		assertEquals(20, grid.getCount());
		// Counting from 0, the positions run sheet, mon, tue, wed, so position 3 must store
		// R.drawable.wed.
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		assertTrue(icons.isFinishing());
		// Column 3 of the training-name row holds the icon id as a decimal string.
		assertEquals(Integer.toString(R.drawable.wed), new UDTrainNameHandler(context).getRowByUdName("Gambe A")[3]);
	}

	@Test
	public void renameModeRenamesTrainingAndExercisesAndRefusesTakenNames() {
		Ui.makeTraining("Gambe A", "Quadricipiti", 2);
		Ui.makeTraining("Braccia B", "Bicipiti", 1);
		ChangeTrainingName mode = Ui.start(ChangeTrainingName.class);
		Ui.tapRow(mode, 0); // "Braccia B": the list is sorted by name
		// A name that is already taken is refused with a message, and nothing is renamed.
		Ui.answer("Gambe A", AlertDialog.BUTTON_POSITIVE);
		assertTrue(Ui.toast().startsWith("Scheda già esistente!!!"));
		Ui.tapRow(mode, 0);
		// An empty name leaves "Braccia B" as it is, as the final name list shows.
		Ui.answer("", AlertDialog.BUTTON_POSITIVE);
		Ui.tapRow(mode, 1);
		// Row 1 is "Gambe A", and its two exercises must move to "Gambe Z" with it.
		Ui.answer("Gambe Z", AlertDialog.BUTTON_POSITIVE);

		ArrayList<String> names = new UDTrainNameHandler(context).fetchAllUDNames();
		assertEquals("[Braccia B, Gambe Z]", names.toString());
		TrainingDbHandler trainings = new TrainingDbHandler(context);
		assertEquals(0, trainings.getNumOfEx("Gambe A"));
		assertEquals(2, trainings.getNumOfEx("Gambe Z"));
		assertEquals(1, trainings.getNumOfEx("Braccia B"));
	}

	@Test
	public void exportModeWritesTheTrainingFile() throws Exception {
		Ui.makeTraining("Gambe A", "Quadricipiti", 2);
		TrainingDbHandler trainings = new TrainingDbHandler(context);
		Exercise first = trainings.getRowsByB1("Gambe A").get(0);
		first.setSet1("10");
		first.setSet2("8");
		first.setSet9("60");
		first.setSet10("70");
		// set1 and set2 are expected on the R line of the file, and set9 and set10 on the W line.
		trainings.updateRow(first);

		ExportTraining mode = Ui.start(ExportTraining.class);
		Ui.tapRow(mode, 0);
		Ui.press(AlertDialog.BUTTON_POSITIVE);
		// Two confirmations are pressed before the file is written.
		Ui.press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Training exported!", Ui.toast());

		// The space in the training name becomes an underscore in the file name, so "Gambe A"
		// gives "Gambe_A.txt".
		String text = new String(Files.readAllBytes(new File(mode.getExternalFilesDir(null), "Gambe_A.txt").toPath()), "UTF-8");
		// The header's date is read from column 2 of the training-name row.
		assertTrue(text.startsWith("TRAINING:\tGambe A\nCREATED ON:\t" + new UDTrainNameHandler(context).getRowByUdName("Gambe A")[2] + "\n"));
		assertTrue(text.contains("Quadricipiti\n" + first.getTag() + "\n"));
		// Each line holds eight cells, each followed by a space and a tab; here two are filled and
		// six are empty.
		assertTrue(text.contains("R \t10 \t8 \t \t \t \t \t \t\n"));
		assertTrue(text.contains("W \t60 \t70 \t \t \t \t \t \t\n"));
		assertTrue(text.contains(trainings.getRowsByB1("Gambe A").get(1).getTag()));
	}

	@Test
	public void copyModeCopiesTheTrainingUnderANewName() {
		Ui.makeTraining("Gambe A", "Quadricipiti", 2);
		// Gives training 1 the fri icon first, so the copy can be checked for carrying the icon
		// over.
		new UDTrainNameHandler(context).updateRow("1", "Gambe A", "2014-Mar-5", Integer.toString(R.drawable.fri), "0", Integer.toString(R.drawable.rating_bar_empty));
		DuplicateTraining mode = Ui.start(DuplicateTraining.class);
		Ui.tapRow(mode, 0);
		Ui.answer("Gambe A", AlertDialog.BUTTON_POSITIVE);
		assertTrue(Ui.toast().startsWith("Scheda già esistente!!!"));
		Ui.tapRow(mode, 0);
		Ui.answer("Gambe C", AlertDialog.BUTTON_POSITIVE);
		assertEquals("Scheda copiata con successo!", Ui.toast());

		TrainingDbHandler trainings = new TrainingDbHandler(context);
		// The copy must keep the same exercise names in the same _id order, and the source must
		// keep both its rows.
		assertEquals(tags(trainings.getRowsByB1("Gambe A")), tags(trainings.getRowsByB1("Gambe C")));
		assertEquals(2, trainings.getNumOfEx("Gambe A"));
		assertEquals(Integer.toString(R.drawable.fri), new UDTrainNameHandler(context).getRowByUdName("Gambe C")[3]);
	}

	@Test
	public void deleteModeRemovesTheTrainingAndItsExercises() {
		Ui.makeTraining("Gambe A", "Quadricipiti", 2);
		Ui.makeTraining("Braccia B", "Bicipiti", 1);
		DeleteTraining mode = Ui.start(DeleteTraining.class);
		// Row 1 is "Gambe A" in the name-sorted list.
		Ui.tapRow(mode, 1);
		Ui.press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Scheda rimossa!", Ui.toast());
		assertEquals("[Braccia B]", new UDTrainNameHandler(context).fetchAllUDNames().toString());
		assertEquals(0, new TrainingDbHandler(context).getNumOfEx("Gambe A"));
		assertEquals(1, new TrainingDbHandler(context).getNumOfEx("Braccia B"));
	}
}
