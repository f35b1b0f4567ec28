/*
 * Verifies thin wrappers over newer platform APIs by building the platform objects they configure
 * and reading the values back. PlatformApiHelper is checked on a JobInfo builder and on a text
 * params builder. WindowInsetsApi is checked on insets bounds, an insets animation and a
 * WindowInsets builder.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.graphics.Insets;
import android.net.NetworkRequest;
import android.text.TextPaint;
import android.view.WindowInsets;
import android.view.animation.LinearInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformHelpersTest {

    @Test
    public void platformApiHelperSetsUpJobsAndText() {
        // Job id 1 and the component name only satisfy the builder; the job is never scheduled.
        JobInfo.Builder job = new JobInfo.Builder(1, new ComponentName("app", "app.Job"));
        PlatformApiHelper.setImportantWhileForeground(job);
        NetworkRequest network = new NetworkRequest.Builder().build();
        PlatformApiHelper.setRequiredNetwork(job, network);
        JobInfo info = job.build();
        assertTrue(info.isImportantWhileForeground());
        // Reading both settings from one built JobInfo shows that both helpers wrote into the same
        // builder.
        assertEquals(network, info.getRequiredNetwork());

        TextPaint paint = new TextPaint();
        // The params builder keeps the exact paint it was created with.
        assertEquals(paint, PlatformApiHelper.createParamsBuilder(paint).build().getTextPaint());
    }

    @Test
    public void windowInsetsApiMakesAnimationsAndInsets() {
        Insets small = Insets.of(1, 2, 3, 4);
        // createBounds takes the lower bound first, so small comes back as the lower bound.
        assertEquals(small, WindowInsetsApi.createBounds(small, Insets.NONE).getLowerBound());
        // The animation keeps its given duration. Its type of 1 and the interpolator are not
        // checked.
        assertEquals(250L, WindowInsetsApi.createAnimation(1, new LinearInterpolator(), 250L).getDurationMillis());
        WindowInsets.Builder builder = new WindowInsets.Builder();
        WindowInsetsApi.setInsets(builder, WindowInsets.Type.statusBars(), small);
        // Insets set for statusBars are read back for that same type from the built WindowInsets.
        assertEquals(small, builder.build().getInsets(WindowInsets.Type.statusBars()));
    }
}
