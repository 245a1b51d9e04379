// Stand-in for Minecraft's ResourceReloader (class_3302): reloads from the resources.
package net.minecraft;

public interface class_3302 {
    void method_25931(class_3300 manager, class_3695 profiler);
}
