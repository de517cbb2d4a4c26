package com.fentalix.inland.sdk.adcontent.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ads.ActivityStyler;

/**
 * 基类
 */

public class SDKBaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityStyler.setLightStatusBar(this, true);

        ActivityStyler.applyTheme(this);
    }

}
