package net.prirora.spellblades;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.prirora.spellblades.neoforge.SpellbladesNeoForge;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.casting.SpellCaster;

// Does the game's part for the tests: loads the mod as NeoForge does, and ticks and draws the client.
final class Host {
    static final Minecraft CLIENT = Minecraft.getInstance();
    static final MultiBufferSource.BufferSource BUFFERS = CLIENT.renderBuffers().bufferSource();
    static final Path CONFIG = Path.of("config", "spellblades");

    // Writes the config file, or deletes it where json is null.
    static void config(String name, String json) throws IOException {
        Files.createDirectories(CONFIG);
        if (json == null) {
            Files.deleteIfExists(CONFIG.resolve(name));
        } else {
            Files.writeString(CONFIG.resolve(name), json);
        }
    }

    // Loads the mod on the client with default configs and posts the register events.
    static void load() throws IOException {
        config("equipment.json", null);
        config("tweaks.json", null);
        FMLEnvironment.dist = Dist.CLIENT;
        var modBus = BusBuilder.builder().build();
        new SpellbladesNeoForge(modBus);
        for (var registry : List.of(Registries.ARMOR_MATERIAL, Registries.ITEM, Registries.CREATIVE_MODE_TAB)) {
            modBus.post(new RegisterEvent(registry));
        }
    }

    // Leaves any world, then enters a new one with the local player (id 1, at the origin looking
    // along +z) and another player (id 2) four blocks ahead.
    static SpellCaster.ClientPlayer enterWorld() {
        CLIENT.level = null;
        tick();
        CLIENT.level = new ClientLevel();
        var local = new SpellCaster.ClientPlayer(1);
        var other = new LivingEntity(2);
        other.position = new Vec3(0, 0, 4);
        CLIENT.player = local;
        CLIENT.level.addEntity(local);
        CLIENT.level.addEntity(other);
        return local;
    }

    static void tick() { NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()); }

    // Draws one frame from the camera and answers how many arcs were drawn.
    static int render(Vec3 camera, float tickDelta) {
        BUFFERS.buffers.clear();
        BUFFERS.vertices.clear();
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES,
                new PoseStack(), new Camera(camera), runsNormally -> tickDelta));
        return BUFFERS.buffers.size();
    }

    static int render() { return render(Vec3.ZERO, 0.5F); }

    // A melee spell; a null arc makes an attack without a hitbox.
    static Spell melee(Spell.Delivery.Melee.Attack... attacks) {
        var spell = new Spell();
        spell.deliver = new Spell.Delivery();
        spell.deliver.type = Spell.Delivery.Type.MELEE;
        spell.deliver.melee = new Spell.Delivery.Melee();
        spell.deliver.melee.attacks = List.of(attacks);
        return spell;
    }

    static Spell.Delivery.Melee.Attack attack(Float arc, int delay, int duration) {
        var attack = new Spell.Delivery.Melee.Attack();
        if (arc != null) {
            attack.hitbox = new Spell.Delivery.Melee.HitBox();
            attack.hitbox.arc = arc;
        }
        attack.delay = delay;
        attack.duration = duration;
        attack.range = 3F;
        return attack;
    }
}
