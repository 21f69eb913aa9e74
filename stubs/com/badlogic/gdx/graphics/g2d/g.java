package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** Stand-in for the game's short name of libGDX's TextureRegion: each call is handed on to it. */
public class g extends TextureRegion {

    public g(Texture texture, int x, int y, int width, int height) { super(texture, x, y, width, height); }
}
