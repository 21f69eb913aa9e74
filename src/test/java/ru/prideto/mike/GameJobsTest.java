/*
 * Drives the game through each player-facing job, always starting from the same `MainGame` the
 * desktop launcher creates and using `Harness` to fake time, input and drawing. Most tests reach
 * the play screen with `play()`, change one piece of state such as a timestamp, a position or a
 * list, run one or two `render()` calls, and then check positions, lists, the current screen or
 * the recorded draw calls. Time is faked by shifting fields like `activeAt`, `readyAt`,
 * `nextActionTime` or `startTime` relative to `TimeUtils.millis()`, so no test sleeps.
 */
package ru.prideto.mike;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.verify;
import static ru.prideto.mike.Harness.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.TimeUtils;

/** One test a job of ../shared/JOBS.md, each through MainGame as the launcher starts it. */
class GameJobsTest {

    @Test
    void startShowsTheIntroScreen() {
        MainGame game = start();
        assertTrue(game.getScreen() instanceof IntroScreen);
        game.render();
        assertEquals(12, drawn(game, 3, Assets.getBlueBackground()));
        assertEquals(1, drawn(game, 3, Assets.getSampleTexture()));
        assertEquals(List.of("Welcome to Messier 33 ! ", "Tap anywhere to start game!"), texts());
    }

    @Test
    void firstClickOnTheIntroOpensThePlayScreen() {
        MainGame game = start();
        ((DelayedScreenSwitch) input).readyAt -= 1;
        input.touchDown(400, 300, 0, 0);
        assertTrue(game.getScreen() instanceof PlayScreen);
        assertTrue(input instanceof Turret);
    }

    @Test
    void stageStartBuildsFormationMessagesHudAndFighter() {
        PlayScreen screen = play();
        MainGame game = screen.app;
        // Each block is counted by the atlas entry its sprite shares, so the expected counts 30 +
        // 8 + 6 + 2 give the full formation of 46 blocks.
        int[] types = new int[4];
        for (Block b : screen.blocks)
            for (int i = 0; i < 4; i++) if (b.sprite == SpriteAtlas.getSprite(i)) types[i]++;
        assertArrayEquals(new int[] {30, 8, 6, 2}, types);

        TimedText stage = screen.messages.get(0), attempts = screen.messages.get(1), ready = screen.messages.get(2);
        assertEquals(List.of("Stage: 1", "Attempts: 3", "Ready"), List.of(stage.text, attempts.text, ready.text));
        // The three opening messages follow one another with no gap, and together they run 4000 ms
        // from the stage text's start to the end of "Ready".
        assertEquals(stage.hideAt, attempts.showAt);
        assertEquals(attempts.hideAt, ready.showAt);
        assertEquals(4000, ready.hideAt - stage.showAt);

        Turret fighter = screen.turrets.first();
        // 2500 ms before activation the fighter is not drawn, but 1500 ms before it is, while the
        // HUD texts appear regardless.
        fighter.activeAt = TimeUtils.millis() + 2500;
        game.render();
        assertEquals(0, drawn(game, 10, fighter.sprite));
        assertEquals(3, drawn(game, 16, Assets.getSheetTexture()));
        assertTrue(texts().containsAll(List.of("Scope: 0", "Stage: 1")));
        fighter.activeAt = TimeUtils.millis() + 1500;
        game.render();
        assertEquals(1, drawn(game, 10, fighter.sprite));
    }

    @Test
    void arrowsAndHeldTouchesSteerTheFighterWithinTheScreen() {
        PlayScreen screen = play();
        Turret fighter = screen.turrets.first();
        input.keyDown(Input.Keys.LEFT);
        screen.app.render();
        // LEFT alone moves the fighter from 400 to 395, holding both arrows keeps it still, and
        // RIGHT alone then moves it to 399.
        assertEquals(395, fighter.positionX);
        input.keyDown(Input.Keys.RIGHT);
        screen.app.render();
        assertEquals(395, fighter.positionX);
        input.keyUp(Input.Keys.LEFT);
        screen.app.render();
        assertEquals(399, fighter.positionX);
        input.keyUp(Input.Keys.RIGHT);

        input.touchDown(100, 300, 0, 0);
        // Placing the fighter next to each edge checks that a held touch on that half steers
        // toward the edge, while the expected 19 and 781 show it staying inside the 800-pixel
        // screen.
        fighter.positionX = 20;
        screen.app.render();
        assertEquals(19, fighter.positionX);
        input.touchUp(100, 300, 0, 0);
        input.touchDown(700, 300, 1, 0);
        fighter.positionX = 790;
        screen.app.render();
        assertEquals(781, fighter.positionX);
    }

    @Test
    void activeFighterFiresOneShotAtATimeThatFliesOffTheTop() {
        PlayScreen screen = play();
        Turret fighter = screen.turrets.first();
        fighter.positionX = 50;
        // 500 ms after activation there is still no shot, but 1500 ms after there is.
        fighter.activeAt = TimeUtils.millis() - 500;
        screen.app.render();
        assertTrue(screen.playerShots.isEmpty());
        fighter.activeAt = TimeUtils.millis() - 1500;
        screen.app.render();
        screen.app.render();
        assertEquals(1, screen.playerShots.size);
        Enemy shot = screen.playerShots.first();
        // The expected 59 is the fighter's height of 35 plus two steps of 12, one for each of the
        // two renders.
        assertEquals(35 + 2 * 12, shot.posY);
        // At 595 the shot leaves the top of the 600-pixel screen on the next render, and the
        // render after that fires a new shot.
        shot.posY = 595;
        screen.app.render();
        assertTrue(screen.playerShots.isEmpty());
        screen.app.render();
        assertNotSame(shot, screen.playerShots.first());
    }

    @Test
    void shotThatMeetsABlockExplodesItAndScores() {
        PlayScreen screen = play();
        Block block = screen.blocks.first();
        // A shot placed 10 below a block reaches it in one render, so 46 blocks drop to 45 and the
        // score goes to 1.
        screen.playerShots.add(new Enemy(screen, block.positionX, block.positionY - 10));
        screen.app.render();
        assertEquals(45, screen.blocks.size);
        assertFalse(screen.blocks.contains(block, true));
        assertTrue(screen.playerShots.isEmpty());
        Explosion explosion = screen.explosions.first();
        assertEquals(List.of(block.positionX, block.positionY), List.of(explosion.positionX, explosion.positionY));
        assertEquals(1, drawn(screen.app, 7, Assets.getExplosionTexture()));
        assertEquals(1, screen.app.score);
        assertTrue(texts().contains("Scope: 1"));
        // Ageing the explosion by 100 ms lets the next render remove it.
        explosion.startTime -= 100;
        screen.app.render();
        assertTrue(screen.explosions.isEmpty());
    }

    @Test
    void formationSwaysAndDodgesTheNewestShot() {
        PlayScreen screen = play();
        Block block = screen.blocks.first();
        double min = 0, max = 0;
        for (int i = 0; i < 420; i++) {
            screen.app.render();
            min = Math.min(min, screen.level.swayX);
            max = Math.max(max, screen.level.swayX);
            // Over 420 renders, the first block sits at its grid x of 152 plus the rounded sway,
            // and the sway spans just under ±40.
            assertEquals(152 + Math.round(screen.level.swayX), block.positionX);
        }
        assertTrue(max > 39.5 && max <= 40 && min < -39.5 && min >= -40, min + " " + max);

        screen = play();
        block = screen.blocks.get(44);
        screen.blocks.clear();
        screen.blocks.add(block);
        // Block 44 is left alone in column 3, and a shot aimed at it moves it to column 2 or 4, or
        // leaves it in 3.
        assertEquals(Set.of(2, 3, 4), dodges(screen, block, 3));
    }

    @Test
    void blockFiresAtTheFighterAndDivesUntilItRejoins() {
        PlayScreen screen = play();
        // Pushing `nextActionTime` 2000 ms into the past makes the formation fire on the next
        // render, and exactly one block, number 29, leaves to dive.
        screen.level.nextActionTime = TimeUtils.millis() - 2000;
        screen.app.render();
        Block diver = screen.blocks.get(29);
        assertEquals(1, diver.state);
        int divers = 0;
        for (Block b : screen.blocks) divers += b.state;
        assertEquals(1, divers);
        Target shot = screen.targets.first();
        while (shot.positionY > 35) shot.update();
        assertEquals(400, shot.positionX, 3);

        int y = diver.positionY;
        screen.app.render();
        assertEquals(y - 3, diver.positionY);
        // At −90 the diver is below the screen. The first render moves it to −93 and sets state 0,
        // and the second puts it back at its grid y of 470.
        diver.positionY = -90;
        screen.app.render();
        screen.app.render();
        assertEquals(0, diver.state);
        assertEquals(470, diver.positionY);
    }

    @Test
    void enemyShotThatMeetsTheFighterCostsALife() {
        PlayScreen screen = play();
        Turret fighter = screen.turrets.first();
        // The diving block, a player shot and a zero-speed enemy shot sitting on the fighter set
        // up a loss that must reset all of them.
        screen.blocks.first().state = 1;
        screen.playerShots.add(new Enemy(screen, 50, 100));
        screen.targets.add(new Target(screen, 400, 35, 400, 0, 0));
        screen.app.render();
        assertEquals(2, screen.lives);
        assertNotSame(fighter, screen.turrets.first());
        // The replacement fighter becomes the input processor, and messages 3 to 5 announce the
        // loss after the three opening ones.
        assertSame(screen.turrets.first(), input);
        assertEquals(1, screen.explosions.size);
        assertTrue(screen.playerShots.isEmpty() && screen.targets.isEmpty());
        assertEquals(0, screen.blocks.first().state);
        assertEquals(List.of("Fighter destroyed!", "Attempts: 2", "Ready"),
                List.of(screen.messages.get(3).text, screen.messages.get(4).text, screen.messages.get(5).text));
    }

    @Test
    void lastLifeLostOpensGameOverAndAKeyAfterASecondStartsAgain() {
        PlayScreen screen = play();
        MainGame game = screen.app;
        game.score = 7;
        screen.lives = 1;
        // With one life left, this hit ends the game. The next render draws the final score.
        screen.targets.add(new Target(screen, 400, 35, 400, 0, 0));
        game.render();
        assertTrue(game.getScreen() instanceof GameOverScreen);
        game.render();
        assertTrue(texts().contains("You scope: 7"));
        // A key pressed immediately is ignored because the screen's delay has not passed yet,
        // while `key()` shifts the delay back 5000 ms.
        input.keyDown(Input.Keys.SPACE);
        assertTrue(game.getScreen() instanceof GameOverScreen);
        key();
        PlayScreen again = (PlayScreen) game.getScreen();
        // The new game starts again from a score of 0, 3 lives and 46 blocks.
        assertEquals(List.of(0, 3, 46), List.of(game.score, again.lives, again.blocks.size));
    }

    @Test
    void clearedStageStartsTheNextOne() {
        PlayScreen screen = play();
        screen.blocks.clear();
        screen.app.render();
        // `stage` counts from 0 while the text counts from 1, so stage index 1 shows "Stage: 2".
        // The fighter is set to activate about 3000 ms later.
        assertEquals(1, screen.level.stage);
        assertEquals(46, screen.blocks.size);
        assertEquals(3000, screen.turrets.first().activeAt - TimeUtils.millis(), 200);
        assertTrue(texts().contains("Stage: 2"));
        // In stage 2, a wait of 1550 ms is already enough for the formation to fire.
        screen.level.nextActionTime = TimeUtils.millis() - 1550;
        screen.app.render();
        assertEquals(1, screen.targets.size);
    }

    @Test
    void clearingTheTenthStageOpensVictoryThenTheIntro() {
        PlayScreen screen = play();
        MainGame game = screen.app;
        // Stage index 8 is the ninth stage, so the first clear stays on the play screen and the
        // second, clearing index 9, opens victory.
        screen.level.stage = 8;
        screen.blocks.clear();
        game.render();
        assertSame(screen, game.getScreen());
        screen.blocks.clear();
        game.render();
        assertTrue(game.getScreen() instanceof VictoryScreen);
        game.render();
        assertTrue(texts().contains("Congratulations!"));
        ((DelayedScreenSwitch) input).readyAt -= 2000;
        input.keyDown(Input.Keys.SPACE);
        assertTrue(game.getScreen() instanceof VictoryScreen);
        key();
        assertTrue(game.getScreen() instanceof IntroScreen);
    }

    @Test
    void spriteAtlasReadsTheSheetAndKeepsEntriesBeforeAnUnreadableOne(@TempDir Path dir) throws Exception {
        SpriteAtlas atlas = new SpriteAtlas();
        for (int i = 0; i < 7; i++) assertTrue(atlas.sprites[i].width > 0);
        Path sheet = dir.resolve("sheet.xml");
        // The middle entry has a width that is not a number, so loading keeps only the first entry
        // and stops before the third.
        Files.writeString(sheet, "<TextureAtlas>"
                + "<SubTexture name='enemyBlack1.png' x='1' y='2' width='3' height='4'/>"
                + "<SubTexture name='enemyRed1.png' x='1' y='2' width='wide' height='4'/>"
                + "<SubTexture name='enemyBlue1.png' x='1' y='2' width='3' height='4'/></TextureAtlas>");
        atlas = new SpriteAtlas();
        // A fresh, empty array means any non-null entry must come from this sheet.
        atlas.sprites = new Rectangle[10];
        atlas.loadSheet(sheet.toString());
        assertEquals(List.of(1f, 2f, 3f, 4f), List.of(atlas.sprites[0].x, atlas.sprites[0].y, atlas.sprites[0].width, atlas.sprites[0].height));
        assertNull(atlas.sprites[1]);
        assertNull(atlas.sprites[2]);
    }

    @Test
    void closingFreesBatchFontsAndTexturesAndALaterGetterLoadsAFreshSet() {
        MainGame game = start();
        Texture background = Assets.getBlueBackground();
        BitmapFont font = Assets.getFont();
        game.dispose();
        verify(game.batch).dispose();
        // A texture handle of 0 shows the GL texture was freed. After this, `Assets.dispose()`
        // runs again with no instance, and the next getter builds a new set.
        assertEquals(0, background.getTextureObjectHandle());
        assertEquals(0, font.getRegion().getTexture().getTextureObjectHandle());
        assertEquals(0, game.font.getRegion().getTexture().getTextureObjectHandle());
        assertNull(Assets.instance);
        Assets.dispose();
        assertNotSame(background, Assets.getBlueBackground());
    }
}
