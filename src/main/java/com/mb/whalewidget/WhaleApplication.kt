package com.mb.whalewidget

import android.app.Application

/** The app's process start: sets up what the code expects before any screen runs. */
class WhaleApplication : Application()
