/*
 * Shows the sample image and three lines of congratulation over the tiled background through an
 * 800 by 600 camera. The constructor creates a DelayedScreenSwitch with the game, 0 and 3000, and
 * keeps no reference to it.
 */
package ru.prideto.mike;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class VictoryScreen implements Screen {
    final MainGame game;

    OrthographicCamera viewport;

    public VictoryScreen(MainGame game) {
        this.game = game;

        viewport = new OrthographicCamera();
        viewport.setToOrtho(false, 800, 600);

        new DelayedScreenSwitch(game, 0, 3000);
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

        game.batch.setProjectionMatrix(viewport.combined);

        game.batch.begin();

        Assets.drawTiledBackground(game.batch);

        // The image is drawn first, with its lower-left corner at (50, 100), so the text lines at
        // y 200, 150 and 100 appear on top of it.
        game.batch.draw(Assets.getSampleTexture(), 50,100);

        Assets.getFont().draw(game.batch, "Congratulations!", 100,200);
        Assets.getFont().draw(game.batch, "Mission is done.", 100,150);
        Assets.getFont().draw(game.batch, "You saved the galaxy, the last starfighter!", 100,100);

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
