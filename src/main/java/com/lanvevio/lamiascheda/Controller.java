/*
 * Holds app-wide state in static fields that screens read and write instead of passing values
 * between them. In the shown code ChooseIcon reads displayW and selectedTraining, and
 * CreateTraining reads newTrainingName and clears buildingExJustStarted. The values last as long
 * as the class stays loaded, so they are lost when the process ends.
 */
package com.lanvevio.lamiascheda;

import com.lanvevio.lamiaschedalite.R;

/*
 * Class used as a data cache
 */

public class Controller {

	public static int displayW;
	public static int displayL;
	
	public static boolean firstAccess;
	public static final String firstAccessFile = "dbCreated";
	
	public static String newTrainingName = "";
	public static String trainingFile = "allMyTraining";
	
	public static String selectedTraining = "";

	public static Exercise selectedEx = null;
	public static TempExercise selectedTempEx = null;
	
	/**
	 * Default icon before any choice is made, stored as a drawable resource id.
	 */
	public static int choosenIcon = R.drawable.sheet;
	
	/**
	 * CreateTraining reads this flag and sets it back to false after showing its instruction
	 * dialog, so the dialog appears once each time the flag is raised.
	 */
	public static boolean buildingExJustStarted = false;
	
	/**
	 * Each of the 24 muscle arrays has exactly eight slots, and resetStats relies on that length.
	 */
	public static int[] stat_lower_chest = new int[8];
	public static int[] stat_upper_chest = new int[8];
	public static int[] stat_lower_back = new int[8];
	public static int[] stat_middle_back = new int[8];
	public static int[] stat_upper_back = new int[8];
	public static int[] stat_lats = new int[8];
	public static int[] stat_biceps = new int[8];
	public static int[] stat_triceps = new int[8];
	public static int[] stat_forearms = new int[8];
	public static int[] stat_quadriceps = new int[8];
	public static int[] stat_hamstrings = new int[8];
	public static int[] stat_glutes = new int[8];
	public static int[] stat_calves = new int[8];
	public static int[] stat_shoulders = new int[8];
	public static int[] stat_abdominals = new int[8];
	public static int[] stat_chest = new int[8];
	public static int[] stat_back = new int[8];
	public static int[] stat_legs = new int[8];
	public static int[] stat_arms = new int[8];
	public static int[] stat_neck = new int[8];
	public static int[] stat_adductors = new int[8];
	public static int[] stat_abductors = new int[8];	
	public static int[] stat_deltoids = new int[8];
	public static int[] stat_traps = new int[8];
	
	
	
	/**
	 * Zeroes all eight slots of every stat array in one pass. The bound 8 is written into the
	 * loop, so growing an array would leave its extra slots untouched.
	 */
	public static void resetStats() {
		
		for(int i = 0; i < 8; i++) {
		
			Controller.stat_lower_chest[i] = 0;
			Controller.stat_upper_chest[i] = 0;
			Controller.stat_lower_back[i] = 0;
			Controller.stat_middle_back[i] = 0;
			Controller.stat_upper_back[i] = 0;
			Controller.stat_lats[i] = 0;
			Controller.stat_biceps[i] = 0;
			Controller.stat_triceps[i] = 0;
			Controller.stat_forearms[i] = 0;
			Controller.stat_quadriceps[i] = 0;
			Controller.stat_hamstrings[i] = 0;
			Controller.stat_glutes[i] = 0;
			Controller.stat_calves[i] = 0;
			Controller.stat_shoulders[i] = 0;
			Controller.stat_abdominals[i] = 0;
			Controller.stat_chest[i] = 0;
			Controller.stat_back[i] = 0;
			Controller.stat_legs[i] = 0;
			Controller.stat_arms[i] = 0;
			Controller.stat_neck[i] = 0;
			Controller.stat_adductors[i] = 0;
			Controller.stat_abductors[i] = 0;
			Controller.stat_deltoids[i] = 0;
			Controller.stat_traps[i] = 0;
		
		}
		
	}
	
	
	// Used to retrieve the last position of the listview
	public static int fvp = 0;
	public static int top = 0;
	
	
	/**
	 * The numbered pairs follow the same scheme as fvp and top, a first visible position plus a
	 * top offset, one pair per list.
	 */
	public static int fvp1 = 0;
	public static int top1 = 0;
	
	public static int fvp2 = 0;
	public static int top2 = 0;
	
	public static int fvp3 = 0;
	public static int top3 = 0;
	
	public static int fvp4 = 0;
	public static int top4 = 0;
	
	public static int fvp5 = 0;
	public static int top5 = 0;
	
	// Timer settings
	public static int timerSet = 4;
	public static int timerExec = 15;
	public static int timerRest = 60;
			
	public static boolean allSelected = false;
	
	public static boolean radioTrainView = true;
	
	
	
}
