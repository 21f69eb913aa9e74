/*
 * Shows a failure message and the current score over the tiled background through an 800 by 600
 * camera. The constructor also creates a DelayedScreenSwitch with the game, 1 and 1000, and keeps
 * no reference to it.
 */
package ru.prideto.mike;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class GameOverScreen implements Screen {
    final MainGame game;

    OrthographicCamera viewport;

    public GameOverScreen(MainGame game) {
        this.game = game;

        viewport = new OrthographicCamera();
        // false puts y = 0 at the bottom, so the text lines at 350, 320 and 290 run downward.
        viewport.setToOrtho(false, 800, 600);

        new DelayedScreenSwitch(game, 1, 1000);
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void render(float delta) {
        viewport.update();

        // Set on each frame before begin so the batch draws in the camera's 800 by 600 space.
        game.batch.setProjectionMatrix(viewport.combined);

        game.batch.begin();

        Assets.drawTiledBackground(game.batch);

        Assets.getFont().draw(game.batch, "Mission failed ! ", 100,350);
        // Reads game.score on every render, so the shown value follows any change to it.
        Assets.getFont().draw(game.batch, "You scope: " + game.score, 100,320);
        Assets.getFont().draw(game.batch, "Tap anywhere to start !", 100,290);

        game.batch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }
}
