/*
 * Covers a session on UDTrainingSmall for a two-exercise chest training "Petto": counts, ticking,
 * the inline timer, SetNumbers with its rep and weight patterns, progress saving and charts,
 * adding and removing exercises, and RunningSmartTimer. Sets are seeded by writing Exercise rows
 * through TrainingDbHandler, with reps in set1 to set8 and weights in set9 to set16. Ticks live in
 * the temp training table the session works on, while saved sets and ratings go to the training
 * and training-name tables. Several tests therefore check both sides after leaving a screen.
 */
package com.lanvevio.lamiascheda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanvevio.lamiaschedalite.R;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void aTrainingOfTwoChestExercises() {
		// Set explicitly so each test starts in the row view with select-all off.
		Controller.radioTrainView = true;
		Controller.allSelected = false;
		Ui.makeTraining("Petto", "Pettorali", 2);
	}

	private Exercise exercise(int index) {
		return new TrainingDbHandler(context).getRowsByB1("Petto").get(index);
	}

	/**
	 * Reads one session row's tick from column 29 of the temp training table: the pressed check
	 * drawable id means done, anything else means open.
	 */
	private String tick(int index) {
		Cursor rows = new TempTrainingDbHandler(context).fetchRowsByB1("Petto");
		rows.moveToPosition(index);
		return rows.getString(29).equals(Integer.toString(R.drawable.z4_check_pressed)) ? "done" : "open";
	}

	/** Sets reps and weights of one exercise as SetNumbers saves them. */
	private void log(int index, String... repsThenWeights) {
		Exercise e = exercise(index);
		String[] sets = new String[16];
		java.util.Arrays.fill(sets, "");
		System.arraycopy(repsThenWeights, 0, sets, 0, repsThenWeights.length / 2);
		System.arraycopy(repsThenWeights, repsThenWeights.length / 2, sets, 8, repsThenWeights.length / 2);
		e.setSet1(sets[0]); e.setSet2(sets[1]); e.setSet3(sets[2]); e.setSet4(sets[3]);
		e.setSet9(sets[8]); e.setSet10(sets[9]); e.setSet11(sets[10]); e.setSet12(sets[11]);
		new TrainingDbHandler(context).updateRow(e);
	}

	@Test
	public void countsAndRowSize() {
		log(0, "10", "8", "50", "60");
		UDTrainingSmall screen = Ui.openTraining("Petto").get();
		// Two sets logged on exercise 0 and none on exercise 1 give "Serie: 2" over one muscle
		// group.
		assertEquals("Esercizi: 2  -  Serie: 2  -  Gruppi: 1", ((TextView) screen.findViewById(R.id.TV1)).getText().toString());
		float small = ((TextView) Ui.row(screen, 0).findViewById(R.id.TV21)).getTextSize();
		((RadioButton) screen.findViewById(R.id.RB2)).setChecked(true);
		// Checking RB2 clears Controller.radioTrainView and redraws the rows with larger text.
		assertFalse(Controller.radioTrainView);
		assertTrue(((TextView) Ui.row(screen, 0).findViewById(R.id.TV21)).getTextSize() > small);
	}

	@Test
	public void longPressTicksOneRowAndB6TicksAll() {
		UDTrainingSmall screen = Ui.openTraining("Petto").get();
		ListView list = (ListView) screen.findViewById(R.id.LV1);
		// A long press on row 1 ticks only that row.
		list.getOnItemLongClickListener().onItemLongClick(list, Ui.row(screen, 1), 1, list.getItemIdAtPosition(1));
		Ui.idle();
		assertEquals("open done", tick(0) + " " + tick(1));
		// Long-pressing B6 ticks every row when any is open, and unticks them all when all are
		// done. It is still handled on a training with no rows.
		assertTrue(screen.findViewById(R.id.B6).performLongClick());
		Ui.idle();
		assertEquals("done done", tick(0) + " " + tick(1));
		assertTrue(screen.findViewById(R.id.B6).performLongClick());
		assertEquals("open open", tick(0) + " " + tick(1));

		Ui.makeTraining("Vuota", "Pettorali", 0);
		UDTrainingSmall empty = Ui.openTraining("Vuota").get();
		assertTrue(empty.findViewById(R.id.B6).performLongClick());
		assertEquals(0, Ui.rows(empty));
	}

	@Test
	public void timerTextRunsAndStops() {
		UDTrainingSmall screen = Ui.openTraining("Petto").get();
		TextView timer = (TextView) screen.findViewById(R.id.TV3);
		timer.performClick();
		Ui.tick(0);
		// After 3.25 s the text reads 0 minutes 3 seconds; a second tap stops the timer and resets
		// the text to zero.
		Ui.tick(3250);
		assertTrue(timer.getText().toString().startsWith(" -  Timer: 0:03:"));
		timer.performClick();
		assertEquals(" -  Timer: 0:00:000", timer.getText().toString());
	}

	@Test
	public void aRunningTimerStopsWhenItsScreenGoes() {
		ActivityController<UDTrainingSmall> session = Ui.openTraining("Petto");
		session.get().findViewById(R.id.TV3).performClick();
		Ui.tick(0);
		session.get().onBackPressed();
		// Confirming the end-of-training dialog and destroying the screen must leave TV3 no longer
		// updating; the same must hold for a running RunningSmartTimer.
		Ui.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // Termina
		session.pause().stop().destroy();
		Ui.assertStopped(session.get(), R.id.TV3);

		ActivityController<RunningSmartTimer> timer = Ui.open(RunningSmartTimer.class);
		Ui.type(timer.get(), R.id.ET1, "0");
		timer.get().findViewById(R.id.B1).performClick();
		Ui.tick(0);
		timer.pause().stop().destroy();
		Ui.assertStopped(timer.get(), R.id.TV0);
	}

	@Test
	public void backAsksBeforeEndingTheTraining() {
		UDTrainingSmall screen = Ui.openTraining("Petto").get();
		assertEquals(Documentation.book, Ui.help(screen, R.id.B3));
		screen.onBackPressed();
		assertEquals("Fine allenamento", shadowOf(Ui.dialog()).getTitle());
		Ui.press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(screen.isFinishing());
	}

	/**
	 * Tapping a session row must open SetNumbers for that exercise, which is then started on its
	 * own.
	 */
	private SetNumbers openSetNumbers(ActivityController<UDTrainingSmall> session, int row) {
		Ui.tapRow(session.get(), row);
		assertEquals(SetNumbers.class.getName(), Ui.next(session.get()));
		return Ui.start(SetNumbers.class);
	}

	/**
	 * Types the weight start and step and the rep start and step, picks the set count, taps a
	 * pattern button, and reads the grid back as "repsxweight" pairs for that many sets.
	 */
	private String pattern(SetNumbers screen, int button, int sets, int wStart, int wIncr, int rStart, int rIncr) {
		Ui.type(screen, R.id.ET6, Integer.toString(wStart));
		Ui.type(screen, R.id.ET7, Integer.toString(wIncr));
		Ui.type(screen, R.id.ET8, Integer.toString(rStart));
		Ui.type(screen, R.id.ET9, Integer.toString(rIncr));
		((Spinner) screen.findViewById(R.id.ET10)).setSelection(sets);
		Ui.tap(screen, button);
		StringBuilder grid = new StringBuilder();
		int[] reps = { R.id.TV21, R.id.TV22, R.id.TV23, R.id.TV24, R.id.TV25, R.id.TV26, R.id.TV27, R.id.TV28 };
		int[] weights = { R.id.TV31, R.id.TV32, R.id.TV33, R.id.TV34, R.id.TV35, R.id.TV36, R.id.TV37, R.id.TV38 };
		for (int i = 0; i < sets; i++)
			grid.append(i > 0 ? " " : "").append(((TextView) screen.findViewById(reps[i])).getText()).append("x")
					.append(((TextView) screen.findViewById(weights[i])).getText());
		return grid.toString();
	}

	@Test
	public void setNumbersPatterns() {
		SetNumbers screen = openSetNumbers(Ui.openTraining("Petto"), 0);
		// Worked patterns for 12 reps stepping 2 and 40 kg stepping 5. B2 lowers reps and raises
		// weight each set, B3 does the reverse and B6 repeats the first set. B4 and B5 climb to
		// the middle and mirror back, repeating the middle when the count is even.
		assertEquals("12x40 10x45 8x50 6x55", pattern(screen, R.id.B2, 4, 40, 5, 12, 2));
		assertEquals("12x40 14x35 16x30 18x25", pattern(screen, R.id.B3, 4, 40, 5, 12, 2));
		assertEquals("12x40 12x40 12x40", pattern(screen, R.id.B6, 3, 40, 5, 12, 2));
		assertEquals("12x40 10x45 10x45 12x40", pattern(screen, R.id.B4, 4, 40, 5, 12, 2));
		assertEquals("12x40 10x45 8x50 10x45 12x40", pattern(screen, R.id.B4, 5, 40, 5, 12, 2));
		assertEquals("12x40 14x35 14x35 12x40", pattern(screen, R.id.B5, 4, 40, 5, 12, 2));
		assertEquals("12x40 14x35 16x30 14x35 12x40", pattern(screen, R.id.B5, 5, 40, 5, 12, 2));
		// The totals come from the grid last shown, the 5-set B5 one: 12+14+16+14+12 = 68 reps and
		// 480+490+480+490+480 = 2420 kg, with 2420 / 68 = 35.6 shown as 35.
		Ui.tap(screen, R.id.Bdummy0);
		assertEquals("Ripetizioni: 68\nPeso Totale: 2420 kg\nPeso medio: 35 kg", ((TextView) screen.findViewById(R.id.Bdummy0)).getText().toString());

		// Starting at 4 reps and dropping 2 per set gives 4, 2, 0, -2. The screen answers with the
		// "Cambia" dialog and empties the rep step field.
		pattern(screen, R.id.B2, 4, 40, 5, 4, 2);
		assertEquals("Cambia i valori di incremento!", shadowOf(Ui.dialog()).getTitle());
		assertEquals("", ((TextView) screen.findViewById(R.id.ET9)).getText().toString());
		Ui.tap(screen, R.id.B1);
		// B1 clears the grid, so each of the four sets reads as a bare "x".
		assertEquals("x x x x", pattern(screen, R.id.B1, 4, 40, 5, 12, 2));
		Ui.type(screen, R.id.TV31, "40"); // a weight with no reps yet
		// A weight with no reps counts for nothing: reps, total and mean all read 0.
		Ui.tap(screen, R.id.Bdummy0);
		assertEquals("Ripetizioni: 0\nPeso Totale: 0 kg\nPeso medio: 0 kg", ((TextView) screen.findViewById(R.id.Bdummy0)).getText().toString());
	}

	@Test
	public void leavingSetNumbersSavesTheSetsAndTheTrainingsRating() {
		ActivityController<UDTrainingSmall> session = Ui.openTraining("Petto");
		openSetNumbers(session, 1);
		// SetNumbers is rebuilt through a controller so the test can leave it, which triggers the
		// save.
		ActivityController<SetNumbers> screen = org.robolectric.Robolectric.buildActivity(SetNumbers.class).setup();
		pattern(screen.get(), R.id.B2, 2, 40, 5, 12, 2);
		((RatingBar) screen.get().findViewById(R.id.RB1)).setRating(3);
		Ui.type(screen.get(), R.id.ET000, "lento");
		Ui.leave(screen);

		// Leaving saved the pattern's two sets, 12 at 40 and 10 at 45, with the rating in backup3
		// and the note in backup4. The training's rating becomes 1.5, which is 3 averaged over its
		// two exercises, and the temp row carries the same reps.
		Exercise saved = exercise(1);
		assertEquals("12 10 40 45", saved.getSet1() + " " + saved.getSet2() + " " + saved.getSet9() + " " + saved.getSet10());
		assertEquals("3.0", saved.getBackup3());
		assertEquals("lento", saved.getBackup4());
		assertEquals(Integer.toString(R.drawable.rate06), saved.getData1());
		String[] training = new UDTrainNameHandler(context).getRowByUdName("Petto");
		assertEquals("1.5", training[4]);
		assertEquals(Integer.toString(R.drawable.rate03), training[5]);
		assertEquals("12", new TempTrainingDbHandler(context).getRowByTagAndTargetAndB1(saved.getTag(), "Pettorali", "Petto").getSet1());
	}

	@Test
	public void deletingEveryExerciseLeavesAnEmptyRating() {
		ActivityController<UDTrainingSmall> session = Ui.openTraining("Petto");
		for (int i = 0; i < 2; i++) {
			openSetNumbers(session, 0);
			ActivityController<SetNumbers> screen = org.robolectric.Robolectric.buildActivity(SetNumbers.class).setup();
			Ui.tap(screen.get(), R.id.B8);
			assertEquals("Elimina esercizio!!!", shadowOf(Ui.dialog()).getTitle());
			Ui.press(AlertDialog.BUTTON_POSITIVE);
			assertEquals("Esercizio rimosso!", Ui.toast());
			Ui.leave(screen);
			// Pausing and resuming the session refreshes its list before row 0 is deleted again.
			session.pause().resume();
		}
		// With both exercises gone, the training and temp tables hold no rows, and the training's
		// rating falls back to 0.0 with the empty rating drawable.
		assertEquals(0, new TrainingDbHandler(context).getNumOfEx("Petto"));
		assertEquals(0, new TempTrainingDbHandler(context).fetchRowsByB1("Petto").getCount());
		String[] training = new UDTrainNameHandler(context).getRowByUdName("Petto");
		assertEquals("0.0", training[4]);
		assertEquals(Integer.toString(R.drawable.rating_bar_empty), training[5]);
	}

	@Test
	public void b7SavesTheExerciseProgressB9ChartsItB10ClearsIt() {
		log(0, "10", "8", "50", "60");
		SetNumbers screen = openSetNumbers(Ui.openTraining("Petto"), 0);
		String tag = exercise(0).getTag();
		assertEquals(Documentation.book_ex, Ui.help(screen, R.id.B7));
		Ui.tap(screen, R.id.B7);
		assertEquals("Salva statistiche!!!", shadowOf(Ui.dialog()).getTitle());
		Ui.press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Salvataggio riuscito!!!", Ui.toast());
		// B7 records one progress entry for the exercise under its group and tag.
		assertEquals(1, new ProgrExNameDbHandler(context).fetchRowsByTargAndTag("Pettorali", tag).getCount());

		Ui.tap(screen, R.id.B9);
		Intent chart = shadowOf(screen).getNextStartedActivity();
		String day = CatalogueTest.series(chart).split(" ")[1].split("=")[0];
		// lifted 10*50 + 8*60 = 980 over 18 reps: avg 54
		assertEquals("MAX: " + day + "=60 | AVG: " + day + "=54 | MIN: " + day + "=50", CatalogueTest.series(chart));

		Ui.tap(screen, R.id.B10);
		Ui.press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Statistiche azzerate!", Ui.toast());
		// B10, once confirmed, clears the progress rows for that exercise.
		assertEquals(0, new ProgrExDbHandler(context).fetchRowsByTargAndTag("Pettorali", tag).getCount());
	}

	@Test
	public void b3SavesTheProgressOfTickedExercisesOnly() {
		// Exercise 1 is the only one ticked, with one set of 12 reps at 30 kg. B3 saves progress
		// for it, with max weight [30], and nothing for exercise 0.
		log(0, "10", "50");
		log(1, "12", "30");
		UDTrainingSmall screen = Ui.openTraining("Petto").get();
		ListView list = (ListView) screen.findViewById(R.id.LV1);
		list.getOnItemLongClickListener().onItemLongClick(list, Ui.row(screen, 1), 1, 1);
		Ui.tap(screen, R.id.B3);
		Ui.press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Salvataggio riuscito!", Ui.toast());
		assertEquals(0, new ProgrExDbHandler(context).fetchRowsByTargAndTag("Pettorali", exercise(0).getTag()).getCount());
		ArrayList<String> max = new ProgrExDbHandler(context).getData1ByTargAndTag("Pettorali", exercise(1).getTag());
		assertEquals("[30]", max.toString());
	}

	/**
	 * Turns a pie chart intent into "category=value" pairs joined by spaces, with values cut to
	 * int, for a compact comparison.
	 */
	static String pie(Intent chart) {
		CategorySeries slices = (CategorySeries) chart.getSerializableExtra(ChartFactory.DATASET);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < slices.getItemCount(); i++)
			text.append(i > 0 ? " " : "").append(slices.getCategory(i)).append("=").append((int) slices.getValue(i));
		return text.toString();
	}

	@Test
	public void b1PiesCarryTheTrainingsStatsPerGroup() {
		// A mixed training: one neck exercise plus the first legs row picked in CreateTraining.
		Ui.makeTraining("Misto", "Collo", 1);
		Ui.start(ChooseHowToCreateTraining.class);
		ActivityController<CreateTraining> more = Ui.open(CreateTraining.class);
		Ui.type(more.get(), R.id.ET2, "Gambe");
		Ui.tapRow(more.get(), 0);
		Ui.leave(more);
		TrainingDbHandler trainings = new TrainingDbHandler(context);
		for (Exercise e : trainings.getRowsByB1("Misto")) {
			// Each exercise gets two sets of 10 reps: neck at 5 and 5 kg, legs at 80 and 100 kg.
			e.setSet1("10"); e.setSet2("10"); e.setSet9(e.getTarget().equals("Collo") ? "5" : "80"); e.setSet10(e.getTarget().equals("Collo") ? "5" : "100");
			trainings.updateRow(e);
		}
		UDTrainingSmall screen = Ui.openTraining("Misto").get();
		Ui.tap(screen, R.id.B1);
		assertEquals(StatData.class.getName(), Ui.next(screen));
		StatData stats = Ui.start(StatData.class);
		// Legs give max 100, mean (80+100)/2 = 90, load 10 x 80 + 10 x 100 = 1800 and 20 reps;
		// neck gives 5, 5, 100 and 20.
		String[] expected = { "Gambe=100 Collo=5", "Gambe=90 Collo=5", "Gambe=1800 Collo=100", "Gambe=20 Collo=20" };
		int[] buttons = { R.id.B1, R.id.B2, R.id.B3, R.id.B4 };
		for (int i = 0; i < 4; i++) {
			Ui.tap(stats, buttons[i]);
			assertEquals(expected[i], pie(shadowOf(stats).getNextStartedActivity()));
		}
	}

	@Test
	public void addExerciseAddsTheTickedOnesOnceAndRefusesPresentOnes() {
		UDTrainingSmall session = Ui.openTraining("Petto").get();
		Ui.tap(session, R.id.B2);
		assertEquals(AddExercise.class.getName(), Ui.next(session));
		ActivityController<AddExercise> screen = Ui.open(AddExercise.class);
		Ui.type(screen.get(), R.id.ET2, "Pettorali");
		Ui.tapRow(screen.get(), 0); // already in the training
		assertTrue(Ui.toast().startsWith("Questo esercizio non è selezionabile"));
		Ui.tapRow(screen.get(), 2);
		String added = Ui.cell(screen.get(), 2, R.id.TV2);
		// Two pauses around a resume still add the ticked exercise only once: three exercises in
		// both the training and the temp table.
		screen.pause();
		screen.resume().pause();
		assertEquals(3, new TrainingDbHandler(context).getNumOfEx("Petto"));
		assertEquals(added, exercise(2).getTag());
		assertEquals(3, new TempTrainingDbHandler(context).fetchRowsByB1("Petto").getCount());
	}

	@Test
	public void removeExerciseSmallDeletesTheTappedExercise() {
		UDTrainingSmall session = Ui.openTraining("Petto").get();
		// The second exercise is the one kept; after row 0 is deleted it moves to index 0.
		String kept = exercise(1).getTag();
		Ui.tap(session, R.id.B5);
		assertEquals(RemoveExerciseSmall.class.getName(), Ui.next(session));
		RemoveExerciseSmall screen = Ui.start(RemoveExerciseSmall.class);
		Ui.tapRow(screen, 0);
		assertEquals("Elimina esercizio!!!", shadowOf(Ui.dialog()).getTitle());
		Ui.press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, Ui.rows(screen));
		assertEquals(1, new TrainingDbHandler(context).getNumOfEx("Petto"));
		assertEquals(kept, exercise(0).getTag());
		Ui.tap(screen, R.id.B1);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void smartTimerRunsPausesResetsAndTakesLaps() {
		UDTrainingSmall session = Ui.openTraining("Petto").get();
		Ui.tap(session, R.id.B4);
		assertEquals(RunningSmartTimer.class.getName(), Ui.next(session));
		RunningSmartTimer timer = Ui.start(RunningSmartTimer.class);
		assertEquals(Documentation.camera, Ui.help(timer, R.id.B4));
		Ui.type(timer, R.id.ET1, "0"); // plain stopwatch
		TextView clock = (TextView) timer.findViewById(R.id.TV0);
		timer.findViewById(R.id.B1).performClick();
		Ui.tick(0);
		Ui.tick(37_120);
		assertTrue(clock.getText().toString().startsWith("0:37:"));
		assertEquals(R.drawable.t37, Ui.background(timer, R.id.B7));
		// Two laps taken 60 s apart: TV1 shows the newer lap at 1:37 and TV2 the older one at
		// 0:37.
		timer.findViewById(R.id.B4).performClick();
		Ui.tick(60_000);
		timer.findViewById(R.id.B4).performClick();
		assertTrue(((TextView) timer.findViewById(R.id.TV1)).getText().toString().startsWith("1:37:"));
		assertTrue(((TextView) timer.findViewById(R.id.TV2)).getText().toString().startsWith("0:37:"));
		assertEquals(R.drawable.t1, Ui.background(timer, R.id.B6));
		timer.findViewById(R.id.B2).performClick();
		// While paused, the clock jumps 30 s directly through the system clock. After resuming
		// plus 1 s the display reads 1:38, so the paused span is not counted.
		org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(30));
		timer.findViewById(R.id.B1).performClick();
		Ui.tick(1000);
		assertTrue(clock.getText().toString().startsWith("1:38:"));
		// Reset returns the display to 0:00:000 and clears the laps, and the display stays at zero
		// because the timer no longer runs.
		timer.findViewById(R.id.B3).performClick();
		assertEquals("0:00:000", clock.getText().toString());
		assertEquals("", ((TextView) timer.findViewById(R.id.TV1)).getText().toString());
		Ui.tick(5000);
		assertEquals("0:00:000", clock.getText().toString());
	}

	@Test
	public void smartTimerIntervalModeStopsAfterTheLastSet() {
		ActivityController<RunningSmartTimer> screen = Ui.open(RunningSmartTimer.class);
		RunningSmartTimer timer = screen.get();
		// Two sets, with the exec and rest fields at 2 and 1; leaving stores all three values in
		// Controller.
		Ui.type(timer, R.id.ET1, "2");
		Ui.type(timer, R.id.ET2, "2");
		Ui.type(timer, R.id.ET3, "1");
		timer.findViewById(R.id.B1).performClick();
		Ui.tick(0);
		Ui.tick(10_500); // first set
		assertEquals(R.drawable.c1, Ui.background(timer, R.id.B5));
		Ui.tick(3_000); // second set
		assertEquals(R.drawable.c2, Ui.background(timer, R.id.B5));
		// Pending main-looper work during the second set shows the timer still scheduling itself;
		// an idle looper at 15.5 s shows it stopped after the last set.
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
		Ui.tick(2_000); // 15.5 s: the second set is over
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
		Ui.leave(screen);
		assertEquals("2 2 1", Controller.timerSet + " " + Controller.timerExec + " " + Controller.timerRest);
	}
}
