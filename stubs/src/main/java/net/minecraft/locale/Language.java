// Stand-in for Minecraft's Language: en_us translations read from assets/<namespace>/lang/en_us.json
// on the classpath, for every namespace named with addNamespace (the loader adds each mod's id).
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonParser;

public class Language {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
    private static final Set<String> NAMESPACES = new LinkedHashSet<>(Set.of("minecraft"));
    private static Language instance;
    private final Map<String, String> translations = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            NAMESPACES.forEach(instance::load);
        }
        return instance;
    }

    /**
     * Minecraft's Language has no such method; here a namespace added after the first getInstance
     * is loaded into the live instance straight away.
     */
    public static synchronized void addNamespace(String namespace) {
        if (NAMESPACES.add(namespace) && instance != null)
            instance.load(namespace);
    }

    private void load(String namespace) {
        try {
            Enumeration<URL> files = Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                            .forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }

    /** The translation with %s, %d and %1$s filled from args; an unknown key stands as itself. */
    public String format(String key, Object... args) {
        String pattern = getOrDefault(key);
        Matcher m = FORMAT.matcher(pattern);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String replacement;
            if (m.group(2).equals("%")) {
                replacement = "%";
            } else {
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                replacement = index < args.length ? String.valueOf(args[index]) : "";
            }
            m.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(out);
        return out.toString();
    }
}
