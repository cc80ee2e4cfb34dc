package com.calvetec.games.bulkcandy;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
