package com.ew.unity.example;

import com.ew.unity.UnityProxyActivity;

/**
 * The game's activity: all it needs is to extend UnityProxyActivity. Unity's C# calls the
 * EwUnityBridge methods on it.
 */
public class HostActivity extends UnityProxyActivity {
}
