package com.telneren.awashbankAgentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import app.agent.session.IsAppInForegroundTask;

import com.telneren.awashbankAgentapp.billpayments.BillPaymentsList;

import common.SessionTimer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DashboardTest extends GatewayTest {

    /**
     * idleSessionReturnsToLogin lowers this static field. Resetting it to 5 × 60 × 1000 = 300000
     * ms keeps the short timeout out of later tests.
     */
    @After
    public void restoreIdleTime() {
        SessionTimer.idleTime = 5 * 60 * 1000;
    }

    @Test
    public void everyTileOpensItsScreen() {
        Activity dashboard = AppRun.login("1000001", "1234");
        Object[][] tiles = {
                {R.id.balanceEnquary, BalanceEnquary.class}, {R.id.miniStatement, MiniStatement.class},
                {R.id.cashdeposit, CashDeposit.class}, {R.id.cashwithdraw, CashWithdrawal.class},
                {R.id.openaccount, OpenAccount.class}, {R.id.openaccountreport, OpenAccountReports.class},
                {R.id.ScanQr, DisplayQrCode.class}, {R.id.PartnerServices, PartnerServices.class},
                {R.id.moneyReceive, MoneyRecieveFullfilment.class}, {R.id.FundsTransfer, FundsTransfer.class},
                {R.id.billPayments, BillPaymentsList.class}, {R.id.changepin, ChangePin.class},
                {R.id.logout, MainActivity.class}};
        // Each tap on the dashboard starts one screen. next() takes it, so each check sees the
        // screen of that tile and not an earlier one.
        for (Object[] tile : tiles) {
            AppRun.tap(dashboard, (Integer) tile[0]);
            assertEquals(tile[1], AppRun.next().getClass());
        }
    }

    @Test
    public void forgotPinOpensChangePin() {
        AppRun.tap(AppRun.loginScreen(), R.id.forget7);
        assertTrue(AppRun.next() instanceof ChangePin);
    }

    @Test
    public void idleSessionReturnsToLogin() {
        // This is set before login, so the timer that the dashboard starts fires after 200 ms and
        // the login screen follows.
        SessionTimer.idleTime = 200;
        assertTrue(AppRun.login("1000001", "1234") instanceof DashBoard);
        assertTrue(AppRun.awaitNext() instanceof MainActivity);
    }

    @Test
    public void otherAppsInTheBackgroundDoNotPutThisAppInFront() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        // Only another process is in the background, while this app's own process is at service
        // importance. The task must not count the other app's entry as this app being in front.
        own.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("com.example.other", 2, null);
        other.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(own, other));
        assertFalse(new IsAppInForegroundTask().doInBackground(app));
    }
}
