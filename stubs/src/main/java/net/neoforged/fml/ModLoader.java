// Stand-in for FML's mod loading (the host's own code, not a class the mod calls): finds the mods
// named by META-INF/neoforge.mods.toml on the classpath, constructs their @Mod classes, registers
// their @EventBusSubscriber classes and binds every DeferredRegister through RegisterEvent.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");
    private static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
    private static Dist dist;

    /** Loads every mod once per JVM (registries are global, as in the game); later calls do nothing. */
    public static synchronized void load(Dist side) {
        if (dist != null)
            return;
        dist = side;
        Map<String, List<Class<?>>> classesByMod = findMods();
        classesByMod.forEach((modId, classes) -> {
            ModContainer container = new ModContainer(modId);
            MODS.put(modId, container);
            Language.addNamespace(modId);
            construct(container, classes);
            registerSubscribers(container, classes);
        });
        for (Registry<?> registry : new ArrayList<>(BuiltInRegistries.REGISTRIES.values()))
            postModBus(new RegisterEvent(registry));
    }

    public static Map<String, ModContainer> getMods() {
        return MODS;
    }

    public static ModContainer getMod(String modId) {
        return MODS.get(modId);
    }

    /** Posts an event on every mod's mod bus, with that mod as the active one. */
    public static <T extends Event> T postModBus(T event) {
        for (ModContainer container : MODS.values()) {
            ModLoadingContext.get().setActiveContainer(container);
            container.getEventBus().post(event);
        }
        ModLoadingContext.get().setActiveContainer(null);
        return event;
    }

    private static Map<String, List<Class<?>>> findMods() {
        Map<String, List<Class<?>>> result = new LinkedHashMap<>();
        try {
            Enumeration<URL> tomls = ModLoader.class.getClassLoader().getResources(MODS_TOML);
            while (tomls.hasMoreElements()) {
                URL toml = tomls.nextElement();
                String text;
                try (InputStream in = toml.openStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                Path root = Paths.get(toml.toURI()).getParent().getParent();
                List<Class<?>> classes = scan(root);
                Matcher m = MOD_ID.matcher(text);
                while (m.find())
                    result.put(m.group(1), classes);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** The classes under a code source that carry @Mod or @EventBusSubscriber. */
    private static List<Class<?>> scan(Path root) throws IOException {
        List<Class<?>> classes = new ArrayList<>();
        byte[] mod = "Lnet/neoforged/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
        byte[] subscriber = "Lnet/neoforged/fml/common/EventBusSubscriber;".getBytes(StandardCharsets.UTF_8);
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class")).sorted()::iterator) {
                byte[] bytes = Files.readAllBytes(file);
                if (!contains(bytes, mod) && !contains(bytes, subscriber))
                    continue;
                String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '.');
                try {
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return classes;
    }

    private static boolean contains(byte[] bytes, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= bytes.length; i++) {
            for (int j = 0; j < needle.length; j++)
                if (bytes[i + j] != needle[j])
                    continue outer;
            return true;
        }
        return false;
    }

    private static void construct(ModContainer container, List<Class<?>> classes) {
        // Mods for both sides are built before the client-only ones, as the game does.
        List<Class<?>> mods = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(container.getModId()))
                .filter(c -> Arrays.asList(c.getAnnotation(Mod.class).dist()).contains(dist))
                .sorted((a, b) -> Integer.compare(a.getAnnotation(Mod.class).dist().length == 1 ? 1 : 0, b.getAnnotation(Mod.class).dist().length == 1 ? 1 : 0))
                .toList();
        for (Class<?> modClass : mods) {
            ModLoadingContext.get().setActiveContainer(container);
            try {
                // Only a public constructor taking exactly (IEventBus, ModContainer), in that
                // order, is found here; NeoForge's FML also accepts other constructors, such as
                // one with no arguments or one taking Dist.
                Constructor<?> constructor = modClass.getConstructor(IEventBus.class, ModContainer.class);
                constructor.newInstance(container.getEventBus(), container);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Mod " + container.getModId() + " failed to construct", e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                ModLoadingContext.get().setActiveContainer(null);
            }
        }
    }

    private static void registerSubscribers(ModContainer container, List<Class<?>> classes) {
        for (Class<?> c : classes) {
            EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(container.getModId()) || !Arrays.asList(subscriber.value()).contains(dist))
                continue;
            (subscriber.bus() == EventBusSubscriber.Bus.MOD ? container.getEventBus() : NeoForge.EVENT_BUS).register(c);
        }
    }
}
