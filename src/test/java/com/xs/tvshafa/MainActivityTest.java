/*
 * Drives MainActivity's Sdk methods under Robolectric and checks what reaches toasts, the Unity
 * tag and the gamelog tag. JUnit makes a new instance per test, so each test gets a fresh activity
 * from the field initialisers.
 */
package com.xs.tvshafa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);

	/**
	 * Runs pending main-thread work first, then joins every message for the tag one per line, so
	 * an empty string means nothing was logged.
	 */
	static String logs(String tag){
		ShadowLooper.idleMainLooper();
		String all = "";
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) all += item.msg+"\n";
		return all;
	}

	@Test
	public void debugShowsLongToast(){
		activity.SdkDebug("hi");
		activity.SdkDebug("hello");
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowToast.showedToast("hi"));
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void macReachesGame(){
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("02:11:22:33:44:55");
		shadowOf(wifi).setConnectionInfo(info);
		activity.SdkMac();
		assertEquals("Main Camera / SetSdkReturnMac / 02:11:22:33:44:55\n", logs("Unity"));
	}

	@Test
	public void macFailureIsLoggedOnly(){
		// With this flag off, reading the connection fails inside SdkMac, so only an exception
		// line on gamelog is expected and no Unity message.
		shadowOf(wifi).setAccessWifiStatePermission(false);
		activity.SdkMac();
		assertEquals("", logs("Unity"));
		assertTrue(logs("gamelog").contains("exception:"));
	}

	@Test
	public void payAnswersUnpaid(){
		// The default stub manager answers code 1 then 7, so gamelog shows the returned and closed
		// states and Unity hears nothing; the regex accepts any order id.
		activity.SdkPay("6", "");
		assertTrue(logs("XMXPay").matches("order \\S+: 金币 x1 at 6.0\n"));
		String game = logs("gamelog");
		assertTrue(game.contains("订单信息返回") && game.contains("订单状态 关闭"));
		assertEquals("", logs("Unity"));
	}
}
