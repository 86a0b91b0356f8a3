package com.sx688.cc;

import android.app.Activity;

// The app's start: its MAIN/LAUNCHER activity, which N's notification opens.
public class MainActivity extends Activity
{
}
