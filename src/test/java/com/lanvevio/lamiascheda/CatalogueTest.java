/*
 * Covers the catalogue menu, the creation and removal of exercises, and the per-exercise progress
 * statistics with their chart. createExercise and saveProgress set up data the way the screens do.
 * series turns a chart intent's dataset into one line of text, so a whole chart is compared in one
 * assertion. Results are checked through DataBaseHandler and the progress handlers after each
 * screen is left.
 */
package com.lanvevio.lamiascheda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;

import com.lanvevio.lamiaschedalite.R;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalActivity;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void menuOpensTheThreeScreens() {
		CreateRemoveExercise menu = Ui.start(CreateRemoveExercise.class);
		Ui.tap(menu, R.id.B1);
		assertEquals(CreateExercise.class.getName(), Ui.next(menu));
		Ui.tap(menu, R.id.B2);
		assertEquals(RemoveExerciseFromDB.class.getName(), Ui.next(menu));
		Ui.tap(menu, R.id.B3);
		assertEquals(ExStats.class.getName(), Ui.next(menu));
	}

	/**
	 * When no item equals target the spinner keeps its current choice, and when several are equal
	 * the last one wins.
	 */
	static void createExercise(String target, String name) {
		ActivityController<CreateExercise> screen = Ui.open(CreateExercise.class);
		Spinner targets = (Spinner) screen.get().findViewById(R.id.ET1);
		for (int i = 0; i < targets.getCount(); i++)
			if (targets.getItemAtPosition(i).equals(target))
				targets.setSelection(i);
		Ui.type(screen.get(), R.id.ET2, name);
		// The exercise is expected to be stored once the screen has been left.
		Ui.leave(screen);
	}

	@Test
	public void createExerciseSavesWithItsTargetsIconOnce() {
		createExercise("Polpacci", "CALF ALLA PRESSA");
		Exercise saved = new DataBaseHandler(context).getRowByTagAndTarget("CALF ALLA PRESSA", "Polpacci");
		// The icon must be the one createDB uses for Polpacci, stored as a decimal string, and
		// backup1 stays empty in the catalogue.
		assertEquals(Integer.toString(R.drawable.calves_mini), saved.getLinkToIcon());
		assertEquals("", saved.getBackup1());

		createExercise("Polpacci", "CALF ALLA PRESSA");
		assertEquals("Esercizio già esistente!", Ui.toast());
		// Creating the same name under the same target again is refused and leaves one row.
		assertEquals(1, new DataBaseHandler(context).fetchUniqueRowByTagAndTarget("CALF ALLA PRESSA", "Polpacci").getCount());

		createExercise("", "SENZA GRUPPO");
		createExercise("Polpacci", "");
		// Neither an empty target nor an empty name may add a row, so only the first exercise
		// remains.
		assertEquals(1, new DataBaseHandler(context).fetchAllRows().getCount());
	}

	@Test
	public void removeExerciseFromDBDeletesTheTickedOnesWhenLeaving() {
		// Seeds the catalogue, which gives three Tricipiti exercises among the rest.
		new DataBaseHandler(context).createDB();
		int all = new DataBaseHandler(context).fetchAllRows().getCount();
		ActivityController<RemoveExerciseFromDB> screen = Ui.open(RemoveExerciseFromDB.class);
		android.database.Cursor shown = Ui.shown(screen.get());
		Ui.type(screen.get(), R.id.ET2, "Tricipiti");
		// Each filter change and each tick must close the cursor the list showed before.
		assertTrue(shown.isClosed());
		shown = Ui.shown(screen.get());
		Ui.tapRow(screen.get(), 0);
		assertTrue(shown.isClosed());
		// Rows 0 and 2 are ticked out of three, so row 1 is kept and the total drops by two.
		Ui.tapRow(screen.get(), 2);
		String first = Ui.cell(screen.get(), 0, R.id.TV2);
		String kept = Ui.cell(screen.get(), 1, R.id.TV2);
		screen.pause().resume(); // deleted on pause: the list no longer shows them
		assertEquals(1, Ui.rows(screen.get()));
		assertEquals(kept, Ui.cell(screen.get(), 0, R.id.TV2));
		Ui.leave(screen);

		assertEquals("Gli esercizi selezionati sono stati rimossi!!!", Ui.toast());
		DataBaseHandler catalogue = new DataBaseHandler(context);
		assertEquals(all - 2, catalogue.fetchAllRows().getCount());
		assertNull(catalogue.getRowByTagAndTarget(first, "Tricipiti"));
		assertEquals(kept, catalogue.getRowByTagAndTarget(kept, "Tricipiti").getTag());
	}

	/** Writes one day's progress of an exercise into both tables, as the training screen's save does. */
	static void saveProgress(Context context, String target, String tag, String dateInt, String day, int max, int avg, int lifted, int min) {
		// One ProgrRow is written to both handlers, with data1 to data4 taking max, avg, lifted
		// and min as passed.
		ProgrRow row = new ProgrRow();
		row.set_target(target);
		row.set_tag(tag);
		row.set_dateInt(dateInt);
		row.set_dateString(day);
		row.set_rateFloat("0.0");
		row.set_rateIcon(Integer.toString(R.drawable.rating_bar_empty));
		row.set_linkToIcon(Integer.toString(R.drawable.biceps_mini));
		row.set_selector("");
		row.set_data1(Integer.toString(max));
		row.set_data2(Integer.toString(avg));
		row.set_data3(Integer.toString(lifted));
		row.set_data4(Integer.toString(min));
		row.set_data5("");
		row.set_data6("");
		row.set_data7("");
		row.set_data8("");
		// The name table keeps one row per target and tag, so that row is only added the first
		// time; the progress table gets a row on every call.
		if (new ProgrExNameDbHandler(context).fetchRowsByTargAndTag(target, tag).getCount() == 0)
			new ProgrExNameDbHandler(context).addRow(row);
		new ProgrExDbHandler(context).addRow(row);
	}

	/** "MAX: 5-Mar-2014=40, ..." for each series of a time chart intent. */
	static String series(Intent chart) {
		assertEquals(GraphicalActivity.class.getName(), chart.getComponent().getClassName());
		XYMultipleSeriesDataset data = (XYMultipleSeriesDataset) chart.getSerializableExtra(ChartFactory.DATASET);
		// English month names keep the text the same whatever the default locale is.
		SimpleDateFormat day = new SimpleDateFormat("d-MMM-yyyy", Locale.ENGLISH);
		StringBuilder text = new StringBuilder();
		for (int s = 0; s < data.getSeriesCount(); s++) {
			TimeSeries series = data.getSeriesAt(s);
			text.append(s > 0 ? " | " : "").append(series.getTitle()).append(":");
			for (int i = 0; i < series.getItemCount(); i++)
				text.append(" ").append(day.format(series.getX(i))).append("=").append((int) series.getY(i));
		}
		return text.toString();
	}

	@Test
	public void exStatsListsFiltersAndChartsTheSavedProgress() {
		// With nothing saved, B2 is expected to give "Dati assenti!!!" and open nothing.
		ExStats empty = Ui.start(ExStats.class);
		Ui.tap(empty, R.id.B2);
		assertEquals("Dati assenti!!!", Ui.toast());
		assertNull(Ui.next(empty));

		saveProgress(context, "Bicipiti", "CURL BILANCIERE IN PIEDI", "20140305", "2014-Mar-5", 40, 30, 600, 20);
		saveProgress(context, "Bicipiti", "CURL BILANCIERE IN PIEDI", "20140312", "2014-Mar-12", 45, 35, 700, 25);
		saveProgress(context, "Tricipiti", "KICKBACK CAVI", "20140305", "2014-Mar-5", 10, 8, 100, 6);
		ExStats screen = Ui.start(ExStats.class);
		// Three saves cover two exercises, and two rows are expected: one per exercise, not one
		// per day.
		assertEquals(2, Ui.rows(screen));
		Ui.type(screen, R.id.ET2, "Tricipiti");
		assertEquals(1, Ui.rows(screen));
		Ui.type(screen, R.id.ET2, "Bicipiti");
		Ui.type(screen, R.id.ET1, "CURL BILANCIERE IN PIEDI");
		assertEquals(1, Ui.rows(screen));
		Ui.tapRow(screen, 0);
		Intent chart = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
		// data1, data2 and data4 become the MAX, AVG and MIN series, with one point per saved day;
		// data3 is not charted.
		assertEquals("MAX: 5-Mar-2014=40 12-Mar-2014=45 | AVG: 5-Mar-2014=30 12-Mar-2014=35 | MIN: 5-Mar-2014=20 12-Mar-2014=25", series(chart));

		Ui.tap(screen, R.id.B2);
		assertEquals(RemoveExStats.class.getName(), Ui.next(screen));
		// With the filter matching nothing, B2 still opens RemoveExStats.
		Ui.type(screen, R.id.ET1, "NESSUNO");
		assertEquals(0, Ui.rows(screen));
		Ui.tap(screen, R.id.B2);
		assertEquals(RemoveExStats.class.getName(), Ui.next(screen));
	}

	@Test
	public void removeExStatsDeletesTheTickedProgressWhenLeaving() {
		saveProgress(context, "Bicipiti", "CURL BILANCIERE IN PIEDI", "20140305", "2014-Mar-5", 40, 30, 600, 20);
		saveProgress(context, "Tricipiti", "KICKBACK CAVI", "20140305", "2014-Mar-5", 10, 8, 100, 6);
		ActivityController<RemoveExStats> screen = Ui.open(RemoveExStats.class);
		assertEquals("CURL BILANCIERE IN PIEDI", Ui.cell(screen.get(), 0, R.id.TV2));
		Ui.tapRow(screen.get(), 0);
		// The tick made before filtering must survive the filter, because the deletion still
		// happens below.
		Ui.type(screen.get(), R.id.ET1, "NESSUNO");
		Ui.tap(screen.get(), R.id.B2);
		assertTrue(screen.get().isFinishing());
		Ui.leave(screen);

		// Only the ticked exercise's progress is gone; KICKBACK CAVI keeps its name row and its
		// progress row.
		assertEquals(0, new ProgrExDbHandler(context).fetchRowsByTargAndTag("Bicipiti", "CURL BILANCIERE IN PIEDI").getCount());
		assertEquals(1, new ProgrExNameDbHandler(context).fetchAllRows().getCount());
		assertEquals(1, new ProgrExDbHandler(context).fetchAllRows().getCount());
	}
}
