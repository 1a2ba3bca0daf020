/*
 * Callback interface that hands a single int type code to its receiver.
 */
package com.garrera.sgandroidutil;

public interface IAUCallBack{
    void onCallBack(int type);
}
