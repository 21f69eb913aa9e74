package a.a.a;

import java.io.InputStream;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/** Stand-in for the game's short name of libGDX's Gdx: each call is handed on to it. */
public final class i {

    public static final Graphics b = new Graphics();
    public static final Input c = new Input();
    public static final Files d = new Files();

    public static final class Graphics {
        public float h() { return Gdx.graphics.getDeltaTime(); }
    }

    public static final class Input {
        public void d(l processor) { Gdx.input.setInputProcessor(processor); }
    }

    public static final class Files {
        public File d(String path) { return new File(path); }
    }

    /** An internal file: found beside the program or, failing that, on the classpath. */
    public static final class File extends FileHandle {
        File(String path) { super(path, com.badlogic.gdx.Files.FileType.Internal); }

        public InputStream j() { return read(); }
    }
}
