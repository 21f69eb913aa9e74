package ru.prideto.mike;

/**
 * A lazily created singleton. Field initializers run during construction, so every texture loads
 * when the first getter is called.
 */
public class Assets {

    static Assets instance;

    a.a.a.t.m blueBackground = new a.a.a.t.m(a.a.a.i.d.d("Backgrounds/blue.png"));
    a.a.a.t.m sheetTexture = new a.a.a.t.m(a.a.a.i.d.d("sheet.png"));
    a.a.a.t.m sampleTexture = new a.a.a.t.m(a.a.a.i.d.d("sample.png"));
    a.a.a.t.m explosionTexture = new a.a.a.t.m(a.a.a.i.d.d("Explosions/type_D.png"));

    com.badlogic.gdx.graphics.g2d.b font;

    public Assets(){
        font = new com.badlogic.gdx.graphics.g2d.b(a.a.a.i.d.d("Fonts/kenfont16.fnt"), a.a.a.i.d.d("Fonts/kenfont16_0.png"), false);
        font.u(1,1, 0.7f,1);
    }

    public static void drawTiledBackground(com.badlogic.gdx.graphics.g2d.e batch) {

        a.a.a.t.m texture = getBlueBackground();

        int tileHeight = texture.C();
        int tileWidth = texture.E();
        // The float cast avoids integer division, and rounding up covers 800x600 with partial edge
        // tiles. For example, tileWidth 256 gives ceil(3.125) = 4.
        int nTilesX = (int) Math.ceil((float) 800/ tileWidth);
        int nTilesY = (int) Math.ceil((float) 600/ tileHeight);

        for (int x = 0; x < nTilesX; x++){
            for (int y= 0; y < nTilesY; y++){
                batch.s(texture, x * tileWidth, y* tileHeight);
            }
        }
    }

    public static void dispose() {
        if (instance == null) return;
        instance.blueBackground.a();
        instance.sheetTexture.a();
        instance.sampleTexture.a();
        instance.explosionTexture.a();
        instance.font.a();
        // Clearing instance lets a later getter load a fresh set. The method does nothing if
        // nothing was loaded.
        instance = null;
    }

    public static a.a.a.t.m getBlueBackground() {
        if (instance == null) init();
        return instance.blueBackground;
    }

    public static com.badlogic.gdx.graphics.g2d.b getFont() {
        if (instance == null) init();
        return instance.font;
    }

    public static a.a.a.t.m getExplosionTexture() {
        if (instance == null) init();
        return instance.explosionTexture;
    }

    public static a.a.a.t.m getSampleTexture() {
        if (instance == null) init();
        return instance.sampleTexture;
    }

    public static a.a.a.t.m getSheetTexture() {
        if (instance == null) init();
        return instance.sheetTexture;
    }

    public static void init() {
        if (instance == null) instance = new Assets();
    }
}
