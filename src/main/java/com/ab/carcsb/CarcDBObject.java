package com.ab.carcsb;

/*
 * Base class for database elements.
 * Holds the unique id of a database element.
 */

public class CarcDBObject {
	
	/**
	 * Package-private, so same-package code can change it without setID.
	 */
	long uniqueID;
	
	//get unique id number
	public long getID(){
		return uniqueID;
	}
	
	//set unique id number
	public void setID(long _id){
		uniqueID = _id;
	}
	
}
