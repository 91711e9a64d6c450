package net.minecraft.util.valueproviders;

/**
 * Stand-in for the game's constant int provider.
 */
public final class ConstantInt {
    private final int value;

    private ConstantInt(int value) {
        this.value = value;
    }

    public static ConstantInt of(int value) {
        return new ConstantInt(value);
    }

    public int getValue() {
        return value;
    }
}
