// Stand-in for the Unity engine: logs each message the game's scripts would get.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String methodName, String arg){
		// Unity delivers this to the named object's script; here it is only logged.
		Log.i("Unity", gameObject+" / "+methodName+" / "+arg);
	}
}
