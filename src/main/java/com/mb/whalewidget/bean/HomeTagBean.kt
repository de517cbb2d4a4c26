package com.mb.whalewidget.bean

/** The reply of "layout/v203"; no field of it is read. */
class HomeTagBean
