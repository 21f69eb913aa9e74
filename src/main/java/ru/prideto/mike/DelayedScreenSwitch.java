/*
 * Waits for a key press or touch once a delay has passed, then switches the game to another
 * screen. The constructor registers the object as the input processor and sets readyAt to now plus
 * the delay. keyDown and touchDown call trySwitch, and every other input event is ignored. Id 0
 * opens IntroScreen and any other id opens PlayScreen.
 */
package ru.prideto.mike;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.TimeUtils;

public class DelayedScreenSwitch implements InputProcessor {

    final MainGame app;
    int nextScreenId;
    long readyAt;
    public DelayedScreenSwitch(MainGame app, int nextScreenId, long delay) {
        this.app = app;
        this.nextScreenId = nextScreenId;
        this.readyAt = TimeUtils.millis()+delay;
        // This replaces whatever processor was active, and Gdx.input then holds the only
        // reference, so callers can discard the new object.
        Gdx.input.setInputProcessor(this);
    }

    void trySwitch() {
        // Strictly greater, so even a delay of 0 needs TimeUtils.millis() to move past the moment
        // of construction.
        if(TimeUtils.millis() > readyAt) {
            // The processor is cleared before the next statement builds the new screen, because
            // PlayScreen's constructor creates a Turret that registers itself; clearing afterwards
            // would drop the turret's input.
            Gdx.input.setInputProcessor(null);
            app.setScreen(nextScreenId == 0 ?
                    new IntroScreen(app) : new PlayScreen(app));
        }
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        trySwitch();
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        trySwitch();
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }
}
