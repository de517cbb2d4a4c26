package com.mb.whalewidget;

/** Binding variable ids of the app's layouts, as its DataBinderMapperImpl names them. */
public class BR {
  public static final int _all = 0;

  public static final int m = 1;
}
