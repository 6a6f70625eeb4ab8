package com.zenranor.wszz.huawei;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
