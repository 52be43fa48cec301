package com.zenlerix.pro;

/**
 * Ids of the bindable properties, in the style of the data binding compiler's output. _all (0)
 * means every property at once; the values match InnerBrLookup in DataBinderMapperImpl.
 */
public class BR {
  public static final int _all = 0;

  public static final int splashClick = 1;
}
