/*
 * Registers two client key bindings, Y and U by default, and at the end of each client tick flips
 * the matching public static flag when its key was pressed, but only while method_5854 of the
 * local player is non-null. The client horse mixin reads COMBAT_MODE for steering and
 * THROTTLE_MODE for speed.
 */
package com.nordenor.horsecontrol;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class HorseControlClient implements ClientModInitializer {

	private static class_304 TOGGLE_CONTROLS = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.horsecontrol.toggle",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_Y,
			"category.horsecontrol.main"));

	private static class_304 TOGGLE_THROTTLE = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.horsecontrol.toggle_throttle",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_U,
			"category.horsecontrol.main"));

	/**
	 * Combat steering starts off and throttled speed (THROTTLE_MODE) starts on, and both go back
	 * to these values on each launch because they are plain static fields.
	 */
	public static boolean COMBAT_MODE = false;

	public static boolean THROTTLE_MODE = true;

	@Override
	public void onInitializeClient() {
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (TOGGLE_CONTROLS.method_1436()) {
				if (client.field_1724.method_5854() != null) { // only toggle while riding
					COMBAT_MODE = !COMBAT_MODE;
				}
			}
			if (TOGGLE_THROTTLE.method_1436()) {
				if (client.field_1724.method_5854() != null) { // only toggle while riding
					THROTTLE_MODE = !THROTTLE_MODE;
				}
			}
		});
		
	}
}
