package com.mojang.serialization;

import com.google.gson.JsonObject;

/**
 * Stand-in for Mojang's map codec: it decodes a value from the fields of a JSON object.
 */
public interface MapCodec<A> {
    A decode(JsonObject input);
}
