/*
 * Loads the shared textures and font once, on first demand, and hands them out through static
 * getters. Each getter calls init when no instance exists; building Assets loads the four textures
 * in field initializers and then the font. dispose frees all five and clears the instance, so a
 * later getter loads them again.
 */
package ru.prideto.mike;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Assets {

    /**
     * Null until the first getter or init call, and null again after dispose.
     */
    static Assets instance;

    Texture blueBackground = new Texture(Gdx.files.internal("Backgrounds/blue.png"));
    Texture sheetTexture = new Texture(Gdx.files.internal("sheet.png"));
    Texture sampleTexture = new Texture(Gdx.files.internal("sample.png"));
    Texture explosionTexture = new Texture(Gdx.files.internal("Explosions/type_D.png"));

    BitmapFont font;

    public Assets(){
        font = new BitmapFont(Gdx.files.internal("Fonts/kenfont16.fnt"), Gdx.files.internal("Fonts/kenfont16_0.png"), false);
        // RGBA values, so text draws with a pale yellow tint unless the color is changed
        // elsewhere.
        font.setColor(1,1, 0.7f,1);
    }

    public static void drawTiledBackground(SpriteBatch batch) {

        Texture texture = getBlueBackground();

        int tileHeight = texture.getHeight();
        int tileWidth = texture.getWidth();
        // The float cast prevents integer division from rounding down. With a 256-pixel tile,
        // 800/256 = 3.125 rounds up to 4 columns and 600/256 rounds up to 3 rows, so the last
        // tiles run past the edge.
        int nTilesX = (int) Math.ceil((float) 800/ tileWidth);
        int nTilesY = (int) Math.ceil((float) 600/ tileHeight);

        for (int x = 0; x < nTilesX; x++){
            for (int y= 0; y < nTilesY; y++){
                batch.draw(texture, x * tileWidth, y* tileHeight);
            }
        }
    }

    public static void dispose() {
        if (instance == null) return;
        instance.blueBackground.dispose();
        instance.sheetTexture.dispose();
        instance.sampleTexture.dispose();
        instance.explosionTexture.dispose();
        instance.font.dispose();
        // Cleared so the next getter builds a fresh Assets instead of returning disposed textures.
        instance = null;
    }

    public static Texture getBlueBackground() {
        if (instance == null) init();
        return instance.blueBackground;
    }

    public static BitmapFont getFont() {
        if (instance == null) init();
        return instance.font;
    }

    public static Texture getExplosionTexture() {
        if (instance == null) init();
        return instance.explosionTexture;
    }

    public static Texture getSampleTexture() {
        if (instance == null) init();
        return instance.sampleTexture;
    }

    public static Texture getSheetTexture() {
        if (instance == null) init();
        return instance.sheetTexture;
    }

    public static void init() {
        if (instance == null) instance = new Assets();
    }
}
