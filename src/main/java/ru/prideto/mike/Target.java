package ru.prideto.mike;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * Moves from its start point downward along a slope fixed at construction, and removes itself when
 * no turret is left or once it is below the screen.
 */
public class Target {
    PlayScreen game;
    Rectangle size;
    TextureRegion sprite;
    int startX, startY, positionX, positionY;
    double speed, rangeX = 0d, distanceLeft = 0d, stepY;
    Rectangle bounds = new Rectangle();
    public Target(PlayScreen game, int x0, int y0, int x2, int y2, double speed) {
        this.game = game;
        this.positionX = x0;
        this.startX = x0;
        this.positionY = y0;
        this.startY = y0;
        this.speed = speed;
        this.rangeX = x2 - x0;
        if (rangeX==0) rangeX =1; // vermeide Division durch 0 unten
        // Vertical travel per unit of horizontal travel: from (100,500) toward (200,300) rangeX is
        // 100 and stepY is -2.
        this.stepY = (y2 - y0) / rangeX;
        this.size = SpriteAtlas.getSprite(6);
        this.sprite = new TextureRegion(Assets.getSheetTexture(),
                (int)size.x, (int)size.y, (int)size.width, (int)size.height);
    }

    void update() {
        if (game.turrets.isEmpty()) {
            remove();
            return;
        }
        // Bewegung
        distanceLeft = distanceLeft - speed;
        // rangeX is reused as the horizontal offset, cut to a whole number: with stepY -2 and
        // distanceLeft -10 it becomes 5.
        rangeX = (int) (distanceLeft / stepY);
        positionX = startX + (int)Math.round(rangeX);
        positionY = startY + (int)Math.round(distanceLeft);
        // aus dem Screen?
        if (positionY + size.height < 0) {
            remove();
        }
    }

    void draw() {
        float sizeXdiv2 = size.width / 2f;
        float sizeYdiv2 = size.height / 2f;
        game.app.batch.draw(sprite, positionX-sizeXdiv2,
                positionY-sizeYdiv2, sizeXdiv2, sizeYdiv2, size.width, size.height, 0.4f, 0.4f, 0);
    }

    /** Boundary-Box für Kollisionen (scaliert!) */
    public Rectangle getBounds() {
        // Uses the same 0.4 scale as draw(); the one bounds object is reused, so each call
        // overwrites the last result.
        float scale = 0.4f, w = size.width * scale, h = size.height * scale;
        bounds.x = positionX - w / 2f;
        bounds.y = positionY - h / 2f;
        bounds.width = w;
        bounds.height = h;
        return bounds;
    }

    void remove() { game.targets.removeValue(this, true); }

}
