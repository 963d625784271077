/*
 * Relays callbacks from the mm purchase SDK to the game's HelloCpp activity and its IAPHandler.
 * Init results reach the handler as an INIT_FINISH message carrying the SDK's reason text. Billing
 * results with a completed code trigger a native completion call on the UI thread. Query and
 * unsubscribe results are only formatted and printed. Billing, query and unsubscribe callbacks all
 * close the activity's progress dialog.
 */
package com.nt.common;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.galbedex.XiaoIParkour.HelloCpp;

public class IAPListener implements OnPurchaseListener{
	private final String TAG = "IAPListener";
	private HelloCpp context;	
	private IAPHandler iapHandler	;
	public IAPListener(Context context,IAPHandler handler) {
		   // The context must be the HelloCpp activity; any other Context makes this cast throw
		   // ClassCastException.
		   this.context = (HelloCpp)context;
	        this.iapHandler = handler;
	}
	
	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	@Override
	public void onBillingFinish(int status,
			@SuppressWarnings("rawtypes") HashMap result) {
		Log.d(TAG, "billing finish, status code = " + status);		
		Message message = iapHandler.obtainMessage(10001);
		// 102, 104 and 1001 are the codes treated as a completed purchase
		if(status==102 ||
				status ==104 ||
				status ==1001 ){
			// Runs on the UI thread and passes the payment index held in NTJniHelper.m_payidx to
			// native code.
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					NTJniHelper.sendMsgComplete(10, NTJniHelper.m_payidx);				
				}
			});
		}else{
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
		// This runs for every status, success or failure.
		context.dismissProgressDialog();
	}

	@Override
	public void onInitFinish(int status) {
		Log.d(TAG, "Init finish, status code = " + status);
		Message message = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
		message.obj = Purchase.getReason(status);
		message.sendToTarget();
	}

	@Override
	public void onQueryFinish(int status, @SuppressWarnings("rawtypes") HashMap result) {
		Log.d(TAG, "license finish, status code = " + status);
		Message message = iapHandler.obtainMessage(10002);
		String str = "查询成功,该商品已购买";
		if(status !=101){
			str = "查询结果：" + Purchase.getReason(status);
		}else{
			// Only status 101 reads the result map; missing or blank LeftDay, OrderId and Paycode
			// entries are left out of the text.
			String leftday = (String) result.get("LeftDay");
			if (null != leftday && leftday.trim().length() != 0) {
				str += ",剩余时间 ： " + leftday;
			}
			String orderID = (String) result.get("OrderId");
			if (null != orderID && orderID.trim().length() != 0) {
				str += ",OrderID ： " + orderID;
			}
			String paycode = (String) result.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				str += ",Paycode:" + paycode;
			}

		}
		System.out.println(str);
		context.dismissProgressDialog();
	}	
	@Override
	public void onUnsubscribeFinish(int status) {
		String str = "退订结果：" + Purchase.getReason(status);
		System.out.println(str);
		context.dismissProgressDialog();
	}

}
