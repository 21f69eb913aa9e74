package a.a.a;

import com.badlogic.gdx.Game;

/** Stand-in for the game's short name of libGDX's Game: each call is handed on to it. */
public abstract class h extends Game {

    @Override
    public void create() { e(); }

    @Override
    public void render() { f(); }

    @Override
    public void dispose() { a(); }

    public abstract void a();

    public abstract void e();

    public void f() { super.render(); }

    public void g(o screen) { setScreen(screen); }
}
