/*
 * Holds one exercise record as strings: a tag, a target, sixteen set fields, four backup fields,
 * an icon link and four data fields, with plain getters and setters. The arithmetic methods treat
 * set1–set8 as the values they call r and set9–set16 as the values they call w. They pair them by
 * position, set1 with set9 through set8 with set16. Empty strings count as zero, but every set
 * field must be non-null and otherwise an integer, because the methods call isEmpty or length and
 * then Integer.valueOf on them.
 */
package com.lanvevio.lamiascheda;

public class Exercise {

/**
 * Numbers are stored as text and parsed again on each arithmetic call.
 */
String _tag, _setNum, _set1,	_set2,	_set3,	_set4,	_set5,
_set6,	_set7,	_set8,	_set9,	_set10,	_set11,	_set12,	_set13,
_set14, _set15, _set16, _target, _backup1, _backup2,_backup3,_backup4,
_linkToIcon;
int _id;

String 	_data1, _data2, 	_data3, _data4;


   /**
    * Leaves every string null and id 0, so set1–set16 must be filled through the setters before
    * any arithmetic method is called.
    */
   public Exercise(){   }
   
   /**
    * Each argument is stored as given, with no parsing or checking.
    */
   public Exercise(int id, String tag, String setNum, String set1, String set2,
		   String set3, String set4, String set5,String set6, String set7,
		   String set8, String set9, String set10,String set11, String set12,
		   String set13, String set14, String set15,String set16, String target,
		   String backup1, String backup2,String backup3,String backup4,
		   String linkToIcon, String data1, String data2, 
		   String data3, String data4){
      this._id = id;
      this._tag = tag;
      this._setNum = setNum;
      this._set1 = set1;
      this._set2 = set2;
      this._set3 = set3;
      this._set4 = set4;
      this._set5 = set5;
      this._set6 = set6;
      this._set7 = set7;
      this._set8 = set8;
      this._set9 = set9;
      this._set10 = set10;
      this._set11 = set11;
      this._set12 = set12;
      this._set13 = set13;
      this._set14 = set14;
      this._set15 = set15;
      this._set16 = set16;
      this._target = target;
      this._backup1 = backup1;
      this._backup2 = backup2;
      this._backup3 = backup3;
      this._backup4 = backup4;
      this._linkToIcon = linkToIcon;
      this._data1 = data1;
      this._data2 = data2;
      this._data3 = data3;
      this._data4 = data4;
   }
   
   
   public int getID(){
      return this._id;
   }

   public void setID(int id){
      this._id = id;
   }

   public String getTag(){
      return this._tag;
   }
   public void setTag(String tag){
      this._tag = tag;
   }
   public String getSetNum(){
      return this._setNum;
   }
   
   public void setSetNum(String setNum){
      this._setNum = setNum;
   }
   public String getSet1(){
      return this._set1;
   }
   public void setSet1(String set1){
      this._set1 = set1;
   }
   public String getSet2(){
      return this._set2;
   }
   public void setSet2(String set2){
      this._set2 = set2;
   }
   public String getSet3(){
      return this._set3;
   }
   public void setSet3(String set3){
      this._set3 = set3;
   }
   public String getSet4(){
        return this._set4;
   }
   public void setSet4(String set4){
      this._set4 = set4;
    }
   public String getSet5(){
      return this._set5;
   }
   public void setSet5(String set5){
      this._set5 = set5;
   }
  public String getSet6(){
      return this._set6;
   }
  public void setSet6(String set6){
      this._set6 = set6;
     }
  public String getSet7(){
      return this._set7;
   }
  public void setSet7(String set7){
      this._set7 = set7;
  }  
  public String getSet8(){
      return this._set8;
   }
 public void setSet8(String set8){
      this._set8 = set8;
  }
 public String getSet9(){
   return this._set9;
 }
 public void setSet9(String set9){
   this._set9 = set9;
 }  
 public String getSet10(){
   return this._set10;
}
 public void setSet10(String set10){
   this._set10 = set10;
}                    
 public String getSet11(){
   return this._set11;
}
 public void setSet11(String set11){
   this._set11 = set11;
 }
 public String getSet12(){
   return this._set12;
}
 public void setSet12(String set12){
   this._set12 = set12;
}
 public String getSet13(){
   return this._set13;
}
 public void setSet13(String set13){
   this._set13 = set13;
}
 public String getSet14(){
   return this._set14;
}
 public void setSet14(String set14){
   this._set14 = set14;
} 
 public String getSet15(){
   return this._set15;
} 
 public void setSet15(String set15){
   this._set15 = set15;
}  
 public String getSet16(){
   return this._set16;
} 
 public void setSet16(String set16){
    this._set16 = set16;
} 
 public String getTarget(){
   return this._target;
 }

 public void setTarget(String target){
    this._target = target;
 } 

 public String getBackup1(){
   return this._backup1;
 }

 public void setBackup1(String backup1){
    this._backup1 = backup1;
 } 
 
 public String getBackup2(){
   return this._backup2;
 }

 public void setBackup2(String backup2){
    this._backup2 = backup2;
 }
 public String getBackup3(){
   return this._backup3;
 }

 public void setBackup3(String backup3){
    this._backup3 = backup3;
 }
 public String getBackup4(){
   return this._backup4;
 }

 public void setBackup4(String backup4){
    this._backup4 = backup4;
 }
 
 
 public String getLinkToIcon(){
   return this._linkToIcon;
 }

 public void setLinkToIcon(String linkToIcon){
    this._linkToIcon= linkToIcon;
 }
 
public String getData1(){
   return this._data1;
 }
public void setData1(String data){
	this._data1=data; 
}
public String getData2(){
	   return this._data2;
	 }
public void setData2(String data){
	this._data2=data; 
	} 
public String getData3(){
	   return this._data3;
	 }
public void setData3(String data){
	this._data3=data; 
	}
public String getData4(){
	   return this._data4;
	 }
	public void setData4(String data){
		this._data4=data; 
	} 
		 

/**
 * Returns the largest of set9–set16, with blanks counting as 0. For w values of 20, blank, 35 and
 * the rest blank, the result is 35. If any value is blank and the others are negative, the result
 * is 0.
 */
public int maxW(){
	String w[] = new String [8];
	w[0]=this.getSet9();
	w[1]=this.getSet10();
	w[2]=this.getSet11();
	w[3]=this.getSet12();
	w[4]=this.getSet13();
	w[5]=this.getSet14();
	w[6]=this.getSet15();
	w[7]=this.getSet16(); 
	// Blank values become "0" so Integer.valueOf does not throw on them. A value that is still not
	// an integer does throw.
	for(int i=0; i<8;i++)if (w[i].length()==0) w[i]="0";
	int maxW= Integer.valueOf(w[0]);
	for(int i=1; i<8;i++)if( maxW<Integer.valueOf(w[i])) 
		maxW= Integer.valueOf(w[i]);
		
   return maxW; 
  
}

/**
 * Returns totW / totR using integer division, counting only the pairs whose product r*w is
 * positive. For example, r = 10, 8 with w = 50, 60 gives 110 / 18 = 6. Returns 0 when no pair
 * qualifies.
 */
public int avgW(){
	int avgW=0;
    int xT[]=new int[8];
	
    
	int totW=0;
	int totR=0;
	String w[] = new String [8];
	String r[] = new String [8];
	w[0]=this.getSet9();
	w[1]=this.getSet10();
	w[2]=this.getSet11();
	w[3]=this.getSet12();
	w[4]=this.getSet13();
	w[5]=this.getSet14();
	w[6]=this.getSet15();
	w[7]=this.getSet16();
	 
	r[0]=this.getSet1();
	r[1]=this.getSet2();
	r[2]=this.getSet3();
	r[3]=this.getSet4();
	r[4]=this.getSet5();
	r[5]=this.getSet6();
	r[6]=this.getSet7();
	r[7]=this.getSet8();
	
	// A blank in either half of a pair zeroes both halves, so the pair's product is 0 and it is
	// left out of both totals.
	for(int i=0; i<8;i++){
		if(w[i].isEmpty()){w[i]="0";
		r[i]="0";}
		if(r[i].isEmpty()){
			w[i]="0"; 
			r[i]="0";}
	    xT[i]=Integer.valueOf(r[i])*Integer.valueOf(w[i]);
	    }
   for(int i=0; i<8;i++){
	   // Pairs with a zero product, or with values of opposite sign, are skipped. Two negative
	   // values give a positive product and are counted.
	   if(xT[i]>0){
		   totW+=Integer.valueOf(w[i]); 
		   totR+=Integer.valueOf(r[i]);
	   }
   }
   
   // Both totals must be positive, which also rules out division by zero.
   if(!(totR<=0)&&!(totW<=0))
	    avgW= totW/totR;
	     
   
   return avgW;
}

/**
 * Sums set1–set8 with blanks as 0. Unlike avgW, it counts each r whether or not its paired w is
 * present.
 */
public int totR(){
	int totR=0;
	String r[] = new String [8];
	r[0]=this.getSet1();
	r[1]=this.getSet2();
	r[2]=this.getSet3();
	r[3]=this.getSet4();
	r[4]=this.getSet5();
	r[5]=this.getSet6();
	r[6]=this.getSet7();
	r[7]=this.getSet8();
	
	
	for(int i=0; i<8;i++){
		if(r[i].isEmpty())r[i]="0";
	}
   for(int i=0; i<8;i++){
		   totR+=Integer.valueOf(r[i]);
	 
   }
   
   return totR;
}

/**
 * Sums set9–set16 with blanks as 0, independent of the r values.
 */
public int totW(){
	int totW=0;
	
	String w[] = new String [8];
	
	w[0]=this.getSet9();
	w[1]=this.getSet10();
	w[2]=this.getSet11();
	w[3]=this.getSet12();
	w[4]=this.getSet13();
	w[5]=this.getSet14();
	w[6]=this.getSet15();
	w[7]=this.getSet16();
	 
	for(int i=0; i<8;i++){
		if(w[i].isEmpty()){w[i]="0";}
	}
   for(int i=0; i<8;i++){
		   totW+=Integer.valueOf(w[i]);	 
   }
   
   
   return totW;
}

/**
 * Sums r*w over the pairs whose product is positive, with the same blank handling as avgW. For r =
 * 10, 8 and w = 50, 60, the result is 10*50 + 8*60 = 980.
 */
public int liftedW(){
	int lifW=0;
    int xT[]=new int[8];	
	String w[] = new String [8];
	String r[] = new String [8];
	
	w[0]=this.getSet9();
	w[1]=this.getSet10();
	w[2]=this.getSet11();
	w[3]=this.getSet12();
	w[4]=this.getSet13();
	w[5]=this.getSet14();
	w[6]=this.getSet15();
	w[7]=this.getSet16();
	 
	r[0]=this.getSet1();
	r[1]=this.getSet2();
	r[2]=this.getSet3();
	r[3]=this.getSet4();
	r[4]=this.getSet5();
	r[5]=this.getSet6();
	r[6]=this.getSet7();
	r[7]=this.getSet8();
	
	for(int i=0; i<8;i++){
		if(w[i].isEmpty()){w[i]="0";
		r[i]="0";}
		if(r[i].isEmpty()){
			w[i]="0"; 
			r[i]="0";}
	    xT[i]=Integer.valueOf(r[i])*Integer.valueOf(w[i]);
	    }
   for(int i=0; i<8;i++){
	   // Products and the total are int, so very large values wrap around instead of failing.
	   if(xT[i]>0){lifW+=xT[i];}
   }
  
	     
   
   return lifW;
}

}
