/*
 * Stand-in for the Mobile Center Distribute SDK's DeepLinkActivity, which is not served here.
 * The SDK's activity receives the browser redirect after an in-app update check and closes; this
 * one only closes.
 */
package com.microsoft.azure.mobile.distribute;

import android.app.Activity;
import android.os.Bundle;

public class DeepLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
