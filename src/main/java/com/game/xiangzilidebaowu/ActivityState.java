/*
 * Lets a screen hear CandyActivity's onPause and onResume through act_pause and act_resume.
 */
package com.game.xiangzilidebaowu;

public interface ActivityState {
	public void act_pause();
	public void act_resume();
}
