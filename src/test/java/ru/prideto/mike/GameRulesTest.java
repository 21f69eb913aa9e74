/*
 * Checks the lower-level rules behind the jobs by calling `LevelController` methods directly or
 * running single renders on a fresh play screen. It covers when the formation may fire, where a
 * block may dodge to, how big the fighter's hit zone is, when messages are shown and which frame
 * an explosion draws. Each test adjusts timestamps or positions relative to `TimeUtils.millis()`
 * and reads the results from the screen's lists.
 */
package ru.prideto.mike;

import static org.junit.jupiter.api.Assertions.*;
import static ru.prideto.mike.Harness.*;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.utils.TimeUtils;

/** The rules the jobs rest on: fire timing, dodging, collisions, message and explosion timing. */
class GameRulesTest {

    @Test
    void formationFiresOnlyAfterItsWaitWithAFighterAndABlockInPlace() {
        PlayScreen screen = play();
        LevelController level = screen.level;
        // In stage 1, a wait of 1300 ms is not yet enough to fire.
        level.nextActionTime = TimeUtils.millis() - 1300;
        level.fireAtClosest();
        assertTrue(screen.targets.isEmpty());

        // With no fighter, an expired wait only restarts it about 1000 ms ahead and fires nothing.
        Turret fighter = screen.turrets.pop();
        level.nextActionTime = 0;
        level.fireAtClosest();
        assertEquals(1000, level.nextActionTime - TimeUtils.millis(), 200);
        assertTrue(screen.targets.isEmpty());

        screen.turrets.add(fighter);
        // With every block diving, there is no block to fire and the level reports itself
        // inactive.
        for (Block b : screen.blocks) b.state = 1;
        level.nextActionTime = 0;
        level.fireAtClosest();
        assertFalse(level.isActive());
        assertTrue(screen.targets.isEmpty());
    }

    @Test
    void blocksStepAsideOnlyIntoAFreeColumnAndOnlyWhenNoLowerRowHoldsIt() {
        PlayScreen screen = play();
        Block block = screen.blocks.get(44);
        screen.blocks.clear();
        // With both neighbouring columns 2 and 4 taken in row 5, the block stays in column 3. A
        // single block at row 0, column 3 also keeps it there, and in column 0 it can only stay or
        // move to column 1.
        screen.blocks.addAll(block, new Block(screen, 3, 5, 2), new Block(screen, 3, 5, 4));
        assertEquals(Set.of(3), dodges(screen, block, 3));

        screen.blocks.clear();
        screen.blocks.addAll(block, new Block(screen, 0, 0, 3));
        assertEquals(Set.of(3), dodges(screen, block, 3));

        screen.blocks.clear();
        screen.blocks.add(block);
        assertEquals(Set.of(0, 1), dodges(screen, block, 0));
    }

    @Test
    void fighterHasASmallerHitZoneAndADiverThatMeetsItIsDestroyedToo() {
        PlayScreen screen = play();
        Turret fighter = screen.turrets.first();
        // An enemy shot landing 18 pixels right of the fighter at 400 misses it.
        screen.targets.add(new Target(screen, 418, 35, 418, 0, 0));
        screen.app.render();
        assertSame(fighter, screen.turrets.first());

        screen.targets.clear();
        Block diver = screen.blocks.first();
        // A diver meeting the fighter costs a life and also destroys the diver, scoring 1.
        diver.state = 1;
        diver.positionX = 400;
        diver.positionY = 38;
        screen.app.render();
        assertEquals(List.of(2, 45, 1), List.of(screen.lives, screen.blocks.size, screen.app.score));
        assertFalse(screen.blocks.contains(diver, true));
    }

    @Test
    void messagesShowOnlyWithinTheirTimeAndThenLeave() {
        PlayScreen screen = play();
        // Moving every message 1500 ms earlier ends the first, shows the second and keeps "Ready"
        // waiting, so the expired first message leaves the list.
        for (TimedText m : screen.messages) {
            m.showAt -= 1500;
            m.hideAt -= 1500;
        }
        screen.app.render();
        screen.app.render();
        assertTrue(texts().contains("Attempts: 3"));
        assertFalse(texts().contains("Ready"));
        assertEquals(2, screen.messages.size);
    }

    @Test
    void explosionShowsTheFrameForItsAge() {
        PlayScreen screen = play();
        Explosion explosion = new Explosion(screen, 100, 200);
        screen.app.batch.begin();
        explosion.startTime = TimeUtils.millis() - 31;
        explosion.draw();
        screen.app.batch.end();
        Object[] frame = calls(screen.app.batch, 7).findFirst().get();
        // At age 31 ms the frame is drawn at 100 − 16 and 200 − 16, taken from x 96, the fourth
        // 32-pixel frame.
        assertEquals(List.of(84f, 184f, 96, 0, 32, 32), List.of(frame).subList(1, 7));
    }
}
