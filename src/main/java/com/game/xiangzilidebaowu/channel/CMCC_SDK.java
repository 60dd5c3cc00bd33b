package com.game.xiangzilidebaowu.channel;

import com.game.xiangzilidebaowu.CandyActivity;
import com.game.xiangzilidebaowu.GameStage;
import com.wiyun.engine.utils.TargetSelector;

import cn.cmgame.billing.api.GameInterface;

/**
 * cmcc计费通道: purchases, the music switch and exit through China Mobile's billing SDK.
 */
public class CMCC_SDK {
	CandyActivity act;

	public CMCC_SDK(CandyActivity act) {
		this.act = act;
	}

	public void init() {
		GameInterface.initializeApp(act);
	}

	/**
	 * A paid answer hands the goods' code to the stage map on the engine's clock.
	 */
	public void pay(final String feeIndex) {
		GameInterface.doBilling(act, true, true, feeIndex, null, new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex, Object extra) {
				if (resultCode == GameInterface.BILLING_SUCCESS) {
					GameStage.gs.scheduleOnce(new TargetSelector(GameStage.gs, "successAdd(String)", new Object[] { feeIndex }));
				}
			}
		});
	}

	public boolean openMusic() {
		return GameInterface.isMusicEnabled();
	}

	public void editGame() {
		GameInterface.exit(act, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				act.finish();
			}

			@Override
			public void onCancelExit() {
			}
		});
	}
}
