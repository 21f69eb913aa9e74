package ru.prideto.mike;

import com.badlogic.gdx.utils.TimeUtils;

/**
 * Registers itself for input when built; the first key or touch after the delay switches screens.
 */
public class DelayedScreenSwitch implements a.a.a.l {

    final MainGame app;
    int nextScreenId;
    long readyAt;
    public DelayedScreenSwitch(MainGame app, int nextScreenId, long delay) {
        this.app = app;
        this.nextScreenId = nextScreenId;
        this.readyAt = TimeUtils.millis()+delay;
        a.a.a.i.c.d(this);
    }

    void trySwitch() {
        // Strictly greater, so even a delay of 0 needs TimeUtils.millis() to move past the moment
        // of construction.
        if(TimeUtils.millis() > readyAt) {
            // Unregisters before the new screen is built, so a Turret that registers in the
            // PlayScreen constructor is not replaced by this null.
            a.a.a.i.c.d(null);
            // Id 0 goes to the intro screen, any other id to the play screen.
            app.g(nextScreenId == 0 ?
                    new IntroScreen(app) : new PlayScreen(app));
        }
    }

    @Override
    public boolean a(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean b(char character) {
        return false;
    }

    @Override
    public boolean c(int keycode) {
        trySwitch();
        return false;
    }

    @Override
    public boolean d(int screenX, int screenY, int pointer, int button) {
        trySwitch();
        return false;
    }

    @Override
    public boolean e(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean f(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean g(int keycode) {
        return false;
    }

    @Override
    public boolean h(int screenX, int screenY, int pointer, int button) {
        return false;
    }
}
