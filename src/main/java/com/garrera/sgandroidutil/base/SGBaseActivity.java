package com.garrera.sgandroidutil.base;

import android.app.Activity;

/**
 * Base activity, please used in your case
 */
public class SGBaseActivity extends Activity {
}
