// Stand-in for DataFixerUpper's Codec: only what this mod calls. Values are encoded to and
// decoded from Gson's JsonElement; a value that does not fit throws IllegalArgumentException.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public interface Codec<A> {
    /**
     * INT here takes a digit string and STRING a number, as Gson converts them; DataFixerUpper's
     * non-compressed JsonOps rejects both.
     */
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);

    JsonElement encode(A value);

    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            @Override
            public JsonElement encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(JsonElement json) {
                try {
                    return decoder.apply(json);
                } catch (RuntimeException e) {
                    throw new IllegalArgumentException("Cannot decode " + json + ": " + e.getMessage(), e);
                }
            }
        };
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> encode(from.apply(b)), json -> to.apply(decode(json)));
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(a -> array.add(encode(a)));
            return array;
        }, json -> {
            List<A> list = new ArrayList<>();
            json.getAsJsonArray().forEach(e -> list.add(decode(e)));
            return list;
        });
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject json) {
                if (!json.has(name))
                    throw new IllegalArgumentException("No key " + name + " in " + json);
                return Codec.this.decode(json.get(name));
            }

            @Override
            public void encode(A value, JsonObject json) {
                json.add(name, Codec.this.encode(value));
            }
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>() {
            @Override
            public Optional<A> decode(JsonObject json) {
                return json.has(name) ? Optional.of(Codec.this.decode(json.get(name))) : Optional.empty();
            }

            @Override
            public void encode(Optional<A> value, JsonObject json) {
                value.ifPresent(a -> json.add(name, Codec.this.encode(a)));
            }
        };
    }
}
