// Stand-in for Minecraft's SimpleParticleType (class_2400). Particles are not rebuilt.
package net.minecraft;

public record class_2400(String name) {
}
