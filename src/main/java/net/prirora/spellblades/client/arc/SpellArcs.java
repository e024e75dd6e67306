/*
 * Decides when arcs appear on the client. Local swings are found by watching the player's current
 * skill attack and spawning once each time that object changes. Remote swings arrive through
 * `handleSync`, wait in `PENDING` for their start delay, and `tickRemote` spawns them for entities
 * other than the local player. `tick` drives both paths and then advances `ArcEffectManager`. It
 * must therefore be called once per client tick for the delays and effects to progress.
 */
package net.prirora.spellblades.client.arc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.prirora.spellblades.Spellblades;
import net.prirora.spellblades.network.ArcSyncPayload;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.casting.SpellCaster;
import net.spell_engine.internals.delivery.melee.Melee;

import org.jetbrains.annotations.Nullable;

@OnlyIn(Dist.CLIENT)
public final class SpellArcs {

    /**
     * Holds the last attack object seen; it is compared by reference, not by content.
     */
    @Nullable
    private static Melee.ActiveAttack lastSeen;
    // Synced remote swings carry a start delay; they are queued here until it comes due.
    private static final List<PendingRemote> PENDING = new ArrayList<>();

    /**
     * One queued remote swing; only `ticksLeft` changes, counting down once per `tickRemote`.
     */
    private static final class PendingRemote {
        final int casterId; final ArcSwing swing; final String school; int ticksLeft;
        PendingRemote(int casterId, ArcSwing swing, String school, int ticksLeft) {
            this.casterId = casterId; this.swing = swing; this.school = school; this.ticksLeft = ticksLeft;
        }
    }

    private SpellArcs() { }

    // Detects a fresh melee swing from the local caster's own state.
    public static void tick() {
        var client = Minecraft.getInstance();
        var player = client.player;
        // Leaving the world resets every piece of state, so no queued or live arc carries over
        // into the next level.
        if (client.level == null || player == null) {
            lastSeen = null;
            PENDING.clear();
            ArcEffectManager.clear();
            return;
        }

        // Read on every tick. `lastSeen` is still updated while arcs are disabled, so re-enabling
        // them mid-swing does not spawn the swing already in progress.
        boolean enabled = Spellblades.tweaks().visual_arcs;

        if (player instanceof SpellCaster.Client caster) {
            var current = caster.getCurrentSkillAttack();
            // A new attack object triggers exactly one spawn; the same object on later ticks does
            // not.
            if (enabled && current != null && current != lastSeen) {
                spawn(player, current, client.level);
            }
            lastSeen = current;
        }

        tickRemote(client.level, enabled);
        ArcEffectManager.tick();
    }

    // Queues a synced remote swing; it spawns after the carried start delay.
    public static void handleSync(ArcSyncPayload packet) {
        // Remote swings are never reversed and go through the same clamping as local ones.
        var swing = new ArcSwing(packet.range(), packet.arc(), packet.roll(), packet.length(),
                packet.width(), packet.height(), packet.swingTicks(), false).sanitised();
        PENDING.add(new PendingRemote(packet.casterId(), swing,
                packet.school().isEmpty() ? null : packet.school(), packet.startDelayTicks()));
    }

    private static void tickRemote(ClientLevel world, boolean enabled) {
        if (PENDING.isEmpty()) {
            return;
        }
        var iterator = PENDING.iterator();
        while (iterator.hasNext()) {
            var pending = iterator.next();
            // Post-decrement: a delay of 2 waits on the ticks that read 2 and 1 and spawns on the
            // third tick. A delay of 0 or less spawns on the first tick after arrival.
            if (pending.ticksLeft-- > 0) {
                continue;
            }
            iterator.remove();
            // Due entries are still removed while arcs are disabled, so the queue cannot grow
            // without bound.
            if (!enabled) {
                continue;
            }
            // A caster that has left the level is not a `LivingEntity` here, so its arc is
            // silently dropped.
            var caster = world.getEntity(pending.casterId);
            // The local player's own arcs are spawned from getCurrentSkillAttack(); only other entities' arcs
            // come from the sync.
            if (!(caster instanceof LivingEntity living) || living == Minecraft.getInstance().player) {
                continue;
            }
            ArcEffectManager.spawn(living, pending.swing, ArcProfile.forSchool(pending.school, pending.swing.isThrust()));
        }
    }

    /**
     * Attacks without an attack or hitbox produce no arc.
     */
    private static void spawn(LocalPlayer player, Melee.ActiveAttack active, ClientLevel world) {
        var attack = active.attack;
        if (attack == null || attack.hitbox() == null) {
            return;
        }
        // The attack's delay sets the arc's play time, at least 1 tick; a delay of 0 plays over 1
        // tick.
        int swingTicks = Math.max(1, attack.delay());
        var swing = ArcSwing.of(attack.range(), attack.hitbox(), swingTicks, false);
        var profile = ArcProfile.forSchool(schoolPathOf(attack, world), swing.isThrust());
        ArcEffectManager.spawn(player, swing, profile);
    }

    @Nullable
    private static String schoolPathOf(Melee.Attack attack, ClientLevel world) {
        var context = attack.context();
        if (context == null) {
            return null;
        }
        // Resolve the spell by id to find its school.
        Spell spell = SpellRegistry.from(world).get(context.spellId());
        return spell == null || spell.school == null || spell.school.id == null
                ? null : spell.school.id.getPath();
    }
}
