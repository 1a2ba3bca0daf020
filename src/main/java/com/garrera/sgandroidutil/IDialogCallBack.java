package com.garrera.sgandroidutil;

/**
 * for all dialog callback
 */
public interface IDialogCallBack extends ICallBack{
    /**
     * when ben clicked
     * @param btnText button text
     */
    void onDialogButtonClick(String btnText);
}
