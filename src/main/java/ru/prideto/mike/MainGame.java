package ru.prideto.mike;

public class MainGame extends a.a.a.h {

    public com.badlogic.gdx.graphics.g2d.e batch;
    public com.badlogic.gdx.graphics.g2d.b font;
    int scope = 0;

    @Override
    public void a() {
        batch.a();
        font.a();
        Assets.dispose();
    }

    @Override
    public void e() {
        batch = new com.badlogic.gdx.graphics.g2d.e();
        font = new com.badlogic.gdx.graphics.g2d.b();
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
