// Stand-in for Minecraft's EntityItem, a stack dropped in the world.
package net.minecraft.entity.item;

public class EntityItem {}
