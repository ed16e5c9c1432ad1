package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsItsSixTiles() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        int[] tiles = {R.id.payments, R.id.balanceinq, R.id.mobilebills, R.id.moneytransfer, R.id.cashwithdrawal, R.id.sendmoney};
        for (int id : tiles) {
            ImageView tile = home.findViewById(id);
            assertEquals(View.VISIBLE, tile.getVisibility());
            assertEquals(true, tile.getDrawable().getIntrinsicWidth() > 0);
        }
    }
}
