// Stand-in for DataFixerUpper's RecordCodecBuilder: only what this mod calls. One field of a
// record (its map codec and getter); group(...).apply(instance, constructor) joins the fields.
package com.mojang.serialization.codecs;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec.codec();
    }

    private F read(JsonObject json) {
        return codec.decode(json);
    }

    private void write(O value, JsonObject json) {
        codec.encode(getter.apply(value), json);
    }

    private static <O> RecordCodecBuilder<O, O> record(Function<JsonObject, O> decoder, List<RecordCodecBuilder<O, ?>> fields) {
        return new RecordCodecBuilder<>(new MapCodec<>() {
            @Override
            public O decode(JsonObject json) {
                return decoder.apply(json);
            }

            @Override
            public void encode(O value, JsonObject json) {
                fields.forEach(f -> f.write(value, json));
            }
        }, Function.identity());
    }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    public static final class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(f1);
        }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }

        /**
         * Groups stop at three fields here; DataFixerUpper's Instance takes up to sixteen.
         */
        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1, f2, f3);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> constructor) {
            return record(json -> constructor.apply(f1.read(json)), List.of(f1));
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return record(json -> constructor.apply(f1.read(json), f2.read(json)), List.of(f1, f2));
        }
    }

    public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor) {
            // Fields are read in order and the first failing one throws; DataFixerUpper reports
            // the failure as a DataResult error instead.
            return record(json -> constructor.apply(f1.read(json), f2.read(json), f3.read(json)), List.of(f1, f2, f3));
        }
    }
}
