// Stand-in for Minecraft's data generator entry point: `--output DIR` loads the mods, posts
// GatherDataEvent and writes what the providers build as JSON under DIR.
package net.minecraft.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.minecraft.data.registries.VanillaRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class Main {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public static void main(String[] args) {
        Path output = Path.of("src/generated/resources");
        for (int i = 0; i + 1 < args.length; i++)
            if (args[i].equals("--output"))
                output = Path.of(args[i + 1]);
        ModLoader.load(Dist.CLIENT);
        DataGenerator generator = new DataGenerator(output);
        // Client and server providers are always both requested here, while Minecraft's data entry
        // point takes them from its --client, --server and --all options.
        ModLoader.postModBus(new GatherDataEvent(generator, new ExistingFileHelper(), VanillaRegistries.createLookup(), true, true));
        int[] count = {0};
        generator.run((path, json) -> {
            try {
                Files.createDirectories(path.getParent());
                Files.writeString(path, GSON.toJson(json) + "\n", StandardCharsets.UTF_8);
                count[0]++;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        System.out.println("Wrote " + count[0] + " files under " + output);
    }
}
