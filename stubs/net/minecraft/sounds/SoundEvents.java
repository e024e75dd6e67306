// Stand-in for Minecraft's SoundEvents: the armor equip sounds.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final Holder<SoundEvent> ARMOR_EQUIP_CHAIN = sound("item.armor.equip_chain");
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = sound("item.armor.equip_netherite");

    private static Holder<SoundEvent> sound(String name) {
        var id = ResourceLocation.withDefaultNamespace(name);
        // Not registered anywhere, unlike Minecraft's sound event holders.
        return new Holder<>(id, new SoundEvent(id));
    }
}
