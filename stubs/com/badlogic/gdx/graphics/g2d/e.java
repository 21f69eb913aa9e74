package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

/** Stand-in for the game's short name of libGDX's SpriteBatch: each call is handed on to it. */
public class e extends SpriteBatch {

    public void A(Matrix4 projection) { setProjectionMatrix(projection); }

    public void q() { begin(); }

    public void x() { end(); }

    public void s(Texture texture, float x, float y) { draw(texture, x, y); }

    public void v(Texture texture, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight) {
        draw(texture, x, y, srcX, srcY, srcWidth, srcHeight);
    }

    public void w(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
        draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }

    public void u(Texture texture, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight,
            boolean flipX, boolean flipY) {
        draw(texture, x, y, originX, originY, width, height, scaleX, scaleY, rotation, srcX, srcY, srcWidth,
                srcHeight, flipX, flipY);
    }

    public void a() { dispose(); }
}
