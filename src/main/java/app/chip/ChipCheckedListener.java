/*
 * Relays a chip's checked-state change to two receivers in turn: first the handler held in the
 * chip's l field, then the listener held in its k field.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import d6.i_2;

public final class ChipCheckedListener
        implements CompoundButton.OnCheckedChangeListener {

    public final Chip chip;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Chip chip = this.chip;
        // Notify the chip's group first, then the chip's own listener.
        i_2.a_2<Chip> internalListener = chip.l;
        if (internalListener != null) {
            // Casts l to d6.a_2, so any other type stored there would throw ClassCastException.
            d6.a_2 groupListener = (d6.a_2) (Object) internalListener;

            groupListener.getClass();
            // Checking calls a.a(chip) and unchecking calls a.e(chip, a.e); d() runs only when
            // that call returns true.
            if (isChecked) {
                if (groupListener.a.a(chip)) {
                    groupListener.a.d();
                }
            } else {
                d6.b_2 checkableGroup = groupListener.a;
                if (checkableGroup.e(chip, checkableGroup.e)) {
                    groupListener.a.d();
                }
            }
        }
        // k is called even when l is null, with the same button and state.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.k;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }
}
