// Stand-in for Spell Engine's config AttributeModifier: a change to one attribute, as stored in
// config files.
package net.spell_engine.prirora.config;

import net.minecraft.resources.ResourceLocation;

/**
 * bonus gives ADD_VALUE, multiply ADD_MULTIPLIED_BASE; the attribute is kept as its id string.
 */
public class AttributeModifier {
    public String attribute;
    public float value;
    public Operation operation;

    public enum Operation { ADD_VALUE, ADD_MULTIPLIED_BASE }

    public AttributeModifier(ResourceLocation attribute, float value, Operation operation) {
        this.attribute = attribute.toString();
        this.value = value;
        this.operation = operation;
    }

    public static AttributeModifier bonus(ResourceLocation attribute, float value) {
        return new AttributeModifier(attribute, value, Operation.ADD_VALUE);
    }

    public static AttributeModifier multiply(ResourceLocation attribute, float value) {
        return new AttributeModifier(attribute, value, Operation.ADD_MULTIPLIED_BASE);
    }
}
