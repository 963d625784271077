/*
 * Stand-in for the MM purchase SDK (mm.purchasesdk), which can't be had here: no billing
 * service exists on this machine. It holds only what the app calls. init answers at once
 * with a success status; order answers unpaid, unless a test's own call to
 * setBillingStatus has set another status.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int UNPAID = 401;

	private static Purchase instance;

	private int billingStatus = UNPAID;

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** For tests only: the status that order answers with. */
	public void setBillingStatus(int status) {
		billingStatus = status;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		listener.onBillingFinish(billingStatus, result);
	}

	public static String getReason(int status) {
		return "stand-in SDK status " + status;
	}
}
