/*
 * Holds this package's custom permission names as string constants, so code can use them without
 * retyping the literal.
 */
package com.zenranor.wszz.huawei;

public final class Manifest {
  /**
   * Each value is the package name, then ".permission.", then the constant's own name.
   */
  public static final class permission {
    public static final java.lang.String PROCESS_PUSH_MSG="com.zenranor.wszz.huawei.permission.PROCESS_PUSH_MSG";
    public static final java.lang.String PUSH_PROVIDER="com.zenranor.wszz.huawei.permission.PUSH_PROVIDER";
    public static final java.lang.String PUSH_WRITE_PROVIDER="com.zenranor.wszz.huawei.permission.PUSH_WRITE_PROVIDER";
  }
}
