// Stand-in for Minecraft's Entity: plain fields that the host sets.
package net.minecraft;

public abstract class class_1297 {
	public boolean field_5952; // onGround
	public float field_6031; // yaw
	public float field_5965; // pitch
	public class_1297 field_6034; // vehicle

	public boolean method_24828() {
		return field_5952;
	}

	public float method_36455() {
		return field_5965;
	}

	public float method_36454() {
		return field_6031;
	}

	public class_241 method_5802() {
		return new class_241(field_5965, field_6031);
	}

	public class_1297 method_5854() {
		return field_6034;
	}
}
