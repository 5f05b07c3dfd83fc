/*
 * Server-side mixin into class_1496 that takes over method_49482 whenever the controlling player
 * is a class_3222, returning a ramped forward speed instead of the player's raw input. The speed
 * is kept for each horse in horseControls_prevSpeedPercent and moves one step on each call, so the
 * horse speeds up and coasts gradually. The hook on method_49489 sets nothing, so the original
 * rotation code runs.
 */
package com.nordenor.horsecontrol.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1496;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1496.class)
public abstract class AbstractHorseMixinServer extends class_1309 {

    @Shadow
    protected float field_6976;

	@Unique
	private double horseControls_prevSpeedPercent = 0;

    protected AbstractHorseMixinServer(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(at = @At("HEAD"), method = "method_49489", cancellable = true)
    private void replaceGetRiddenRotation(class_1309 controllingPassenger, CallbackInfoReturnable<class_241> cir) {
        // noop
    }

	@Inject(at = @At("HEAD"), method = "method_49482", cancellable = true)
    private void replaceGetRiddenInput(class_1657 controllingPlayer, class_243 movementInput, CallbackInfoReturnable<class_243> cir) {
        
        // setReturnValue does not leave the method, so for a class_3222 controller the value set
        // below replaces this zero vector.
        if (this.method_24828() && this.field_6976 == 0) {
            cir.setReturnValue(class_243.field_1353);
        }

		if (controllingPlayer instanceof class_3222) {
			float forwardMovement = controllingPlayer.field_6250;
			double maxSpeedScale = 1;
            double maxSpeedScaleBack = 0.25;
			double acc = 0.05 * maxSpeedScale;

			// Accelerate towards full speed forwards or a limited speed backwards while the key is held
			if (forwardMovement > 0 && horseControls_prevSpeedPercent < maxSpeedScale) {
				// Example: holding forward from 0 adds 0.05 per call and hits the 1.0 cap after
				// about 20 calls, while holding back stops at -0.25 after about 5.
				horseControls_prevSpeedPercent = Math.min(maxSpeedScale, horseControls_prevSpeedPercent + acc);
			} else if (forwardMovement < 0 && horseControls_prevSpeedPercent > -maxSpeedScaleBack) {
				horseControls_prevSpeedPercent = Math.max(-maxSpeedScaleBack, horseControls_prevSpeedPercent - acc);
			}

			// Only values under 0.05 in magnitude decay: 0.04 becomes 0.038 on the next call,
			// while larger values hold when no key is pressed.
			if (Math.abs(horseControls_prevSpeedPercent) < 0.05) {
				horseControls_prevSpeedPercent *= 0.95;
			}

			cir.setReturnValue(new class_243(0, 0, horseControls_prevSpeedPercent));
		}
    }
}
