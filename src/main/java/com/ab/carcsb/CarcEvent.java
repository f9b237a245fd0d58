package com.ab.carcsb;

/**
 * Values are fixed at construction. The setters ignore their arguments, so to change an event,
 * build a new one.
 */
public class CarcEvent {
	
	/****
	 * CarcEvent Class
	 * 
	 * feature - String - type of game feature that cause points
	 * pointsScored - int - the competition points awarded for the feature
	 * dead - boolean - if the player was killed scoping the feature
	 * 
	 * 
	 * setFeature(String _feature) - currently has no effect
	 * setPointsScored(int _points) - currently has no effect
	 * setDead(boolean _dead) - currently has no effect
	 * 
	 * getFeature() - return the type of String - returns the type of game feature that cause points
	 * getPointsScored() - return the type of int - returns the competition points awarded for the feature
	 * getDead() - return the type of boolean - returns if the player was killed scoping the feature
	 * 
	 * 
	 *****/
	
	// default
	String feature = "default 'City Complete!'";
	/**
	 * An event made with the no-arg constructor carries the placeholder feature, 0 points and dead
	 * false.
	 */
	int pointsScored = 0;
	boolean dead = false;
	
	
	// default constructor
	public CarcEvent(){}
	
	//constuctor, for defined event values
	public CarcEvent(String _feature, int _points, boolean _dead){
		this.feature = _feature;
		this.pointsScored = _points;
		this.dead = _dead;
	}
	
	public void setFeature(String _feature){}
	
	public void setPointsScored(int _points){}
	
	public void setDead(boolean _dead){}
	
	public String getFeature(){
		return feature;
	}
	
	public int getPointsScored(){
		return pointsScored;
	}
	
	public boolean getDead(){
		return dead;
	}
	
}
