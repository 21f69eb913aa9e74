package ru.prideto.mike;

public class VictoryScreen implements a.a.a.o {
    final MainGame game;

    a.a.a.t.j viewport;

    public VictoryScreen(MainGame game) {
        this.game = game;

        viewport = new a.a.a.t.j();
        viewport.c(false, 800, 600);

        // This object is created here but not kept in a field.
        new DelayedScreenSwitch(game, 0, 3000);
    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void a(float delta) {
        viewport.d();

        game.batch.A(viewport.f);

        game.batch.q();

        Assets.drawTiledBackground(game.batch);

        // Drawn after the tiled background and before the text, so the text lines are drawn over
        // it.
        a.a.a.t.m texture = Assets.getSampleTexture();
        game.batch.s(texture, 50,100);

        // The lines step down 50 pixels each, from y 200 to 100.
        Assets.getFont().q(game.batch, "Congratulations!", 100,200);
        Assets.getFont().q(game.batch, "Mission is done.", 100,150);
        Assets.getFont().q(game.batch, "You saved the galaxy, the last starfighter!", 100,100);

        game.batch.x();
    }

    @Override
    public void d(int width, int height) {

    }

    @Override
    public void e() {

    }

    @Override
    public void f() {

    }
}
