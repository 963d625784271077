/*
 * Hosts the native game library and links it to the purchase SDK. onCreate wires one handler and
 * listener, registers itself with NTJniHelper, and starts SDK init. order later turns an item
 * index into a paycode, shows a wait dialog and places the order.
 */
package org.galbedex.XiaoIParkour;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.nt.common.IAPHandler;
import com.nt.common.IAPListener;
import com.nt.common.NTJniHelper;

import mm.purchasesdk.Purchase;

public class HelloCpp extends Activity {
	// placeholder: the game's real MM paycode prefix is not known here
	private static final String PAYCODE_PREFIX = "3000000000000";

	static {
		System.loadLibrary("hellocpp");
	}

	private IAPListener mListener;
	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IAPHandler iapHandler = new IAPHandler(this);
		mListener = new IAPListener(this, iapHandler);
		// This must run before the game calls NTJniHelper.pay, which calls back into this
		// activity.
		NTJniHelper.init(this);
		Purchase.getInstance().init(this, mListener);
	}

	public void order(int idx) {
		mProgressDialog = ProgressDialog.show(this, null, "请稍候...");
		// Index 3 gives the prefix plus "03"; indexes above 99 add a third digit.
		String paycode = PAYCODE_PREFIX + String.format("%02d", idx);
		Purchase.getInstance().order(this, paycode, mListener);
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
