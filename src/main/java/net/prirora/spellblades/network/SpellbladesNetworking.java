package net.prirora.spellblades.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.event.SpellEvents;
import net.spell_engine.internals.delivery.melee.Melee;

/**
 * Server → client packet sender for the arc-VFX sync.
 * <p>
 * On every spell cast with melee delivery, reads {@code spell.deliver.melee}
 * and runs Spell Engine's {@code Melee.createMeleeAttacks(...)} to compute
 * the attacks, then sends one {@link ArcSyncPayload} per attack hitbox to
 * every player tracking the caster (except the caster).
 */
public final class SpellbladesNetworking {

    private SpellbladesNetworking() {}

    /** Server side of the network. */
    public static void registerServer() {
        // Server sends, client receives.
        PayloadTypeRegistry.playS2C().register(ArcSyncPayload.ID, ArcSyncPayload.CODEC);

        // Only server-side player casts of melee-delivery spells produce arc packets. Everything
        // else returns early.
        SpellEvents.SPELL_CAST.register(args -> {
            if (!(args.caster() instanceof ServerPlayer caster)) return;
            var spell = args.spell().value();
            if (spell.deliver == null
                    || spell.deliver.type != Spell.Delivery.Type.MELEE
                    || spell.deliver.melee == null) return;

            var attacks = Melee.createMeleeAttacks(
                    caster,
                    spell.deliver.melee.attacks,
                    args.spell(),
                    args.progress(),
                    null);

            // A spell with no school or no school id sends an empty string.
            String school = (spell.school != null && spell.school.id != null)
                    ? spell.school.id.getPath() : "";

            // Each attack starts after the previous attacks' durations.
            int offset = 0;
            for (var attack : attacks) {
                var hitbox = attack.hitbox();
                int startDelay = offset;
                // A hitbox-less attack sends nothing, but its duration still delays later attacks.
                offset += Math.max(1, attack.duration());
                if (hitbox == null) continue;
                var packet = new ArcSyncPayload(
                        caster.getId(),
                        school,
                        startDelay,
                        Math.max(1, attack.delay()),
                        attack.range(),
                        hitbox.arc, hitbox.roll, hitbox.length, hitbox.width, hitbox.height);
                for (var tracker : PlayerLookup.tracking(caster)) {
                    // The caster never receives its own packet.
                    if (tracker != caster) {
                        ServerPlayNetworking.send(tracker, packet);
                    }
                }
            }
        });
    }
}
