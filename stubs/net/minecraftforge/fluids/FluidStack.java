// Forge stand-in
package net.minecraftforge.fluids;
public record FluidStack(String fluid, int amount) {}
