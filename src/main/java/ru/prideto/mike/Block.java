package ru.prideto.mike;

/**
 * One ship of the formation. In state 0 it stands at its grid point and follows the sway; after it
 * has fired it dives down the screen and, once below it, rejoins its place.
 */
public class Block {

    PlayScreen game;
    int state = 0, column, lane, positionX, positionY;

    com.badlogic.gdx.math.f sprite;
    com.badlogic.gdx.graphics.g2d.g region;
    com.badlogic.gdx.math.f bounds = new com.badlogic.gdx.math.f();

    public Block(PlayScreen game, int type, int row, int col) {
        this.game = game;
        this.lane = row;
        this.column = col;
        this.sprite = SpriteAtlas.getSprite(type);
        this.region = new com.badlogic.gdx.graphics.g2d.g(Assets.getSheetTexture(),
                (int)sprite.a, (int)sprite.b, (int)sprite.c, (int)sprite.d);
        // game.level is not set yet while LevelController builds the formation.
        positionX = (int) LevelController.gridPoints[row][col].a;
        positionY = (int) LevelController.gridPoints[row][col].b;
    }

    void update() {
        if (state == 0) {
            com.badlogic.gdx.math.g point = game.level.getGridPoint(lane, column);
            positionX = (int) point.a;
            positionY = (int) point.b;
            return;
        }
        positionY -= 3;
        if (positionY + sprite.d < 0) state = 0;
    }

    public void draw() {
        float originX = sprite.c / 2;
        float originY = sprite.d / 2;
        game.app.batch.w(region, positionX - originX, positionY - originY, originX, originY,
                sprite.c, sprite.d, 0.4f, 0.4f, 0);
    }

    public com.badlogic.gdx.math.f getBounds() {
        float width = sprite.c * 0.4f;
        float height = sprite.d * 0.4f;
        bounds.a = positionX - width/2;
        bounds.b = positionY - height/2;
        bounds.c = width;
        bounds.d = height;
        return bounds;
    }

    public void destroy() {
        game.app.scope++;
        game.blocks.removeValue(this, true);
    }

    /** fires a Target at the fighter and leaves the formation to dive */
    void shoot() {
        com.badlogic.gdx.math.g aim = game.turrets.peek().getPosition();
        game.targets.add(new Target(game, positionX, positionY, (int) aim.a, (int) aim.b, 4));
        state = 1;
    }

    void move(int dir) {
        column += dir;
    }
}
