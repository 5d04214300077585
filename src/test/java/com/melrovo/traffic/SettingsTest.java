/*
 * Drives the two settings UIs with clicks and typed text: a click on TrafficActivity's title opens
 * TrafficSettingsFragment in fragment_root, with one card per camera slot plus danger, warning and
 * title fields, while MainActivity's settingbtn opens a single camera form in viewroot. Tests
 * check that save validates, stores to ACache, re-arms and closes, that scrolled-off cards still
 * save, that back closes settings before leaving, and how MainActivity's person list orders and
 * caps entries.
 */
package com.melrovo.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.melrovo.traffic.warning.bean.NormalIPC;
import com.melrovo.traffic.warning.bean.Person;
import com.melrovo.traffic.warning.module.EventConstant;
import com.melrovo.traffic.warning.module.EventMessage;
import com.melrovo.traffic.warning.module.SetupAlarmManager;
import com.melrovo.traffic.warning.ui.activity.MainActivity;
import com.melrovo.traffic.warning.ui.activity.TrafficActivity;
import com.melrovo.traffic.warning.ui.fragment.SettingsFragment;
import com.melrovo.traffic.warning.ui.fragment.TrafficSettingsFragment;
import com.melrovo.traffic.warning.util.ACache;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {

    /**
     * Each click drains the main looper so fragment transactions and posted work finish before the
     * test looks again.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * No looper drain is needed: the fields are only read when save is clicked.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String field(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns null once the fragment in that container is removed, which the tests use to see that
     * a form closed.
     */
    private static Fragment fragmentIn(Activity screen, int container) {
        return ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentById(container);
    }

    /**
     * The title lives in the activity window, so the click goes through the decor view; the
     * click's idle has committed the transaction before the fragment's view is read.
     */
    private static View openTrafficSettings(TrafficActivity screen) {
        click(screen.getWindow().getDecorView(), R.id.title);
        return fragmentIn(screen, R.id.fragment_root).getView();
    }

    @Test
    public void trafficSettingsSaveStoresAllReloadsRearmsAndCloses() {
        cameras().addCamera(CAMERA_A, PORT, "admin", "pw-a");
        TrafficActivity screen = launch(TrafficActivity.class);
        View settings = openTrafficSettings(screen);
        ViewGroup cards = settings.findViewById(R.id.rvDevicesInfo);
        // Six cards, one per slot device0 to device5, even with no camera stored.
        assertEquals(6, cards.getChildCount());
        // With nothing in ACache the form shows danger 500, warning 1000 and the built-in title.
        assertEquals("500", field(settings, R.id.et_dangerPerNumber));
        assertEquals("1000", field(settings, R.id.et_warnPerNumber));
        assertEquals("客流实时预警系统", field(settings, R.id.et_title));

        View card = cards.getChildAt(0);
        type(card, R.id.et_ip, CAMERA_A);
        type(card, R.id.et_port, "" + PORT);
        type(card, R.id.et_username, "admin");
        type(card, R.id.et_password, "pw-a");
        // Emptying card 1's port makes save store that slot with port 0, checked below.
        type(cards.getChildAt(1), R.id.et_port, "");
        // Danger 5 below warning 8 passes the save check.
        type(settings, R.id.et_dangerPerNumber, "5");
        type(settings, R.id.et_warnPerNumber, "8");
        type(settings, R.id.et_title, "东门");
        click(settings, R.id.savebtn);

        // After save the fragment is gone and the title shows the new text; A is re-armed with the
        // new thresholds, so a count of 6, between 5 and 8, shows crowded.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.save_success)));
        assertNull(fragmentIn(screen, R.id.fragment_root));
        assertEquals("东门", text(screen, R.id.title));
        assertEquals(CAMERA_A, ((NormalIPC) ACache.get(app).getAsObject("device0")).getmIpAddress());
        assertEquals(0, ((NormalIPC) ACache.get(app).getAsObject("device1")).getmPortNo());
        cameras().sendPeopleCount(CAMERA_A, 6, 0);
        assertEquals(app.getString(R.string.crowded), text(screen, R.id.currentStatus));

        // A new fragment shows the saved camera, danger and title, so the form fills from storage.
        settings = openTrafficSettings(screen);
        assertEquals(CAMERA_A, field(((ViewGroup) settings.findViewById(R.id.rvDevicesInfo)).getChildAt(0), R.id.et_ip));
        assertEquals("5", field(settings, R.id.et_dangerPerNumber));
        assertEquals("东门", field(settings, R.id.et_title));
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land")
    public void trafficSettingsSaveKeepsTheCamerasScrolledOutOfView() {
        for (int slot = 0; slot < 6; slot++) {
            storeCamera(slot, "127.0.0.2" + slot, "pw");
        }
        View settings = openTrafficSettings(launch(TrafficActivity.class));
        RecyclerView cards = settings.findViewById(R.id.rvDevicesInfo);
        cards.scrollToPosition(5);
        idle();
        // Fewer than six children confirms some cards have no view after scrolling.
        assertTrue(cards.getChildCount() < 6);

        click(settings, R.id.savebtn);

        for (int slot = 0; slot < 6; slot++) {
            assertEquals("127.0.0.2" + slot, ((NormalIPC) ACache.get(app).getAsObject("device" + slot)).getmIpAddress());
        }
    }

    @Test
    public void emptyOrDangerNotBelowWarningSavesNothingAndKeepsSettingsOpen() {
        TrafficActivity screen = launch(TrafficActivity.class);
        View settings = openTrafficSettings(screen);
        // An empty danger field is rejected with alarm_input_error.
        type(settings, R.id.et_dangerPerNumber, "");
        click(settings, R.id.savebtn);
        assertEquals(app.getString(R.string.alarm_input_error), ShadowToast.getTextOfLatestToast());

        // Equal values are rejected too: danger must be strictly below warning.
        type(settings, R.id.et_dangerPerNumber, "8");
        type(settings, R.id.et_warnPerNumber, "8");

        click(settings, R.id.savebtn);

        assertEquals(app.getString(R.string.alarm_input_error), ShadowToast.getTextOfLatestToast());
        // A rejected save writes neither thresholds nor cameras and leaves TrafficSettingsFragment
        // open.
        assertNull(ACache.get(app).getAsString("dangerNum"));
        assertNull(ACache.get(app).getAsObject("device0"));
        assertTrue(fragmentIn(screen, R.id.fragment_root) instanceof TrafficSettingsFragment);
    }

    @Test
    public void backButtonOrKeyClosesSettingsAndThenLeaves() {
        TrafficActivity screen = launch(TrafficActivity.class);
        click(openTrafficSettings(screen), R.id.backbtn);
        assertNull(fragmentIn(screen, R.id.fragment_root));

        openTrafficSettings(screen);
        // A full back press, down then up, also only closes settings; the activity keeps running.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertNull(fragmentIn(screen, R.id.fragment_root));
        assertFalse(screen.isFinishing());

        // With no settings open, back finishes the activity.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void personListPutsTheNewestOnTopAndKeepsFour() {
        MainActivity screen = launch(MainActivity.class);
        // Five people with times 08:01 to 08:05 and one-byte pictures; the list keeps only four.
        for (int i = 1; i <= 5; i++) {
            Person person = new Person();
            person.setName("person " + i);
            person.setSignTime("08:0" + i);
            person.setStoragePicBytes(new byte[]{1});
            person.setCapturePicBytes(new byte[]{2});
            EventBus.getDefault().post(new EventMessage(EventConstant.UPDATE_PEOPLEINFO, person));
        }
        // Drains the looper so the posted people reach the adapter.
        idle();
        RecyclerView list = screen.findViewById(R.id.person_list);

        // Newest first: person 5 sits at position 0 down to person 2 at 3, and person 1 has
        // dropped out; each picture view holds a Glide Request tag, so an image load was started.
        assertEquals(4, list.getAdapter().getItemCount());
        View top = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("person 5", field(top, R.id.name));
        assertEquals("08:05", field(top, R.id.sign_time));
        assertTrue(top.findViewById(R.id.storage_pic).getTag() instanceof Request);
        assertTrue(top.findViewById(R.id.capture_pic).getTag() instanceof Request);
        assertEquals("person 2", field(list.findViewHolderForAdapterPosition(3).itemView, R.id.name));

        // A nameless person is posted, and the holder now at position 1, showing person 5, is
        // rebound to position 0; its name must become empty rather than keep person 5.
        Person nameless = new Person();
        nameless.setStoragePicBytes(new byte[]{1});
        nameless.setCapturePicBytes(new byte[]{2});
        EventBus.getDefault().post(new EventMessage(EventConstant.UPDATE_PEOPLEINFO, nameless));
        idle();
        RecyclerView.ViewHolder reused = list.findViewHolderForAdapterPosition(1);
        list.getAdapter().bindViewHolder(reused, 0);
        assertEquals("", field(reused.itemView, R.id.name));
        // Destroying MainActivity must unregister it from the default EventBus, which outlives the
        // test.
        destroy(screen);
        assertFalse(EventBus.getDefault().isRegistered(screen));
    }

    @Test
    public void cameraSettingsShowTheStoredCameraSaveRearmAndBringTheButtonBack() {
        // Camera A is registered with password old and stored in slot 0, which the form shows.
        cameras().addCamera(CAMERA_A, PORT, "admin", "old");
        storeCamera(0, CAMERA_A, "old");
        MainActivity screen = launch(MainActivity.class);
        View button = screen.findViewById(R.id.settingbtn);

        click(screen.getWindow().getDecorView(), R.id.settingbtn);
        // The settings button stays hidden while the form is open.
        assertEquals(View.GONE, button.getVisibility());
        View settings = fragmentIn(screen, R.id.viewroot).getView();
        assertEquals(CAMERA_A, field(settings, R.id.et_ip));
        assertEquals("" + PORT, field(settings, R.id.et_port));
        assertEquals("old", field(settings, R.id.et_password));

        // B is registered with the new password so re-arming can log in; toasts are reset so the
        // checks below see only those from save.
        cameras().addCamera(CAMERA_B, PORT, "admin", "new");
        type(settings, R.id.et_ip, CAMERA_B);
        type(settings, R.id.et_password, "new");
        ShadowToast.reset();
        click(settings, R.id.savebtn);

        assertEquals("new", ((NormalIPC) ACache.get(app).getAsObject("device0")).getmPassWord());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.save_success)));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.init_deployment_succeed)));
        // The stored alarm camera is now B, showing save re-armed with the edited form.
        assertEquals(CAMERA_B, new SetupAlarmManager().getAlarmIpcSP(app).getmIpAddress());
        assertNull(fragmentIn(screen, R.id.viewroot));
        // Closing the form brings the settings button back.
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}
