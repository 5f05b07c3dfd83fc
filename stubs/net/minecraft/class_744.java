// Stand-in for Minecraft's Input.
package net.minecraft;

public class class_744 {
	public float field_3907; // movementSideways, left positive
	public float field_3905; // movementForward
}
