/*
 * Empty marker interface that IDialogCallBack extends to share a common callback type.
 */
package com.garrera.sgandroidutil;

public interface ICallBack {
}
