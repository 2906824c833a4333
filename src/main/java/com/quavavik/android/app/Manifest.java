/*
 * Exposes the package's custom permission name as a constant for code.
 */
package com.quavavik.android.app;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE = "com.quavavik.android.app.permission.C2D_MESSAGE";
  }
}
