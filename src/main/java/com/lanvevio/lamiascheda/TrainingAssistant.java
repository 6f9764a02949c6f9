/*
 * Builds a new training plan from six muscle-group toggle buttons, each paired with three spinners
 * for training type, number of exercises and size. onCreate only wires the widgets: a click flips
 * a per-group boolean and swaps the button image, and each spinner is filled from a fixed option
 * array. Nothing is stored until onDestroy. Unless the activity is only being recreated, onDestroy
 * builds a fixed, flagged exercise list for every group and passes it, with the spinner values, to
 * addTarget, addMultiTargets or addAbdom. Those helpers turn each chosen exercise into up to eight
 * rep counts and store one row per exercise through TrainingDbHandler, tagging each row with
 * Controller.newTrainingName.
 */
package com.lanvevio.lamiascheda;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.lanvevio.lamiaschedalite.R;

import java.util.ArrayList;

/**
 * All selection state lives in the plain fields below. Buttons and spinners only record choices;
 * the three private helpers do the database writes, and only onDestroy calls them.
 */
public class TrainingAssistant extends Activity {

	/**
	 * Created in onCreate and used only by the three add helpers during onDestroy. Each addRow
	 * call stores one exercise row for the plan being built.
	 */
	private TrainingDbHandler tDbHandler;
    /**
     * Toggle buttons for the six groups. A button's background image is the only visible sign of
     * its matching _is_selected flag, so the image and the flag are always changed together.
     */
    Button chest;
    Button back;
    Button shoulders;
    Button legs;
    Button arms;
    Button abdominals;

    /**
     * onDestroy reads these flags. A group's rows are written only if its flag is true at that
     * moment. All flags start false, so a group the user never touches is skipped even though its
     * spinners still hold values.
     */
    boolean chest_is_selected = false;
    boolean back_is_selected = false;
    boolean shoulders_is_selected = false;
    boolean legs_is_selected = false;
    boolean arms_is_selected = false;
    boolean abdominals_is_selected = false;

    /**
     * Spinners per group, in the order type, exercise count, size. The layout ids follow the
     * pattern S<group><column>, with column 0 for type, 1 for count and 2 for size. Groups 0 to 5
     * match buttons B00 to B50.
     */
    Spinner chest_type;
    Spinner chest_exNum;
    Spinner chest_set;

    Spinner back_type;
    Spinner back_exNum;
    Spinner back_set;

    Spinner shoulders_type;
    Spinner shoulders_exNum;
    Spinner shoulders_set;

    Spinner legs_type;
    Spinner legs_exNum;
    Spinner legs_set;

    Spinner arms_type;
    Spinner arms_exNum;
    Spinner arms_set;
    
    Spinner abdominals_type;
    Spinner abdominals_exNum;
    Spinner abdominals_set;
    
    /**
     * The add helpers compare these labels literally with equals(). If an entry here is renamed
     * without renaming the matching branch, repS stays empty for that type, and building the row
     * fails on repS.get(0).
     */
    String[] available_train_types = new String[]{"Forza" , "Resistenza", "Massa" , "Definizione", "Potenza", "Super Set","Circuito"};
    /**
     * Abdominals are offered only the three types that addAbdom has branches for.
     */
    String[] available_abdom_types = new String[]{"Forza" , "Resistenza", "Super Set"};
    /**
     * The helpers parse the chosen count with Integer.parseInt and use it as the loop bound over
     * the exercise lists. The largest value, 8, therefore must not exceed the number of exercises
     * each group lists in onDestroy; each group currently lists eight.
     */
    String[] available_exNum = new String[]{"1" , "2", "3" , "4", "5", "6", "7","8"};
    /**
     * Size codes. S adds nothing, while M and L add one and two extra sets plus extra reps. The
     * extra reps are 2 and 4 in the limb helpers but 10 and 20 in addAbdom.
     */
    String[] available_set = new String[]{"S" , "M", "L"};
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or those lookups find no
		// views.
		setContentView(R.layout.activity_training_assistant);

		// One handler is kept for the whole life of the activity; only onDestroy writes through
		// it.
		tDbHandler = new TrainingDbHandler(this);
		
		//***************** Assign buttons for target selection *****************+

		chest = (Button) findViewById(R.id.B00);
        // The unpressed image is set explicitly so it matches the false starting value of
        // chest_is_selected.
        chest.setBackgroundResource(R.drawable.z98_chest_button);
        // Each click flips the flag and switches between the pressed and normal images. onDestroy
        // reads the flag, not the image. The five listeners below repeat this pattern, each with
        // its own button, flag and drawables.
        chest.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (chest_is_selected == false) {
                    chest_is_selected = true;
                    chest.setBackgroundResource(R.drawable.z98_chest_button_pressed);
                } else {
                    chest_is_selected = false;
                    chest.setBackgroundResource(R.drawable.z98_chest_button);
                }
            }
        });

        // Back toggle, id B10, same behaviour as chest.
        back = (Button) findViewById(R.id.B10);
        back.setBackgroundResource(R.drawable.z98_back_button);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (back_is_selected == false) {
                    back_is_selected = true;
                    back.setBackgroundResource(R.drawable.z98_back_button_pressed);
                } else {
                    back_is_selected = false;
                    back.setBackgroundResource(R.drawable.z98_back_button);
                }
            }
        });

        // Shoulders toggle, id B20; its drawables use the singular shoulder name.
        shoulders = (Button) findViewById(R.id.B20);
        shoulders.setBackgroundResource(R.drawable.z98_shoulder_button);
        shoulders.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (shoulders_is_selected == false) {
                    shoulders_is_selected = true;
                    shoulders.setBackgroundResource(R.drawable.z98_shoulder_button_pressed);
                } else {
                    shoulders_is_selected = false;
                    shoulders.setBackgroundResource(R.drawable.z98_shoulder_button);
                }
            }
        });

        // Legs toggle, id B30. Leg exercises are later written per muscle through addMultiTargets.
        legs = (Button) findViewById(R.id.B30);
        legs.setBackgroundResource(R.drawable.z98_legs_button);
        legs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (legs_is_selected == false) {
                    legs_is_selected = true;
                    legs.setBackgroundResource(R.drawable.z98_legs_button_pressed);
                } else {
                    legs_is_selected = false;
                    legs.setBackgroundResource(R.drawable.z98_legs_button);
                }
            }
        });

        // Arms toggle, id B40. Like legs, its rows are written through addMultiTargets.
        arms = (Button) findViewById(R.id.B40);
        arms.setBackgroundResource(R.drawable.z98_arms_button);
        arms.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (arms_is_selected == false) {
                    arms_is_selected = true;
                    arms.setBackgroundResource(R.drawable.z98_arms_button_pressed);
                } else {
                    arms_is_selected = false;
                    arms.setBackgroundResource(R.drawable.z98_arms_button);
                }
            }
        });

        
        // Abdominals toggle, id B50. Its rows go through addAbdom, but the toggle logic is
        // identical.
        abdominals = (Button) findViewById(R.id.B50);
        abdominals.setBackgroundResource(R.drawable.z98_abdominals_button);
        abdominals.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (abdominals_is_selected == false) {
                	abdominals_is_selected = true;
                	abdominals.setBackgroundResource(R.drawable.z98_abdominals_button_pressed);
                } else {
                	abdominals_is_selected = false;
                	abdominals.setBackgroundResource(R.drawable.z98_abdominals_button);
                }
            }
        });
        
        
        //******************* Assign spinners **************************************************

        chest_type = (Spinner) findViewById(R.id.S00);
        // Chest spinners, ids S00 to S02, looked up together so the three columns of one row stay
        // aligned.
        chest_exNum = (Spinner) findViewById(R.id.S01);
        chest_set = (Spinner) findViewById(R.id.S02);

        // Each spinner gets its own adapter over the shared option array, all using the same item
        // layout. Because every adapter is non-empty, the spinner starts on its first entry, so an
        // untouched group reads as Forza, 1, S.
        ArrayAdapter<String> chestTypeAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_train_types);
        ArrayAdapter<String> chestExNumAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_exNum);
        ArrayAdapter<String> chestSetAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_set);

        // Adapters are attached here only. Selecting an item has no listener and writes nothing;
        // the values are read once, in onDestroy.
        chest_type.setAdapter(chestTypeAdapter);
        chest_exNum.setAdapter(chestExNumAdapter);
        chest_set.setAdapter(chestSetAdapter);

        // Back spinners, ids S10 to S12, built the same way as chest.
        back_type = (Spinner) findViewById(R.id.S10);
        back_exNum = (Spinner) findViewById(R.id.S11);
        back_set = (Spinner) findViewById(R.id.S12);

        ArrayAdapter<String> backTypeAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_train_types);
        ArrayAdapter<String> backExNumAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_exNum);
        ArrayAdapter<String> backSetAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_set);

        back_type.setAdapter(backTypeAdapter);
        back_exNum.setAdapter(backExNumAdapter);
        back_set.setAdapter(backSetAdapter);

        // Shoulders spinners, ids S20 to S22.
        shoulders_type = (Spinner) findViewById(R.id.S20);
        shoulders_exNum = (Spinner) findViewById(R.id.S21);
        shoulders_set = (Spinner) findViewById(R.id.S22);

        ArrayAdapter<String> shouldersTypeAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_train_types);
        ArrayAdapter<String> shouldersExNumAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_exNum);
        ArrayAdapter<String> shouldersSetAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_set);

        shoulders_type.setAdapter(shouldersTypeAdapter);
        shoulders_exNum.setAdapter(shouldersExNumAdapter);
        shoulders_set.setAdapter(shouldersSetAdapter);

        // Legs spinners, ids S30 to S32. Their count spinner also bounds the per-muscle lists used
        // by addMultiTargets.
        legs_type = (Spinner) findViewById(R.id.S30);
        legs_exNum = (Spinner) findViewById(R.id.S31);
        legs_set = (Spinner) findViewById(R.id.S32);

        ArrayAdapter<String> legsTypeAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_train_types);
        ArrayAdapter<String> legsExNumAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_exNum);
        ArrayAdapter<String> legsSetAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_set);
        
        legs_type.setAdapter(legsTypeAdapter);
        legs_exNum.setAdapter(legsExNumAdapter);
        legs_set.setAdapter(legsSetAdapter);

        // Arms spinners, ids S40 to S42.
        arms_type = (Spinner) findViewById(R.id.S40);
        arms_exNum = (Spinner) findViewById(R.id.S41);
        arms_set = (Spinner) findViewById(R.id.S42);

        ArrayAdapter<String> armsTypeAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_train_types);
        ArrayAdapter<String> armsExNumAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_exNum);
        ArrayAdapter<String> armsSetAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_set);

        arms_type.setAdapter(armsTypeAdapter);
        arms_exNum.setAdapter(armsExNumAdapter);
        arms_set.setAdapter(armsSetAdapter);
        
        abdominals_type = (Spinner) findViewById(R.id.S50);
        abdominals_exNum = (Spinner) findViewById(R.id.S51);
        abdominals_set = (Spinner) findViewById(R.id.S52);

        // The abdominals type adapter uses the shorter array, so this spinner can only yield a
        // type that addAbdom handles.
        ArrayAdapter<String> abdominalsTypeAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_abdom_types);
        ArrayAdapter<String> abdominalsExNumAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_exNum);
        ArrayAdapter<String> abdominalsSetAdapter = new ArrayAdapter<String>(this,R.layout.my_spinner_textview_3,available_set);

        abdominals_type.setAdapter(abdominalsTypeAdapter);
        abdominals_exNum.setAdapter(abdominalsExNumAdapter);
        abdominals_set.setAdapter(abdominalsSetAdapter);

	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// onDestroy also runs when the activity is torn down only to be rebuilt. Without this
		// return, every rotation would append another full set of rows for the selected groups.
		if (isChangingConfigurations()) return;
		
		// Rows are written here, when the screen is left for good (not when it is only rebuilt,
		// as on rotation), from whatever the toggle buttons and spinners hold at that moment.
		// Pressing a button or changing a spinner writes nothing by itself.
		ArrayList<String> exList = new ArrayList<String>();
        // These two lists are created only for legs and arms, where each exercise has its own
        // muscle name and icon. The single-target groups pass one name and one icon instead.
        ArrayList<String> targetList;
        ArrayList<String> iconSList;
        // exList and flagList are parallel: entry i of one belongs to entry i of the other. Both
        // are cleared and refilled for each group.
        ArrayList<String> flagList = new ArrayList<String>(); //To identify exercise type for specialized train types
         
        //Every exercise cell is associated with a flag that can assume the values: 0, 1, 2, 3, 4
        //0 -> Vital exercise
        //1 -> Important exercise
        //2 -> Insulation or cardio exercise
        
        
		//************************* ADD TARGET MUSCLE GROUPS TO THE TABLE (DATABASE) **********************************************************
        
        // CHEST
        exList.clear();
        flagList.clear();
        // Order matters. The helpers take only the first N entries, where N is the chosen count,
        // so the top of each list is what a small plan contains. With a count of 3, the chest plan
        // is the first three entries, with flags 0, 1 and 1.
        exList.add("SPINTE PANCA PIANA BILANCERE"); flagList.add("0");
        exList.add("SPINTE PANCA ALTA 2 MANUBRI"); flagList.add("1");
        exList.add("APERTURE PANCA PIANA 2 MANUBRI"); flagList.add("1");
        exList.add("SPINTE PANCA BASSA BILANCIERE"); flagList.add("2");
        exList.add("PULLOVER PANCA PIANA BILANCIERE"); flagList.add("2");
        exList.add("CHEST PRESS CAVI IN PIEDI"); flagList.add("3");
        exList.add("SPINTE PANCA ALTA PRESA MARTELLO BRACCIA STRETTE"); flagList.add("3");
        exList.add("BUTTERFLY"); flagList.add("4");

        // The icon is passed as the drawable resource id converted to text. The spinner values are
        // read now, after the lists are filled. This call stores all of chest's rows before it
        // returns, so the clear() calls that follow cannot affect them.
        addTarget(exList, flagList, "Pettorali", Integer.toString(R.drawable.chest_mini), chest_type.getSelectedItem().toString(),
                chest_set.getSelectedItem().toString(), chest_exNum.getSelectedItem().toString(), chest_is_selected);


        //BACK
        exList.clear();
        flagList.clear();
        // Back starts with two flag-0 entries, so a count of 1 or 2 yields only flag-0 rows.
        exList.add("LAT MACHINE DIETRO"); flagList.add("0");
        exList.add("TRAZIONI PULLEY BASSO"); flagList.add("0");
        exList.add("REMATORE 1 MANUBRIO BUSTO 90"); flagList.add("2");
        exList.add("PULLOVER"); flagList.add("2");
        exList.add("TRAZIONI ALLA SBARRA AVANTI PRESA LARGA"); flagList.add("3");
        exList.add("TRAZIONI ALLA SBARRA AVANTI PRESA INVERSA STRETTA"); flagList.add("2");
        exList.add("LAT MACHINE AVANTI"); flagList.add("1");
        exList.add("TRAZIONI TBAR CON BILANCIERE"); flagList.add("4");

        // Same call shape as chest, with the back spinners and back_is_selected.
        addTarget(exList, flagList, "Dorsali", Integer.toString(R.drawable.back_mini), back_type.getSelectedItem().toString(),
                back_set.getSelectedItem().toString(), back_exNum.getSelectedItem().toString(), back_is_selected);


        //SHOULDERS
        exList.clear();
        flagList.clear();
        // The shoulders list also opens with two flag-0 entries; the flag-1 entries sit in fourth
        // and sixth place.
        exList.add("LENTO DIETRO SEDUTO BILANCIERE"); flagList.add("0");
        exList.add("ALZATE LATERALI 2 MANUBRI"); flagList.add("0");
        exList.add("ALZATE FRONTALI AI CAVI"); flagList.add("2");
        exList.add("SPINTE SEDUTO 2 MANUBRI"); flagList.add("1");
        exList.add("APERTURE PECK shoulders"); flagList.add("3");
        exList.add("LENTO AVANTI MULTIPOWER"); flagList.add("1");
        exList.add("CROSSOVER AI CAVI ALTI"); flagList.add("2");
        exList.add("ALZATE FRONTALI CAVO SINGOLO"); flagList.add("4");

        // Writes the shoulders rows if that toggle is on.
        addTarget(exList, flagList, "Spalle", Integer.toString(R.drawable.shoulders_mini), shoulders_type.getSelectedItem().toString(),
                shoulders_set.getSelectedItem().toString(), shoulders_exNum.getSelectedItem().toString(), shoulders_is_selected);


        //LEGS
        exList.clear();
        flagList.clear();
        // targetList and iconSList must stay index-aligned with exList: entry i names the muscle
        // and icon for exercise i. Adding or moving a leg exercise therefore means editing all
        // four lists together.
        targetList = new ArrayList<String>();
        iconSList = new ArrayList<String>();

        // Each leg exercise is added as a pair of lines: name and flag, then muscle and icon.
        exList.add("SQUAT AL MULTIPOWER"); flagList.add("0");
        targetList.add("Quadricipiti"); iconSList.add(Integer.toString(R.drawable.quadriceps_mini));

        exList.add("LEG CURL SEDUTO"); flagList.add("0");
        targetList.add("Femorali"); iconSList.add(Integer.toString(R.drawable.hamstrings_mini));

        exList.add("CALF IN PIEDI MULTIPOWER"); flagList.add("1");
        targetList.add("Polpacci"); iconSList.add(Integer.toString(R.drawable.calves_mini));

        exList.add("KICKBACK CAVI"); flagList.add("1");
        targetList.add("Glutei"); iconSList.add(Integer.toString(R.drawable.glutes_mini));

        // Quadriceps appear three times, at entries 0, 4 and 7. A count of 5 therefore gives two
        // quadriceps rows, plus one row each for hamstrings, calves and glutes.
        exList.add("LEG EXTENSION"); flagList.add("0");
        targetList.add("Quadricipiti"); iconSList.add(Integer.toString(R.drawable.quadriceps_mini));

        exList.add("CHIUSURE SEDUTO ADDUCTOR MACHINE"); flagList.add("2");
        targetList.add("Adduttori"); iconSList.add(Integer.toString(R.drawable.adductors_mini));

        exList.add("APERTURE ABDUCTOR MACHINE"); flagList.add("2");
         targetList.add("Abduttori"); iconSList.add(Integer.toString(R.drawable.abductors_mini));

        exList.add("PRESSA 45"); flagList.add("0");
        targetList.add("Quadricipiti"); iconSList.add(Integer.toString(R.drawable.quadriceps_mini));

        // addMultiTargets reads the target and icon per index, instead of using one value for the
        // whole group.
        addMultiTargets(exList, flagList, targetList, iconSList, legs_type.getSelectedItem().toString(),
                legs_set.getSelectedItem().toString(), legs_exNum.getSelectedItem().toString(), legs_is_selected);


        //ARMS
        exList.clear();
        flagList.clear();
        // New list objects are created for arms. The leg lists are not cleared and reused, so they
        // keep the leg entries.
        targetList = new ArrayList<String>();
        iconSList = new ArrayList<String>();

        // Arms alternate between biceps, triceps and forearms. A count of 3 gives one row for each
        // muscle.
        exList.add("CURL BILANCIERE IN PIEDI"); flagList.add("0");
        targetList.add("Bicipiti"); iconSList.add(Integer.toString(R.drawable.biceps_mini));

        exList.add("FRENCH PRESS DIETRO NUCA SEDUTO 1 MANUBRIO"); flagList.add("0");
         targetList.add("Tricipiti"); iconSList.add(Integer.toString(R.drawable.triceps_mini));

        exList.add("CURL POLSO 1 MANUBRIO SU PANCA PIANA"); flagList.add("1");
         targetList.add("Avambracci"); iconSList.add(Integer.toString(R.drawable.forearms_mini));

        exList.add("CURL SEDUTO 2 MANUBRI"); flagList.add("0");
         targetList.add("Bicipiti"); iconSList.add(Integer.toString(R.drawable.biceps_mini));

        exList.add("DISTENSIONI BILANCIERE PRESA STRETTA PANCA PIANA"); flagList.add("0");
         targetList.add("Tricipiti"); iconSList.add(Integer.toString(R.drawable.triceps_mini));

        exList.add("WRIST ROLLER"); flagList.add("2");
         targetList.add("Avambracci"); iconSList.add(Integer.toString(R.drawable.forearms_mini));

        exList.add("CURL HAMMER AI CAVI CON CORDA"); flagList.add("1");
         targetList.add("Bicipiti"); iconSList.add(Integer.toString(R.drawable.biceps_mini));

        exList.add("DIPS PARALLELE GOMITI STRETTI"); flagList.add("1");
         targetList.add("Tricipiti"); iconSList.add(Integer.toString(R.drawable.triceps_mini));

        // Arms rows use the same rep tables as legs.
        addMultiTargets(exList, flagList, targetList, iconSList, arms_type.getSelectedItem().toString(),
                arms_set.getSelectedItem().toString(), arms_exNum.getSelectedItem().toString(), arms_is_selected);
        
        //ABDOMINALS
        exList.clear();
        flagList.clear();
        // Abdominal counts come from the same 1 to 8 spinner, so this list also needs eight
        // entries.
        exList.add("CRUNCH A TERRA"); flagList.add("0");
        exList.add("ALZATE GAMBE SU PANCA RECLINATA"); flagList.add("0");
        exList.add("CRUNCH HYPEREXTENSION"); flagList.add("0");
        exList.add("SPINTE VERSO ALTO CON MANUBRIO"); flagList.add("1");
        exList.add("CHIUSURE ABDOMINAL MACHINE"); flagList.add("1");
        exList.add("ALZATE GAMBE 90 ALLE PARALLELE"); flagList.add("1");
        exList.add("CRUNCH PANCA ROMANA"); flagList.add("2");
        exList.add("PIEGAMENTI LATERALI 2 MANUBRI IN PIEDI"); flagList.add("2");
       // Routed to addAbdom, whose type branches and rep increments differ from the limb groups.
       addAbdom(exList, flagList, "Addominali", Integer.toString(R.drawable.abdominals_mini), abdominals_type.getSelectedItem().toString(),
               abdominals_set.getSelectedItem().toString(), abdominals_exNum.getSelectedItem().toString(), abdominals_is_selected);
        // The toast appears whenever this point is reached, including when no group was selected
        // and no row was written.
        Toast.makeText(getApplicationContext(), "Nuova scheda creata!!!", Toast.LENGTH_LONG).show();

	}

    /**
     * Writes one row per exercise for a single-muscle group, with every row sharing target and
     * iconS; nothing happens unless targetIsSelected. The size code sets addSet and addRep once.
     * Then, for each of the first numOfEx exercises, the type and that exercise's flag choose a
     * top rep count, a set count and a per-set drop. Set j gets maxRep - decrRep*j.
     */
    private void addTarget(ArrayList<String> exList, ArrayList<String> flagList, String target, String iconS, String targetType, String targetSet, String numOfEx, boolean targetIsSelected) {
        //Checks if the target must be trained and adds the targets to the selected training plan
        ArrayList<String> repS;
        int addSet = 0;
        int addRep = 0;
        int decrRep = 0;
        int maxRep = 0;
        int setNum = 0;

        String exName;
        String exFlag;

        if (targetIsSelected) {

            // One list is reused for every exercise and cleared at the top of each iteration. For
            // any recognized type, it ends with exactly eight entries, so the eight repS.get calls
            // below stay in range.
            repS = new ArrayList<String>();

            // If targetSet matches none of S, M or L, addSet and addRep stay 0, and the plan comes
            // out the same as with S.
            if (targetSet.equals("S")) {
                addSet = 0; //Extra sets
                addRep = 0; //Extra reps
            } else if (targetSet.equals("M")) {
                addSet = 1; //Extra sets
                addRep = 2; //Extra reps
            } else if (targetSet.equals("L")) {
                addSet = 2; //Extra sets
                addRep = 4; //Extra reps
            }

            // numOfEx is parsed again at every loop test. The spinner offers only 1 to 8, and a
            // count larger than exList would throw on exList.get.
            for (int i = 0; i < Integer.parseInt(numOfEx); ++i) {

                exName = exList.get(i);
                exFlag = flagList.get(i);
                // Clearing here stops the previous exercise's reps from leaking into this row.
                repS.clear();

                //TRAINING TYPES

                if (targetType.equals("Forza")) {

                    //Num. of sets and of reps
                    if (exFlag.equals("0")) { //Vital exercise
                        // Forza uses a descending rep scheme. Example: size M with flag 0 gives
                        // addRep 2 and addSet 1, so maxRep is 10, setNum is 4 and decrRep is 2.
                        // That produces 10, 8, 6, 4, followed by four empty fields.
                        maxRep = addRep + 8;
                        setNum = addSet + 3;
                        decrRep = 2;
                    } else if (exFlag.equals("1")) { //Important exercise
                        // Flag 1 keeps the same top count and drop but has one set fewer. Size L
                        // with flag 1 gives 12, 10, 8, 6.
                        maxRep = addRep + 8;
                        setNum = addSet + 3 - 1;
                        decrRep = 2;
                    } else if (exFlag.equals("2")) { //Insulation or cardio exercise
                        // Flags 2 and 3 start two reps lower and keep a flat count. Size L with
                        // flag 2 gives maxRep 10 and setNum 4, so 10, 10, 10, 10.
                        maxRep = addRep + 8 - 2;
                        setNum = addSet + 3 - 1;
                        decrRep = 0;
                    } else if (exFlag.equals("3")) {
                        maxRep = addRep + 8 - 2;
                        setNum = addSet + 3 - 1;
                        decrRep = 0;
                    }

                    for (int j = 0; j < setNum; ++j) { //Creates the set list according to the degeneration of top set
                        repS.add(Integer.toString(maxRep - decrRep * j));
                       }

                    //Add the unused set fields to repS
                    for (int h = setNum; h < 8; ++h) {
                        // Pads the list to eight so every row has the same eight set fields. The
                        // largest setNum in any branch here is 6, so padding always adds at least
                        // two blanks.
                        repS.add("");
                    }

                } else if (targetType.equals("Resistenza")) {

                    //Num. of sets and of reps
                    if (exFlag.equals("0")) { //Vital exercise
                        // Resistenza fixes maxRep by flag and ignores addRep; only the set count
                        // grows with size. Size L with flag 1 gives 15 reps over 4 sets.
                        maxRep = 20;
                        setNum = addSet + 2;
                        decrRep = 0;
                    } else if (exFlag.equals("1")) { //Important exercise
                        maxRep = 15;
                        setNum = addSet + 2;
                        decrRep = 0;
                    } else if (exFlag.equals("2")) { //Insulation or cardio exercise
                        // Flags 2 and 3 start from a single base set. Size S with flag 3 gives one
                        // set of 10.
                        maxRep = 12;
                        setNum = addSet + 1;
                        decrRep = 0;
                    } else if (exFlag.equals("3")) {
                        maxRep = 10;
                        setNum = addSet + 1;
                        decrRep = 0;
                    }

                    for (int j = 0; j < setNum; ++j) { //Creates the set list according to the degeneration of top set
                        repS.add(Integer.toString(maxRep - decrRep * j));
                    }

                    //Add the unused set fields to repS
                    for (int h = setNum; h < 8; ++h) {
                        repS.add("");
                    }

                } else if (targetType.equals("Massa")) {

                    //Num. of sets and of reps
                    if (exFlag.equals("0")) { //Vital exercise
                        // Massa always uses 6 reps; the set count falls by one per flag step, from
                        // a base of 4. Size L with flag 0 gives 6 sets, one of the largest counts
                        // any branch reaches, and this still fits in the eight fields.
                        maxRep = 6;
                        setNum = addSet + 4;
                        decrRep = 0;
                    } else if (exFlag.equals("1")) { //Important exercise
                        maxRep = 6;
                        setNum = addSet + 4 - 1;
                        decrRep = 0;
                    } else if (exFlag.equals("2")) { //Insulation or cardio exercise
                        maxRep = 6;
                        setNum = addSet + 4 - 2;
                        decrRep = 0;
                    } else if (exFlag.equals("3")) {
                        maxRep = 6;
                        setNum = addSet + 4 - 2;
                        decrRep = 0;
                    }

                    for (int j = 0; j < setNum; ++j) { //Creates the set list according to the degeneration of top set
                        repS.add(Integer.toString(maxRep - decrRep * j));
                    }

                    //Add the unused set fields to repS
                    for (int h = setNum; h < 8; ++h) {
                        repS.add("");
                    }

                } else if (targetType.equals("Definizione")) {

                    //Num. of sets and of reps
                    if (exFlag.equals("0")) { //Vital exercise
                        // Definizione uses the same set counts as Massa but with 10 reps. Size M
                        // with flag 2 gives 10, 10, 10.
                        maxRep = 10;
                        setNum = addSet + 4;
                        decrRep = 0;
                    } else if (exFlag.equals("1")) { //Important exercise
                        maxRep = 10;
                        setNum = addSet + 4 - 1;
                        decrRep = 0;
                    } else if (exFlag.equals("2")) { //Insulation or cardio exercise
                        maxRep = 10;
                        setNum = addSet + 4 - 2;
                        decrRep = 0;
                    } else if (exFlag.equals("3")) {
                        maxRep = 10;
                        setNum = addSet + 4 - 2;
                        decrRep = 0;
                    }

                    for (int j = 0; j < setNum; ++j) { //Creates the set list according to the degeneration of top set
                        repS.add(Integer.toString(maxRep - decrRep * j));
                    }

                    //Add the unused set fields to repS
                    for (int h = setNum; h < 8; ++h) {
                        repS.add("");
                    }

                } else if (targetType.equals("Potenza")) {

                    //Num. of sets and of reps
                    if (exFlag.equals("0")) { //Vital exercise
                        // Potenza with flag 0 uses 4 reps over addSet + 4 sets. Size L gives six
                        // sets of 4.
                        maxRep = 4;
                        setNum = addSet + 4;
                        decrRep = 0;
                    } else if (exFlag.equals("1")) { //Important exercise
                        addRep = 4;
                        setNum = addSet + 4;
                        decrRep = 0;
                    } else if (exFlag.equals("2")) { //Insulation or cardio exercise
                        // Flags 2 and 3 take one and two sets fewer than flag 0, still at 4 reps.
                        maxRep = 4;
                        setNum = addSet + 4 - 1;
                        decrRep = 0;
                    } else if (exFlag.equals("3")) {
                        maxRep = 4;
                        setNum = addSet + 4 - 2;
                        decrRep = 0;
                    }

                    for (int j = 0; j < setNum; ++j) { //Creates the set list according to the degeneration of top set
                        repS.add(Integer.toString(maxRep - decrRep * j));
                    }

                    //Add the unused set fields to repS
                    for (int h = setNum; h < 8; ++h) {
                        repS.add("");
                    }

                } else if (targetType.equals("Super Set")) {

                    //Num. of sets and of reps
                    if (exFlag.equals("0")) { //Vital exercise
                        // Super Set ignores addSet. The set count is fixed at 6 for flags 0 and 1
                        // and at 3 for flags 2 and 3, while size still raises the reps; size L
                        // gives 8 reps.
                        maxRep = addRep + 4;
                        setNum = 6;
                        decrRep = 0;
                    } else if (exFlag.equals("1")) { //Important exercise
                        maxRep = addRep + 4;
                        setNum = 6;
                        decrRep = 0;
                    } else if (exFlag.equals("2")) { //Insulation or cardio exercise
                        maxRep = addRep + 4;
                        setNum = 3;
                        decrRep = 0;
                    } else if (exFlag.equals("3")) {
                        maxRep = addRep + 4;
                        setNum = 3;
                        decrRep = 0;
                    }

                    for (int j = 0; j < setNum; ++j) { //Creates the set list according to the degeneration of top set
                        repS.add(Integer.toString(maxRep - decrRep * j));
                    }

                    //Add the unused set fields to repS
                    for (int h = setNum; h < 8; ++h) {
                        repS.add("");
                    }

                } else if (targetType.equals("Circuito")) {

                    //Num. of sets and of reps
                    if (exFlag.equals("0")) { //Vital exercise
                        // Circuito always produces a single set, so the rep count carries both
                        // size and flag. Size M gives 16 for flag 0, 14 for flag 1 and 12 for flag
                        // 2. Flag 3 is fixed at 12 whatever the size.
                        maxRep = addRep + 12 + 2;
                        setNum = 1;
                        decrRep = 0;
                    } else if (exFlag.equals("1")) { //Important exercise
                        maxRep = addRep + 12;
                        setNum = 1;
                        decrRep = 0;
                    } else if (exFlag.equals("2")) { //Insulation or cardio exercise
                        maxRep = addRep + 12 - 2;
                        setNum = 1;
                        decrRep = 0;
                    } else if (exFlag.equals("3")) {
                        maxRep = 12;
                        setNum = 1;
                        decrRep = 0;
                    }

                    for (int j = 0; j < setNum; ++j) { //Creates the set list according to the degeneration of top set
                        repS.add(Integer.toString(maxRep - decrRep * j));
                    }

                    //Add the unused set fields to repS
                    for (int h = setNum; h < 8; ++h) {
                        repS.add("");
                    }

                }

                // The Exercise is built positionally: first 0, then the name, an empty string and
                // the eight rep strings in set order. The target and icon follow at their fixed
                // positions, and every other field is empty. Any change to the constructor's
                // parameter order must be mirrored here and in the two other helpers.
                Exercise row0 = new Exercise(0, exName,"", repS.get(0), repS.get(1), repS.get(2), repS.get(3), repS.get(4), repS.get(5), repS.get(6), repS.get(7),  "","", "",  "", "","", "", "", target, "", "", "", "", iconS, "", "", "", "");
                // Every row written in this pass gets Controller.newTrainingName through
                // setBackup1, which is read at write time rather than passed in.
                row0.setBackup1(Controller.newTrainingName);
                // One row is stored per exercise, immediately, inside the loop. A failure partway
                // through leaves the earlier rows in place.
                tDbHandler.addRow(row0);
            }
        }
    }

    /**
     * Same flow as addTarget for the abdominal group, but with branches only for the three types
     * in available_abdom_types. Rep counts run far higher, and every row shares one target and
     * icon.
     */
    private void addAbdom(ArrayList<String> exList, ArrayList<String> flagList, String target, String iconS, String targetType ,String targetSet, String numOfEx, boolean targetIsSelected) {
        //Checks if the target must be trained and adds the targets to the selected training plan
        ArrayList<String> repS;
        int addSet = 0;
        int addRep = 0;
        int decrRep = 0;
        int maxRep = 0;
        int setNum = 0;

        String exName;
        String exFlag;

        if (targetIsSelected) {

            repS = new ArrayList<String>();

            if (targetSet.equals("S")) {
                addSet = 0; //Extra sets
                addRep = 0; //Extra reps
            } else if (targetSet.equals("M")) {
                addSet = 1; //Extra sets
                // Abdominal sizes add 10 or 20 reps, against 2 or 4 for the limb groups.
                addRep = 10; //Extra reps
            } else if (targetSet.equals("L")) {
                addSet = 2; //Extra sets
                addRep = 20; //Extra reps
            }

            // As in addTarget, the count bounds the loop over exList and flagList, which hold
            // eight entries each.
            for (int i = 0; i < Integer.parseInt(numOfEx); ++i) {

                exName = exList.get(i);
                exFlag = flagList.get(i);
                repS.clear();

                //TRAINING TYPES

                if (targetType.equals("Forza")) {

                    //Num. of sets and of reps
                    if (exFlag.equals("0")) { //Vital exercise
                        // Forza drops 10 reps per set for flags 0 and 1. Size S with flag 1 gives
                        // maxRep 40 and setNum 2, so 40, 30.
                        maxRep = addRep + 20;
                        setNum = addSet + 3;
                        decrRep = 10;
                    } else if (exFlag.equals("1")) { //Important exercise
                        maxRep = addRep + 40;
                        setNum = addSet + 3 - 1;
                        decrRep = 10;
                    } else if (exFlag.equals("2")) { //Insulation or cardio exercise
                        // Flags 2 and 3 keep a flat count. Size M with flag 2 gives 50 reps over 3
                        // sets.
                        maxRep = addRep + 40;
                        setNum = addSet + 3 - 1;
                        decrRep = 0;
                    } else if (exFlag.equals("3")) {
                        maxRep = addRep + 60;
                        setNum = addSet + 3 - 1;
                        decrRep = 0;
                    }

                    for (int j = 0; j < setNum; ++j) { //Creates the set list according to the degeneration of top set
                        repS.add(Integer.toString(maxRep - decrRep * j));
                    }

                    //Add the unused set fields to repS
                    for (int h = setNum; h < 8; ++h) {
                        repS.add("");
                    }

                } else if (targetType.equals("Resistenza")) {

                    //Num. of sets and of reps
                    if (exFlag.equals("0")) { //Vital exercise
                        // Resistenza uses the same top counts and set counts as Forza, but with no
                        // per-set drop. Size M with flag 0 gives 30 reps over 4 sets.
                        maxRep = addRep + 20;
                        setNum = addSet + 3;
                        decrRep = 0;
                    } else if (exFlag.equals("1")) { //Important exercise
                        maxRep = addRep + 40;
                        setNum = addSet + 3 - 1;
                        decrRep = 0;
                    } else if (exFlag.equals("2")) { //Insulation or cardio exercise
                        maxRep = addRep + 40;
                        setNum = addSet + 3 - 1;
                        decrRep = 0;
                    } else if (exFlag.equals("3")) {
                        maxRep = addRep + 60;
                        setNum = addSet + 3 - 1;
                        decrRep = 0;
                    }

                    for (int j = 0; j < setNum; ++j) { //Creates the set list according to the degeneration of top set
                        repS.add(Integer.toString(maxRep - decrRep * j));
                    }

                    //Add the unused set fields to repS
                    for (int h = setNum; h < 8; ++h) {
                        repS.add("");
                    }


                } else if (targetType.equals("Super Set")) {

                    //Num. of sets and of reps
                    if (exFlag.equals("0")) { //Vital exercise
                        // Super Set repeats the Resistenza numbers exactly. Size L with flag 3
                        // gives 80 reps over 4 sets.
                        maxRep = addRep + 20;
                        setNum = addSet + 3;
                        decrRep = 0;
                    } else if (exFlag.equals("1")) { //Important exercise
                        maxRep = addRep + 40;
                        setNum = addSet + 3 - 1;
                        decrRep = 0;
                    } else if (exFlag.equals("2")) { //Insulation or cardio exercise
                        maxRep = addRep + 40;
                        setNum = addSet + 3 - 1;
                        decrRep = 0;
                    } else if (exFlag.equals("3")) {
                        maxRep = addRep + 60;
                        setNum = addSet + 3 - 1;
                        decrRep = 0;
                    }

                    for (int j = 0; j < setNum; ++j) { //Creates the set list according to the degeneration of top set
                        repS.add(Integer.toString(maxRep - decrRep * j));
                    }

                    //Add the unused set fields to repS
                    for (int h = setNum; h < 8; ++h) {
                        // Padding keeps the row at eight set fields; the largest setNum here is 5.
                        repS.add("");
                    }

                }

                // The row layout matches addTarget: name, empty string, eight rep strings, then
                // target and icon at their fixed positions.
                Exercise row0 = new Exercise(0, exName,"", repS.get(0), repS.get(1), repS.get(2), repS.get(3), repS.get(4), repS.get(5), repS.get(6), repS.get(7),  "","", "",  "", "","", "", "", target, "", "", "", "", iconS, "", "", "", "");
                // Tagged with the same plan name as the limb rows, so all groups of one pass
                // belong together.
                row0.setBackup1(Controller.newTrainingName);
                tDbHandler.addRow(row0);
            }
        }
    }


    /**
     * Uses the same size and type tables as addTarget. The only difference is that the target name
     * and icon are taken from targetList and iconSList at the exercise's index, so those lists
     * must also hold at least numOfEx entries.
     */
    private void addMultiTargets(ArrayList<String> exList, ArrayList<String> flagList, ArrayList<String> targetList, ArrayList<String> iconSList, String targetType, String targetSet, String numOfEx, boolean targetIsSelected) {
        //Checks if the targets must be trained and adds the targets to the selected training plan
        ArrayList<String> repS;
        int addSet = 0;
        int addRep = 0;
        int decrRep = 0;
        int maxRep = 0;
        int setNum = 0;

        String exName;
        String exFlag;

        if (targetIsSelected) {

            repS = new ArrayList<String>();

            if (targetSet.equals("S")) {
                addSet = 0; //Extra sets
                addRep = 0; //Extra reps
            } else if (targetSet.equals("M")) {
                // Limb sizes add one or two sets and 2 or 4 reps, as in addTarget.
                addSet = 1; //Extra sets
                addRep = 2; //Extra reps
            } else if (targetSet.equals("L")) {
                addSet = 2; //Extra sets
                addRep = 4; //Extra reps
            }

            // Index i walks all four parallel lists at once.
            for (int i = 0; i < Integer.parseInt(numOfEx); ++i) {

                exName = exList.get(i);
                exFlag = flagList.get(i);
                repS.clear();

                //TRAINING TYPES

                if (targetType.equals("Forza")) {

                    //Num. of sets and of reps
                    if (exFlag.equals("0")) { //Vital exercise
                        // Forza, descending. Size S with flag 1 gives maxRep 8, setNum 2 and
                        // decrRep 2, so 8, 6.
                        maxRep = addRep + 8;
                        setNum = addSet + 3;
                        decrRep = 2;
                    } else if (exFlag.equals("1")) { //Important exercise
                        maxRep = addRep + 8;
                        setNum = addSet + 3 - 1;
                        decrRep = 2;
                    } else if (exFlag.equals("2")) { //Insulation or cardio exercise
                        // Flags 2 and 3 use a flat count two reps below the top. Size M with flag
                        // 3 gives 8, 8, 8.
                        maxRep = addRep + 8 - 2;
                        setNum = addSet + 3 - 1;
                        decrRep = 0;
                    } else if (exFlag.equals("3")) {
                        maxRep = addRep + 8 - 2;
                        setNum = addSet + 3 - 1;
                        decrRep = 0;
                    }

                    for (int j = 0; j < setNum; ++j) { //Creates the set list according to the degeneration of top set
                        repS.add(Integer.toString(maxRep - decrRep * j));
                    }

                    //Add the unused set fields to repS
                    for (int h = setNum; h < 8; ++h) {
                        repS.add("");
                    }

                } else if (targetType.equals("Resistenza")) {

                    //Num. of sets and of reps
                    if (exFlag.equals("0")) { //Vital exercise
                        // Resistenza ignores addRep. Size M with flag 3 gives 10 reps over 2 sets.
                        maxRep = 20;
                        setNum = addSet + 2;
                        decrRep = 0;
                    } else if (exFlag.equals("1")) { //Important exercise
                        maxRep = 15;
                        setNum = addSet + 2;
                        decrRep = 0;
                    } else if (exFlag.equals("2")) { //Insulation or cardio exercise
                        maxRep = 12;
                        setNum = addSet + 1;
                        decrRep = 0;
                    }  else if (exFlag.equals("3")) {
                        maxRep = 10;
                        setNum = addSet + 1;
                        decrRep = 0;
                    }

                    for (int j = 0; j < setNum; ++j) { //Creates the set list according to the degeneration of top set
                        repS.add(Integer.toString(maxRep - decrRep * j));
                    }

                    //Add the unused set fields to repS
                    for (int h = setNum; h < 8; ++h) {
                        repS.add("");
                    }

                } else if (targetType.equals("Massa")) {

                    //Num. of sets and of reps
                    if (exFlag.equals("0")) { //Vital exercise
                        // Massa at 6 reps. Size S with flag 2 gives 6, 6.
                        maxRep = 6;
                        setNum = addSet + 4;
                        decrRep = 0;
                    } else if (exFlag.equals("1")) { //Important exercise
                        maxRep = 6;
                        setNum = addSet + 4 - 1;
                        decrRep = 0;
                    } else if (exFlag.equals("2")) { //Insulation or cardio exercise
                        maxRep = 6;
                        setNum = addSet + 4 - 2;
                        decrRep = 0;
                    } else if (exFlag.equals("3")) {
                        maxRep = 6;
                        setNum = addSet + 4 - 2;
                        decrRep = 0;
                    }

                    for (int j = 0; j < setNum; ++j) { //Creates the set list according to the degeneration of top set
                        repS.add(Integer.toString(maxRep - decrRep * j));
                    }

                    //Add the unused set fields to repS
                    for (int h = setNum; h < 8; ++h) {
                        repS.add("");
                    }

                } else if (targetType.equals("Definizione")) {

                    //Num. of sets and of reps
                    if (exFlag.equals("0")) { //Vital exercise
                        // Definizione at 10 reps. Size M with flag 1 gives four sets of 10.
                        maxRep = 10;
                        setNum = addSet + 4;
                        decrRep = 0;
                    } else if (exFlag.equals("1")) { //Important exercise
                        maxRep = 10;
                        setNum = addSet + 4 - 1;
                        decrRep = 0;
                    } else if (exFlag.equals("2")) { //Insulation or cardio exercise
                        maxRep = 10;
                        setNum = addSet + 4 - 2;
                        decrRep = 0;
                    } else if (exFlag.equals("3")) {
                        maxRep = 10;
                        setNum = addSet + 4 - 2;
                        decrRep = 0;
                    }

                    for (int j = 0; j < setNum; ++j) { //Creates the set list according to the degeneration of top set
                        repS.add(Integer.toString(maxRep - decrRep * j));
                    }

                    //Add the unused set fields to repS
                    for (int h = setNum; h < 8; ++h) {
                        repS.add("");
                    }

                } else if (targetType.equals("Potenza")) {

                    //Num. of sets and of reps
                    if (exFlag.equals("0")) { //Vital exercise
                        // Potenza with flag 0: size S gives four sets of 4.
                        maxRep = 4;
                        setNum = addSet + 4;
                        decrRep = 0;
                    } else if (exFlag.equals("1")) { //Important exercise
                        addRep = 4;
                        setNum = addSet + 4;
                        decrRep = 0;
                    } else if (exFlag.equals("2")) { //Insulation or cardio exercise
                        maxRep = 4;
                        setNum = addSet + 4 - 1;
                        decrRep = 0;
                    } else if (exFlag.equals("3")) {
                        maxRep = 4;
                        setNum = addSet + 4 - 2;
                        decrRep = 0;
                    }

                    for (int j = 0; j < setNum; ++j) { //Creates the set list according to the degeneration of top set
                        repS.add(Integer.toString(maxRep - decrRep * j));
                    }

                    //Add the unused set fields to repS
                    for (int h = setNum; h < 8; ++h) {
                        repS.add("");
                    }

                } else if (targetType.equals("Super Set")) {

                    //Num. of sets and of reps
                    if (exFlag.equals("0")) { //Vital exercise
                        // Super Set, fixed set counts. Size S gives 4 reps over 6 sets for flags 0
                        // and 1, and over 3 sets for flags 2 and 3.
                        maxRep = addRep + 4;
                        setNum = 6;
                        decrRep = 0;
                    } else if (exFlag.equals("1")) { //Important exercise
                        maxRep = addRep + 4;
                        setNum = 6;
                        decrRep = 0;
                    } else if (exFlag.equals("2")) { //Insulation or cardio exercise
                        maxRep = addRep + 4;
                        setNum = 3;
                        decrRep = 0;
                    } else if (exFlag.equals("3")) {
                        maxRep = addRep + 4;
                        setNum = 3;
                        decrRep = 0;
                    }

                    for (int j = 0; j < setNum; ++j) { //Creates the set list according to the degeneration of top set
                        repS.add(Integer.toString(maxRep - decrRep * j));
                    }

                    //Add the unused set fields to repS
                    for (int h = setNum; h < 8; ++h) {
                        repS.add("");
                    }

                } else if (targetType.equals("Circuito")) {

                    //Num. of sets and of reps
                    if (exFlag.equals("0")) { //Vital exercise
                        // Circuito, one set. Size L gives 18 for flag 0 and 16 for flag 1.
                        maxRep = addRep + 12 + 2;
                        setNum = 1;
                        decrRep = 0;
                    } else if (exFlag.equals("1")) { //Important exercise
                        maxRep = addRep + 12;
                        setNum = 1;
                        decrRep = 0;
                    } else if (exFlag.equals("2")) { //Insulation or cardio exercise
                        // Size L with flag 2 gives a single set of 14.
                        maxRep = addRep + 12 - 2;
                        setNum = 1;
                        decrRep = 0;
                    } else if (exFlag.equals("3")) {
                        maxRep = 12;
                        setNum = 1;
                        decrRep = 0;
                    }

                    for (int j = 0; j < setNum; ++j) { //Creates the set list according to the degeneration of top set
                        repS.add(Integer.toString(maxRep - decrRep * j));
                    }

                    //Add the unused set fields to repS
                    for (int h = setNum; h < 8; ++h) {
                        // Pads to eight blank-filled set fields for the row below.
                        repS.add("");
                    }
                }

                // targetList.get(i) and iconSList.get(i) replace the fixed target and iconS used
                // by addTarget. This is how each leg or arm exercise is filed under its own
                // muscle.
                Exercise row0 = new Exercise(0, exName,"", repS.get(0), repS.get(1), repS.get(2), repS.get(3), repS.get(4), repS.get(5), repS.get(6), repS.get(7),  "","", "",  "", "","", "", "", targetList.get(i), "", "", "", "", iconSList.get(i),  "", "", "", "");
                row0.setBackup1(Controller.newTrainingName);
                // Stored one exercise at a time, like the other helpers.
                tDbHandler.addRow(row0);
            }
        }
    }
}
