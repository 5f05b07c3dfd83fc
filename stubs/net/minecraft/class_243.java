// Stand-in for Minecraft's Vec3d.
package net.minecraft;

public class class_243 {
	public static final class_243 field_1353 = new class_243(0, 0, 0); // ZERO
	public final double field_1350; // z

	public class_243(double x, double y, double z) {
		// Only z is kept here. Minecraft's Vec3d also stores x and y.
		field_1350 = z;
	}
}
