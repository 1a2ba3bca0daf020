package com.garrera.sgandroidutil.constant;

/**
 * 常量
 */
public class Constant {
    /**
     * webview close request code
     */
    public static int FINISH_WEBVIEW = 1001;
}
