/*
 * Exercises the full-version screens of an arms training: the session screen UDTraining, the
 * interval clock SmallTrain, exercise removal, the stats lists and charts, and a stopwatch. Setup
 * builds "Braccia" from one forearm exercise plus the first biceps row picked in CreateTraining,
 * then logs one set of 10 reps at 20 kg on both. Helpers pin the clock to a chosen day and save
 * that day's stats by ticking the first exercise and confirming B3. Stats rows are therefore keyed
 * by training, day and group. Chart tests read the dataset each screen puts on the intent it
 * starts.
 */
package com.lanvevio.lamiascheda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.ListView;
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
import java.util.Calendar;

/** The full-version screens, behind the lite gate: started directly, as nothing in the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class FullVersionTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** A training "Braccia" of one forearm and one biceps exercise with sets logged. */
	@Before
	public void aLoggedArmsTraining() {
		// Set explicitly so the screens start from a known view mode and with select-all off.
		Controller.radioTrainView = true;
		Controller.allSelected = false;
		Ui.makeTraining("Braccia", "Avambracci", 1);
		Ui.start(ChooseHowToCreateTraining.class);
		ActivityController<CreateTraining> more = Ui.open(CreateTraining.class);
		// Filtering by target "Bicipiti" and tapping row 0 adds the first biceps row as the
		// training's second exercise.
		Ui.type(more.get(), R.id.ET2, "Bicipiti");
		Ui.tapRow(more.get(), 0);
		Ui.leave(more);
		logSets(10, 20);
	}

	/**
	 * Writes reps into set 1 and weight into set 9 of every exercise of "Braccia", the pair that
	 * forms one logged set. For example, logSets(10, 20) is one set of 10 reps at 20 kg, 200 kg
	 * lifted.
	 */
	private void logSets(int reps, int weight) {
		TrainingDbHandler trainings = new TrainingDbHandler(context);
		for (Exercise e : trainings.getRowsByB1("Braccia")) {
			e.setSet1(Integer.toString(reps));
			e.setSet9(Integer.toString(weight));
			trainings.updateRow(e);
		}
	}

	/**
	 * Pins the system clock to 10:00 on the given day of the month, so saved stats rows carry that
	 * day in their date key.
	 */
	private static void setDay(int day) {
		Calendar c = Calendar.getInstance();
		c.set(2014, Calendar.MARCH, day, 10, 0);
		SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
	}

	/** The archive's tap fills the temp table; then the full training screen starts directly. */
	private ActivityController<UDTraining> openUDTraining() {
		LoadTraining archive = Ui.start(LoadTraining.class);
		Ui.tapRow(archive, 0);
		return Ui.open(UDTraining.class);
	}

	/** Ticks the first (forearm) exercise and saves the day's stats through UDTraining's B3. */
	private void saveDay(int day) {
		setDay(day);
		UDTraining screen = openUDTraining().get();
		ListView list = (ListView) screen.findViewById(R.id.LV1);
		// Long-pressing row 0 ticks only the forearm exercise. The biceps one stays unticked, so
		// its saved stats are zero.
		list.getOnItemLongClickListener().onItemLongClick(list, Ui.row(screen, 0), 0, 0);
		Ui.idle();
		Ui.tap(screen, R.id.B3);
		// Confirms the dialog raised by B3; on a day already saved, this dialog asks whether to
		// overwrite.
		Ui.press(AlertDialog.BUTTON_POSITIVE);
	}

	/**
	 * Looks up one saved stats row by training, by the date key as the screens format it, and by
	 * muscle group.
	 */
	private DataRow stat(String day, String target) {
		return new StatDbHandler(context).getRowByTrainAndData4AndTarget("Braccia", day, target);
	}

	@Test
	public void udTrainingSavesTheTickedExercisesAndAsksBeforeOverwriting() {
		saveDay(5);
		assertEquals("Salvataggio riuscito!", Ui.toast());
		// One set of 10 reps at 20 kg gives 20 as both the first and second values, 10 x 20 = 200
		// as the third and 10 as the fifth.
		assertEquals("20 20 200 10", stat("2014-Mar-5", "Avambracci").get_data1() + " " + stat("2014-Mar-5", "Avambracci").get_data2()
				+ " " + stat("2014-Mar-5", "Avambracci").get_data3() + " " + stat("2014-Mar-5", "Avambracci").get_data5());
		// The unticked biceps exercise still gets a row for the day, holding 0.
		assertEquals("0", stat("2014-Mar-5", "Bicipiti").get_data1());
		assertEquals(24, new StatDbHandler(context).getRowCount());

		// A second save on the same day must replace, not add: the count stays 24 while the
		// forearm value moves from 20 to 25.
		logSets(12, 25);
		UDTraining screen = openUDTraining().get();
		// The header counts the one stored run of the training.
		assertEquals("Esecuzioni scheda: 1", ((TextView) screen.findViewById(R.id.TV1)).getText().toString());
		ListView list = (ListView) screen.findViewById(R.id.LV1);
		list.getOnItemLongClickListener().onItemLongClick(list, Ui.row(screen, 0), 0, 0);
		Ui.idle();
		Ui.tap(screen, R.id.B3);
		assertEquals("Statistiche", shadowOf(Ui.dialog()).getTitle());
		Ui.press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(24, new StatDbHandler(context).getRowCount());
		assertEquals("25", stat("2014-Mar-5", "Avambracci").get_data1());

		// From the same screen, B7 opens SmallTrain and B5 opens RemoveExercise.
		Ui.tap(screen, R.id.B7);
		assertEquals(SmallTrain.class.getName(), Ui.next(screen));
		Ui.tap(screen, R.id.B5);
		assertEquals(RemoveExercise.class.getName(), Ui.next(screen));
	}

	@Test
	public void smallTrainClockRunsThroughExecAndRestAndATapOpensSetNumbers() {
		// Set before SmallTrain opens so its phases use 5 s of exec and 3 s of rest.
		Controller.timerExec = 5;
		Controller.timerRest = 3;
		LoadTraining archive = Ui.start(LoadTraining.class);
		Ui.tapRow(archive, 0);
		ActivityController<SmallTrain> small = Ui.open(SmallTrain.class);
		SmallTrain screen = small.get();
		TextView clock = (TextView) screen.findViewById(R.id.TV1);
		android.widget.ProgressBar rest = (android.widget.ProgressBar) screen.findViewById(R.id.PB1);
		android.widget.ProgressBar exec = (android.widget.ProgressBar) screen.findViewById(R.id.PB2);
		screen.findViewById(R.id.B1).performClick();
		assertEquals(R.drawable.z91_pause, Ui.background(screen, R.id.B1));
		Ui.tick(0);
		Ui.tick(12_500); // 2.5 s into the first exec phase
		Ui.tick(0);
		assertEquals("0:12", clock.getText().toString());
		assertTrue(exec.getProgress() > 1);
		// Only the bar of the running phase moves while the other stays at 1; the next check shows
		// the roles swapped once rest begins.
		assertEquals(1, rest.getProgress());
		Ui.tick(4_000); // 1.5 s into the rest
		Ui.tick(0);
		assertTrue(rest.getProgress() > 1);
		assertEquals(1, exec.getProgress());
		screen.findViewById(R.id.B1).performClick();
		assertEquals(R.drawable.z92_play, Ui.background(screen, R.id.B1));

		// With the clock paused, tapping row 1 opens SetNumbers and leaves that row's biceps
		// exercise in Controller.selectedEx.
		Ui.tapRow(screen, 1);
		assertEquals(SetNumbers.class.getName(), Ui.next(screen));
		assertEquals("Bicipiti", Controller.selectedEx.getTarget());

		screen.findViewById(R.id.B1).performClick();
		Ui.tick(0);
		ListView list = (ListView) screen.findViewById(R.id.LV1);
		list.getOnItemLongClickListener().onItemLongClick(list, Ui.row(screen, 0), 0, 0); // ticks, then reopens itself
		// After the long press the screen is finishing; destroying it must also halt the clock,
		// which assertStopped checks on TV1.
		assertTrue(screen.isFinishing());
		small.pause().stop().destroy();
		Ui.assertStopped(screen, R.id.TV1);
	}

	@Test
	public void removeExerciseDeletesAndLeavesAnEmptyRatingWithNoneLeft() {
		openUDTraining();
		RemoveExercise screen = Ui.start(RemoveExercise.class);
		for (int i = 0; i < 2; i++) {
			Ui.tapRow(screen, 0);
			Ui.press(AlertDialog.BUTTON_POSITIVE);
		}
		assertEquals(0, new TrainingDbHandler(context).getNumOfEx("Braccia"));
		Ui.tap(screen, R.id.B1);
		assertTrue(screen.isFinishing());
		String[] training = new UDTrainNameHandler(context).getRowByUdName("Braccia");
		assertEquals("0.0 " + R.drawable.rating_bar_empty, training[4] + " " + training[5]);
	}

	@Test
	public void udTrainingB1PiesCarryALegsExercisesLoadAndReps() {
		// A one-exercise legs training with one set of 10 reps at 80 kg: the load pie is 10 x 80 =
		// 800 and the reps pie is 10.
		Ui.makeTraining("Gambe", "Gambe", 1);
		TrainingDbHandler trainings = new TrainingDbHandler(context);
		Exercise legs = trainings.getRowsByB1("Gambe").get(0);
		legs.setSet1("10");
		legs.setSet9("80");
		trainings.updateRow(legs);
		LoadTraining archive = Ui.start(LoadTraining.class);
		// Filtering the archive to "Gambe" makes row 0 that training instead of "Braccia".
		Ui.type(archive, R.id.ET1, "Gambe");
		Ui.tapRow(archive, 0);
		UDTraining screen = Ui.start(UDTraining.class);
		Ui.tap(screen, R.id.B1);
		assertEquals(StatData.class.getName(), Ui.next(screen));
		StatData pies = Ui.start(StatData.class);
		Ui.tap(pies, R.id.B3);
		assertEquals("Gambe=800", SessionTest.pie(shadowOf(pies).getNextStartedActivity()));
		Ui.tap(pies, R.id.B4);
		assertEquals("Gambe=10", SessionTest.pie(shadowOf(pies).getNextStartedActivity()));
	}

	@Test
	public void loadDataOpensItsThreeScreens() {
		LoadData screen = Ui.start(LoadData.class);
		Ui.tap(screen, R.id.B1);
		assertEquals(TrainStats.class.getName(), Ui.next(screen));
		Ui.tap(screen, R.id.B2);
		assertEquals(ExStats.class.getName(), Ui.next(screen));
		Ui.tap(screen, R.id.B3);
		assertEquals(AllTrainStats.class.getName(), Ui.next(screen));
		assertEquals(Documentation.train_stats, Ui.help(screen, R.id.B1));
	}

	@Test
	public void trainStatsChartsEveryGroupOfTheTrainingForearmsIncluded() {
		// Two saved days, 10 reps at 20 kg and then at 30 kg, give each chart one point per day.
		// The loop turns an expected pair such as "200 300" into the day-5 and day-12 points, 10 x
		// 20 and 10 x 30.
		saveDay(5);
		logSets(10, 30);
		saveDay(12);
		ActivityController<TrainStats> screen = Ui.open(TrainStats.class);
		android.database.Cursor shown = Ui.shown(screen.get());
		// Pausing and resuming, or typing a filter, must close the cursor the list showed before
		// it is replaced.
		screen.pause().resume();
		assertTrue(shown.isClosed());
		TrainStats list = screen.get();
		shown = Ui.shown(list);
		Ui.type(list, R.id.ET1, "Braccia");
		assertTrue(shown.isClosed());
		Ui.tapRow(list, 0);
		assertEquals(StatDataNew.class.getName(), Ui.next(list));
		StatDataNew charts = Ui.start(StatDataNew.class);
		String[] expected = { "20 30", "20 30", "200 300", "10 10" };
		int[] buttons = { R.id.B1, R.id.B2, R.id.B3, R.id.B4 };
		for (int i = 0; i < 4; i++) {
			Ui.tap(charts, buttons[i]);
			String values = expected[i].replace(" ", " 12-Mar-2014=");
			assertEquals("Avambracci: 5-Mar-2014=" + values, CatalogueTest.series(shadowOf(charts).getNextStartedActivity()));
		}
	}

	@Test
	public void allTrainStatsChartsTheChosenGroup() {
		saveDay(5);
		AllTrainStats screen = Ui.start(AllTrainStats.class);
		Spinner groups = (Spinner) screen.findViewById(R.id.S1);
		// Position 10 is the forearm group, whose one saved day gives a one-point series of 20.
		groups.setSelection(10);
		assertEquals("Avambracci", groups.getSelectedItem());
		Ui.tap(screen, R.id.B1);
		assertEquals("Avanbracci: 5-Mar-2014=20", CatalogueTest.series(shadowOf(screen).getNextStartedActivity()));
		// Position 8 picks a group with no saved stats, so the series comes back empty.
		groups.setSelection(8);
		Ui.tap(screen, R.id.B1);
		assertEquals("", CatalogueTest.series(shadowOf(screen).getNextStartedActivity()));
	}

	@Test
	public void loadStatsListsTheSessionsAndATapShowsThatDaysPies() {
		saveDay(5);
		logSets(14, 30);
		saveDay(12); // computed last: 14 reps at 30 kg
		LoadStats trainings = Ui.start(LoadStats.class);
		android.database.Cursor shown = Ui.shown(trainings);
		Ui.type(trainings, R.id.ET1, "Braccia");
		assertTrue(shown.isClosed());
		Ui.tapRow(trainings, 0);
		assertEquals(StatsByDate.class.getName(), Ui.next(trainings));
		StatsByDate sessions = Ui.start(StatsByDate.class);
		// The test does not fix the order of the two session rows, so it finds the day-5 row
		// whichever way they are listed.
		int day5 = "2014-Mar-5".equals(Ui.cell(sessions, 0, R.id.TV2)) ? 0 : 1;
		assertEquals("2014-Mar-5", Ui.cell(sessions, day5, R.id.TV2));
		Ui.tapRow(sessions, day5);
		assertEquals(StatData.class.getName(), Ui.next(sessions));
		StatData pies = Ui.start(StatData.class);
		Ui.tap(pies, R.id.B1);
		CategorySeries slices = (CategorySeries) shadowOf(pies).getNextStartedActivity().getSerializableExtra(ChartFactory.DATASET);
		assertEquals(1, slices.getItemCount());
		// The day-5 pie has one slice of 20, the weight saved that day.
		assertEquals(20, (int) slices.getValue(0));
		Ui.tap(pies, R.id.B4); // that day's reps, not the last computed ones
		slices = (CategorySeries) shadowOf(pies).getNextStartedActivity().getSerializableExtra(ChartFactory.DATASET);
		assertEquals(1, slices.getItemCount());
		assertEquals(10, (int) slices.getValue(0));
		Ui.tap(sessions, R.id.B1);
		assertEquals(DeleteDate.class.getName(), Ui.next(sessions));
	}

	@Test
	public void deleteDateDeletesThatDaysRowsOnly() {
		saveDay(5);
		// Two days saved. Deleting the first listed row removes only that day's rows, leaving 24
		// stats rows and only the day-12 session.
		saveDay(12);
		Controller.selectedTraining = "Braccia";
		DeleteDate screen = Ui.start(DeleteDate.class);
		assertEquals(2, Ui.rows(screen));
		Ui.tapRow(screen, 0);
		Ui.press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Statistiche rimosse!", Ui.toast());
		assertEquals(24, new StatDbHandler(context).getRowCount());
		assertEquals(1, Ui.rows(screen));
		assertEquals("2014-Mar-12", Ui.cell(screen, 0, R.id.TV2));
	}

	@Test
	public void olderScreensAddTheTappedExerciseToTheTraining() {
		// Both of the older screens add into the training named in Controller.newTrainingName.
		Controller.newTrainingName = "Braccia";
		ActivityController<CreateTraining2> create = Ui.open(CreateTraining2.class);
		Ui.type(create.get(), R.id.ET2, "Tricipiti");
		Ui.tapRow(create.get(), 0);
		// The first triceps row becomes the training's third exercise, at index 2, after the two
		// from setup.
		String first = Ui.cell(create.get(), 0, R.id.TV2);
		Ui.leave(create);
		CatalogueTest.createExercise("Glutei", "CALF SEDUTO"); // a tag also under Polpacci
		ActivityController<AddExercise2> add = Ui.open(AddExercise2.class);
		Ui.type(add.get(), R.id.ET2, "Polpacci");
		String second = Ui.cell(add.get(), 1, R.id.TV2);
		Ui.tapRow(add.get(), 1);
		Ui.press(AlertDialog.BUTTON_POSITIVE);
		// Filtering by both name and target picks the Glutei copy of the same tag, which the
		// training takes as its fifth row.
		Ui.type(add.get(), R.id.ET1, "CALF SEDUTO");
		Ui.type(add.get(), R.id.ET2, "Glutei");
		Ui.tapRow(add.get(), 0);
		Ui.press(AlertDialog.BUTTON_POSITIVE);
		Ui.leave(add);

		ArrayList<Exercise> rows = new TrainingDbHandler(context).getRowsByB1("Braccia");
		// Two rows from setup, one from CreateTraining2 and two from AddExercise2 make 5.
		assertEquals(5, rows.size());
		assertEquals("CALF SEDUTO Glutei", rows.get(4).getTag() + " " + rows.get(4).getTarget());
		assertEquals(first, rows.get(2).getTag());
		assertEquals(second, rows.get(3).getTag());
		assertEquals(Integer.toString(R.drawable.triceps_mini), rows.get(2).getLinkToIcon());
	}

	@Test
	public void runningTimerRunsPausesResetsAndTakesLaps() {
		ActivityController<RunningTimer> screen = Ui.open(RunningTimer.class);
		RunningTimer timer = screen.get();
		TextView clock = (TextView) timer.findViewById(R.id.TV0);
		// Once started, 65 s on the clock reads 1:05, and B4 copies the clock into the lap field
		// TV1.
		timer.findViewById(R.id.B1).performClick();
		Ui.tick(0);
		Ui.tick(65_000);
		assertTrue(clock.getText().toString().startsWith("1:05"));
		timer.findViewById(R.id.B4).performClick();
		assertEquals(clock.getText().toString(), ((TextView) timer.findViewById(R.id.TV1)).getText().toString());
		// Paused by B2, 30 s pass without moving the clock. Resumed by B1, 2 s more give 1:07, so
		// paused time is left out.
		timer.findViewById(R.id.B2).performClick();
		Ui.tick(30_000);
		assertTrue(clock.getText().toString().startsWith("1:05"));
		timer.findViewById(R.id.B1).performClick();
		Ui.tick(2_000);
		assertTrue(clock.getText().toString().startsWith("1:07"));
		// B3 resets the clock to 0:00 and clears the lap.
		timer.findViewById(R.id.B3).performClick();
		Ui.tick(1_000);
		assertTrue(clock.getText().toString().startsWith("0:00"));
		assertEquals("", ((TextView) timer.findViewById(R.id.TV1)).getText().toString());
		// Restarted and then destroyed, the timer must stop updating TV0.
		timer.findViewById(R.id.B1).performClick();
		Ui.tick(0);
		screen.pause().stop().destroy();
		Ui.assertStopped(timer, R.id.TV0);
	}
}
