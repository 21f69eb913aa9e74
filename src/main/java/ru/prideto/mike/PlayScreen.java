/*
 * The in-game screen. It owns the lists of blocks, shots, targets, turrets, explosions and
 * messages that the other classes read and change. Each frame it advances the level and the
 * objects, checks collisions, takes a life when no turret is left, then draws everything and the
 * HUD. It switches to VictoryScreen after stage index 9 and to GameOverScreen when lives run out.
 */
package ru.prideto.mike;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

public class PlayScreen implements Screen {

    public Array<Block> blocks = new Array<>();
    public Array<Enemy> playerShots = new Array<>();
    public Array<Target> targets = new Array<>();
    public Array<Turret> turrets = new Array<>();
    public Array<Explosion> explosions = new Array<>();
    public Array<TimedText> messages = new Array<>();

    public final OrthographicCamera camera;
    public LevelController level;

    int lives = 3;
    Rectangle lifeIcon;

    final MainGame app;

    @Override
    public void render(float dt) {
        camera.update();
        app.batch.setProjectionMatrix(camera.combined);

        level.update();
        // level.update runs first, so the stage that follows a cleared stage 9 is seen in the same
        // frame.
        if(level.stage > 9) {
            app.setScreen(new VictoryScreen(app));
            onFinished();
            return;
        }

        for (Block a : blocks) a.update();
        for (Turret a : turrets) a.move();
        for (Enemy a : playerShots) a.update();
        for (Target a : targets) a.update();

        checkCollisions();

        // An empty turret list means destroyTurret ran during collisions.
        if (turrets.isEmpty()) {
            lives--;
            playerShots.clear();
            targets.clear();
            // Setting every block back to state 0 lets fireAtClosest pick it again.
            for (Block a : blocks) a.state = 0;
            if (lives <= 0) {
                app.setScreen(new GameOverScreen(app));
                onFinished();
                return;
            }
            // These messages are skipped when blocks.isEmpty() holds.
            if (!blocks.isEmpty()) {
                messages.add(new TimedText(this, "Fighter destroyed!",
                        300, 250, 0, 1400));
                messages.add(new TimedText(this, "Attempts: "+ lives,
                        340, 250, 1400, 2700));
                messages.add(new TimedText(this, "Ready",
                        370, 250, 2700, 4000));
            }
            // The new Turret registers itself for input and becomes active 4000 ms later.
            // nextActionTime gets the same delay, so blocks don't fire before then.
            turrets.add(new Turret(this));
            level.nextActionTime = TimeUtils.millis()+4000;
        }

        // Draw
        app.batch.begin();

        Assets.drawTiledBackground(app.batch);

        for (Block a : blocks) a.draw();
        for (Turret a : turrets) a.draw();
        for (Enemy a : playerShots) a.draw();
        for (Target a : targets) a.draw();
        for (Explosion a : explosions) a.draw();
        for (TimedText a : messages) a.update();

        drawHud();
        app.batch.end();
    }

    /**
     * The level is created before the first turret, so the turret exists by the time render first
     * runs.
     */
    public PlayScreen(MainGame game) {
        this.app = game;
        app.score = 0;
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 600);
        level = new LevelController(this, 0);
        turrets.add(new Turret(this));
        // This is the same sprite as the turret, drawn small in the HUD.
        lifeIcon = SpriteAtlas.getSprite(4);
    }

    @Override public void show() { }
    /**
     * Three passes in turn: shot against block, target against turret, block against turret.
     */
    void checkCollisions() {
        for (Enemy shot : playerShots) {
            for (Block b : blocks) {
                if (shot.getBounds().overlaps(b.getBounds())) {
                    // A hit destroys both the block and the shot, and an explosion is left at the
                    // block's position.
                    explosions.add(new Explosion(this, b.positionX, b.positionY));
                    b.destroy();
                    shot.remove();
                }
            }
        }
        for (Target target : targets) {
            for (Turret turret : turrets) {
                if (target.getBounds().overlaps(turret.getBounds())) {
                    // destroyTurret acts on turrets.peek(), not on the turret of this loop.
                    destroyTurret();
                }
            }
        }
        for (Block b : blocks) {
            for (Turret turret : turrets) {
                if (b.getBounds().overlaps(turret.getBounds())) {
                    destroyTurret();
                    b.destroy();
                }
            }
        }
    }
    /**
     * Always takes the last turret in the list; with the single turret PlayScreen keeps, that is
     * the one hit.
     */
    void destroyTurret() {
        Turret turret = turrets.peek();
        explosions.add(new Explosion(this, turret.positionX, turret.positionY));
        turret.destroy();
    }

    void drawHud() {
        float w = lifeIcon.width, h = lifeIcon.height;
        // One icon per life at scale 0.15, 20 apart: 3 lives give x 20, 40 and 60.
        for(int i=0; i<lives; i++) {
            app.batch.draw(Assets.getSheetTexture(),
                    20+i*20, 580, 0, 0, w, h, 
                    0.15f, 0.15f, 0, (int)lifeIcon.x, (int)lifeIcon.y, 
                    (int)lifeIcon.width, (int)lifeIcon.height, false, false);
        }
        Assets.getFont().draw(app.batch,"Scope: "+ app.score,90,590);
        Assets.getFont().draw(app.batch,"Stage: "+(level.stage +1),690,590);
    }

    public void onFinished() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }
    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void dispose() {

    }
}
