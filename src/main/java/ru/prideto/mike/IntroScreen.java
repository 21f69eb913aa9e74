/*
 * Title screen on an 800 by 600 camera. It draws the tiled background, a sample image and two
 * lines of text each frame. On construction it arms a DelayedScreenSwitch that opens PlayScreen on
 * the first key or touch.
 */
package ru.prideto.mike;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class IntroScreen implements Screen {

    final MainGame app;
    OrthographicCamera camera;

    public IntroScreen(MainGame app) {
        this.app = app;
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 600);
        // Id 1 selects PlayScreen, and delay 0 means any input from the next millisecond on
        // switches.
        new DelayedScreenSwitch(app, 1, 0);
    }

    @Override
    public void render(float dt) {
        camera.update();
        app.batch.setProjectionMatrix(camera.combined);
        app.batch.begin();

        Assets.drawTiledBackground(app.batch);

        app.batch.draw(Assets.getSampleTexture(), 50, 100);
        Assets.getFont().draw(app.batch,"Welcome to Messier 33 ! ",100,150);
        Assets.getFont().draw(app.batch,"Tap anywhere to start game!",100,100);

        app.batch.end();
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void dispose() {

    }
}
