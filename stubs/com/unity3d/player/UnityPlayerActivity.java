// Stand-in for the Unity engine: the activity Unity's player runs in.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty, unlike Unity's, which creates and shows the player.
 */
public class UnityPlayerActivity extends Activity {
}
