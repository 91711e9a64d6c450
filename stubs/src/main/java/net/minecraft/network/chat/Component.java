package net.minecraft.network.chat;

/**
 * Stand-in for the game's text component: a translatable text, known by its key.
 */
public record Component(String key) {
    public static Component translatable(String key) {
        return new Component(key);
    }
}
