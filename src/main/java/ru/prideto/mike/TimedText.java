/*
 * Draws a string between two times, counted in milliseconds from construction, then removes itself
 * from the PlayScreen's messages. update must run each frame between batch begin and end.
 */
package ru.prideto.mike;

import com.badlogic.gdx.utils.TimeUtils;

public class TimedText {
    PlayScreen game;

    int posX;
    int posY;
    String text;

    long showAt;
    long hideAt;

    public TimedText(PlayScreen game, String text, int x, int y, long timeShow, long timeHide) {
        this.game = game;
        this.posX = x;
        this.posY = y;
        this.text = text;
        // With timeShow 500 and timeHide 2000, the text appears after half a second and is removed
        // after two seconds.
        this.showAt = TimeUtils.millis() + timeShow;
        this.hideAt = TimeUtils.millis() + timeHide;
    }

    void update() {
        long time = TimeUtils.millis();

        if (time > showAt)
            Assets.getFont().draw(game.app.batch, this.text, posX, posY);
        if (time > hideAt) game.messages.removeValue(this, true);
    }
}
