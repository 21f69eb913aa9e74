package com.badlogic.gdx.utils;

/** Stand-in for the game's short name of libGDX's TimeUtils: each call is handed on to it. */
public final class t {

    public static long a() { return TimeUtils.millis(); }
}
