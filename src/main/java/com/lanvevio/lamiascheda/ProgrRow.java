/*
 * Holds one row of the table used by RemoveExStats as a plain mutable object, with an int id and
 * every other column kept as a String. RemoveExStats gets instances from ProgrExNameDbHandler by
 * target and tag or by id, changes _selector, and hands the object back to updateRow. It reads _id
 * for selection tracking and deletion, and _target and _tag for deleting the related rows.
 */
package com.lanvevio.lamiascheda;

public class ProgrRow {
	
	//******************************************************************************************************************VARIABLES
	int _id;
	String _target;
	String _tag;
	String _dateInt;
	String _dateString;
	/**
	 * Kept as text; this class does no numeric parsing or checking.
	 */
	String _rateFloat;
	String _rateIcon;
	String _data1;
	String _data2;
	String _data3;
	String _data4;
	String _data5;
	String _data6;
	String _data7;	
	String _data8;
	/**
	 * Bound to the IV1 image view through the "linkToIcon" column in RemoveExStats.
	 */
	String _linkToIcon;
	/**
	 * RemoveExStats writes either an empty string or the decimal text of the R.drawable.check
	 * resource id here, and binds the "selector" column to the IV2 image view.
	 */
	String _selector;
	
	/**
	 * Leaves _id at 0 and every String field null until the setters fill them.
	 */
	public ProgrRow(){
	}
	
	/**
	 * Assigns each argument to the field of the same position, so dataInt and dataString land in
	 * _dateInt and _dateString.
	 */
	public ProgrRow(int id,String target,String tag,String dataInt,String dataString,String rateFloat,String rateIcon,
			String data1,String data2,String data3,String data4,String data5,String data6,String data7,String data8,String linkToIcon,String selector ){
		this._id=id;
		this._target=target;
		this._tag=tag;
		this._dateInt=dataInt;
		this._dateString=dataString;
		this._rateFloat=rateFloat;
		this._rateIcon=rateIcon;
		this._data1=data1;
		this._data2=data2;
		this._data3=data3;
		this._data4=data4;
		this._data5=data5;
		this._data6=data6;
		this._data7=data7;
		this._data8=data8;
		this._linkToIcon=linkToIcon;
		this._selector=selector;
	}
	
	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String get_target() {
		return _target;
	}

	public void set_target(String _target) {
		this._target = _target;
	}

	public String get_tag() {
		return _tag;
	}

	public void set_tag(String _tag) {
		this._tag = _tag;
	}

	public String get_dateInt() {
		return _dateInt;
	}

	public void set_dateInt(String _dataInt) {
		this._dateInt = _dataInt;
	}

	public String get_dateString() {
		return _dateString;
	}

	public void set_dateString(String _dataString) {
		this._dateString = _dataString;
	}

	public String get_rateFloat() {
		return _rateFloat;
	}

	public void set_rateFloat(String _rateFloat) {
		this._rateFloat = _rateFloat;
	}

	public String get_rateIcon() {
		return _rateIcon;
	}

	public void set_rateIcon(String _rateIcon) {
		this._rateIcon = _rateIcon;
	}

	public String get_data1() {
		return _data1;
	}

	public void set_data1(String _data1) {
		this._data1 = _data1;
	}

	public String get_data2() {
		return _data2;
	}

	public void set_data2(String _data2) {
		this._data2 = _data2;
	}

	public String get_data3() {
		return _data3;
	}

	public void set_data3(String _data3) {
		this._data3 = _data3;
	}

	public String get_data4() {
		return _data4;
	}

	public void set_data4(String _data4) {
		this._data4 = _data4;
	}

	public String get_data5() {
		return _data5;
	}

	public void set_data5(String _data5) {
		this._data5 = _data5;
	}

	public String get_data6() {
		return _data6;
	}

	public void set_data6(String _data6) {
		this._data6 = _data6;
	}

	public String get_data7() {
		return _data7;
	}

	public void set_data7(String _data7) {
		this._data7 = _data7;
	}

	public String get_data8() {
		return _data8;
	}

	public void set_data8(String _data8) {
		this._data8 = _data8;
	}

	public String get_linkToIcon() {
		return _linkToIcon;
	}

	public void set_linkToIcon(String _linkToIcon) {
		this._linkToIcon = _linkToIcon;
	}

	public String get_selector() {
		return _selector;
	}

	/**
	 * Accepts any value, null included, and only changes this object; the database keeps the old
	 * value until the row is passed to updateRow.
	 */
	public void set_selector(String _selector) {
		this._selector = _selector;
	}
}
