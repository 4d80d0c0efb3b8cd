package com.brivoro.ballpool.bidaonline.bidapro.billiardssnooker;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
