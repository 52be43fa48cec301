/*
 * Register and login click callbacks; GetStartedScreen implements them for its layout binding.
 */
package com.zenlerix.pro.ui.splash.presenter;

public interface ISplashClick {
    void onRegisterClick();

    void onLoginClick();
}
