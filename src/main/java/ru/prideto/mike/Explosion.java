package ru.prideto.mike;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.TimeUtils;

public class Explosion {
    PlayScreen game;
    Texture texture;
    int positionX, positionY, size, stripWidth, frameCount;
    long startTime;

    public Explosion(PlayScreen game, int x, int y) {
        this.positionX = x;
        this.positionY = y;
        this.game = game;
        this.texture = Assets.getExplosionTexture();
        this.size = texture.getHeight();
        this.stripWidth = texture.getWidth();
        // Number of frames in the strip: texture.getWidth() divided by texture.getHeight(), so 320
        // over 32 gives 10.
        this.frameCount = stripWidth / size;
        this.startTime = TimeUtils.millis();
    }

    public void draw() {
        long d = TimeUtils.millis() - startTime;
        // A new frame every 10 ticks of TimeUtils.millis(); past the last frame the explosion
        // removes itself.
        int frame = (int)( d / 10);
        if(frame < frameCount) {
            game.app.batch.draw(texture,
                    positionX-size/2, positionY-size/2, frame*size, 0, size, size);
        } else {
            remove();
        }
    }

    void remove() { game.explosions.removeValue(this, true); }
}
