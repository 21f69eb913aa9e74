/*
 * Game entry point. It owns the shared SpriteBatch and font, opens IntroScreen, then loads Assets
 * and SpriteAtlas, and releases them in dispose. render hands each frame to the current screen.
 */
package ru.prideto.mike;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MainGame extends Game {

    public SpriteBatch batch;
    public BitmapFont font;
    /**
     * PlayScreen resets score to zero, and the HUD shows it.
     */
    int score = 0;

    @Override
    public void dispose() {
        batch.dispose();
        font.dispose();
        Assets.dispose();
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        font = new BitmapFont();
        setScreen(new IntroScreen(this));
        Assets.init();
        SpriteAtlas.init();
    }

    @Override
    public void render() {
        super.render();
    }
}
