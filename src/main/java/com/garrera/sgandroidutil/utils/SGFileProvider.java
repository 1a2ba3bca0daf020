package com.garrera.sgandroidutil.utils;

import androidx.core.content.FileProvider;

/**
 * 用于解决 android 7.0 URI 权限的问题
 */
public class SGFileProvider extends FileProvider {

    /**
     * <provider
     * android:name="com.garrera.sgandroidutil.utils.SGFileProvider"
     * android:authorities="${applicationId}.provider"
     * android:exported="false"
     * android:grantUriPermissions="true">
     * <meta-data
     * android:name="android.support.FILE_PROVIDER_PATHS"
     * android:resource="@xml/file_paths" />
     * </provider>

     */
}
