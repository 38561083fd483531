// Stand-in for Minecraft: the effects the mod applies.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffects {
	public static final MobEffect f_19597_ = new MobEffect().setRegistryName(new ResourceLocation("slowness"));
	public static final MobEffect f_19599_ = new MobEffect().setRegistryName(new ResourceLocation("mining_fatigue"));
	public static final MobEffect f_19604_ = new MobEffect().setRegistryName(new ResourceLocation("nausea"));
	public static final MobEffect f_19612_ = new MobEffect().setRegistryName(new ResourceLocation("hunger"));
	public static final MobEffect f_19614_ = new MobEffect().setRegistryName(new ResourceLocation("poison"));
}
