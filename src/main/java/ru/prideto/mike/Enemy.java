/*
 * Moves a sprite, cut from slot 5 of SpriteAtlas, upward at a fixed speed and draws it at 0.4
 * scale around its centre. draw, getBounds and update all treat posX and posY as the centre point,
 * and remove takes the object out of the owning PlayScreen's playerShots array.
 */
package ru.prideto.mike;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Enemy {

    int posX = 0;
    int posY = 0;

    Rectangle bounds = new Rectangle();

    TextureRegion sprite;
    Rectangle sourceRect;

    PlayScreen game;

    public Enemy(PlayScreen game, int posX, int posY) {
        this.game = game;
        this.posX = posX;
        this.posY = posY;

        sourceRect = SpriteAtlas.getSprite(5);

        sprite = new TextureRegion(Assets.getSheetTexture(), (int)sourceRect.x, (int)sourceRect.y, (int)sourceRect.width, (int)sourceRect.height);
    }

    public void draw() {
        float sourceWidth = sourceRect.width;
        float sourceHeight = sourceRect.height;
        float originX = sourceWidth/2;
        float originY = sourceHeight/2;

        // Setting the origin at half the unscaled size keeps the 0.4 scaling centred on (posX,
        // posY).
        game.app.batch.draw(sprite, posX - originX, posY - originY, originX, originY, sourceWidth, sourceHeight, 0.4f, 0.4f, 0);
    }

    public Rectangle getBounds() {

        // A 10 by 50 region gives 4 by 20 bounds with the corner at posX - 2, posY - 10. The same
        // Rectangle is reused on each call.
        float width = sourceRect.width * 0.4f;
        float height = sourceRect.height * 0.4f;

        bounds.x = posX - width/2;
        bounds.y = posY - height/2;

        bounds.width = width;
        bounds.height = height;

        return bounds;
    }

    public void remove() {
        game.playerShots.removeValue(this, true);
    }

    public void update() {

        if (game.turrets.isEmpty()) {
            remove();
            return;
        }

        // posY is an int, so the compound assignment truncates: a 0.016 s frame adds 12.8 but
        // keeps only 12.
        posY += Gdx.graphics.getDeltaTime() * 800;

        if (posY > 600) remove();
    }
}
