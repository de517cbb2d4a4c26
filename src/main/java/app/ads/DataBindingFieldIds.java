package app.ads;

/**
 * Binding field ids of the smart module's layouts, as its binding classes read them. The layouts
 * declare no variables, so every id is BR._all.
 */
public class DataBindingFieldIds {
  public static final int _all = 0;

  public static final int includeTitle = _all;

  public static final int includeTitleId = _all;
}
