// Stand-in for Minecraft's KeyBinding: counts the presses of its key code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
	private static final Map<Integer, class_304> BY_CODE = new HashMap<>();
	private int timesPressed;

	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		// Only the code is kept here. Minecraft's KeyBinding also keeps the translation key and
		// category.
		BY_CODE.put(code, this);
	}

	// The game's call when a key is hit
	public static void method_1420(int code) {
		if (BY_CODE.containsKey(code)) {
			BY_CODE.get(code).timesPressed++;
		}
	}

	// wasPressed: takes one press
	public boolean method_1436() {
		if (timesPressed == 0) {
			return false;
		}
		timesPressed--;
		return true;
	}
}
