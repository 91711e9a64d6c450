package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

/**
 * Stand-in for Mojang's record codec builder: each field reads its value from a JSON object, and
 * apply turns the fields into the record.
 */
public final class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, F> decoder;

    private RecordCodecBuilder(Function<JsonObject, F> decoder) {
        this.decoder = decoder;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<JsonObject, F> decoder) {
        return new RecordCodecBuilder<>(decoder);
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).decoder::apply;
    }

    public static final class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> field) {
            return new P1<>(field);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> field) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> function) {
            return new RecordCodecBuilder<>(input -> function.apply(field.decoder.apply(input)));
        }
    }
}
