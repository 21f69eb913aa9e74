package a.a.a.t;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

/** Stand-in for the game's short name of libGDX's Texture: each call is handed on to it. */
public class m extends Texture {

    public m(FileHandle file) { super(file); }

    public int C() { return getHeight(); }

    public int E() { return getWidth(); }

    public void a() { dispose(); }
}
