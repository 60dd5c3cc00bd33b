package com.game.xiangzilidebaowu.channel;

import android.app.Activity;

import com.game.xiangzilidebaowu.Constant;
import com.game.xiangzilidebaowu.MyLog;

/**
 * 脚本计费通道: the script billing channel. Constant.isJTSDK is false, so the channel stays off and
 * purchases go through CMCC_SDK.
 */
public class AddSDK {
	Activity act;

	public AddSDK(Activity act) {
		this.act = act;
	}

	public void init() {
		MyLog.d("", "script billing channel on: " + Constant.isJTSDK);
	}
}
