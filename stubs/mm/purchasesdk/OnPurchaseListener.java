/*
 * Stand-in for the MM purchase SDK's listener (mm.purchasesdk), which can't be had here:
 * the callbacks that the app's IAPListener overrides, with the same signatures.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	@SuppressWarnings("rawtypes")
	void onBillingFinish(int status, HashMap result);

	void onInitFinish(int status);

	@SuppressWarnings("rawtypes")
	void onQueryFinish(int status, HashMap result);

	void onUnsubscribeFinish(int status);
}
