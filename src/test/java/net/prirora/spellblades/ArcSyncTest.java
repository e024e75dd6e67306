/*
 * Covers the arc packets end to end. On the server side, a player's melee cast sends a payload for
 * each hitbox attack, only to trackers other than the caster. The tests also check the codec round
 * trip and, on the client side, how received payloads and the local player's own attack turn into
 * drawn arcs, with the delay, colour, texture and visual_arcs switch.
 */
package net.prirora.spellblades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.prirora.spellblades.client.arc.ArcProfile;
import net.prirora.spellblades.network.ArcSyncPayload;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.event.SpellEvents;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.delivery.melee.Melee;
import net.spell_power.api.SpellSchools;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ArcSyncTest {
    @BeforeAll
    static void load() throws Exception { Host.load(); }

    static Holder<Spell> register(String name, Spell spell) {
        // Spells are registered in the registry obtained from a null level.
        return Registry.registerForHolder(SpellRegistry.from(null), ResourceLocation.fromNamespaceAndPath("test", name), spell);
    }

    static void cast(LivingEntity caster, String name, Spell spell) {
        SpellEvents.SPELL_CAST.invoke(new SpellEvents.SpellCast(caster, register(name, spell), 1F));
    }

    /**
     * A fire payload with the given caster id and start delay. Its other values are what the first
     * attack of the combo below produces.
     */
    static ArcSyncPayload fireSweep(int casterId, int startDelay) {
        return new ArcSyncPayload(casterId, "fire", startDelay, 5, 3F, 120F, 0F, 1F, 1F, 1F);
    }

    @Test
    void meleeCastSendsOnePacketPerHitboxToTrackersButTheCaster() {
        var caster = new ServerPlayer(2);
        var tracker = new ServerPlayer(3);
        var toCaster = new ArrayList<CustomPacketPayload>();
        var toTracker = new ArrayList<CustomPacketPayload>();
        caster.connection = toCaster::add;
        tracker.connection = toTracker::add;
        caster.seenBy.addAll(List.of(tracker, caster));
        // Three attacks: a 120 degree sweep, one without a hitbox, and a 0 degree arc. Only the
        // two with hitboxes produce payloads.
        var spell = Host.melee(Host.attack(120F, 5, 4), Host.attack(null, 9, 3), Host.attack(0F, 0, 6));
        spell.school = SpellSchools.FIRE;
        cast(caster, "combo", spell);
        assertEquals(List.of(fireSweep(2, 0),
                new ArcSyncPayload(2, "fire", 7, 1, 3F, 0F, 0F, 1F, 1F, 1F)), toTracker);
        assertTrue(toCaster.isEmpty());

        // Neither a projectile delivery nor a cast by a non-player entity sends anything, so the
        // tracker's count stays at 2.
        spell.deliver.type = Spell.Delivery.Type.PROJECTILE;
        cast(caster, "projectile", spell);
        var monster = new LivingEntity(4);
        monster.seenBy.add(tracker);
        cast(monster, "monster", Host.melee(Host.attack(90F, 5, 4)));
        assertEquals(2, toTracker.size());
    }

    @Test
    void codecKeepsAllTenFieldsInOrder() {
        var payload = new ArcSyncPayload(300, "frost", 7, 12, 3.5F, 150F, -30F, 1.25F, 0.75F, 2F);
        var buffer = new RegistryFriendlyByteBuf();
        ArcSyncPayload.CODEC.encode(buffer, payload);
        // Equality after decoding shows all ten fields survive the round trip in their order.
        assertEquals(payload, ArcSyncPayload.CODEC.decode(buffer));
    }

    @Test
    void receivedPayloadSpawnsOnTheCasterAfterItsDelay() {
        Host.enterWorld();
        ClientPlayNetworking.receive(fireSweep(2, 2));
        // This payload names the local player (id 1) and has no delay. Nothing is drawn on ticks 1
        // and 2, which shows it is ignored; the local player's arcs come from its own attacks.
        ClientPlayNetworking.receive(fireSweep(1, 0));
        for (int tick = 1; tick <= 2; tick++) {
            Host.tick();
            assertEquals(0, Host.render(), "tick " + tick);
        }
        // On the third tick the arc from player 2's payload, delayed by 2 ticks, appears.
        Host.tick();
        assertEquals(1, Host.render());
        assertEquals(ArcProfile.SWEEP_TEXTURE, Host.BUFFERS.buffers.get(0).texture());
        assertEquals(0xFF8C38, Host.BUFFERS.vertices.get(0).color() & 0xFFFFFF);

        Host.enterWorld();
        // Arcs are switched off while the payload is handled, and switching them back on does not
        // bring that arc back.
        Spellblades.tweaks().visual_arcs = false;
        ClientPlayNetworking.receive(fireSweep(2, 0));
        Host.tick();
        Spellblades.tweaks().visual_arcs = true;
        Host.tick();
        assertEquals(0, Host.render());
    }

    @Test
    void localAttackSpawnsOneArcTintedByItsSpell() {
        var local = Host.enterWorld();
        var spell = Host.melee(Host.attack(120F, 5, 4));
        spell.school = SpellSchools.FROST;
        // The first melee attack is made active on the local player. After two ticks a single arc
        // is drawn in the frost colour.
        local.currentSkillAttack = new Melee.ActiveAttack(Melee.createMeleeAttacks(
                local, spell.deliver.melee.attacks, register("frost_strike", spell), 1F, null).get(0));
        Host.tick();
        Host.tick();
        assertEquals(1, Host.render());
        assertEquals(0x8CD9FF, Host.BUFFERS.vertices.get(0).color() & 0xFFFFFF);
    }
}
