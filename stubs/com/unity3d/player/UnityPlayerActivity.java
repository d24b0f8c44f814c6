/*
 * Stand-in for Unity's player activity: the game ships the real one. A plain Activity, nothing more.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
