package com.badlogic.gdx.math;

/**
 * Stand-in for the game's short name of libGDX's Rectangle, with public fields of its own: a, b, c and
 * d are x, y, width and height; overlapping is handed on to Rectangle.
 */
public class f {

    public float a, b, c, d;

    public f() { }

    public f(float x, float y, float width, float height) {
        a = x;
        b = y;
        c = width;
        d = height;
    }

    public boolean a(f other) {
        return new Rectangle(a, b, c, d).overlaps(new Rectangle(other.a, other.b, other.c, other.d));
    }
}
