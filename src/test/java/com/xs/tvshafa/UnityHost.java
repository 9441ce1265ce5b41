/*
 * Replays calls from the calls system property on one activity and prints the latest toast after
 * each, so a script can drive the Java side without the engine.
 */
package com.xs.tvshafa;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityHost {

	@Test
	public void run() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for(String call : System.getProperty("calls", "").split(";")){
			// The -1 limit keeps trailing empty arguments, so SdkPay,6, calls SdkPay with 6 and an
			// empty string; an empty property gives one pass with name "" that invokes nothing.
			String[] parts = call.split(",", -1);
			Object[] args = Arrays.copyOfRange(parts, 1, parts.length);
			for(Method method : MainActivity.class.getMethods()){
				if(method.getName().equals(parts[0]) && method.getParameterCount()==args.length) method.invoke(activity, args);
			}
			ShadowLooper.idleMainLooper();
			// getTextOfLatestToast gives null when no toast has shown yet, so the line reads
			// toast: null.
			System.out.println("toast: "+ShadowToast.getTextOfLatestToast());
		}
	}
}
