package com.badlogic.gdx.math;

/**
 * Stand-in for the game's short name of libGDX's Vector3, with public fields of its own: a, b and c are
 * x, y and z.
 */
public class g {

    public float a, b, c;

    public g() { }

    public g(float x, float y, float z) { j(x, y, z); }

    public g j(float x, float y, float z) {
        a = x;
        b = y;
        c = z;
        return this;
    }
}
