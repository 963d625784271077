/*
 * Robolectric tests of the purchase callbacks. They drive orders through NTJniHelper.pay into a
 * launched HelloCpp, then check the progress dialog and what is logged under the hellocpp tag.
 * They also capture what the listener prints for query and unsubscribe results.
 */
package com.nt.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.galbedex.XiaoIParkour.HelloCpp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IAPListenerTest {
	private HelloCpp activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(HelloCpp.class).setup().get();
		// Drops entries logged during launch, so each test sees only its own.
		ShadowLog.clear();
	}

	@After
	public void unpaid() {
		// The billing status lives in the shared Purchase singleton, so it is reset to keep a paid
		// status from leaking into the next test.
		Purchase.getInstance().setBillingStatus(Purchase.UNPAID);
	}

	private void assertProgressDialogShownThenDismissed() {
		// This must be the dialog that order showed, and it must already be closed when checked.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgressDialog);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void unpaidOrderTellsTheGameNothing() {
		NTJniHelper.pay(3);

		assertEquals(3, NTJniHelper.m_payidx);
		assertProgressDialogShownThenDismissed();
		assertTrue(ShadowLog.getLogsForTag("hellocpp").isEmpty());
	}

	@Test
	public void paidOrderTellsTheGameTheItemIsComplete() {
		// Each of these statuses is expected to report message type 10 for the paid index.
		for (int status : new int[] {102, 104, 1001}) {
			Purchase.getInstance().setBillingStatus(status);
			// Cleared each round so that get(0) is this round's entry.
			ShadowLog.clear();
			NTJniHelper.pay(5);

			assertEquals("sendMsgComplete msgType=10 idx=5",
					ShadowLog.getLogsForTag("hellocpp").get(0).msg);
			assertProgressDialogShownThenDismissed();
		}
	}

	private static String printed(Runnable callback) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush with UTF-8 keeps the Chinese text whole before the stream is restored.
		System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		try {
			callback.run();
		} finally {
			// Restored in finally, so a failing callback cannot leave System.out redirected.
			System.setOut(out);
		}
		return bytes.toString(StandardCharsets.UTF_8).trim();
	}

	@Test
	public void queryResultIsPrinted() {
		IAPListener listener = new IAPListener(activity, new IAPHandler(activity));
		HashMap<String, String> result = new HashMap<>();
		result.put("LeftDay", " ");
		result.put("OrderId", "42");
		result.put("Paycode", "300000000000003");

		assertEquals("查询成功,该商品已购买,OrderID ： 42,Paycode:300000000000003",
				printed(() -> listener.onQueryFinish(101, result)));
		assertEquals("查询结果：" + Purchase.getReason(103),
				printed(() -> listener.onQueryFinish(103, null)));
	}

	@Test
	public void unsubscribeResultIsPrinted() {
		IAPListener listener = new IAPListener(activity, new IAPHandler(activity));

		assertEquals("退订结果：" + Purchase.getReason(108),
				printed(() -> listener.onUnsubscribeFinish(108)));
	}
}
