// Stand-in for Minecraft's Component: literal or translatable chat text, resolved through the
// language files on the classpath.
package net.minecraft.network.chat;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.HolderLookup;
import net.minecraft.util.FormattedCharSequence;

public interface Component extends FormattedText {
    Style getStyle();

    List<Component> getSiblings();

    /** The text of this component alone, without its siblings. */
    String getContentsString();

    @Override
    default String getString() {
        StringBuilder text = new StringBuilder(getContentsString());
        for (Component sibling : getSiblings())
            text.append(sibling.getString());
        return text.toString();
    }

    default MutableComponent copy() {
        return MutableComponent.copyOf(this);
    }

    /** The text in display order (here its plain order). */
    default FormattedCharSequence getVisualOrderText() {
        return this::getString;
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent empty() {
        return literal("");
    }

    static Component nullToEmpty(String text) {
        return text == null ? empty() : literal(text);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    /** Components as JSON: {"text": ...} or {"translate": ..., "with": [...]}, with "extra" siblings. */
    class Serializer {
        public static String toJson(Component component, HolderLookup.Provider provider) {
            return toTree(component).toString();
        }

        public static MutableComponent fromJson(String json, HolderLookup.Provider provider) {
            return json == null ? null : fromTree(JsonParser.parseString(json));
        }

        /**
         * Style is neither written nor read here, unlike Minecraft, whose JSON carries colour and
         * other style fields, so a coloured component comes back uncoloured.
         */
        private static JsonElement toTree(Component component) {
            JsonObject object = new JsonObject();
            MutableComponent copy = component.copy();
            if (copy.key() != null) {
                object.addProperty("translate", copy.key());
                JsonArray with = new JsonArray();
                for (Object arg : copy.args())
                    with.add(arg instanceof Component c ? toTree(c) : new com.google.gson.JsonPrimitive(String.valueOf(arg)));
                object.add("with", with);
            } else {
                object.addProperty("text", copy.getContentsString());
            }
            if (!component.getSiblings().isEmpty()) {
                JsonArray extra = new JsonArray();
                component.getSiblings().forEach(s -> extra.add(toTree(s)));
                object.add("extra", extra);
            }
            return object;
        }

        private static MutableComponent fromTree(JsonElement element) {
            if (element.isJsonPrimitive())
                return literal(element.getAsString());
            JsonObject object = element.getAsJsonObject();
            MutableComponent result;
            if (object.has("translate")) {
                JsonArray with = object.has("with") ? object.getAsJsonArray("with") : new JsonArray();
                Object[] args = new Object[with.size()];
                for (int i = 0; i < args.length; i++)
                    args[i] = fromTree(with.get(i));
                result = translatable(object.get("translate").getAsString(), args);
            } else {
                result = literal(object.get("text").getAsString());
            }
            if (object.has("extra"))
                object.getAsJsonArray("extra").forEach(e -> result.append(fromTree(e)));
            return result;
        }
    }
}
