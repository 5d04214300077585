/*
 * Checks TrafficActivity against cameras registered on cameras(): startWithCameraA registers,
 * stores and launches, sendPeopleCount pushes entered and left counts for one IP, and the assert
 * helpers read the shown numbers, status text and background. The tests cover arming each stored
 * slot, summing each camera's latest counts, the danger and warning thresholds from ACache, counts
 * that must not show, and disarming.
 */
package com.melrovo.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.melrovo.traffic.warning.bean.NormalIPC;
import com.melrovo.traffic.warning.bean.TrafficInfo;
import com.melrovo.traffic.warning.module.EventConstant;
import com.melrovo.traffic.warning.module.EventMessage;
import com.melrovo.traffic.warning.module.SetupAlarmManager;
import com.melrovo.traffic.warning.ui.activity.TrafficActivity;
import com.melrovo.traffic.warning.ui.presenter.TrafficWarningPresenter;
import com.melrovo.traffic.warning.util.ACache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CameraTest extends AppTest {

    /** Keeps the last count posted on the EventBus, as the screens receive it. */
    public static class LastCount {
        /**
         * Null until the first EventMessage arrives; onEvent casts its data to TrafficInfo, so
         * only count messages may be posted while registered.
         */
        TrafficInfo info;

        @Subscribe
        public void onEvent(EventMessage message) {
            info = (TrafficInfo) message.data;
        }
    }

    /**
     * Registering and storing come before launching, as the screen arms the stored cameras during
     * startup.
     */
    private TrafficActivity startWithCameraA() {
        cameras().addCamera(CAMERA_A, PORT, "admin", "pw-a");
        storeCamera(0, CAMERA_A, "pw-a");
        return launch(TrafficActivity.class);
    }

    private static void assertCounts(TrafficActivity screen, String arrived, String left, String current) {
        assertEquals(arrived, text(screen, R.id.arrived));
        assertEquals(left, text(screen, R.id.leave));
        assertEquals(current, text(screen, R.id.current));
    }

    private void assertStatus(TrafficActivity screen, int status, int background) {
        assertEquals(app.getString(status), text(screen, R.id.currentStatus));
        // getCreatedFromResId gives the drawable resource the background was loaded from, telling
        // which warning image shows.
        assertEquals(background, shadowOf(screen.findViewById(R.id.warning_bg).getBackground()).getCreatedFromResId());
    }

    @Test
    public void startArmsEachStoredCameraAndSkipsASlotWithNoIp() {
        // Slot 1 gets a default NormalIPC with an empty IP and slot 2 camera B; startWithCameraA
        // fills slot 0 with A.
        cameras().addCamera(CAMERA_B, PORT, "admin", "pw-b");
        ACache.get(app).put("device1", new NormalIPC());
        storeCamera(2, CAMERA_B, "pw-b");

        TrafficActivity screen = startWithCameraA();

        // Four toasts for the two cameras with an IP, among them the login and arming messages;
        // the empty slot 1 must add none.
        assertEquals(4, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("login OK"));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.init_deployment_succeed)));
        // getAlarmIpcSP reads back the stored alarm camera; B from slot 2 is expected there rather
        // than A from slot 0.
        assertEquals(CAMERA_B, new SetupAlarmManager().getAlarmIpcSP(app).getmIpAddress());
        cameras().sendPeopleCount(CAMERA_B, 7, 2);
        // Current is arrived minus left: 7 - 2 = 5.
        assertCounts(screen, "7", "2", "5");
    }

    @Test
    public void countsAreSummedOverCamerasFromEachOnesLatestCount() {
        cameras().addCamera(CAMERA_B, PORT, "admin", "pw-b");
        storeCamera(1, CAMERA_B, "pw-b");
        TrafficActivity screen = startWithCameraA();
        // Registered only around the first count, so last.info holds A's message and later counts
        // cannot change it.
        LastCount last = new LastCount();
        EventBus.getDefault().register(last);

        cameras().sendPeopleCount(CAMERA_A, 120, 45);
        EventBus.getDefault().unregister(last);
        assertEquals(CAMERA_A, last.info.getDeviceIp());
        // Totals use each camera's latest pair, not a running sum: A 120/45 plus B 30/5 shows
        // 150/50/100; A's new 130/100 replaces its old pair, giving 160/105/55.
        assertCounts(screen, "120", "45", "75");
        cameras().sendPeopleCount(CAMERA_B, 30, 5);
        assertCounts(screen, "150", "50", "100");
        cameras().sendPeopleCount(CAMERA_A, 130, 100);
        assertCounts(screen, "160", "105", "55");
    }

    @Test
    public void statusIsNormalBelowDangerCrowdedBelowWarningAndVeryCrowdedFromIt() {
        // Thresholds are stored as text and put before launch.
        ACache.get(app).put("dangerNum", "10");
        ACache.get(app).put("warningNum", "20");
        TrafficActivity screen = startWithCameraA();

        // With danger 10 and warning 20, a current count below 10 is normal, 10 to 19 crowded, 20
        // and up very crowded; 9, 10, 19 and 20 probe each edge.
        cameras().sendPeopleCount(CAMERA_A, 9, 0);
        assertStatus(screen, R.string.normal, R.mipmap.warning_normal);
        cameras().sendPeopleCount(CAMERA_A, 10, 0);
        assertStatus(screen, R.string.crowded, R.mipmap.warning_neart);
        cameras().sendPeopleCount(CAMERA_A, 19, 0);
        assertStatus(screen, R.string.crowded, R.mipmap.warning_neart);
        cameras().sendPeopleCount(CAMERA_A, 20, 0);
        assertStatus(screen, R.string.very_crowded, R.mipmap.warning_enough);
    }

    @Test
    public void countsFromAWrongPasswordOrUnstoredCameraOrWithNoIpNeverShow() {
        // A is stored with a wrong password, and B is registered but never stored.
        cameras().addCamera(CAMERA_A, PORT, "admin", "right");
        cameras().addCamera(CAMERA_B, PORT, "admin", "pw-b");
        storeCamera(0, CAMERA_A, "wrong");
        TrafficActivity screen = launch(TrafficActivity.class);

        assertTrue(ShadowToast.showedToast(app.getString(R.string.login_failed) + " ip=" + CAMERA_A));
        // The arming failure toast carries the error code and IP as a suffix in this format.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.init_deployment_failed) + " error=47/ip=" + CAMERA_A));
        cameras().sendPeopleCount(CAMERA_A, 5, 1);
        cameras().sendPeopleCount(CAMERA_B, 5, 1);
        // A TrafficInfo with a null IP and zero counts posted straight on the bus must not show
        // either.
        EventBus.getDefault().post(new EventMessage(EventConstant.UPDATE_SHOW_NUM, new TrafficInfo()));
        // Empty texts show nothing was ever written to the count views.
        assertCounts(screen, "", "", "");
    }

    @Test
    public void disarmStopsTheCountsAndClearsTheStoredCamera() {
        TrafficActivity screen = startWithCameraA();
        // The first manager in TrafficWarningPresenter's static list belongs to slot 0, camera A.
        SetupAlarmManager manager = TrafficWarningPresenter.setupAlarmManagers.get(0);

        manager.logoutDevCancleAlarm(app);

        // After logout the manager is not logged in, A's counts are ignored, and the stored camera
        // reads back with empty address, user and password and port 0; the concatenation checks
        // all three texts at once.
        assertEquals(false, manager.isLogIn());
        cameras().sendPeopleCount(CAMERA_A, 5, 1);
        assertCounts(screen, "", "", "");
        NormalIPC stored = manager.getAlarmIpcSP(app);
        assertEquals("", stored.getmIpAddress() + stored.getmUserName() + stored.getmPassWord());
        assertEquals(0, stored.getmPortNo());
    }
}
