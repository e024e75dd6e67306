// Stand-in for Minecraft's LocalPlayer, the client's own player. Spell Engine makes it a
// SpellCaster.Client in the game; SpellCaster.ClientPlayer does so here.
package net.minecraft.client.player;

import net.minecraft.world.entity.LivingEntity;

public class LocalPlayer extends LivingEntity {
    public LocalPlayer(int id) { super(id); }
}
