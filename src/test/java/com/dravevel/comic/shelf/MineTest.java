package com.dravevel.comic.shelf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.comic.home.MineFragment;
import app.ui.binding2.ProfileBinding;

public class MineTest extends ShelfTestBase {
    @Test
    public void showsTheSignedInUser() {
        login("13800000001", "pass1234");
        MineFragment page = show(new MineFragment());
        ProfileBinding profile = (ProfileBinding) page.getBinding();
        // The profile loads asynchronously. The nickname lands in dateText, so that field marks
        // the end of the load.
        await(() -> "读者一号".contentEquals(profile.dateText.getText()));
        assertEquals("ID:1", profile.nameText.getText().toString());
        assertEquals(server.user("1").get("score").getAsString(), profile.priceText.getText().toString());
    }
}
