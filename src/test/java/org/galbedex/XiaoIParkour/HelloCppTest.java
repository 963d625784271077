/*
 * Checks that launching HelloCpp shows the SDK's init-success reason as a toast.
 */
package org.galbedex.XiaoIParkour;

import static org.junit.Assert.assertEquals;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelloCppTest {
	@Test
	public void launchShowsTheSdkInitResult() {
		Robolectric.buildActivity(HelloCpp.class).setup();
		// Runs pending main-looper work, where IAPHandler handles its messages, before the toast
		// is read.
		ShadowLooper.idleMainLooper();

		assertEquals(Purchase.getReason(Purchase.INIT_OK), ShadowToast.getTextOfLatestToast());
	}
}
