package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for the game's short name of libGDX's BitmapFont: each call is handed on to it. */
public class b extends BitmapFont {

    public b() { }

    public b(FileHandle fontFile, FileHandle imageFile, boolean flip) { super(fontFile, imageFile, flip); }

    public void u(float red, float green, float blue, float alpha) { setColor(red, green, blue, alpha); }

    public void q(Batch batch, String text, float x, float y) { draw(batch, text, x, y); }

    public void a() { dispose(); }
}
