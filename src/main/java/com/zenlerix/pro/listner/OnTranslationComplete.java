/*
 * Declares onComplete, which delivers the resulting translation string.
 */
package com.zenlerix.pro.listner;

public interface OnTranslationComplete {

  void onComplete(String translation);
}
