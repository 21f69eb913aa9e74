package ru.prideto.mike;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.mockito.invocation.Invocation;
import org.mockito.stubbing.Answer;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * Runs the game with no display: libGDX's natives and files are real, GL, graphics and input are
 * mocks. Draw calls are recorded by spies on the batch and the font.
 */
final class Harness {

    /** The input processor the game registered last. */
    static InputProcessor input;

    static {
        GdxNativesLoader.load();
        Gdx.files = new HeadlessFiles();
        Gdx.app = mock(Application.class);
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getDeltaTime()).thenReturn(0.016f);
        when(Gdx.graphics.getWidth()).thenReturn(800);
        when(Gdx.graphics.getHeight()).thenReturn(600);
        Gdx.input = mock(Input.class);
        doAnswer(call -> input = call.getArgument(0)).when(Gdx.input).setInputProcessor(any());
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGenTexture()).thenReturn(1);
        Answer<Void> ok = call -> { call.<IntBuffer>getArgument(2).put(0, 1); return null; };
        doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;
    }

    /** A new game as the launcher starts it, on the intro screen. */
    static MainGame start() {
        Assets.dispose();
        MainGame game = new MainGame();
        game.create();
        game.batch = spy(game.batch);
        Assets.instance.font = spy(Assets.getFont());
        return game;
    }

    /** A new game moved on to the play screen by a key on the intro screen. */
    static PlayScreen play() {
        MainGame game = start();
        key();
        return (PlayScreen) game.getScreen();
    }

    /** A key press on a DelayedScreenSwitch, its delay taken as passed. */
    static void key() {
        ((DelayedScreenSwitch) input).readyAt -= 5000;
        input.keyDown(Input.Keys.SPACE);
    }

    /** The arguments of the spy's draw calls that take this many, its own inner calls among them. */
    static Stream<Object[]> calls(Object spy, int arguments) {
        return mockingDetails(spy).getInvocations().stream()
                .filter(call -> call.getMethod().getName().equals("draw")).map(Invocation::getArguments)
                .filter(args -> args.length == arguments);
    }

    /** The texts drawn so far with the assets' font. */
    static List<String> texts() {
        return calls(Assets.getFont(), 4).map(args -> (String) args[1]).collect(Collectors.toList());
    }

    /** How often the batch drew this texture or region through the draw call of that many arguments. */
    static long drawn(MainGame game, int arguments, Object picture) {
        return calls(game.batch, arguments).filter(args -> args[0] == picture).count();
    }

    /** The columns a block at the given one ends in when the newest shot heads for it, tried 60 times. */
    static Set<Integer> dodges(PlayScreen screen, Block block, int column) {
        screen.playerShots.clear();
        // Before the sway has moved, aimAtTarget aims 12 left of the shot.
        screen.playerShots.add(new Enemy(screen, 152 + column * 55 + 12, 35));
        Set<Integer> columns = new HashSet<>();
        for (int i = 0; i < 60; i++) {
            block.column = column;
            screen.level.aimAtTarget();
            columns.add(block.column);
        }
        return columns;
    }
}
