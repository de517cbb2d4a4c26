package com.mb.whalewidget.bean

/** The reply of "getCpuInfo"; no field of it is read. */
class CpuInfoBean
