package com.game.xiangzilidebaowu;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
