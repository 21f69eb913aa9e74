package ru.prideto.mike;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MainGame extends a.a.a.h {

    public SpriteBatch batch;
    public BitmapFont font;
    int scope = 0;

    @Override
    public void a() {
        batch.dispose();
        font.dispose();
        Assets.dispose();
    }

    @Override
    public void e() {
        batch = new SpriteBatch();
        font = new BitmapFont();
        // The intro screen is created before Assets and SpriteAtlas are set up; its constructor
        // uses neither.
        g(new IntroScreen(this));
        Assets.init();
        SpriteAtlas.init();
    }

    @Override
    public void f() {
        super.f();
    }
}
