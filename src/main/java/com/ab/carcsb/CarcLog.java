package com.ab.carcsb;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One scoring entry: who scored, what for, and when.
 */
public class CarcLog extends CarcDBObject{

	/*
	 * player - class object - containes player data
	 * event - class object - containes event data (why they got the points)
	 * time - Date - containes time related dat
	 * 
	 * CarcLog - constructs a CarcLog object from a CarcPlayer and CarcEvent object, and system time
	 * CarcLog - constructs a CarcLog object from a CarcPlayer and CarcEvent object, and specific time
	 * 
	 * getPlayer() - return the type of CarcPlayer - returns the CarcPlayer in the CarcLog object
	 * getEvent() - return the type of CarcEvent - returns the CarcEvent in the CarcLog object
	 * getTime() - return the type of Date - returns the Date in the CarcLog object
	 * 
	 * setPlayer(CarcPlayer _player) - sets the player field to the CarcPlayer object
	 * setEvent(CarcEvent _event) - sets the event field to the CarcEvent object
	 * setLogTime(Date _time) - sets the time field to the Date
	 * 
	 * 
	 */
	
	CarcPlayer player;
	CarcEvent event;
	Date time;
	
	// constructs a static log, one game log entry from a CarcPlayer and CarcEvent object, and time
	public CarcLog(CarcPlayer _player, CarcEvent _event){
		// Uses the moment of construction, so a log rebuilt from the database gets a new time.
		this(_player, _event, new Date(System.currentTimeMillis()));
	}
	
	// constructs a static log, one game log entry from a CarcPlayer and CarcEvent object, and specific time
	public CarcLog(CarcPlayer _player, CarcEvent _event, Date _time){
		this.player = _player;
		this.event = _event;
		this.time = _time;
	}
	
	// getters for data parts
	
	public CarcPlayer getPlayer() {
		return this.player;
	}

	public CarcEvent getEvent() {
		return this.event;
	}
	
	//setters for data parts
	
	public void setPlayer(CarcPlayer _player) {
		this.player = _player;
	}
	
	public void setEvent(CarcEvent _event) {
		this.event = _event;
	}
	
	public void setLogTime(Date _time) {
		this.time = _time;
	}
	
	
	//return full Date object for log
	public Date getTime() {
		return this.time;
	}
	
	//return string for log timestamp
	public String getTimeString() {
		// Twelve-hour clock without AM/PM, so 14:05 prints "2:05", the same as 2:05 in the
		// morning. Uses the default locale and time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("h:mm");
		String logTimeString = sdf.format(this.time);
		return logTimeString;
	}
	
	//return log timestamp in milliseconds
	public long getTimeMilli() {
		// Throws NullPointerException if setLogTime was given null.
		return this.time.getTime();
	}
	
}
