/*
 * Launches TrafficActivity and checks that it shows the default title, registers keep-alive
 * protection for its package with the display board, hides both system bars and writes a log file.
 * Destroying it unregisters it from EventBus and turns the bars back on. A second test checks that
 * LogUtils appends each level's entry to that file in call order.
 */
package com.melrovo.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.hikvision.dmb.display.InfoDisplayApi;
import com.hikvision.dmb.util.InfoUtilApi;
import com.melrovo.traffic.warning.ui.activity.TrafficActivity;
import com.melrovo.traffic.warning.util.logtofile.LogUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class StartTest extends AppTest {

    /**
     * Fails unless the DISPLAY_TRAFFIC directory holds exactly one file, then reads that file as
     * UTF-8.
     */
    private static String logText() throws Exception {
        File[] files = new File(Environment.getExternalStorageDirectory(), "DISPLAY_TRAFFIC").listFiles();
        assertEquals(1, files.length);
        return new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void startShowsDefaultTitleProtectsTheAppAndHidesTheBarsUntilDestroyed() throws Exception {
        TrafficActivity screen = launch(TrafficActivity.class);

        assertEquals("客流实时预警系统", text(screen, R.id.title));
        assertEquals(TrafficActivity.class.getName(), InfoUtilApi.protectedActivities.get("com.melrovo.traffic"));
        assertTrue(InfoUtilApi.enabledPackages.contains("com.melrovo.traffic"));
        assertFalse(InfoDisplayApi.navigationBarEnabled);
        assertFalse(InfoDisplayApi.statusBarEnabled);
        assertTrue(logText().contains("DISPLAY_TRAFFIC"));

        // The bars stay hidden until this destroy.
        destroy(screen);
        assertFalse(EventBus.getDefault().isRegistered(screen));
        assertTrue(InfoDisplayApi.navigationBarEnabled);
        assertTrue(InfoDisplayApi.statusBarEnabled);
    }

    @Test
    public void logEntriesOfEachLevelAreAppendedToTheFile() throws Exception {
        LogUtils.d("StartTest", "first");
        LogUtils.i("StartTest", "second");
        LogUtils.e("StartTest", "third");

        String log = logText();
        assertTrue(log, log.contains("D/StartTest: first\n"));
        // indexOf returns -1 for a missing entry, so each check fails if that entry is absent or
        // written before the previous one.
        assertTrue(log, log.indexOf("I/StartTest: second\n") > log.indexOf("first"));
        assertTrue(log, log.indexOf("E/StartTest: third\n") > log.indexOf("second"));
    }
}
