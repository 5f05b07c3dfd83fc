// Stand-in for Minecraft's AbstractHorseEntity, the mixins' target.
package net.minecraft;

public abstract class class_1496 {
	protected float field_6976; // jumpStrength
}
