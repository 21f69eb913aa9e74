package ru.prideto.mike;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * One ship of the formation. In state 0 it stands at its grid point and follows the sway; after it
 * has fired it dives down the screen and, once below it, rejoins its place.
 */
public class Block {

    PlayScreen game;
    int state = 0, column, lane, positionX, positionY;

    Rectangle sprite;
    TextureRegion region;
    Rectangle bounds = new Rectangle();

    public Block(PlayScreen game, int type, int row, int col) {
        this.game = game;
        this.lane = row;
        this.column = col;
        this.sprite = SpriteAtlas.getSprite(type);
        this.region = new TextureRegion(Assets.getSheetTexture(),
                (int)sprite.x, (int)sprite.y, (int)sprite.width, (int)sprite.height);
        // game.level is not set yet while LevelController builds the formation.
        positionX = (int) LevelController.gridPoints[row][col].x;
        positionY = (int) LevelController.gridPoints[row][col].y;
    }

    void update() {
        if (state == 0) {
            Vector3 point = game.level.getGridPoint(lane, column);
            positionX = (int) point.x;
            positionY = (int) point.y;
            return;
        }
        positionY -= 3;
        if (positionY + sprite.height < 0) state = 0;
    }

    public void draw() {
        float originX = sprite.width / 2;
        float originY = sprite.height / 2;
        game.app.batch.draw(region, positionX - originX, positionY - originY, originX, originY,
                sprite.width, sprite.height, 0.4f, 0.4f, 0);
    }

    public Rectangle getBounds() {
        float width = sprite.width * 0.4f;
        float height = sprite.height * 0.4f;
        bounds.x = positionX - width/2;
        bounds.y = positionY - height/2;
        bounds.width = width;
        bounds.height = height;
        return bounds;
    }

    public void destroy() {
        game.app.score++;
        game.blocks.removeValue(this, true);
    }

    /** fires a Target at the fighter and leaves the formation to dive */
    void shoot() {
        Vector3 aim = game.turrets.peek().getPosition();
        game.targets.add(new Target(game, positionX, positionY, (int) aim.x, (int) aim.y, 4));
        state = 1;
    }

    void move(int dir) {
        column += dir;
    }
}
