/*
 * Callback contract for load and unload phases, with bit-flag type constants.
 */
package com.game.xiangzilidebaowu;

/**
 * 加载监听器接口
 *
 */
public interface ILoadMonitor {
	public static final int LOAD = 0x1;
	public static final int UNLOAD = 0x1 << 1;
	
	public void start(int type);
	public void finish(int type);
}
