/*
 * Carries an int type code with either a start time or a time string, and optionally a
 * PlayAudioEvent. Which of these are set depends on which constructor built the event.
 */
package com.dordeno.huizedaojia.model;

import java.io.Serializable;

public class TimerCountEvent implements Serializable{

	private int type;
	private long startTime;
	private String time;
	private PlayAudioEvent playAudioEvent;

	/**
	 * This is the only constructor that gives defaults to both: startTime becomes -1 and time
	 * becomes "".
	 */
	public TimerCountEvent(int type) {
		super();
		this.type = type;
		startTime = -1;
		time="";
	}

	/**
	 * Leaves time and playAudioEvent null.
	 */
	public TimerCountEvent(int type, long startTime) {
		super();
		this.type = type;
		this.startTime = startTime;
	}

	/**
	 * Leaves startTime at 0, not the -1 that the one-argument form sets.
	 */
	public TimerCountEvent(int type ,String time , PlayAudioEvent playAudioEvent) {
		super();
		this.type = type;
		this.time=time;
		this.playAudioEvent = playAudioEvent;
	}

	/**
	 * Leaves time null.
	 */
	public TimerCountEvent(int type ,long startTime , PlayAudioEvent playAudioEvent) {
		super();
		this.type = type;
		this.startTime=startTime;
		this.playAudioEvent = playAudioEvent;
	}

	public PlayAudioEvent getPlayAudioEvent() {
		return playAudioEvent;
	}

	public void setPlayAudioEvent(PlayAudioEvent playAudioEvent) {
		this.playAudioEvent = playAudioEvent;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
