package a.a.a;

import com.badlogic.gdx.InputProcessor;

/** Stand-in for the game's short name of libGDX's InputProcessor: each call is handed on to it. */
public interface l extends InputProcessor {

    boolean a(float amountX, float amountY);

    boolean b(char character);

    boolean c(int keycode);

    boolean d(int screenX, int screenY, int pointer, int button);

    boolean e(int screenX, int screenY, int pointer);

    boolean f(int screenX, int screenY);

    boolean g(int keycode);

    boolean h(int screenX, int screenY, int pointer, int button);

    default boolean scrolled(float amountX, float amountY) { return a(amountX, amountY); }

    default boolean keyTyped(char character) { return b(character); }

    default boolean keyDown(int keycode) { return c(keycode); }

    default boolean touchDown(int screenX, int screenY, int pointer, int button) { return d(screenX, screenY, pointer, button); }

    default boolean touchDragged(int screenX, int screenY, int pointer) { return e(screenX, screenY, pointer); }

    default boolean mouseMoved(int screenX, int screenY) { return f(screenX, screenY); }

    default boolean keyUp(int keycode) { return g(keycode); }

    default boolean touchUp(int screenX, int screenY, int pointer, int button) { return h(screenX, screenY, pointer, button); }

    default boolean touchCancelled(int screenX, int screenY, int pointer, int button) { return h(screenX, screenY, pointer, button); }
}
