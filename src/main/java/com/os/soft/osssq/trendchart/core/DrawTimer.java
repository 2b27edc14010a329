package com.os.soft.osssq.trendchart.core;

/**
 * Stopwatch for timing the drawing steps, in milliseconds: getSplitTime is the time from start to
 * the last split, getTime the time from start to stop (or to now while running).
 */
class DrawTimer {

	private long startTime;
	private long splitTime;
	private long stopTime;
	private boolean running;

	void reset() {
		startTime = 0;
		splitTime = 0;
		stopTime = 0;
		running = false;
	}

	void start() {
		startTime = System.currentTimeMillis();
		running = true;
	}

	void split() {
		splitTime = System.currentTimeMillis();
	}

	long getSplitTime() {
		return splitTime - startTime;
	}

	/** Resets and starts again. */
	void restart() {
		reset();
		start();
	}

	void stop() {
		stopTime = System.currentTimeMillis();
		running = false;
	}

	long getTime() {
		return (running ? System.currentTimeMillis() : stopTime) - startTime;
	}
}
