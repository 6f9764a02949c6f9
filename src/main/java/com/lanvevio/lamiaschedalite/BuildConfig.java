package com.lanvevio.lamiaschedalite;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
