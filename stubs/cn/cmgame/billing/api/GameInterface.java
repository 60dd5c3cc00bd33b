package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for China Mobile's (CMCC) game billing SDK. No purchase is made here: every billing
 * request answers unpaid unless a test's own call to answerPaidForTest(true) says otherwise. The
 * music switch answers on, and exit confirms at once.
 */
public class GameInterface {
    public static final int BILLING_SUCCESS = 1;
    public static final int BILLING_FAILED = 2;

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object extra);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    private static boolean paid;

    /** For tests only: how the following billing requests are answered. */
    public static void answerPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    public static void initializeApp(Activity activity) {
    }

    public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex,
            String cpParam, IPayCallback callback) {
        callback.onResult(paid ? BILLING_SUCCESS : BILLING_FAILED, billingIndex, null);
    }

    public static boolean isMusicEnabled() {
        return true;
    }

    public static void exit(Context context, GameExitCallback callback) {
        callback.onConfirmExit();
    }
}
