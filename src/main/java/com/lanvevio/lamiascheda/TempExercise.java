/*
 * Holds one exercise's stored fields plus eight extra temp strings, and computes totals from its
 * sixteen set values. The computing methods read set1 to set8 as r values and set9 to set16 as w
 * values, pairing set k with set k+8. They treat an empty string as 0 and parse everything else
 * with Integer.valueOf, so each of the sixteen must be non-null numeric text or empty.
 * fromEx2TempEx and fromTempEx2Ex convert to and from Exercise field by field; the temp values
 * exist only on this side and are dropped on the way back.
 */
package com.lanvevio.lamiascheda;

import java.util.ArrayList;

public class TempExercise {
	 
    int _id;    
    String _tag;    
    /**
     * All values are stored as text; a field never assigned is null, not empty, and the computing
     * methods call isEmpty or length on the set fields.
     */
    String _setNum;
    /**
     * _set1 to _set8 are read as the r values and _set9 to _set16 as the w values by maxW, avgW,
     * totR, totW and liftedW.
     */
    String _set1;
	String _set2;
	String _set3;
	String _set4;
	String _set5;
	String _set6;
	String _set7;
	String _set8;
	String _set9;
	String _set10;
	String _set11;
	String _set12;
	String _set13;
	String _set14;
	String _set15;
	String _set16;
	String _target;
	String _backup1;
	String _backup2;
	String _backup3;
	String _backup4;
	String _linkToIcon;
	String _data1;
	String _data2;
	String _data3;
	String _data4;
	/**
	 * The eight temp fields have no counterpart in Exercise; fromTempEx2Ex does not carry them
	 * over.
	 */
	String _temp1;
	String _temp2;
	String _temp3;
	String _temp4;
	String _temp5;
	String _temp6;
	String _temp7;
	String _temp8;
	
    /**
     * Leaves every String field null, so any computing method called before set1 to set16 are
     * assigned throws NullPointerException.
     */
    public TempExercise(){   
    }
    
    // constructor
    public TempExercise(int id, String tag, String setNum, String set1, String set2, String set3, String set4, String set5, String set6, String set7,
    		String set8, String set9, String set10, String set11, String set12, String set13, String set14, String set15, String set16, String target,String Backup1,String Backup2, String Backup3, String Backup4, String linkToIcon, String data1, String data2,String data3, String data4, String temp1, String temp2, String temp3, String temp4, String temp5, String temp6, String temp7, String temp8){
        // Arguments are positional and all but id are Strings, so swapping two in a call still
        // compiles and stores values in the wrong fields. fromEx2TempEx and fromTempEx2Ex rely on
        // this exact order.
        this._id = id;        
        this._tag = tag;
        this._setNum =  setNum;
        this._set1 =  set1;
        this._set2 =  set2;
        this._set3 =  set3;
        this._set4 =  set4;
        this._set5 =  set5;
        this._set6 =  set6;
        this._set7 =  set7;
        this._set8 =  set8;
        this._set9 =  set9;
        this._set10 =  set10;
        this._set11 =  set11;
        this._set12 =  set12;
        this._set13 =  set13;
        this._set14 =  set14;
        this._set15 =  set15;
        this._set16 =  set16;
        this._target = target;
        this._backup1 = Backup1;
        this._backup2 = Backup2;
        this._backup3 = Backup3;
        this._backup4 = Backup4;
        this._linkToIcon = linkToIcon;
        this._data1 =  data1;
        this._data2 =  data2;
        this._data3 =  data3;
        this._data4 =  data4;
        this._temp1 =  temp1;
        this._temp2 =  temp2;
        this._temp3 =  temp3;
        this._temp4 =  temp4;
        this._temp5 =  temp5;
        this._temp6 =  temp6;
        this._temp7 =  temp7;
        this._temp8 =  temp8;
    }
    
    // getting ID
    public int getID(){
        return this._id;
    }
     
    // setting id
    public void setID(int id){
        this._id = id;
    }
    
    // getting tag
    public String getTag(){
        return this._tag;
    }
     
    // setting tag
    public void setTag(String tag){
        this._tag = tag;
    } 
    
    // getting setNum
    public String getSetNum(){
        return this._setNum;
    }
     
    // setting setNum
    public void setSetNum(String setNum){
        this._setNum = setNum;
    } 
    
    // getting set1
    public String getSet1(){
        return this._set1;
    }
     
    // setting set1
    public void setSet1(String set1){
        this._set1 = set1;
    } 
    
    // getting set2
    public String getSet2(){
        return this._set2;
    }
     
    // setting set2
    public void setSet2(String set2){
        this._set2 = set2;
    } 
    
    // getting set3
    public String getSet3(){
        return this._set3;
    }
     
    // setting set3
    public void setSet3(String set3){
        this._set3 = set3;
    } 
    
    // getting set4
    public String getSet4(){
        return this._set4;
    }
     
    // setting set4
    public void setSet4(String set4){
        this._set4 = set4;
    } 
    
    // getting set5
    public String getSet5(){
        return this._set5;
    }
     
    // setting set5
    public void setSet5(String set5){
        this._set5 = set5;
    } 
    
    // getting set6
    public String getSet6(){
        return this._set6;
    }
     
    // setting set6
    public void setSet6(String set6){
        this._set6 = set6;
    } 
    
    // getting set7
    public String getSet7(){
        return this._set7;
    }
     
    // setting set7
    public void setSet7(String set7){
        this._set7 = set7;
    } 
    
    // getting set8
    public String getSet8(){
        return this._set8;
    }
     
    // setting set8
    public void setSet8(String set8){
        this._set8 = set8;
    } 
    // getting set9
    public String getSet9(){
        return this._set9;
    }
     
    // setting set9
    public void setSet9(String set9){
        this._set9 = set9;
    } 
    
    // getting set10
    public String getSet10(){
        return this._set10;
    }
     
    // setting set10
    public void setSet10(String set10){
        this._set10 = set10;
    } 
    
    // getting set11
    public String getSet11(){
        return this._set11;
    }
     
    // setting set11
    public void setSet11(String set11){
        this._set11 = set11;
    } 
    
    // getting set12
    public String getSet12(){
        return this._set12;
    }
     
    // setting set12
    public void setSet12(String set12){
        this._set12 = set12;
    } 
    
    // getting set13
    public String getSet13(){
        return this._set13;
    }
     
    // setting set13
    public void setSet13(String set13){
        this._set13 = set13;
    } 
    
    // getting set14
    public String getSet14(){
        return this._set14;
    }
     
    // setting set14
    public void setSet14(String set14){
        this._set14 = set14;
    } 
    
    // getting set15
    public String getSet15(){
        return this._set15;
    }
     
    // setting set15
    public void setSet15(String set15){
        this._set15 = set15;
    } 
    
    // getting set16
    public String getSet16(){
        return this._set16;
    }
     
    // setting set16
    public void setSet16(String set16){
        this._set16 = set16;
    } 
    
    // getting target
    public String getTarget(){
        return this._target;
    }
     
    // setting target
    public void setTarget(String target){
        this._target = target;
    } 
    
    // getting backup1
    public String getBackup1(){
        return this._backup1;
    }
     
    // setting backup1
    public void setBackup1(String backup1){
        this._backup1 = backup1;
    } 
       
    // getting backup2
    public String getBackup2(){
        return this._backup2;
    }
     
    // setting backup2
    public void setBackup2(String backup2){
        this._backup2 = backup2;
    } 
    
    // getting backup3
    public String getBackup3(){
        return this._backup3;
    }
     
    // setting backup3
    public void setBackup3(String backup3){
        this._backup3 = backup3;
    } 
    
    // getting backup4
    public String getBackup4(){
        return this._backup4;
    }
     
    // setting backup4
    public void setBackup4(String backup4){
        this._backup4 = backup4;
    } 
    
    // getting linkToIcon
    public String getLinkToIcon(){
        return this._linkToIcon;
    }
     
    // setting linkToIcon
    public void setLinkToIcon(String linkToIcon){
        this._linkToIcon = linkToIcon;
    } 
    
    // getting data1
    public String getData1(){
        return this._data1;
    }
     
    // setting data1
    public void setData1(String data1){
        this._data1 = data1;
    } 
    
    // getting data2
    public String getData2(){
        return this._data2;
    }
     
    // setting data2
    public void setData2(String data2){
        this._data2 = data2;
    }
    
    // getting data3
    public String getData3(){
        return this._data3;
    }
     
    // setting data3
    public void setData3(String data3){
        this._data3 = data3;
    } 
    
    // getting data4
    public String getData4(){
        return this._data4;
    }
     
    // setting data4
    public void setData4(String data4){
        this._data4 = data4;
    } 
    
    // getting temp1
    public String getTemp1(){
        return this._temp1;
    }
     
    // setting temp1
    public void setTemp1(String temp1){
        this._temp1 = temp1;
    } 
    
    // getting temp2
    public String getTemp2(){
        return this._temp2;
    }
     
    // setting temp2
    public void setTemp2(String temp2){
        this._temp2 = temp2;
    } 
    
    // getting temp3
    public String getTemp3(){
        return this._temp3;
    }
     
    // setting temp3
    public void setTemp3(String temp3){
        this._temp3 = temp3;
    } 
    
    // getting temp4
    public String getTemp4(){
        return this._temp4;
    }
     
    // setting temp4
    public void setTemp4(String temp4){
        this._temp4 = temp4;
    } 
    
    // getting temp5
    public String getTemp5(){
        return this._temp5;
    }
     
    // setting temp5
    public void setTemp5(String temp5){
        this._temp5 = temp5;
    } 
    
    // getting temp6
    public String getTemp6(){
        return this._temp6;
    }
     
    // setting temp6
    public void setTemp6(String temp6){
        this._temp6 = temp6;
    }
    
    // getting temp7
    public String getTemp7(){
        return this._temp7;
    }
     
    // setting temp7
    public void setTemp7(String temp7){
        this._temp7 = temp7;
    }
    
    // getting temp8
    public String getTemp8(){
        return this._temp8;
    }
     
    // setting temp8
    public void setTemp8(String temp8){
        this._temp8 = temp8;
    } 
    
    /**
     * Returns the largest w value, counting empty slots as 0; r values are ignored. Example: w =
     * "20", "", "35", "30" and four empties gives 35, and all eight empty gives 0.
     */
    public int maxW(){
    
    	String w[]=new String[8];
    	w[0] = getSet9();
  		w[1] = getSet10();
  		w[2] = getSet11();
  		w[3] = getSet12();
		w[4] = getSet13();
		w[5] = getSet14(); 
		w[6] = getSet15(); 
		w[7] = getSet16(); 
		
		for (int i=0;i<8;i++){ 
		
			if (w[i].length() == 0){
				w[i] = "0";
			}
		}
		
		// The scan starts from w[0] rather than from 0, so if every w were negative the result
		// would be negative.
		int maxW = Integer.valueOf(w[0]);
		for (int i=1;i<8;i++){
			if(maxW < Integer.valueOf(w[i])) {
				maxW =  Integer.valueOf(w[i]);
			}
		}
		
		return maxW;
    }
    
    
    /**
     * Divides the summed w by the summed r over pairs whose product r*w is positive, using integer
     * division. Example: r = 10, 8, 5 and w = "20", "25", "" keeps (10,20) and (8,25) and drops
     * the third pair, so the result is 45/18 = 2.
     */
    public int avgW(){
    	   int avg = 0;
	    	int x[]=new int[8];
	    	int tot_w = 0;
	    	int tot_r = 0;

	    	String w[]=new String[8];
	    	
	    	w[0] = getSet9();
	  		w[1] = getSet10();
	  		w[2] = getSet11();
	  		w[3] = getSet12();
			w[4] = getSet13();
			w[5] = getSet14(); 
			w[6] = getSet15(); 
			w[7] = getSet16(); 
			
			String r[]=new String[8];
			r[0] = getSet1();
	  		r[1] = getSet2();
	  		r[2] = getSet3();
	  		r[3] = getSet4();
			r[4] = getSet5();
			r[5] = getSet6(); 
			r[6] = getSet7(); 
			r[7] = getSet8(); 
		
			
			// An empty value on either side zeroes both halves of the pair, so a half-filled pair
			// adds nothing to either sum.
			for (int i=0;i<8;i++){
				if (w[i].isEmpty()){
					w[i] = "0";
					r[i] = "0";
				}
				if (r[i].isEmpty()){
					w[i] = "0";
					r[i] = "0";
				}
			
				x[i]=(Integer.valueOf(r[i])*Integer.valueOf(w[i]));
			}
			for (int i=0;i<8;i++){
				// A zero on either side makes the product 0, so the pair is left out of both
				// totals.
				if (x[i] > 0  ) {
				tot_w= tot_w + Integer.valueOf(w[i]);
				tot_r= tot_r + Integer.valueOf(r[i]);
				}
			}
			// With & both comparisons are always evaluated; for these plain booleans the result
			// matches &&. The result is 0 whenever either total is 0, which also prevents division
			// by zero.
			if(tot_r>0&tot_w>0){avg=tot_w/tot_r;}
			else{avg=0;}
			
			return avg;
			}

    
    /**
     * Sums all eight r values, counting empty slots as 0, whether or not the paired w is filled.
     * This differs from avgW and liftedW. Example: r = "10", "8", "" gives 18.
     */
    public int totR(){
    	int tot = 0;
    	
    	String r[]=new String[8];
    	r[0] = getSet1();
  		r[1] = getSet2();
  		r[2] = getSet3();
  		r[3] = getSet4();
		r[4] = getSet5();
		r[5] = getSet6(); 
		r[6] = getSet7(); 
		r[7] = getSet8();
		
		for (int i=0;i<8;i++){
			if (r[i].isEmpty()){
				r[i] = "0";
			}
		}
		
		for (int i=0;i<8;i++){
			tot =  tot + Integer.valueOf(r[i]);
		}
    	
    	return tot;
    }
    
    /**
     * Sums all eight w values, counting empty slots as 0, even where the paired r is empty.
     * Example: w = "20", "25", "30" with r = "10", "8", "" gives 75.
     */
    public int totW(){
    	int tot = 0;
    	
    	String w[]=new String[8];
    	w[0] = getSet9();
  		w[1] = getSet10();
  		w[2] = getSet11();
  		w[3] = getSet12();
		w[4] = getSet13();
		w[5] = getSet14(); 
		w[6] = getSet15(); 
		w[7] = getSet16(); 
		
		for (int i=0;i<8;i++){
			if (w[i].isEmpty()){
				w[i] = "0";
			}
		}
		
		for (int i=0;i<8;i++){
			tot = tot + Integer.valueOf(w[i]);
		}
		
    	return tot;
    }
    
    /**
     * Sums r*w over pairs with a positive product, after the same zeroing of half-empty pairs as
     * avgW. Example: r = "10", "8", "" and w = "20", "25", "30" gives 200 + 200 = 400; the third
     * pair counts for nothing.
     */
    public int liftedW(){
    	int lifW = 0;
 
    	int x[]=new int[8];
    	
    	String w[]=new String[8];
    	w[0] = getSet9();
  		w[1] = getSet10();
  		w[2] = getSet11();
  		w[3] = getSet12();
		w[4] = getSet13();
		w[5] = getSet14(); 
		w[6] = getSet15(); 
		w[7] = getSet16(); 
		
		String r[]=new String[8];
		r[0] = getSet1();
  		r[1] = getSet2();
  		r[2] = getSet3();
  		r[3] = getSet4();
		r[4] = getSet5();
		r[5] = getSet6(); 
		r[6] = getSet7(); 
		r[7] = getSet8(); 
	
		
		for (int i=0;i<8;i++){
			if (w[i].isEmpty()){
				w[i] = "0";
				r[i] = "0";
			}
			if (r[i].isEmpty()){
				w[i] = "0";
				r[i] = "0";
			}
		
			x[i]=(Integer.valueOf(r[i])*Integer.valueOf(w[i]));
		}
		for (int i=0;i<8;i++){
			if (x[i] > 0  ) {
			lifW= lifW + x[i];
			}
		}
    	
    	return lifW;
    }
    
    /**
     * Copies the 29 Exercise fields in constructor order and attaches the eight given temp values
     * as temp1 to temp8.
     */
    public static TempExercise fromEx2TempEx(Exercise ex, final String temp1,final String temp2,final String temp3,final String temp4,final String temp5,final String temp6,final String temp7,final String temp8)
    {	
    	return new TempExercise(ex.getID(), ex.getTag(), ex.getSetNum(), ex.getSet1(), ex.getSet2(), ex.getSet3(), ex.getSet4(), ex.getSet5(), ex.getSet6(), ex.getSet7(), ex.getSet8(),ex.getSet9(), 
    			 ex.getSet10(), ex.getSet11(), ex.getSet12(), ex.getSet13(), ex.getSet14(), ex.getSet15(), ex.getSet16(),ex.getTarget(), ex.getBackup1(),ex.getBackup2(), ex.getBackup3(), ex.getBackup4(), ex.getLinkToIcon(), ex.getData1(), ex.getData2(),ex.getData3(), ex.getData4(),
    			 temp1,temp2,temp3,temp4,temp5,temp6,temp7,temp8);
    }
    
    /**
     * Reverse of fromEx2TempEx: the 29 shared fields are copied back and the temp values are
     * dropped.
     */
    public static Exercise fromTempEx2Ex(TempExercise tempEx)
    {
    	return new Exercise(tempEx.getID(), tempEx.getTag(), tempEx.getSetNum(), tempEx.getSet1(), tempEx.getSet2(), tempEx.getSet3(), tempEx.getSet4(), tempEx.getSet5(), tempEx.getSet6(), tempEx.getSet7(), tempEx.getSet8(),tempEx.getSet9(), 
   			 tempEx.getSet10(), tempEx.getSet11(), tempEx.getSet12(), tempEx.getSet13(), tempEx.getSet14(), tempEx.getSet15(), tempEx.getSet16(),tempEx.getTarget(), tempEx.getBackup1(),tempEx.getBackup2(), tempEx.getBackup3(), tempEx.getBackup4(), tempEx.getLinkToIcon(),tempEx.getData1(), tempEx.getData2(),tempEx.getData3(),tempEx.getData4());
    }
    
    /**
     * Reads the temp values of the tempEx argument, not of the instance it is called on, and
     * returns them in order temp1 to temp8. The list always has eight entries, and any of them may
     * be null.
     */
    public ArrayList<String> getTempColumns(TempExercise tempEx)
    {
    	ArrayList<String> t = new ArrayList<String>();
    	
    	t.add(tempEx.getTemp1());
    	t.add(tempEx.getTemp2());
    	t.add(tempEx.getTemp3());
    	t.add(tempEx.getTemp4());
    	t.add(tempEx.getTemp5());
    	t.add(tempEx.getTemp6());
    	t.add(tempEx.getTemp7());
    	t.add(tempEx.getTemp8());
    	
    	return t;   
    }
}
