/*
 * Returns the country and language codes of the device locale, such as US and en for English
 * (United States).
 */
package com.garrera.sgandroidutil.utils;

import android.content.res.Resources;
import android.os.Build;
import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

public class Utils {
    public static String getCountry(){
        String country = Locale.getDefault().getCountry();
        // From Android 7.0 the first system locale is read instead of the process default, which
        // the app can change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            country = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getCountry();
        }
        return country;
    }

    public static String getLanguage(){
        String language = Locale.getDefault().getLanguage();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
             language = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();
        }
        return language;
    }
}
