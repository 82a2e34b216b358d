// Modular Routers stand-in
package me.desht.modularrouters.item.module;
import net.minecraft.world.item.Item;
public class ModuleItem extends Item {}
