// Stand-in for the game's start, the example host: runs the entrypoints as Fabric Loader, the ticks as
// Minecraft and the @Inject handlers as the Mixin library's woven code.
package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.*;
import com.nordenor.horsecontrol.HorseControlClient;
import com.nordenor.horsecontrol.mixin.AbstractHorseMixinServer;
import com.nordenor.horsecontrol.mixin.client.AbstractHorseMixinClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class Main {

	/**
	 * Unlike the game's Main, which launches the client, this runs the entrypoints and then the
	 * tick script from the arguments.
	 */
	public static void main(String[] args) throws Exception {
		start(args.length > 0 && args[0].equals("server"));
		play(System.out::println, args);
	}

	public static void start(boolean server) throws Exception {
		JsonObject entrypoints = new JsonParser().parse(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
				.getAsJsonObject().getAsJsonObject("entrypoints");
		// Fabric Loader runs "server" entrypoints after "main" on a dedicated server; this stub
		// never runs them.
		for (String kind : server ? List.of("main") : List.of("main", "client")) {
			for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
				Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
				if (entrypoint instanceof ModInitializer mod) {
					mod.onInitialize();
				} else {
					((ClientModInitializer) entrypoint).onInitializeClient();
				}
			}
		}
	}

	// A tick per argument: R mounts or dismounts, W/S, A/D, Y/U keys
	public static void play(Consumer<String> out, String... args) throws Exception {
		boolean server = args.length > 0 && args[0].equals("server");
		class_310 client = new class_310();
		class_746 player = client.field_1724 = new class_746();
		class_1657 rider = server ? new class_3222() : player;
		// Nothing weaves bytecode: the horse is the mixin class itself
		class_1309 horse = server ? new AbstractHorseMixinServer(null, null) {} : new AbstractHorseMixinClient(null, null) {};
		horse.field_5952 = true;
		for (String arg : server ? Arrays.copyOfRange(args, 1, args.length) : args) {
			float forward = arg.equals("W") ? 1 : arg.equals("S") ? -1 : 0;
			float sideways = arg.equals("A") ? 1 : arg.equals("D") ? -1 : 0;
			class_243 movementInput = new class_243(sideways, 0, forward);
			rider.field_6250 = forward;
			if (server) {
				out.accept(arg + " speed=" + ride(horse, rider, movementInput));
				continue;
			}
			if (arg.equals("R")) {
				player.field_6034 = player.field_6034 == null ? horse : null;
			}
			player.field_3913.field_3905 = forward;
			player.field_3913.field_3907 = sideways;
			if (arg.equals("Y") || arg.equals("U")) {
				class_304.method_1420(arg.equals("Y") ? GLFW.GLFW_KEY_Y : GLFW.GLFW_KEY_U);
			}
			ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
			boolean riding = player.field_6034 != null;
			out.accept(arg + " riding=" + riding + " combat=" + HorseControlClient.COMBAT_MODE + " throttle="
					+ HorseControlClient.THROTTLE_MODE + (riding ? " speed=" + ride(horse, rider, movementInput) + " yaw=" + horse.field_6031 : ""));
		}
	}

	// The riding tick: movement input, then rotation
	private static String ride(class_1309 horse, class_1657 rider, class_243 movementInput) throws Exception {
		class_243 input = inject(horse, "method_49482", rider, movementInput);
		class_241 rotation = inject(horse, "method_49489", rider);
		horse.field_6031 = rotation == null ? rider.method_36454() : rotation.field_1342; // vanilla: the rider's
		return input == null ? "vanilla" : String.valueOf((float) input.field_1350);
	}

	// The first @Inject handler on the target that sets a value gives the result
	public static <T> T inject(Object horse, String target, Object... args) throws Exception {
		// Mixin weaves handlers into the target's bytecode; here reflection calls them from the
		// mixin class in getDeclaredMethods' order, which Java leaves unspecified.
		for (Method handler : horse.getClass().getSuperclass().getDeclaredMethods()) {
			Inject inject = handler.getAnnotation(Inject.class);
			if (inject != null && Arrays.asList(inject.method()).contains(target)) {
				CallbackInfoReturnable<T> cir = new CallbackInfoReturnable<>(target, inject.cancellable());
				Object[] withCir = Arrays.copyOf(args, args.length + 1);
				withCir[args.length] = cir;
				handler.setAccessible(true);
				handler.invoke(horse, withCir);
				if (cir.isCancelled()) {
					return cir.getReturnValue();
				}
			}
		}
		return null;
	}
}
