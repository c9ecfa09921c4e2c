// Stand-in for Minecraft's Direction; the mod only passes it along.
package net.minecraft.core;

public enum Direction {
}
