package a.a.a;

import com.badlogic.gdx.Screen;

/** Stand-in for the game's short name of libGDX's Screen: each call is handed on to it. */
public interface o extends Screen {

    void a(float delta);

    void b();

    void c();

    void d(int width, int height);

    void e();

    void f();

    default void render(float delta) { a(delta); }

    default void show() { b(); }

    default void hide() { c(); }

    default void resize(int width, int height) { d(width, height); }

    default void pause() { e(); }

    default void resume() { f(); }

    default void dispose() { }
}
