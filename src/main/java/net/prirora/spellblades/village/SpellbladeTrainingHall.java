/*
 * Declares three registration hooks: profession, trades, and structure pool additions.
 */
package net.prirora.spellblades.village;

public interface SpellbladeTrainingHall {
    void registerProfession();
    void registerTrades();
    void registerStructurePoolAddition();
}
