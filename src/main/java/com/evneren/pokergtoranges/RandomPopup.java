/*
 * Shows a window sized to part of the display in which three spinners assign an action label
 * (Raise, Call, Fold, Check or none) to bands A, B and C. Four buttons split a random draw from 0
 * to 100 across those bands and show the label of the band it lands in. onCreate wires the
 * spinners to this activity as listener, installs one click handler per split button, then
 * restores each spinner's saved position from its own SharedPreferences file. onItemSelected saves
 * each new position and turns it into option flags, which the button handlers read on every click.
 * All handlers share the single randomValue field, and rngButton overwrites that same value.
 */
package com.evneren.pokergtoranges;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Acts as the listener for all three spinners; onItemSelected tells them apart by the view id of
 * the parent.
 */
public class RandomPopup extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Positions read back from storage in spinnerValA..C; -1 means nothing has been saved yet.
     */
    int spinnerValueA, spinnerValueB, spinnerValueC;
    Spinner spinnerA, spinnerB, spinnerC;
    /**
     * Last position chosen on each spinner, written to storage as soon as it changes.
     */
    int spinnerA_Opt, spinnerB_Opt, spinnerC_Opt;
    /**
     * Shared by every split-button handler and rngButton. A split button tests the value drawn
     * before the click and draws the next one after it, so the number rngButton shows is the one
     * the next split click will test.
     */
    int randomValue;
    /**
     * Inclusive bounds: Math.random() * (100 - 0 + 1) lies in [0, 101), so the int cast yields 0
     * to 100, which is 101 possible values.
     */
    int min = 0; // range for the random number generator
    int max = 100;
    String rngS;

    /**
     * Flags per band, set only by onItemSelected: position 1 sets flag 1 (Raise), 2 sets flag 2
     * (Call), 3 sets flag 3 (Fold), 4 sets flag 4 (Check), and 0 clears all four. At most one flag
     * per band is true, so every click matches exactly one branch. All flags start false, which
     * the handlers show as the band's own label.
     */
    boolean optionA1 = false;
    boolean optionA2 = false;
    boolean optionA3 = false;
    boolean optionA4 = false;
    boolean optionB1 = false;
    boolean optionB2 = false;
    boolean optionB3 = false;
    boolean optionB4 = false;
    boolean optionC1 = false;
    boolean optionC2 = false;
    boolean optionC3 = false;
    boolean optionC4 = false;

    /**
     * One preferences file per spinner, each holding a single int key; the file is reopened
     * wherever it is needed rather than kept from onCreate.
     */
    SharedPreferences sharedPrefA;
    SharedPreferences.Editor prefEditorA;
    SharedPreferences sharedPrefB;
    SharedPreferences.Editor prefEditorB;
    SharedPreferences sharedPrefC;
    SharedPreferences.Editor prefEditorC;

    Button btn_50_50, btn_75_25, btn_50_25_25, btn_33_33_33, rngButton;
    TextView randomText, rngText;

    /**
     * Builds the screen in order: window size, views and adapters, listeners, click handlers, and
     * finally the saved spinner positions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_popup);

        // Reads the display size so the window can be set to a fraction of it.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // 75% of the width and 80% of the height, truncated to whole pixels; for example a 1080 x
        // 2400 display gives an 810 x 1920 window.
        getWindow().setLayout((int)(width*.75), (int)(height*.8));

        randomText = findViewById(R.id.randomText);

        rngButton = findViewById(R.id.rngButton);
        rngText = findViewById(R.id.rng_textView);

        rngButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Draws a fresh 0..100 value into the shared field and shows it; this replaces the
                // value the split buttons will test on their next click.
                randomValue = (int)(Math.random() * (max - min + 1) + min);

                rngS = String.valueOf(randomValue);

                rngText.setText(rngS);
            }
        });

        spinnerA = findViewById(R.id.spinnerA);
        spinnerB = findViewById(R.id.spinnerB);
        spinnerC = findViewById(R.id.spinnerC);

        //Spinner Items A
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.optionsA, android.R.layout.simple_spinner_item);
        // All three spinners use the same stock item and dropdown layouts; only the option arrays
        // differ.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerA.setAdapter(adapter);
        spinnerA.setOnItemSelectedListener(this);

        //Spinner Items B
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.optionsB, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerB.setAdapter(adapter1);
        spinnerB.setOnItemSelectedListener(this);

        //Spinner Items C
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.optionsC, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerC.setAdapter(adapter2);
        spinnerC.setOnItemSelectedListener(this);

        // Each call draws into randomValue before attaching its handler; because all four write
        // the same field, only the draw made by randomizerD survives to the first click.
        randomizerA();
        randomizerB();
        randomizerC();
        randomizerD();

        // Runs after the listeners are set, so a restored position reaches onItemSelected and
        // rebuilds the option flags, which are not stored themselves.
        spinnerValA();
        spinnerValB();
        spinnerValC();

    }

    /**
     * Restores spinner A's saved position; when the key is missing, the default -1 skips
     * setSelection and the spinner keeps its current selection.
     */
    public void spinnerValA() {
        //Spinner Vals A
        sharedPrefA = getSharedPreferences("FilenameA", Context.MODE_PRIVATE);
        spinnerValueA = sharedPrefA.getInt("userChoiceSpinnerA", -1);
        if (spinnerValueA != -1) {
            spinnerA.setSelection(spinnerValueA);
        }
    }

    /**
     * Same restore as spinnerValA, for spinner B with its own file and key.
     */
    public void spinnerValB() {
        //Spinner Vals B
        sharedPrefB = getSharedPreferences("FilenameB", Context.MODE_PRIVATE);
        spinnerValueB = sharedPrefB.getInt("userChoiceSpinnerB", -1);
        if (spinnerValueB != -1) {
            spinnerB.setSelection(spinnerValueB);
        }
    }

    /**
     * Same restore as spinnerValA, for spinner C with its own file and key.
     */
    public void spinnerValC() {
        //Spinner Vals C
        sharedPrefC = getSharedPreferences("FilenameC", Context.MODE_PRIVATE);
        spinnerValueC = sharedPrefC.getInt("userChoiceSpinnerC", -1);
        if (spinnerValueC != -1) {
            spinnerC.setSelection(spinnerValueC);
        }
    }


    /**
     * Installs the 50/50 handler: values 0 to 50 (51 of the 101 possible) pick band A, and 51 to
     * 100 (50 values) pick band B.
     */
    private void randomizerA() {
        randomValue = (int)(Math.random() * (max - min + 1) + min);
        btn_50_50 = findViewById(R.id.btn_50_50);
        btn_50_50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches run in order. Within a band, the flag that is set picks Raise, Call,
                // Fold or Check, and the all-false branch shows the band's name. Example: value 37
                // with spinner A at position 2 makes optionA2 true, so "Call" is shown. Every
                // branch draws the next randomValue after setting the text.
                if (randomValue <= 50 && optionA1 == true) {
                    randomText.setText("Raise");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue <= 50 && optionA2 == true)  {
                    randomText.setText("Call");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue <= 50 && optionA3 == true)  {
                    randomText.setText("Fold");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue <= 50 && optionA4 == true)  {
                    randomText.setText("Check");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue <= 50 && optionA1 == false && optionA2 == false && optionA3 == false && optionA4 == false)  {
                    randomText.setText("Option A");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue > 50 && optionB1 == true) {
                    randomText.setText("Raise");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue > 50 && optionB2 == true)  {
                    randomText.setText("Call");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue > 50 && optionB3 == true)  {
                    randomText.setText("Fold");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue > 50 && optionB4 == true)  {
                    randomText.setText("Check");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue > 50 && optionB1 == false && optionB2 == false && optionB3 == false && optionB4 == false)  {
                    randomText.setText("Option B");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                }
            }
        });
    }

    /**
     * Installs the 75/25 handler: 25 to 100 (76 values) pick band A and 0 to 24 (25 values) pick
     * band B, so here band A sits at the top of the range, unlike in randomizerA.
     */
    private void randomizerB() {
        randomValue = (int)(Math.random() * (max - min + 1) + min);
        btn_75_25 = findViewById(R.id.btn_75_25);
        btn_75_25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: value 80 with spinner A at position 0 fails the four flag tests,
                // reaches the all-false branch and shows "Option A".
                if (randomValue >= 25 && optionA1 == true) {
                    randomText.setText("Raise");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue >= 25 && optionA2 == true)  {
                    randomText.setText("Call");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue >= 25 && optionA3 == true)  {
                    randomText.setText("Fold");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue >= 25 && optionA4 == true)  {
                    randomText.setText("Check");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue >= 25 && optionA1 == false && optionA2 == false && optionA3 == false && optionA4 == false)  {
                    randomText.setText("Option A");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue < 25 && optionB1 == true) {
                    randomText.setText("Raise");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue < 25 && optionB2 == true)  {
                    randomText.setText("Call");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue < 25 && optionB3 == true)  {
                    randomText.setText("Fold");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue < 25 && optionB4 == true)  {
                    randomText.setText("Check");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue < 25 && optionB1 == false && optionB2 == false && optionB3 == false && optionB4 == false)  {
                    randomText.setText("Option B");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                }
            }
        });
    }

    /**
     * Installs the 50/25/25 handler with three bands: 50 to 100 (51 values) for A, 0 to 25 (26
     * values) for B, and 26 to 49 (24 values) for C. Together the three conditions cover every
     * value from 0 to 100.
     */
    private void randomizerC() {
        randomValue = (int)(Math.random() * (max - min + 1) + min);
        btn_50_25_25 = findViewById(R.id.btn_50_25_25);
        btn_50_25_25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (randomValue >= 50 && optionA1 == true) {
                    randomText.setText("Raise");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue >= 50 && optionA2 == true)  {
                    randomText.setText("Call");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue >= 50 && optionA3 == true)  {
                    randomText.setText("Fold");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue >= 50 && optionA4 == true)  {
                    randomText.setText("Check");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue >= 50 && optionA1 == false && optionA2 == false && optionA3 == false && optionA4 == false)  {
                    randomText.setText("Option A");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue <= 25 && optionB1 == true) {
                    randomText.setText("Raise");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue <= 25 && optionB2 == true)  {
                    randomText.setText("Call");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue <= 25 && optionB3 == true)  {
                    randomText.setText("Fold");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue <= 25 && optionB4 == true)  {
                    randomText.setText("Check");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue <= 25 && optionB1 == false && optionB2 == false && optionB3 == false && optionB4 == false)  {
                    randomText.setText("Option B");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue > 25 && randomValue < 50 && optionC1 == true) {
                    randomText.setText("Raise");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue > 25 && randomValue < 50 && optionC2 == true)  {
                    randomText.setText("Call");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue > 25 && randomValue < 50 && optionC3 == true)  {
                    randomText.setText("Fold");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue > 25 && randomValue < 50 && optionC4 == true)  {
                    randomText.setText("Check");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue > 25 && randomValue < 50 && optionC1 == false && optionC2 == false && optionC3 == false && optionC4 == false)  {
                    randomText.setText("Option C");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                }
            }
        });
    }

    /**
     * Installs the 33/33/33 handler: 0 to 33 (34 values) for A, 34 to 65 (32 values) for B, and 66
     * to 100 (35 values) for C.
     */
    private void randomizerD() {
        randomValue = (int)(Math.random() * (max - min + 1) + min);
        btn_33_33_33 = findViewById(R.id.btn_33_33_33);
        btn_33_33_33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (randomValue <= 33 && optionA1 == true) {
                    randomText.setText("Raise");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue <= 33 && optionA2 == true)  {
                    randomText.setText("Call");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue <= 33 && optionA3 == true)  {
                    randomText.setText("Fold");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue <= 33 && optionA4 == true)  {
                    randomText.setText("Check");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue <= 33 && optionA1 == false && optionA2 == false && optionA3 == false && optionA4 == false)  {
                    randomText.setText("Option A");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue > 33 && randomValue < 66 && optionB1 == true) {
                    randomText.setText("Raise");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue > 33 && randomValue < 66 && optionB2 == true)  {
                    randomText.setText("Call");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue > 33 && randomValue < 66 && optionB3 == true)  {
                    randomText.setText("Fold");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue > 33 && randomValue < 66 && optionB4 == true)  {
                    randomText.setText("Check");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue > 33 && randomValue < 66 && optionB1 == false && optionB2 == false && optionB3 == false && optionB4 == false)  {
                    randomText.setText("Option B");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue >= 66 && optionC1 == true) {
                    randomText.setText("Raise");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue >= 66 && optionC2 == true)  {
                    randomText.setText("Call");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue >= 66 && optionC3 == true)  {
                    randomText.setText("Fold");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue >= 66 && optionC4 == true)  {
                    randomText.setText("Check");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                } else if (randomValue >= 66 && optionC1 == false && optionC2 == false && optionC3 == false && optionC4 == false)  {
                    randomText.setText("Option C");
                    randomValue = (int)(Math.random() * (max - min + 1) + min);
                }
            }
        });
    }

    /**
     * Called for a spinner when its selection changes, including changes made by setSelection in
     * spinnerValA..C. Each case first saves the position, then rewrites that band's four flags.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinnerA:
                // Reads the position back from the spinner; it is the same value as the position
                // argument used for the flags below.
                spinnerA_Opt = spinnerA.getSelectedItemPosition();
                sharedPrefA = getSharedPreferences("FilenameA", Context.MODE_PRIVATE);
                prefEditorA = sharedPrefA.edit();
                prefEditorA.putInt("userChoiceSpinnerA", spinnerA_Opt);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background; spinnerValA reads this value the next time the activity is created.
                prefEditorA.apply();

                // Position 0 clears all four flags, and positions 1 to 4 each set exactly one. A
                // position above 4 matches none of these tests and leaves the previous flags in
                // place.
                if (position == 0) {
                    optionA1 = false;
                    optionA2 = false;
                    optionA3 = false;
                    optionA4 = false;
                }
                if (position == 1) {
                    optionA1 = true;
                    optionA2 = false;
                    optionA3 = false;
                    optionA4 = false;
                }
                if (position == 2) {
                    optionA1 = false;
                    optionA2 = true;
                    optionA3 = false;
                    optionA4 = false;
                }
                if (position == 3) {
                    optionA1 = false;
                    optionA2 = false;
                    optionA3 = true;
                    optionA4 = false;
                }
                if (position == 4) {
                    optionA1 = false;
                    optionA2 = false;
                    optionA3 = false;
                    optionA4 = true;
                }
                break;


            // Same save-and-map steps as spinner A, using spinner B's file, key and flags.
            case R.id.spinnerB:
                spinnerB_Opt = spinnerB.getSelectedItemPosition();
                sharedPrefB = getSharedPreferences("FilenameB", Context.MODE_PRIVATE);
                prefEditorB = sharedPrefB.edit();
                prefEditorB.putInt("userChoiceSpinnerB", spinnerB_Opt);
                prefEditorB.apply();

                if (position == 0) {
                    optionB1 = false;
                    optionB2 = false;
                    optionB3 = false;
                    optionB4 = false;
                }
                if (position == 1) {
                    optionB1 = true;
                    optionB2 = false;
                    optionB3 = false;
                    optionB4 = false;
                }
                if (position == 2) {
                    optionB1 = false;
                    optionB2 = true;
                    optionB3 = false;
                    optionB4 = false;
                }
                if (position == 3) {
                    optionB1 = false;
                    optionB2 = false;
                    optionB3 = true;
                    optionB4 = false;
                }
                if (position == 4) {
                    optionB1 = false;
                    optionB2 = false;
                    optionB3 = false;
                    optionB4 = true;
                }
                break;

            // Same steps again for spinner C; its flags are read only by the 50/25/25 and 33/33/33
            // handlers.
            case R.id.spinnerC:
                spinnerC_Opt = spinnerC.getSelectedItemPosition();
                sharedPrefC = getSharedPreferences("FilenameC", Context.MODE_PRIVATE);
                prefEditorC = sharedPrefC.edit();
                prefEditorC.putInt("userChoiceSpinnerC", spinnerC_Opt);
                prefEditorC.apply();

                if (position == 0) {
                    optionC1 = false;
                    optionC2 = false;
                    optionC3 = false;
                    optionC4 = false;
                }
                if (position == 1) {
                    optionC1 = true;
                    optionC2 = false;
                    optionC3 = false;
                    optionC4 = false;
                }
                if (position == 2) {
                    optionC1 = false;
                    optionC2 = true;
                    optionC3 = false;
                    optionC4 = false;
                }
                if (position == 3) {
                    optionC1 = false;
                    optionC2 = false;
                    optionC3 = true;
                    optionC4 = false;
                }
                if (position == 4) {
                    optionC1 = false;
                    optionC2 = false;
                    optionC3 = false;
                    optionC4 = true;

                }
                break;
        }
    }

    /**
     * Leaves all flags and stored positions as they were, so the last selection keeps driving the
     * buttons.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
