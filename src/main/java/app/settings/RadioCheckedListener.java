/*
 * Recomputes the activity's conversion factor whenever either unit radio group changes, then asks
 * the activity to convert again. Mode 0 reads the checked button of the from group and pairs it
 * with whichever to button is checked. Any other mode reads the to group and pairs it with the
 * checked from button, so both listeners set the same factor for the same pair. Opposite
 * directions use reciprocals, e.g. 1/1.3596 ≈ 0.7355 and 1/1.0139 ≈ 0.9863, and a unit converted
 * to itself gets 1.0.
 */
package app.settings;

import android.widget.RadioGroup;

import com.solridor.kwnaarpk.MainActivity;
import com.solridor.kwnaarpk.R;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final int mode;
    public final MainActivity activity;

    public RadioCheckedListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (mode) {
            // The checkedId argument is not used; the from group is asked for its checked id
            // instead.
            case 0 -> {
                /* Determine which radio button in the first group is checked and assign the proper
                conversion value */
                switch (activity.fromRadioGroup.getCheckedRadioButtonId()) {
                    // If no to button is checked, none of the inner branches run and the previous
                    // factor stays in place.
                    case R.id.radioButtonFromHPM -> {
                        if (activity.toHppsButton.isChecked()) {
                            // Example: HPM on the from side with HP(ps) on the to side gives
                            // 1.0139, the same value the other mode sets for this pair.
                            activity.conversionFactor = 1.0139; // HPM -> HP(ps)
                        } else if (activity.toKilowattButton.isChecked()) {
                            activity.conversionFactor = 0.7457; // HPM -> Kilowatt
                        } else if (activity.toHpmButton.isChecked()) {
                            activity.conversionFactor = 1.0000; // HPM -> HPM
                        }
                    }
                    // The HP(ps) row holds the inverses of the factors the HPM and Kilowatt rows
                    // use toward HP(ps).
                    case R.id.radioButtonFromHPPS -> {
                        if (activity.toHpmButton.isChecked()) {
                            activity.conversionFactor = 0.9863; // HP(ps) -> HPM
                        } else if (activity.toKilowattButton.isChecked()) {
                            activity.conversionFactor = 0.7355; // HP(ps) -> Kilowatt
                        } else if (activity.toHppsButton.isChecked()) {
                            activity.conversionFactor = 1.0000; // HP(ps) -> HP(ps)
                        }
                    }
                    // If the checked id matches none of the three from buttons, no case runs and
                    // the factor is left unchanged before converting.
                    case R.id.radioButtonFromKilowatt -> {
                        if (activity.toHppsButton.isChecked()) {
                            activity.conversionFactor = 1.3596; // Kilowatt -> HP(ps)
                        } else if (activity.toHpmButton.isChecked()) {
                            activity.conversionFactor = 1.3410; // Kilowatt -> HPM
                        } else if (activity.toKilowattButton.isChecked()) {
                            activity.conversionFactor = 1.0000; // Kilowatt -> Kilowatt
                        }
                    }
                }
                // convert runs after the factor is chosen, so the result uses the newly selected
                // pair.
                activity.convert();
            }

            // Any mode other than 0 is the to group's listener; it mirrors the branch above with
            // the two groups' roles swapped.
            default -> {
                /* Determine which radio button in the second group is checked and assign the proper
                conversion value */
                switch (activity.toRadioGroup.getCheckedRadioButtonId()) {
                    // Each to unit tests the from buttons in its own order; if none is checked,
                    // the factor is left as it was.
                    case R.id.radioButtonToHPM -> {
                        if (activity.fromHppsButton.isChecked()) {
                            activity.conversionFactor = 0.9863; // HP(ps) -> HPM
                        } else if (activity.fromKilowattButton.isChecked()) {
                            activity.conversionFactor = 1.3410; // Kilowatt -> HPM
                        } else if (activity.fromHpmButton.isChecked()) {
                            activity.conversionFactor = 1.0000; // HPM -> HPM
                        }
                    }
                    // Example: Kilowatt on the from side with HP(ps) selected here gives 1.3596,
                    // matching mode 0's factor for Kilowatt to HP(ps).
                    case R.id.radioButtonToHPPS -> {
                        if (activity.fromHpmButton.isChecked()) {
                            activity.conversionFactor = 1.0139; // HPM -> HP(ps)
                        } else if (activity.fromKilowattButton.isChecked()) {
                            activity.conversionFactor = 1.3596; // Kilowatt -> HP(ps)
                        } else if (activity.fromHppsButton.isChecked()) {
                            activity.conversionFactor = 1.0000; // HP(ps) -> HP(ps)
                        }
                    }
                    // Here 0.7355 comes from HP(ps) and 0.7457 from HPM, the reciprocals of the
                    // Kilowatt rows above.
                    case R.id.radioButtonToKilowatt -> {
                        if (activity.fromHppsButton.isChecked()) {
                            activity.conversionFactor = 0.7355; // HP(ps) -> Kilowatt
                        } else if (activity.fromHpmButton.isChecked()) {
                            activity.conversionFactor = 0.7457; // HPM -> Kilowatt
                        } else if (activity.fromKilowattButton.isChecked()) {
                            activity.conversionFactor = 1.0000; // Kilowatt -> Kilowatt
                        }
                    }
                }
                // Converting again keeps the shown result in step with the to group's new
                // selection.
                activity.convert();
            }
        }
    }
}
