/*
 * Runs under a French-Canadian device configuration and checks that SGAndroidUtilAgent reports the
 * country and language codes of that system locale.
 */
package com.garrera.sgandroidutil;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rCA")
public class LocaleTest {
    @Test
    public void countryAndLanguageComeFromSystemLocale() {
        assertEquals("CA", SGAndroidUtilAgent.getCountry());
        assertEquals("fr", SGAndroidUtilAgent.getLanguage());
    }
}
