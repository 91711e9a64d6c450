package net.neoforged.neoforge.common.conditions;

/**
 * Stand-in for the loader's recipe condition helpers; the mod uses none of them.
 */
public interface IConditionBuilder {
}
