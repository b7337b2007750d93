package com.garvelin.main;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
