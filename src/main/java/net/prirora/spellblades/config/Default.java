/*
 * Holds one shared, default-constructed equipment config as a static constant.
 */
package net.prirora.spellblades.config;

import net.spell_engine.prirora.config.ConfigFile;

public class Default {
    public static final ConfigFile.Equipment itemConfig = new ConfigFile.Equipment();
}
