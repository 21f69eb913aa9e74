/*
 * Runs one stage of blocks. The constructor builds a 6 by 10 grid of positions, spawns the blocks
 * and queues three messages. PlayScreen calls update each frame: it sways the grid sideways, fires
 * from a block on a timer, and replaces game.level with the next stage once no blocks or targets
 * remain. Turret calls aimAtTarget after each new shot to move blocks out of its path.
 */
package ru.prideto.mike;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.TimeUtils;

public class LevelController {
    PlayScreen game;
    int stage;
    /**
     * swayX stays within 40 of zero, because update reverses swaySpeed before a step would pass
     * that limit.
     */
    double swayX = 0, swaySpeed = .3d, targetX;
    boolean active;
    long nextActionTime;

    boolean leftFree[], rightFree[];
    Block columnTarget[];

    // block positions: 6 rows, 10 columns
    static Vector3[][] gridPoints = new Vector3[6][10];
    /**
     * getGridPoint returns this same object each time, so a caller must read x before calling it
     * again.
     */
    static Vector3 tmpPoint = new Vector3();

    public LevelController(PlayScreen game, int stage) {
        this.game = game;
        this.stage = stage;

        for (int row=0; row<6; row++) {
            // Row 0 sits at y 400 and row 5 at y 575, 35 apart.
            int y = row*35+400;
            for (int col=0; col<10; col++) {
                // Column 0 is at x 152 and column 9 at x 647, 55 apart.
                gridPoints[row][col] = new Vector3(col*55+152, y, 0);
            }
        }

        spawnBlocks();

        active = true;
        // The 4000 ms wait matches the end of the last of the three chained messages below
        // (0–1400, 1400–2700, 2700–4000).
        nextActionTime = TimeUtils.millis() + 4000;
        game.messages.add(new TimedText(game, "Stage: "+(stage+1), 350, 250, 0, 1400));
        game.messages.add(new TimedText(game, "Attempts: "+game.lives, 340, 250, 1400, 2700));
        game.messages.add(new TimedText(game, "Ready", 370, 250, 2700, 4000));

        leftFree = new boolean[6];
        rightFree = new boolean[6];
        columnTarget = new Block[6];
    }

    void fireAtClosest() {
        // While game.turrets.isEmpty() holds, firing is pushed back 1000 from now.
        if (game.turrets.isEmpty()) {
            nextActionTime = TimeUtils.millis() + 1000;
            return;
        }

        // d is negative while nextActionTime is still ahead, so the opening delay adds to the
        // repeat rate. Firing needs d above the larger of 500 and 1600 - 100*stage: stage 0 waits
        // 1600, stage 9 waits 700.
        long d = TimeUtils.millis() - nextActionTime;
        // repeat rate before firing. The higher the stage the faster it goes
        if (d > 500 && d > 1600 - (stage*100)) {
            // Picks the state 0 block whose column lies farthest from 4.5. Because the test uses
            // <=, a later block in game.blocks wins a tie.
            Block closest = null;
            for (Block b : game.blocks) {
                if (b.state==0) {
                    if (closest == null ||
                            (Math.abs(closest.column - 4.5f) <= Math.abs(b.column - 4.5f)))
                        closest = b;
                }
            }
            if (closest != null) closest.shoot();
            else active = false;
            // Firing restarts the timer from now. So does finding no state 0 block.
            nextActionTime = TimeUtils.millis();
        }
    }

    /**
     * Must run before markColumns, which only sets entries and never restores them.
     */
    void reset() {
        for (int i=0; i<6; i++) {
            columnTarget[i] = null;
            leftFree[i] = true;
            rightFree[i] = true;
        }
    }

    void spawnBlocks() {
        for (int row=0; row<3; row++)
            for (int col=0; col<10; col++)
                game.blocks.add(new Block(game, 0, row, col));
        for(int col=0; col<8; col++)
            game.blocks.add(new Block(game, 1, 3, col+1));
        for(int col=0; col<6; col++)
            game.blocks.add(new Block(game, 2, 4, col+2));
        game.blocks.add(new Block(game, 3, 5, 3));
        game.blocks.add(new Block(game, 3, 5, 6));
    }

    /**
     * Entries are indexed by b.lane. If several blocks in column col share a lane, the last one in
     * game.blocks is kept.
     */
    void markColumns(int col) {
        for (Block b : game.blocks) {
            int blockColumn = b.column;
            if (blockColumn == col) columnTarget[b.lane] = b;
            if (blockColumn == col - 1) leftFree[b.lane] = false;
            if (blockColumn == col + 1) rightFree[b.lane] = false;
        }
        // in the first column you can't move left, in the last not right
        if(col == 0)
            for(int i=0; i<6; i++) leftFree[i] = false;
        if(col == 9)
            for(int i=0; i<6; i++) rightFree[i] = false;
    }

    /** get point coordinate, moved for the current sway */
    Vector3 getGridPoint(int row, int col) {
        tmpPoint.x = gridPoints[row][col].x + Math.round(swayX);
        tmpPoint.y = gridPoints[row][col].y;
        return tmpPoint;
    }

    public boolean isActive() {
        return active;
    }

    /** moves the blocks in the column the newest shot is heading for out of its way */
    void aimAtTarget() {
        if(game.playerShots.isEmpty()) return;

        // Array.peek returns the last item, which is the shot Turret.move has just added.
        Enemy shot = game.playerShots.peek();

        // offset against the sway direction, mirrored at the sway limit
        double d = 12;
        // The 12-unit offset takes the sign of the sway direction. Near the limit it is mirrored:
        // with swaySpeed positive and swayX 35, swayX+d is 47, so d becomes 12 - 2*7 = -2.
        d = Math.copySign(d, swaySpeed);
        targetX = shot.posX - d;
        if(Math.abs(swayX+d) > 40) {
            d = d - Math.copySign(40-Math.abs(swayX+d), swaySpeed) * 2;
            targetX = shot.posX - d;
        }
        if(game.blocks.isEmpty()) return; // no blocks left
        Block current = game.blocks.peek();
        double blockWidth = current.sprite.width * 0.4f;

        Rectangle shotBounds = shot.getBounds();
        double left = targetX;
        double right = targetX;
        left -= shotBounds.width/2;
        right += shotBounds.width/2;

        int closestGridX = -1;
        for (int i=0; i<10; i++) {
            double x = getGridPoint(4, i).x;
            // A column catches the shot if either shot edge lies within half of blockWidth
            // plus 2 of its centre; the right edge is tested second, so it wins.
            double pl = x - blockWidth/2 - 2;
            double pr = x + blockWidth/2 + 2;

            if (left > pl && left < pr) closestGridX = i;
            if (right > pl && right < pr) closestGridX = i;
        }
        if (closestGridX == -1) return; // no column under the shot

        reset();
        markColumns(closestGridX);

        // The first direction is random. After a move in the preferred direction it flips, so
        // successive rows alternate. A fallback move to the other side keeps it unchanged.
        boolean moveLeft = Math.random()<.5d;

        for (int row=0; row<6; row++) {
            if (columnTarget[row] == null) continue;

            // rows 0-3 never move; row 4 moves with 30%, row 5 with 70% chance
            boolean doMove = row == 4 && Math.random()<0.3d;
            if(row == 5) doMove = Math.random()<.7d;

            if (doMove) {
                if (moveLeft && leftFree[row]) {
                    moveLeft(columnTarget[row]);
                    moveLeft = false;
                } else if (!moveLeft && rightFree[row]) {
                    moveRight(columnTarget[row]);
                    moveLeft = true;
                } else if (moveLeft && rightFree[row]) {
                    moveRight(columnTarget[row]);
                } else if (!moveLeft && leftFree[row]) {
                    moveLeft(columnTarget[row]);
                } else {
                    return;
                }
            } else {
                // Any row that has a target but doesn't move ends the loop. So a block under the
                // shot in rows 0–3 also keeps rows 4 and 5 still.
                break;
            }
        }
    }

    void moveLeft(Block b) {
        b.move(-1);
    }

    void moveRight(Block b) {
        b.move(1);
    }

    void update() {
        if(game.blocks.isEmpty() && game.targets.isEmpty()) {
            game.playerShots.clear();

            // The new controller refills game.blocks and the shared grid. This instance still
            // finishes the rest of this update.
            game.level = new LevelController(game, stage + 1);

            // The turret then shoots again no sooner than 4000 ms later, because Turret.move waits
            // until 1000 past activeAt.
            game.turrets.peek().activeAt = TimeUtils.millis() + 3000;
        }

        if (Math.abs(swayX+swaySpeed) > 40) swaySpeed = -swaySpeed;
        swayX = swayX + swaySpeed;
        fireAtClosest();
    }
}
