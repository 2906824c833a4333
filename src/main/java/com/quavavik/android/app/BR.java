/*
 * Numeric ids for bindable properties, which DataBinderMapper's key table maps back to their
 * names.
 */
package com.quavavik.android.app;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
