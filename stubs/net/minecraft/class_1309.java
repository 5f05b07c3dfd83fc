// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
	public float field_6250; // forwardSpeed

	/**
	 * The arguments are ignored here. Minecraft's LivingEntity passes them on to Entity.
	 */
	protected class_1309(class_1299<? extends class_1309> entityType, class_1937 world) {
	}
}
