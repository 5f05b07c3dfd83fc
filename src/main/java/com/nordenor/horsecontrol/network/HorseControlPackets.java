/*
 * Holds one shared class_2960 constant built from the strings "horse_control" and "update".
 */
package com.nordenor.horsecontrol.network;

import net.minecraft.class_2960;

public class HorseControlPackets {

	public static final class_2960 HORSE_CONTROL_PACKET_ID = new class_2960("horse_control", "update");
}
