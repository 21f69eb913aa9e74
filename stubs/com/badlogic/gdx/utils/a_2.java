package com.badlogic.gdx.utils;

/** Stand-in for the game's short name of libGDX's Array: each call is handed on to it. */
public class a_2<T> extends Array<T> {

    public void a(T value) { add(value); }

    public boolean p(T value, boolean identity) { return removeValue(value, identity); }

    public boolean i() { return isEmpty(); }

    public boolean k() { return notEmpty(); }

    public T g() { return peek(); }

    public void e() { clear(); }
}
