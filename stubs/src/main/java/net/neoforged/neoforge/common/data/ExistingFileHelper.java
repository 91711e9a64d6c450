package net.neoforged.neoforge.common.data;

/**
 * Stand-in for the loader's helper that knows the resources that already exist; the stand-in's
 * providers check nothing against it.
 */
public class ExistingFileHelper {
}
