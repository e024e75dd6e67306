// Example: does NeoForge's part in loading the mod and playing a few client ticks, through the
// mod's own classes, and prints what happened. Its input is config/spellblades/ in the working
// directory.
package net.prirora.spellblades.example;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.prirora.spellblades.item.Group;
import net.prirora.spellblades.neoforge.SpellbladesNeoForge;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.event.SpellEvents;
import net.spell_engine.api.spell.registry.SpellRegistry;
import net.spell_engine.internals.casting.SpellCaster;
import net.spell_engine.internals.delivery.melee.Melee;
import net.spell_power.api.SpellSchools;

/**
 * Loads the mod the way NeoForge would, prints the registrations it made, replays a melee cast by
 * another player over a loopback connection, then prints arc, particle and vertex counts for each
 * of 20 client ticks.
 */
public final class NeoForgeHost {
    public static void main(String[] args) {
        // 1. Load the mod on the client, as NeoForge does with the class that @Mod names.
        var modBus = BusBuilder.builder().build();
        // Set before the mod is constructed, so the constructor runs as it would on the client.
        FMLEnvironment.dist = Dist.CLIENT;
        new SpellbladesNeoForge(modBus);
        System.out.println("Loaded spellblades; configs in config/spellblades/ (equipment.json, tweaks.json)");

        // 2. Registration.
        for (var registry : List.of(Registries.ARMOR_MATERIAL, Registries.ITEM, Registries.CREATIVE_MODE_TAB)) {
            // Posted in this list's order: armor materials, then items, then the creative tab.
            modBus.post(new RegisterEvent(registry));
        }
        var items = BuiltInRegistries.ITEM;
        long armor = items.keySet().stream().filter(id -> items.get(id) instanceof ArmorItem).count();
        System.out.printf("Registered %d armor materials, %d armor pieces, %d weapons%n",
                BuiltInRegistries.ARMOR_MATERIAL.keySet().size(), armor, items.keySet().size() - armor);
        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(Group.ID);
        var icon = tab.getIconItem().getItem();
        // The icon's id is found by scanning the items for the same instance; orElseThrow fails if
        // the icon item was never registered.
        System.out.printf("Creative tab %s: title %s, icon %s, %d items%n", Group.ID, tab.getDisplayName().key(),
                items.keySet().stream().filter(id -> items.get(id) == icon).findFirst().orElseThrow(),
                CreativeModeTab.contents(Group.KEY).size());

        // 3. A melee cast by another player, whom the local player sees.
        var client = Minecraft.getInstance();
        client.level = new ClientLevel();
        var local = new SpellCaster.ClientPlayer(1);
        var other = new LivingEntity(2);
        other.position = new Vec3(0, 0, 4);
        // A yaw of 180 turns player 2 back toward player 1 at the origin, since it stands four
        // blocks along +z.
        other.yRot = 180;
        client.player = local;
        client.level.addEntity(local);
        client.level.addEntity(other);
        // A one-element array, so that the lambda below can change the count.
        int[] packets = {0};
        // The server-side copy of player 1 has the same id as the client player. Its connection
        // counts each payload and passes it straight to the client receiver, which turns the
        // server's send into a client receive with nothing in between.
        var localOnServer = new ServerPlayer(1);
        localOnServer.connection = payload -> {
            packets[0]++;
            ClientPlayNetworking.receive(payload);
        };
        var caster = new ServerPlayer(2);
        // Only players in seenBy get the caster's arc packets. ArcSyncTest shows the caster itself
        // gets none, even when it is listed.
        caster.seenBy.add(localOnServer);

        var spell = new Spell();
        spell.school = SpellSchools.FIRE;
        spell.deliver = new Spell.Delivery();
        spell.deliver.type = Spell.Delivery.Type.MELEE;
        spell.deliver.melee = new Spell.Delivery.Melee();
        // Both attacks have a hitbox, so going by ArcSyncTest the cast should send two packets.
        spell.deliver.melee.attacks = List.of(attack(120, 6, 8, 3F), attack(0, 4, 6, 3.5F));
        var holder = Registry.registerForHolder(SpellRegistry.from(client.level),
                ResourceLocation.fromNamespaceAndPath("example", "fire_combo"), spell);
        // Fires the server's cast event, which the mod listens to in order to send arc packets.
        SpellEvents.SPELL_CAST.invoke(new SpellEvents.SpellCast(caster, holder, 1F));
        System.out.printf("Player 2 cast %s: %d arc packets reached player 1%n", holder.id(), packets[0]);
        // Gives player 1 a current melee attack built from the spell's first attack, so that the
        // mod's client tick spawns a local arc as well.
        local.currentSkillAttack = new Melee.ActiveAttack(
                Melee.createMeleeAttacks(local, spell.deliver.melee.attacks, holder, 1F, null).get(0));
        System.out.println("Player 1 swings the first attack of the same spell");

        // 4. Client ticks, each followed by one frame.
        var buffers = client.renderBuffers().bufferSource();
        // The camera sits at player 1's eyes, so both arcs are within the render distance.
        var camera = new Camera(local.getEyePosition(1F));
        for (int tick = 1; tick <= 20; tick++) {
            // Taken before the tick, so the printed figure is only what this tick added.
            int particles = client.level.particles.size();
            // ArcRenderHook turns this event into SpellArcs.tick.
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
            // Cleared each frame, so the counts printed below cover this frame alone.
            buffers.buffers.clear();
            buffers.vertices.clear();
            // AFTER_PARTICLES is the only stage at which ArcRenderHook draws. The partial tick is
            // fixed at 0.5.
            NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES,
                    new PoseStack(), camera, runsNormally -> 0.5F));
            System.out.printf("tick %2d: %d arcs drawn, %3d particles added, %4d vertices%n", tick,
                    buffers.buffers.size(), client.level.particles.size() - particles, buffers.vertices.size());
        }
    }

    /**
     * Gives the attack a hitbox with the given arc, plus its delay, duration and range.
     */
    private static Spell.Delivery.Melee.Attack attack(float arc, int delay, int duration, float range) {
        var attack = new Spell.Delivery.Melee.Attack();
        attack.hitbox = new Spell.Delivery.Melee.HitBox();
        attack.hitbox.arc = arc;
        attack.delay = delay;
        attack.duration = duration;
        attack.range = range;
        return attack;
    }
}
