/*
 * Checks the paid path. The test swaps the pay manager's shared instance for one that reports
 * result code 6 at once, then calls SdkPay and expects the first Unity message to be a success.
 * The reset afterwards lets getInstance build the default unpaid manager for later tests.
 */
package com.xmxgame.pay;

import static org.junit.Assert.assertEquals;

import com.xs.tvshafa.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PaidPayTest {

	@After
	public void unpaid(){
		XMXPayManager.instance = null;
	}

	@Test
	public void paidReachesGame(){
		XMXPayManager.instance = new XMXPayManager(){
			@Override
			public void pay(PayInfo payInfo, PayCallback callback){
				callback.OnStatusCallback(6, payInfo);
			}
		};
		Robolectric.buildActivity(MainActivity.class).setup().get().SdkPay("6", "");
		// Idling runs what SdkPay posted to the main thread, so the Unity message is logged before
		// it is read.
		ShadowLooper.idleMainLooper();
		assertEquals("Main Camera / SetPayResultState / success", ShadowLog.getLogsForTag("Unity").get(0).msg);
	}
}
