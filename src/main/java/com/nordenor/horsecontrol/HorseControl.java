package com.nordenor.horsecontrol;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HorseControl implements ModInitializer {
    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger("horse-control");

    /**
     * Runs once at mod load on both client and server; it only logs, so nothing is registered
     * here.
     */
    @Override
    public void onInitialize() {
        LOGGER.info("LOADED HORSE CONTROL MOD!");


    }
}
