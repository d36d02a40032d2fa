/*
 * Gives each test a fresh game. Before each test, Game.start runs in a new temporary directory
 * with its console printing into an in-memory buffer; after the test, the game closes. run() and
 * restart() reset the buffer first, so each returns only the output of its own work.
 */
package com.dradavik.mymod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.client.main.Game;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Boots the mod on the stand-in host the way the start command does, in a temporary game
 * directory, and runs console lines, returning what they printed.
 */
public abstract class GameTestBase {
    @TempDir
    protected Path gameDir;
    protected Game game;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    @BeforeEach
    void startGame() {
        game = Game.start(gameDir, new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void quitGame() {
        game.close();
    }

    /** Runs the lines in order and returns what they printed. */
    protected String run(String... lines) {
        output.reset();
        for (String line : lines)
            game.exec(line);
        return output.toString(StandardCharsets.UTF_8);
    }

    /** Quits and starts again in the same game directory, as a new start command would. */
    protected String restart() {
        // The old game closes before the new one starts in the same gameDir, and the buffer is
        // reset in between, so the result holds only start-up output such as ModLoadTest's "Loaded
        // mod dradavik".
        game.close();
        output.reset();
        startGame();
        return output.toString(StandardCharsets.UTF_8);
    }
}
