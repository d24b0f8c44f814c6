/*
 * Stand-in for Unity's player: the game ships the real one. UnitySendMessage only logs what Unity
 * would receive, under TAG, as "gameObject method message".
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static final String TAG = "UnityPlayer";

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + " " + method + " " + message);
    }
}
