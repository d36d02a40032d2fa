// Stand-in for Minecraft's client Main: starts the integrated game in -Dgame.dir (default run) and
// reads console lines from standard input until quit or end of input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

public class Main {
    public static void main(String[] args) throws IOException {
        // args is ignored, while Minecraft's Main parses its command-line options.
        Game game = Game.start(Path.of(System.getProperty("game.dir", "run")), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!game.isClosed() && (line = in.readLine()) != null)
            game.exec(line);
        game.close();
    }
}
