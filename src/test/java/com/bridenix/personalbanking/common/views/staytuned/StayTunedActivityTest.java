/*
 * Launches StayTunedActivity with a StayTunedDataModel in the params extra and checks what it
 * shows: the fixed stay-tuned toolbar title, the model's title and subtitle, and a back arrow that
 * the model's flow-theme flag removes.
 */
package com.bridenix.personalbanking.common.views.staytuned;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.models.StayTunedDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StayTunedActivityTest {

    /**
     * Builds the launch intent with the model under the params key; setup runs create, start and
     * resume, so the views are filled before the caller looks at them.
     */
    private StayTunedActivity start(boolean flowTheme) {
        StayTunedDataModel params = new StayTunedDataModel();
        params.setTitle("Not eligible yet");
        params.setSubTitle("Come back later");
        params.setFlowTheme(flowTheme);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StayTunedActivity.class)
                .putExtra("params", params);
        return Robolectric.buildActivity(StayTunedActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheModelUnderItsToolbarWithBackNavigation() {
        StayTunedActivity activity = start(false);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar title comes from a string resource, not from the model, whose title goes
        // into the body text instead.
        assertEquals(activity.getString(R.string.stay_tuned_title), toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        assertEquals("Not eligible yet", ((TextView) activity.findViewById(R.id.tv_stay_tuned_title)).getText().toString());
        assertEquals("Come back later", ((TextView) activity.findViewById(R.id.tv_stay_tuned_sub_title)).getText().toString());
    }

    @Test
    public void flowThemeHidesBackNavigation() {
        Toolbar toolbar = start(true).findViewById(R.id.toolbar);
        assertNull(toolbar.getNavigationIcon());
    }
}
