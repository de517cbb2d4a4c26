/*
 * Base activity for the SDK's screens: after the normal setup it uses ImmersionBar to make the
 * status bar transparent with dark icons, so subclasses get that style.
 */
package com.fentalix.inland.sdk.adcontent.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 基类
 */

public class SDKBaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

}
