/*
 * A laid-out RevealCardView keeps the reveal info it is given, and once a reveal has been set the
 * view is no longer opaque.
 */
package ui.reveal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import a4.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RevealCardViewTest {

    @Test
    public void revealSetOnTheCardShapesItsDrawing() {
        // The application context is wrapped in a Material Components theme before the view is
        // created with it.
        RevealCardView card = new RevealCardView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        card.layout(0, 0, 200, 100);

        // The values come back as given: the radius read back is the third argument, 10.
        card.setRevealInfo(new d_2.e_2(100f, 50f, 10f));

        assertEquals(10f, card.getRevealInfo().radius, 0);
        assertFalse(card.isOpaque());
    }
}
