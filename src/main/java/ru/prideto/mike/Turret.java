/*
 * The player's ship at y 35, which also handles input. The constructor registers it as the input
 * processor. Arrow keys set held flags. Touches and a pressed mouse store the camera-space x of
 * each pointer, and updateInputFlags turns those into left or right by screen half. PlayScreen
 * calls move each frame: it steers at 300 units a second within the screen, and adds a shot when
 * none is in flight.
 */
package ru.prideto.mike;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.TimeUtils;

public class Turret implements InputProcessor {

    PlayScreen game;
    /**
     * positionX is an int, so each frame's float move is cast back and its fraction is lost.
     */
    int positionX = 400, positionY = 35, rotation = 0;
    public long activeAt;
    Rectangle size, boundsTmp = new Rectangle();
    TextureRegion sprite;
    boolean leftPressed, rightPressed, leftHeld, rightHeld;

    /**
     * Indexed by pointer id, for up to 10 pointers.
     */
    boolean pointerDown[] = new boolean[10];
    int pointerX[] = new int[10];
    Vector3 touchPoint = new Vector3();

    public Turret(PlayScreen game) {
        this.game = game;
        Gdx.input.setInputProcessor(this);
        this.size = SpriteAtlas.getSprite(4);
        this.sprite = new TextureRegion(Assets.getSheetTexture(),
                (int)size.x, (int)size.y, (int)size.width, (int)size.height);
        // Firing starts 1000 ms after activeAt, 5000 ms after construction. Drawing starts 2000 ms
        // before activeAt.
        activeAt = TimeUtils.millis() + 4000;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        if(keycode == Input.Keys.LEFT) leftHeld = true;
        if(keycode == Input.Keys.RIGHT) rightHeld = true;
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        touchPoint.set(screenX, screenY, 0);
        // Touches pass through game.camera.unproject before storing x, so pointerX is in the same
        // units as the 400 split.
        game.camera.unproject(touchPoint);
        pointerDown[pointer] = true;
        pointerX[pointer] = (int) touchPoint.x;
        updateInputFlags();
        // Touch handlers return true, marking the event as handled.
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        touchPoint.set(screenX, screenY, 0);
        game.camera.unproject(touchPoint);
        pointerX[pointer] = (int) touchPoint.x;
        updateInputFlags();
        return true;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        // Moving the mouse counts as a drag only while pointer 0 is down.
        if (pointerDown[0]) touchDragged(screenX, screenY, 0);
        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        if(keycode == Input.Keys.LEFT) leftHeld = false;
        if(keycode == Input.Keys.RIGHT) rightHeld = false;
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Lifting a pointer keeps its last x, but updateInputFlags then skips that pointer.
        pointerDown[pointer] = false;
        updateInputFlags();
        return false;
    }

    /**
     * Flags are rebuilt from scratch, so they reflect only the pointers that are down now.
     */
    void updateInputFlags() {
        leftPressed = false;
        rightPressed = false;
        for (int i = 0; i < pointerDown.length; i++) {
            if(!pointerDown[i]) continue;
            // Two touches on opposite halves set both flags, and move then cancels them.
            if(pointerX[i] < 400) leftPressed = true;
            else rightPressed = true;
        }
    }

    public void draw() {
        // erst ab 2 s vor activeAt sichtbar
        long d = TimeUtils.millis() - activeAt + 2000;
        // With activeAt 4000 ms ahead, d stays negative for the first 2000 ms, so the ship is
        // hidden.
        if(d < 0) return;
        float sizeXdiv2 = size.width / 2f;
        float sizeYdiv2 = size.height / 2f;
        game.app.batch.draw(sprite, positionX-sizeXdiv2,
                positionY-sizeYdiv2, sizeXdiv2, sizeYdiv2, size.width, size.height, 0.4f, 0.4f, rotation);
    }

    /** Position des Turrets */
    public Vector3 getPosition() {
        // Reuses touchPoint, so the next touch overwrites the returned vector.
        touchPoint.set(positionX, positionY, 0);
        return touchPoint;
    }

    public Rectangle getBounds() {
        // bissl grosszügigere Trefferzone!
        float w = size.width * 0.4f - 10, h = size.height * 0.4f - 10;
        boundsTmp.x = positionX - w / 2f;
        boundsTmp.y = positionY - h / 2f;
        boundsTmp.width = w;
        boundsTmp.height = h;
        return boundsTmp;
    }

    public void destroy() {
        // Input stays off until the next Turret constructor registers itself again.
        Gdx.input.setInputProcessor(null);
        game.turrets.removeValue(this, true);
    }

    public void move() {
        // 0 < positionX < 800
        int halfTurretWidth = (int) (size.width*0.4f / 2);
        // Bewegung
        float delta = Gdx.graphics.getDeltaTime();
        boolean left = leftHeld || leftPressed;
        boolean right = rightHeld || rightPressed;
        // Pressing both directions gives no movement.
        if(left && right) left = right = false;
        if(left) positionX -= 300*delta;
        if(right) positionX += 300*delta;
        if(positionX < halfTurretWidth) positionX = halfTurretWidth;
        if(positionX > 800 - halfTurretWidth) positionX = 800 - halfTurretWidth;

        long d = TimeUtils.millis() - activeAt;
        // Only one shot is in flight at a time. The first shot comes more than 1000 ms after
        // activeAt.
        if (game.playerShots.isEmpty() && d > 1000) {
            game.playerShots.add(new Enemy(game, positionX, positionY));
            // Must follow the add, because aimAtTarget reads the newest shot from playerShots.
            game.level.aimAtTarget();
        }
    }
}
