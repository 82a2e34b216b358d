package com.valtatia.fluidrouters.mixin;

import java.util.function.Supplier;

import me.desht.modularrouters.block.tile.ModularRouterBlockEntity;
import me.desht.modularrouters.item.module.ModuleItem;
import me.desht.modularrouters.network.ModuleSettingsMessage;
import me.desht.modularrouters.util.MFLocator;
import me.desht.modularrouters.util.ModuleHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replaces the server-side handling of {@link ModuleSettingsMessage}: the payload is
 * written onto the module stack and, when the module sits in a router, the router is
 * told to recompile so the new settings take effect immediately.
 */
@Mixin(value = ModuleSettingsMessage.class, remap = false)
public class ModuleSettingsMessageMixin
{
    /**
     * Shadowed, so these read the locator and payload the message itself carries.
     */
    @Shadow(remap = false) @Final private MFLocator locator;
    @Shadow(remap = false) @Final private CompoundTag payload;

    @Unique private static final Logger FLUIDROUTERS$LOGGER =
            LogManager.getLogger("FluidRouters/ModuleSettingsMessageMixin");

    /**
     * Runs at the head of the message's handling lambda and always cancels it, doing the
     * work here instead.
     */
    @Inject(method = "lambda$handle$1", at = @At("HEAD"), cancellable = true)
    private void fluidrouters$handleUntyped(Supplier<NetworkEvent.Context> ctxSupplier,
                                             CallbackInfo ci) {
        ServerPlayer sender = ctxSupplier.get().getSender();
        // Without a sending player no module stack can be located, so the original handling is
        // cancelled as well and nothing changes.
        if (sender == null) { ci.cancel(); return; }

        ItemStack stack = locator.getModuleStack(sender);
        // A stack that is not a module gets no writes; the original handler is cancelled too, not
        // left to run.
        if (!(stack.m_41720_() instanceof ModuleItem)) {
            FLUIDROUTERS$LOGGER.warn("{} sent ModuleSettingsMessage for a module that isn't there: {}",
                    sender.m_5446_().getString(), locator);
            ci.cancel();
            return;
        }

        // Copy the payload tags onto the server-side module stack.
        CompoundTag rootTag = ModuleHelper.validateNBTForWriting(stack);
        // Keys are merged one at a time: keys the payload lacks stay on the stack, and same-named
        // keys are overwritten.
        for (String key : payload.m_128431_()) {
            Tag value = payload.m_128423_(key);
            // A null tag is skipped rather than stored.
            if (value != null) rootTag.m_128365_(key, value);
        }

        // Make the router recompile so the changed settings are used right away.
        if (locator.routerPos != null) {
            Level level = sender.m_20193_();
            BlockEntity be = level.m_7702_(locator.routerPos);
            // The instanceof check also skips a position whose block entity is missing or of
            // another type.
            if (be instanceof ModularRouterBlockEntity mrbe) {
                mrbe.recompileNeeded(1);
                fluidrouters$logFire(locator.routerPos, be.getClass().getName());
            }
        }

        // Cancelling after the work here keeps the original lambda body from running in addition
        // to it.
        ci.cancel();
    }

    @Unique
    private static void fluidrouters$logFire(BlockPos pos, String beClass) {
        FLUIDROUTERS$LOGGER.debug(
                "ModuleSettingsMessageMixin#lambda$handle$1 fired: pos={}, blockEntityClass={}",
                pos, beClass);
    }
}
