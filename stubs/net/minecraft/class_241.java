// Stand-in for Minecraft's Vec2f.
package net.minecraft;

public class class_241 {
	public final float field_1343; // x
	public final float field_1342; // y

	public class_241(float x, float y) {
		field_1343 = x;
		field_1342 = y;
	}
}
