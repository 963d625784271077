package com.nt.common;

import org.galbedex.XiaoIParkour.HelloCpp;

public class NTJniHelper {
	public static int m_payidx;
	private static HelloCpp sActivity;

	/**
	 * Must run before pay, which otherwise throws NullPointerException.
	 */
	public static void init(HelloCpp activity) {
		sActivity = activity;
	}

	// called by the game to pay for item idx
	public static void pay(final int idx) {
		m_payidx = idx;
		// Order shows a progress dialog, so it must run on the UI thread.
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				sActivity.order(idx);
			}
		});
	}

	// tells the game that message msgType for item idx is complete
	public static native void sendMsgComplete(int msgType, int idx);
}
