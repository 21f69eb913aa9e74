package ru.prideto.mike;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(800, 600);
        // The game moves its pieces by whole pixels per frame, so it needs about 60 frames a second
        // also where vsync does not hold the rate (a virtual display).
        config.setForegroundFPS(60);
        new Lwjgl3Application(new MainGame(), config);
    }
}
