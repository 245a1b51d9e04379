// Stand-in for Minecraft's Profiler (class_3695). Profiling is not rebuilt.
package net.minecraft;

public interface class_3695 {
}
