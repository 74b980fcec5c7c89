/*
 * Declares an activity that inherits all its behaviour, unchanged, from Capacitor's
 * BridgeActivity.
 */
package com.dalrorel.lumenterrarium;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
