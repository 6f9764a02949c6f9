/*
 * Holds one record as plain fields: an int id and twelve strings (date, train, target, eight data
 * slots and an icon link), with a getter and setter for each. Nothing is checked or converted, so
 * whatever a caller stores is returned unchanged, including null.
 */
package com.lanvevio.lamiascheda;

public class DataRow {
	
	/**
	 * Fields have package access, so classes in this package can read and write them directly
	 * without going through the accessors below.
	 */
	int _id;
    String _date;
    String _train;
	String _target;
	String _data1;
    String _data2;
	String _data3;
    String _data4;
    String _data5;
    String _data6;
    String _data7;
	String _data8;  
    /**
     * Kept as text like the other fields, so any caller that needs a number from it must parse it
     * itself.
     */
    String _linkToIcon;
    
	// Empty constructor
    public DataRow(){
    	
    }
    // constructor
    public DataRow(int id, String date, String train, String target, String _data1, String _data2, String _data3, 
    		String _data4, String _data5, String _data6, String _data7, String _data8, String linkToIcon ){
    
    	// Arguments are assigned by position and all but the id are strings, so swapping two of
    	// them still compiles and silently stores values in the wrong fields; the empty
    	// constructor instead leaves the id at 0 and every string null.
    	this._id = id;    	
    	this._date = date;   		
        this._train = train;
        this._target = target;
        this._data1 = _data1;
        this._data2 = _data2;
        this._data3 = _data3;
        this._data4 = _data4;
        this._data5 = _data5;
        this._data6 = _data6;
        this._data7 = _data7;
        this._data8 = _data8;
        this._linkToIcon = linkToIcon;
    }
  
    // getting ID
    public int get_id(){
        return this._id;
    }
      
    // setting id
    public void set_id(int id){
        this._id = id;
    }
    
   // getting date
    public String get_date(){
        return this._date;
    }
    
 // setting date
    public void set_date(String date){
        this._date = date;
    }
  
    // getting training_name
    public String get_train(){
        return this._train;
    }
      
    // setting train
    public void set_train(String train){
        this._train = train;
    }
    
 // getting target
    public String get_target(){
        return this._target;
    }
      
    // setting target
    public void set_target(String target){
        this._target = target;
    }
    
 // getting data1
    public String get_data1(){
        return this._data1;
    }
      
    // setting data1
    public void set_data1(String data1){
        this._data1 = data1;
    }
    
 // getting data2
    public String get_data2(){
        return this._data2;
    }
      
    // setting data2
    public void set_data2(String data2){
        this._data2 = data2;
    }
    
 // getting data3
    public String get_data3(){
        return this._data3;
    }
      
    // setting data3
    public void set_data3(String data3){
        this._data3 = data3;
    }
    
 // getting data4
    public String get_data4(){
        return this._data4;
    }
      
    // settingdata4
    public void set_data4(String data4){
        this._data4 = data4;
    }
    
    // getting data5
    public String get_data5(){
        return this._data5;
    }
      
    // setting data5
    public void set_data5(String data5){
        this._data5 = data5;
    }
    
 // getting data6
    public String get_data6(){
        return this._data6;
    }
      
    // setting data6
    public void set_data6(String data6){
        this._data6 = data6;
    }
    
 // getting data7
    public String get_data7(){
        return this._data7;
    }
      
    // setting data7
    public void set_data7(String data7){
        this._data7 = data7;
    }
    
 // getting data8
    public String get_data8(){
        return this._data8;
    }
      
    // setting data8
    public void set_data8(String data8){
        this._data8 = data8;
    }
    
// get linkToIcon
    public String get_linkToIcon() {
		return _linkToIcon;
	}
	
	/**
	 * Unlike the other setters this one names its parameter after the field, so the this prefix is
	 * what makes the assignment reach the field rather than the parameter itself.
	 */
	public void set_linkToIcon(String _linkToIcon) {
		this._linkToIcon = _linkToIcon;
	}
   
}
