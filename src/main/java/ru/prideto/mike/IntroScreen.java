package ru.prideto.mike;

public class IntroScreen implements a.a.a.o {

    final MainGame app;
    a.a.a.t.j camera;

    public IntroScreen(MainGame app) {
        this.app = app;
        camera = new a.a.a.t.j();
        camera.c(false, 800, 600);
        // The switcher is kept only through its registration; with delay 0 the first tap or key
        // opens PlayScreen.
        new DelayedScreenSwitch(app, 1, 0);
    }

    @Override
    public void a(float dt) {
        camera.d();
        app.batch.A(camera.f);
        app.batch.q();

        Assets.drawTiledBackground(app.batch);

        a.a.a.t.m sampleTex = Assets.getSampleTexture();
        app.batch.s(sampleTex, 50, 100);
        Assets.getFont().q(app.batch,"Welcome to Messier 33 ! ",100,150);
        Assets.getFont().q(app.batch,"Tap anywhere to start game!",100,100);

        app.batch.x();
    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void e() {

    }

    @Override
    public void f() {

    }

    @Override
    public void d(int width, int height) {

    }
}
