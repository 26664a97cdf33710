/*
 * Shows a static help screen: the layout is loaded, its three link buttons are hidden and
 * disabled, and a long fixed guide text fills the scrollable text view. Each button, once shown,
 * opens a store listing through the Play Store app. Nothing is shared beyond the activity's own
 * view fields, and all setup happens once in onCreate.
 */
package com.evneren.pokergtoranges;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen with no state besides the views it looks up, so rotation or recreation simply rebuilds
 * the same content.
 */
public class Tutorial extends AppCompatActivity{

    /**
     * The two text views are looked up but never changed afterwards in this class.
     */
    TextView poker_tools_text;
    TextView mtt_ranges_text;
    /**
     * These three buttons start hidden and disabled.
     */
    Button wearOS;
    Button poker_tools_button;
    Button mtt_ranges_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup below would return
        // null and the first setVisibility call would throw.
        setContentView(R.layout.activity_tutorial);

        poker_tools_text = findViewById(R.id.poker_tools_text);
        mtt_ranges_text = findViewById(R.id.mtt_ranges_text);
        wearOS = findViewById(R.id.wear_os_btn);
        poker_tools_button = findViewById(R.id.poker_tools_button);
        mtt_ranges_button = findViewById(R.id.mtt_ranges_button);

        //just hide them by default
        wearOS.setVisibility(View.GONE);
        // Both hiding and disabling are applied, so the button neither takes space in the layout
        // nor reacts if it is made visible without being enabled again.
        wearOS.setEnabled(false);
        poker_tools_button.setVisibility(View.GONE);
        poker_tools_button.setEnabled(false);
        mtt_ranges_button.setVisibility(View.GONE);
        mtt_ranges_button.setEnabled(false);

        // Listeners are attached even though the buttons start hidden, so making a button visible
        // and enabled later is all it needs to work.
        wearOS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with a web address lets the system pick an app that can show that
                // page.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=gr.evneren.pokerrandomizer"));
                // Restricting the intent to the Play Store package skips the app chooser and the
                // browser; if that package is missing, startActivity throws
                // ActivityNotFoundException.
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        // Same pattern as the button above, differing only in the listing it opens.
        poker_tools_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=gr.evneren.pokertools"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        // Same pattern again, with a third store listing.
        mtt_ranges_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=gr.evneren.pokermttranges"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });


        // The text view id differs from the two text views above, so this one is the only view
        // whose content is set here.
        TextView text = findViewById(R.id.scrollText);

        // The guide is built once from concatenated literals; the blank lines between sections
        // come from the embedded double newlines, and the lines starting with two dashes act as
        // plain-text headings.
        String newText="These GTO ranges are for a typical online nl500 6-max " +
                "cash game 100bb deep with 5% rake.\n\n" +
                "Some minor practical adjustments were made, mainly for the mixed strategies. " +
                "For example, the solver might suggest that 3% you should raise X combo instead of " +
                "call. This is not practical for us humans and instead we will always just call.\n\n" +
                "Of course these ranges need to be adjusted to your specific pool but they " +
                "provide a solid foundation to form your pre flop strategy. Keep also in mind that" +
                " the ranges assume reasonable Open, 3-Bet and 4-bet sizes. For absurd bet sizes you" +
                " need to adjust accordingly.\n\n-- How to use\n\nFor your Open ranges you click on " +
                "the OPEN button and below that you have all the positions at the table. \n\nFor a " +
                "quick refresher:\n\nLJ refers to Lo-Jack (sometimes referred to as UTG, Under The Gun)" +
                "\n\nHJ refers to Hi-Jack\n\nCO refers to Cut-Off\n\nBU " +
                "refers to Button\n\nSB refers to Small Blind\n\nBB refers to Big Blind\n\nWhen facing" +
                " a raise you click on the VS OPEN button and then you click on your position at " +
                "the table. For example, if you are currently sitting on the Button and facing a raise" +
                " from Lo-Jack, you will use the BU Defend and below that the BU VS LJ OPEN.\n \nRemember" +
                " also that if you play short-handed you always look at your position in relation to the " +
                "Button.\n \nFor instance, at a 4-handed table the first position to act is the " +
                "Cut-Off, the LJ and HJ positions are removed from the table.\n\n-- Bet Sizes\n\nHere" +
                " are some general suggestions because they are no clear cut answers and depend on a lot" +
                " of factors. Especially if you exploiting in some extreme cases you can divert a lot " +
                "from these suggestions.\n\nFor Open sizes you should use 2.5bb from all positions except" +
                " SB where you should use 3bb.\n\nFor 3-Bet sizes In Position you should use 7.5bb if " +
                "opponent opens at a standard size of 2.5bb.\n\nOut of Position you should use considerably" +
                " bigger 3-Bet sizes. Assuming an open size of 2.5bb you should 3-Bet to around 11bb.\n\nIn" +
                " BB when facing a standard 3bb open from the SB use a 3-Bet size of 9bb.\n\nAs for 4-Bet" +
                " sizes in general you should use very big sizes. In Position you should use around 20bb, " +
                "Out of Position 23bb.\n\nFinally regarding the 5-Bet ranges, there is no point playing 5-Bet" +
                " pots 100bb deep, so they are always a shove.\n\n-- Randomizer\n\nA randomizer customized for " +
                "Poker to help you play the mixed strategies with indifference.\n\nThe four buttons display " +
                "probabilities. So the 50/50 gives a 50/50 % chance for two options, the 50/25/25 gives 50/25/25 %" +
                " chance for three options and so on.\n  \nBy default the options are displayed as Option A, " +
                "Option B and Option C.\n  \nYou can change them by clicking on the corresponding option and " +
                "mix and match as you see fit.\n\nFor example, if you want to Fold 75% of the time and Raise" +
                " the other 25%, choose Fold from Option A and Raise from Option B.\n\nIf you just want " +
                "a random number from 0 to 100 and don't find the different options useful you can use " +
                "the RNG button.";
        // The whole guide is set in one call.
        text.setText(newText);
    }

}
