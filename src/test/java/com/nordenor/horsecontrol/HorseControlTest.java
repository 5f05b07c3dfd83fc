/*
 * Drives the mod through the stub host: the client entrypoints start once per class, then each
 * test plays a script of ticks or calls one mixin handler directly. Mode flags are static and
 * shared across play calls, so they are reset before each test and mid-test where needed.
 */
package com.nordenor.horsecontrol;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;

import com.nordenor.horsecontrol.mixin.AbstractHorseMixinServer;
import com.nordenor.horsecontrol.mixin.client.AbstractHorseMixinClient;

import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.*;

class HorseControlTest {

	@BeforeAll
	static void startClient() throws Exception {
		Main.start(false);
	}

	@BeforeEach
	void resetModes() {
		HorseControlClient.COMBAT_MODE = false;
		HorseControlClient.THROTTLE_MODE = true;
	}

	// The host's ticks, each line cut to the field's value
	private static String play(String ticks, String field) throws Exception {
		List<String> values = new ArrayList<>();
		// Lines without the field, such as speed while not riding, stay whole since the pattern
		// fails to match.
		Main.play(line -> values.add(line.replaceAll(".* " + field + "=(\\S+).*", "$1")), ticks.split(" "));
		return String.join(" ", values);
	}

	@Test
	void modStartLogsLoaded() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log));
		Main.start(true);
		System.setErr(err);
		assertTrue(log.toString().contains("LOADED HORSE CONTROL MOD!"));
	}

	@Test
	void clientStartRegistersKeysThatToggleOnlyWhileRiding() throws Exception {
		// Y before R changes nothing; once riding, each Y flips combat.
		assertEquals("false false false true false", play("Y U R Y Y", "combat"));
		assertEquals("true true false", play("U R U", "throttle"));
	}

	@Test
	void throttleBuildsSpeedUpToOneAndDownToAQuarterBackOnlyWhenOn() throws Exception {
		// Each W adds 0.05, a dot holds, and S takes 0.05 off.
		assertEquals("0.0 0.05 0.1 0.15 0.15 0.1", play("R W W W . S", "speed"));
		assertTrue(play("R" + " W".repeat(25) + " S".repeat(30), "speed").matches(".* 0.95 1.0 1.0 .* -0.25 -0.25"));
		HorseControlClient.THROTTLE_MODE = false;
		assertEquals("vanilla vanilla", play("R W", "speed"));
	}

	@Test
	void combatStrafeTurnsAtASpeedLimitedRate() throws Exception {
		assertEquals("0.0 0.0 0.0 0.0 -8.0 -16.0 -16.0 -8.0", play("R A Y W A A . D", "yaw"));
		resetModes();
		assertTrue(play("R Y" + " W".repeat(20) + " A", "yaw").endsWith(" 0.0 -2.8624053")); // atan(0.05)
		class_1309 horse = new AbstractHorseMixinClient(null, null) {};
		horse.field_6031 = 30;
		// inject gives null unless a handler sets a value, so this also needs an answer for a
		// rider other than the local player.
		assertEquals(30, Main.<class_241>inject(horse, "method_49489", new class_745()).field_1342);
	}

	@Test
	void serverThrottleStopsAtOneAndAQuarterBackAndOtherRidersOnTheGround() throws Exception {
		assertTrue(play("server" + " W".repeat(25) + " S".repeat(30), "speed").matches("0.05 .* 0.95 1.0 1.0 .* -0.25 -0.25"));
		class_1309 horse = new AbstractHorseMixinServer(null, null) {};
		horse.field_5952 = true;
		// assertSame needs the very ZERO constant, not an equal new vector.
		assertSame(class_243.field_1353, Main.inject(horse, "method_49482", new class_746(), new class_243(0, 0, 1)));
	}
}
