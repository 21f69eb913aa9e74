package a.a.a.t;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;

/** Stand-in for the game's short name of libGDX's OrthographicCamera: each call is handed on to it. */
public class j extends OrthographicCamera {

    public final Matrix4 f = combined;

    public void c(boolean yDown, float viewportWidth, float viewportHeight) {
        setToOrtho(yDown, viewportWidth, viewportHeight);
    }

    public void d() { update(); }
}
